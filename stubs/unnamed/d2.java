// Stand-in for the Play services SDK's safe-parcelable base.
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class d2 extends AbstractSafeParcelable {
}
