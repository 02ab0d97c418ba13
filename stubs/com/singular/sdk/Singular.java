// Stand-in for the Singular SDK: attribution is an outside service, so nothing is sent; the config is kept.
package com.singular.sdk;

import android.content.Context;

public final class Singular {
    private static SingularConfig config;

    private Singular() {
    }

    public static boolean init(Context context, SingularConfig singularConfig) {
        config = singularConfig;
        return true;
    }

    public static boolean isInitialized() {
        return config != null;
    }
}
