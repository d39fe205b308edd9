/*
 * Callback that receives the int index of a chosen item.
 */
package unnamed;

public interface IntListener
{
    void onSelected(int index);
}
