/*
 * Builds a jar that holds only a manifest entry and adds two distinct files that both ask for the
 * archive name readme.txt. It then checks that two URIs come back and that the jar holds three
 * entries, so the name clash did not drop either file.
 */
package com.sun.enterprise.deployment;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Hashtable;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Adding files to a module's archive. */
public class ArchivistTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void twoFilesAskingTheSameNameAreBothAdded() throws Exception {
        File archive = dir.newFile("module.jar");
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(archive));
        zos.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
        zos.close();
        Hashtable files = new Hashtable();
        files.put(dir.newFile("one.txt"), "readme.txt");
        files.put(dir.newFile("two.txt"), "readme.txt");

        // An empty anonymous subclass is all that is needed to reach addFiles.
        Hashtable uris = new Archivist() {}.addFiles(files, archive);

        assertEquals(2, uris.size());
        JarFile jar = new JarFile(archive);
        assertEquals(3, jar.size());
        jar.close();
    }
}
