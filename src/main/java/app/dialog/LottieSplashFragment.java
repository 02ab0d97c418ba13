package app.dialog;

import androidx.viewbinding.ViewBindings;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.nativead.StartupTask;

import androidx.viewbinding.ViewBinding;

import app.binding.HostBinding;

import app.support.Analytics;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;


import kotlin.jvm.functions.Function0;

import runnables.DispatchRunnable;

import app.strings.StringDecoder;

import app.base.BaseDialog;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LottieSplashFragment extends BaseDialog<HostBinding> {
    public final AtomicBoolean shownFlag = new AtomicBoolean(false);

    public static final int ANIMATION_STATE_IDLE;

    public Function0 onShow = StartupTask.INIT_STAGE_EIGHT;

    static {
        ANIMATION_STATE_IDLE = 0;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View inflated = inflater.inflate(2131493250, container, false);
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(inflated, 2131297154);

        if (animationView != null) {
            return new HostBinding(0, animationView, (ConstraintLayout) inflated);
        } else {
            String resourceName = inflated.getResources().getResourceName(2131297154);
            throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
        }
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void setupListeners() {

    }

    public final void showOnce()
    {
        if (!shownFlag.getAndSet(true)) {
            onShow.invoke();
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 15), 500L);
        }
    }

    public final void showMessage(FragmentManager fragmentManager, String message) {
        Analytics.trackEvent(message, null, null, 14);
        dismissFragment(fragmentManager);
    }
}
