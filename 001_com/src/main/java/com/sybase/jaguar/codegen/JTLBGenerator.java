package com.sybase.jaguar.codegen;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JInterface;
import com.sybase.jaguar.management.JMethod;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JParameter;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.util.JException;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;

/**
 * JTLBGenerator generates IDL (Interface Definition Language) and TLB
 * (Type Library) representations of Jaguar Component Transaction Server
 * objects in the Jaguar Management Repository.
 *
 * This generator internally uses the Microsoft Interface Definition Language 
 * (MIDL) compiler tool when generating Type Library (TLB) output, and the
 * UUIDGEN tool when generating UUIDs. This Generator will not work correctly
 * if these tools cannot be executed from the command line through the
 * System PATH.
 *
 * @see       JGenerator
 * @pkgname	  com.sybase.jaguar.codegen
 */


class JTLBGenerator extends JGenerator
{
	/*
		Constants used in the class
	*/
	private static String   _ID 				= "id";
	private static String   _UUID               = "uuid";
	private static String   _DUAL               = "dual";
	private static String   _HELPSTRING         = "helpstring";
	private static String   _UUIDGEN            = "uuidgen";
	private static String   _VERSION_STRING		= "version(1.0)";
	private static String	_VOID 				= "void";
	private static String	_IDISPATCH_PTR 		= "IDispatch *";
	private static String	_PROPPUT 			= "propput";
	private static String	_BSTR 				= "BSTR";
	private static String	_IN_STRING 			= "[in]";
	private static String	_INOUT_STRING 		= "[in, out]";

	private static String	_LIBRARY			= "library ";
	private static String	_TYPLIBRARY			= "Type Library";
	private static String	_INTF				= "Intf";
	private static String	_DISPINTERFACE		= "dispinterface";
	private static String	_JPXY_COMPONENT		= "Jaguar Proxy Component";
	private static String	_JPXY_INTERFACE		= "Jaguar Proxy Interface";
	private static String	_COCLASS			= "coclass ";
	private static String	_PROPERTIES			= "properties:";
	private static String	_METHODS			= "methods:";

	private static String	_IMPORTLIB			= "importlib";
	private static String	_STDOLELIB			= "stdole2.tlb";

	private static String	_FILE_SEPARATOR		= "file.separator";
	private static String	_TLB_FILE_EXTENSION	= ".tlb";
	private static String	_IDL_FILE_EXTENSION	= ".idl";

	private static String 	_JAGUAR_PROP		= "JAGUAR";
	private static String	_BIN_DIR			= "bin";
	private static String	_INCLUDE_DIR		= "include";
	private static String 	_MIDL				= "midl";
	private static String	_MIDL_INCLUDE_FLAG	= "-I";
	private static String	_COLON				= " : ";
	private static String	_QUOTE				= "\"";
	private static String 	_MIDL_NOCPP_FLAG	= "-nocpp";
	private static String 	_MIDL_TLB_FLAG		= "-tlb";

	private static String	_USERNAME			= "Username";
	private static String	_PASSWORD			= "Password";
	private static String	_HOST				= "Host";
	private static String	_PORT				= "PortNumber";
	private static String	_INITIALIZE			= "Initialize";
	private static String	_GET_RECORDSET		= "GetRecordSet";

	private static int		_LIB_TYPE			= 0;
	private static int		_COMP_TYPE			= 1;
	private static int		_INTF_TYPE			= 2;
	
	/*
		Members
	*/
	private JRepository		_rep;
	private JJavaStubEnv 	_stubEnv;
	private String 			_libName;
	private String 			_currPkgName;
	private String			_currClassName;
	private JJavaSourceFile	_currIDLFile;
	private File			_currFile;
	private JInterface  	_currIntf;
	private JMethod  		_currMeth;
	private JParameter 		_currParam;
	private int				_currMethID;
	private boolean			_saveIDLFile;

	/*
		Constructor & Destructor
	*/
	protected JTLBGenerator(JRepository rep, JPackage pkg, JComponent comp,
											  String codeBase, boolean saveIDLFile)
	{
		// Call the base constructor;
		super(pkg, comp, codeBase);

		// Init members
		_rep	= rep;
		_saveIDLFile = saveIDLFile;
		// The stub environment is created here and is started in generate() with the code base
		// before any IDL file is requested.
		_stubEnv = new JJavaStubEnv();
	}

	protected void finalize() throws Throwable
	{
		// Call the base class finalizer
		super.finalize();
	}

