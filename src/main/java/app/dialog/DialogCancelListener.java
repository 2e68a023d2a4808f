package app.dialog;

import android.content.DialogInterface;

import app.error.DefaultMessageException;
import io.reactivex.MaybeEmitter;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final MaybeEmitter<Boolean> emitter;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        MaybeEmitter<Boolean> maybeEmitter = emitter;
        // If the emitter is already disposed, the cancel is ignored.
        if (maybeEmitter.isDisposed()) {
            return;
        }
        Throwable defaultMessageException = new DefaultMessageException(null, 1);
        // Back or an outside touch becomes an error, so the Maybe never completes empty from here.
        maybeEmitter.onError(defaultMessageException);
    }

    public DialogCancelListener(MaybeEmitter<Boolean> maybeEmitter) {
        this.emitter = maybeEmitter;
    }
}
