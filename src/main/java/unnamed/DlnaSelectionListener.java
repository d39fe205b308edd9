package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/** The DLNA picker's click: sends the uri to the picked renderer and starts it, off the main thread. */
public final class DlnaSelectionListener implements DialogInterface.OnClickListener {
    public final ArrayList devices;
    public final Activity activity;
    public final DlnaUtils dlna;
    public final String uri;
    public final String title;

    public DlnaSelectionListener(ArrayList devices, Activity activity, DlnaUtils dlna, String uri, String title) {
        this.devices = devices;
        this.activity = activity;
        this.dlna = dlna;
        this.uri = uri;
        this.title = title;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DlnaDevice device = (DlnaDevice) devices.get(which);
        DlnaUtils.executor.execute(() -> DlnaUtils.setUriAndPlay(device, uri, title));
    }
}
