/*
 * Reference type for synthetic Java properties whose invoke never returns a value. invoke runs
 * checkReflectionSupported and then throws. That check throws qc0 when d() returns this same
 * object, and otherwise recurses into what d() returned.
 */
package unnamed;

public final class SyntheticPropertyReference extends pl3 implements y72, rg1 {
    public SyntheticPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final t72 b() {
        hs3.a.getClass();
        return this;
    }

    public final void checkReflectionSupported() {
        // When B is set, the check skips the recursion and calls f12.f with an unsupported-feature
        // message.
        if (!B) {
            t72 t = d();
            if (t == this) {
                throw new qc0("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
            }
            ((SyntheticPropertyReference) (y72) t).checkReflectionSupported();
            return;
        }
        f12.f("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        checkReflectionSupported();
        // throw null raises NullPointerException, so invoke ends in an exception even after the
        // check returns.
        throw null;
    }
}
