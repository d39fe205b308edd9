package unnamed;

/** A list cursor; DispatchTask kind 22 rewinds it (position -1: before the first item). */
public final class ListCursor {
    public int position;
}
