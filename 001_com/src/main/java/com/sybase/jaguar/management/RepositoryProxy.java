/*
 * Wraps a Repository and forwards every call with the same arguments, returning its result and
 * letting LookupError or UpdateError pass through. When TRACE is true, each method first prints a
 * numbered line naming the repository method, giving one ordered log of repository calls across
 * all proxies.
 */
package com.sybase.jaguar.management;

import com.sybase.jaguar.system.ListHolder;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.system.UpdateError;

import java.io.PrintStream;

/**
 * RepositoryProxy is a proxy for the Repository object used by
 * the Jaguar Console.
 */
public class RepositoryProxy {
	/**
	 * A static final false, so every trace branch is skipped unless this value is changed and the
	 * class rebuilt.
	 */
	static final public boolean TRACE = false;

    /**
     * Trace lines go to standard output.
     */
    private PrintStream trace = System.out;
    private Repository rep;
	/**
	 * Static, so numbering is shared by every proxy in the process and never reset.
	 */
	private static int callNum = 0;
	public RepositoryProxy(Repository rep) {
		this.rep = rep;
	}

	/**
	 * Returns the wrapped object; calls made on it directly are not traced.
	 */
	public Repository getRepository() {
		return rep;
	}

	public void copy(String type, String from, String to)
		throws UpdateError {
		if (TRACE) printMethodName("copy");
		rep.copy(type, from, to);
	}

	public void define(String type,String name,Property[] properties)
		throws UpdateError {
		if (TRACE) printMethodName("define");
		rep.define(type, name, properties);
	}

	public void defineIDL(String type, String name) throws UpdateError {
		if (TRACE) printMethodName("defineIDL");
		rep.defineIDL(type, name);
	}
	
	public String[] exceptions(String type) throws LookupError {
		if (TRACE) printMethodName("exceptions");
		return rep.exceptions(type);
	}
	
	public boolean exists(String type,String name) {
		if (TRACE) printMethodName("exists");
		return rep.exists(type, name);
	}
	
	/**
	 * The lastRequest holder is handed to the repository unchanged for it to fill.
	 */
	public String[] files(String baseType,String name, String[] fileTypes, ListHolder lastRequest) throws LookupError {
		if (TRACE) printMethodName("files");
		return (rep.files(baseType, name, fileTypes, lastRequest));
	}

	/**
	 * Size and offset pass through unchanged; no bounds are checked here.
	 */
	public byte[] get(String filetype,int size,int offset) throws LookupError {
		if (TRACE) printMethodName("get");
		return rep.get(filetype, size, offset);
	}
	
	public String[] interfaces(String category) throws LookupError {
		if (TRACE) printMethodName("interfaces");
		return rep.interfaces(category);
	}
	
	public String[][] items(String type,String filter) throws LookupError {
		if (TRACE) printMethodName("items");
		return (rep.items(type, filter));
	}

	public Property[] lookup(String type,String name) throws LookupError {
		if (TRACE) printMethodName("lookup");
		return rep.lookup(type, name);
	}
	
	public String lookupIDL(String type) throws LookupError {
		if (TRACE) printMethodName("lookupIDL");
		return rep.lookupIDL(type);
	}

	public void move(String type,String from,String to)
			throws UpdateError {
		if (TRACE) printMethodName("move");
		rep.move(type, from, to);
	}
	
	public String[] operations(String category) throws LookupError {
		if (TRACE) printMethodName("operations");
		return rep.operations(category);
	}
	
	public String[][] parameters(String category) throws LookupError {
		if (TRACE) printMethodName("parameters");
		return rep.parameters(category);
	}

	public void remove(String type,String name) throws UpdateError {
		if (TRACE) printMethodName("remove");
		rep.remove(type, name);
	}
	
	public void removeIDL(String type) throws UpdateError {
		if (TRACE) printMethodName("removeIDL");
		rep.removeIDL(type);
	}
	
	public void saveIDL(boolean bool) throws UpdateError {
		if (TRACE) printMethodName("saveIDL");
		rep.saveIDL(bool);
	}
	
	/**
	 * The status holder is passed through; unlike most methods, no checked exception is declared.
	 */
	public void sync(String baseType,String name, String[] fileTypes, ListHolder status) {
		if (TRACE) printMethodName("sync");
		rep.sync(baseType,name, fileTypes, status);
	}

	/**
	 * Prints a line such as "000003 Repository.lookup".
	 */
	private void printMethodName(String shortName) {
		trace.println(callNumber() + " Repository." + shortName);
	}

	/**
	 * Increments before formatting, so the first call is numbered 000001; numbers are zero-padded
	 * to six digits, e.g. 42 becomes "000042", and 100000 or more gets no padding.
	 */
	private String callNumber() {
		++callNum;
		String prefix = "";
		if (callNum < 10)
			prefix = "00000";
		else if (callNum < 100)
			prefix = "0000";
		else if (callNum < 1000)
			prefix = "000";
		else if (callNum < 10000)
			prefix = "00";
		else if (callNum < 100000)
			prefix = "0";
		return prefix + new Integer(callNum).toString();
	}

}
