// Stand-in for the ad SDK's module that provides timers.
package unnamed;

public final class TimerModule implements Provider2 {
    public interface Source {
        Timer2 create();
    }

    public final Source timers;

    public TimerModule(Source timers) {
        this.timers = timers;
    }

    @Override
    public Object get() {
        return timers.create();
    }
}
