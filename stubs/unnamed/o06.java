// Stand-in for one of the ad SDK's remote flags: its name and the value it has when none is served.
package unnamed;

public final class o06 {
    public final String name;
    public final Object defaultValue;

    public o06(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