	/*
		Public Utility Methods
	*/
	protected void generate() throws JException
	{
		// Get the package name;
		_currPkgName = _pkg.getName();
		// At package level this name names the IDL file, the library and the TLB.
		if ((_currPkgName == null) || (_currPkgName.length() == 0))
			throw(new JException("Name of package not found in repository."));

		// Start the stub environment environment;
		_stubEnv.start(_codebase);

		// If the component object is null, then generate IDL for the entire package;
		if (_comp == null)
		{
			// Get the components in the Package.
			Enumeration compEnum = _pkg.getComponents();
			// A null enumeration returns before any file is created, so no IDL or TLB is produced
			// for the package.
			if (compEnum == null)
				return;

			// Get the package name and accordingly create the IDL file;
			_currPkgName = _pkg.getName();
			_currFile    = _stubEnv.createIDLFile(_currPkgName);
			_currIDLFile = new JJavaSourceFile(_currFile);
			
			if (!_currFile.exists())
				throw(new JException("An internal error was encountered while creating the file that contains CORBA IDL."));

			// Generate the package level UUID and the library statement
			_libName = _currPkgName;
			// The library UUID is requested while _comp is still null, so generateUUIDString reads
			// and stores it on the package. If this call moved below the component loop, _comp
			// would hold the last component and the package library would take that component's
			// type library UUID instead.
			generateUUIDStmt(false, _LIB_TYPE);
			generateLibraryStmt();

			// Each component's interfaces are written into the one package library opened above.
			// The library brace, the file close and the MIDL run happen only after the last
			// component. An empty enumeration still yields a library holding only the importlib
			// line.
			while (compEnum.hasMoreElements())
			{
				// Get the component and it's name
				_comp = (JComponent) compEnum.nextElement();
				if (_comp == null)
					throw(new JException("Invalid component metadata in repository for Package "
										+ _currPkgName + JGenerator._PERIOD));
				_currClassName = _comp.getName();
				if ((_currClassName == null) || (_currClassName.length() == 0))
					throw(new JException("Name of stub class not found in repository."));

				// Generate IDL for the current COMPONENT in the PACKAGE
				generateIDLForComponent(true);
			}

			// Generate the closing brace for the LIBRARY block
			generateCloseBrace(false);

			// Close the IDL file
			_currIDLFile.close();

			// USE MIDL TO CONVERT THE IDL FILE TO A TLB!!!
			generateTLBFile(true);

			// Return after exiting
			return;
		}
		// If it is not NULL then it's a call at the component level
		else
		{
			// Generate IDL for the current COMPONENT
			_currPkgName = _pkg.getName();
			_currClassName = _comp.getName();
			if ((_currClassName == null) || (_currClassName.length() == 0))
				throw(new JException("Name of stub class not found in repository."));
			// Component level writes one file, named after the component, and compiles it with
			// MIDL as soon as it is complete.
			generateIDLForComponent(false);
		}
	}

	private void generateIDLForComponent(boolean pkgLevel) throws JException
	{
		// Get the interfaces in the component
		Enumeration intfEnum = _comp.getInterfaces();
		// A null or empty enumeration writes nothing; at component level that means no IDL file
		// and no TLB.
		if (intfEnum == null || !intfEnum.hasMoreElements())
			return;

		// Dispatch IDs within one dispinterface run 0 to 3 for the four properties, then 4 for
		// Initialize and 5 for GetRecordSet. GetRecordSet's ID is the argument of
		// generateDefMethStmt plus one.
		int currID = 0;

		// If this is not a package level call then create a new IDL file.
		if (pkgLevel == false)
		{
			// Code to create IDL file for the current component starts here
			_currFile    = _stubEnv.createIDLFile(_currClassName);
			_currIDLFile = new JJavaSourceFile(_currFile);

			if (!_currFile.exists())
				throw(new JException("An internal error was encountered while creating the file that contains Microsoft IDL."));

			// Generate the UUID statement and library statement
			_libName = _currClassName;
			generateUUIDStmt(false, _LIB_TYPE);
			generateLibraryStmt();
		}

		// Generate UUID statment for the dispinterface that starts next
		generateUUIDStmt(true, _INTF_TYPE);

		// Generate the dispateinferce statement, and open it's scoping brace
		generateInterfaceNameStmt();

		// Generate the four default properties;
		generateDefPropStmts(currID++, _USERNAME);
		generateDefPropStmts(currID++, _PASSWORD);
		generateDefPropStmts(currID++, _HOST);
		generateDefPropStmts(currID++, _PORT);

		// Generate the initialization method and `get me the recordset` method;
		generateDefMethStmt(currID++);

		// The one dispinterface of the component takes the methods of all its interfaces. They are
		// numbered upward from this start ID, one per method in enumeration order, on across the
		// interfaces. The start ID has to stay above 5 so that no ID repeats those written above.
		_currMethID = JGenerator._USER_METHOD_START_ID;

		// Generate IDL code for each interface
		while (intfEnum.hasMoreElements())
		{
			// Get the Interface object
			_currIntf = (JInterface) intfEnum.nextElement();
			if (_currIntf == null)
				throw(new JException("Invalid interface metadata in repository for Component "
									+ _currClassName + JGenerator._PERIOD));

			// Generate IDL for the interface in question
			generateIDLForInterface();
		}

		// Generate the closing brace for the interface definition block and the UUID statement for the co-class
		generateCloseBrace(true);
		// The coclass UUID and statement come after the closed dispinterface, because the coclass
		// names the dispinterface it exposes.
		generateUUIDStmt(true, _COMP_TYPE);
		generateCoClassStmt();

		// Generate the final braces for the .IDL file and then close and deallocate the file
		if (pkgLevel == false)
		{
			// At component level the component gets its own file, library, closing brace and
			// MIDL run. At package level these steps are left to generate().
			generateCloseBrace(false);
			_currIDLFile.close();

			// USE MIDL TO CONVERT THE IDL FILE TO A TLB!!!
			generateTLBFile(false);
		}
	}

