package unnamed;

/** The input given to ExtractorSelector. */
public interface kh7 {
}
