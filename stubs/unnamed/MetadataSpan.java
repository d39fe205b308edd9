// Stand-in for the emoji span placed over an emoji (EmojiCompat's TypefaceEmojiSpan).
package unnamed;

public final class MetadataSpan {
    public final SpanSource source;

    public MetadataSpan(SpanSource source) {
        this.source = source;
    }
}
