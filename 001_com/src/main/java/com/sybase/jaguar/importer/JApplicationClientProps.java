/*
 * Property names, all under the com.sybase.jaguar.applicationclient prefix, for settings stored on
 * a JApplicationClient. The descriptor reader sets the name, icon, description, env-entry,
 * resource-ref and ejb-ref keys; the last three hold strings produced by Props.convertS.
 */
package com.sybase.jaguar.importer;

public interface JApplicationClientProps
{

	public  static final String NAME 		= "com.sybase.jaguar.applicationclient.name";

	public 	static final String ALT_DD		= "com.sybase.jaguar.applicationclient.alt-dd";

	public	static final String LARGE_ICON		= "com.sybase.jaguar.applicationclient.large-icon";

	public	static final String SMALL_ICON		= "com.sybase.jaguar.applicationclient.small-icon";

	public	static final String DESCRIPTION		= "com.sybase.jaguar.applicationclient.description";

	public	static final String RESOURCE_REF	= "com.sybase.jaguar.applicationclient.resource-ref";

	public	static final String ENV_ENTRY		= "com.sybase.jaguar.applicationclient.env-entry";

	public	static final String EJB_REF		= "com.sybase.jaguar.applicationclient.ejb-ref";

	public	static final String MAIN_CLASS_NAME	= "com.sybase.jaguar.applicationclient.main-class-name";

	public	static final String CONNECTION_CACHE 	= "com.sybase.jaguar.applicationclient.connection-cache";
}
