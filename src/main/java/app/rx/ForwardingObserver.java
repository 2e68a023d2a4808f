package app.rx;

import io.reactivex.disposables.Disposable;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;

/**
 * Forwards subscription and errors to a delegate and completes the delegate once a value arrives.
 */
public final class ForwardingObserver<T> implements Observer<T> {

    public final CompletableObserver delegate;

    public ForwardingObserver(CompletableObserver delegate) {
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

    /** Completion of the source is not forwarded; only a value completes the delegate. */
    @Override public void onComplete() {
    }
}
