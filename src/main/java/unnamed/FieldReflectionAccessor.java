package unnamed;

/** A view model: state kept for its owner across configuration changes. */
public class FieldReflectionAccessor {
}
