/*
 * Holds one server's socket addresses in a list kept as passed, not copied.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.List;

/** Addresses that stand for one server. */
public final class AddressGroup {
    public final List<SocketAddress> addresses;

    public AddressGroup(List<SocketAddress> addresses) {
        this.addresses = addresses;
    }
}
