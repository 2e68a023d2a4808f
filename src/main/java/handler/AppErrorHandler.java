/*
 * Single shared Consumer that passes every Throwable it receives to App.reportUnhandledError;
 * INSTANCE is the instance to install.
 */
package handler;

import io.reactivex.functions.Consumer;

import phone.app.App;

/**
 * RxJava's global error handler: every error no subscriber handled is reported by the app.
 */
public final class AppErrorHandler implements Consumer<Throwable> {
    public static final AppErrorHandler INSTANCE = new AppErrorHandler();

    @Override
    public void accept(Throwable t) {
        App.reportUnhandledError(t);
    }
}
