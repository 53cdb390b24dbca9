package com.sysatra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The resources under src/main/res against the first commit's R.java, which names every resource the
 * code uses: aapt's R must hold each of those names, and the views that read their attributes by
 * position (getString(0), getColor(2), ...) need each styleable index to be the one R.java gives.
 */
public class ResourceNamesTest {
    /**
     * Each type must be a class in R.java, and the first test fails on a type that is absent.
     */
    private static final String[] TYPES = {"anim", "array", "attr", "color", "dimen", "drawable", "font", "id",
            "mipmap", "raw", "string", "style", "styleable", "xml"};
    private static final Pattern CLASS = Pattern.compile("public static final class (\\w+) \\{");
    /**
     * Group 1 is "[]" for an array field and group 3 holds the decimal digits of the value. Only
     * the styleable values are ever compared.
     */
    private static final Pattern FIELD = Pattern.compile("public static final int(\\[\\])? (\\w+) = ([0-9]+)?");

    /** type -> field name -> value (null for arrays) from the first commit's R.java. */
    private static Map<String, Map<String, Integer>> firstCommitR() throws Exception {
        Map<String, Map<String, Integer>> out = new LinkedHashMap<>();
        Map<String, Integer> current = null;
        // The path is relative to the working directory, so the test expects to run from the
        // module root.
        for (String line : Files.readAllLines(Paths.get("src/main/java/com/sysatra/android/R.java"))) {
            Matcher c = CLASS.matcher(line);
            Matcher f = FIELD.matcher(line);
            if (c.find()) {
                out.put(c.group(1), current = new LinkedHashMap<>());
            } else if (f.find() && current != null) {
                current.put(f.group(2), f.group(1) == null ? Integer.valueOf(f.group(3)) : null);
            }
        }
        return out;
    }

    private static Field field(String type, String name) {
        try {
            // R$type is the nested class. A missing class or field gives null, which is reported
            // as missing.
            return Class.forName("com.sysatra.android.R$" + type).getField(name);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Test
    public void everyNameOfTheFirstCommitsRIsInTheGeneratedR() throws Exception {
        Map<String, Map<String, Integer>> first = firstCommitR();
        List<String> missing = new ArrayList<>();
        for (String type : TYPES) {
            assertTrue("R.java has no class " + type, first.containsKey(type));
            for (String name : first.get(type).keySet()) {
                if (field(type, name) == null) {
                    missing.add(type + "." + name);
                }
            }
        }
        // Comparing against an empty list makes one failure list every missing name.
        assertEquals("names missing from the resources", new ArrayList<String>(), missing);
    }

    @Test
    public void styleableIndexesAreTheFirstCommitsOnes() throws Exception {
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Integer> e : firstCommitR().get("styleable").entrySet()) {
            String name = e.getKey();
            // MenuItem is appcompat's group, which the app widens by android:text; appcompat reads
            // its own entries by name, the app's MenuItem reads android:text by position.
            if (e.getValue() == null || (name.startsWith("MenuItem_") && !name.equals("MenuItem_android_text"))) {
                continue;
            }
            Field f = field("styleable", name);
            // A name the generated R lacks is left to the other test.
            if (f != null && f.getInt(null) != e.getValue()) {
                wrong.add(name + " = " + f.getInt(null) + ", expected " + e.getValue());
            }
        }
        assertEquals(new ArrayList<String>(), wrong);
    }
}
