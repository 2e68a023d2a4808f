package app.rx;

import disposable.Disposable;

import reactive.CompletionObserver;
import reactive.ValueObserver;

/**
 * Forwards subscription and errors to a delegate and completes the delegate once a value arrives.
 */
public final class ForwardingObserver<T> implements ValueObserver<T> {

    public final CompletionObserver delegate;

    public ForwardingObserver(CompletionObserver delegate) {
        this.delegate = delegate;
    }

    @Override public void onSubscribe(Disposable d) {
        delegate.onSubscribe(d);
    }

    @Override public void onError(Throwable e) {
        delegate.onError(e);
    }

    /**
     * The value is dropped, and each onNext completes the delegate again, so a second value means
     * a second onComplete.
     */
    @Override public void onNext(T value) {
        delegate.onComplete();
    }
}
