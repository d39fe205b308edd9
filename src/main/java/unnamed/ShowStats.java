package unnamed;

public final class ShowStats {
  public int count;
  public long timestamp;
  public boolean read;
  public boolean popped;
  public boolean clicked;
  public boolean gone;
  public String shownDay = "";
  public String label = "";

  public final h72 toEvent() {
    Integer one = 1;
    h72 event;
    (event = new h72()).k("", this.count);
    if (this.read) {
      event.k("read", one);
    }

    if (this.popped) {
      event.k("pop", one);
    }

    if (this.clicked) {
      event.k("", one);
    }

    if (this.gone) {
      event.k("gone", one);
    }

    if (!this.shownDay.isEmpty()) {
      event.l("shownDay", this.shownDay);
    }

    if (!this.label.isEmpty()) {
      event.l("", this.label);
    }

    event.k("", this.timestamp);
    return event;
  }
}
