// Stand-in for TopOn's ad error (not served): the code and description of a failed load or show.
package com.anythink.core.api;

public class AdError {
    /** TopOn's code for a request that got no ad. */
    public static final String NO_FILL = "4001";

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static AdError noFill() { return new AdError(NO_FILL, "No fill"); }

    public String getCode() { return code; }
    public String getDesc() { return desc; }
}
