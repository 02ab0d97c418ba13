// Stand-in for the Singular SDK's configuration.
package com.singular.sdk;

import android.content.Intent;

public final class SingularConfig {
    public final String apiKey;
    public final String secret;
    public SingularDeviceAttributionHandler deviceAttributionHandler;
    public Intent linkIntent;
    public SingularLinkHandler linkHandler;
    public long linkTimeoutSeconds;
    public boolean loggingEnabled;
    public int logLevel;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    public SingularConfig withSingularDeviceAttribution(SingularDeviceAttributionHandler handler) {
        this.deviceAttributionHandler = handler;
        return this;
    }

    public SingularConfig withSingularLink(Intent intent, SingularLinkHandler handler, long timeoutSeconds) {
        this.linkIntent = intent;
        this.linkHandler = handler;
        this.linkTimeoutSeconds = timeoutSeconds;
        return this;
    }

    public SingularConfig withLoggingEnabled() {
        this.loggingEnabled = true;
        return this;
    }

    public SingularConfig withLogLevel(int level) {
        this.logLevel = level;
        return this;
    }
}
