/*
 * Holds a native ad card's six asset slots as plain fields, giving NativeAdCardBinder's properties
 * their storage. NativeAdViewBinder handles construction from the context, layout id and ad
 * config. Each setter stores the view exactly as given, null included, and each getter returns
 * what was last set.
 */
package ads.nativead;

import adconfig.AdConfig;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/** A native ad bound into the card layout {@code layoutId}. */
public final class NativeAdCard extends NativeAdViewBinder implements NativeAdCardBinder {
    /**
     * The constructor shown fills none of these, so each slot reads null until something assigns
     * it.
     */
    private ViewGroup iconContainer;
    private TextView titleView;
    private TextView descView;
    private TextView ctaView;
    private ViewGroup logoContainer;
    private ViewGroup mediaContainer;

    public NativeAdCard(Context context, int layoutId, AdConfig config) {
        super(context, layoutId, config);
    }

    @Override public ViewGroup getIconContainer() { return iconContainer; }
    @Override public void setIconContainer(ViewGroup view) { iconContainer = view; }
    @Override public TextView getTitleView() { return titleView; }
    @Override public void setTitleView(TextView view) { titleView = view; }
    @Override public TextView getDescView() { return descView; }
    @Override public void setDescView(TextView view) { descView = view; }
    @Override public TextView getCtaView() { return ctaView; }
    @Override public void setCtaView(TextView view) { ctaView = view; }
    @Override public ViewGroup getLogoContainer() { return logoContainer; }
    @Override public void setLogoContainer(ViewGroup view) { logoContainer = view; }
    @Override public ViewGroup getMediaContainer() { return mediaContainer; }
    @Override public void setMediaContainer(ViewGroup view) { mediaContainer = view; }
}
