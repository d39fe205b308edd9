package unnamed;

/** The extra arguments an accessibility action carries. */
public interface ActionExtras {
}
