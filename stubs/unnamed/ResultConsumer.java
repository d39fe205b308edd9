// Stand-in for the ad SDK consumer of a built ad component.
package unnamed;

public interface ResultConsumer {
    void accept(Object component);
}
