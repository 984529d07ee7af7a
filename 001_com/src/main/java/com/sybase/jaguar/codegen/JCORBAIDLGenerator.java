package com.sybase.jaguar.codegen;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JInterface;
import com.sybase.jaguar.management.JMethod;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JParameter;
import com.sybase.jaguar.util.JException;

import java.io.File;
import java.util.Enumeration;

/**
 * This Generator is responsible for generating the CORBA IDL for a package or a component
 * and the methods of its interfaces.
 */

class JCORBAIDLGenerator extends JGenerator
{
    /**
     * Several of these constants (_IN_STRING, _INOUT_STRING, _MODULE, _INTERFACE, _VOID,
     * _CORBA_RESULTSET(S)) are written verbatim into the IDL, so changing them changes the
     * generated file.
     */
    private static String		_IN_STRING = "in";
    private static String		_INOUT_STRING = "inout";
    private static String		_MODULE = "module ";
    private static String		_INTERFACE = "interface";
    private static String		_FILE_SEPARATOR = "file.separator";
    private static String		_IDL_FILE_EXTENSION = ".idl";
    private static String		_JAGUAR_PROP = "JAGUAR";
    private static String 		_QUOTE = "\"";
    private static String		_HASH = "#";
    private static String		_INCLUDE = "include";
    private static String		_OPEN_ANGLE_BRACE = "<";
    private static String		_CLOSE_ANGLE_BRACE = ">";
    private static String		_TABRESULTS_IDLFILE = "TabularResults.idl";
    private static String		_VOID = "void";
    private static String		_CORBA_RESULTSET = "TabularResults::ResultSet";
    private static String		_CORBA_RESULTSETS = "TabularResults::ResultSets";
    private static String		_LINE_COMMENT = "// ";
    private static String		_GENFILE_COMMENT =
	"This is a Jaguar Manager Generated File and SHOULD NOT be modified.";
 
    protected JCORBAIDLGenerator(JPackage pkg, JComponent component, String codebase)
    {
	super(pkg, component, codebase);
    }

   private JJavaStubEnv			_stubEnv = new JJavaStubEnv();
   // Name of the package being processed.
   private String			_currPkgName;
   // Name of the component being processed.
   private String			_currClassName;	
   // Represents the new (on disk) Java source idl file.
   private JJavaSourceFile		_currIDLFile;	
   // Represents the new (on disk) idl File.
   private File				_currFile;	
   private JInterface			_currIntf;
   private JMethod			_currMeth;
   private JParameter			_currParam;
	

    protected void finalize() throws Throwable
    {
	super.finalize();
    }

    /**
     * Returns the file most recently created by generate(), or null if none was created.
     */
    protected File getCORBAIDLFile()
    {
	return _currFile;
    }

    /**
     * Primary driver for the Jaguar IDL Generator. You initiate a call to the IDL Generator 
     * through first instantiating a IDL Generator and then calling this method to actually
     * generate the IDL. This method is also responsible for orchestrating the IDL Generator
     * to either work on the entire Package or just an individual Component based on the
     * arguments handed to the IDL Generator.
     */
    protected void generate() throws JException
    {
	_currPkgName = _pkg.getName();
	if (_currPkgName == null || _currPkgName.length() == 0)
	    throw new JException("Name of package not found in repository.");
	
	_stubEnv.start(_codebase);

	if (_comp == null)
	{
	    // Loop through all of the components in the package.
	    Enumeration components = _pkg.getComponents();
	    // Returning here leaves _currFile unset, so getCORBAIDLFile() returns null after a package
	    // with no component list.
	    if (components == null)
		return;
	    // Package mode writes every component into one file named after the package: one header
	    // and module, then each component's interfaces, then one module close.
	    _currFile =  _stubEnv.createIDLFile(_currPkgName);
	    _currIDLFile = new JJavaSourceFile(_currFile);
	    if (_currFile.exists() == false)
		throw new JException(
		"An internal error was encountered while creating the file that contains CORBA IDL.");
	    generateIncludeStmt();
	    generateModuleStmt();	  
	    // For each of the components in the package we obtain it's name and then process it.
	    while (components.hasMoreElements())
	    {
		_comp = (JComponent)components.nextElement();
	    	if (_comp == null)
	    	    throw new JException("Invalid component metadata in repository for Package " + 
		    _currPkgName + JGenerator._PERIOD);
	    	// Get name of Component.
	    	_currClassName = _comp.getName();
	    	if (_currClassName == null || _currClassName.length() == 0)
	    	    throw new JException("Name of stub class not found in repository.");
	    	generateIDLForComponent(true);
	    }
	    generateCloseBrace(false);
	    _currIDLFile.close();
	}
	else
	{
	    // Deal with single component.
	    // Get name of Component.
	    _currClassName = _comp.getName();
	    if (_currClassName == null || _currClassName.length() == 0)
		throw new JException("Name of stub class not found in repository.");
	    _currFile =  _stubEnv.createIDLFile(_currClassName);
	    _currIDLFile = new JJavaSourceFile(_currFile);
	    if (_currFile.exists() == false)
		throw new JException(
		"An internal error was encountered while creating the file that contains CORBA IDL.");
	    generateIncludeStmt();
	    generateModuleStmt();
	    generateIDLForComponent(true);
	    generateCloseBrace(false);
	    _currIDLFile.close();
	}
    } 

