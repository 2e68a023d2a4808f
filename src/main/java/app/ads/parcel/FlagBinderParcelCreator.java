package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class FlagBinderParcelCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		final int end = e3.c_2.r(parcel);
		IBinder binder = null;
		boolean flag = false;
		while (parcel.dataPosition() < end) {
			final int header = parcel.readInt();
			// the low 16 bits of a field header hold the field id
			final char c = (char) header;
			if (c != '\u0001') {
				if (c != '\u0002') {
					e3.c_2.q(parcel, header);
				} else {
					binder = e3.c_2.m(parcel, header);
				}
			} else {
				flag = e3.c_2.k(parcel, header);
			}
		}
		e3.c_2.j(parcel, end);
		return new FlagBinderParcel(flag, binder);
	}

	@Override
	public final Object[] newArray(int i) {
		return new FlagBinderParcel[i];
	}
}
