/*
 * Dialog click listener that asks its view model to emit the span count lowered by one on the held
 * emitter.
 */
package app.settings;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableEmitter;

/** Lowers the span count by one when its dialog button is pressed. */
public final class SpanCountDecrementListener implements DialogInterface.OnClickListener {
    public final AppsViewModel owner;
    public final ObservableEmitter emitter;

    public SpanCountDecrementListener(AppsViewModel owner, ObservableEmitter emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null owner or emitter throws here, before any count is emitted.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        // adjustSpanCount keeps the result at 1 or more, so a stored count of 1 emits 1 again and
        // a count of 4 emits 3.
        owner.adjustSpanCount(emitter, -1);
    }
}
