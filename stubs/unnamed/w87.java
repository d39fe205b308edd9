// Stand-in for the Google Mobile Ads SDK's handler wrapper; hands out messages to send.
package unnamed;

public final class w87 {
    public static o87 f() {
        return new o87();
    }
}
