/*
 * Property names for settings of a whole application, each under the com.sybase.jaguar.application
 * prefix. They cover its descriptive fields, its security roles, and its client, EJB and web
 * modules.
 */
package com.sybase.jaguar.importer;

public interface JApplicationProps
{

	public  final static String NAME 		=  "com.sybase.jaguar.application.name";

	public 	final static String ALT_DD		= "com.sybase.jaguar.application.alt-dd";

	public	final static String LARGE_ICON		= "com.sybase.jaguar.application.large-icon";

	public	final static String SMALL_ICON		= "com.sybase.jaguar.application.small-icon";

	public	final static String DESCRIPTION		= "com.sybase.jaguar.application.description";
	
	public  final static String SECURITY_ROLE	= "com.sybase.jaguar.application.security-roles";    

	public  final static String APPCLIENTS		= "com.sybase.jaguar.application.client-modules";

	public  final static String EJBBUNDLES		= "com.sybase.jaguar.application.ejb-bundles";

	public  final static String WEBBUNDLES		= "com.sybase.jaguar.application.web-bundles";

}
