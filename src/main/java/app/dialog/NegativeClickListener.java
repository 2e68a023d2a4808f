/*
 * Answers the delete confirmation with false when the no button is pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import io.reactivex.MaybeEmitter;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final MaybeEmitter<Boolean> emitter;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (emitter.isDisposed()) {
            return;
        }
        // False is filtered out by the delete confirmation, so the stream then completes without a
        // value.
        emitter.onSuccess(Boolean.FALSE);
    }

    public NegativeClickListener(MaybeEmitter<Boolean> maybeEmitter) {
        this.emitter = maybeEmitter;
    }
}
