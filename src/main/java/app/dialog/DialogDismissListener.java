/*
 * Ends the confirmation Maybe with an error when the dialog closes without an answer having been
 * sent first.
 */
package app.dialog;

import android.content.DialogInterface;

import app.error.DefaultMessageException;
import io.reactivex.MaybeEmitter;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final MaybeEmitter<Boolean> emitter;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // After a yes or no press the emitter is already disposed, so only a dismissal without an
        // answer reaches the error.
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(new DefaultMessageException(null, 1));
    }

    public DialogDismissListener(MaybeEmitter<Boolean> maybeEmitter) {
        this.emitter = maybeEmitter;
    }
}
