// Stand-in for the analytics SDK's internal log, with its error (B), warning (E) and verbose (I) channels; it writes nothing.
package unnamed;

public final class EventLogger {
    public final Channel B = new Channel();
    public final Channel E = new Channel();
    public final Channel I = new Channel();
    public Object host;

    /** Wraps a value so that it is redacted unless logging is verbose. */
    public static Object O1(String value) {
        return value;
    }

    public static final class Channel {
        public void b(Object arg, String message) {
        }

        public void c(Object arg1, Object arg2, String message) {
        }

        public void d(String message, Object arg1, Object arg2, Object arg3) {
        }
    }
}
