/*
 * Accepts a number when any non-null check in infos accepts it, whatever the kind. An empty array
 * accepts nothing.
 */
package unnamed;

/** A set of field checks used together (kind 10: a field passes if any check accepts it). */
public final class FieldSet implements FieldInfo {
    public final FieldInfo[] infos;
    public final byte kind;

    public FieldSet(FieldInfo[] infos, byte kind) {
        this.infos = infos;
        this.kind = kind;
    }

    @Override
    public boolean isInRange(int number) {
        for (FieldInfo info : infos) if (info != null && info.isInRange(number)) return true;
        return false;
    }
}
