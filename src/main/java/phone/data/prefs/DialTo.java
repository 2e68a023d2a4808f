package phone.data.prefs;

import collection.EmptyItems;

import delegate.PrefsDelegate;

import dial.DialTarget;

import java.util.List;

import json.JsonBuilder;

import k7.i_2;

import pref.PrefModel;

import property.PrefsStore;

import reference.PropertyRef;

public final class DialTo extends PrefModel {
    private DialTo() {
        super(null, null, 3);
    }

   public static final i_2<Object>[] propertyDelegates = new i_2[]{
            new PropertyRef(DialTo.class, "_list", "get_list()Ljava/lang/String;", 0)
    };

    /**
     * Must be assigned before the static block binds the delegate to it.
     */
    public static final DialTo INSTANCE = new DialTo();

    public static final PrefsStore listDelegate;

    static {
        // The dial targets are stored as a JSON string. The default "[]" parses to an empty list.
        PrefsDelegate list = PrefModel.stringPref(INSTANCE, "[]", null, false, 6, null);
        list.bind(INSTANCE, propertyDelegates[0]);
        listDelegate = list;
    }

    /**
     * Malformed or unparsable stored JSON yields EmptyItems.INSTANCE instead of an exception.
     */
    public final List<DialTarget> getDialToList() {
        List list;
        try {
            Object parsed = new JsonBuilder().fromJson((String) ((PrefsDelegate) listDelegate).getValue(this, propertyDelegates[0]), new phone.data.prefs.DialToListTypeToken().type);
            list = (List) parsed;
        } catch (Throwable thr) {
            list = EmptyItems.INSTANCE;
        }
        return list;
    }
}
