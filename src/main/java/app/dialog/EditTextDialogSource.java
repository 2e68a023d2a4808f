package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;

import c6.SingleEmitter;
import c6.SingleOnSubscribe;
import e.AlertDialog;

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
        int resolveDialogTheme = AlertDialog.resolveDialogTheme(context, 0);
        Context themedContext = new ContextThemeWrapper(context, AlertDialog.resolveDialogTheme(context, resolveDialogTheme));
        // Fill the dialog parameters and create the dialog the way AlertDialog.Builder does
        AlertController.AlertParams params = new AlertController.AlertParams(themedContext);
        params.mTitle = editTextConfig.title;
        params.mMessage = null;
        params.mView = editText;
        // Both buttons share one emitter, so only the first button pressed reaches the subscriber.
        EditTextConfirmListener editTextConfirmListener = new EditTextConfirmListener(emitter, editText);
        params.mPositiveButtonText = themedContext.getText(android.R.string.ok);
        params.mPositiveButtonListener = editTextConfirmListener;
        CancelClickListener cancelClickListener = new CancelClickListener(emitter);
        params.mNegativeButtonText = themedContext.getText(android.R.string.cancel);
        params.mNegativeButtonListener = cancelClickListener;
        AlertDialog dialog = new AlertDialog(themedContext, resolveDialogTheme);
        params.apply(dialog.mAlert);
        dialog.setCancelable(params.mCancelable);
        if (params.mCancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.setOnCancelListener(params.mOnCancelListener);
        dialog.setOnDismissListener(params.mOnDismissListener);
        DialogInterface.OnKeyListener onKeyListener = params.mOnKeyListener;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        dialog.show();
    }

    public EditTextDialogSource(Context context, EditTextConfig config) {
        this.context = context;
        this.config = config;
    }
}
