// Stand-in for Firebase A/B Testing's component registrar (not in the build): it builds no A/B testing component.
package com.google.firebase.abt.component;

import unnamed.AdLoaderFactory;

public final class AbtRegistrar {
    public static Object a(AdLoaderFactory container) {
        return null;
    }
}
