/*
 * Reacts to a tab selection in one of two ways, chosen by kind. Kind 0 treats the target as a
 * TabbedPageFragment and recolors its tab strip. The selected tab's text and the indicator take a
 * color that depends on the position, and unselected text takes a fixed color. Any other kind
 * treats the target as a ViewPager and moves it to the selected tab. Unselect and reselect events
 * are ignored.
 */
package app.docs.fragment;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.viewpager.widget.ViewPager;
import app.binding.TabbedPageBinding;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import androidx.core.content.ContextCompat;
import java.util.Map;
import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;

/** Tab listener: kind 0 recolors the tab strip for the selected tab, otherwise it pages the ViewPager to the tab. */
public final class TabColorCallback implements OnTabSelectedListener {
    public final Object target;
    public final int kind;

    public TabColorCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTabSelected(Tab tab) {
        switch (this.kind) {
            case 0: {
                // Keys are 1-based tab numbers mapped to color resource ids. The map is rebuilt on
                // every selection. The tab argument is not read here; the position comes from the
                // layout.
                Pair[] pairArray = new Pair[]{new Pair(1, 2131100704), new Pair(2, 2131100707), new Pair(3, 2131100702), new Pair(4, 2131100705), new Pair(5, 2131100706), new Pair(6, 2131100703)};
                Map map = MapsKt.mapOf(pairArray);
                TabbedPageFragment tabbedPageFragment = (TabbedPageFragment) this.target;
                Context context = TabbedPageFragment.bindingOf(tabbedPageFragment).tabLayout.getContext();
                int tabPosition = ((TabbedPageBinding) tabbedPageFragment.getBinding()).tabLayout.getSelectedTabPosition();
                Integer value = (Integer) map.get(tabPosition + 1);
                // Example: when the third tab is selected, position 2 looks up key 3 and gets the
                // third pair's color. Position 6 or higher has no key and falls back to the
                // default resource.
                int selectedTabColor = ContextCompat.getColor(context, value != null ? value.intValue() : 2131099838);
                int[] colors = new int[]{selectedTabColor, ContextCompat.getColor(((TabbedPageBinding) tabbedPageFragment.getBinding()).tabLayout.getContext(), 2131099827)};
                int[] stateSelected = new int[]{android.R.attr.state_selected};
                int[] stateUnselected = new int[]{-android.R.attr.state_selected};
                // The selected state goes first because ColorStateList uses the first state set
                // that matches. The negated entry matches every unselected tab.
                int[][] states = new int[][]{stateSelected, stateUnselected};
                ColorStateList stateList = new ColorStateList(states, colors);
                ((TabbedPageBinding) tabbedPageFragment.getBinding()).tabLayout.setTabTextColors(stateList);
                ((TabbedPageBinding) tabbedPageFragment.getBinding()).tabLayout.setSelectedTabIndicatorColor(selectedTabColor);
                return;
            }
            default: {
                ((ViewPager) this.target).setCurrentItem(tab.getPosition());
                return;
            }
        }
    }

    @Override
    public final void onTabUnselected(Tab tab) {
    }

    @Override
    public final void onTabReselected(Tab tab) {
    }
}
