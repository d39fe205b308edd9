/*
 * Adds nothing to MessageWrapperBase beyond passing the default instance up.
 */
package unnamed;

/** Builder of ProfileSettings. */
public final class ProfileSettingsBuilder extends MessageWrapperBase {
    public ProfileSettingsBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
