// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.FileContentsDescriptor (absent):
// the files to pack into an archive: paths relative to a folder, with the class loader of that folder.
package com.sun.enterprise.deployment;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.Vector;

public class FileContentsDescriptor
{
    private File root;
    private Vector files;

    /**
     * @param files the Files to pack, relative to root; their paths become the entry names
     */
    public FileContentsDescriptor(File root, Vector files)
    {
        this.root = root;
        this.files = files;
    }

    public Enumeration getFiles()
    {
        return files.elements();
    }

    public File getFullFileFor(File file)
    {
        return new File(root, file.getPath());
    }

    public ClassLoader getClassLoader() throws MalformedURLException
    {
        return new URLClassLoader(new URL[] { root.toURI().toURL() });
    }

    public String toString()
    {
        return files + " in " + root;
    }
}
