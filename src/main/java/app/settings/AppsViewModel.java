package app.settings;

import androidx.lifecycle.p_2;

import events.ObservableValue;

import operators.CreateOperator;

import phone.data.prefs.Apps;

import ranges.RangeUtils;

import reactive.Emitter;

import viewmodel.BaseViewModel;

/**
 * The {@link BaseViewModel} subclass maintains Apps state.
 */
public final class AppsViewModel extends BaseViewModel {
    public final ObservableValue spanCountEvents;
    public final ObservableValue messageEvents;

    public AppsViewModel() {
        new p_2<>("Settings");
        this.spanCountEvents = new ObservableValue<>();
        this.messageEvents = new ObservableValue<>();
    }

    /** Emits the current span count moved by delta and kept within 1..10, then notifies. */
    public final void adjustSpanCount(Emitter<Integer> emitter, int delta) {
        // For example, 10 + 1 stays 10 and 1 - 1 stays 1; the emitter must be a CreateEmitter, or
        // the cast below throws.
        int count = RangeUtils.clamp(Apps.getSpanCount2() + delta, 1, 10);
        ((CreateOperator.CreateEmitter) emitter).emit(Integer.valueOf(count));
        // The new count is emitted first, and only then are listeners notified.
        this.notifyChanged();
    }
}
