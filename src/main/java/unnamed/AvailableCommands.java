package unnamed;

/** The player commands currently available (carried by the commands-changed event; nothing reads it yet). */
public final class AvailableCommands {
}
