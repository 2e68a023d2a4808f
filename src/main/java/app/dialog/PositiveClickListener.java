package app.dialog;

import android.content.DialogInterface;

import io.reactivex.MaybeEmitter;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final MaybeEmitter<Boolean> emitter;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MaybeEmitter<Boolean> maybeEmitter = emitter;
        if (maybeEmitter.isDisposed()) {
            return;
        }
        // TRUE is the only confirming value. After it, a later dismiss or cancel emits nothing.
        maybeEmitter.onSuccess(Boolean.TRUE);
    }

    public PositiveClickListener(MaybeEmitter<Boolean> maybeEmitter) {
        this.emitter = maybeEmitter;
    }
}
