// Stand-in for a permission request's result holder.
package unnamed;

public final class PermissionState {
    public boolean granted;

    public void setGranted(boolean granted) {
        this.granted = granted;
    }
}
