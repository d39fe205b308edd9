package unnamed;

/** One ad's cue within an ad group. */
public final class AdCue {
}
