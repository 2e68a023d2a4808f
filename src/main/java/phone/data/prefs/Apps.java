package phone.data.prefs;

import collection.EmptyItems;

import delegate.IntPrefsDelegate;
import delegate.PrefsDelegate;

import java.util.List;

import json.JsonBuilder;

import k7.i_2;

import model.AppInfo;

import pref.PrefModel;

import property.PrefsStore;

import reference.BoundPropertyRef;
import reference.PropertyRef;

public final class Apps extends PrefModel {

    /**
     * Private so INSTANCE stays the only instance.
     */
    private Apps() {
        super(null, null, 3);
    }

    // References to the delegated properties, in the order the delegates are bound
    public static final i_2<Object>[] propertyDelegates = new i_2[]{
            new BoundPropertyRef(Apps.INSTANCE, Apps.class, "spanCount", "getSpanCount()I", 0),
            new PropertyRef(Apps.class, "_permitted", "get_permitted()Ljava/lang/String;", 0)
    };

    /**
     * Must be assigned before the static block below, which binds both delegates to it.
     */
    public static final Apps INSTANCE = new Apps();

    public static final PrefsStore spanCountDelegate;

    public static final PrefsStore permittedDelegate;

    static {
        // The span count defaults to 3 when nothing is stored.
        PrefsDelegate<Integer> spanCount = new IntPrefsDelegate(3, null, false);
        spanCount.bind(INSTANCE, propertyDelegates[0]);
        spanCountDelegate = spanCount;
        // The permitted apps are stored as a JSON string. The default "[]" parses to an empty
        // list.
        PrefsDelegate permitted = PrefModel.stringPref(INSTANCE, "[]", null, false, 6, null);
        permitted.bind(INSTANCE, propertyDelegates[1]);
        permittedDelegate = permitted;
    }

    /**
     * Index 0 must match the spanCount entry in propertyDelegates.
     */
    public static final int getSpanCount2() {
        return ((Number) ((PrefsDelegate) spanCountDelegate).getValue(INSTANCE, propertyDelegates[0])).intValue();
    }

    /**
     * Any parse failure, including malformed stored JSON, yields EmptyItems.INSTANCE instead of
     * throwing.
     */
    public final List<AppInfo> getPermittedApps() {
        List list;
        try {
            Object parsed = new JsonBuilder().fromJson((String) ((PrefsDelegate) permittedDelegate).getValue(this, propertyDelegates[1]), new AppListTypeToken().type);
            list = (List) parsed;
        } catch (Throwable thr) {
           list = EmptyItems.INSTANCE;
        }
        return list;
    }

}
