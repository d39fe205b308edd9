package unnamed;

/** Builder of ProfileSettings. */
public final class ProfileSettingsBuilder extends PlayerBase {
    public ProfileSettingsBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
