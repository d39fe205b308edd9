// Stand-in for the ad SDK's ad request; a holds its request parcel.
package unnamed;

public final class a6 {
    public final Object a;

    public a6(Object a) {
        this.a = a;
    }
}
