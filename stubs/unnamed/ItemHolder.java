// Stand-in for the extractor's caption (SEI) reader: the track outputs its captions go to.
package unnamed;

public final class ItemHolder {
    public SampleSink[] data;
}
