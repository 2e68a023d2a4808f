/*
 * Turns a press of the dialog's cancel button into an error on the waiting single-value stream, so
 * the text prompt fails instead of yielding a value.
 */
package app.dialog;

import android.content.DialogInterface;

import app.error.DefaultMessageException;
import io.reactivex.SingleEmitter;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final SingleEmitter<String> emitter;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Once the subscriber has gone or a result was sent, nothing more is signalled.
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(new DefaultMessageException(null, 1));
    }

    public CancelClickListener(SingleEmitter<String> singleEmitter) {
        this.emitter = singleEmitter;
    }
}
