/*
 * Subclasses choose which float property of view getX and setX read and write; scope is kept
 * alongside for them and is never touched here.
 */
package unnamed;

import android.view.View;

/** An animated float value of a view, read with getX and written with setX. */
public abstract class FloatAnimation {

    public final View view;
    public final TaggedHolder scope;

    public FloatAnimation(View view, TaggedHolder scope) {
        this.view = view;
        this.scope = scope;
    }

    public abstract float getX();

    public abstract void setX(float value);
}
