/*
 * Single-method callback that receives a clicked position and a type string.
 */
package lantevik.streambox.interfaces;

public interface InterAdListener {
    void onClick(int position, String type);
}
