package unnamed;

import android.graphics.drawable.Animatable;

import kotlin.jvm.functions.Function0;

/** A host's running animation and the callback run when it is done. */
public final class HostHolder {
    public Animatable listener;
    public Function0 callback;
}
