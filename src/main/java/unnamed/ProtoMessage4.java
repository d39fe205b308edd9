/*
 * A generated-style message with one default instance, registered with v29 when the class loads.
 * Its method i dispatches on a method code: it reads or sets the byte third, or returns the field
 * description, a new instance, a DelegatingSource over the default, or the default itself.
 */
package unnamed;

public final class ProtoMessage4 extends v29 {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private int bitField0;
    private int first;
    private int second;
    /**
     * Starts at 2, a value the default branch never writes; once that branch runs it holds 0 or 1.
     */
    private byte third = 2;
    private int fourth;

    @Override
    public final Object i(int method, v29 message) {
        // Codes are shifted by one: 1 returns third, 3 the field description, 4 a new instance, 5
        // a DelegatingSource, and 6 the default. Code 2 and any unlisted code set third to 1 for a
        // non-null message, else 0, and return null.
        switch (method - 1) {
            case 0 : {
                return Byte.valueOf(this.third);
            }
            case 2 : {
                return new f49(ProtoMessage4.DEFAULT_INSTANCE, "", new Object[]{"", "", xx8.O, "", "", xx8.X});
            }
            case 3 : {
                return new ProtoMessage4();
            }
            case 4 : {
                return new DelegatingSource(ProtoMessage4.DEFAULT_INSTANCE);
            }
            case 5 : {
                return ProtoMessage4.DEFAULT_INSTANCE;
            }
            default : {
                if(message == null) {
                    this.third = 0;
                }
                else {
                    this.third = 1;
                }

                return null;
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessage4();
        v29.g(ProtoMessage4.class, ProtoMessage4.DEFAULT_INSTANCE);
    }
}
