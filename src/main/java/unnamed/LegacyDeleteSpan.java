package unnamed;

/** Marks subtitle text to drop before the cue is shown (text inside a deleted span). */
public final class LegacyDeleteSpan {
}
