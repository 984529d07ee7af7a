// Stand-in for the J2EE reference implementation's com.sun.enterprise.util.JarClassLoader (absent):
// loads classes from the jar files added to it.
package com.sun.enterprise.util;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;

public class JarClassLoader extends URLClassLoader
{
    public JarClassLoader()
    {
        super(new URL[0], Thread.currentThread().getContextClassLoader());
    }

    public void addURL(URL url)
    {
        super.addURL(url);
    }

    public void addJar(String path) throws IOException
    {
        File jar = new File(path);
        if (!jar.isFile())
            throw new IOException(path + " does not exist");
        addURL(jar.toURI().toURL());
    }
}
