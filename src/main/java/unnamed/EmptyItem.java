package unnamed;

/** A splice command that carries nothing kept (null and schedule commands). */
public final class EmptyItem extends SectionCommand {
}
