/*
 * Turns a cancelled dialog, for example one closed with back, into an error on the confirmation
 * Maybe, so no answer is reported.
 */
package app.dialog;

import android.content.DialogInterface;

import app.error.DefaultMessageException;
import io.reactivex.MaybeEmitter;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final MaybeEmitter<Boolean> emitter;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Skipped when a button already settled the result or the subscriber has gone.
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(new DefaultMessageException(null, 1));
    }

    public DialogCancelListener(MaybeEmitter<Boolean> maybeEmitter) {
        this.emitter = maybeEmitter;
    }
}
