// Stand-in for Pangle's SDK configuration (not served): nothing is started, so the settings are not kept.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {
    private PAGConfig() {}

    public static final class Builder {
        public Builder appId(String appId) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder useTextureView(boolean use) { return this; }
        public PAGConfig build() { return new PAGConfig(); }
    }
}
