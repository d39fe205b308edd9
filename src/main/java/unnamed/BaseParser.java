/*
 * Each parser handles one XML element and keeps its parent parser, the base URI and its tag name.
 * The start, end and text callbacks receive the pull parser and do nothing by default, and
 * isProtectionTag answers false. Subclasses implement buildDrmInitData to produce the element's
 * result.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;

/** Parses one element of a streaming manifest; subclasses react to its tags and text. */
public abstract class BaseParser {
    public final BaseParser parent;
    public final String baseUri;
    public final String tag;

    public BaseParser(BaseParser parent, String baseUri, String tag) {
        this.parent = parent;
        this.baseUri = baseUri;
        this.tag = tag;
    }

    public void startTag(XmlPullParser parser) {
    }

    public void endTag(XmlPullParser parser) {
    }

    public void text(XmlPullParser parser) {
    }

    /** Whether a child tag is handled here rather than by a child parser. */
    public boolean isProtectionTag(String tag) {
        return false;
    }

    /** What the element describes, built once it is parsed. */
    public abstract Object buildDrmInitData();
}
