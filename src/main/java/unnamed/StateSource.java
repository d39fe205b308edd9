package unnamed;

/** Something whose connectivity state changes are reported as StateChange. */
public interface StateSource {
}
