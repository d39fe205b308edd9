/*
 * Platform VolumeProvider that turns volume requests into VolumeChange tasks posted to the handler
 * held by the controller's session. The change therefore runs on that handler's thread, not the
 * caller's.
 */
package unnamed;

import android.media.VolumeProvider;

public final class ControllerVolumeProvider extends VolumeProvider {
    public final VolumeController controller;

    public ControllerVolumeProvider(VolumeController controller, int volumeControl, int maxVolume, int currentVolume) {
        super(volumeControl, maxVolume, currentVolume);
        this.controller = controller;
    }

    @Override
    public final void onAdjustVolume(int direction) {
        // The trailing byte is 1 here and 0 in onSetVolumeTo; it is how VolumeChange tells a
        // direction from an absolute volume.
        VolumeController volumeController = this.controller;
        ((PlaybackHolder) ((VariantHolder) volumeController.session).tertiary).handler.post(new VolumeChange(volumeController, direction, (byte) 1));
    }

    @Override
    public final void onSetVolumeTo(int volume) {
        VolumeController volumeController = this.controller;
        ((PlaybackHolder) ((VariantHolder) volumeController.session).tertiary).handler.post(new VolumeChange(volumeController, volume, (byte) 0));
    }
}
