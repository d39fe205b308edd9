// Stand-in for Firebase In-App Messaging's message base: its campaign and type.
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

public abstract class q02 {
    public final xi8 campaign;
    public final MessageType type;

    public q02(xi8 campaign, MessageType type) {
        this.campaign = campaign;
        this.type = type;
    }

    /** The action run when the message is clicked. */
    public abstract xy1 a();
}
