package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppEventListenerParcelCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		IBinder binder = null;
		IBinder binder2 = null;
		boolean flag = false;
		while (parcel.dataPosition() < end) {
			final int header = parcel.readInt();
			// the low 16 bits of a field header hold the field id
			final char c = (char) header;
			if (c != '\u0001') {
				if (c != '\u0002') {
					if (c != '\u0003') {
						SafeParcelReader.skipUnknownField(parcel, header);
					} else {
						binder2 = SafeParcelReader.readIBinder(parcel, header);
					}
				} else {
					binder = SafeParcelReader.readIBinder(parcel, header);
				}
			} else {
				flag = SafeParcelReader.readBoolean(parcel, header);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new AppEventListenerParcel(flag, binder, binder2);
	}

	@Override
	public final Object[] newArray(int i) {
		return new AppEventListenerParcel[i];
	}
}
