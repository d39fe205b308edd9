/*
 * Immutable description of a store: its name, the scope it lives in, and a Function0 that produces
 * the value until something is written.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A named store in a scope, holding what defaults produces until it is written. */
public final class StoreSpec {

    public final Function0 defaults;
    public final String name;
    public final ScopeContainer scope;

    public StoreSpec(Function0 defaults, String name, ScopeContainer scope) {
        this.defaults = defaults;
        this.name = name;
        this.scope = scope;
    }
}
