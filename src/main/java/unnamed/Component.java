package unnamed;

/** One part of a component chain. */
public interface Component {
}
