package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppEventListenerParcelCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = e3.c_2.r(parcel);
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
						e3.c_2.q(parcel, header);
					} else {
						binder2 = e3.c_2.m(parcel, header);
					}
				} else {
					binder = e3.c_2.m(parcel, header);
				}
			} else {
				flag = e3.c_2.k(parcel, header);
			}
		}
		e3.c_2.j(parcel, end);
		return new AppEventListenerParcel(flag, binder, binder2);
	}

	@Override
	public final Object[] newArray(int i) {
		return new AppEventListenerParcel[i];
	}
}
