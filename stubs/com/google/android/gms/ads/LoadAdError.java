// Stand-in for AdMob's load error (not served): the code and message of a failed load.
package com.google.android.gms.ads;

public final class LoadAdError {
    /** AdMob's code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    static LoadAdError noFill() { return new LoadAdError(ERROR_CODE_NO_FILL, "No fill."); }

    public int getCode() { return code; }
    public String getMessage() { return message; }
}
