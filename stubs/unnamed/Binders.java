// Stand-in for Play services' binder helpers: the callback stub a remote call replies to.
package unnamed;

public final class Binders {
    public static BinderStub callbackStub() {
        return new BinderStub("com.google.android.gms.common.api.internal.IStatusCallback") {
        };
    }
}
