/*
 * Collects optional collaborators and turns them into a Client exactly once, filling each missing
 * collaborator with a default first. When no player is supplied, build assembles an Engine from a
 * ConfigBuilder2 that carries the renderers factory, the load control and, only when there is no
 * context, the clock. A player supplied by the caller is accepted only when renderersFactory and
 * loadControl were both left null.
 */
package unnamed;

import android.content.Context;

/**
 * A builder for {@link Client} instances.
 */
public final class ClientBuilder {

    public final Context context;
    public Object trackSelector; public Object player, renderersFactory, loadControl; public Object clock; public boolean built;
    /**
     * The variant picks the default clock: 1 selects SystemClock2.DEFAULT and any other value
     * selects DefaultClock.DEFAULT.
     */
    public ClientBuilder(Context context, byte variant) {
        switch (variant) {
            case 1:
                this.context = context;
                clock = SystemClock2.DEFAULT;
                return;
            default:
                this.context = context;
                clock = DefaultClock.DEFAULT;
                return;
        }
    }

    public ClientBuilder() {
        context = null;
        clock = DefaultClock.DEFAULT;
    }

    /**
     * Build the {@link Client}.
     *
     * @throws IllegalStateException If this method has already been called.
     */
    public final Client build() {
        // A builder is single use, so a second call fails this check before any state changes.
        Checks.checkState(!built);
        built = true;
        if (trackSelector == null) trackSelector = new FilterList(new FilterEntry[0]);
        if (player == null) {
            if (renderersFactory == null) this.renderersFactory = new DelegatingHolder(context, (byte) 4);
            if (loadControl == null) loadControl = WebBridgeHelper.DEFAULT;
            ConfigBuilder2 configBuilder = new ConfigBuilder2(context);
            // The clock is only handed over when there is no context
            DefaultClock builderClock = context != null ? null : (DefaultClock) clock;
            Context builderContext = (Context) configBuilder.context;
            // The context is read back from configBuilder rather than this builder, and the clock
            // is set only when that context is null.
            if (builderContext == null) configBuilder.clock = builderClock;
            DelegatingHolder holder = (DelegatingHolder) renderersFactory;
            configBuilder.delegatingHolder = holder;
            configBuilder.webBridge = ((WebBridgeHelper) loadControl);
            if (holder == null) configBuilder.delegatingHolder = new DelegatingHolder(builderContext, (byte) 4);
            player = new Engine(configBuilder);
        } else {
            // checkState rejects combining a caller-supplied player with a renderers factory or a
            // load control.
            Checks.checkState(renderersFactory == null);
            Checks.checkState(loadControl == null);
        }
        return new Client(this);
    }



}
