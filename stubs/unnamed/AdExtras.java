// Stand-in for the ad SDK's mediation adapter creator handed to its ad managers.
package unnamed;

public class AdExtras {
}
