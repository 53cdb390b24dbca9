package com.sysatra.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.sysatra.android.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Inflates every layout through its view-binding class, so a layout that lacks a view the binding
 * looks up, or declares it under another type, fails here with the binding's own error.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before create(), so themed attributes in the layouts resolve.
        controller.get().setTheme(R.style.Theme_SysaTra);
        AppCompatActivity activity = controller.create().get();
        LayoutInflater inflater = activity.getLayoutInflater();

        // The test classes share the package, so every folder that holds it is listed.
        Set<String> files = new TreeSet<>();
        // getResources returns every classpath folder holding this package, not just the first.
        for (URL folder : Collections.list(getClass().getClassLoader().getResources("com/sysatra/android/databinding"))) {
            // new File(URI) works only for folder URLs; a jar on the path would throw here.
            files.addAll(Arrays.asList(new File(folder.toURI()).list()));
        }
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String file : files) {
            // Inner classes, such as XBinding$1.class, don't end this way and are skipped.
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName("com.sysatra.android.databinding." + file.replace(".class", ""));
            try {
                try {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class);
                    // The receiver is null because the generated inflate methods are static.
                    inflate.invoke(null, inflater);
                } catch (NoSuchMethodException mergeLayout) {
                    // A <merge> layout is inflated into a parent that it then binds.
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    inflate.invoke(null, inflater, new FrameLayout(activity));
                }
                inflated++;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Walks to the root cause. The second check stops at a throwable that names itself
                // as its own cause.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        // All failures are reported in one message; the TreeSet keeps them in name order.
        assertEquals(String.join("\n", failures), 0, failures.size());
        // If no bindings were found, the test would otherwise pass with nothing checked.
        assertTrue("only " + inflated + " binding classes found", inflated > 200);
    }
}
