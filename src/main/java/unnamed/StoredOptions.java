/*
 * Holds an item id and two option values, moved to and from a map keyed 0 to 2. variant records
 * which constructor built the object and selects how toMap casts the option values. The parsing
 * constructor reads the id as Long and the options as Boolean.
 */
package unnamed;

import java.util.HashMap;

public final class StoredOptions extends Checks {
    public final byte variant;

    public Object enabled;

    public Object flagged;

    public Long itemId;

    public StoredOptions() {
        super((byte) 0x0f);
        this.variant = 0;
    }

    public StoredOptions(String json) {
        super((byte) 0x0f);
        this.variant = 1;

        // A null map from parsing leaves all three fields null.
        final HashMap map = Checks.parseMap(json);

        if (map != null) {
            this.itemId = (Long) map.get(0);
            this.enabled = (Boolean) map.get(1);
            this.flagged = (Boolean) map.get(2);
        }
    }

    @Override
    public final HashMap toMap() {
        switch (this.variant) {
            default: {
                final HashMap result = new HashMap();
                result.put(0, this.itemId);
                result.put(1, (Boolean) this.enabled);
                result.put(2, (Boolean) this.flagged);
                return result;
            }
            // Variant 0, built by the no-argument constructor, casts the options to Long, while
            // other variants cast them to Boolean.
            case 0: {
                final HashMap result = new HashMap();
                result.put(0, this.itemId);
                result.put(1, (Long) this.enabled);
                result.put(2, (Long) this.flagged);
                return result;
            }
        }
    }
}
