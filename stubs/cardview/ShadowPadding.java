// Stand-in for the padding math of CardView's package-private RoundRectDrawableWithShadow (androidx.cardview.widget): a = cos 45°, b = the shadow's extra inset in px, a(...) = calculateVerticalPadding.
package cardview;

public final class ShadowPadding {
    public static final double a = Math.cos(Math.toRadians(45));
    public static int b;
    private static final float SHADOW_MULTIPLIER = 1.5f;

    private ShadowPadding() {
    }

    public static float a(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - a) * cornerRadius);
        }
        return maxShadowSize * SHADOW_MULTIPLIER;
    }
}
