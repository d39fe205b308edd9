package unnamed;

/** Gives the provider's feature overrides of a settings session (kind 3). */
public final class OverrideLoader {
    public final SettingsSession session;
    public final byte kind;

    public OverrideLoader(SettingsSession session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    public MediaFeatureController load() {
        return new MediaFeatureController(new TypedCallbackAdapter(session, kind));
    }
}
