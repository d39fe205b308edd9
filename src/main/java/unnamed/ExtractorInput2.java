package unnamed;

/** The input an extractor reads; Extractor is the one kind there is. */
public interface ExtractorInput2 {
}
