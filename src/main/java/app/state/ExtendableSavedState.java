package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

/**
 * Saved state that carries a map of named Bundles alongside the super state. Reading and writing
 * must keep the same field order.
 */
public class ExtendableSavedState extends androidx.customview.view.AbsSavedState {
    public final SimpleArrayMap<String, Bundle> states;

    /**
     * Reads in the order writeToParcel writes: super state, count, keys, then values. If one side
     * changes without the other, the parcel is misread.
     */
    private ExtendableSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);

        /*
        In order to unmarshal the parcel, have to know the size of the two
        arrays to retrieve and their values.
         */
        int length = parcel.readInt();
        // The count must be read first, because readStringArray and readTypedArray fill arrays
        // that are already sized.
        String[] keys = new String[length];
        parcel.readStringArray(keys);
        Bundle[] values = new Bundle[length];
        parcel.readTypedArray(values, Bundle.CREATOR);

        states = new SimpleArrayMap<>(length);
        for(int i = 0; i < length; i++) {
            states.put(keys[i], values[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(getSuperState(), flags);

        /*
        In order to marshal the map, have to disassemble it into two arrays
        (one for the keys, and one for the values).
         */
        int length = states.size();
        // The count goes ahead of both arrays. Keys and values are filled from the same index, so
        // keys[i] stays paired with values[i].
        out.writeInt(length);
        String[] keys = new String[length];
        Bundle[] values = new Bundle[length];
        for(int i = 0; i < length; i++) {
            keys[i] = states.keyAt(i);
            values[i] = states.valueAt(i);
        }
        out.writeStringArray(keys);
        out.writeTypedArray(values, 0);
    }

    public final static Parcelable.Creator<ExtendableSavedState> CREATOR
            = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader classLoader) {
            return new ExtendableSavedState(in, classLoader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    @Override
    public String toString() {
        return new StringBuilder("ExtendableSavedState{")
                .append(Integer.toHexString(System.identityHashCode(this)))
                .append(" states=").append(states)
                .append("}")
                .toString();
    }
}
