package com.sybase.jaguar.codegen;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JInterface;
import com.sybase.jaguar.management.JMethod;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JParameter;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;

//
// <P>The JJavaJDBCStubGenerator class generates the Java stub interface and
// class source files for the components of a package, using the JDBC-based
// Jaguar request mechanism.
//
class JJavaJDBCStubGenerator extends JJavaStubGenerator {

	// BASE CLASS TO BE USED FOR ALL THE GENERATED JDBC INTERFACES

	private static String	_BASE_DII_JDBC_CLASS	= "JJDBCStub";

	// INTERFACE FILE INSTANCE

	private JJavaSourceFile	_currIntfFile;

	// CLASS FILE INSTANCE

	private JJavaSourceFile	_currClassFile;

	// CURRENT METHOD INFO

	private JMethod		_currMeth;
	private JParameter	_currParam;

	// INSTANCE OF STUB ENVIRONMENT

	private JJavaStubEnv	_stubEnv;

	// PREFIX FOR THE STUB CLASS

	private String		_stubClassPrefix;

	// TABLES WITH TYPE MAPPING INFORMATION

	private Hashtable	_typeTable;

	// METADATA MODEL TYPE

	private static String	_MODEL_TYPE		= "JAVA";

	// REQUIRED STANDARD STRINGS

	private static String	_NEW			= "new ";
	private static String	_UNDER_SCORE		= "_";
	private static String	_JAVA_SEPARATOR		= ".";
	private static String	_WHITESPACE		= " ";
	/**
	 * This already contains surrounding spaces, so appending _WHITESPACE before it yields two
	 * spaces in the output.
	 */
	private static String	_EQUALTO		= " = ";
	private static String	_NOTEQUALTO		= " != ";
	private static String	_PLUSPLUS		= "++";
	private static String	_PLUS			= " + ";
	private static String	_COMMA			= ", ";
	private static String	_QUOTE			= "\"";
	private static String	_OBJECT_QUALIFIER	= ".";

	// JAVA COMMENTS IN THE GENERATED STUB FILES

	private static String	_COMMENT	= "////////////////////////////////////////////////////////////";

	private static String	_LINE_COMMENT		= "// ";
	private static String	_TOOL_NAME		= "Jaguar Package Manager ";
	private static String	_GENFILE_COMMENT	= "This is a Generated File and SHOULD NOT be modified.";
	private static String	_FILE_NAME		= "File Name: ";

	// METADATA KEYWORDS

	private static String	_INTERFACE_SUFFIX	= "Intf";
	private static String	_JAVA_FILE_EXTENSION	= ".java";
	private static String	_JAGUAR_CTS		= "jcts";
	private static String	_CODE			= "stub";

	// JAVA STATEMENTS

	private static String	_PACKAGE	= "package ";

	// JAVA CLASS & INTERFACE NAMES

	private static String	_COMMDRVR_INTF		= "com.sybase.jaguar.beans.enterprise.CommunicationDriver";
	/**
	 * This is the name of the static driver field in every generated class. The generated getter
	 * and constructors refer to it by this same name.
	 */
	private static String	_COMMDRVR		= "_commDriver";
	private static String	_STUB_CLASS_PREFIX	= "com.sybase.jaguar.stub.";
	/**
	 * One of these two prefixes is chosen in the constructor by protocol type. It qualifies the
	 * generated base class, session and request types.
	 */
	private static String	_STUB11_CLASS_PREFIX	= "com.sybase.jaguar.stub.jdbc11.";
	private static String	_STUB102_CLASS_PREFIX	= "com.sybase.jaguar.stub.jdbc102.";
	private static String	_UTIL_CLASS_PREFIX	= "com.sybase.jaguar.util.";

	// GROUP COMMENTS (JAVA-STYLE)

	private static String	_START_GROUP_COMMENT	= "/*";
	private static String	_END_GROUP_COMMENT	= "*/";

	// OTHER JAVA KEYWORDS

	private static String	_IF		= "if ";
	private static String	_PUBLIC		= "public ";
	private static String	_PROTECTED	= "protected ";
	private static String	_PRIVATE	= "private ";
	private static String	_SUPER		= "super";
	private static String	_EXTENDS	= "extends ";
	private static String	_IMPLEMENTS	= "implements ";
	private static String	_INTERFACE	= "interface ";
	private static String	_CLASS		= "class ";
	private static String	_STATIC		= "static ";
	private static String	_ABSTRACT	= "abstract ";
	private static String	_THROWS		= "throws ";
	private static String	_THROW		= "throw";
	private static String	_STRING		= "String ";
	private static String	_INTEGER	= "int ";
	private static String	_INTEGER_SUFFIX	= "Integer";
	private static String	_VOID		= "void ";
	private static String	_FINALIZE	= "finalize";
	private static String	_RETURN		= "return";
	private static String	_FOR		= " for ";
	private static String	_TRY		= "try";
	private static String	_CATCH		= "catch ";

	// COMPONENT NAME

	private static String	_COMPNAME	= "_compName";

	// BASE DII CLASS AND INTERFACE NAMES

	private static String	_JDBC102_BASE_INTF	= "com.sybase.jaguar.stub.jdbc102.JEJBStubIntf";
	private static String	_JDBC11_BASE_INTF	= "com.sybase.jaguar.beans.enterprise.Stub";
	private static String	_BASE_DII_INTERFACE;

	// OTHER JAGUAR CLASS NAMES

	private static String	_EXCEPTION_CLASS	= "JException";
	private static String	_SESSION_CLASS		= "JSession";
	private static String	_REQUEST_CLASS		= "JRequest";
	private static String	_ENVIRONMENT_CLASS	= "JEnvironment";
	private static String	_ERROR_CLASS		= "JErrors";
	private static String	_PARAM_INFO_CLASS	= "JParamInfo";

	// GENERIC JAVA OBJECT CLASS NAME

	private static String	_OBJECT_CLASS	= "Object";

	// INSTANCE NAMES OF CLASSES USED THE GENERATED STUB CODE

	private static String	_SESSION_INSTANCE	= "session";
	private static String	_COMMDRVR_INSTANCE	= "driver";
	/**
	 * The __jag_ prefix keeps generated local names distinct from parameter names taken from the
	 * metadata, unless a parameter itself uses that prefix.
	 */
	private static String	_REQUEST_INSTANCE	= "__jag_req";
	private static String	_EXCEPTION_INSTANCE	= "__jag_excep";
	private static String	_CURRENT_REQ_INSTANCE	= "__jag_currReq";
	private static String	_INOUT_ARRAY_INSTANCE	= "__jag_inOutArgs";
	private static String	_PARAM_INFO_INSTANCE	= "__jag_paramInfo";
	private static String	_PARAM_INSTANCE		= "__jag_param";
	private static String	_INOUT_ARCNT_INSTANCE	= "__jag_inOutArgCnt";

	// ERROR & LOG FILE MESASGES

	private static String	_INVOKE_ERROR	        = "_J_METHINVOKE_FAIL";
	private static String	_LOGFILE_MESSAGE	= "_J_LOGFILE_MSG";

	// JAGUAR-RELATED METHOD NAMES

	private static String	_INIT_METHOD		= "init";
	private static String	_INSERT_METHOD		= "insert";
	private static String	_EXTRACT_METHOD		= "extract";
	private static String	_INVOKE_METHOD		= "invoke";
	private static String	_REQUEST_METHOD		= "request";
	private static String	_SET_ARG_METHOD		= "setArgFlags";
	private static String	_SAVE_INOUTPAR_METHOD	= "saveInOutParam";
	private static String	_COMMDRVR_METHOD	= "getCommunicationDriver";
	private static String	_DESTROY		= "destroy";

	// OTHER STANDARD STRINGS

