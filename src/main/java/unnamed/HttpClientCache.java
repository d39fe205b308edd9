package unnamed;

/** A regex match result: holds the java.util.regex.Matcher it was read from. */
public final class HttpClientCache {
    public Object matcher;
}
