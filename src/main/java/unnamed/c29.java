package unnamed;

/** The output an ExtractorSelector's extractor writes to. */
public interface c29 extends pf5 {
}
