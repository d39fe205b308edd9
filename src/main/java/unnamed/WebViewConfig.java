/*
 * One mutable static mode value, 0 until some caller sets it.
 */
package unnamed;

public final class WebViewConfig {
    public static int DEFAULT_MODE;
}
