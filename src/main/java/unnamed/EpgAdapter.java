package unnamed;

import java.util.ArrayList;

/** A channel's programme list; clicks go to its listener. */
public abstract class EpgAdapter extends xq3 {
    public ArrayList items;
    public Object listener;
}
