/*
 * Exposes a regex Matcher's captured groups as a list of strings, indexed like Matcher.group, so
 * index 0 is the whole match.
 */
package unnamed;

import java.util.regex.Matcher;

public final class MatcherGroupList extends AbstractListBase {
    public final MatcherHolder holder;

    public MatcherGroupList(MatcherHolder m) {
        super(0);
        this.holder = m;
    }

    @Override
    public final int groupCount2() {
        // The +1 counts group 0. A pattern with two groups gives size 3.
        return ((Matcher)this.holder.matcher).groupCount() + 1;
    }

    @Override
    public final boolean contains(Object object) {
        // Only a String can equal an element, so other types are rejected before the inherited
        // search.
        if((object instanceof String) == false) {
            return false;
        }

        return super.contains((String)object);
    }

    @Override
    public final Object get(int i) {
        // A group that did not take part in the match yields an empty string instead of null.
        String str = ((Matcher)this.holder.matcher).group(i);
        return str != null ? str : "";
    }

    @Override
    public final int indexOf(Object object) {
        if((object instanceof String) == false) {
            return -1;
        }

        return super.indexOf((String)object);
    }

    @Override
    public final int lastIndexOf(Object object) {
        if((object instanceof String) == false) {
            return -1;
        }

        return super.lastIndexOf((String)object);
    }
}
