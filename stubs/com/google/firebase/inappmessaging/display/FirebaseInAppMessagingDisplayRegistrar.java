// Stand-in for Firebase In-App Messaging Display's component registrar, which no served package holds: it builds no display instance.
package com.google.firebase.inappmessaging.display;

import unnamed.AdLoaderFactory;

public final class FirebaseInAppMessagingDisplayRegistrar {
    public static Object a(FirebaseInAppMessagingDisplayRegistrar registrar, AdLoaderFactory container) {
        return null;
    }
}
