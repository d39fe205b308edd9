// Stand-in for one of the player's container extractors: it recognises no stream.
package unnamed;

public final class PrimaryHelper implements ComponentHelper {
    @Override public int read2(ExtractorInput2 input, LockHolder lockHolder) { return -1; }
    @Override public void seek(long position, long timeUs) {}
    @Override public boolean sniff(ExtractorInput2 input) { return false; }
    @Override public void init(ExtractorOutput2 extractorOutput) {}
    @Override public void release() {}
}
