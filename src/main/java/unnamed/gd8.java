package unnamed;

/** An extractor or extractor factory given to ExtractorSelector. */
public interface gd8 {
}
