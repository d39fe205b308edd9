/*
 * A base for row adapters that keeps its click target and items in untyped public fields.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A list adapter of one row of a home screen: its items and the handler told about clicks.
 */
public abstract class RowAdapter extends xq3 {
    public Object listener;
    public ArrayList items;
}
