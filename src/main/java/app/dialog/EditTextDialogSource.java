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
        EditText editText = new EditText(context);
        // The default input type is plain text. Password callers pass the password variation to
        // mask the characters.
        editText.setInputType(config.inputType);
        editText.setHint("");
        editText.setText("");
        // With the empty text this selects 0 to 0, which puts the cursor at the start.
        editText.setSelection(0, editText.length());
        // Fill the dialog parameters and create the dialog with AlertDialog.Builder
        AlertDialog.Builder params = new AlertDialog.Builder(context);
        params.setTitle(config.title);
        params.setMessage(null);
        params.setView(editText);
        // Both buttons share one emitter, so only the first button pressed reaches the subscriber.
        params.setPositiveButton(android.R.string.ok, new EditTextConfirmListener(emitter, editText));
        params.setNegativeButton(android.R.string.cancel, new CancelClickListener(emitter));
        params.create().show();
    }

    public EditTextDialogSource(Context context, EditTextConfig config) {
        this.context = context;
        this.config = config;
    }
}
