/*
 * Builds one object per call from the value held by a ContextSupplier, with the recipe picked by a
 * kind code fixed at construction. Each create call reads the supplier's value afresh and casts it
 * to the type that kind expects, so the supplier must hold a matching value or the cast fails.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ObjectFactory implements Provider2 {

    public final byte kind;

    public final ContextSupplier source;

    public ObjectFactory(ContextSupplier provider, byte kind) {
        this.kind = kind;
        this.source = provider;
    }

    @Override
    public final Object create() {
        byte kind = this.kind;
        ContextSupplier src = source;
        // Kinds 0 to 5 have their own branches; any other code, negative ones included, falls to
        // the default and reads display metrics from a Context.
        switch (kind) {
            case 0:
                SettingsHolder2 holder = (SettingsHolder2) src.value;
                ClassNames.requireNonNull(holder);
                return holder;
            case 1:
                ViewHolder viewHolder = (ViewHolder) src.value;
                return new ViewHolderRef(viewHolder, (byte) 23);
            case 2:
                ActivityHolder activityHolder = (ActivityHolder) src.value;
                return new ActivityRef(activityHolder, (byte) 28);
            case 3:
                Context ctx = (Context) src.value;
                File cacheDir = ctx.getDir("yqzdkcache", 0);
                ClassNames.requireNonNull(cacheDir);
                return cacheDir;
            case 4:
                ExecutorService svc = (ExecutorService) src.value;
                // An executor that is already a Key is returned unwrapped, and this test comes
                // before the scheduled one so such an executor is not wrapped a second time; a
                // scheduled executor gets its own adapter, and any other executor is wrapped in a
                // new Key.
                if (svc instanceof Key) {
                    return (Key) svc;
                }
                if (svc instanceof ScheduledExecutorService) {
                    return new ScheduledExecutorAdapter((ScheduledExecutorService) svc);
                }
                return new Key(svc);
            case 5:
                ExecutorService delegate = (ExecutorService) src.value;
                return new ExecutorAdapter(delegate);
            default:
                Context ctx2 = (Context) src.value;
                DisplayMetrics metrics = ctx2.getResources().getDisplayMetrics();
                ClassNames.requireNonNull(metrics);
                return metrics;
        }
    }
}
