/*
 * Singleton function object that writes its numeric argument as the Apps span count through the
 * preference delegate; unlike the password actions, it notifies no view model.
 */
package app.settings;

import kotlin.Unit;

import com.chibatching.kotpref.pref.AbstractPref;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import phone.data.prefs.Apps;

/** Stores a new span count of Apps. */
public final class SaveSpanCountAction extends Lambda implements Function1 {
    public static final SaveSpanCountAction INSTANCE = new SaveSpanCountAction();

    @Override
    public Object invoke(Object p1) {
        // Any Number is accepted; intValue truncates, so 3.7 is stored as 3.
        final int count = ((Number) p1).intValue();
        ((AbstractPref) Apps.spanCountDelegate).setValue(Apps.INSTANCE, Apps.propertyDelegates[0], count);
        return Unit.INSTANCE;
    }

    public SaveSpanCountAction() {
        super(1);
    }
}
