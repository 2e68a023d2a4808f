// Stand-in for Google Mobile Ads / Play Services internals (not served).
package e3;

import android.os.IBinder;
import android.os.Parcel;

/**
 * SafeParcel reader (SafeParcelReader) for what l3.rk writes. A field header is one int: the low
 * 16 bits are the field id; the high 16 bits are the payload size, or 0xFFFF when the size follows
 * as a second int (rk.m writes that form and rk.p fills the size in).
 */
public final class c_2 {
    /** Object header id written by rk.m(parcel, 20293). */
    public static final int OBJECT_HEADER = 20293;

    public static final class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    private c_2() {
    }

    private static int size(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (header >> 16) & 0xFFFF;
        }
        return parcel.readInt();
    }

    private static void expectSize(Parcel parcel, int header, int expected) {
        int size = size(parcel, header);
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size
                    + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    /** validateObjectHeader: reads the object header and returns the end position of the object. */
    public static int r(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    /** skipUnknownField. */
    public static void q(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** readIBinder: null for an empty field. */
    public static IBinder m(Parcel parcel, int header) {
        int size = size(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(pos + size);
        return binder;
    }

    /** readBoolean: a 4-byte int, non-zero is true. */
    public static boolean k(Parcel parcel, int header) {
        expectSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /** ensureAtEnd. */
    public static void j(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }
}
