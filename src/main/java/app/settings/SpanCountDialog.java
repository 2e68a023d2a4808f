package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertController;

import alert.ThemedAlertDialog;

import internal.Checks;

import reactive.Emitter;
import reactive.OnSubscribe;

/** Shows a dialog whose buttons change the span count of Apps. */
public final class SpanCountDialog implements OnSubscribe {
    public final Context context;
    public final AppsViewModel owner;

    public SpanCountDialog(Context context, AppsViewModel owner) {
        this.context = context;
        this.owner = owner;
    }

    @Override
    public final void subscribe(Emitter emitter) {
        Context context = this.context;
        AppsViewModel owner = this.owner;
        Checks.checkParameterNotNull(context, "$context");
        Checks.checkParameterNotNull(owner, "this$0");
        // The first result is used for the dialog, and it is resolved a second time to build the
        // wrapper context.
        int theme = ThemedAlertDialog.resolveTheme(context, 0);
        Context themedContext = new ContextThemeWrapper(context, ThemedAlertDialog.resolveTheme(context, theme));
        AlertController.AlertParams params = new AlertController.AlertParams(themedContext);
        params.f = "Change span count of Apps";
        // Both listeners share this emitter, so each press emits one value to the same subscriber.
        SpanCountDecrementListener decListener = new SpanCountDecrementListener(owner, emitter);
        params.i = "-";
        params.j = decListener;
        SpanCountIncrementListener incListener = new SpanCountIncrementListener(owner, emitter);
        params.g = "+";
        params.h = incListener;
        ThemedAlertDialog dialog = new ThemedAlertDialog(themedContext, theme);
        params.apply(dialog.controller);
        dialog.setCancelable(params.mCancelable);
        // A tap outside closes the dialog only when it is cancelable.
        if (params.mCancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.setOnCancelListener(params.mOnCancelListener);
        dialog.setOnDismissListener(params.mOnDismissListener);
        DialogInterface.OnKeyListener onKeyListener = params.mOnKeyListener;
        // A key listener is attached only when one was given.
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        // Nothing in this method completes the emitter, and every subscription shows a new dialog.
        dialog.show();
    }
}
