/*
 * Safe-parcel holder for one boolean and one binder, written as fields 1 and 2 and read back by
 * FlagBinderParcelCreator in any field order.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import l3.rk;

public final class FlagBinderParcel extends AbstractSafeParcelable {

   
	public final boolean flag;

    
    public final IBinder binder;

    @NonNull
    public static final Parcelable.Creator<FlagBinderParcel> CREATOR = new FlagBinderParcelCreator();

	@Override
	public final void writeToParcel(@NonNull Parcel parcel, int i) {
		final int header = rk.beginVariableData(parcel, 20293);
		// header of field 1 (4-byte value), then the boolean as an int
		parcel.writeInt(262145);
		parcel.writeInt(flag ? 1 : 0);
		rk.writeIBinder(parcel, 2, binder, false);
		rk.finishVariableData(parcel, header);
	}

    
    /**
     * Fields are stored as given; the creator passes false and null when field 1 or 2 is absent
     * from the parcel.
     */
    public FlagBinderParcel(boolean flag, IBinder binder) {
		this.flag = flag;
		this.binder = binder;
	}
}
