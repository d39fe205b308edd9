// Stand-in for something shown that can be dismissed.
package unnamed;

public interface Dismissable {
    void dismiss();
}
