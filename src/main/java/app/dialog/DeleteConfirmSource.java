package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertController;

import c6.MaybeEmitter;
import c6.MaybeOnSubscribe;
import e.AlertDialog;

/**
 * Yes emits TRUE and No emits FALSE. Back, an outside touch or any other dismissal emits an error.
 */
public final class DeleteConfirmSource implements MaybeOnSubscribe<Boolean> {
    public final Context context;

    @Override
    public final void subscribe(MaybeEmitter<Boolean> observableEmitter) {
        Context context = this.context;
        int resolveDialogTheme = AlertDialog.resolveDialogTheme(context, 0);
        Context themedContext = new ContextThemeWrapper(context, AlertDialog.resolveDialogTheme(context, resolveDialogTheme));
        // Fill the dialog parameters and create the dialog the way AlertDialog.Builder does
        AlertController.AlertParams params = new AlertController.AlertParams(themedContext);
        params.mMessage = "Are you sure to delete password?";
        NegativeClickListener negativeClickListener = new NegativeClickListener(observableEmitter);
        params.mNegativeButtonText = themedContext.getText(android.R.string.no);
        params.mNegativeButtonListener = negativeClickListener;
        PositiveClickListener positiveClickListener = new PositiveClickListener(observableEmitter);
        params.mPositiveButtonText = themedContext.getText(android.R.string.yes);
        params.mPositiveButtonListener = positiveClickListener;
        // Dismiss fires after button clicks too. The disposed checks keep it from replacing the
        // answer already given.
        params.mOnDismissListener = new DialogDismissListener(observableEmitter);
        // This lets back and an outside touch close the dialog, and those paths call the cancel
        // listener.
        params.mCancelable = true;
        params.mOnCancelListener = new DialogCancelListener(observableEmitter);
        AlertDialog dialog = new AlertDialog(themedContext, resolveDialogTheme);
        params.apply(dialog.mAlert);
        dialog.setCancelable(params.mCancelable);
        if (params.mCancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // A cancel is followed by a dismiss. Whichever signals first ends the Maybe, and the
        // second is ignored.
        dialog.setOnCancelListener(params.mOnCancelListener);
        dialog.setOnDismissListener(params.mOnDismissListener);
        DialogInterface.OnKeyListener onKeyListener = params.mOnKeyListener;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        dialog.show();
    }

    public DeleteConfirmSource(Context context) {
        this.context = context;
    }
}
