/*
 * Checks readConf by writing lines to temporary files and reading them back. Keys, values and list
 * items come out trimmed and lowercased, and in-line # comments are dropped. List items are
 * rejoined with commas and empty items are skipped. A later duplicate key replaces an earlier one,
 * and a missing file gives an empty config.
 */
package com.pelravan.modelautodelivery.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class readConfTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each argument becomes one line of a fresh temporary file, which the TemporaryFolder rule
     * deletes after the test.
     */
    private readConf load(String... lines) throws IOException {
        File f = tmp.newFile();
        Files.write(f.toPath(), Arrays.asList(lines));
        return new readConf(f.getPath());
    }

    @Test
    public void loadsFileAndGetsKey() throws IOException {
        readConf conf = load("# models", "Regions = EU , US,APAC  # in-line comment");
        assertEquals("eu,us,apac", conf.get("REGIONS", "d"));
        assertEquals("d", conf.get("absent", "d"));
    }

    @Test
    public void containsListedItemInAnyCase() throws IOException {
        readConf conf = load("regions = eu, us");
        assertTrue(conf.contains("Regions", "US"));
        assertFalse(conf.contains("regions", "apac"));
        assertFalse(conf.contains("absent", "eu"));
    }

    @Test
    public void printsOneLinePerKey() throws IOException {
        readConf conf = load("a = 1, 2", "b = x");
        // Compared as sets, because the test does not rely on the order of keys in print().
        assertEquals(new HashSet<String>(Arrays.asList("a=1,2", "b=x")),
                new HashSet<String>(Arrays.asList(conf.print().split("\n"))));
    }

    @Test
    public void worksWithoutFile() {
        // Both the no-argument constructor and a nonexistent path must give an empty config rather
        // than throw.
        readConf[] confs = {new readConf(), new readConf(new File(tmp.getRoot(), "missing").getPath())};
        for (readConf conf : confs) {
            assertEquals("d", conf.get("a", "d"));
            assertFalse(conf.contains("a", "b"));
            assertEquals("", conf.print());
        }
    }

    @Test
    public void parsingRules() throws IOException {
        readConf conf = load("k = old", "k = new", "e = b = c", "no equals sign",
                "x = x,,y", "list = x, ,y", "blank = ,  ,");
        assertEquals("new", conf.get("k", "d"));
        // Only the text between the first and second '=' is kept, so "e = b = c" gives "b".
        assertEquals("b", conf.get("e", "d"));
        // "no equals sign" and "blank" add no key, and "k" is counted once.
        assertEquals(4, conf.print().split("\n").length); // k, e, x, list
        assertEquals("x,y", conf.get("x", "d"));
        assertEquals("x,y", conf.get("list", "d"));
        assertFalse(conf.contains("list", ""));
        assertEquals("d", conf.get("blank", "d"));
    }
}
