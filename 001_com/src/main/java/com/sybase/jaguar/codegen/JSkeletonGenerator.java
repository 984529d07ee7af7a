/*
 * Serves as the shared base for skeleton code generators: subclasses implement generate() and use
 * the helpers here to open output files, classify datatype names and edit the create and destroy
 * methods of components. The four boolean flags are plain settings that subclasses read, and
 * nothing in this class acts on them. The file helpers report failure by returning null and
 * leaving the exception text in _OSERROR, so callers must check for null before writing. The
 * component helpers work on one JComponent, or on each component of the inherited _pkg package in
 * turn.
 */
package com.sybase.jaguar.codegen;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.util.JException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.util.Enumeration;

public abstract class JSkeletonGenerator extends JGenerator
{
	protected JSkeletonGenerator(JPackage pkg, JComponent component,
					String outputDir)
	{
		super(pkg, component, outputDir);
	}

	public void setCreateMethod(boolean cm)
	{
		_CreateMethod = cm;
	}

	public boolean getCreateMethod() {
		return _CreateMethod;
	}

	public void setDestroyMethod(boolean dm)
	{
		_DestroyMethod = dm;
	}

	public boolean getDestroyMethod() {
		return _DestroyMethod;
	}

	public void setUnixMakefile(boolean fm)
	{
		_UnixMakefile = fm;
	}

	public boolean getUnixMakefile() {
		return _UnixMakefile;
	}

	public void setVCCMakefile(boolean vm)
	{
		_VCCMakefile = vm;
	}

	public boolean getVCCMakefile() {
		return _VCCMakefile;
	}

	/**
	 * Creates the directory filenamePath if it is absent, then opens filenamePath + fn for writing
	 * from the start, replacing earlier contents as FileOutputStream does. The two strings are
	 * joined with no separator, so filenamePath must end with one: "out/" + "x.c" gives "out/x.c".
	 */
	protected PrintStream CreateFile(String filenamePath, String fn)
	{
		PrintStream ps;
		File ph = null, fh = null;
		FileOutputStream os;

		ps = null;

		try {
			// A null path makes File throw NullPointerException; its text is kept in _OSERROR and
			// null is returned.
			ph = new File(filenamePath);
		} catch (java.lang.NullPointerException exp) {
			_OSERROR = exp.toString();
			return (PrintStream)null;
		}

		if (!ph.exists())
		{
			ph.mkdirs();
		}

		try {
			fh = new File(filenamePath + fn);
		} catch (java.lang.NullPointerException exp) {
			_OSERROR = exp.toString();
			return (PrintStream)null;
		}
		if (fh.exists()) {
		}
		try {
			// Opening can fail with an IOException, such as when the path names a directory, or
			// with a SecurityException; both are recorded in _OSERROR and give null.
			os = new FileOutputStream(fh);
		} catch (java.io.IOException exp) {
			_OSERROR = exp.toString();
			return (PrintStream)null;
		} catch (java.lang.SecurityException exp) {
			_OSERROR = exp.toString();
			return (PrintStream)null;
		}

		ps = new PrintStream(os);
		return ps;
	}

	/**
	 * Opens filenamePath + fn with the write position at its end, so new output follows the
	 * existing text.
	 */
	protected PrintStream AppendFile(String filenamePath, String fn)
	{
		return CreateAppendFile(filenamePath, fn, true);
	}

	/**
	 * Opens the file through a RandomAccessFile in "rw" mode, which creates it if needed. The
	 * write position is set to the end when append is true and to offset 0 otherwise. The
	 * PrintStream is built on the same file descriptor, so writing starts at that position. Errors
	 * are stored in _OSERROR and null is returned.
	 */
	protected PrintStream CreateAppendFile(String filenamePath,
								String fn, boolean append)
	{
		PrintStream ps;
		File ph = null, fh = null;
		RandomAccessFile raf;
		ps = null;

		try {
			ph = new File(filenamePath);
		} catch (java.lang.NullPointerException exp) {
			_OSERROR = exp.toString();
			return ps;
		}

		if (!ph.exists())
		{
			ph.mkdirs();
		}

		try {
			fh = new File(filenamePath + fn);
		} catch (java.lang.NullPointerException exp) {
			_OSERROR = exp.toString();
			return ps;
		}
		try {
			raf = new RandomAccessFile(fh, "rw");

			if (append)
			{
				raf.seek(raf.length());
			}
			else
			{
				raf.seek(0);
			}
		} catch (java.io.IOException exp) {
			_OSERROR = exp.toString();
			return ps;
		}

		try {
			ps = new PrintStream(new FileOutputStream(raf.getFD()));
		} catch (java.io.IOException exp) {
			_OSERROR = exp.toString();
			return ps;
		}
		return ps;
	}

	/**
	 * Reports whether filenamePath names an existing file or directory; a null path gives false
	 * instead of an exception.
	 */
	protected boolean FileExists(String filenamePath)
	{
		File fh;

		fh = null;

		try {
			fh = new File(filenamePath);
		} catch (java.lang.NullPointerException exp) {
			return false;
		}

		if (fh.exists())
		{
			return true;
		}

		return false;
	}

	abstract protected void generate()
		throws JException;

	/**
	 * Matches the five names exactly and case-sensitively; any other name, including "longchar",
	 * gives false.
	 */
	protected boolean isRefDatatype(String datatype) {
		if (datatype.equals("string") || datatype.equals("char") ||
		    datatype.equals("binary") || datatype.equals("varbinary") ||
		    datatype.equals("varchar")) {
			return true;
		} else {
			return false;
		}
	}

