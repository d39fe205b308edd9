// Stand-in for Play services' telemetry batch: a status and its invocation records.
package unnamed;

import java.util.List;

public final class TelemetryData {
    public final int status;
    public final List records;

    public TelemetryData(int status, List records) {
        this.status = status;
        this.records = records;
    }
}
