/*
 * Binder proxy for the reward item interface named in the constructor: getType passes code 1 to t1
 * and reads a string from the returned parcel, getAmount passes code 2 and reads an int, and each
 * parcel is recycled after the read.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardItemProxy extends k95 implements RewardItemApi {
    public RewardItemProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem", (byte) 3);
    }

    @Override
    public final String getType() {
        Parcel parcel = t1(z0(), 1);
        String readString = parcel.readString();
        parcel.recycle();
        return readString;
    }

    @Override
    public final int getAmount() {
        Parcel parcel = t1(z0(), 2);
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }
}
