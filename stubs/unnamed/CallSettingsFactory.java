// Stand-in for the factory of Play services call settings.
package unnamed;

public final class CallSettingsFactory {
    private CallSettingsFactory() {
    }

    public static CallSettings create() {
        return new CallSettings();
    }
}