	private void generateIDLForInterface() throws JException
	{
		// Get all the methods that belong to the interface in question
		Enumeration methEnum = _comp.getMethodsByInterface(_currIntf.getFullName());
		while (methEnum.hasMoreElements())
		{
			// Get the method
			_currMeth = (JMethod) methEnum.nextElement();
			if (_currMeth == null)
				throw(new JException("Invalid method metadata in repository for Interface "
								+ _currClassName + JGenerator._PERIOD));

			// Generate IDL statement for the method in concern
			generateMethod(_currMethID++);
		}
	}

	/**
	 * Writes a property as a propput entry with a void return and one unnamed [in] BSTR argument.
	 * For example, currID 1 with Password gives an id(1), propput entry named Password.
	 */
	private void generateDefPropStmts(int currID, String propName) throws JException
	{
		// Holds the id to be displayed in the generated IDL
		String idStrToDisplay  = null;

		// Convert the count into a StringBuffer and a String
		Integer idStr1 = new Integer(currID);
		idStrToDisplay = new String(idStr1.toString());

		// Generate the statement
		StringBuffer propStmt = new StringBuffer();

		// Generate id Tag
		propStmt.append(JGenerator._TAB 			+
						JGenerator._TAB				+
		                JGenerator._OPEN_SQUARE_PAREN	+
		                _ID  		                	+
		                JGenerator._OPEN_PAREN      +
		                idStrToDisplay              +
		                JGenerator._CLOSE_PAREN     +
		                JGenerator._COMMA           +
		                JGenerator._WHITESPACE      +
		                _PROPPUT                    +
		                JGenerator._CLOSE_SQUARE_PAREN +
		                JGenerator._WHITESPACE);

		// Put the void in as the return type
		String voidStr = _VOID;
		propStmt.append(voidStr + JGenerator._WHITESPACE);

		// Get the method name and generate the method signature;
		String currMethName = propName;
		propStmt.append(currMethName + JGenerator._OPEN_PAREN);
		propStmt.append(_IN_STRING + JGenerator._WHITESPACE);
		propStmt.append(_BSTR);

		// Close the method signature.
		propStmt.append(JGenerator._CLOSE_PAREN + JGenerator._SEMICOLON +
		                JGenerator._NEWLINE);

		// Write the generated method to the IDL file.
		_currIDLFile.write(propStmt.toString());
	}

