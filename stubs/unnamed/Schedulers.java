// Stand-in for the ad SDK's task kinds that futures are scheduled under.
package unnamed;

public enum Schedulers {
    DEFAULT
}
