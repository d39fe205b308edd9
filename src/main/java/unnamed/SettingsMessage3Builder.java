/*
 * Passes the default instance to MessageWrapperBase and adds no members of its own.
 */
package unnamed;

/** Builder of SettingsMessage3. */
public final class SettingsMessage3Builder extends MessageWrapperBase {
    public SettingsMessage3Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
