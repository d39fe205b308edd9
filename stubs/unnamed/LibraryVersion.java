// Stand-in for a Firebase library name and version.
package unnamed;

public final class LibraryVersion {
    public final String name;
    public final String version;

    public LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
