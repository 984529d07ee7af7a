/*
 * Loads the plug-in's resource bundles by base name and checks selected values, locale selection
 * and parent chains. It also checks that every literal key the main sources pass to the string and
 * mnemonic readers resolves. lookup tries the ASE, RL and JS bundles in that order and returns the
 * first hit. The last test walks the main source tree from a path relative to the working
 * directory, so it must run from the folder that contains it.
 */
package com.sybase.aseplugin.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;

/** The plug-in's bundles, loaded by the names com.sybase.aseplugin.BundleManager uses. */
public class ResourceBundlesTest
{
    private static final String PKG = "com.sybase.aseplugin.res.";

    private static ResourceBundle bundle(String name, Locale locale)
    {
        // Standard ResourceBundle lookup: it picks the most specific class or properties file for
        // the locale and otherwise falls back toward the base name. Its getString also searches
        // the parent chain.
        return ResourceBundle.getBundle(PKG + name, locale);
    }

    /** BundleManager.getString: the ASE bundle first, then RL, then JS; null when none has it. */
    private static String lookup(String key)
    {
        // Order matters: for a key held by several bundles, the ASE value wins.
        for (String name : new String[] { "ASEResourceBundle", "RLResourceBundle", "JSResourceBundle" })
        {
            try
            {
                // Always English. getString throws MissingResourceException when neither the
                // bundle nor its parents hold the key, and the loop then moves on.
                return bundle(name, Locale.ENGLISH).getString(key);
            }
            catch (MissingResourceException mre)
            {
                // next bundle
            }
        }
        // null only when all three bundles miss the key; the caller treats null and empty alike.
        return null;
    }

    @Test
    public void labelsMnemonicsAndMessagesTheScreensRead()
    {
        ResourceBundle ase = bundle("ASEResourceBundle", Locale.ENGLISH);
        assertEquals("Add Server Group", ase.getString("MSG_ADD_SERVER_GROUP"));
        String label = ase.getString("SERVER_GROUP_WIZ_LABC_COMMENT");
        String mnemonic = ase.getString("SERVER_GROUP_WIZ_MNEM_COMMENT");
        assertEquals(1, mnemonic.length());
        // The label is upper-cased but the mnemonic is not, so the mnemonic must be stored
        // upper-case. For example, "Comment:" becomes "COMMENT:" and contains 'C'.
        assertTrue(label.toUpperCase().indexOf(mnemonic.charAt(0)) >= 0);
        // callers pass two arguments: both must show
        String text = MessageFormat.format(ase.getString("ERR_INSTANCE_NAME_EXISTS"), "inst1", "cluster1");
        assertTrue(text, text.contains("inst1") && text.contains("cluster1"));
    }

    @Test
    public void rlBundlesFallBackToTheServerBundle()
    {
        ResourceBundle fr = bundle("RLResourceBundle", Locale.FRENCH);
        // Exact class, so the French request selects the compiled French subclass.
        assertEquals(RLResourceBundle_fr.class, fr.getClass());
        assertEquals("Ajouter une connexion", fr.getString("MSG_ADD_CONNECTION"));
        // a key only the parent holds
        assertEquals(bundle("ASEResourceBundle", Locale.ENGLISH).getString("DNAME_ASE"), fr.getString("DNAME_ASE"));
        // no Japanese RL bundle: the English one, still with its parent
        ResourceBundle ja = bundle("RLResourceBundle", Locale.JAPANESE);
        // The base class comes back for Japanese, yet the next two lookups still succeed: one from
        // RL itself and one through its parent.
        assertEquals(RLResourceBundle.class, ja.getClass());
        assertEquals("Add Connection", ja.getString("MSG_ADD_CONNECTION"));
        assertEquals("Add Server Group", ja.getString("MSG_ADD_SERVER_GROUP"));
    }

    @Test
    public void jsBundlesFollowTheLocale()
    {
        ResourceBundle en = bundle("JSResourceBundle", Locale.GERMAN);
        // German has no JS bundle of its own, so the base class is returned.
        assertEquals(JSResourceBundle.class, en.getClass());
        assertEquals("Unknown", en.getString("TEMPLATE_SQL_COMMENT_UNKNOWN"));
        ResourceBundle ko = bundle("JSResourceBundle", Locale.KOREAN);
        assertEquals(JSResourceBundle_ko.class, ko.getClass());
        // The Korean value must differ from the English one, showing it is translated.
        assertNotEquals("Unknown", ko.getString("TEMPLATE_SQL_COMMENT_UNKNOWN"));
        // the job-template comments read keys only the server bundle, the JS bundles' parent, holds
        assertEquals("Template Name:", ko.getString("JST_SQL_COMMENT_TMPL_NAME"));
    }

    /** Every literal key the plug-in passes to its string and mnemonic readers resolves. */
    @Test
    public void everyKeyTheCodeReadsResolves() throws IOException
    {
        // Group 1 captures a key passed as the sole argument, in the form of one string literal of
        // letters, digits and underscores, to one of the listed readers. For example,
        // Support.getString("MSG_ALL") yields MSG_ALL. Calls with a variable key, concatenation or
        // a second argument are not matched.
        Pattern call = Pattern.compile(
                "(?:(?:ASEUtils|Support)\\s*\\.\\s*get(?:String|Mnemonic)"
                + "|getBundleString|getBundleMgr\\(\\)\\s*\\.\\s*getString|JSMessageText\\s*\\.\\s*getString)\\(\\s*\"([A-Za-z0-9_]+)\"\\s*\\)");
        List<String> missing = new ArrayList<>();
        int seen = 0;
        // The path is relative to the working directory; try-with-resources closes the walk's
        // stream.
        try (Stream<Path> files = Files.walk(Paths.get("004_aseplugin/src/main/java")))
        {
            // The method reference is cast to Iterable so the filtered stream can drive a for-each
            // loop.
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator)
            {
                Matcher m = call.matcher(new String(Files.readAllBytes(f), "UTF-8"));
                while (m.find())
                {
                    seen++;
                    String value = lookup(m.group(1));
                    if (value == null || value.isEmpty())
                    {
                        // Each miss records the key and the file name, so one failure lists them
                        // all.
                        missing.add(m.group(1) + " in " + f.getFileName());
                    }
                }
            }
        }
        // A floor on matches: if the path or pattern found nothing, the missing list would be
        // empty and the test would wrongly pass.
        assertTrue("found " + seen, seen > 5000);
        assertEquals(new ArrayList<String>(), missing);
    }
}
