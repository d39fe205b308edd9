/*
 * Builds a feature controller whose callbacks go through a fresh SettingsSession, which shares
 * this session's preferences, editor and context.
 */
package unnamed;

/** Gives the provider's feature overrides of a settings session (kind 3). */
public final class OverrideLoader {
    public final SettingsSession session;
    public final byte kind;

    public OverrideLoader(SettingsSession session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    /** The features read the session's preferences through a view holding them in holder and editor. */
    public MediaFeatureController load() {
        // The preferences object fills both of the first two slots, and this loader's kind and
        // true are passed on.
        SettingsSession view = new SettingsSession(session.preferences, session.preferences, session.editor,
                session.context, null, kind, true);
        // The same kind tags both the new session and the callback adapter.
        return new MediaFeatureController(new TypedCallbackAdapter((Object) view, kind));
    }
}
