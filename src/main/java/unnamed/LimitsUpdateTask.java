/*
 * Reads two stored values from the shared map and passes them, with a context and the anchor view,
 * to the reflective target method. Of the four values it returns, two are written back into the
 * map and two into the builder's instance. The map is both input and output, so each run starts
 * from the values the previous run stored.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class LimitsUpdateTask extends ViewTaskBase {
    public final HashMap valueMap;
    public final View anchorView;
    public final Context hostContext;

    public LimitsUpdateTask(Environment2 environment, Request2 request, int requestId, HashMap valueMap, View anchorView, Context optionalContext) {
        super(environment, "", "", request, requestId, 85);
        this.valueMap = valueMap;
        this.anchorView = anchorView;
        this.hostContext = optionalContext;
    }

    @Override
    public final void applyLimits() throws IllegalAccessException, InvocationTargetException {
        long lastClipTime;
        long lastPosition;
        HashMap values = this.valueMap;

        // Keys are boxed Integers. A missing key becomes Long.MIN_VALUE, and a value that is
        // present must be a Long or the cast throws.
        if (values.containsKey(1)) {
            lastClipTime = ((Long) values.get(1)).longValue();
        } else lastClipTime = Long.MIN_VALUE;
        if (values.containsKey(2)) {
            lastPosition = ((Long) values.get(2)).longValue();
        } else lastPosition = Long.MIN_VALUE;

        long[] clipLengths = {lastClipTime, lastPosition};
        // Invoked as a static method and expected to return at least four longs; the task's own
        // context is used when given, otherwise the environment's.
        long[] clipLengths2 = (long[]) targetMethod.invoke(null, clipLengths, this.hostContext != null ? this.hostContext : environment.context, this.anchorView);

        HashMap destMap = this.valueMap;
        long newHead = clipLengths2[0];

        long hangBackLimit = clipLengths2[1];
        destMap.put(1, hangBackLimit);

        long tailLimit = clipLengths2[2];
        long hangBackLimit2 = clipLengths2[3];
        destMap.put(2, hangBackLimit2);

        ForwardingStubBase editor = this.builder;
        // Both setters run under the builder's lock, each after copyOnWrite, so the two limits
        // land together.
        synchronized (editor) {
            editor.copyOnWrite();
            ((ViewOwner) editor.instance).setNewHead(newHead);
            editor.copyOnWrite();
            ((ViewOwner) editor.instance).setTailLimit(tailLimit);
        }
    }
}
