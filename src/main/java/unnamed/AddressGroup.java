package unnamed;

import java.util.List;

/** Addresses that stand for one server. */
public final class AddressGroup {
    public final List addresses;

    public AddressGroup(List addresses) {
        this.addresses = addresses;
    }
}
