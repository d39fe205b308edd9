package unnamed;

/** A unit of work a loader runs on its thread. */
public interface de2 {
}
