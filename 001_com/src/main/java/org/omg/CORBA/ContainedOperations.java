package org.omg.CORBA;

/**
 * This interface contains the operations that are applicable to an
 * <tt>org.omg.CORBA.Contained</tt> object, which are inherited from the
 * interface definitions listed in its interface specification.  If a class
 * wishes to implement an <tt>Contained</tt> object, it must implement all
 * of the operations defined in this interface.
 *
 * <pre>
 *   interface Contained : IRObject {
 *     // read interface
 *     attribute string id;
 *     attribute string name;
 *     attribute string version;
 *
 *     readonly attribute Container defined_in;
 *     readonly attribute ScopedName absolute_name;
 *     readonly attribute Repository containing_repository;
 *
 *     struct Description {
 *       DefinitionKind kind;
 *       any value;
 *     };
 *
 *     Description describe();
 *
 *     // write interface
 *     void move(in Container new_container,
 *     in Identifier new_name,
 *     in VersionSpec version);
 *   };
 * </pre>
 */
public interface ContainedOperations extends IRObjectOperations {
	/**
	 * The first two operations come from IRObject. The rest map the Contained IDL above.
	 */
	public DefinitionKind def_kind();
	public void destroy();
	public java.lang.String id();
	public void id(java.lang.String id);
	public java.lang.String name();
	public void name(java.lang.String name);
	public java.lang.String version();
	public void version(java.lang.String version);
	public org.omg.CORBA.Container defined_in();
	/**
	 * The IDL ScopedName maps to a Java String here.
	 */
	public java.lang.String absolute_name();
	public org.omg.CORBA.Repository containing_repository();
	/**
	 * Returns the nested Description struct: the definition kind plus an Any holding the details.
	 */
	public org.omg.CORBA.ContainedPackage.Description describe();
	/**
	 * Takes the new container, name and version together, as the IDL move operation does.
	 */
	public void move(org.omg.CORBA.Container new_container, java.lang.String new_name, java.lang.String new_version);
}
