// Stand-in for Firebase In-App Messaging's message type (the registry does not serve that SDK).
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    /**
     * Only MODAL; the SDK enum also has UNSUPPORTED, IMAGE_ONLY, BANNER and CARD.
     */
    MODAL
}
