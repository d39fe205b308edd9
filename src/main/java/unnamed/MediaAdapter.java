/*
 * Keeps the row's items and the object that receives its clicks.
 */
package unnamed;

import java.util.ArrayList;

/** A row of movie or series posters; clicks go to its MediaClickHandler. */
public abstract class MediaAdapter extends xq3 {
    public ArrayList items;
    public Object listener;
}
