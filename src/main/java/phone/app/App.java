/*
 * Application entry point. On creation it turns off logging and debug toasts, runs Startup.init,
 * and then installs AppErrorHandler as RxJava's global error handler. reportUnhandledError turns
 * throwables into toasts.
 */
package phone.app;

import base.BaseApplication;

import androidx.appcompat.app.AppCompatDelegate;

import app.error.AppError;
import app.error.AppFailure;
import app.error.SimpleException;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import handler.AppErrorHandler;

import io.reactivex.plugins.RxJavaPlugins;

import startup.Startup;

import app.util.Logger;
import app.util.DebugToast;

public final class App extends BaseApplication {

    public static void reportUnhandledError(Throwable t) {
        // For this wrapper only the cause is reported. A SimpleException cause gets an error
        // toast, and any cause that is neither AppFailure nor AppError also gets a debug toast, so
        // one cause can produce both.
        if (t instanceof OnErrorNotImplementedException) {
            Throwable cause = t.getCause();
            if (cause instanceof SimpleException) {
                DebugToast.ToastUtil.error(cause);
            }
            if (!(cause instanceof AppFailure)
                    && !(cause instanceof AppError)) {
                DebugToast.ToastUtil.debug("OnErrorNotImplemented:\n" + cause);
            }
        } else {
            DebugToast.ToastUtil.error(t);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Logger.INSTANCE.setEnabled(false);
        DebugToast.ToastUtil.setDebugEnabled(false);
        Startup.init(this);
        // The handler is installed last, so RxJava errors raised while Startup.init runs do not
        // reach AppErrorHandler.
        RxJavaPlugins.setErrorHandler(AppErrorHandler.INSTANCE);
    }
}
