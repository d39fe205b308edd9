/*
 * Message type with one string field, zza, that defaults to empty. A single default instance, zzb,
 * is registered with hb8 at class load.
 */
package unnamed;

public final class a58 extends hb8 {
    private static volatile lc8 zzc;
    private static final a58 zzb = new a58();
    private String zza = "";

    static {
        hb8.s(a58.class, zzb);
    }

    public static z48 A() {
        return (z48) zzb.p();
    }

    public static a58 B() {
        return zzb;
    }

    /**
     * Parsing is delegated to hb8.l, using zzb as the prototype for the result.
     */
    public static a58 z(ma8 byteString, ab8 extensionRegistry) {
        return (a58) hb8.l(zzb, byteString, extensionRegistry);
    }

    public final void C(String str) {
        // Calling getClass on null throws NullPointerException, so a null value never reaches zza.
        str.getClass();
        this.zza = str;
    }

    @Override
    public final Object u(int methodToInvoke, hb8 other) {
        lc8 parser;
        // The behaviour is chosen by the ordinal of methodToInvoke. Ordinal 3 creates a fresh
        // instance, 4 a builder, 5 returns the default, and any ordinal without a case throws.
        switch (StringUtils.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                return new pc8(zzb, "", new Object[]{""});
            case 3:
                return new a58();
            case 4:
                return new z48(zzb);
            case 5:
                return zzb;
            case 6:
                lc8 parser2 = zzc;
                if (parser2 != null) {
                    return parser2;
                }
                // Double-checked locking on the volatile zzc ensures that only one gb8 parser is
                // created and published across threads.
                synchronized (a58.class) {
                    parser = zzc;
                    if (parser == null) {
                        parser = new gb8(zzb);
                        zzc = parser;
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final String y() {
        return this.zza;
    }
}
