/*
 * RxJava subscribe callback that, for each subscriber, builds and shows an alert dialog with "-"
 * and "+" buttons. Both buttons get listeners bound to that subscriber's emitter, so a press makes
 * the view model emit a clamped span count to it.
 */
package app.settings;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Shows a dialog whose buttons change the span count of Apps. */
public final class SpanCountDialog implements ObservableOnSubscribe {
    public final Context context;
    public final AppsViewModel owner;

    public SpanCountDialog(Context context, AppsViewModel owner) {
        this.context = context;
        this.owner = owner;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // A null context or owner throws here, before any dialog is built.
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        AlertDialog.Builder params = new AlertDialog.Builder(context);
        params.setTitle("Change span count of Apps");
        // The negative button lowers and the positive button raises the count by one.
        params.setNegativeButton("-", new SpanCountDecrementListener(owner, emitter));
        params.setPositiveButton("+", new SpanCountIncrementListener(owner, emitter));
        // The emitter is never completed or errored here; it only receives values from button
        // presses.
        params.create().show();
    }
}
