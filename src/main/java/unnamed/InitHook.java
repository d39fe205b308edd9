/*
 * A single-method hook that receives a ready flag, a Context and a StartupStatus.
 */
package unnamed;

/** Told once a component has started. */
public interface InitHook {
    void onInitialize(boolean ready, android.content.Context context, StartupStatus status);
}