	/**
	 * Writes Initialize with the given ID and GetRecordSet with the next one, both without
	 * parameters, and GetRecordSet returns IDispatch *. Called with 4, it writes id(4) and id(5).
	 */
	private void generateDefMethStmt(int currID) throws JException
	{
		// Holds the id to be displayed in the generated IDL
		String idStrToDisplay  = null;

		// Convert the count into a StringBuffer and a String
		Integer idStr1 = new Integer(currID);
		idStrToDisplay = new String(idStr1.toString());

		// Generate the statement
		StringBuffer propStmt = new StringBuffer();

		// Generate id Tag
		propStmt.append(JGenerator._TAB 			+
						JGenerator._TAB				+
		                JGenerator._OPEN_SQUARE_PAREN	+
		                _ID  		                	+
		                JGenerator._OPEN_PAREN      +
		                idStrToDisplay              +
		                JGenerator._CLOSE_PAREN     +
		                JGenerator._CLOSE_SQUARE_PAREN +
		                JGenerator._WHITESPACE);

		// Put the void in as the return type
		String voidStr = _VOID;
		propStmt.append(voidStr + JGenerator._WHITESPACE);

		// Get the method name and generate the method signature;
		String currMethName = _INITIALIZE;
		propStmt.append(currMethName + JGenerator._OPEN_PAREN);
		propStmt.append(JGenerator._CLOSE_PAREN + JGenerator._SEMICOLON +
		                JGenerator._NEWLINE);

		// Now do the get recordset method
		Integer idStr2 = new Integer(++currID);
		idStrToDisplay = new String(idStr2.toString());

		// Generate method ID Tag
		propStmt.append(JGenerator._TAB 			+
						JGenerator._TAB				+
		                JGenerator._OPEN_SQUARE_PAREN	+
		                _ID  		                	+
		                JGenerator._OPEN_PAREN      +
		                idStrToDisplay              +
		                JGenerator._CLOSE_PAREN     +
		                JGenerator._CLOSE_SQUARE_PAREN +
		                JGenerator._WHITESPACE);

		// Put the IDISPATCH_PTR in as the return type
		String dispStr = _IDISPATCH_PTR;
		propStmt.append(dispStr + JGenerator._WHITESPACE);

		// Get the method name and generate the method signature;
		currMethName = _GET_RECORDSET;
		propStmt.append(currMethName + JGenerator._OPEN_PAREN);
		propStmt.append(JGenerator._CLOSE_PAREN + JGenerator._SEMICOLON +
		                JGenerator._NEWLINE);

		// Write the generated method to the IDL file.
		_currIDLFile.write(propStmt.toString());
	}

	/**
	 * Writes one method entry with a void return and the repository's parameters in order,
	 * separated by a comma with no following space. A method with no parameters gets empty
	 * parentheses.
	 */
	private void generateMethod(int currIDVal) throws JException
	{
		// Generate the method definition code and ensure that
		// we get/build a valid method name;
		String currMethName    = null;
		String idStrToDisplay  = null;

		// Get the next method in consideration and it's name
		currMethName = _currMeth.getName();
		// Only null is rejected here; an empty name passes through into the IDL.
		if (currMethName == null)
			throw(new JException("Name of method not found in repository."));

		// Convert the count into a StringBuffer and a String
		Integer idStr1 = new Integer(currIDVal);
		idStrToDisplay = new String(idStr1.toString());

		// Generate the statement
		StringBuffer methStmt = new StringBuffer();

		// Generate id Tag
		methStmt.append(JGenerator._TAB 			+
						JGenerator._TAB				+
		                JGenerator._OPEN_SQUARE_PAREN	+
		                _ID  		                	+
		                JGenerator._OPEN_PAREN      +
		                idStrToDisplay              +
		                JGenerator._CLOSE_PAREN     +
		                JGenerator._CLOSE_SQUARE_PAREN +
		                JGenerator._WHITESPACE);

		// Put the void in as the return type
		String voidStr = _VOID;
		methStmt.append(voidStr + JGenerator._WHITESPACE);

		// Get the method name and generate the method signature;
		methStmt.append(currMethName + JGenerator._OPEN_PAREN);

		// Get the number of arguments that the method takes
		int currParamCount = Integer.parseInt(_currMeth.getNumParameters());
		// Repository parameters are numbered from 1 up to getNumParameters inclusive.
		// Integer.parseInt throws the unchecked NumberFormatException for a non-numeric count.
		int currCount = 1;

		// isFirst is 1 until the first parameter has been generated
		int isFirst = 1;

		// Generate the parameters for this method now.
		while (currCount <= currParamCount)
		{
			_currParam = _currMeth.getParameter(currCount++);
			if (_currParam == null)
				throw(new JException("Invalid parameter metadata in repository for Method "
				+ currMethName + JGenerator._PERIOD));

			// Each next parameter will be generated now
			// A comma is needed before every parameter but the first
			if (isFirst == 1)
				isFirst = 0;
			else
				methStmt.append(JGenerator._COMMA);

			// Get the parameter name and the Type
			String paramName = _currParam.getName();
			if ((paramName == null) || (paramName.length() == 0))
				throw(new JException("Name of parameter not found in repository for Method."
				+ currMethName + JGenerator._PERIOD));

			String paramType = _currParam.getType();
			if ((paramType == null) || (paramType.length() == 0))
				throw(new JException("Invalid parameter type in repository for Parameter "
				+ paramName + JGenerator._PERIOD));

			// Take this argument modifier statement. The Type Library type is different from
			// the CORBA IDL type.
			String argString = "";
			// Mode flag 1 writes [in] and 2 writes [in, out]; any other value writes no attribute.
			// The same flag goes to JTypetable.GetIDLType, so a parameter's IDL type can depend on
			// its mode.
			int argType = getArgFlag(_currParam.getMode());
			if(argType == 1)
				argString = _IN_STRING;
			if(argType == 2)
				argString = _INOUT_STRING;
			methStmt.append(argString + JGenerator._WHITESPACE);

			// Get the corresponding IDL type equivalent to the ENVI Type
			String newParamType = JTypetable.GetIDLType(paramType, argType);
			if ((newParamType == null) || (newParamType.length() == 0))
				throw( new JException("A Fatal Internal Error has occured !") );

			// Get the type for the equivalent CORBA IDL statement
			methStmt.append(newParamType + JGenerator._WHITESPACE);

			// Generate a statement for the parameter
			methStmt.append(paramName);
		}

		// If it gets till here then it's time for all to close and move on
		methStmt.append(JGenerator._CLOSE_PAREN + JGenerator._SEMICOLON + JGenerator._NEWLINE);

		// Write the generated method to the IDL file.
		_currIDLFile.write(methStmt.toString());
	}

