/*
 * Mutable counters and flags for a shown item, turned into a JsonObject by toEvent. count and
 * timestamp are always written, each true flag adds the value 1, and the two strings are added
 * only when non-empty. False flags and empty strings are therefore absent from the event rather
 * than written as 0 or "".
 */
package unnamed;

public final class ShowStats {
  public int count;
  public long timestamp;
  public boolean read;
  public boolean popped;
  public boolean clicked;
  public boolean gone;
  /**
   * An empty string means "not set", and toEvent then leaves the key out.
   */
  public String shownDay = "";
  public String label = "";

  public final JsonObject toEvent() {
    Integer one = 1;
    JsonObject event;
    (event = new JsonObject()).putNumber("", this.count);
    if (this.read) {
      event.putNumber("read", one);
    }

    if (this.popped) {
      event.putNumber("pop", one);
    }

    if (this.clicked) {
      event.putNumber("", one);
    }

    if (this.gone) {
      event.putNumber("gone", one);
    }

    if (!this.shownDay.isEmpty()) {
      event.putString("shownDay", this.shownDay);
    }

    if (!this.label.isEmpty()) {
      event.putString("", this.label);
    }

    event.putNumber("", this.timestamp);
    return event;
  }
}
