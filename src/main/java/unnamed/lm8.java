/*
 * Routes every numbered dynamic method of GeneratedMessageBase to the subclass's n. l handles
 * default-instance registration and g creates builders.
 */
package unnamed;

/** A lite message of this family: GeneratedMessageBase with its numbered methods answered by n. */
public abstract class lm8 extends GeneratedMessageBase {

    public static void l(Class type, lm8 defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    public abstract Object n(int method);

    @Override
    public final Object dynamicMethod(int method) {
        return n(method);
    }

    public final Object g() {
        return createBuilder();
    }
}
