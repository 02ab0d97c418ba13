/*
 * Robolectric tests of the language list from ItemRepository.loadItems and of LanguageAdapter's
 * selection. The list's first entry follows the JVM default locale, so each test sets that
 * default, and tearDown puts back the one saved when the test instance was created.
 */
package holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import items.ItemRepository;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanguageAdapterTest {
    /**
     * Captured at construction, which JUnit does once per test, so tearDown restores the default
     * that each test started with.
     */
    private final Locale original = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(original);
    }

    @Test
    public void theListStartsWithTheCurrentLanguageAndHoldsEachLanguageOnce() {
        Locale.setDefault(Locale.forLanguageTag("de-AT"));

        ArrayList<Locale> items = ItemRepository.loadItems();

        assertEquals(Locale.forLanguageTag("de-AT"), items.get(0));
        HashSet<String> languages = new HashSet<>();
        for (Locale locale : items) {
            // Languages are compared by language code only, so two regions of one language would
            // count as a duplicate.
            assertTrue("twice: " + locale, languages.add(locale.getLanguage()));
        }
        assertTrue(languages.contains("en"));
    }

    @Test
    public void withNothingPickedTheCurrentLanguageIsSelected() {
        Locale.setDefault(Locale.FRENCH);
        LanguageAdapter adapter = new LanguageAdapter(ItemRepository.loadItems());

        assertEquals(Locale.FRENCH, adapter.getSelectedLocale());
    }

    @Test
    public void aTapSelectsThatLanguageAndShowsItsMark() {
        Locale.setDefault(Locale.ENGLISH);
        ArrayList<Locale> items = ItemRepository.loadItems();
        LanguageAdapter adapter = new LanguageAdapter(items);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Two holders are bound to positions 0 and 1 and then rebound after select, so they show
        // the new state. The adapter is not attached to a RecyclerView, so nothing else rebinds
        // them.
        LanguageAdapter.Holder first = adapter.onCreateViewHolder(parent, 0);
        LanguageAdapter.Holder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);

        adapter.select(1);
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);

        assertEquals(items.get(1), adapter.getSelectedLocale());
        assertEquals(View.VISIBLE, second.getCheck().getVisibility());
        assertEquals(View.INVISIBLE, first.getCheck().getVisibility());
        Locale shown = items.get(1);
        // The first character is left out of the comparison, so only the rest of the display name
        // must match.
        assertEquals(shown.getDisplayName(shown).substring(1), ((TextView) second.getName()).getText().toString().substring(1));
    }

    @Test
    public void aPositionOutsideTheListKeepsTheSelection() {
        LanguageAdapter adapter = new LanguageAdapter(ItemRepository.loadItems());

        // Both -1 and the item count fall outside 0 to count minus 1, so index 0 is expected to
        // stay selected.
        adapter.select(-1);
        adapter.select(adapter.getItemCount());

        assertEquals(0, adapter.getSelectedIndex());
    }
}
