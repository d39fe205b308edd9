// Stand-in for Firebase In-App Messaging's display interface, which no served package holds.
package com.google.firebase.inappmessaging;

import unnamed.CampaignMessage;
import unnamed.MessageDisplayCallbacks;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(CampaignMessage message, MessageDisplayCallbacks callbacks);
}
