/*
 * A cursor over AddressGroup entries. currentAddress reads at the cursor, increment steps through
 * a group's addresses before the next group, and seekTo jumps to a known address. Once groupIndex
 * passes the end, isValid is false and currentAddress throws.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.List;

/** A position in a list of address groups: group, then address within it. */
public final class AddressIndex {
    public List addresses;
    public int groupIndex;
    public int addressIndex;

    public AddressIndex(List addresses) {
        this.addresses = addresses;
    }

    private List group() {
        return ((AddressGroup) addresses.get(groupIndex)).addresses;
    }

    public boolean isValid() {
        return addresses != null && groupIndex < addresses.size();
    }

    public SocketAddress currentAddress() {
        if (!isValid()) {
            throw new IllegalStateException("Index is past the end of the address group list");
        }
        return (SocketAddress) group().get(addressIndex);
    }

    /** Moves to the next address, then to the next group's first; false when none is left. */
    public boolean increment() {
        // Example with groups [A, B] and [C]: from A it moves to B, then to C (group 1, address
        // 0), then returns false with groupIndex 2.
        if (!isValid()) {
            return false;
        }
        addressIndex++;
        if (addressIndex >= group().size()) {
            groupIndex++;
            addressIndex = 0;
            return groupIndex < addresses.size();
        }
        return true;
    }

    public boolean hasNextGroup() {
        // True when another address follows in this group or another group follows.
        return isValid() && (addressIndex < group().size() - 1 || groupIndex < addresses.size() - 1);
    }

    /** Moves to the given address; false, leaving the index as it was, when it is not listed. */
    public boolean seekTo(SocketAddress needle) {
        for (int g = 0; addresses != null && g < addresses.size(); g++) {
            // Groups are searched in order, so an address listed twice resolves to its first
            // place.
            int a = ((AddressGroup) addresses.get(g)).addresses.indexOf(needle);
            if (a >= 0) {
                groupIndex = g;
                addressIndex = a;
                return true;
            }
        }
        return false;
    }
}
