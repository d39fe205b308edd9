/*
 * Installs back-navigation handling once the lifecycle source reaches ON_CREATE. It takes the
 * activity's OnBackInvokedDispatcher and registers two DispatcherCallback objects on the
 * registry's config builder, which differ in the int each callback is built with and the int
 * passed to addCallback.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackObserver
        implements StateChangeObserver
{

    public final BackRegistry registry;
    public final HostActivity activity;

    public BackCallbackObserver(
            BackRegistry registry,
            HostActivity activity)
    {
        this.registry = registry;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(
            LifecycleSource source,
            LifecycleEvent event)
    {

        // Every other event is ignored, and a second ON_CREATE would register both callbacks
        // again.
        if (event == LifecycleEvent.ON_CREATE)
        {

            OnBackInvokedDispatcher dispatcher =
                    activity.getOnBackInvokedDispatcher();

            ConfigBuilder2 builder =
                    registry.config;

            builder.addCallback(
                    new DispatcherCallback(dispatcher, 0),
                    1);

            builder.addCallback(
                    new DispatcherCallback(dispatcher, 1000000),
                    0);
        }
    }
}
