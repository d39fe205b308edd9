package unnamed;

/** Describes a source to build. */
public interface SourceSpec {
}
