package unnamed;

/** What a suspended call keeps across a suspension. */
public interface SuspendState {
}
