package cn.tormebex.brailledisplay;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.ui.fragment.BaseFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every layout of the app (each R.layout field with a file in src/main/res/layout) in
 * the app's theme, so a layout naming a view class or attribute that no longer parses, or a
 * clickable image that shows nothing, fails here;
 * then binds each screen's and tab's layout through its _ViewBinding, so a bound id that is
 * missing or of another view type fails too.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").exists()) {
                continue; // a layout of the support libraries
            }
            View root;
            try {
                root = inflater.inflate(field.getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                throw new AssertionError("layout " + field.getName() + " does not inflate", e);
            }
            assertEveryImageControlShows(field.getName(), root);
            inflated++;
        }
        assertTrue(inflated > 0);
    }

    /** A clickable image with neither an image nor a background takes its place and shows nothing. */
    private static void assertEveryImageControlShows(String layout, View view) {
        // The banner's page image is the one clickable image that the code fills (from a URL).
        if (view instanceof ImageView && view.isClickable() && view.getId() != R.id.image) {
            assertTrue(layout + ": " + view.getContentDescription() + " shows nothing",
                    ((ImageView) view).getDrawable() != null || view.getBackground() != null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertEveryImageControlShows(layout, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void everyScreenLayoutBindsThroughItsViewBinding() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<Path> bindings;
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            bindings = files.filter(f -> f.toString().endsWith("_ViewBinding.java")).collect(Collectors.toList());
        }
        int bound = 0;
        for (Path file : bindings) {
            String name = Paths.get("src/main/java").relativize(file).toString().replace('/', '.').replace(".java", "");
            Class<?> binding = Class.forName(name);
            Class<?> screen = Class.forName(name.substring(0, name.length() - "_ViewBinding".length()));
            Object target;
            int layout;
            if (BaseActivity.class.isAssignableFrom(screen)) {
                target = Robolectric.buildActivity(screen.asSubclass(Activity.class)).get();
                layout = ((BaseActivity) target).getLayoutId();
            } else if (BaseFragment.class.isAssignableFrom(screen)) {
                target = screen.getConstructor().newInstance();
                layout = ((BaseFragment) target).getLayoutId();
            } else {
                continue; // an adapter's or a dialog's view holder
            }
            View view = LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
            try {
                binding.getConstructor(screen, View.class).newInstance(target, view);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(name + " does not bind its layout", e.getCause());
            }
            bound++;
        }
        assertTrue(bound > 50);
    }
}
