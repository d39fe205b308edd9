/*
 * Holds the settings its three constructors fill in, with each constructor setting a different
 * group. It also holds two collections filled later: callbacks, kept sorted by addCallback, and
 * view models, cached by createForKey. Fields a constructor doesn't set stay null.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Settings a component is built from: the player engine's parts (context, clock, renderers,
 * load control), a renderer factory with its executor, a view with its host, the back callbacks
 * registered by priority, the emoji trie root, and the view models made for each key.
 */
public class ConfigBuilder2 {
    public Object context;
    public DefaultClock clock;
    public DelegatingHolder delegatingHolder;
    public WebBridgeHelper webBridge;
    public RendererFactoryProvider rendererFactoryProvider;
    public Executor2 executor;
    public View view;
    public WebViewHost webViewHost;
    public ViewOptions options;
    public ViewListener listener;
    public Object rootNode;
    public final ArrayList<DispatcherCallback> callbacks = new ArrayList<>();
    public final HashMap<String, Object> viewModels = new HashMap<>();

    public ConfigBuilder2(Context context) {
        this.context = context;
    }

    public ConfigBuilder2(Context2 context, RendererFactoryProvider rendererFactoryProvider, Executor2 executor) {
        this.context = context;
        this.rendererFactoryProvider = rendererFactoryProvider;
        this.executor = executor;
    }

    public ConfigBuilder2(View view, WebViewHost webViewHost, ViewOptions options, ViewListener listener) {
        this.view = view;
        this.webViewHost = webViewHost;
        this.options = options;
        this.listener = listener;
    }

    /** The result for a set with nothing in it: the set itself. */
    public SetResult createEmptyResult(Set set) {
        return new SetResult(set);
    }

    /** Keeps callbacks in priority order, highest first; equal priorities keep their order. */
    public void addCallback(DispatcherCallback callback, int priority) {
        int i = 0;
        while (i < callbacks.size() && callbacks.get(i).priority >= callback.priority) i++;
        callbacks.add(i, callback);
    }

    /** The view model stored under key, made from its class's no-argument constructor on first use. */
    public FieldReflectionAccessor createForKey(w10 type, String key) {
        // Models are cached by key alone, so a later call with the same key returns the stored
        // model whatever type it names. A stored object that isn't a FieldReflectionAccessor fails
        // the cast below with ClassCastException.
        Object model = viewModels.get(key);
        if (model == null) {
            try {
                // A class without an accessible no-argument constructor, or one whose constructor
                // throws, ends in the RuntimeException below with the cause attached.
                model = type.a.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + type.a, e);
            }
            // Only a successful creation is stored, so a failed one is tried again on the next
            // call.
            viewModels.put(key, model);
        }
        return (FieldReflectionAccessor) model;
    }
}
