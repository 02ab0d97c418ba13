// Stand-in for CardView's package-private RoundRectDrawable (androidx.cardview.widget): the rounded card background that AppEventHandler's copied CardView branch adjusts; a = shadow size, e = corner radius, f/g = inset for padding/for the corners, c = updateBounds.
package cardview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundRectBackground extends Drawable {
    public float a;
    public float e;
    public boolean f;
    public boolean g;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boundsF = new RectF();
    private final Rect boundsI = new Rect();

    public RoundRectBackground(int color, float radius) {
        paint.setColor(color);
        e = radius;
    }

    public void c(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsI.set(bounds);
        if (f) {
            float vInset = ShadowPadding.a(a, e, g);
            float hInset = g ? (float) (a + (1 - ShadowPadding.a) * e) : a;
            boundsI.inset((int) Math.ceil(hInset), (int) Math.ceil(vInset));
        }
        boundsF.set(boundsI);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        c(bounds);
    }

    /**
     * Draws with the paint alone, so a tint set through setTintList has no effect here, unlike
     * CardView's RoundRectDrawable, which applies its tint filter while drawing.
     */
    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, e, e, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
