// Stand-in for Firebase In-App Messaging's component registrar, which no served package holds: it builds no in-app messaging instance.
package com.google.firebase.inappmessaging;

import unnamed.AdLoaderFactory;

public final class FirebaseInAppMessagingRegistrar {
    public static Object a(FirebaseInAppMessagingRegistrar registrar, AdLoaderFactory container) {
        return null;
    }
}
