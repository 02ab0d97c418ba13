/*
 * Sends both the ad-closed and the ad-show-failed events to the owner's static onAdFinished,
 * passing the stored flag. kind 0 means a BaseSelectFragment, 1 a DocumentFragment, and anything
 * else a ViewerFragment. Both events take the same path, so the owner carries on the same way
 * whether or not the ad appeared.
 */
package app.docs.fragment;

import app.browse.DocumentFragment;
import app.picker.ViewerFragment;
import base.DialogContent;
import app.strings.StringDecoder;

/** Ad listener that resumes the owner once the ad is closed or fails to show. */
public final class AdCallback extends StringDecoder {
    public final DialogContent target;
    public final int kind;
    /**
     * Captured at construction and passed unchanged to onAdFinished for both events.
     */
    public final boolean value;

    public AdCallback(DialogContent target, boolean switched, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = switched;
    }

    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            case 0: {
                BaseSelectFragment.onAdFinished((BaseSelectFragment) this.target, this.value);
                return;
            }
            case 1: {
                DocumentFragment.onAdFinished((DocumentFragment) this.target, this.value);
                return;
            }
            default: {
                ViewerFragment.onAdFinished((ViewerFragment) this.target, this.value);
                return;
            }
        }
    }

    @Override
    public final void onAdShowFailed(int code, String errorMsg) {
        // code and errorMsg are not read, so a failed show is handled exactly like a close.
        switch (this.kind) {
            case 0: {
                BaseSelectFragment.onAdFinished((BaseSelectFragment) this.target, this.value);
                return;
            }
            case 1: {
                DocumentFragment.onAdFinished((DocumentFragment) this.target, this.value);
                return;
            }
            default: {
                ViewerFragment.onAdFinished((ViewerFragment) this.target, this.value);
                return;
            }
        }
    }
}
