/*
 * Tests the sort chooser dialog, whose onSelect hands the chosen OptionItem to
 * AppComponent.applySort. Choosing a row and confirming with button1 applies the order to the
 * component's list and dismisses the dialog. Cancelling with button leaves the sort mode at
 * DEFAULT and also dismisses it. The list shows one row per OptionItem, in enum order.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.documents.AppComponent;
import app.mime.DocumentItem;
import java.util.Arrays;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActionDialogTest {

    /**
     * AppCompat widgets inflate only under an AppCompat theme, so it is set before super.onCreate.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void theChosenOrderReordersTheList() {
        AppComponent component = new AppComponent();
        // Big is listed before small here. With SIZE_ASC, the expected order puts small (10 in the
        // fifth argument) before big (900), the reverse of this input.
        DocumentItem big = new DocumentItem(1, "zeta.pdf", "/x/zeta.pdf", 100, 900, "", false);
        DocumentItem small = new DocumentItem(2, "alpha.pdf", "/x/alpha.pdf", 200, 10, "", false);
        component.updateItems(0, Arrays.asList(big, small));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ActionDialog dialog = new ActionDialog();
        // A Kotlin function type called from Java must return Unit, hence Unit.INSTANCE.
        dialog.onSelect = choice -> { component.applySort(choice); return Unit.INSTANCE; };
        dialog.show(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.getBinding().recycler;
        // Measuring and laying out the list makes RecyclerView bind its rows, so the view holders
        // below exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 2000);
        assertEquals(OptionItem.values().length, list.getAdapter().getItemCount());
        // The adapter position equals the enum ordinal, so SIZE_ASC's row is found by its ordinal.
        list.findViewHolderForAdapterPosition(OptionItem.SIZE_ASC.ordinal()).itemView.performClick();
        // The choice reaches onSelect on confirm, after which the dialog is dismissed.
        dialog.getBinding().button1.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(OptionItem.SIZE_ASC, component.getSortMode());
        assertEquals(Arrays.asList(small, big), component.observeFiles(0).getValue());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void cancelKeepsTheOrder() {
        AppComponent component = new AppComponent();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ActionDialog dialog = new ActionDialog();
        dialog.onSelect = choice -> { component.applySort(choice); return Unit.INSTANCE; };
        dialog.show(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        // Cancel dismisses the dialog without applying any order, so the mode stays DEFAULT.
        dialog.getBinding().button.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(OptionItem.DEFAULT, component.getSortMode());
        assertFalse(dialog.isAdded());
    }
}
