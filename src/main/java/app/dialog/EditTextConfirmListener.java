/*
 * Completes the text prompt's single with the EditText's contents when the confirm button is
 * pressed, unless the emitter is already disposed.
 */
package app.dialog;

import android.content.DialogInterface;
import android.widget.EditText;

import io.reactivex.SingleEmitter;

public final class EditTextConfirmListener implements DialogInterface.OnClickListener {
    public final SingleEmitter<String> emitter;
    public final EditText editText;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (emitter.isDisposed()) {
            return;
        }
        // The text is read at click time, so it holds whatever was typed, which may be empty.
        emitter.onSuccess(editText.getText().toString());
    }

    public EditTextConfirmListener(SingleEmitter<String> singleEmitter, EditText editText) {
        this.emitter = singleEmitter;
        this.editText = editText;
    }
}
