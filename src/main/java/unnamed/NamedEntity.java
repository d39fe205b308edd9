/*
 * A base Filter that holds a name and uses it as its string form.
 */
package unnamed;

public abstract class NamedEntity implements Filter {

    public final String name;

    public NamedEntity(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
