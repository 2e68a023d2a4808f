package base;

import android.app.Application;

/**
 * Common base of the app's Application.
 */
public abstract class BaseApplication extends Application {
}
