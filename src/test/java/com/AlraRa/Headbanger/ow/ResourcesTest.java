/*
 * Checks that every constant in R is backed by a PNG file or a values.xml entry, and that the
 * manifest's version attributes match BuildConfig.
 */
package com.AlraRa.Headbanger.ow;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class ResourcesTest {
    @Test
    public void resourcesMatchRAndManifestMatchesBuildConfig() throws Exception {
        // Relative paths resolve against the working directory, so the test must run from the
        // module root.
        String values = Files.readString(Path.of("src/main/res/values/values.xml"));
        for (Class<?> type : R.class.getClasses()) {
            String kind = type.getSimpleName();
            for (var field : type.getFields()) {
                String name = field.getName();
                // A field passes if either source exists; field a_b in kind string matches
                // name="a.b" in a string or item tag.
                assertTrue(kind + "/" + name, Files.exists(Path.of("src/main/res", kind, name + ".png"))
                        || values.matches("(?s).*<(" + kind + "|item type=\"" + kind + "\") name=\"" + name.replace('_', '.') + "\".*"));
            }
        }
        String manifest = Files.readString(Path.of("src/main/AndroidManifest.xml"));
        // Plain substring checks, so the manifest attributes must use double quotes.
        assertTrue(manifest.contains("versionCode=\"" + BuildConfig.VERSION_CODE + "\""));
        assertTrue(manifest.contains("versionName=\"" + BuildConfig.VERSION_NAME + "\""));
    }
}
