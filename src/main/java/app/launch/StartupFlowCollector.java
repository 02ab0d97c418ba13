package app.launch;

import app.binding.ProgressBinding;
import kotlin.coroutines.Continuation;
import com.rennelio.all.ui.app.start.AppLaunchAct;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;

public final class StartupFlowCollector implements FlowCollector {

    /**
     * Membuat instance.
     *
     * @param activity Konteks host {@link AppLaunchAct}.
     * @param kind Mode flow collector.
     */
    public StartupFlowCollector(AppLaunchAct activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object emit(Object emission, Continuation completion) {
        Unit unit = Unit.INSTANCE;
        int defaultValue = kind;
        AppLaunchAct activity = this.activity;

        switch (defaultValue) {
            case 0:
                if ((boolean) emission) {
                    int defaultValue1 = AppLaunchAct.DEFAULT_VALUE;
                    LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted(
                            new AdLoadCoroutine(activity, null)
                    );
                }
                return unit;
            default:
                int progress = ((Number) emission).intValue();
                int defaultValue2 = AppLaunchAct.DEFAULT_VALUE;

                ((ProgressBinding) activity.getBinding()).loadingBar.setProgress(progress);

                return unit;
        }
    }

    public final AppLaunchAct activity;

    public final int kind;

}