	private static String	_STATUS_VAR	= "__jag_status";
	private static String	_VALUE_FIELD	= "value";
	private static String	_METH_RET	= "__jag_methRet";

	// JAGUAR ENVIRONMENT STATIC STRINGS

	private static String	_ARG_INOUT	        = "ARG_INOUT";
	private static String	_CS_SUCCEED	        = "CS_SUCCEED";
	private static String	_CS_FAIL	        = "CS_FAIL";
	private static String	_VOID_TYPE	        = "VOID_TYPE";
	private static String	_JDBC_PROTOCOL	        = "JDBC_PROTOCOL";

	// CONSTRUCTOR TO INITIALIZE THE ARGUMENTS

	protected JJavaJDBCStubGenerator(JPackage pkg, JComponent comp, String codebase, String repositoryName,
			int protocolType) {

		super(pkg, comp, codebase, repositoryName, protocolType);

		// UPDATE THE TABLE VALUES DEPENDING ON THE PROTOCOL TYPE

		if (protocolType == 2) {
			// _BASE_DII_INTERFACE is static, so every generator in the JVM uses the value set by
			// the most recently constructed one. A protocolType other than 1 or 2 sets neither
			// field, which leaves _stubClassPrefix null and the static at its earlier value.
			_BASE_DII_INTERFACE	= _JDBC102_BASE_INTF;
			_stubClassPrefix	= _STUB102_CLASS_PREFIX;
		}
		else if (protocolType == 1) {
			_BASE_DII_INTERFACE	= _JDBC11_BASE_INTF;
			_stubClassPrefix	= _STUB11_CLASS_PREFIX;
		}

		// ALLOCATE INSTANCE OF JAVA-STUB ENVIRONMENT

		_stubEnv	= new JJavaStubEnv();
	}

	// DESCTRUCTOR FOR THIS CLASS

	protected void finalize() throws Throwable {
		// CALL BASE CLASS' FINALIZER

		super.finalize();
	}

	// THE GENERATE() METHOD CALLED BY THE SUPER-CLASS TO IMPLEMENT THE DERIVED
	// CLASSES' FUNCTIONALITY.

	protected void generate() throws JException {

		_currPkgName	= _pkg.getName();

		// INVALID PACKAGE. CANNOT GENERATE OUTPUT !

		if (_currPkgName == null || _currPkgName.length() == 0) {
			throw new JException("Name of package not found in repository.");
		}

		// START JAVA-STUB-ENVIRONMENT

		_stubEnv.start(_codebase);

		// UPDATE THE TYPE TABLES

		JTypetable.UpdateTypeTable(_protocolType);

		// IF NO COMPONENT WAS SPECIFIED, WE GENERATE THE STUBS FOR ALL THE
		// COMPONENTS IN THIS PACKAGE.

		if (_comp == null) {

			// In this branch _comp is reassigned to each component in turn and still holds the
			// last one afterwards. A later call to generate() on the same object would therefore
			// take the single-component branch.
			Enumeration componentEnum = _pkg.getComponents();

			// IF NO COMPONENT WAS FOUND IN THE PACKAGE, SIMPLY RETURN

			if (componentEnum == null) {
				// By this point the stub environment has been started and the type table updated,
				// even though nothing is generated.
				return;
			}

			// ITERATE & GENERATE STUBS FOR EACH COMPONENT

			while (componentEnum.hasMoreElements()) {

				// GET CURRENT COMPONENT

				_comp	= (JComponent) componentEnum.nextElement();

				// INVALID COMPONENT !

				if (_comp == null) {
					// A null entry aborts the whole run. Files already written for earlier
					// components stay in place.
					throw new JException("Invalid component metadata in repository for " + "Package "
							+ _currPkgName + JGenerator._PERIOD);
				}

				// SET THE NAME OF THE JAVA PACKAGE

				_currJavaPkgName	= _comp.getJavaStubPackageName();

				// GET THE NAME OF THE CLASS FROM THE METADATA

				_currClassName		= _comp.getName();

				// INVALID CLASS NAME, CANNOT GENERATE OUTPUT !

				if (_currClassName == null || _currClassName.length() == 0) {
					throw new JException("Name of stub class not " + "found in repository.");
				}

				// GENERATE STUB SOURCE-FILE FOR COMPONENT.

				generateStubsForComponent();
			}
		}
		else {

			// SET THE NAME OF THE JAVA PACKAGE

			_currJavaPkgName	= _comp.getJavaStubPackageName();

			// GET THE NAME OF THE CLASS FROM THE METADATA

			_currClassName		= _comp.getName();

			// INVALID CLASS NAME, CANNOT GENERATE OUTPUT !

			if (_currClassName == null || _currClassName.length() == 0) {
				throw new JException("Name of stub class not " + "found in repository.");
			}

			// GENERATE STUB SOURCE-FILE FOR COMPONENT.

			generateStubsForComponent();
		}
	}

	// INTERNAL METHOD TO GENERATE THE SOURCE FILES

	private void generateStubsForComponent() throws JException {

		// START JAVA-STUB-ENVIRONMENT FOR THIS COMPONENT

		_stubEnv.newComponent(_currJavaPkgName);

		// ITERATE OVER INTERFACES FOR THIS COMPONENT

		Enumeration intfEnum		= _comp.getInterfaces();

		// NO INTERFACES, NOTHING TO GENERATE

		if (intfEnum == null) {
			return;
		}

		// Both files are named after the component, not the interface: the component's first
		// interface opens them and writes their heading, every interface adds its methods, and
		// they are closed after the last interface.
		boolean	isFirstIntf	= true;

		while (intfEnum.hasMoreElements()) {

			// GET CURRENT INTERFACE

			_currIntf	= (JInterface) intfEnum.nextElement();

			// INVALID INTERFACE !

			if (_currIntf == null) {
				throw new JException("Invalid interface metadata in " + "repository for " + "Component "
						+ _currClassName + JGenerator._PERIOD);
			}

			// CREATE THE SOURCE-FILE FOR THE STUB CODE AND WRITE
			// THE NECESSARY STUFF TO THE FILE

			generateStubsForInterface(isFirstIntf);

			isFirstIntf	= false;
		}

		if (!isFirstIntf) {

			// GENERATE CLOSING BRACE FOR INTERFACE

			generateCloseBrace();

			// CLOSE THE INTERFACE & CLASS SOURCE FILES

			_currIntfFile.close();
			// Both files are closed only after the closing brace has been written to each.
			_currClassFile.close();
		}
	}

	// INTERNAL METHOD TO CREATE & POPULATE AN INTERFACE FILE