	protected boolean isHolderDatatype(String datatype) {
		if (datatype.equals("longchar") || datatype.equals("longbinary")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Maps each name accepted by isHolderDatatype to its holder type name. Any other name returns
	 * the marker "UNKNOWN_DATA_TYPE" rather than throwing.
	 */
	protected String getHolderDatatype(String datatype) {
		if (datatype.equals("longchar")) {
			return new String(J_LONGCHAR_HOLDER);
		} else if (datatype.equals("longbinary")) {
			return new String(J_LONGBINARY_HOLDER);
		} else {
			return new String("UNKNOWN_DATA_TYPE");
		}
	}

	/**
	 * Turns a parameter mode string into a number: "out" gives 3, "in" gives 1 and any other
	 * string gives 2. A null mode throws NullPointerException from equals.
	 */
	protected int GetIntMode(String mode) {
		if (mode.equals("out")) {
			return 3;
		} else if (mode.equals("in")) {
			return 1;
		}
		return 2;
	}

	/**
	 * Removes the create method first and then the create interface, looking each up by name; this
	 * undoes AddCreateMethod(JComponent).
	 */
	protected void RemoveCreateMethod(JComponent component)
		throws JException {

		component.removeMethod(component.getMethod(CREATE));

		component.removeInterface(component.getInterface(JAGCREATEINTERFACE));
	}

	protected void RemoveDestroyMethod(JComponent component)
		throws JException {

		component.removeMethod(component.getMethod(DESTROY));

		component.removeInterface(component.getInterface(JAGDESTROYINTERFACE));
	}

	/**
	 * The create interface is made first because the method is registered under that interface's
	 * full name; the method's return type is then set to void. A DuplicateElementException from
	 * either step is rethrown as JException.
	 */
	protected void AddCreateMethod(JComponent component)
		throws JException {

		try {
			component.createMethod(CREATE,
					component.createInterface(JAGCREATEINTERFACE).getFullName())
					.setReturnType("void");
		} catch (DuplicateElementException exp) {
			throw new JException("Unable to add Create Method/" +
					"Create Interface : " + exp.toString());
		}
	}

	/**
	 * Same steps as AddCreateMethod(JComponent), using the destroy names.
	 */
	protected void AddDestroyMethod(JComponent component)
		throws JException {

		try {
			component.createMethod(DESTROY,
					component.createInterface(JAGDESTROYINTERFACE).getFullName())
					.setReturnType("void");
		} catch (DuplicateElementException exp) {
			throw new JException("Unable to add Destroy Method/" +
					"Destroy Interface : " + exp.toString());
		}
	}

	/**
	 * Applies AddCreateMethod to each component of _pkg in enumeration order. A JException stops
	 * the loop and leaves the earlier components already changed.
	 */
	protected void AddCreateMethod()
		throws JException {

		Enumeration components;
		JComponent component;

		components = _pkg.getComponents();
		while (components.hasMoreElements()) {
			component = (JComponent)components.nextElement();
			AddCreateMethod(component);
		}
	}

	protected void AddDestroyMethod()
		throws JException {

		Enumeration components;
		JComponent component;

		components = _pkg.getComponents();
                while (components.hasMoreElements()) {
			component = (JComponent)components.nextElement();
			AddDestroyMethod(component);
		}
	}

	protected void RemoveCreateMethod()
		throws JException {

		Enumeration components;
		JComponent component;

		components = _pkg.getComponents();
                while (components.hasMoreElements()) {
			component = (JComponent)components.nextElement();
			RemoveCreateMethod(component);
		}
	}

	protected void RemoveDestroyMethod()
		throws JException {

		Enumeration components;
		JComponent component;

		components = _pkg.getComponents();
                while (components.hasMoreElements()) {
			component = (JComponent)components.nextElement();
			RemoveDestroyMethod(component);
		}
	}

	/**
	 * Generation options set through the accessors above; all start false.
	 */
	protected boolean _CreateMethod = false;
	protected boolean _DestroyMethod = false;
	protected boolean _UnixMakefile = false;
	protected boolean _VCCMakefile = false;

	/**
	 * Text of the last file error from CreateFile or CreateAppendFile; a later success does not
	 * clear it.
	 */
	protected String _OSERROR = "";

	static final String INDENT = "    ";
	static final String TAB = "\t";
	static final String SP = " ";
	static final String UNDERSCORE = "_";
	/**
	 * Read from system properties when the class loads, so these follow the platform running the
	 * generator.
	 */
	static String NL = System.getProperty("line.separator");
	static String _FILE_SEPARATOR =
		System.getProperty("file.separator");

	static final String SKELETONDIR = "jcts_skel";
	static final String SKLPREFIX = "__skl_";
	static final String UNIXOBJSUFFIX = ".o";
	static final String MSOBJSUFFIX = ".obj";
	static final String UNIXLIBSUFFIX = ".so";
	static final String HSUFFIX = ".h";
	static final String CSUFFIX = ".c";
	static final String BACKSLASH = "\\";
	static final String MKFILECOMMENT = "#";
	static final String JADE = "Jaguar Manager";
	static final String JADE_VERSION = "Version 1.1";

	static final String JAGCREATEINTERFACE = "JaguarCreateInterface";
	static final String JAGDESTROYINTERFACE = "JaguarDestroyInterface";
	static final String CREATE = "create";
	static final String DESTROY = "destroy";

	static final String NTMAKEFILE = "make.nt";
	static final String UNIXMAKEFILE = "make.unix";
	static final String MSHEAPSIZE = "22000";

	static final String ERRPREFIX = "ERROR - ";

        static final String J_LONGCHAR_HOLDER = "CS_LONGCHAR_HOLDER";
        static final String J_LONGBINARY_HOLDER = "CS_LONGBINARY_HOLDER";
}
