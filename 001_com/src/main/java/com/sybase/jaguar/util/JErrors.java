/*
 * Holds the fixed English error texts for session and component calls, the JDBC protocol layer,
 * stub and type-library generation, repository lookups and client session setup. Every member is a
 * public static final String built only from literals, so each is a compile-time constant that the
 * Java compiler copies into every class that reads it; an edited text shows up there only after
 * those classes are recompiled too. Texts ending in ' : ' or in a bare trailing word such as
 * 'method ' are prefixes to which the caller appends a name or detail.
 */
package com.sybase.jaguar.util;

/**
 * Declares only constants and no constructor, so the compiler supplies a public no-argument one;
 * the texts are read through the class name, as JErrors._J_CONNECT_FAIL, with no instance.
 */
public final class JErrors
{
	
	public static final String _J_LOGFILE_MSG
		= "Please check srv.log for more information.";				
	
	/**
	 * A complete sentence with no slot for detail; compare the prefix texts further down, which
	 * end in a space so something can follow.
	 */
	public static final String _J_INTERNAL_ERROR					
		= "A Fatal Internal Error has occured !";		
	
	public static final String _J_CREATESESS_FAIL
		= "Error occured while creating a session.";			
		
	public static final String _J_DESTROYSESS_FAIL
		= "Error occured while destroying a session.";			
	
	public static final String _J_CREATERPC_FAIL
		= "Error occured while creating a component.";			
	
	/**
	 * Ends in ' : ' so the stub class name that failed goes right after it; appending a name a.B,
	 * for example, yields '...in the CLASSPATH : a.B'.
	 */
	public static final String _J_INVALID_STUB_CLASS
		= "The following stub class name was invalid or could not be located in the CLASSPATH : ";
	
	/**
	 * Ends with the word 'method' and a space, so the method's name can be appended directly
	 * without adding a separator.
	 */
	public static final String _J_METHINVOKE_FAIL					
		= "Error occured while invoking method ";
	
	public static final String _J_INVOKERPC_FAIL					
		= "A Fatal Internal Error occured while invoking the invoke RPC.";
		
	public static final String _J_DESTROYRPC_FAIL					
		= "Error occured while destroying a component.";
		
	public static final String _J_CONNECT_FAIL					
		= "Error occured while acquiring connection to the Jaguar server";
		
	public static final String _J_DISCONNECT_FAIL					
		= "Error occured while dropping connection to the Jaguar server";
		
	/*** Jaguar JDBC Protocol Errors ***/
	
	public static final String _J_JDBCPROT_LIBLOAD_FAIL
		= "Failed to load JDBC Protocol Library";
		
	public static final String _J_JDBC_RESULTSET_FAIL
		= "Error occured while extracting result sets.";
	public static final String _J_JDBC_MORERESULT_FAIL
		= "Error occured while checking if more result sets exist.";

	
	public static final String _J_JDBC_CREATREQ_FAIL
		= "Error occured while creating a remote method invocation request.";
	
	public static final String _J_JDBC_CLOSEREQ_FAIL
		= "Error occured while terminating the remote method invocation request.";
		
	public static final String _J_JDBC_GETARG_FAIL
		= "Error occured while getting an output parameter from a method request.";
	
	public static final String _J_JDBC_SETARG_FAIL
		= "Error occured while setting an input parameter on a method request.";	
	
	public static final String _J_JDBC_REGPAR_FAIL
		= "Error occured while registering an output parameter on a method request.";
	
	/*** End JDBC Protocol Errors ***/
	
	/*** Jaguar Generation Errors ***/
	
	public static final String _J_INVALID_PROT_MODEL
		= "Component Model or Protocol Type specified is presently not supported";
	
	public static final String _J_INVALID_PKG_METADATA
		= "The metadata supplied to Stub Generator is invalid.";
	
	public static final String _J_CREATEDIR_FAIL
		= "Permission violation while creating directories for generated stub code";
	
	public static final String _J_INVALID_FILENAME
		= "File name for generated stubs was invalid.";
	
