package app.launch;

import android.animation.Animator;

import androidx.lifecycle.ViewModel;

import app.support.Analytics;
import app.strings.StringDecoder;
import app.analytics.Placement;
import app.popup.PopupProgressCoroutine;
import app.popup.PopupProgressHost;
import kotlin.Pair;
import androidx.lifecycle.ViewModelKt;
import app.util.CoroutineUtils;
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
                CoroutineUtils.launch(
                        ViewModelKt.getViewModelScope(host),
                        null, new PopupProgressCoroutine(host, null),
                        3
                );
                break;
            case 2:
                SolriMexViewModel viewModel = (SolriMexViewModel) target;
                CoroutineUtils.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        null, new ResetFlagRoutine(viewModel, null),
                        3
                );
                break;
            default:
                DialogProgressHost host2 = (DialogProgressHost) target;
                CoroutineUtils.launch(
                        ViewModelKt.getViewModelScope(host2),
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
                        kotlin.collections.MapsKt.mutableMapOf(pairs),
                        8
                );
                LaunchViewModel viewModel2 = (LaunchViewModel) target;
                CoroutineUtils.launch(
                        ViewModelKt.getViewModelScope(viewModel2),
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
