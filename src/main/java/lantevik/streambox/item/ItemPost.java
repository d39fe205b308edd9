/*
 * One section of a live listing: an id and a type fixed at construction, plus channel and EPG
 * lists attached later through setters.
 */
package lantevik.streambox.item;

import java.util.ArrayList;

public final class ItemPost {

    private final String id;
    private final String type;
    /**
     * Null until setArrayListLive runs, and the same holds for the EPG list below. The getter
     * hands back this same list object, so changes made through it show here.
     */
    private ArrayList<ItemChannel> arrayListLive;
    private ArrayList<ItemEpg> arrayListEpg;

    public ItemPost(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public ArrayList<ItemChannel> getArrayListLive() {
        return arrayListLive;
    }

    public ArrayList<ItemEpg> getArrayListEpg() {
        return arrayListEpg;
    }

    public void setArrayListLive(ArrayList<ItemChannel> arrayListLive) {
        this.arrayListLive = arrayListLive;
    }

    public void setArrayListEpg(ArrayList<ItemEpg> arrayListEpg) {
        this.arrayListEpg = arrayListEpg;
    }
}