	/**
	 * Split over two literals that the compiler joins at compile time, so the result is still a
	 * single constant string.
	 */
	public static final String _J_FILEOPEN_FAIL
		= "An error occurred while opening the Stub source file for"
		  + "writing.";
	
	// Repository file Errors
	
	public static final String _J_NULL_PKGNAME
		= "Name of package not found in repository.";			
	
	public static final String _J_NULL_INTFNAME
		= "Name of interface not found in repository.";		
	
	public static final String _J_NULL_CLASSNAME
		= "Name of stub class not found in repository." ;		
		
	public static final String _J_NULL_IMPLPKGNAME
		= "Name of Java Implementation package not found in repository.";	
		
	public static final String _J_NULL_IMPLCLASSNAME
		= "Name of Java Implementation class not found in repository.";		
		
	public static final String _J_NULL_COMPTYPE
		= "The type of component was not found in repository.";		
		
	public static final String _J_NULL_COMPNAME
		= "Name of component not found in repository.";		
	
	public static final String _J_NULL_METHNAME
		= "Name of method not found in repository.";		
	
	public static final String _J_NULL_PARAMNAME
		= "Name of parameter not found in repository for Method.";	
	
	/**
	 * Ends in 'for Component ' so the component's name is appended; the next six texts follow the
	 * same pattern, each ending in the kind of the parent item, for instance 'for Package '
	 * awaiting a package name.
	 */
	public static final String _J_NULL_COMPVER
		= "Version not found in repository for Component ";
		
	public static final String _J_NULL_COMPONENT
		= "Invalid component metadata in repository for Package ";	
	
	public static final String _J_NULL_INTERFACE
		= "Invalid interface metadata in repository for Component ";
	
	public static final String _J_NULL_METHOD
		= "Invalid method metadata in repository for Interface ";	
	
	public static final String _J_NULL_RETTYPE
		= "Invalid return type in repository for Method ";	
	
	public static final String _J_NULL_PARAMETER
		= "Invalid parameter metadata in repository for Method ";	
	
	public static final String _J_NULL_PARAMTYPE
		= "Invalid parameter type in repository for Parameter ";
	
	/**
	 * Both this text and the next end in ' : ', the first awaiting the JDK version and the second
	 * the component model name.
	 */
	public static final String _J_JDKTYPE_NOT_SUPPORTED
		= "The parameter type is not supported on the client for "
		  + "the JDK version specified : ";
	
	public static final String _J_TYPE_NOT_SUPPORTED
		= "The parameter type is not supported on the client for "
		  + "the component model : ";
	
	/**
	 * The escaped quotes put the environment variable's name inside double quotes within the
	 * message.
	 */
	public static final String _J_JAGUAR_UNDEFINED
		=	"\"JAGUAR\" environment variable is not defined";	
			
	/**
	 * Joined from three literals at compile time; the executable's name sits inside escaped double
	 * quotes, as in the two texts that follow.
	 */
	public static final String _J_UUIDGEN_NOTFOUND					
		=	"The binary \"UUIDGEN.EXE\" either could not be found in " 
		 	+ " the System PATH or could not be executed. Please contact"
		   	+ " Powersoft Technical Support.";
	
	public static final String _J_MIDL_NOTFOUND
		=	"The binary \"MIDL.EXE\" either could not be found in "
			+ " the System PATH or could not be executed. Please contact"
		   	+ " Powersoft Technical Support.";
	
	public static final String _J_REGEDIT_NOTFOUND
		=	"The binary \"REGEDIT.EXE\" either could not be found in "
			+ " the System PATH or could not be executed. Please contact"
		   	+ " Powersoft Technical Support.";
	
	/**
	 * Ends in ' : ' for the component whose class id was not found; the next text ends the same
	 * way, for the category that was searched.
	 */
	public static final String _J_CLSUUID_NOTFOUND
		=   "The CLSID for the Component could not be found in the Jaguar"
			+ " Repository : ";
			
	public static final String _J_TLBUUID_NOTFOUND
		=   "The CLSID for the Type Library could not be found in the "
			+ "Jaguar Repository under the following category : ";
	
