/*
 * Kotlin Function0 whose mode picks the result: mode 0 gives a random Integer, and every other
 * mode returns NoResult.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RandomPortSupplier implements Function0 {
    public final byte mode;

    public RandomPortSupplier(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // If nextInt returns a value in [0, bound), the result lies between 65536 and
                // 2147483647.
                return Integer.valueOf(RandomSource.shared.impl().nextInt(2147418112) + 65536);
            default:
                return NoResult.INSTANCE;
        }
    }
}
