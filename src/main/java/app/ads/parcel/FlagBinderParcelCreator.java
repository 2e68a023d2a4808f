package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagBinderParcelCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		final int end = SafeParcelReader.validateObjectHeader(parcel);
		IBinder binder = null;
		boolean flag = false;
		while (parcel.dataPosition() < end) {
			final int header = parcel.readInt();
			// the low 16 bits of a field header hold the field id
			final char c = (char) header;
			if (c != '\u0001') {
				if (c != '\u0002') {
					SafeParcelReader.skipUnknownField(parcel, header);
				} else {
					binder = SafeParcelReader.readIBinder(parcel, header);
				}
			} else {
				flag = SafeParcelReader.readBoolean(parcel, header);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new FlagBinderParcel(flag, binder);
	}

	@Override
	public final Object[] newArray(int i) {
		return new FlagBinderParcel[i];
	}
}
