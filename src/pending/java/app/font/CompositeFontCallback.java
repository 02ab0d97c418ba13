/*
 * Font callback that, when a font arrives, first applies it to a text paint through a TextStyle
 * and only then passes the same typeface and cache flag to a wrapped callback; a failure is passed
 * on to the wrapped callback unchanged.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.typeface.FontCallback;

public final class CompositeFontCallback extends FontCallback {
    
    public final TextStyle fontLoader;
    public final Context context;
    public final TextPaint paint;
    public final FontCallback delegate;
    
    public CompositeFontCallback(
            TextStyle fontLoader,
            Context context,
            TextPaint paint,
            FontCallback delegate) {
        super(0);
        this.fontLoader = fontLoader;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }
    
    @Override
    public void onFontRetrieved(Typeface typeface, boolean fromMemoryCache) {
        // The paint is updated before the delegate hears of the font, so the delegate sees the
        // paint with the new typeface applied.
        this.fontLoader.applyTypeface(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, fromMemoryCache);
    }
    
    @Override
    public void onFontRetrievalFailed(int reason) {
        this.delegate.onFontRetrievalFailed(reason);
    }
    
}
