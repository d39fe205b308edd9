/*
 * A base for media controller callbacks: it holds an empty framework MediaController.Callback, an
 * extra-callback stub and the Handler that events are posted to.
 */
package unnamed;

import android.media.session.MediaController;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/** A media controller callback: the framework callback it registers and the handler it posts events on. */
public abstract class ControllerCallback {
    public final MediaController.Callback frameworkCallback = new MediaController.Callback() {
    };
    public ExtraCallbackStub extraCallback;
    public Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** Posts event what (13 is session ready) with its object and extras, when a handler is set. */
    public void postToHandler(int what, Object obj, Bundle data) {
        if (handler == null) return;
        Message message = handler.obtainMessage(what, obj);
        message.setData(data);
        message.sendToTarget();
    }
}