	private void generateStubsForInterface(boolean isFirstIntf) throws JException {

		// This holds the component name, which is also the name the stub files and the error
		// message below use.
		String			currIntfName	= _currClassName;

		// The stub files and their heading, up to the driver getter, come with the
		// component's first interface; _compName names that interface.

		if (isFirstIntf) {

			// OPEN FILE FOR WRITING INTERFACE

			_currIntfFile	= _stubEnv.createInterfaceFile(_currClassName);

			// COULD NOT OPEN INTERFACE FILE FOR WRITING THE STUB CODE

			if (_currIntfFile == null) {
				throw new JException("An error occurred while opening " + "the Stub source file forwriting.");
			}

			// OPEN FILE FOR WRITING CLASS

			_currClassFile	= _stubEnv.createClassFile(_currClassName);

			// COULD NOT OPEN CLASS FILE FOR WRITING THE STUB CODE

			if (_currClassFile == null) {
				throw new JException("An error occurred while opening " + "the Stub source file forwriting.");
			}

			// GENERATE FILE COMMENTS

			generateFileComments();

			// GENERATE PACKAGE STATEMENT
			generatePackageStmt();

			// GENERATE CLASS/INTERFACE COMMENTS
			generateClassComments();

			// GENERATE CLASS/INTERFACE STATEMENT
			generateClassStmt();

			// GENERATE COMPONENT NAME
			generateComponentNameStmt();

			// GENERATE DEFINITION OF THE COMMUNICATION DRIVER

			generateCommDriverDefStmt();

			// GENERATE METHODS FOR CREATION & DESTRUCTION

			generateCreateDestroyCode();

			// GENERATE CODE FOR GETTING THE COMMUNICATION DRIVER

			generateGetCommDrvrMethCode();
		}

		// CREATE ENUMERATION TO GET ALL THE METHODS IN THIS INTERFACE

		Enumeration methEnum	= _comp.getMethodsByInterface(_currIntf.getFullName());

		// Methods are written after the fixed members (component name, driver field, constructors,
		// destroy and driver getter), so every stub has the same layout.
		while (methEnum.hasMoreElements()) {

			// GET CURRENT METHOD

			_currMeth	= (JMethod) methEnum.nextElement();

			// INVALID METHOD !

			if (_currMeth == null) {
				throw new JException("Invalid method metadata in " + "repository for " + "Interface "
						+ currIntfName + JGenerator._PERIOD);
			}

			// GENERATE CODE FOR THIS METHOD

			generateMethod();
		}
	}

	// INTERNAL METHOD TO GENERATE FILE COMMENTS

	private void generateFileComments() {

		StringBuffer	sb	= new StringBuffer();

		// GENERATE HEADING INFORMATION FOR THE FILE

		sb.append(_COMMENT + JGenerator._NEWLINE);
		sb.append(_LINE_COMMENT + _TOOL_NAME + JStubGenerator._TOOL_VERSION
				+ JGenerator._NEWLINE);
		// The interface file's header names "<component>Intf.java" and the class file's header
		// names "<component>.java". For example, component "Acct" gives AcctIntf.java and
		// Acct.java.
		sb.append(_LINE_COMMENT + _FILE_NAME + _currClassName + _INTERFACE_SUFFIX + _JAVA_FILE_EXTENSION
				+ JGenerator._NEWLINE);
		sb.append(_LINE_COMMENT + _GENFILE_COMMENT + JGenerator._NEWLINE);
		sb.append(_COMMENT + JGenerator._NEWLINE);
		sb.append(JGenerator._NEWLINE);

		// WRITE THIS INFORMATION TO THE INTERFACE FILE

		_currIntfFile.write(sb.toString());

		sb	= new StringBuffer();

		// GENERATE HEADING INFORMATION FOR THE FILE

		sb.append(_COMMENT + JGenerator._NEWLINE);
		sb.append(_LINE_COMMENT + _TOOL_NAME + JStubGenerator._TOOL_VERSION
				+ JGenerator._NEWLINE);
		sb.append(_LINE_COMMENT + _FILE_NAME + _currClassName + _JAVA_FILE_EXTENSION
				+ JGenerator._NEWLINE);
		sb.append(_LINE_COMMENT + _GENFILE_COMMENT + JGenerator._NEWLINE);
		sb.append(_COMMENT + JGenerator._NEWLINE);
		sb.append(JGenerator._NEWLINE);

		// WRITE THIS INFORMATION TO THE CLASS FILE

		_currClassFile.write(sb.toString());
	}

	// INTERNAL METHOD TO GENERATE PACKAGE STATEMENT

	private void generatePackageStmt() throws JException {

		// INVALID PACKAGE NAME, JUST RETURN WITHOUT GENERATING PACKAGE
		// STATEMENT

		if (_currJavaPkgName == null || _currJavaPkgName.trim().length() == 0) {
			// With no Java package name, both files are written without a package statement.
			return;
		}

		StringBuffer	sb	= new StringBuffer();

		// GENERATE THE PACKAGE STATEMENT

		sb.append(_PACKAGE);
		sb.append(_currJavaPkgName);
		sb.append(JGenerator._SEMICOLON + JGenerator._NEWLINE + JGenerator._NEWLINE);

		// WRITE INFORMATION TO THE INTERFACE FILE

		_currIntfFile.write(sb.toString());

		// WRITE INFORMATION TO THE CLASS FILE

		_currClassFile.write(sb.toString());
	}

	// INTERNAL METHOD TO GENERATE CLASS/INERFACE COMMENTS

	private void generateClassComments() {

		StringBuffer	sb	= new StringBuffer();

		// GENERATE COMMENT FOR CLASS/INTERFACE

		sb.append(_START_GROUP_COMMENT + JGenerator._NEWLINE + _currIntf.getDescription()
				+ JGenerator._NEWLINE + _END_GROUP_COMMENT + JGenerator._NEWLINE);
		sb.append(JGenerator._NEWLINE);

		// WRITE DATA TO THE INTERFACE FILE

		_currIntfFile.write(sb.toString());

		// WRITE DATA TO THE CLASS FILE

		_currClassFile.write(sb.toString());
	}

	// INTERNAL METHOD TO GENERATE THE CLASS/INTERFACE STATEMENT

	private void generateClassStmt() {

		StringBuffer	sb		= new StringBuffer();

		// For component "Acct" under protocol 1, this generates "public interface AcctIntf extends
		// com.sybase.jaguar.beans.enterprise.Stub" and "public class Acct extends
		// com.sybase.jaguar.stub.jdbc11.JJDBCStub implements AcctIntf".
		String		currIntfName	= _currClassName;

		// GENERATE THE INTERFACE DEFINITION

		sb.append(_PUBLIC + _INTERFACE + currIntfName + _INTERFACE_SUFFIX + _WHITESPACE + _EXTENDS
				+ _BASE_DII_INTERFACE);
		sb.append(JGenerator._NEWLINE);
		sb.append(JGenerator._OPEN_SCOPE_BRACE);
		sb.append(JGenerator._NEWLINE);

		// WRITE THIS INFORMATION TO THE INTERFACE FILE

		_currIntfFile.write(sb.toString());

		sb	= new StringBuffer();

		// GENERATE THE CLASS DECLARATION/DEFINITION STATEMENT

		sb.append(_PUBLIC + _CLASS + currIntfName + _WHITESPACE + _EXTENDS + _stubClassPrefix
				+ getBaseDIIClassName() + _WHITESPACE + _IMPLEMENTS + currIntfName
				+ _INTERFACE_SUFFIX);
		sb.append(JGenerator._NEWLINE);
		sb.append(JGenerator._OPEN_SCOPE_BRACE);
		sb.append(JGenerator._NEWLINE);
		sb.append(JGenerator._NEWLINE);

		// WRITE THIS INFORMATION TO THE CLASS FILE

		_currClassFile.write(sb.toString());
	}

	// INTERNAL METHOD TO DEFINE THE STRING CONTAINING THE JAGUAR
	// COMPONENT NAME (WITH LOCATION)

