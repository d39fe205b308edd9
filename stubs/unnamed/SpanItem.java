// Stand-in for a list item tracked by position (RecyclerView's AdapterHelper update op).
package unnamed;

public final class SpanItem {
    public int position;

    public SpanItem(int position) {
        this.position = position;
    }
}