	/**
	 * Writes the square-bracket attribute block that must come directly before the library,
	 * dispinterface or coclass it describes. types is compared with the literals 0, 1 and 2, which
	 * match _LIB_TYPE, _COMP_TYPE and _INTF_TYPE; any other value writes brackets with no uuid.
	 */
	void generateUUIDStmt(boolean isIntf, int types) throws JException
	{
		// Generate statment with UUID at the start
		String newUUID = generateUUIDString(types);
		StringBuffer UUIDStmt = new StringBuffer();

		// isIntf indents the block one tab so it sits inside the library. The library's own block
		// is written with isIntf false and starts in column one.
		if (isIntf)
			UUIDStmt.append(JGenerator._TAB);

		UUIDStmt.append(JGenerator._OPEN_SQUARE_PAREN + JGenerator._NEWLINE);

		if(types == 0)
		{
			// For the library UUID some special processing needs to be done
			// This would open the square bracket
			if (isIntf)
				UUIDStmt.append(JGenerator._TAB);

			// This is the case where the UUID is written for the library
			UUIDStmt.append(_UUID + JGenerator._OPEN_PAREN + newUUID +
			                JGenerator._CLOSE_PAREN + JGenerator._COMMA +
			                JGenerator._NEWLINE);

			// Here the version string and the helpstring are to be generated
			if (isIntf)
				UUIDStmt.append(JGenerator._TAB);

			// Only the library block carries a version. Its helpstring uses _libName, while the
			// interface and coclass helpstrings use _currClassName.
			UUIDStmt.append(_VERSION_STRING + JGenerator._COMMA +
			                JGenerator._NEWLINE);

			// For example, a library named Bank gets the helpstring "Bank Jaguar Proxy Component
			// Type Library".
			UUIDStmt.append(_HELPSTRING 				+
			                JGenerator._OPEN_PAREN    	+
			                _QUOTE                 		+
			                _libName 				 	+
			                JGenerator._WHITESPACE    	+
			                _JPXY_COMPONENT             +
			                JGenerator._WHITESPACE    	+
			                _TYPLIBRARY      			+
			                _QUOTE  					+
			                JGenerator._CLOSE_PAREN   	+
			                JGenerator._NEWLINE);

			if (isIntf)
				UUIDStmt.append(JGenerator._TAB);
		}
		else if(types == 2)
		{
			// For the interface UUID some special processing needs to be done
			// This would open the square bracket
			if (isIntf)
				UUIDStmt.append(JGenerator._TAB);

			// This is the case where the UUID needs to be generated for the interfance
			UUIDStmt.append(_UUID + JGenerator._OPEN_PAREN + newUUID +
			                JGenerator._CLOSE_PAREN + JGenerator._COMMA +
			                JGenerator._NEWLINE);

			// Here the helpstring is to be generated
			if (isIntf)
				UUIDStmt.append(JGenerator._TAB);

			UUIDStmt.append(_HELPSTRING 				+
			                JGenerator._OPEN_PAREN    	+
			                _QUOTE                 		+
			                _currClassName  		 	+
			                JGenerator._WHITESPACE    	+
			                _JPXY_INTERFACE    			+
			                _QUOTE                 		+
			                JGenerator._CLOSE_PAREN   	+
			                JGenerator._NEWLINE);

			if (isIntf)
				UUIDStmt.append(JGenerator._TAB);
		}
		else if(types == 1)
		{
			// For the component UUID some special processing needs to be done
			// This would open the square bracket
			if (isIntf)
				UUIDStmt.append(JGenerator._TAB);

			// This is the case where the UUID needs to be generated for the component
			UUIDStmt.append(_UUID + JGenerator._OPEN_PAREN + newUUID +
			                JGenerator._CLOSE_PAREN + JGenerator._COMMA +
			                JGenerator._NEWLINE);

			// Here the helpstring is to be generated
			if (isIntf)
				UUIDStmt.append(JGenerator._TAB);

			UUIDStmt.append(_HELPSTRING 				+
			                JGenerator._OPEN_PAREN    	+
			                _QUOTE                 		+
			                _currClassName  		 	+
			                JGenerator._WHITESPACE    	+
			                _JPXY_COMPONENT    			+
			                _QUOTE                 		+
			                JGenerator._CLOSE_PAREN   	+
			                JGenerator._NEWLINE);

			if (isIntf)
				UUIDStmt.append(JGenerator._TAB);
		}

		// Close the square bracket
		UUIDStmt.append(JGenerator._CLOSE_SQUARE_PAREN + JGenerator._NEWLINE);
		_currIDLFile.write(UUIDStmt.toString());
	}