	public static final String _J_UUIDGEN_FAILED
		=   "An internal error was encountered while generating an UUID.";
	
	public static final String _J_TLBGEN_FAILED
		=   "The MIDL compiler reported an error while generating "
			+ " the Type Library (TLB) File.";
	
	public static final String _J_REGGEN_FAILED
		=   "REGEDIT reported an error while registering the Registry"
			+ " (REG) File.";
			
	public static final String _J_INVALID_PROXYDLL
		=   "The directory location specified for the Jaguar ActiveX Proxy"
			+ " Server was invalid.";
			
	public static final String _J_MIDLFILE_CREATE_FAIL
		=   "An internal error was encountered while creating the file that"
			+ " contains Microsoft IDL.";
			
	public static final String _J_CORBAIDLFILE_CREATE_FAIL
		=   "An internal error was encountered while creating the file that"
			+ " contains CORBA IDL.";
			
	/**
	 * Ends in ' : ' so a detail about the generated IDL file can be appended after the colon.
	 */
	public static final String _J_CORBAIDL_GEN_FAIL
		= "Either an error was encountered during CORBA IDL generation or" +
			" the generated CORBA IDL file could not be located : ";   
			
	// End of Jaguar Generation Errors ***
			
	/*** Client Library Errors ***/
	
	public static final String _J_INVALID_URL
		= "An Invalid URL was specified to CreateInstance method()";
	
	public static final String _J_INVALID_PROTOCOL
		= "Invalid or Unsupported Protocol Type specified in the URL.";
	
	public static final String _J_INVALID_DRIVER
		= "Invalid Communication Driver.";
			
	public static final String _J_DRIVER_INIT_FAIL
		= "Communication Manager failed to register any Communication "
		  + "Drivers.";
		
	/**
	 * Each _PROP_MISSING text here states that a session property is mandatory, while the
	 * _PROP_INVALID texts cover a property given with an unusable value, such as a bad port
	 * number.
	 */
	public static final String _J_PROTOCOL_PROP_MISSING
		= "The protocol session property is mandatory and was not specified.";
	
	public static final String _J_MACHINE_PROP_MISSING
		= "The machine name session property is mandatory and was not"
			+ " specified.";
	
	public static final String _J_PORT_PROP_MISSING
		= "The port number session property is mandatory and was not"
		 	+ " specified.";
	
	public static final String _J_PORT_PROP_INVALID
		= "An invalid port number session property was specified.";

	public static final String _J_USER_PROP_MISSING
		= "The username session property is mandatory and was not specified.";	
	
	public static final String _J_PASSWORD_PROP_MISSING
		= "The password session property is mandatory and was not"
			+ " specified.";
				
	public static final String _J_TUNNEL_PROP_INVALID
		= "An invalid http tunnelling session property was specified.";
	
	public static final String _J_HTTPPORT_PROP_INVALID
		= "An invalid http port number session property was specified.";

	public static final String _J_PACKAGE_PROP_MISSING
		= "The package name session property is mandatory and was not"
			+ " specified.";
			
	public static final String _J_STUBPKG_PROP_MISSING
		= "The stub package name session property is mandatory and "
			+ "was not specified.";
			
	public static final String _J_COMPONENT_PROP_MISSING
		= "The component name session property is mandatory and "
			+ "was not specified.";		
			
	/**
	 * Names createInstance and JProperties inside the text itself, so renaming either leaves this
	 * message out of date unless it is edited too.
	 */
	public static final String _J_NOT_JPROPERTIES_CLASS
		=	"The createInstance expects an initialized JProperties class"
			+ " instance as a parameter.";
			
	/**
	 * Ends in ': ' so the text of the exception caught during unlocking follows it.
	 */
	public static final String _J_UNLOCKSHOBJS_FAILED
		=	"JSharedObjInternal.unlockSharedObjects() received the following"
			+ " exception while unlocking a shared object: ";
				
	/*** End Client Library Errors ***/
	
}
