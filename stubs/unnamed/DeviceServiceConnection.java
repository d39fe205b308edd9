// Stand-in for the Cast device client's connection to its device service; never connected here.
package unnamed;

public final class DeviceServiceConnection extends ServiceConnectionBase {

    @Override
    public Object n() {
        throw new IllegalStateException("Not connected to device");
    }
}
