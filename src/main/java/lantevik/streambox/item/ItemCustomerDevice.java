/*
 * Element type of the device list in CustomerDevicesListener results: four strings stored exactly
 * as passed, nulls included, and a flag for the current session.
 */
package lantevik.streambox.item;

import androidx.annotation.Nullable;

/**
 * One row of the customer's linked-devices list.
 *
 * <p>Lightweight immutable value object.
 */
public class ItemCustomerDevice {

    @Nullable private final String id;
    @Nullable private final String deviceId;
    @Nullable private final String deviceName;
    @Nullable private final String lastLoginOn;
    private final boolean isCurrent; // true for the current session

    public ItemCustomerDevice(@Nullable String id, @Nullable String deviceId,
                              @Nullable String deviceName, @Nullable String lastLoginOn,
                              boolean isCurrent) {
        // No null-to-"" replacement here, so callers must check each string getter for null.
        this.id = id;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.lastLoginOn = lastLoginOn;
        this.isCurrent = isCurrent;
    }

    @Nullable
    public String getId() { return id; }
    @Nullable
    public String getDeviceId() { return deviceId; }
    @Nullable
    public String getDeviceName() { return deviceName; }
    @Nullable
    public String getLastLoginOn() { return lastLoginOn; }
    public boolean isCurrent() { return isCurrent; }
}
