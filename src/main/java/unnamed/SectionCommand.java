package unnamed;

/** A command of an SCTE-35 splice info section. */
public abstract class SectionCommand implements CoordinateLike {
}
