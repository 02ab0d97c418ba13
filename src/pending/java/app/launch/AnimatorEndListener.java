package app.launch;

import android.animation.Animator;

import androidx.lifecycle.ViewModel;

import app.support.Analytics;
import app.strings.StringDecoder;
import u5.Placement;
import u7.PopupProgressCoroutine;
import u7.PopupProgressHost;
import kotlin.Pair;
import xc.g_2;
import app.solrimex.SolriMexViewModel;
import app.solrimex.ResetFlagRoutine;
import document.load.DialogProgressHost;
import document.load.DialogLoadCoroutine;

public final class AnimatorEndListener implements Animator.AnimatorListener {

    /**
     * Membuat instance.
     *
     * @param target Target aksi saat animasi selesai.
     */
    public AnimatorEndListener(ViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        ViewModel target = this.target;
        switch (kind) {
            case 1:
                PopupProgressHost host = (PopupProgressHost) target;
                o9.l_2.C(
                        g_2.v0(host),
                        null, new PopupProgressCoroutine(host, null),
                        3
                );
                break;
            case 2:
                SolriMexViewModel viewModel = (SolriMexViewModel) target;
                o9.l_2.C(
                        g_2.v0(viewModel),
                        null, new ResetFlagRoutine(viewModel, null),
                        3
                );
                break;
            default:
                DialogProgressHost host2 = (DialogProgressHost) target;
                o9.l_2.C(
                        g_2.v0(host2),
                        null, new DialogLoadCoroutine(host2, null),
                        3
                );
                break;
            case 0:
                String eventName = StringDecoder.decode("");
                Placement placement = Placement.LAUNCH;
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair(
                        StringDecoder.decode(""),
                        ((LaunchViewModel) target).filter
                );
                pairs[1] = new Pair(
                        StringDecoder.decode(""),
                        ((LaunchViewModel) target).query
                );
                Analytics.trackEvent(
                        eventName,
                        placement,
                        xf.v_2.r0(pairs),
                        8
                );
                LaunchViewModel viewModel2 = (LaunchViewModel) target;
                o9.l_2.C(
                        g_2.v0(viewModel2),
                        null, new ConsentFlowCoroutine(viewModel2, null),
                        3
                );
                break;
        }

    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    public final ViewModel target;

    public final int kind;

}
