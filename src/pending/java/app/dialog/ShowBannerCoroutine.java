/*
 * Fills the ad container inside NetworkCheckFragment's banner layout from a coroutine. It hands
 * the container, the host activity and an EmptyCallback to ScreenRouter.instance. It does nothing
 * when the fragment has no activity, the activity is finishing, or the fragment has no dialog. It
 * has no suspension point.
 */
package app.dialog;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.binding.NetworkCheckBinding;
import app.router.ScreenRouter;
import app.strings.StringDecoder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.CoroutineUtils;
import kotlinx.coroutines.CoroutineScope;

public final class ShowBannerCoroutine extends SuspendLambda implements Function2 {
   public final NetworkCheckFragment dialog;

   public ShowBannerCoroutine(NetworkCheckFragment fragment, Continuation completion) {
      super(2, completion);
      this.dialog = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ShowBannerCoroutine(this.dialog, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ShowBannerCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      NetworkCheckFragment dialog = this.dialog;
      FragmentActivity activity = dialog.getActivity();
      // The getActivity() null check comes first, so requireActivity() cannot throw. The
      // getDialog() check skips filling a container when the fragment holds no dialog.
      if(activity != null && !dialog.requireActivity().isFinishing() && dialog.getDialog() != null) {
         ScreenRouter router = ScreenRouter.instance;
         int flag = NetworkCheckFragment.DEFAULT_FLAG;
         FrameLayout container = ((NetworkCheckBinding)dialog.binding()).bannerLayout.adContainer;
         FragmentActivity hostActivity = dialog.requireActivity();
         EmptyCallback callback = new EmptyCallback();
         // Passes the container, a decoded name, a callback that overrides nothing, a layout
         // resource id and the host activity.
         ScreenRouter.launch$default(router, container, StringDecoder.decode("tsbYwsG5yg=="), callback, 2131492902, hostActivity, null, 32);
      }

      return Unit.INSTANCE;
   }
}
