package phone.app;

import base.BaseApplication;

import compat.CompatSettings;

import app.error.AppError;
import app.error.AppFailure;
import app.error.SimpleException;

import exceptions.UnhandledErrorException;

import handler.AppErrorHandler;

import hooks.ErrorHooks;

import startup.Startup;

import util.DebugLog;
import app.util.DebugToast;

public final class App extends BaseApplication {

    /**
     * A null cause fails every instanceof test and is shown as a debug message ending in "null". A
     * SimpleException that is neither AppFailure nor AppError produces both an error and a debug
     * toast.
     */
    public static void reportUnhandledError(Throwable t) {
        if (t instanceof UnhandledErrorException) {
            Throwable cause = t.getCause();
            if (cause instanceof SimpleException) {
                DebugToast.Companion.error(cause);
            }
            if (!(cause instanceof AppFailure)
                    && !(cause instanceof AppError)) {
                DebugToast.Companion.debug("OnErrorNotImplemented:\n" + cause);
            }
        } else {
            DebugToast.Companion.error(t);
        }
    }

    /**
     * super.onCreate must run first. AppErrorHandler is installed only after Startup.init returns.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        CompatSettings.setEnabled(true);
        DebugLog.setEnabled(false);
        DebugToast.Companion.setDebug(false);
        Startup.init(this);
        ErrorHooks.setErrorHandler(AppErrorHandler.INSTANCE);
    }
}