	/**
	 * Opens the library block and imports stdole2.tlb. The brace opened here is closed by
	 * generateCloseBrace(false) after the last coclass.
	 */
	void generateLibraryStmt()
	{
		// Now write the library statement and it's scopping braces.
		StringBuffer libStr = new StringBuffer();

		// Write the statement
		libStr.append(_LIBRARY      	+
		              _libName          +
		              JGenerator._NEWLINE    	+
		              JGenerator._OPEN_SCOPE_BRACE + JGenerator._NEWLINE);

		// Write the first statement of the library
		libStr.append(JGenerator._TAB        		+
		              _IMPORTLIB             		+
		              JGenerator._OPEN_PAREN       	+
		              _QUOTE                   		+
		              _STDOLELIB                	+
		              _QUOTE                   		+
		              JGenerator._CLOSE_PAREN      	+
		              JGenerator._SEMICOLON       	+
		              JGenerator._NEWLINE);

		// Write the library start code to file
		_currIDLFile.write(libStr.toString());
	}

	/**
	 * isIntfLevel true closes a dispinterface with one tab of indent, and false closes the
	 * library. Each brace is followed by a blank line.
	 */
	private void generateCloseBrace(boolean isIntfLevel)
	{
		// This function is used to generate a closing scope brace for a LIBRARY or interface block.
		StringBuffer libStr = new StringBuffer();

		// Generates a record
		if (isIntfLevel)
			libStr.append(JGenerator._TAB);

		libStr.append(JGenerator._CLOSE_SCOPE_BRACE + JGenerator._NEWLINE);
		libStr.append(JGenerator._NEWLINE);

		// Write the closing brace to file
		_currIDLFile.write(libStr.toString());
	}

	/**
	 * The dispinterface is named after the component with Intf appended, so Bank gives BankIntf.
	 * generateCoClassStmt writes the same name, so the two must change together.
	 */
	void generateInterfaceNameStmt()
	{
		// This function is used to generate the dispinterface statement and open its block.
		StringBuffer intfStmt = new StringBuffer();

		// Generates a record
		intfStmt.append(JGenerator._TAB 			+
						_DISPINTERFACE  			+
						JGenerator._WHITESPACE   		+
		                _currClassName              +
		                _INTF                       +
		                JGenerator._NEWLINE      		+
		                JGenerator._TAB          		+
		                JGenerator._OPEN_SCOPE_BRACE   	+
		                JGenerator._NEWLINE);

		// Gera isto para dar a entender que existem props e funcoes
		intfStmt.append(JGenerator._TAB						+
						JGenerator._TAB						+
						_PROPERTIES							+
						JGenerator._NEWLINE);

		intfStmt.append(JGenerator._TAB						+
						JGenerator._TAB						+
						_METHODS							+
						JGenerator._NEWLINE);

		// Write the interface statement to file
		_currIDLFile.write(intfStmt.toString());
	}

