package app.dialog;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Each subscription shows a new text-entry dialog. OK emits the typed text and Cancel emits an
 * error.
 */
public final class EditTextDialogSource implements SingleOnSubscribe<String> {
    public final Context context;
    public final EditTextConfig config;

    @Override
    public final void subscribe(SingleEmitter<String> emitter) {
        Context context = this.context;
        EditTextConfig editTextConfig = this.config;
        EditText editText = new EditText(context);
        // The default input type 1 is plain text. Password callers pass 129 to mask the
        // characters.
        editText.setInputType(editTextConfig.inputType);
        editText.setHint("");
        editText.setText("");
        // With the empty text this selects 0 to 0, which puts the cursor at the start.
        editText.setSelection(0, editText.length());
        // Fill the dialog parameters and create the dialog with AlertDialog.Builder
        AlertDialog.Builder params = new AlertDialog.Builder(context);
        params.setTitle(editTextConfig.title);
        params.setMessage(null);
        params.setView(editText);
        // Both buttons share one emitter, so only the first button pressed reaches the subscriber.
        EditTextConfirmListener editTextConfirmListener = new EditTextConfirmListener(emitter, editText);
        params.setPositiveButton(android.R.string.ok, editTextConfirmListener);
        CancelClickListener cancelClickListener = new CancelClickListener(emitter);
        params.setNegativeButton(android.R.string.cancel, cancelClickListener);
        AlertDialog dialog = params.create();
        dialog.show();
    }

    public EditTextDialogSource(Context context, EditTextConfig config) {
        this.context = context;
        this.config = config;
    }
}
