/*
 * Font callback that updates the FontTarget held in the holder's thumbRef: the retrieved typeface
 * on success, or the typeface given to the constructor when retrieval fails. The target is redrawn
 * only when updateTypeface returns true.
 */
package app.font;

import android.graphics.Typeface;

import app.holder.ConfigListener;

import app.target.FontTarget;

import app.typeface.FontCallback;

public final class FontRequestCallback extends FontCallback {
    
    public final Typeface typeface;
    public final ConfigListener holder;
    /**
     * Once set to true, later success or failure calls do nothing, so a cancelled request never
     * touches the target.
     */
    public boolean cancelled;
    
    public FontRequestCallback(ConfigListener holder, Typeface typeface) {
        super(0);
        this.typeface = typeface;
        this.holder = holder;
    }
    
    @Override
    public void onFontRetrieved(Typeface typeface, boolean fromMemoryCache) {
        if (!this.cancelled) {
            FontTarget ref = (FontTarget) this.holder.thumbRef;
            if (ref.updateTypeface(typeface)) {
                ref.invalidate(false);
            }
        }
    }
    
    @Override
    public void onFontRetrievalFailed(int reason) {
        if (!this.cancelled) {
            FontTarget ref = (FontTarget) this.holder.thumbRef;
            // The constructor's typeface is the fallback here, so a failed request still leaves
            // the target with a known font.
            if (ref.updateTypeface(this.typeface)) {
                ref.invalidate(false);
            }
        }
    }
    
}