	/**
	 * The coclass takes the plain component name and lists the one dispinterface, which keeps it
	 * distinct from the dispinterface's Intf name.
	 */
	void generateCoClassStmt()
	{
		// This function is used to generate the coclass block.
		StringBuffer intfStmt = new StringBuffer();

		// Generates a record
		intfStmt.append(JGenerator._TAB 			+
						_COCLASS  					+
		                JGenerator._WHITESPACE      +
		                _currClassName              +
		                JGenerator._NEWLINE         +
		                JGenerator._TAB             +
		                JGenerator._OPEN_SCOPE_BRACE   	+
		                JGenerator._NEWLINE);

		// Generates a record
		intfStmt.append(JGenerator._TAB 			+
		                JGenerator._TAB				+
		                _DISPINTERFACE   		    +
		                JGenerator._WHITESPACE      +
		                _currClassName              +
		                _INTF                       +
		                JGenerator._SEMICOLON       +
		                JGenerator._NEWLINE         +
		                JGenerator._TAB             +
		                JGenerator._CLOSE_SCOPE_BRACE +
		                JGenerator._NEWLINE);

		// Write the coclass statement to file
		_currIDLFile.write(intfStmt.toString());
	}

	/**
	 * Returns the UUID already stored in the repository for the library, component or interface
	 * when there is one. Otherwise it runs uuidgen, stores the first line of its output and saves
	 * the repository, so regenerating the same objects keeps the same UUIDs. A type other than the
	 * three constants finds no stored value, and nothing is stored for it.
	 */
	String generateUUIDString(int type) throws JException
	{
		// Objects representing the UUID
		String newUUID = JGenerator._EMPTY_STRING;

		// Check to see if I have an UUID already??
		if (type == _LIB_TYPE)
		{
			// At package level the library UUID belongs to the package, and at component level to
			// the component's own type library. The choice follows whether _comp is null at the
			// moment of the call.
			if (_comp == null)
				newUUID = _pkg.getPackageTypeLibProxyUUID();
			else
				newUUID = _comp.getComponentTypeLibProxyUUID();
		}
		else if (type == _COMP_TYPE)
			newUUID = _comp.getComponentProxyUUID();
		else if (type == _INTF_TYPE)
			newUUID = _comp.getInterfaceProxyUUID();

		// Now get the UUID that is present already
		if (!newUUID.equals(JGenerator._EMPTY_STRING))
			return(newUUID);

			try
			{
				// Now building statement for getting the UUID using UUIDGEN.EXE
				StringBuffer	execStr = new StringBuffer();
				execStr.append(_UUIDGEN);

				// Get the process running
				Process proc = Runtime.getRuntime().exec(execStr.toString());
				proc.waitFor(); 	// wait for the process to exit

				// Check for process execution errors
				if (proc.exitValue() != 0)
				{
					String errStr = "The MIDL compiler reported an error while generating " +
									" the Type Library (TLB) File.";
					throw(new JException(errStr));
				}

				// Get an input stream and read the UUID from it. The
				// UUID is taken from the first line of the output of
				// UUIDGEN.EXE.
				DataInputStream dis = new DataInputStream(proc.getInputStream());
				// Only the first line of uuidgen's output is read; anything after it is ignored.
				BufferedReader br 	= new BufferedReader(new InputStreamReader(dis));
				String line 		= br.readLine();

				// Only an empty first line is rejected; any other text is used as the UUID as it
				// stands.
				if (line.length() == 0)
					throw(new JException("An internal error was encountered while generating an UUID."));

			 	newUUID = line;
			}
			catch (IOException ex)
			{
				throw(new JException(	"The binary \"UUIDGEN.EXE\" either could not be found in " +
				 						" the System PATH or could not be executed. Please contact " +
				 						"Powersoft Technical Support."));
			}
			catch (java.lang.InterruptedException ex1)
			{
				throw(new JException(   "The binary \"UUIDGEN.EXE\" either could not be found in " +
										" the System PATH or could not be executed. Please contact " +
										"Powersoft Technical Support."));
			}

		// Storing the UUID so that they will aloways be same
		if (type == _LIB_TYPE)
		{
			if (_comp == null)
				_pkg.setPackageTypeLibProxyUUID(newUUID);
			else
				_comp.setComponentTypeLibProxyUUID(newUUID);
		}
		else if (type == _COMP_TYPE)
			_comp.setComponentProxyUUID(newUUID);
		else if (type == _INTF_TYPE)
			_comp.setInterfaceProxyUUID(newUUID);

		// Reached only when a new UUID was generated, since a stored UUID returns above without a
		// save.
		_rep.save();

		// Now return the UUID
		return(newUUID);
	}

