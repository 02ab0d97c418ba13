// Stand-in for the Singular SDK's resolved deep link.
package com.singular.sdk;

public final class SingularLinkParams {
    public String deeplink;
    public String passthrough;
    public boolean isDeferred;
}
