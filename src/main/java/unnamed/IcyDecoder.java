package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Decodes SHOUTcast/Icecast in-stream metadata: StreamTitle='...';StreamUrl='...'; */
public final class IcyDecoder extends ResourceCompat {
    private static final Pattern ELEMENT = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

    public IcyDecoder() {
        super(0);
    }

    @Override
    public final Packet createFromBuffer(SampleInfo sample, ByteBuffer buffer) {
        byte[] raw = new byte[buffer.limit()];
        buffer.get(raw);
        String text = decode(raw);
        String title = null;
        String url = null;
        if (text != null) {
            Matcher matcher = ELEMENT.matcher(text);
            for (int index = 0; matcher.find(index); index = matcher.end()) {
                String key = matcher.group(1).toLowerCase(Locale.ROOT);
                if (key.equals("streamtitle")) {
                    title = matcher.group(2);
                } else if (key.equals("streamurl")) {
                    url = matcher.group(2);
                }
            }
        }
        return new Packet(new Info(raw, title, url));
    }

    /** UTF-8 when the bytes are valid UTF-8, else ISO-8859-1; null when neither decodes. */
    private static String decode(byte[] raw) {
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(raw)).toString();
        } catch (CharacterCodingException e) {
            try {
                CharBuffer chars = StandardCharsets.ISO_8859_1.newDecoder().decode(ByteBuffer.wrap(raw));
                return chars.toString();
            } catch (CharacterCodingException e2) {
                return null;
            }
        }
    }

    /** The stream's metadata: the raw bytes and the title and URL found in them. */
    public static final class Info implements CoordinateLike {
        public final byte[] rawMetadata;
        public final String title;
        public final String url;

        public Info(byte[] rawMetadata, String title, String url) {
            this.rawMetadata = rawMetadata;
            this.title = title;
            this.url = url;
        }
    }
}
