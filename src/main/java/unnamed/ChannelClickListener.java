/*
 * Reports the list position of a clicked channel row.
 */
package unnamed;

public interface ChannelClickListener {
    void onItemClick(int position);
}
