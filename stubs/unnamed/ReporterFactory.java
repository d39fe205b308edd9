// Stand-in for the ad SDK's factory of ping records.
package unnamed;

public interface ReporterFactory {
    EventRecord create();
}
