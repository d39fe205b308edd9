/*
 * Wraps a Bundle of event parameters. It reads value and currency by fixed keys, iterates through
 * uv4, and hands out copies of the bundle; writeToParcel writes such a copy as field 2 through
 * dr6.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Iterator;

public final class PurchaseEventParams extends d2 implements Iterable {

    public static final Parcelable.Creator<PurchaseEventParams> CREATOR;
    public final Bundle params;

    public PurchaseEventParams(@NonNull Bundle params) {
        this.params = params;
    }

    @Override
    @NonNull
    public final Iterator iterator() {
        return new uv4(this);
    }

    public Object getParam(@NonNull String key) {
        Object obj = params.get(key);
        return obj;
    }

    public Double getValue() {
        // Bundle.getDouble returns 0.0 when the key is missing or holds a non-double, so this
        // boxed result is never null.
        return params.getDouble("value");
    }

    public String getCurrency() {
        return params.getString("currency");
    }

    @NonNull
    public Bundle toBundle() {
        // A new Bundle with the same mappings, so callers who change it do not alter params.
        return new Bundle(params);
    }

    @Override
    @NonNull
    public String toString() {
        return params.toString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // The value returned by dr6.O is passed to dr6.U after the bundle is written, so the two
        // calls pair around field 2.
        int i = dr6.O(out, 20293);
        dr6.y(out, 2, toBundle());
        dr6.U(out, i);
    }

    static {
        CREATOR = new gu5((byte) 10);
    }


}
