/*
 * Declares the calls a Repository object accepts for defining, querying, copying, moving and
 * removing named entries and their IDL text. Calls that change entries declare UpdateError and
 * lookups declare LookupError. exists, type and sync declare neither.
 */
package com.sybase.jaguar.system;

public interface RepositoryOperations {
	public void define(String kind, String name, Property[] props) throws UpdateError;
	public void defineIDL(String name, String idl) throws UpdateError;
	public boolean exists(String kind, String name);
	public String[] exceptions(String name) throws LookupError;
	/**
	 * Besides its string array result, files fills the ListHolder, so callers pass a holder and
	 * read its value after the call.
	 */
	public String[] files(String kind, String name, String[] status, ListHolder data) throws LookupError;
	public byte[] get(String name, int offset, int size) throws LookupError;
	public String[][] items(String kind, String folder) throws LookupError;
	public String[] interfaces(String name) throws LookupError;
	public Property[] lookup(String name, String kind) throws LookupError;
	public String lookupIDL(String name) throws LookupError;
	public String[] operations(String name) throws LookupError;
	public void put(String name, int offset, byte[] data, boolean compress) throws UpdateError;
	public String[][] parameters(String name) throws LookupError;
	public void saveIDL(boolean tag) throws UpdateError;
	public void remove(String name, String kind) throws UpdateError;
	public void removeIDL(String name) throws UpdateError;
	public void copy(String oldName, String newName, String kind) throws UpdateError;
	public void move(String oldName, String newName, String kind) throws UpdateError;
	public String type(String name);
	/**
	 * sync returns nothing directly; its output comes back through the ListHolder argument.
	 */
	void sync(String kind, String name, String[] arg, ListHolder data);
}
