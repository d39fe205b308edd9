/*
 * Only passes the row view to ViewHolderBase; xq3 uses yr3 as its holder type.
 */
package unnamed;

import android.view.View;

/** Row holder base of the xq3 adapters. */
public abstract class yr3 extends ViewHolderBase {
    public yr3(View itemView) {
        super(itemView);
    }
}
