/*
 * Ad-show callback shared by two viewer screens, with kind choosing which: 0 means a
 * DocumentViewerAct target and a no-argument callback, any other value a PDFViewerAct target and a
 * one-argument callback. A result only marks the target as having received one; closing or failing
 * to show then runs the callback, and the one-argument form learns true for a normal close and
 * false for a failure.
 */
package app.viewer2;

import base.BaseActivity;
import app.ads.AdShowCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Function;

import com.rennelio.all.ui.func.office.DocumentViewerAct;
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;

public final class AdCallbackListener extends AdShowCallback {
    /**
     * Must match the concrete types of target and callback, or the casts below throw
     * ClassCastException.
     */
    public final int kind;
    public final Function callback;
    public final BaseActivity target;

    public AdCallbackListener(Function callback, BaseActivity target, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.target = target;
    }

    @Override // app.decode.StringDecoder
    public final void onAdResult(boolean isLoaded, String provider) {
        int kind = this.kind;
        BaseActivity target = this.target;
        switch (kind) {
            case 0:
                ((DocumentViewerAct) target).adResultReceived = true;
                return;
            default:
                ((PDFViewerAct) target).adResultReceived = true;
                return;
        }
    }

    @Override // app.decode.StringDecoder
    public final void onAdClosed() {
        int kind = this.kind;
        Function callback = this.callback;
        switch (kind) {
            case 0:
                ((Function0) callback).invoke();
                return;
            default:
                ((Function1) callback).invoke(Boolean.TRUE);
                return;
        }
    }

    @Override // app.decode.StringDecoder
    public final void onAdShowFailed(int errorCode, String error) {
        int kind = this.kind;
        Function callback = this.callback;
        switch (kind) {
            case 0:
                ((Function0) callback).invoke();
                return;
            default:
                ((Function1) callback).invoke(Boolean.FALSE);
                return;
        }
    }
}
