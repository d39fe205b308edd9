// Stand-in for the measurement SDK's service: its clock.
package unnamed;

public final class MeasurementService {
    public final Object clock = new Object();
}
