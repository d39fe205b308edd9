/*
 * One lookup from a channel to its programme list, which may be null.
 */
package unnamed;

import java.util.List;

import lantevik.streambox.item.ItemChannel;

/** Gives the guide grid a channel's programmes (EpgProgram), or null while they load. */
public interface EpgSource {
    List getPrograms(ItemChannel channel);
}
