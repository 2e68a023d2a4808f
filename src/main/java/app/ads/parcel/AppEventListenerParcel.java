/*
 * Carries a boolean and two binders across a Binder call in the safe-parcel field format, and
 * AppEventListenerParcelCreator reads back what writeToParcel writes. The listener is held as a
 * typed interface but travels as its underlying binder, so the constructor rebuilds the interface
 * on the receiving side.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import ads.parcel.bi;
import ads.parcel.ip;
import ads.parcel.jp;
import l3.rk;

@Deprecated
public final class AppEventListenerParcel extends AbstractSafeParcelable {

    public final boolean flag;
    
	public final jp listener;

    public final IBinder binder;

    @NonNull
    public static final Parcelable.Creator<AppEventListenerParcel> CREATOR = new AppEventListenerParcelCreator();

	@Override
	public final void writeToParcel(@NonNull Parcel parcel, int i) {
		final int header = rk.beginVariableData(parcel, 20293);
		// header of field 1 (4-byte value), then the boolean as an int
		parcel.writeInt(262145);
		parcel.writeInt(flag ? 1 : 0);
		rk.writeIBinder(parcel, 2, listener == null ? null : listener.asBinder(), false);
		rk.writeIBinder(parcel, 3, binder, false);
		rk.finishVariableData(parcel, header);
	}

    public AppEventListenerParcel(boolean flag, IBinder listenerBinder, IBinder binder) {
		this.flag = flag;
		if (listenerBinder != null) {
			int unused = bi.s;
			IInterface queryLocalInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
			// A jp returned by queryLocalInterface is used as is; any other result, including
			// null, wraps the binder in a new ip.
			listener = queryLocalInterface instanceof jp ? (jp) queryLocalInterface : new ip(listenerBinder);
		} else listener = null;
		this.binder = binder;
	}
}
