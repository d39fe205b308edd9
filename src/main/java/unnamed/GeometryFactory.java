package unnamed;

/** Makes the shapes a ShapeCallback renders. */
public interface GeometryFactory {
}
