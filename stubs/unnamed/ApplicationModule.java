// Stand-in for the ad SDK's injection module holding the application.
package unnamed;

public final class ApplicationModule {
    public final Object target;

    public ApplicationModule(Object target) {
        this.target = target;
    }
}
