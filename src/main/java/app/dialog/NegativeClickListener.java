package app.dialog;

import android.content.DialogInterface;

import io.reactivex.MaybeEmitter;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final MaybeEmitter<Boolean> emitter;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MaybeEmitter<Boolean> maybeEmitter = emitter;
        if (maybeEmitter.isDisposed()) {
            return;
        }
        // No is reported as FALSE, a value rather than the error that cancel or dismiss produce.
        maybeEmitter.onSuccess(Boolean.FALSE);
    }

    public NegativeClickListener(MaybeEmitter<Boolean> maybeEmitter) {
        this.emitter = maybeEmitter;
    }
}
