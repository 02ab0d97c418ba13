/*
 * Inflates the loading layout through its binding and checks that the fields point at real views,
 * that the root matches getRoot, and that the message shows the layout's text.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LottieLoadingBindingTest {

    @Test
    public void layoutGivenByNumberInflatesWithTheViewsTheBindingLooksUp() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        LottieLoadingBinding binding = LottieLoadingBinding.inflate(inflater);

        assertNotNull(binding.progressBar);
        assertNotNull(binding.animation);
        assertEquals(binding.root, binding.getRoot());
        // The text comes from the inflated layout itself, since nothing in the test sets it.
        assertEquals("Loading…", binding.messageText.getText().toString());
    }
}
