/*
 * Kotpref-backed singleton that stores a list of DialToEntry items as one JSON string pref, with a
 * default of "[]". The list is parsed on demand through DialToListTypeToken.
 */
package phone.data.prefs;

import kotlin.collections.EmptyList;

import com.chibatching.kotpref.pref.AbstractPref;

import app.dialto.DialToEntry;

import java.util.List;

import com.google.gson.Gson;

import kotlin.reflect.KProperty;

import com.chibatching.kotpref.KotprefModel;

import kotlin.properties.ReadWriteProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class DialTo extends KotprefModel {
    private DialTo() {
        super();
    }

   public static final KProperty<Object>[] propertyDelegates = new KProperty[]{
            new MutablePropertyReference1Impl(DialTo.class, "_list", "get_list()Ljava/lang/String;", 0)
    };

    public static final DialTo INSTANCE = new DialTo();

    public static final ReadWriteProperty listDelegate;

    static {
        // Bound to propertyDelegates[0], the reference for _list, which getDialToList must pass
        // when reading.
        AbstractPref list = INSTANCE.stringPref("[]", null, false);
        list.provideDelegate(INSTANCE, propertyDelegates[0]);
        listDelegate = list;
    }

    /**
     * Malformed or unparsable stored JSON yields EmptyList.INSTANCE instead of an exception.
     */
    public final List<DialToEntry> getDialToList() {
        List list;
        try {
            // Parsing happens on every call, so the result reflects the stored string at that
            // moment. The unchanged default yields an empty list.
            Object parsed = new Gson().fromJson((String) ((AbstractPref) listDelegate).getValue(this, propertyDelegates[0]), new phone.data.prefs.DialToListTypeToken().getType());
            list = (List) parsed;
        } catch (Throwable thr) {
            list = EmptyList.INSTANCE;
        }
        return list;
    }
}
