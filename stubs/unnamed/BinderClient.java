// Stand-in for a Play services binder proxy's call surface.
package unnamed;

import android.os.Parcel;

public interface BinderClient {
    Parcel obtainData();

    void transact(Parcel data, int code);
}
