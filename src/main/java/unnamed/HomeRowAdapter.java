package unnamed;

import java.util.ArrayList;

/** A home screen row of HomeRowItem entries. */
public abstract class HomeRowAdapter extends xq3 {
    public ArrayList items;
    public CategoryListener listener;
}
