/*
 * Immutable latitude and longitude pair that rejects out-of-range values when built, and compares,
 * hashes and prints by both floats.
 */
package unnamed;

public final class LatLng implements CoordinateLike {
    public final float latitude;
    public final float longitude;

    public LatLng(float latitude, float longitude) {
        boolean valid;
        // The checks are written as negated comparisons so that NaN fails: every comparison with
        // NaN is false, so a NaN coordinate makes valid false.
        if (!(latitude >= -90.0F) || !(latitude <= 90.0F) || !(longitude >= -180.0F) || !(longitude <= 180.0F)) {
            valid = false;
        } else {
            valid = true;
        }

        // The range is inclusive: (90, -180) passes, while a latitude of 90.0001 fails.
        Checks.checkArgument("Invalid latitude or longitude", valid);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other != null && LatLng.class == other.getClass()) {
                LatLng that = (LatLng) other;
                if (this.latitude == that.latitude && this.longitude == that.longitude) {
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // 527 is 17 * 31, the usual 17/31 hash seed. For (0, 0) both float hashes are 0, so the
        // result is 527 * 31 = 16337.
        int result = (java.lang.Float.valueOf(this.latitude).hashCode() + 527) * 31;
        return java.lang.Float.valueOf(this.longitude).hashCode() + result;
    }

    @Override
    public final String toString() {
        float lat = this.latitude;
        float lng = this.longitude;
        // 44 is only an initial capacity; longer output grows the builder.
        StringBuilder builder = new StringBuilder(44);
        builder.append("xyz: latitude=");
        builder.append(lat);
        builder.append(", longitude=");
        builder.append(lng);
        return builder.toString();
    }
}
