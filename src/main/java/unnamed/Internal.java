package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Internal {
    public static final Charset a = StandardCharsets.UTF_8;
}
