/*
 * Kotpref-backed singleton holding two stored values: an int span count with a default of 3, and a
 * JSON string of permitted apps with a default of "[]". Each value is bound to a delegate in the
 * static block. The getters read through that delegate using the matching entry of
 * propertyDelegates, so index 0 belongs to spanCount and index 1 to _permitted.
 */
package phone.data.prefs;

import kotlin.collections.EmptyList;

import com.chibatching.kotpref.pref.AbstractPref;
import com.chibatching.kotpref.pref.IntPref;

import java.util.List;

import com.google.gson.Gson;

import kotlin.reflect.KProperty;

import app.model.AppInfo;

import com.chibatching.kotpref.KotprefModel;

import kotlin.properties.ReadWriteProperty;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class Apps extends KotprefModel {

    private Apps() {
        super();
    }

    // References to the delegated properties, in the order the delegates are bound
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{
            new MutablePropertyReference0Impl(Apps.INSTANCE, Apps.class, "spanCount", "getSpanCount()I", 0),
            new MutablePropertyReference1Impl(Apps.class, "_permitted", "get_permitted()Ljava/lang/String;", 0)
    };

    public static final Apps INSTANCE = new Apps();

    public static final ReadWriteProperty spanCountDelegate;

    public static final ReadWriteProperty permittedDelegate;

    static {
        // The int pref is built directly, while the string pref comes from INSTANCE.stringPref.
        // Both are bound with provideDelegate before being stored in the public fields.
        AbstractPref<Integer> spanCount = new IntPref(3, null, false);
        spanCount.provideDelegate(INSTANCE, propertyDelegates[0]);
        spanCountDelegate = spanCount;
        AbstractPref permitted = INSTANCE.stringPref("[]", null, false);
        permitted.provideDelegate(INSTANCE, propertyDelegates[1]);
        permittedDelegate = permitted;
    }

    public static final int getSpanCount() {
        return ((Number) ((AbstractPref) spanCountDelegate).getValue(INSTANCE, propertyDelegates[0])).intValue();
    }

    /**
     * Any parse failure, including malformed stored JSON, yields EmptyList.INSTANCE instead of
     * throwing.
     */
    public final List<AppInfo> getPermittedApps() {
        List list;
        try {
            // Each call reads the stored string and parses it with a new Gson, so the returned
            // list is not cached and edits to it are not stored. The default "[]" parses to an
            // empty list.
            Object parsed = new Gson().fromJson((String) ((AbstractPref) permittedDelegate).getValue(this, propertyDelegates[1]), new AppListTypeToken().getType());
            list = (List) parsed;
        } catch (Throwable thr) {
           list = EmptyList.INSTANCE;
        }
        return list;
    }

}
