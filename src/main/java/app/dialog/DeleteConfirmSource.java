/*
 * Shows a yes/no delete dialog on each subscription and reports the answer through one shared
 * emitter: yes gives true, no gives false, and cancel or dismiss give an error. Whichever listener
 * fires first settles the result, because each later one sees the emitter disposed and returns.
 */
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

public final class DeleteConfirmSource implements MaybeOnSubscribe<Boolean> {
    public final Context context;

    @Override
    public final void subscribe(MaybeEmitter<Boolean> observableEmitter) {
        // Fill the dialog parameters and create the dialog with AlertDialog.Builder
        AlertDialog.Builder params = new AlertDialog.Builder(context);
        params.setMessage("Are you sure to delete password?");
        params.setNegativeButton(android.R.string.no, new NegativeClickListener(observableEmitter));
        params.setPositiveButton(android.R.string.yes, new PositiveClickListener(observableEmitter));
        // Android also dismisses the dialog after a button press, but by then the emitter already
        // holds a value, so this listener's disposed check blocks a second signal.
        params.setOnDismissListener(new DialogDismissListener(observableEmitter));
        // A back press cancels the dialog, which ends the stream in an error through the cancel
        // listener.
        params.setCancelable(true);
        params.setOnCancelListener(new DialogCancelListener(observableEmitter));
        params.create().show();
    }

    public DeleteConfirmSource(Context context) {
        this.context = context;
    }
}
