/*
 * Reads a ProtectionHeader element during manifest XML parsing: startTag records the SystemID
 * UUID, text decodes the Base64 body while inside the element, and endTag closes it.
 * buildDrmInitData then turns both into a PSSH box plus one key entry, so it must be called only
 * after the element has been parsed.
 */
package unnamed;

import android.util.Base64;

import androidx.media3.extractor.mp4.PsshAtomUtil;

import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;

public final class ProtectionHeaderParser extends BaseParser {
    public boolean inProtectionHeader;
    public byte[] protectionData;
    public UUID systemId;

    @Override
    public final void startTag(XmlPullParser parser) {
        if ("ProtectionHeader".equals(parser.getName())) {
            this.inProtectionHeader = true;
            String uuidString = parser.getAttributeValue(null, "SystemID");
            // Braces around the SystemID are stripped because UUID.fromString expects the bare
            // hyphenated form.
            if (uuidString.charAt(0) == '{' && uuidString.charAt(uuidString.length() - 1) == '}') {
                uuidString = uuidString.substring(1, uuidString.length() - 1);
            }
            this.systemId = UUID.fromString(uuidString);
        }
    }

    @Override
    public final void endTag(XmlPullParser parser) {
        if ("ProtectionHeader".equals(parser.getName())) {
            this.inProtectionHeader = false;
        }
    }

    @Override
    public final void text(XmlPullParser parser) {
        if (this.inProtectionHeader) {
            // Flag 0 is Base64.DEFAULT; the decoded bytes become the payload for both the PSSH box
            // and the key lookup.
            this.protectionData = Base64.decode(parser.getText(), 0);
        }
    }

    @Override
    public final boolean isProtectionTag(String tag) {
        return "ProtectionHeader".equals(tag);
    }

    @Override
    public final Object buildDrmInitData() {
        // The PSSH box wraps the raw protection payload with the recorded system id and no key
        // ids.
        byte[] psshData = PsshAtomUtil.buildPsshAtom(this.systemId, null, this.protectionData);
        byte[] data = this.protectionData;
        StringBuilder sb = new StringBuilder();
        // Keeps only even-indexed bytes, which for ASCII text stored as UTF-16LE are the
        // characters themselves.
        for (int i = 0; i < data.length; i += 2) {
            sb.append((char) data[i]);
        }

        String xmlData = sb.toString();
        String targetStr = "";
        int startIdx = xmlData.indexOf(targetStr);
        int backIdx = xmlData.indexOf(targetStr);

        String sliced = xmlData.substring(startIdx + 5, backIdx);
        byte[] keyData = Base64.decode(sliced, 0);

        // These swaps reverse bytes 0 to 3 and swap pairs 4-5 and 6-7, moving a GUID from its
        // little-endian byte layout to the big-endian order a UUID uses; bytes 8 and up stay as
        // they are.
        byte temp0 = keyData[0];
        keyData[0] = keyData[3];
        keyData[3] = temp0;

        byte temp1 = keyData[1];
        keyData[1] = keyData[2];
        keyData[2] = temp1;

        byte temp2 = keyData[4];
        keyData[4] = keyData[5];
        keyData[5] = temp2;

        byte temp3 = keyData[6];
        keyData[6] = keyData[7];
        keyData[7] = temp3;

        KeyInfo[] keys = new KeyInfo[]{ new KeyInfo(true, null, 8, keyData, 0, 0, null) };

        return new ProtectionInitData(this.systemId, psshData, keys);
    }

    public ProtectionHeaderParser(BaseParser parent, String selector, String type) {
        super(parent, selector, type);
    }
}
