// Stand-in for an emoji's metadata (EmojiCompat's TypefaceEmojiRasterizer); bit 4 of c marks one drawn by the system.
package unnamed;

public final class SpanSource {
    public final int c;

    public SpanSource(int flags) {
        this.c = flags;
    }
}