	private void generateComponentNameStmt() throws JException {

		StringBuffer	sb	= new StringBuffer();

		// GENERATE THE FIRST PART OF THE COMPONENT NAME

		sb.append(JGenerator._TAB + _PRIVATE + _STATIC + _STRING + _COMPNAME + _WHITESPACE
				+ _EQUALTO + _QUOTE);

		// ADD THE REPOSITORY NAME, IF IT IS NOT NULL

		if (_repositoryName != null) {
			// The repository name is optional. When present, it is prefixed and followed by
			// _COLON.
			sb.append(_repositoryName + JJavaStubGenerator._COLON);
		}

		// ADD THE NAME OF THE INTERFACE

		String	temp	= _currIntf.getName();

		// INVALID INTERFACE NAME

		if (temp == null || temp.length() == 0) {
			throw new JException("Name of interface not found " + "in repository.");
		}

		// The interface's own name is used only inside _compName. The file, class and interface
		// declarations all use the component name.
		String	currIntfName	= temp;

		temp	= _comp.getName();

		// INVALID COMPONENT NAME

		if (temp == null || temp.length() == 0) {
			throw new JException("Name of component not found " + "in repository.");
		}

		String	currClassName	= temp;

		temp	= _pkg.getName();

		// INVALID PACKAGE NAME

		if (temp == null || temp.length() == 0) {
			throw new JException("Name of package not found " + "in repository.");
		}

		// ADD NAME OF PACKAGE

		String	currPkgName	= temp;

		// GET THE VERSION NUMBER OF THE COMPONENT AND ADD IT TO THE COMPONENT
		// NAME STRING

		temp	= _comp.getVersion();

		// INVALID VERSION NAME

		if (temp == null || temp.length() == 0) {
			// A component version is required because it is part of the generated _compName
			// string. For example, package "Bank", component "Acct", version "1.0" and interface
			// "IAcct" give "Bank.Acct_1.0.IAcct".
			throw new JException("Version not found in repository for "
					+ "Component " + currClassName + JGenerator._PERIOD);
		}

		String	currVersion	= temp;

		// ADD THE PACKAGE NAME, COMPONENT NAME, VERSION NUMBER AND
		// FINALLY THE INTERFACE NAME TO THE COMPONENT STRING

		sb.append(currPkgName + _JAVA_SEPARATOR + currClassName + _UNDER_SCORE + currVersion
				+ _JAVA_SEPARATOR + currIntfName + _QUOTE + JGenerator._SEMICOLON
				+ JGenerator._NEWLINE + JGenerator._NEWLINE);

		// WRITE THE COMPONENT STATEMENT TO THE CLASS FILE

		_currClassFile.write(sb.toString());
	}

	// INTERNAL METHOD TO GENERATE DEFINITION FOR THE COMMUNICATION DRIVER

	private void generateCommDriverDefStmt() throws JException {

		// The driver field in the generated class is static. Each constructor or init call that
		// receives a driver therefore replaces it for every instance of that stub class.
		StringBuffer	sb	= new StringBuffer();

		// GENERATE STATEMENT TO DEFINE THE COMMUNICATION DRIVER

		sb.append(JGenerator._TAB + _PRIVATE + _STATIC + _COMMDRVR_INTF + _WHITESPACE
				+ _COMMDRVR + JGenerator._SEMICOLON + JGenerator._NEWLINE
				+ JGenerator._NEWLINE);

		// WRITE THIS TO THE CLASS FILE

		_currClassFile.write(sb.toString());
	}

	// INTERFACE METHOD TO GENERATE CODE TO GET THE COMMUNICATION DRIVER

	private void generateGetCommDrvrMethCode() throws JException {

		StringBuffer	sb	= new StringBuffer();

		// GENERATE STATEMENT TO DEFINE THE COMMUNICATION DRIVER

		sb.append(JGenerator._TAB + _PUBLIC + _COMMDRVR_INTF + _WHITESPACE + _COMMDRVR_METHOD
				+ JGenerator._OPEN_PAREN + JGenerator._CLOSE_PAREN + JGenerator._NEWLINE);

		// GENERATE OPEN BRACE

		sb.append(JGenerator._TAB + JGenerator._OPEN_SCOPE_BRACE);
		sb.append(JGenerator._NEWLINE);

		// GENERATE RETURN STATEMENT

		sb.append(JGenerator._TAB + JGenerator._TAB + _RETURN + _WHITESPACE + _COMMDRVR
				+ JGenerator._SEMICOLON + JGenerator._NEWLINE);

		// GENERATE CLOSE BRACE

		sb.append(JGenerator._TAB + JGenerator._CLOSE_SCOPE_BRACE);
		sb.append(JGenerator._NEWLINE);
		sb.append(JGenerator._NEWLINE);

		// WRITE THIS TO THE CLASS FILE

		_currClassFile.write(sb.toString());
	}

	// INTERNAL METHOD TO GENERATE CONSTRUCTOR & DESTRUCTOR CODE.

	private void generateCreateDestroyCode() throws JException {

		// Protocol 2 gets a no-argument constructor plus an init(session, driver) method. Protocol
		// 1 gets a single constructor taking (session, driver). Both get finalize() and destroy().
		// Any other protocol value produces no constructor at all.
		if (_protocolType == 2) {

			// Any parameter-list value other than _SESSION_INSTANCE produces an empty parameter
			// list. In that case no driver is assigned.
			generateConstructorCode(JGenerator._EMPTY_STRING, false);
			generateConstructorCode(_SESSION_INSTANCE, true);
		}
		else if (_protocolType == 1) {

			generateConstructorCode(_SESSION_INSTANCE, false);
		}

		generateDestructorCode(true);
		generateDestructorCode(false);
	}

	// GENERATE THE CONSTRUCTOR CODE FOR THE CLASS

	private void generateConstructorCode(String prmsList, boolean genInitMeth)
			throws JException {

		StringBuffer	sb		= new StringBuffer();

		// GENERATE THE INTERFACE DEFINITION

		if (!genInitMeth) {
			// For protocol 1 this emits: public Acct(com.sybase.jaguar.stub.jdbc11.JSession
			// session, com.sybase.jaguar.beans.enterprise.CommunicationDriver driver) throws
			// com.sybase.jaguar.util.JException { super(session, _compName); _commDriver = driver;
			// }
			sb.append(JGenerator._TAB + _PUBLIC + _currClassName + JGenerator._OPEN_PAREN);
		}
		else {

			sb.append(JGenerator._TAB + _PUBLIC + _VOID + _INIT_METHOD +

			JGenerator._OPEN_PAREN);
		}

		if (prmsList.equals(_SESSION_INSTANCE)) {
			sb.append(_stubClassPrefix + _SESSION_CLASS + _WHITESPACE + _SESSION_INSTANCE
					+ _COMMA + _COMMDRVR_INTF + _WHITESPACE + _COMMDRVR_INSTANCE);
		}

		sb.append(JGenerator._CLOSE_PAREN + _WHITESPACE + _THROWS + _UTIL_CLASS_PREFIX
				+ _EXCEPTION_CLASS + JGenerator._NEWLINE);

		// OPEN SCOPE BRACE FOR CONSTRUCTOR

		sb.append(JGenerator._TAB + JGenerator._OPEN_SCOPE_BRACE);
		sb.append(JGenerator._NEWLINE);

		if (!genInitMeth) {
			sb.append(JGenerator._TAB + JGenerator._TAB + _SUPER + JGenerator._OPEN_PAREN);
		}
		else {
			sb.append(JGenerator._TAB + JGenerator._TAB + _INIT_METHOD +

			JGenerator._OPEN_PAREN);
		}

		if (prmsList.equals(_SESSION_INSTANCE)) {
			sb.append(_SESSION_INSTANCE);

			// The comma is written only when _compName follows, so super(session, _compName) is
			// produced. The init form calls init(session) with no component name.
			if (!genInitMeth) {
				sb.append(_COMMA);
			}
		}

		if (!genInitMeth) {
			sb.append(_COMPNAME);
		}

		sb.append(JGenerator._CLOSE_PAREN + JGenerator._SEMICOLON + JGenerator._NEWLINE);

		// COMMUNICATION DRIVER INITIALIZATION

		if (prmsList.equals(_SESSION_INSTANCE)) {
			sb.append(JGenerator._TAB + JGenerator._TAB + _COMMDRVR + _EQUALTO
					+ _COMMDRVR_INSTANCE + JGenerator._SEMICOLON + JGenerator._NEWLINE);
		}

		// CLOSE SCOPE BRACE FOR CONSTRUCTOR

		sb.append(JGenerator._TAB + JGenerator._CLOSE_SCOPE_BRACE + JGenerator._NEWLINE
				+ JGenerator._NEWLINE);

		// WRITE THIS TO THE CLASS FILE

		_currClassFile.write(sb.toString());
	}

