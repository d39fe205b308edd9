package unnamed;

/** What a media source reports about a load (data spec, bytes, times); nothing reads it yet. */
public final class LoadEventDetails {
}
