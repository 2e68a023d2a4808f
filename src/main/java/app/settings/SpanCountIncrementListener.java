/*
 * Dialog click listener that asks its view model to emit the span count raised by one on the held
 * emitter.
 */
package app.settings;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableEmitter;

/** Raises the span count by one when its dialog button is pressed. */
public final class SpanCountIncrementListener implements DialogInterface.OnClickListener {
    public final AppsViewModel owner;
    public final ObservableEmitter emitter;

    public SpanCountIncrementListener(AppsViewModel owner, ObservableEmitter emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null owner or emitter throws here, before any count is emitted.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        // adjustSpanCount keeps the result at 10 or less, so a stored count of 10 emits 10 again
        // and a count of 4 emits 5.
        owner.adjustSpanCount(emitter, 1);
    }
}
