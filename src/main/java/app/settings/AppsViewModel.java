package app.settings;

import androidx.lifecycle.MutableLiveData;

import phone.data.prefs.Apps;

import io.reactivex.ObservableEmitter;

import kotlin.ranges.RangesKt;

import app.viewmodel.BaseViewModel;

/**
 * The {@link BaseViewModel} subclass maintains Apps state.
 */
public final class AppsViewModel extends BaseViewModel {
    public final MutableLiveData<Void> clearAllEvent;
    public final MutableLiveData<Void> clearTimerEvent;

    public AppsViewModel() {
        new MutableLiveData<>("Settings");
        this.clearAllEvent = new MutableLiveData<>();
        this.clearTimerEvent = new MutableLiveData<>();
    }

    /** Emits the current span count moved by delta and kept within 1..10, then notifies. */
    public final void adjustSpanCount(ObservableEmitter<Integer> emitter, int delta) {
        // For example, 10 + 1 stays 10 and 1 - 1 stays 1.
        int count = RangesKt.coerceIn(Apps.getSpanCount() + delta, 1, 10);
        emitter.onNext(Integer.valueOf(count));
        // The new count is emitted first, and only then are listeners notified.
        this.notifyChanged();
    }
}
