/*
 * Version marker in which every instance carries the same fixed code, so all instances compare
 * equal and hash alike. toString returns a fixed version string, and CURRENT is the shared
 * instance.
 */
package unnamed;

public final class SdkVersion implements Comparable {
    public final int code;

    public SdkVersion() {
        this.code = 131605;
    }

    @Override
    public int compareTo(Object object) {
        int ownCode = this.code;
        // Subtracts the codes. Since every instance holds the same code, the result is always 0.
        return ownCode - ((SdkVersion)object).code;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        SdkVersion other = obj instanceof SdkVersion ? ((SdkVersion)obj) : null;
        return other == null ? false : this.code == other.code;
    }

    @Override
    public int hashCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return "2.2.21";
    }

    public static final SdkVersion CURRENT = new SdkVersion();
}
