package unnamed;

/** Something that opens a data stream on demand. */
public interface StreamSource {
    DataStream openStream();
}
