// Stand-in for Firebase datatransport's payload encoding (its name, such as "proto").
package unnamed;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
