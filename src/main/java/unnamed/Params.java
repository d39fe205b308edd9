package unnamed;

/** Describes one media load (what was requested) for load error reports. */
public final class Params {
}
