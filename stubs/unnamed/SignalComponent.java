// Stand-in for one of the ad SDK's signal-providing modules.
package unnamed;

public interface SignalComponent extends Provider2 {
    @Override
    Signal create();
}