	// GENERATE THE DESTRUCTOR CODE FOR THIS CLASS

	private void generateDestructorCode(boolean genFinalizer) {

		StringBuffer	sb	= new StringBuffer();

		// GENERATE THE INTERFACE HEADING

		sb.append(JGenerator._TAB + _PUBLIC + _VOID);

		// The generated finalize() calls super.finalize() directly. The generated destroy() wraps
		// super.destroy() in a try whose catch block for JException is empty, so such an exception
		// never leaves destroy().
		if (genFinalizer) {

			sb.append(_FINALIZE);
			sb.append(JGenerator._OPEN_PAREN + JGenerator._CLOSE_PAREN + _WHITESPACE + _THROWS
					+ _UTIL_CLASS_PREFIX + _EXCEPTION_CLASS + JGenerator._NEWLINE);
		}
		else {

			sb.append(_DESTROY);

			sb.append(JGenerator._OPEN_PAREN + JGenerator._CLOSE_PAREN + JGenerator._NEWLINE);
		}

		// OPEN SCOPE BRACE FOR DESTRUCTOR

		sb.append(JGenerator._TAB + JGenerator._OPEN_SCOPE_BRACE);
		sb.append(JGenerator._NEWLINE);

		if (!genFinalizer) {

			sb.append(JGenerator._TAB + JGenerator._TAB + _TRY + JGenerator._NEWLINE);
			sb.append(JGenerator._TAB + JGenerator._TAB + JGenerator._OPEN_SCOPE_BRACE
					+ JGenerator._NEWLINE);

			// This extra tab indents the super call one level deeper inside the try block.
			sb.append(JGenerator._TAB);
		}

		sb.append(JGenerator._TAB + JGenerator._TAB);

		sb.append(_SUPER + _JAVA_SEPARATOR);

		if (genFinalizer) {
			sb.append(_FINALIZE + JGenerator._OPEN_PAREN + JGenerator._CLOSE_PAREN
					+ JGenerator._SEMICOLON + JGenerator._NEWLINE);
		}
		else {

			sb.append(_DESTROY + JGenerator._OPEN_PAREN + JGenerator._CLOSE_PAREN
					+ JGenerator._SEMICOLON + JGenerator._NEWLINE);
		}

		if (!genFinalizer) {

			sb.append(JGenerator._TAB + JGenerator._TAB + JGenerator._CLOSE_SCOPE_BRACE
					+ JGenerator._NEWLINE);

			sb.append(JGenerator._TAB + JGenerator._TAB + _CATCH + JGenerator._OPEN_PAREN
					+ _UTIL_CLASS_PREFIX + _EXCEPTION_CLASS + _WHITESPACE
					+ _EXCEPTION_INSTANCE + JGenerator._CLOSE_PAREN + JGenerator._NEWLINE);

			sb.append(JGenerator._TAB + JGenerator._TAB + JGenerator._OPEN_SCOPE_BRACE
					+ JGenerator._NEWLINE);

			sb.append(JGenerator._TAB + JGenerator._TAB + JGenerator._CLOSE_SCOPE_BRACE
					+ JGenerator._NEWLINE);
		}

		// CLOSE SCOPE BRACE FOR DESTRUCTOR

		sb.append(JGenerator._TAB + JGenerator._CLOSE_SCOPE_BRACE);
		sb.append(JGenerator._NEWLINE + JGenerator._NEWLINE);

		// WRITE THIS TO THE CLASS FILE

		_currClassFile.write(sb.toString());
	}

	// INTERNAL METHOD TO GENERATE METHOD CODE USING JAGUAR REQUEST MECHANISM

