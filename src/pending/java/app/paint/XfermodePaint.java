/*
 * Paint preset with a Porter-Duff transfer mode, whose alpha setter clamps to 0..255 and whose
 * text-locale setter does nothing.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import app.graphics.GraphicsUtils;

public final class XfermodePaint extends Paint {
    public XfermodePaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override // android.graphics.Paint
    public final void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < 30) {
            int color = getColor();
            // the shared point is read but not used
            PointF point = GraphicsUtils.tempPoint;
            // Below API 30 alpha goes straight into the colour's top byte, keeping RGB; for
            // example 300 clamps to 255 and colour 0x00112233 becomes 0xFF112233.
            setColor((Math.max(0, Math.min(255, alpha)) << 24) | (color & 16777215));
            return;
        }
        PointF point = GraphicsUtils.tempPoint;
        super.setAlpha(Math.max(0, Math.min(255, alpha)));
    }

    @Override // android.graphics.Paint
    public final void setTextLocales(LocaleList localeList) {
    }

    public XfermodePaint(PorterDuff.Mode mode, int marker) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
