/*
 * Wrapper around a NameMessage. getName reads the wrapped instance, and setName calls copyOnWrite
 * before changing that instance.
 */
package unnamed;

public final class NameHolder extends PlayerBase {

    public NameHolder(GeneratedMessageBase message) {
        super(message);
    }

    public final String getName() {
        return ((NameMessage) this.instance).getName();
    }

    public final void setName(String name) {
        this.copyOnWrite();
        ((NameMessage) this.instance).setName(name);
    }

}
