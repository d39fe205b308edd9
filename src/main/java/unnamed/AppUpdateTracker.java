package unnamed;

import java.util.ArrayList;

/** Follows a panel request made for a screen (owner): told when it starts and its status, message and items. */
public abstract class AppUpdateTracker {
    public final Object owner;

    protected AppUpdateTracker(Object owner) {
        this.owner = owner;
    }

    public void onStart() {
    }

    public abstract void onEnd(String result, String message, ArrayList items);
}
