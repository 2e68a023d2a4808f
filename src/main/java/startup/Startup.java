/*
 * init forwards the Application to Kotpref.init and must run before any preference model is first
 * read.
 */
package startup;

import android.app.Application;

import com.chibatching.kotpref.Kotpref;

/**
 * Start-up work that must run before any screen: the preference models (Apps, DialTo, Settings)
 * read through Kotpref, which needs the application context.
 */
public final class Startup {

    private Startup() {
    }

    public static void init(Application application) {
        Kotpref.INSTANCE.init(application);
    }
}
