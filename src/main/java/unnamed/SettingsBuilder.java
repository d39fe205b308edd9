/*
 * Passes the default instance to MessageWrapperBase and adds nothing of its own.
 */
package unnamed;

/** Builder of SettingsMessage2. */
public final class SettingsBuilder extends MessageWrapperBase {
    public SettingsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
