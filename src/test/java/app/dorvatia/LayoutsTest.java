/*
 * Inflates every generated binding class listed in the source tree and collects each failure
 * instead of stopping at the first one. The file list comes from a directory path relative to the
 * working directory. Besides an empty failure list, the test demands exactly 178 successful
 * inflations.
 */
package app.dorvatia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout inflates through its binding class, so each binding finds the views it needs.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        File[] bindings = new File("src/main/java/app/dorvatia/databinding").listFiles();
        int inflated = 0;
        for (File file : bindings) {
            String name = file.getName().replace(".java", "");
            // Classes ending in BindingImpl are skipped, so each layout is inflated only through
            // its binding type.
            if (name.endsWith("BindingImpl")) {
                continue;
            }
            Class<?> binding = Class.forName("app.dorvatia.databinding." + name);
            try {
                // Only this binding goes through the two-argument inflate, with a new LinearLayout
                // as its parent. Every other binding uses the one-argument inflate.
                if (name.equals("WeekGraphFormatBinding")) {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
                    inflate.invoke(null, inflater, new LinearLayout(activity));
                } else {
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                }
                inflated++;
            } catch (Exception e) {
                // Method.invoke wraps whatever inflate throws in an InvocationTargetException.
                // Recording the cause shows the real error.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(name + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // The fixed count fails the test if bindings were skipped or never listed, which an empty
        // failure list alone would not catch.
        assertEquals(178, inflated);
    }
}
