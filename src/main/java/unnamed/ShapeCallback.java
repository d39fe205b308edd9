/*
 * Receives a feature list together with a geometry factory, density and zoom.
 */
package unnamed;

import java.util.List;

public interface ShapeCallback {

    void render(List features, GeometryFactory geometryFactory, float density, float zoom);
}
