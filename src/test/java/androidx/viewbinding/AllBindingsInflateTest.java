/*
 * Looks for ViewBinding classes by searching the compiled class files for the interface's internal
 * name, then loads each match and drops interfaces, abstract classes and classes that only refer
 * to the interface. Each remaining class's static inflate method is called by reflection, and
 * every ViewStub in the resulting tree is inflated, recursively. Failures are collected as text
 * rather than thrown, so a single run reports every broken binding. A lower bound on the number of
 * classes examined keeps an empty scan from passing.
 */
package androidx.viewbinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import veldaren.calculatorvault.photovault.hider.R;

/**
 * Every ViewBinding class of the build inflates its own layout: each id it reads is there with the
 * type it casts to, root included, and each ViewStub in it has a layout that inflates. Classes are
 * found by scanning target/classes.
 */
@RunWith(RobolectricTestRunner.class)
public class AllBindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The app theme is applied so that layouts using theme attributes resolve as they would
        // inside an activity.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : bindingClassNames()) {
            // Passing false loads the class without running its static initialisers; they run only
            // when inflate is invoked, inside the try below.
            Class<?> type = Class.forName(name, false, getClass().getClassLoader());
            // The byte search also matches classes that merely use a binding, so only concrete
            // ViewBinding implementations go on.
            if (type.isInterface() || Modifier.isAbstract(type.getModifiers())
                    || !ViewBinding.class.isAssignableFrom(type)) {
                continue;
            }
            // Each binding gets its own parent, so the views a merge layout adds stay out of the
            // next binding's parent.
            FrameLayout parent = new FrameLayout(inflater.getContext());
            try {
                ViewBinding binding;
                try {
                    // With attachToRoot false, the root gets the parent's layout params but is not
                    // added to the parent.
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class,
                            ViewGroup.class, boolean.class).invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException e) {
                    // a <merge> layout's binding inflates into the parent it is given
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class,
                            ViewGroup.class).invoke(null, inflater, parent);
                }
                inflateStubs(binding.getRoot(), name, failures);
                inflated++;
            } catch (InvocationTargetException e) {
                // The wrapped cause is what inflate itself threw, such as a missing view id or a
                // failed cast.
                failures.add(name + ": " + e.getCause());
            } catch (NoSuchMethodException e) {
                // Reached only when neither the three-argument nor the two-argument inflate
                // exists.
                failures.add(name + ": no static inflate method");
            }
        }
        // Successes and failures both count, so a wrong or empty target/classes directory fails
        // here and cannot pass with zero bindings.
        assertTrue("no binding found", inflated + failures.size() > 100);
        assertTrue(failures.size() + " bindings fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /** Each ViewStub in the tree names a layout that inflates. */
    private static void inflateStubs(View view, String name, List<String> failures) {
        if (view instanceof ViewStub) {
            ViewStub stub = (ViewStub) view;
            String stubName = view.getResources().getResourceEntryName(view.getId());
            try {
                // inflate swaps the stub in its parent for the new view and returns that view,
                // which is then walked so nested stubs are inflated too.
                inflateStubs(stub.inflate(), name, failures);
            } catch (RuntimeException e) {
                failures.add(name + ": ViewStub " + stubName + ": " + e);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walking from the last child down means any change at index i leaves the children
            // still to be visited, at lower indexes, where they were.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                inflateStubs(group.getChildAt(i), name, failures);
            }
        }
    }

    /** Classes whose compiled form names the ViewBinding interface. */
    private static List<String> bindingClassNames() throws IOException {
        // The relative path resolves against the JVM's working directory.
        Path root = Paths.get("target", "classes");
        // Class files store type names slash-separated, and UTF-8 encodes this ASCII name byte for
        // byte.
        byte[] marker = "androidx/viewbinding/ViewBinding".getBytes(StandardCharsets.UTF_8);
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            // The cast lets a for-each loop run over the stream, and try-with-resources closes the
            // directory walk.
            for (Path file : (Iterable<Path>) files::iterator) {
                String path = root.relativize(file).toString();
                // Skips files that are not classes, and the ViewBinding package itself, whose
                // interface would match its own name.
                if (!path.endsWith(".class") || path.startsWith("androidx/viewbinding/")) {
                    continue;
                }
                if (contains(Files.readAllBytes(file), marker)) {
                    // For example, "a/b/FooBinding.class" loses its 6-character suffix and becomes
                    // "a.b.FooBinding".
                    names.add(path.substring(0, path.length() - 6).replace('/', '.'));
                }
            }
        }
        return names;
    }

    /**
     * Naive substring search: every start offset where the pattern still fits is tried, so for
     * data "xxab" and part "ab", offsets 0 and 1 mismatch and offset 2 matches.
     */
    private static boolean contains(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    // The first mismatching byte abandons this offset and moves on to the next
                    // one.
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
