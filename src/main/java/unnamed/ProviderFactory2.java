/*
 * Builds a new object on each call to get. Kind 0 combines the Context held by first with the j22
 * from second into an mx2. Any other kind builds an i04 from two fresh lg2 values, hn.f, the k24
 * from first and the provider second itself.
 */
package unnamed;

import android.content.Context;

/**
 * Provider that builds one of two objects, chosen by {@code kind}.
 */
public final class ProviderFactory2 implements qm3 {
    public final byte kind;
    public final qm3 first;
    public final qm3 second;

    public ProviderFactory2(qm3 first, qm3 second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        return switch (kind) {
            case 0 -> {
                // first is read through its field b rather than get, so for kind 0 both providers
                // must be cd0 and first must hold a Context.
                Context context = (Context) ((cd0) first).b;
                j22 repo = (j22) ((cd0) second).get();

                yield new mx2(
                        context,
                        repo
                );
            }
            default -> {
                lg2 clientInfo = new lg2((byte) 18);
                lg2 clientInfo1 = new lg2((byte) 15);
                k24 pService = (k24) ((cd0) first).get();

                yield new i04(clientInfo, clientInfo1, hn.f, pService, second);
            }
        };
    }
}
