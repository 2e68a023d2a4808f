/*
 * Answers the delete confirmation with true when the yes button is pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import io.reactivex.MaybeEmitter;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final MaybeEmitter<Boolean> emitter;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (emitter.isDisposed()) {
            return;
        }
        // True is the only value that passes the delete confirmation's filter.
        emitter.onSuccess(Boolean.TRUE);
    }

    public PositiveClickListener(MaybeEmitter<Boolean> maybeEmitter) {
        this.emitter = maybeEmitter;
    }
}
