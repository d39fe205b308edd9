// Stand-in for EmojiCompat's SpannableBuilder: the text that collects the emoji spans.
package unnamed;

import android.text.Spannable;

public final class SpanCollector {
    public final Spannable text;

    public SpanCollector(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }
}
