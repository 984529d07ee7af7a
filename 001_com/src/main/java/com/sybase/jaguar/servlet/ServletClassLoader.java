/*
 * Builds the class loader for one web application context. The constructor lists the temp
 * directory, WEB-INF/lib, WEB-INF/classes and two directories under the JAGUAR environment
 * variable. It adds the readable .jar names from WEB-INF/lib ahead of the caller's custom list,
 * then stores the directories followed by the jars as a path in a context attribute. Class lookups
 * strip a "_jsp_" suffix and pass both names to the parent loader.
 */
package com.sybase.jaguar.servlet;

import com.sybase.jaguar.server.JaguarClassLoader;
import com.sybase.jaguar.util.JSystem;

import java.io.File;

public class ServletClassLoader extends JaguarClassLoader {

	private final static String	SERVLET_CLASSPATH	= "org.apache.tomcat.jsp_classpath";

	public ServletClassLoader(JagServletContext ctx, String customList) {
		String JAGUAR = JSystem.getEnv("JAGUAR");
		File tempDir = (File) ctx.getAttribute("javax.servlet.context.tempdir");
		String contextRoot = ctx.getContextRoot();
		String srv_classpath;

		// Each entry ends in "/" so file names can be appended directly; the first three entries
		// are reused as the servlet directories at the end.
		String srv_classdirs[] = { tempDir.toString() + "/", contextRoot + "/WEB-INF/lib/",
				contextRoot + "/WEB-INF/classes/", JAGUAR + "/java/classes/", JAGUAR + "/html/classes/", };
		setDirs(srv_classdirs);

		String libJars = listJarFilesInLibDir(ctx);

		// Library jars go first, so "a.jar,b.jar" plus a custom "c.jar" becomes
		// "a.jar,b.jar,c.jar"; when no jars are found, the custom list, possibly null, passes
		// through unchanged.
		if (libJars != null) {
			if (customList != null)
				customList = libJars + "," + customList;
			else
				customList = libJars;
		}

		setCustomList(customList);
		srv_classpath = "";
		String[] jarfiles = getJars();
		if (jarfiles != null) {
			for (int n = 0; n < jarfiles.length; n++) {
				srv_classpath += jarfiles[n] + File.pathSeparator;
			}
		}

		// Directories are always written, each followed by the path separator; jar entries are
		// appended only when getJars returned any.
		StringBuffer sb = new StringBuffer();
		for (int n = 0; n < srv_classdirs.length; n++) {
			sb.append(srv_classdirs[n]);
			sb.append(File.pathSeparator);
		}

		if (!srv_classpath.equals("")) {
			sb.append(srv_classpath);
		}

		ctx.setAttribute(SERVLET_CLASSPATH, sb.toString());

		if (ServletEngine._trace) {
			JaguarServer.logError("SERVLET_CLASSPATH=" + (String) ctx.getAttribute(SERVLET_CLASSPATH), true);
		}

		String[] srv_libdirs = new String[3];

		srv_libdirs[0] = srv_classdirs[0];
		srv_libdirs[1] = srv_classdirs[1];
		srv_libdirs[2] = srv_classdirs[2];
		setServletDir(srv_libdirs);
	}

	public Class loadClass(String name) throws ClassNotFoundException {
		if (name == null || name.equals(""))
			throw new ClassNotFoundException("Class name for servlet is not specified");
		return loadClass(name, false);
	}

	public Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
		String orig = name;
		// Names containing "$" are left alone; otherwise "page_jsp_1" is looked up as "page",
		// while a name beginning with "_jsp_" (index 0) is kept whole.
		if (name.indexOf("$") == -1) {
			int n = name.lastIndexOf("_jsp_");
			if (n > 0) {
				name = name.substring(0, n);
			}
		}

		Class c = super.loadClass(orig, name, resolve);
		return c;
	}

	/**
	 * Returns a comma-separated list of bare file names, not paths, of readable regular files
	 * whose names end in ".jar" in any case. Returns null when the directory is unreadable, empty,
	 * cannot be listed, or holds no such jar.
	 */
	private String listJarFilesInLibDir(JagServletContext ctx) {
		String libDir = ctx.getContextRoot() + "/WEB-INF/lib/";
		String lib[] = null;
		String jarbuffer = null;

		File dir = new File(libDir);
		try {
			if (!dir.canRead()) {
				JaguarServer.logError("listJarFilesInLibDir: " + libDir + " not readable.", true);
				return jarbuffer;
			}

			lib = dir.list();
			if (lib == null || lib.length == 0) {
				return null;
			}
		} catch (SecurityException e) {
			JaguarServer.logError("listJarFilesInLibDir: " + e.toString(), true);
			return jarbuffer;
		}

		for (int i = 0; i < lib.length; i++) {
			if (!lib[i].toLowerCase().endsWith(".jar")) {
				continue;
			}
			File f = new File(libDir + lib[i]);
			try {
				if (!f.isFile() || !f.canRead()) {
					JaguarServer.logError("listJarFilesInLibDir: Warning: skipping: " + libDir + lib[i], true);
					continue;
				}
				if (jarbuffer != null)
					jarbuffer += "," + lib[i];
				else
					jarbuffer = lib[i];
			} catch (SecurityException e) {
				JaguarServer.logError("listJarFilesInLibDir: Ignoring exception: " + e.toString(), true);
			}
		}

		if (ServletEngine._trace)
			JaguarServer.logError("listJarFilesInLibDir: " + jarbuffer, true);
		return jarbuffer;
	}

}
