package unnamed;

/** A host action bound by kind (see OwnerWrapper). */
public interface Duration2 {
}