    private void generateIDLForComponent(boolean flag) throws JException
    {
	Enumeration interfaces = _comp.getInterfaces();
	if (interfaces == null || interfaces.hasMoreElements() == false)
	    return;
	// One IDL interface, named after the component, takes the methods of all its interfaces.
	generateInterfaceNameStmt();
	// For each of the interfaces associated with the class we obtain it's name and then
	// process it.
	while (interfaces.hasMoreElements())
	{
	    _currIntf = (JInterface)interfaces.nextElement();
	    if (_currIntf == null)
		throw new JException("Invalid interface metadata in repository for Component " + 
		    _currClassName + JGenerator._PERIOD);
	    generateIDLForInterface(flag);
	}
	// The tabbed close ends the interface block; the module's close comes after it.
	generateCloseBrace(true);
    }

    private void generateIDLForInterface(boolean flag) throws JException
    {
	// Start id of the user methods of the interface (not used further here).
	int methodCnt = 0; 
	
	// _currIntf is used only to choose which methods go into the component's IDL interface.
	methodCnt = JGenerator._USER_METHOD_START_ID;

	// Loop through all the methods for the interface.
	Enumeration methods = _comp.getMethodsByInterface(_currIntf.getFullName());
	while (methods.hasMoreElements())
	{
	    _currMeth = (JMethod)methods.nextElement();
	    if (_currMeth == null)
		throw new JException("Invalid method metadata in repository for Interface " + 
		    _currClassName + JGenerator._PERIOD);
	    	generateMethod();
	}
    }