	/**
	 * Compiles the current IDL file with midl -nocpp into a TLB of the same base name. The include
	 * path is the include directory under the JAGUAR property.
	 */
	void generateTLBFile(boolean isPkgLevel) throws JException
	{
		// Utility defs
		StringBuffer execStr = new StringBuffer();

		// Now build the MIDL statement
		String jaguarStr = System.getProperty(_JAGUAR_PROP);
		// JAGUAR is read as a Java system property, not from the process environment; without it
		// no command is built.
		if (jaguarStr == null)
			throw(new JException("\"" + _JAGUAR_PROP + "\"" + " environment variable is not defined"));

		// Runtime.exec(String) splits the command at whitespace. The JAGUAR path, the codebase and
		// the file names must contain no spaces, or each piece reaches MIDL as a separate
		// argument.
		execStr.append(_MIDL);
		execStr.append(JGenerator._WHITESPACE);
		execStr.append(_MIDL_INCLUDE_FLAG);
		execStr.append(JGenerator._WHITESPACE);
		execStr.append(jaguarStr + System.getProperty(_FILE_SEPARATOR) + _INCLUDE_DIR);
		execStr.append(JGenerator._WHITESPACE);
		execStr.append(_MIDL_NOCPP_FLAG);
		execStr.append(JGenerator._WHITESPACE);

		// Add the TLB and IDL file names to the command
		String tlbFName = getIDLTLBFile(isPkgLevel, false);
		execStr.append(_MIDL_TLB_FLAG);
		execStr.append(JGenerator._WHITESPACE);
		execStr.append(tlbFName);
		execStr.append(JGenerator._WHITESPACE);
		execStr.append(getIDLTLBFile(isPkgLevel, true));

		// Execute the MIDL.EXE command
		try
		{
			// Get the process running
			Process proc = Runtime.getRuntime().exec(execStr.toString());

			// Read and discard everything MIDL.EXE writes to its
			// output stream before waiting for it to exit
			DataInputStream dis = new DataInputStream(proc.getInputStream());
			// The child's output is read to the end before waitFor. A child that fills its output
			// pipe blocks on the write and never exits, which would leave waitFor waiting forever.
			BufferedReader br = new BufferedReader(new InputStreamReader(dis));
			while(true)
			{
				String lineRead = br.readLine();
				if(lineRead == null)
					break;
			}

			proc.waitFor(); 	// wait for the process to exit

			// Check for process execution errors
			if (proc.exitValue() != 0)
			{
				String errStr = "The MIDL compiler reported an error while generating " +
								" the Type Library (TLB) File.";
				throw(new JException(errStr));
			}

			// The IDL file is deleted only after MIDL exits with 0 and only when saving was not
			// requested. When MIDL fails, the exception leaves the file in place. _currFile is the
			// file just compiled, at either level.
			if (!_saveIDLFile)
				_currFile.delete();
		}
		catch(IOException ex)
		{
			throw(new JException(	"The binary \"MIDL.EXE\" either could not be found in " +
									" the System PATH or could not be executed. Please contact " +
									"Powersoft Technical Support."));
		}
		catch (java.lang.InterruptedException ex1)
		{
			throw(new JException(   "The binary \"MIDL.EXE\" either could not be found in " +
			                        " the System PATH or could not be executed. Please contact " +
			                        "Powersoft Technical Support."));
		}
	}

	/**
	 * Joins codebase, file separator, name and extension; for example, codebase C:\out and
	 * component Bank give C:\out\Bank.tlb or C:\out\Bank.idl. The name is the package at package
	 * level and the component otherwise.
	 */
	String getIDLTLBFile(boolean isPkgLevel, boolean isIDLFile)
	{
		// Local string manipulation starts now
		StringBuffer idlTLBFName = new StringBuffer();
		idlTLBFName.append(_codebase);
		idlTLBFName.append(System.getProperty(_FILE_SEPARATOR));

		if(isPkgLevel)
			idlTLBFName.append(_currPkgName);
		else
			idlTLBFName.append(_currClassName);

		// Here is where I decide whether it is a tlb name that is needed or a idl name
		if(isIDLFile == false)
			idlTLBFName.append(_TLB_FILE_EXTENSION);
		else
			idlTLBFName.append(_IDL_FILE_EXTENSION);

		return( idlTLBFName.toString());
	}
}

/*end class JTLBGenerator*/
