// Stand-in for the ad SDK's local stub of the offline utilities creator.
package unnamed;

public final class OfflineUtilsCreatorStub {
    public static int version;
}
