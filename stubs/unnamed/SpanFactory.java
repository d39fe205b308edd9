// Stand-in for EmojiCompat's span factory.
package unnamed;

public final class SpanFactory {
}
