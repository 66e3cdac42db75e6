/*
 * Checks every layout listed in layout_views.tsv beside this class. Each must inflate under the
 * app theme, and each listed view id must be found in it with the listed class or a subtype. The
 * table is first read into a map from layout name to its rows, in file order. Failures are
 * gathered into one list, so a single run reports every broken layout instead of stopping at the
 * first.
 */
package com.symetix.projectmanagement;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every layout that built code names inflates, and holds each view id the code binds in it, of
 * the class the code casts it to (the table layout_views.tsv beside this class).
 */
public class LayoutsTest extends AppTest {

    @Test
    public void everyNamedLayoutInflatesWithItsBoundViews() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The AppTheme wrapper lets theme attributes used in the layouts resolve as they do in the
        // app.
        Context context = new ContextThemeWrapper(app, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        Map<String, List<String[]>> table = new LinkedHashMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                LayoutsTest.class.getResourceAsStream("layout_views.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                // Lines starting with # are comments. Every other row is tab-separated: layout
                // name, view id, and the simple class name.
                if (line.startsWith("#") || line.isEmpty()) continue;
                String[] row = line.split("\t");
                table.computeIfAbsent(row[0], k -> new ArrayList<>()).add(row);
            }
        }
        List<String> faults = new ArrayList<>();
        for (Map.Entry<String, List<String[]>> layout : table.entrySet()) {
            // getIdentifier returns 0 for an unknown name; inflating id 0 throws, and the catch
            // below records it as a fault.
            int layoutId = app.getResources().getIdentifier(layout.getKey(), "layout", app.getPackageName());
            View root;
            try {
                // Attaching to a FrameLayout parent applies the root's layout params. The returned
                // root is then that parent, which findViewById searches down from.
                root = inflater.inflate(layoutId, new FrameLayout(context), true);
            } catch (RuntimeException e) {
                faults.add(layout.getKey() + ": " + e);
                continue;
            }
            for (String[] row : layout.getValue()) {
                // A - in the id column lists a layout that only has to inflate, with no view to
                // check.
                if (row[1].equals("-")) continue;
                View view = root.findViewById(app.getResources().getIdentifier(row[1], "id", app.getPackageName()));
                if (view == null) faults.add(layout.getKey() + "/" + row[1] + ": missing");
                else if (!isA(view.getClass(), row[2]))
                    faults.add(layout.getKey() + "/" + row[1] + ": " + view.getClass().getName() + ", not " + row[2]);
            }
        }
        assertTrue(table.size() + " layouts; faults:\n" + String.join("\n", faults), faults.isEmpty());
    }

    /**
     * Walks from the view's class up to Object, comparing the simple name with each class and with
     * the interfaces that class declares directly. For example, TextView matches an EditText.
     * Interfaces that are only extended by other interfaces are not visited.
     */
    private static boolean isA(Class<?> type, String simpleName) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            if (c.getSimpleName().equals(simpleName)) return true;
            for (Class<?> i : c.getInterfaces()) if (i.getSimpleName().equals(simpleName)) return true;
        }
        return false;
    }
}
