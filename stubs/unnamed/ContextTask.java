// Stand-in for the ad SDK's startup tasks (kind 3: warm-up of the client, kind 1: config fetch); nothing is fetched.
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ContextTask implements Runnable, Callable<Object> {
    public final byte kind;
    public final Object owner;
    public final Context context;
    public final boolean flag;

    public ContextTask(byte kind, Object owner, Context context, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public Object call() {
        return null;
    }

    @Override
    public void run() {
        call();
    }
}