	private void generateMethod() throws JException {

		// DEFAULT METHOD RETURN TYPE & ITS TYPE DECLARATION

		String	methRetType	= _currMeth.getReturnType();
		String	methRetTypeDecl	= _VOID;

		if (methRetType == null || methRetType.length() == 0 || methRetType.equals("void")) {
			methRetType	= "void";
		}
		else {
			methRetTypeDecl	= JTypetable.GetJavaType(methRetType, 1) + _WHITESPACE;
		}

		// INITIALIZE PARAMETER VARIABLES

		int	numInParams	= 1;
		int	numOutParams	= 0;

		// GET THE NAME OF THE METHOD

		String	currMethodName	= _currMeth.getName();

		// INVALID METHOD NAME !

		if (currMethodName == null || currMethodName.length() == 0) {
			throw new JException("Name of method not found in " + "repository.");
		}

		// CHECK IF THE METHOD HAS ANY RESULTS

		int	resultFlag	= 0;

		String	value		= _currMeth.getHasResults();

		// Any capitalisation of "true" sets the flag. Every other value gives 0, which selects the
		// status-check path instead of the in-out result path.
		if (value.equalsIgnoreCase("true")) {
			resultFlag	= 1;
		}
		else {
			resultFlag	= 0;
		}

		// OBJECT WHICH CONTAINS THE COMPLETE GENERATED METHOD

		StringBuffer	sb	= new StringBuffer();

		// GENERATE METHOD/FUNCTION DEFINITION

		sb.append(JGenerator._TAB + _PUBLIC);

		// GENERATE METHOD RETURN TYPE DECLARATION

		sb.append(methRetTypeDecl);

		// METHOD NAME & PARAMETERS DEFINITION

		sb.append(currMethodName + JGenerator._OPEN_PAREN);

		// GET NUMBER OF PARAMETERS FOR THIS METHOD

		int	numParams	= Integer.parseInt(_currMeth.getNumParameters());

		// INDEX OF THE CURRENT PARAMETER

		int	i		= 1;

		// ONLY NEED TO DETERMINE IF THIS IS THE FIRST ARGUMENT

		boolean	isFirstParam	= true;

		// Parameters are fetched by 1-based index from 1 through numParams. The count comes from a
		// metadata string through Integer.parseInt, so a non-numeric count raises
		// NumberFormatException rather than JException.
		while (i <= numParams) {

			// GET THE CURRENT PARAMETER

			_currParam	= _currMeth.getParameter(i);

			// INVALID PARAMETER - SOMETHING IS WRONG !

			if (_currParam == null) {
				throw new JException("Invalid parameter metadata in " + "repository for "
						+ "Method " + currMethodName + JGenerator._PERIOD);
			}

			// SEPARATE TWO ARGUMENTS WITH A COMMA

			if (isFirstParam) {

				// INITIALIZE ISFIRSTPARAM FLAG

				isFirstParam	= false;
			}
			else {
				sb.append(_COMMA);
			}

			// GET THE NAME OF THIS PARAMETER

			String	currParamName	= _currParam.getName();

			// INVALID PARAMETER NAME, THROW AN ERROR ...

			if (currParamName == null || currParamName.length() == 0) {
				throw new JException("Name of parameter not found in " + "repository for "
						+ "Method." + currMethodName + JGenerator._PERIOD);
			}

			// GET THE TYPE OF THIS PARAMETER

			String	currParamType	= _currParam.getType();

			// INVALID PARAMETER TYPE !

			if (currParamType == null || currParamType.length() == 0) {
				throw new JException("Invalid parameter type in "
						+ "repository for " + "Parameter " + currParamName
						+ JGenerator._PERIOD);
			}

			// DETERMINE THE DECLARATION TYPE TO BE USED IN THE STUB

			String	javaType	= JTypetable.GetJavaType(currParamType,
					getArgFlag(_currParam.getMode()));

			// An empty or null Java type stops the loop with i still pointing at the failing
			// parameter. The check after the loop then turns that into an exception.
			if (javaType == null || javaType.length() == 0) {
				break;
			}

			sb.append(javaType + _WHITESPACE);

			// ADD THE NAME OF THE CURRENT PARAMETER TO THIS METHOD

			sb.append(currParamName);

			// i advances only after a parameter has been written completely. As a result, i <=
			// numParams after the loop can only mean the loop was left by break.
			++i;
		}

		// THROW INTERNAL ERROR IF break WAS EXECUTED IN WHILE LOOP

		if (i <= numParams) {
			throw new JException("A Fatal Internal Error has " + "occured !");
		}

		// GENERATE CODE FOR THROWING ERROR

		sb.append(JGenerator._CLOSE_PAREN + _WHITESPACE + _THROWS + _UTIL_CLASS_PREFIX
				+ _EXCEPTION_CLASS);

		// CREATE A STRING BUFFER THAT WOULD HOLD THE METHOD. THIS
		// INCLUDES JUST THE STUB PORTION. THE ABSTRACT METHOD
		// DECLARATION (NO BODY) STAYS IN sb

		StringBuffer	methbuf	= new StringBuffer(sb.toString());

		// The method body is built from a copy of sb taken before this semicolon is added. The
		// interface file therefore gets "signature;" and the class file gets the same signature
		// followed by a body. Reordering these two lines would put the semicolon into the class
		// method as well.
		sb.append(JGenerator._SEMICOLON + JGenerator._NEWLINE);

		// OPEN SCOPE BRACE FOR METHOD

		methbuf.append(JGenerator._NEWLINE);
		methbuf.append(JGenerator._TAB + JGenerator._OPEN_SCOPE_BRACE);
		methbuf.append(JGenerator._NEWLINE);

		// GENERATE Int LOCAL VARIABLE TO SAVE RESULTS

		if (resultFlag == 0) {
			// The status local is declared only on the status-check path, where it receives
			// extractInteger() after invoke.
			methbuf.append(JGenerator._TAB + JGenerator._TAB + _INTEGER + _WHITESPACE
					+ _STATUS_VAR + JGenerator._SEMICOLON + JGenerator._NEWLINE);
		}

		// TYPE OF THE RETURN VALUE PASSED TO THE REQUEST

		String	methRetParamType;

		// IF METHOD HAS RETURN VALUES, DEFINE VARIABLE TO STORE IT

		if (!methRetType.equals("void")) {

			// CREATE LOCAL VARIABLE TO STORE RETURN VALUE

			methbuf.append(JGenerator._TAB + JGenerator._TAB + methRetTypeDecl
					+ _WHITESPACE + _METH_RET + _EQUALTO + JGenerator._ZERO
					+ JGenerator._SEMICOLON + JGenerator._NEWLINE);

			// DETERMINE THE JDBC TYPE FOR THIS RETURN TYPE

			methRetParamType	= getReturnParamType(methRetType);
		}
		else {
			methRetParamType	= _UTIL_CLASS_PREFIX + _ENVIRONMENT_CLASS + _JAVA_SEPARATOR
					+ _VOID_TYPE;
		}

		// GENERATE LINES TO CREATE REQUEST

		methbuf.append(JGenerator._NEWLINE);
		// The argument count in the generated call is the raw metadata string, not the parsed
		// numParams. For example, a method "deposit" with two parameters under protocol 1 yields:
		// com.sybase.jaguar.stub.jdbc11.JRequest __jag_req = request("deposit",
		// com.sybase.jaguar.util.JEnvironment.JDBC_PROTOCOL, 2,
		// com.sybase.jaguar.util.JEnvironment.VOID_TYPE);
		methbuf.append(JGenerator._TAB + JGenerator._TAB + _stubClassPrefix + _REQUEST_CLASS
				+ _WHITESPACE + _REQUEST_INSTANCE + _EQUALTO + _REQUEST_METHOD
				+ JGenerator._OPEN_PAREN + _QUOTE + currMethodName + _QUOTE + _COMMA
				+ _UTIL_CLASS_PREFIX + _ENVIRONMENT_CLASS + _JAVA_SEPARATOR + _JDBC_PROTOCOL
				+ _COMMA + _currMeth.getNumParameters() + _COMMA + methRetParamType
				+ JGenerator._CLOSE_PAREN + JGenerator._SEMICOLON + JGenerator._NEWLINE
				+ JGenerator._NEWLINE);

		// IF THERE IS A RETURN VALUE, USE setArgFlags() TO SPECIFY
		// THIS

		if (!methRetType.equals("void")) {
			methbuf.append(JGenerator._TAB + JGenerator._TAB + _REQUEST_INSTANCE
					+ _OBJECT_QUALIFIER + _SET_ARG_METHOD + JGenerator._OPEN_PAREN
					+ _UTIL_CLASS_PREFIX + _ENVIRONMENT_CLASS + _JAVA_SEPARATOR + _ARG_INOUT
					+ JGenerator._CLOSE_PAREN + JGenerator._SEMICOLON + JGenerator._NEWLINE);

			methbuf.append(JGenerator._TAB + JGenerator._TAB + _REQUEST_INSTANCE
					+ _OBJECT_QUALIFIER + _INSERT_METHOD + _INTEGER_SUFFIX
					+ JGenerator._OPEN_PAREN + _UTIL_CLASS_PREFIX + _ENVIRONMENT_CLASS
					+ _JAVA_SEPARATOR + _CS_FAIL + JGenerator._CLOSE_PAREN
					+ JGenerator._SEMICOLON + JGenerator._NEWLINE + JGenerator._NEWLINE);
		}

		// GENERATE TYPE SPECIFIC INFORMATION BEGINNING WITH THE
		// INPUT PARAMETERS

		int	insertCnt		= 1;
		// inOutParamCount numbers only the in-out parameters, counting from 0. It advances even
		// when resultFlag is 0, so the numbering always matches the position among in-out
		// parameters. For example, with parameters (a in, b inout, c inout), b becomes
		// __jag_paramInfo0 with saveInOutParam(0, ...), and c becomes __jag_paramInfo1 with
		// saveInOutParam(1, ...).
		int	inOutParamCount	        = 0;

		while (insertCnt <= numParams) {

			// ITERATE OVER PARAMETERS & GET THE CURRENT PARAMETER

			_currParam		= _currMeth.getParameter(insertCnt);

			// INVALID PARAMETER ! CANNOT DETERMINE TYPE SO JUST THROW
			// AN ERROR MESSAGE !

			if (_currParam == null) {
				throw new JException("Invalid parameter metadata in " + "repository for "
						+ "Method " + currMethodName + JGenerator._PERIOD);
			}

			// NAME OF PARAMETER WE CONTINUE TO USE

			String	currParamName	= _currParam.getName();

			// INVALID PARAMETER NAME, THROW AN ERROR ...

			if (currParamName == null || currParamName.length() == 0) {
				throw new JException("Name of parameter not found in " + "repository for "
						+ "Method." + currMethodName + JGenerator._PERIOD);
			}

			// DETERMINE IF THIS PARAMETER IS IN_OUT

			int	isInOutParam	= getArgFlag(_currParam.getMode());

			// A mode flag of 2 is the only value handled as in-out. Every other mode is treated as
			// a plain input and inserted by value.
			if (isInOutParam == 2) {

				if (resultFlag == 1) {

					// The in-out bookkeeping is emitted only once, before the first in-out
					// parameter. The array is sized by the metadata's total parameter count, not
					// by the number of in-out parameters.
					if (inOutParamCount == 0) {

						// GENERATE CODE

						methbuf.append(JGenerator._TAB + JGenerator._TAB
								+ _INOUT_ARCNT_INSTANCE + _EQUALTO + JGenerator._ZERO
								+ JGenerator._SEMICOLON + JGenerator._NEWLINE);

						methbuf.append(JGenerator._TAB + JGenerator._TAB
								+ _INOUT_ARRAY_INSTANCE + _EQUALTO + _NEW
								+ _OBJECT_CLASS + JGenerator._OPEN_SQUARE_PAREN
								+ _currMeth.getNumParameters()
								+ JGenerator._CLOSE_SQUARE_PAREN + JGenerator._SEMICOLON
								+ JGenerator._NEWLINE);
					}

					// ALLOCATE INSTANCE OF PARAMINFO CLASS

					String	currParamInstance	= _PARAM_INFO_INSTANCE
							+ inOutParamCount;

					// The Jaguar type is written as a constant name qualified by JEnvironment in
					// the generated code. A missing mapping therefore aborts generation instead of
					// emitting an unresolved name.
					String	jagType			= JTypetable.GetJaguarType(_currParam
							.getType());

					if (jagType == null || jagType.length() == 0) {
						throw new JException("A Fatal Internal Error " + "has occured !");
					}

					methbuf.append(JGenerator._TAB + JGenerator._TAB + _STUB_CLASS_PREFIX
							+ _PARAM_INFO_CLASS + _WHITESPACE + currParamInstance
							+ _EQUALTO + _NEW + _STUB_CLASS_PREFIX + _PARAM_INFO_CLASS
							+ JGenerator._OPEN_PAREN + _UTIL_CLASS_PREFIX
							+ _ENVIRONMENT_CLASS + _JAVA_SEPARATOR + jagType + _COMMA
							+ currParamName + JGenerator._CLOSE_PAREN + JGenerator._SEMICOLON
							+ JGenerator._NEWLINE);

					// SAVE THE IN_OUT PARAMETERS

					methbuf.append(JGenerator._TAB + JGenerator._TAB + _SAVE_INOUTPAR_METHOD
							+ JGenerator._OPEN_PAREN + inOutParamCount + _COMMA
							+ currParamInstance + JGenerator._CLOSE_PAREN + JGenerator._SEMICOLON
							+ JGenerator._NEWLINE);

					// POINTER TO INOUT_ARGS ARRAY

					methbuf.append(JGenerator._TAB + JGenerator._TAB
							+ _INOUT_ARCNT_INSTANCE + _PLUSPLUS + JGenerator._SEMICOLON
							+ JGenerator._NEWLINE + JGenerator._NEWLINE);
				}

				// MARK THE PARAMETER AS IN_OUT

				methbuf.append(JGenerator._TAB + JGenerator._TAB + _REQUEST_INSTANCE
						+ _OBJECT_QUALIFIER + _SET_ARG_METHOD + JGenerator._OPEN_PAREN
						+ _UTIL_CLASS_PREFIX + _ENVIRONMENT_CLASS + _JAVA_SEPARATOR
						+ _ARG_INOUT + JGenerator._CLOSE_PAREN + JGenerator._SEMICOLON
						+ JGenerator._NEWLINE);

				// INCREMENT THE NUMBER OF IN_OUT PARAMETERS

				++inOutParamCount;
			}

			// IF FAILED TO DETERMINE THE PARAMETER TYPE THEN WE THROW AN
			// ERROR MESSAGE. NEED NOTIFICATION...

			String	currParamType	= _currParam.getType();

			if (currParamType == null || currParamType.length() == 0) {
				throw new JException("Invalid parameter type in "
						+ "repository for " + "Parameter " + currParamName
						+ JGenerator._PERIOD);
			}

			// INSERT THE PARAMETER

			String	methodSuffix	= JTypetable.GetMethodSuffix(currParamType);

			// A null suffix aborts generation, but an empty suffix is accepted and yields a plain
			// insert(...) call. The output-extraction loop below rejects an empty suffix.
			if (methodSuffix == null) {
				throw new JException("A Fatal Internal Error has " + "occured !");
			}

			// For an in-out parameter, the setArgFlags(ARG_INOUT) call has already been emitted
			// just above, so it precedes this insert. The holder's value field is inserted rather
			// than the holder itself. For example, insertInteger(amt.value) is emitted instead of
			// insertInteger(amt).
			methbuf.append(JGenerator._TAB + JGenerator._TAB + _REQUEST_INSTANCE
					+ _OBJECT_QUALIFIER + _INSERT_METHOD + methodSuffix + JGenerator._OPEN_PAREN
					+ currParamName);

			if (isInOutParam == 2) {
				methbuf.append(_JAVA_SEPARATOR + _VALUE_FIELD);
			}

			methbuf.append(JGenerator._CLOSE_PAREN + JGenerator._SEMICOLON
					+ JGenerator._NEWLINE);

			++insertCnt;
		}

		// GENERATE CODE FOR RECEIVING RESPONSE

		if (resultFlag == 1) {

			// CREATE LOCAL VARIABLE TO STORE THE CURRENT REQUEST

			methbuf.append(JGenerator._TAB + JGenerator._TAB + _CURRENT_REQ_INSTANCE
					+ _EQUALTO + _REQUEST_INSTANCE + JGenerator._SEMICOLON
					+ JGenerator._NEWLINE);
		}

		// GENERATE LINES FOR INVOKING THE METHOD

		methbuf.append(JGenerator._NEWLINE);
		// invoke() is emitted only after every parameter's insert call, so all arguments are
		// placed in the request before it is sent. The extract calls that follow read results back
		// in parameter order.
		methbuf.append(JGenerator._TAB + JGenerator._TAB + _REQUEST_INSTANCE + _OBJECT_QUALIFIER
				+ _INVOKE_METHOD + JGenerator._OPEN_PAREN + JGenerator._CLOSE_PAREN
				+ JGenerator._SEMICOLON + JGenerator._NEWLINE + JGenerator._NEWLINE);

		// EXTRACT RESULT AND STORE IT IN LOCAL VARIABLE

		if (resultFlag == 0) {

			// The generated code treats any status other than JEnvironment.CS_SUCCEED as a failed
			// invocation. In that case it throws a JException before any result is read.
			methbuf.append(JGenerator._TAB + JGenerator._TAB + _STATUS_VAR + _EQUALTO
					+ _REQUEST_INSTANCE + _OBJECT_QUALIFIER + _EXTRACT_METHOD
					+ _INTEGER_SUFFIX + JGenerator._OPEN_PAREN + JGenerator._CLOSE_PAREN
					+ JGenerator._SEMICOLON + JGenerator._NEWLINE);

			// RAISE AN EXCEPTION IF _STATUS_VAR != CS_SUCCEED

			methbuf.append(JGenerator._TAB + JGenerator._TAB + _IF + _WHITESPACE
					+ JGenerator._OPEN_PAREN + _STATUS_VAR + _WHITESPACE + _NOTEQUALTO
					+ _WHITESPACE + _UTIL_CLASS_PREFIX + _ENVIRONMENT_CLASS + _JAVA_SEPARATOR
					+ _CS_SUCCEED + JGenerator._CLOSE_PAREN + JGenerator._NEWLINE);

			methbuf.append(JGenerator._TAB + JGenerator._TAB + JGenerator._OPEN_SCOPE_BRACE
					+ JGenerator._NEWLINE);

			// METHOD HAS FAILED. LOG ERROR MESSAGE INTO FILE & THROW
			// THE APPROPRIATE EXCEPTION.

			methbuf.append(JGenerator._TAB + JGenerator._TAB + JGenerator._TAB
					+ JGenerator._TAB + _UTIL_CLASS_PREFIX + _EXCEPTION_CLASS + _WHITESPACE
					+ _EXCEPTION_INSTANCE + _EQUALTO + _NEW + _UTIL_CLASS_PREFIX
					+ _EXCEPTION_CLASS + JGenerator._OPEN_PAREN + _UTIL_CLASS_PREFIX
					+ _ERROR_CLASS + _JAVA_SEPARATOR + _INVOKE_ERROR + _PLUS + _QUOTE
					+ currMethodName + _FOR + _INTERFACE + _currClassName + JGenerator._PERIOD
					+ _WHITESPACE + _QUOTE + _PLUS + _UTIL_CLASS_PREFIX + _ERROR_CLASS
					+ _JAVA_SEPARATOR + _LOGFILE_MESSAGE
					+ JGenerator._CLOSE_PAREN + JGenerator._SEMICOLON + JGenerator._NEWLINE);

			// The thrown exception carries JErrors._J_METHINVOKE_FAIL, then the text "<method> for
			// interface <component>. ", then JErrors._J_LOGFILE_MSG. For example, the middle text
			// reads "deposit for interface Acct. ".
			methbuf.append(JGenerator._TAB + JGenerator._TAB + JGenerator._TAB
					+ JGenerator._TAB + _THROW + JGenerator._OPEN_PAREN + _EXCEPTION_INSTANCE
					+ JGenerator._CLOSE_PAREN

			+ JGenerator._SEMICOLON + JGenerator._NEWLINE);

			methbuf.append(JGenerator._TAB + JGenerator._TAB + JGenerator._CLOSE_SCOPE_BRACE
					+ JGenerator._NEWLINE + JGenerator._NEWLINE);

			// EXTRACT THE RETURN VALUE INTO THE LOCAL VARIABLE

			if (!methRetType.equals("void")) {
				methbuf.append(JGenerator._TAB + JGenerator._TAB + _METH_RET + _EQUALTO
						+ _REQUEST_INSTANCE + _OBJECT_QUALIFIER + _EXTRACT_METHOD);

				String	retSuffix	= JTypetable.GetMethodSuffix(methRetType);

				if (retSuffix == null) {
					throw new JException("A Fatal Internal Error has occured !");
				}

				methbuf.append(retSuffix + JGenerator._OPEN_PAREN + JGenerator._CLOSE_PAREN
						+ JGenerator._SEMICOLON + JGenerator._NEWLINE);
			}

			// GENERATE CODE TO EXTRACT OUTPUT PARAMETERS

			for (insertCnt = 1; insertCnt <= numParams; ++insertCnt) {

				// ITERATE OVER PARAMETERS & GET THE CURRENT PARAMETER

				_currParam		= _currMeth.getParameter(insertCnt);

				// INVALID PARAMETER ! CANNOT DETERMINE TYPE SO JUST THROW
				// AN ERROR MESSAGE !

				if (_currParam == null) {
					throw new JException("Invalid parameter metadata in " + "repository for "
							+ "Method " + currMethodName + JGenerator._PERIOD);
				}

				// NAME OF PARAMETER WE CONTINUE TO USE

				String	currParamName	= _currParam.getName();

				// INVALID PARAMETER NAME, THROW AN ERROR ...

				if (currParamName == null || currParamName.length() == 0) {
					throw new JException("Name of parameter not found in " + "repository for "
							+ "Method." + currMethodName + JGenerator._PERIOD);
				}

				// DETERMINE IF THIS PARAMETER IS IN_OUT

				int	inOutFlag	= getArgFlag(_currParam.getMode());

				// SKIP PARAMETERS THAT ARE NOT IN_OUT

				if (!(inOutFlag == 2)) {
					// Only in-out parameters are read back, in the same order in which they were
					// inserted.
					continue;
				}

				// IF FAILED TO DETERMINE THE PARAMETER TYPE THEN WE THROW
				// AN ERROR MESSAGE. NEED NOTIFICATION...

				String	currParamType	= _currParam.getType();

				if (currParamType == null || currParamType.length() == 0) {
					throw new JException("Invalid parameter type in "
							+ "repository for " + "Parameter " + currParamName
							+ JGenerator._PERIOD);
				}

				// EXTRACT THE PARAMETER INTO LOCAL VARIABLE

				String	javaType	= JTypetable.GetJavaType(currParamType, 1);

				if (javaType == null || javaType.length() == 0) {
					throw new JException("A Fatal Internal Error has " + "occured !");
				}

				String	methodSuffix	= JTypetable.GetMethodSuffix(currParamType);

				if (methodSuffix == null || methodSuffix.length() == 0) {
					throw new JException("A Fatal Internal Error has " + "occured !");
				}

				// Each extracted local is named from the parameter's 1-based position, not its
				// in-out number, so the third parameter reads into __jag_param3. This keeps names
				// unique within the method. The plain type (flag 1) is used here because the local
				// holds the bare value that is then stored into the holder.
				methbuf.append(JGenerator._TAB + JGenerator._TAB + javaType + _WHITESPACE
						+ _PARAM_INSTANCE + insertCnt + _EQUALTO + _REQUEST_INSTANCE
						+ _OBJECT_QUALIFIER + _EXTRACT_METHOD + methodSuffix
						+ JGenerator._OPEN_PAREN + JGenerator._CLOSE_PAREN
						+ JGenerator._SEMICOLON + JGenerator._NEWLINE);

				// SET THE VALUE FIELD OF THE PARAMETER

				methbuf.append(JGenerator._TAB + JGenerator._TAB + currParamName
						+ _OBJECT_QUALIFIER + _VALUE_FIELD + _EQUALTO + _PARAM_INSTANCE
						+ insertCnt

				+ JGenerator._SEMICOLON + JGenerator._NEWLINE);
			}
		}

		// GENERATE LINE TO RETURN THE VALUE TO THE CALLER IF IT IS A
		// FUNCTION

		if (!methRetType.equals("void")) {
			methbuf.append(JGenerator._TAB + JGenerator._TAB + _RETURN + _WHITESPACE
					+ _METH_RET + JGenerator._SEMICOLON + JGenerator._NEWLINE);
		}

		// CLOSE THE SCOPE BRACE FOR THE METHOD

		methbuf.append(JGenerator._TAB + JGenerator._CLOSE_SCOPE_BRACE);
		methbuf.append(JGenerator._NEWLINE);

		// METHOD DECLARATION ADDED TO THE INTERFACE FILE, CODE ADDED TO THE CLASS FILE

		_currIntfFile.write(sb.toString());
		_currClassFile.write(methbuf.toString());
	}

