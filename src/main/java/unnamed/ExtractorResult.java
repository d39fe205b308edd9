package unnamed;

/** The reader a transport stream gives one elementary stream's payload to. */
public interface ExtractorResult {
}
