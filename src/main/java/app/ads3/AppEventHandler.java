/*
 * Collects four unrelated helpers behind one class. The first finds the text direction from a
 * string's first strong character. The second filters file change events and starts an
 * asynchronous cache warmup for each new, supported, non-directory file. The third keeps a
 * CardView's rounded background and padding in step with a corner radius. The fourth is an
 * identity Glide transcoder. None of them keep state between calls.
 */
package app.ads3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.cardview.widget.CardView;

import cardview.RoundRectBackground;
import cardview.ShadowPadding;
import app.events.ChangeListener;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import app.mime.MimeTypes;
import app.mime.PaintPool;
import app.strings.StringDecoder;
import app.support.Analytics;
import app.util.CoroutineUtils;
import app.text.CacheWarmupTask;
import app.text.TaskScope;

import java.io.File;

import kotlin.text.StringsKt;

public final class AppEventHandler implements ChangeListener, ResourceTranscoder {

    /**
     * The class has no instance fields, so these five shared instances behave identically and
     * differ only in identity.
     */
    public static final AppEventHandler defaultInstance = new AppEventHandler();
    public static final AppEventHandler viewerInstance = new AppEventHandler();
    public static final AppEventHandler fileInstance = new AppEventHandler();
    public static final AppEventHandler cardInstance = new AppEventHandler();
    public static final AppEventHandler bannerInstance = new AppEventHandler();
    public static boolean debugMode;

    public AppEventHandler() {
    }

    /**
     * Stops at the first strong directional character among the first length chars. It returns 1
     * for left-to-right, including LRE and LRO. It returns 0 for right-to-left or Arabic,
     * including RLE and RLO. It returns 2 while only weak or neutral characters have been seen.
     * Example: "12 ab" stays at 2 through '1', '2' and ' ', then gives 1 at 'a', which ends the
     * loop. A length of 0 returns 2, and length must not exceed str.length() or charAt throws.
     */
    public int a(CharSequence str, int length) {
        int end = 0 + length;
        int result = 2;
        for (int i = 0; i < end && result == 2; ++i) {
            int dir = Character.getDirectionality(str.charAt(i));
            if (dir == 0 || dir == 14 || dir == 15) {
                result = 1;
            } else if (dir == 1 || dir == 2) {
                result = 0;
            } else if (dir == 16 || dir == 17) {
                result = 0;
            } else {
                result = 2;
            }
        }
        return result;
    }

    @Override
    public void onFileChanged(int event, String filePath, String filesDir) {
        if (filePath == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        // Paths containing either decoded marker substring are dropped before the file system is
        // touched.
        if (StringsKt.contains(filePath, StringDecoder.decode(""), false) || StringsKt.contains(filePath, StringDecoder.decode(""), false)) {
            return;
        }
        StringBuilder filePathSB = new StringBuilder();
        // The joined path is used for the directory check and is handed to the warmup task, while
        // the MIME lookup below uses only the relative filePath.
        filePathSB.append(filesDir + File.separator + filePath);
        if (new File(filePathSB.toString()).isDirectory()) {
            return;
        }
        if (!MimeTypes.isSupported(MimeTypes.typeOf(filePath))) {
            return;
        }
        // Only the two watched event codes are handled.
        int eventCode = event & 4095;
        // Masking keeps the low 12 bits, so extra high flag bits cannot hide a match: 0x40000100 &
        // 4095 is 256 and passes.
        if (eventCode != 128 && eventCode != 256) {
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        TaskScope taskScope = TaskScope.shared;
        Context appContext = Analytics.getAppContext();
        // The warmup is launched on the shared task scope with the joined path and the application
        // context, so this callback returns without waiting for it.
        CoroutineUtils.launch(taskScope.scope, null, new CacheWarmupTask(filePathSB.toString(), appContext, null), 3);
    }

    /**
     * paintPool.background must be a RoundRectBackground and paintPool.cardView a CardView, or the
     * casts throw ClassCastException. The background is updated first, so the padding below reads
     * the radius just stored.
     */
    public void applyCornerRadius(PaintPool paintPool, float cornerRadius) {
        RoundRectBackground backgroundDrawable = (RoundRectBackground) (Drawable) paintPool.background;
        boolean useCompatPadding = ((CardView) paintPool.cardView).getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView) paintPool.cardView).getPreventCornerOverlap();
        // The redraw is skipped when the radius and both CardView flags already equal the values
        // stored in e, f and g, so repeated calls with the same inputs do no work.
        boolean updateNeeded = cornerRadius != backgroundDrawable.e || backgroundDrawable.f != useCompatPadding || backgroundDrawable.g != preventCornerOverlap;
        if (updateNeeded) {
            backgroundDrawable.e = cornerRadius;
            backgroundDrawable.f = useCompatPadding;
            backgroundDrawable.g = preventCornerOverlap;
            backgroundDrawable.c(null);
            backgroundDrawable.invalidateSelf();
        }
        // Without compat padding, the card gets zero padding on every side, whatever the radius.
        if (!((CardView) paintPool.cardView).getUseCompatPadding()) {
            paintPool.setPadding(0, 0, 0, 0);
        } else {
            RoundRectBackground roundRectDrawable = (RoundRectBackground) (Drawable) paintPool.background;
            float radius = roundRectDrawable.e;
            float maxShadowSize = roundRectDrawable.a;
            float calculateHorizontalPadding;
            // With corner-overlap prevention, the horizontal padding adds a share of maxShadowSize
            // to the radius; without it, the padding is the radius alone.
            if (((CardView) paintPool.cardView).getPreventCornerOverlap()) {
                calculateHorizontalPadding = (float) ((1.0d - ShadowPadding.a) * maxShadowSize + radius);
            } else {
                int margin = ShadowPadding.b;
                calculateHorizontalPadding = radius;
            }
            // Padding is rounded up so it never falls short of the computed value: a radius of 7.2
            // without overlap prevention gives 8 px on the left and right.
            int horizontalPadding = (int) Math.ceil(calculateHorizontalPadding);
            int verticalPadding = (int) Math.ceil(ShadowPadding.a(radius, maxShadowSize, ((CardView) paintPool.cardView).getPreventCornerOverlap()));
            paintPool.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        return resource;
    }
}
