package unnamed;

/** Coordinates access to one store file between processes. */
public interface ProcessCoordinator {
}
