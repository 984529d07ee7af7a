/*
 * Gathers into one table the classes that named classes depend on, read through a jar reader. Open
 * and analysis errors are printed and appended to the caller's warnings vector instead of thrown.
 * If the jar fails to open, reader stays null and every later call does nothing.
 */
package com.sybase.CORBA.idl;

import com.sybase.jaguar.deploy.dependency.JClassFileReader;
import com.sybase.jaguar.deploy.dependency.javaclass.JClassFileAnalyser;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/* Collects the classes a given class depends on, read from a jar.
 */
class DependentClass
{
    JClassFileReader reader;
    Hashtable filelist = new Hashtable();
    Vector warnings;

    public DependentClass (String jarName, Vector warns)
    {
	try
	{
	    reader = new JClassFileReader(jarName);
	    reader.setCopyFromJar (true);
	} 
	catch (IOException ioe)
	{
	    System.out.println(ioe.toString());
	    warns.addElement(ioe.toString ());
	}
	// Stored even when the open failed, because later analysis errors are appended to the same
	// vector.
	warnings = warns;
    }

    public void setJagDir (String dir)
    {
	if (reader != null)
	    reader.setJagDir (dir);
    }


    public void addDependentClasses (String className)
    {
	// Null or empty class names are skipped. Results accumulate in filelist across calls.
	if ((className == null) || (className.length() == 0) || (reader == null)){
	    return;
	}
	JClassFileAnalyser jc = null;
	try
	{
	    jc = new JClassFileAnalyser (className, reader);
	    jc.getDependentClasses (filelist);
	} 
	catch (IOException ioe)
	{
	    System.out.println(ioe);
	    warnings.addElement(ioe.toString ());
	}
	catch (ClassFormatError cfe)
	{
	    System.out.println(cfe);
	    warnings.addElement(cfe.toString ());
	}
	catch (ClassNotFoundException cnfe)
	{
	    System.out.println(cnfe);
	    warnings.addElement(cnfe.toString ());
	}
    }

    public void addDependentClasses (String className, boolean copyClassFromJar)
    {
	if (reader == null)
	    return;
	// The reader's copy flag is overridden only for this call and then restored.
	boolean oldCopyFromJar = reader.getCopyFromJar ();
	reader.setCopyFromJar (copyClassFromJar);
	addDependentClasses (className);
	reader.setCopyFromJar (oldCopyFromJar);
    }

    public Enumeration getDependentClasses ()
    {
	// Closes the reader's zip files, so call this after all classes have been added; the collected
	// table is still returned.
	if (reader != null)
	    reader.closeZips();
	return filelist.elements();
    }

}