    private void generateMethod() throws JException
    {
	boolean flag = true;
	// Get name of method.
	String name = _currMeth.getName();
	if (name == null || name.length() == 0)
	    throw new JException("Name of method not found in repository.");
	StringBuffer buffer = new StringBuffer();
	String retType = new String(_VOID); 
	String modName = null;
	// Is this method a return type of a ResultSets ?
	boolean haveRS = _currMeth.getHasResults().equalsIgnoreCase("true");
	// Get return type of method.
	String rType = _currMeth.getReturnType();
	if (rType == null || rType.length() == 0)
	    throw new JException("Invalid return type in repository for Method " + name + 
		JGenerator._PERIOD);
	// Any return type other than void, resultset or resultsets is mapped to its CORBA IDL type.
	// Void with hasResults "true" becomes TabularResults::ResultSets.
	if (haveRS && rType.equalsIgnoreCase(_VOID))
	    retType = _CORBA_RESULTSETS;
	else if (rType.equalsIgnoreCase("resultsets"))
	    retType = _CORBA_RESULTSETS;
	else if (rType.equalsIgnoreCase("resultset"))
	    retType = _CORBA_RESULTSET;
	else if (rType.equalsIgnoreCase(_VOID))
	    retType = rType;
	else
	    retType = JTypetable.GetCorbaIDLType(rType);
	buffer.append(JGenerator._TAB + JGenerator._TAB + retType + JGenerator._WHITESPACE);
	// Append method name string. 
	buffer.append(name + JGenerator._OPEN_PAREN);
	// Get number of parameters and process.
	int numParams = Integer.parseInt(_currMeth.getNumParameters());
	for (int i = 1; i <= numParams; i++)
	{
	    // Get current parameter.
	    _currParam = _currMeth.getParameter(i);
	    if (_currParam == null)
		throw new JException("Invalid parameter metadata in repository for Method " + name + 
		    JGenerator._PERIOD);
	    // Separate parameters with a comma, except before the first one.
	    if (flag  == true)
		flag = false;
	    else
		buffer.append(JGenerator._COMMA);
	    // Get parameter name. 
	    String paramName = _currParam.getName();
	    if (paramName == null || paramName.length() == 0)
		throw new JException("Name of parameter not found in repository for Method." + 
		    name + JGenerator._PERIOD);

	    // Get parameter type.
	    String sType = _currParam.getType();
	    if (sType == null || sType.length() == 0)
		throw new JException("Invalid parameter type in repository for Parameter " + paramName + 
		    JGenerator._PERIOD);

	    // Determine modle of this parameter ( ie - in/out/in+out ).
	    modName = "";
	    int mode = getArgFlag(_currParam.getMode());
	    // Mode 1 writes "in" and mode 2 writes "inout". Any other value leaves the mode empty and
	    // writes only the separator before the type.
	    if (mode == 1)
		modName = _IN_STRING;
	    if (mode == 2)
		modName = _INOUT_STRING; 
    
	    buffer.append(modName + JGenerator._WHITESPACE);

	    // Map type of parameter to CORBA IDL supported type.
	    sType = JTypetable.GetCorbaIDLType(sType);
	    if (sType == null || sType.length() == 0)
		throw new JException("A Fatal Internal Error has occured !");
	    buffer.append(sType + JGenerator._WHITESPACE);
	    // Append parameter name.
	    buffer.append(paramName);
	}
	// Write close parentheses and semicolon.
	buffer.append(JGenerator._CLOSE_PAREN + JGenerator._SEMICOLON 
	    + JGenerator._NEWLINE); 
	// Write to file.
	_currIDLFile.write(buffer.toString());
    }

    void generateIncludeStmt()
    {
	StringBuffer buffer = new StringBuffer();

	buffer.append(_LINE_COMMENT + JGenerator._NEWLINE);
	buffer.append(_LINE_COMMENT + _GENFILE_COMMENT + JGenerator._NEWLINE);
	buffer.append(_LINE_COMMENT + JGenerator._NEWLINE);
	buffer.append(JGenerator._NEWLINE);

	// The include goes before the module because result-set methods refer to
	// TabularResults::ResultSet and TabularResults::ResultSets.
	buffer.append(_HASH + _INCLUDE + JGenerator._WHITESPACE + _OPEN_ANGLE_BRACE + 
	    _TABRESULTS_IDLFILE + _CLOSE_ANGLE_BRACE + JGenerator._NEWLINE + JGenerator._NEWLINE); 
	_currIDLFile.write(buffer.toString());
    }

    void generateModuleStmt()
    {
	StringBuffer buffer = new StringBuffer();
	
	buffer.append(_MODULE + _currPkgName + JGenerator._NEWLINE
	    + JGenerator._OPEN_SCOPE_BRACE + JGenerator._NEWLINE);
	_currIDLFile.write(buffer.toString());
    }

   /**
    * Pass true to close an interface, which is tab-indented, and false to close the module. Both
    * write "};" followed by a blank line.
    */
   private void generateCloseBrace(boolean flag)
    {
	StringBuffer buffer = new StringBuffer();
	if (flag == true)
	    buffer.append(JGenerator._TAB);

	buffer.append(JGenerator._CLOSE_SCOPE_BRACE + JGenerator._SEMICOLON 
	    + JGenerator._NEWLINE);
	// Need extra line as we may have more interfaces for this package.
	buffer.append(JGenerator._NEWLINE);
	_currIDLFile.write(buffer.toString());
    }
    

    void generateInterfaceNameStmt()
    {
	StringBuffer buffer = new StringBuffer();

	buffer.append(JGenerator._TAB + _INTERFACE + JGenerator._WHITESPACE + 
	    _currClassName + JGenerator._NEWLINE + JGenerator._TAB + 
	    JGenerator._OPEN_SCOPE_BRACE + JGenerator._NEWLINE);
	_currIDLFile.write(buffer.toString());
    }
}
