// Stand-in for the crypto library's registry entry: a source and where it was registered.
package unnamed;

public final class RegisteredEntry {
    public final EntrySource source;
    public final Registration registration;

    public RegisteredEntry(EntrySource source, Registration registration) {
        this.source = source;
        this.registration = registration;
    }
}
