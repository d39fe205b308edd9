/*
 * Message class holding a ProtoMessage3 zzd and the ints zzb, zze and zzf. The static block
 * registers the default instance with v29.g, and i answers codes 1, 3, 4, 5 and 6 with a marker
 * byte, schema data, a new instance, a MessageWrapperBase or the default instance. Unlike
 * NameMessage, it has no parser case.
 */
package unnamed;

public final class SettingsMessage4 extends v29 {

    private static final SettingsMessage4 DEFAULT_INSTANCE;

    static {
        SettingsMessage4 settingsMessage4 = new SettingsMessage4();
        DEFAULT_INSTANCE = settingsMessage4;
        v29.g(SettingsMessage4.class, settingsMessage4);
    }

    // Field names are resolved reflectively by the message schema.
    private int zzb;
    private ProtoMessage3 zzd;
    private int zze;
    private int zzf;

    @Override
    public final Object i(int i, v29 message) {
        // The code is shifted down by one. For example, i = 4 reaches case 3 and returns a new
        // instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new f49(
                        DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        "",
                        zw0.E,
                        "",
                        WebBridgeHelper.INSTANCE_D
                }
                );
            case 3:
                return new SettingsMessage4();
            case 4:
                return new MessageWrapperBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Shifted values 1, 6 and above, and negatives throw a NullPointerException
                // through throw null.
                throw null;

        }
    }
}
