/*
 * Kinds of dismissal: automatic, by click, by swipe, or unknown.
 */
package unnamed;

public enum DismissType {
    UNKNOWN_DISMISS_TYPE,
    AUTO,
    CLICK,
    SWIPE;

    private DismissType() {
    }
}
