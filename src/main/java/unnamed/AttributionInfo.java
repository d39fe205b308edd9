/*
 * Binder-backed holder for attribution data: text, a list of entries, two colors, a text size and
 * dimensions, with fixed defaults when a color or size is null. It answers two remote transaction
 * codes by writing the text or the entry list to the reply parcel, and asInterface turns an
 * IBinder into either the in-process object or a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class AttributionInfo extends BinderStub implements AttributionInfoInterface {

    public final String text;

    /**
     * Receives the same elements as attributions, but only attributions is returned and written to
     * parcels.
     */
    public final ArrayList entries = new ArrayList();

    public final int textColor;

    public final int backgroundColor;

    public final int textSize;

    public final int width;

    public final int height;

    /**
     * Returned directly by getAttributions, so changes a caller makes to that list change this
     * object.
     */
    public final ArrayList attributions = new ArrayList();

    public AttributionInfo(String text, List entryList, Integer textColor, Integer backgroundColor,
                           Integer textSize, int width, int height) {
        super("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");

        this.text = text;

        int value;
        // Each element is cast to AttributionEntry, so other element types throw
        // ClassCastException and a null list throws NullPointerException.
        for (int i = 0; i < entryList.size(); ++i) {
            AttributionEntry entry = (AttributionEntry) entryList.get(i);
            this.entries.add(entry);
            this.attributions.add(entry);
        }

        // A null color or size falls back to a fixed default; width and height are primitives and
        // have none.
        if (textColor != null) {
            value = textColor.intValue();
        } else {
            value = -3355444;
        }

        this.textColor = value;
        if (backgroundColor != null) {
            value = backgroundColor.intValue();
        } else {
            value = -15946034;
        }

        this.backgroundColor = value;
        if (textSize != null) {
            value = textSize.intValue();
        } else {
            value = 12;
        }

        this.textSize = value;
        this.width = width;
        this.height = height;
    }

    public static AttributionInfoInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        } else {
            // The local object is returned only when the binder lives in this process under the
            // same descriptor; otherwise calls go through the proxy.
            IInterface localIInterface =
                    iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats" +
                            ".client.IAttributionInfo");

            if (localIInterface instanceof AttributionInfoInterface) {

                return (AttributionInfoInterface) localIInterface;
            } else {
                return new AttributionInfoProxy(iBinder);
            }
        }
    }

    /** Returns the text associated with the attribution info. */
    @Override
    final public String getText() {
        return text;
    }

    /** Returns the list of individual entries in the attribution info. */
    @Override
    final public ArrayList getAttributions() {
        return this.attributions;
    }

    /** Dispatches an IPC call based on its code and data/reply parcels. */
    @Override
    final public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Only codes 2 and 3 are answered; any other code returns false, reporting it as not
        // handled here.
        switch (code) {

            case 2:
                // The no-exception marker goes before the payload so the reading side sees success
                // before it reads the string or list.
                reply.writeNoException();
                reply.writeString(this.text);
                break;

            case 3:
                reply.writeNoException();
                reply.writeList(this.attributions);
                break;

            default:
                return false;
        }
        return true;
    }
}
