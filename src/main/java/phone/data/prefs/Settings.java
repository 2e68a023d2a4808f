package phone.data.prefs;

import delegate.PrefsDelegate;

import k7.i_2;

import pref.PrefModel;

import property.PrefsStore;

import reference.PropertyRef;

public final class Settings extends PrefModel {

    private Settings() {
        super(null, null, 3);
    }

    public static final i_2<Object>[] propertyDelegates = new i_2[]{
            new PropertyRef(Settings.class, "password", "getPassword()Ljava/lang/String;", 0)
    };

    /**
     * Must be assigned before the static block binds the delegate to it.
     */
    public static final Settings INSTANCE = new Settings();

    public static final PrefsStore passwordDelegate;

    static {
        // Defaults to an empty string when nothing is stored.
        PrefsDelegate password = PrefModel.stringPref(INSTANCE, "", null, false, 6, null);
        password.bind(INSTANCE, propertyDelegates[0]);
        passwordDelegate = password;
    }

    /**
     * Index 0 must match the password entry in propertyDelegates, which setPassword also uses.
     */
    public final String getPassword2() {
        return (String) ((PrefsDelegate) passwordDelegate).getValue(this, propertyDelegates[0]);
    }

    /**
     * Writes through the same delegate and property reference that getPassword2 reads.
     */
    public final void setPassword(String str) {
        ((PrefsDelegate) passwordDelegate).setValue(this, propertyDelegates[0], str);
    }

    @Override
    public int getSchemaVersion() {
        return 0;
    }
}