	// INTERNAL METHOD TO GENERATE CLOSING BRACE FOR INTERFACE & CLASS

	private void generateCloseBrace() {

		// The same closing brace ends both the interface and the class.
		StringBuffer	sb	= new StringBuffer();

		// GENERATE THE "CLOSE SCOPE BRACE" FOR THE INTERFACE/CLASS

		sb.append(JGenerator._CLOSE_SCOPE_BRACE + JGenerator._NEWLINE);

		sb.append(JGenerator._NEWLINE);

		// WRITE THIS TO THE INTERFACE FILE

		_currIntfFile.write(sb.toString());

		// WRITE THIS TO THE CLASS FILE

		_currClassFile.write(sb.toString());
	}

	// INTERNAL METHOD TO GET THE NAME OF THE BASE DII CLASS

	private String getBaseDIIClassName() {

		// Both protocols use the same base class name. Only the package prefix prepended in
		// generateClassStmt differs.
		return _BASE_DII_JDBC_CLASS;
	}

	// INTERNAL METHOD TO GET THE PROTOCOL TYPE

	private String getProtocolType() {

		return _JDBC_PROTOCOL;
	}

	// GET THE JDBC TYPE FOR THIS RETURN TYPE

	private String getReturnParamType(String jaguarTypeName) throws JException {

		// This maps a return type name to the JDBC type expression passed as the last argument of
		// the generated request() call.
		return JTypetable.GetJDBCType(jaguarTypeName);
	}
}
