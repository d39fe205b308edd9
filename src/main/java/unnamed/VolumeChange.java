/*
 * Applies one volume command to the controller's player each time it runs.
 */
package unnamed;

/** Kind 0 sets the device volume to value; kind 1 moves it one step in the direction of value's sign. */
public final class VolumeChange implements Runnable {

    public final VolumeController controller;
    public final int value;
    public final byte kind;

    public VolumeChange(VolumeController controller, int value, byte kind) {
        this.controller = controller;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // Flag 0 passes no volume flags to the player.
            controller.player.setDeviceVolume(value, 0);
        } else if (value > 0) {
            controller.player.increaseDeviceVolume(0);
        } else if (value < 0) {
            controller.player.decreaseDeviceVolume(0);
        }
    }
}
