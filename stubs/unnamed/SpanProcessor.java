// Stand-in for the emoji processor's callback (EmojiCompat's EmojiProcessCallback).
package unnamed;

public interface SpanProcessor {
    boolean G(CharSequence text, int start, int end, SpanSource source);

    Object getResult();
}
