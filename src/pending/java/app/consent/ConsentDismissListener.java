/*
 * Reports a consent form's dismissal to the presenter's onResult callback: ERROR with the form
 * error when one is given, otherwise DISMISSED with null.
 */
package app.consent;

import gc.i_2;

import kotlin.jvm.functions.Function3;

import app.privacy.ConsentHelper;

public final class ConsentDismissListener implements gc.b_2 {
    public final ConsentHelper presenter;

    public ConsentDismissListener(ConsentHelper presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onConsentFormDismissed(i_2 formError) {
        // The cast throws ClassCastException if onResult is not a q_2.
        q_2 callback = (q_2) this.presenter.onResult;
        if (formError != null) {
            callback.g(ConsentResult.ERROR, Boolean.TRUE, formError);
        } else {
            callback.g(ConsentResult.DISMISSED, Boolean.TRUE, null);
        }
    }
}
