/*
 * Kotpref-backed singleton with one string pref, password. It is read and written through a single
 * delegate that the static block binds to propertyDelegates[0].
 */
package phone.data.prefs;

import com.chibatching.kotpref.pref.AbstractPref;

import kotlin.reflect.KProperty;

import com.chibatching.kotpref.KotprefModel;

import kotlin.properties.ReadWriteProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class Settings extends KotprefModel {

    private Settings() {
        super();
    }

    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{
            new MutablePropertyReference1Impl(Settings.class, "password", "getPassword()Ljava/lang/String;", 0)
    };

    public static final Settings INSTANCE = new Settings();

    public static final ReadWriteProperty passwordDelegate;

    static {
        // getPassword and setPassword both index propertyDelegates[0]. A new pref would need its
        // own property reference, bound the same way.
        AbstractPref password = INSTANCE.stringPref("", null, false);
        password.provideDelegate(INSTANCE, propertyDelegates[0]);
        passwordDelegate = password;
    }

    public final String getPassword() {
        return (String) ((AbstractPref) passwordDelegate).getValue(this, propertyDelegates[0]);
    }

    /**
     * Writes through the same delegate and property reference that getPassword reads.
     */
    public final void setPassword(String str) {
        ((AbstractPref) passwordDelegate).setValue(this, propertyDelegates[0], str);
    }

    /**
     * Returns a fixed 0 whatever is stored.
     */
    public int getSchemaVersion() {
        return 0;
    }
}
