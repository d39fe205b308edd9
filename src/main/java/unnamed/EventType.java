/*
 * Lists three event kinds; each constant keeps its number narrowed to a byte and returns it from
 * getNumber.
 */
package unnamed;

public enum EventType implements r32 {
    UNKNOWN_EVENT_TYPE(0),
    IMPRESSION_EVENT_TYPE(1),
    CLICK_EVENT_TYPE(2);

    public final byte number;

    EventType(int number) {
        this.number = (byte) number;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
