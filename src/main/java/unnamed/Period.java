package unnamed;

/** One period of a timeline: its uid and the index of the window it belongs to. */
public class Period {
    public Object uid;
    public int windowIndex;
}
