/*
 * Checks that parcel types survive a write and read through android.os.Parcel under Robolectric.
 * Each test writes into a fresh Parcel, rewinds it with rewound because writing leaves the
 * position at the end, and reads it back with the type's CREATOR. The second test builds the field
 * layout by hand with rk's writer, to show that readers skip fields they do not know. The last
 * test writes ExtendableSavedState's layout directly to get an empty instance, fills it, and
 * checks that a real round trip keeps every named bundle.
 */
package app.ads.parcel;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import ads.parcel.jp;
import app.state.ExtendableSavedState;
import l3.rk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.*;

/** Parcel round trips: the SafeParcels (rk's writer, their creators, SafeParcelReader) and ExtendableSavedState. */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    /**
     * Reading starts at the current position, which a write leaves past the data. Resetting to 0
     * lets the creator read what was just written. The same parcel is returned so calls can nest.
     */
    private static Parcel rewound(Parcel p) {
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void safeParcelsKeepFlagAndBinders() {
        Binder binder = new Binder(), remote = new Binder(), local = new Binder();
        Parcel p = Parcel.obtain();
        new FlagBinderParcel(true, binder).writeToParcel(p, 0);
        FlagBinderParcel flagBinder = FlagBinderParcel.CREATOR.createFromParcel(rewound(p));
        assertTrue(flagBinder.flag);
        // The binder comes back as the same object, not a copy.
        assertSame(binder, flagBinder.binder);

        // A local listener comes back as itself, a bare binder wrapped; both keep their binder.
        jp listener = () -> local;
        // Attaching the interface makes this binder answer a local interface query with the
        // listener, which is what lets the listener come back unwrapped.
        local.attachInterface(listener, "com.google.android.gms.ads.internal.client.IAppEventListener");
        for (Binder listenerBinder : new Binder[] {local, remote}) {
            new AppEventListenerParcel(true, listenerBinder, binder).writeToParcel(p = Parcel.obtain(), 0);
            AppEventListenerParcel back = AppEventListenerParcel.CREATOR.createFromParcel(rewound(p));
            assertTrue(back.flag);
            assertSame(listenerBinder, back.listener.asBinder());
            assertSame(binder, back.binder);
            if (listenerBinder == local) assertSame(listener, back.listener);
        }
        // A null listener and binder, with a false flag, read back as null and false.
        new AppEventListenerParcel(false, null, null).writeToParcel(p = Parcel.obtain(), 0);
        AppEventListenerParcel empty = AppEventListenerParcel.CREATOR.createFromParcel(rewound(p));
        assertFalse(empty.flag || empty.listener != null || empty.binder != null);
    }

    @Test
    public void unknownFieldsAreSkipped() {
        Binder binder = new Binder(), third = new Binder();
        Parcel p = Parcel.obtain();
        // Opens a variable-length block whose size finishVariableData fills in later; the two
        // calls must pair up around the fields.
        int header = rk.beginVariableData(p, 20293);
        p.writeInt(262145); // field 1, 4 bytes: the flag
        p.writeInt(1);
        // Field 9 is unknown to both parcels, so each reader must skip its whole length.
        rk.writeString(p, 9, "not a field of either parcel", false);
        rk.writeIBinder(p, 2, binder, false);
        rk.writeIBinder(p, 3, third, false); // unknown to FlagBinderParcel
        // Writes the block's length back into the header, so readers know where the block ends.
        rk.finishVariableData(p, header);

        FlagBinderParcel flagBinder = FlagBinderParcel.CREATOR.createFromParcel(rewound(p));
        assertTrue(flagBinder.flag);
        assertSame(binder, flagBinder.binder);
        // The other parcel type reads the same bytes: field 2 becomes its listener and field 3 its
        // binder.
        AppEventListenerParcel listener = AppEventListenerParcel.CREATOR.createFromParcel(rewound(p));
        assertTrue(listener.flag);
        assertSame(binder, listener.listener.asBinder());
        assertSame(third, listener.binder);
    }

    @Test
    public void extendableSavedStateKeepsSuperStateAndNamedBundles() {
        Bundle superState = new Bundle();
        superState.putString("scroll", "top");
        Parcel p = Parcel.obtain();
        // The hand-written fields follow the order the creator reads them: the super state, an int
        // of 0, an empty key array, then an empty bundle array.
        p.writeParcelable(superState, 0);
        p.writeInt(0);
        p.writeStringArray(new String[0]);
        p.writeTypedArray(new Bundle[0], 0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(rewound(p));
        String[] keys = {"apps", "contacts", "dial"};
        for (String key : keys) {
            Bundle b = new Bundle();
            b.putString("owner", key);
            state.states.put(key, b);
        }

        // A real write from the filled state, read back from position 0.
        state.writeToParcel(p = Parcel.obtain(), 0);
        ExtendableSavedState back = ExtendableSavedState.CREATOR.createFromParcel(rewound(p));
        assertEquals("top", ((Bundle) back.getSuperState()).getString("scroll"));
        assertEquals(3, back.states.size());
        // Each bundle is found under its own key, so keys and bundles stayed paired.
        for (String key : keys) assertEquals(key, back.states.get(key).getString("owner"));
    }
}
