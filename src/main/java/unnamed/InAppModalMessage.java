/*
 * An immutable modal in-app message. The constructor tags the base with MessageType.MODAL and
 * stores the title, body, action, image and layout name; every part except the status and layout
 * name may be null. Equality first rejects objects with different hash codes, then compares each
 * nullable part with null-aware checks and the layout name with equals.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.inappmessaging.model.MessageType;

public final class InAppModalMessage extends q02 {

    @Nullable public final v3 image;

    @Nullable public final xy1 action;

    @NonNull public final String layoutName;

    @Nullable public final rm4 title;

    @Nullable public final rm4 body;


    public InAppModalMessage(@NonNull xi8 status, @Nullable rm4 title, @Nullable rm4 body, @Nullable xy1 action, @Nullable v3 image, @NonNull String layoutName) {
        super(status, MessageType.MODAL);
        this.title = title;
        this.body = body;
        this.action = action;
        this.image = image;
        this.layoutName = layoutName;
    }

    @Override
    @Nullable
    public final xy1 a() {
        return this.action;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj == this) {
            return true;
        }

        if(!(obj instanceof InAppModalMessage)) {
            return false;
        }

        xy1 otherAction = ((InAppModalMessage)obj).action;
        v3 otherImage = ((InAppModalMessage)obj).image;
        rm4 otherBody = ((InAppModalMessage)obj).body;
        // Cheap early reject: hashCode sums the part hashes, so objects whose sums differ cannot
        // pass the part checks below.
        if(this.hashCode() != ((Object)obj).hashCode()) {
            return false;
        }

        if(this.body == null && otherBody != null || this.body != null && !this.body.equals(otherBody)) {
            return false;
        }

        if(this.image == null && otherImage != null || this.image != null && !this.image.equals(otherImage)) {
            return false;
        }

        if(this.action == null && otherAction != null || this.action != null && !this.action.equals(otherAction)) {
            return false;
        }

        if(!java.util.Objects.equals(this.title, ((InAppModalMessage)obj).title)) {
            return false;
        }

        return this.layoutName.equals(((InAppModalMessage)obj).layoutName);
    }

    @Override
    public int hashCode() {
        int body = 0;
        int v0 = this.body == null ? 0 : this.body.hashCode();
        int imageHash = this.image == null ? 0 : this.image.hashCode();
        if(this.action != null) {
            // Only the action's field a feeds the hash, not the whole action object.
            body = this.action.a.hashCode();
        }

        // Parts are added without a multiplier, so a null part adds 0. Swapping equal-hashing
        // title and body values gives the same total.
        return java.util.Objects.hashCode(this.title) + v0 + imageHash + body + this.layoutName.hashCode();
    }
}
