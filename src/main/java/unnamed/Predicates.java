/*
 * Four shared conditions chosen by kind. They test a StringPair whose two strings match a fixed
 * literal, a CommentFrame whose description matches it, a map entry with a non-null key, and a
 * non-null String.
 */
package unnamed;

import java.util.Map;

public final class Predicates implements Condition {
    public final byte kind;
    public static final Predicates PAIR_MATCH = new Predicates((byte) 0);
    public static final Predicates DESCRIPTION_MATCH = new Predicates((byte) 1);
    public static final Predicates NON_NULL_KEY = new Predicates((byte) 2);
    public static final Predicates NON_NULL = new Predicates((byte) 3);

    public Predicates(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            case 0:
                StringPair pair = (StringPair) value;
                return pair.first.equals("") && pair.second.equals("");
            case 1:
                return ((CommentFrame) value).description.equals("");
            case 2:
                return ((Map.Entry) value).getKey() != null;
            // Any kind above 2 uses the String test. There, a non-null value that is not a String
            // throws ClassCastException from the cast.
            default:
                return (String) value != null;
        }
    }
}
