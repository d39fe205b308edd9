/*
 * Pairs a context with the display name of the account a login is saved under.
 */
package unnamed;

import android.content.Context;

/** The account a login is stored under: its display name. */
public final class AccountStore {
    public final Context context;
    public final String name;

    public AccountStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
