// Stand-in for the office viewer engine's (com.wxiwei.office) global settings.
package com.wxiwei.office.addone;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OfficeGlobalConfigManager {
    private static final OfficeGlobalConfigManager INSTANCE = new OfficeGlobalConfigManager();

    public final AtomicBoolean isLandscape = new AtomicBoolean(false);

    public static OfficeGlobalConfigManager getInstance() {
        return INSTANCE;
    }
}
