/*
 * Holds one SparseBooleanArray of command flags, kept as the constructor received it.
 */
package unnamed;

import android.util.SparseBooleanArray;

/** The player commands that are available. */
public final class CommandSet {
    public final SparseBooleanArray commands;

    public CommandSet(SparseBooleanArray commands) {
        this.commands = commands;
    }
}
