/*
 * Subclasses map each call's PickArgs to a PickResult naming its subchannel.
 */
package unnamed;

/** Picks the subchannel each call goes to. */
public abstract class CallCallback {
    public abstract PickResult pickSubchannel(PickArgs args);
}
