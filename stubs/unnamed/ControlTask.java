// Stand-in for the ad SDK's JavaScript engine release step: kind 2 destroys the engine it is given.
package unnamed;

import java.util.function.Consumer;

public final class ControlTask implements Consumer {
    public final byte kind;

    public ControlTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object engine) {
        ((JsEngine) engine).destroy();
    }
}
