package com.sybase.jaguar.codegen;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JFinal;
import com.sybase.jaguar.management.JInterface;
import com.sybase.jaguar.management.JMethod;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JParameter;
import com.sybase.jaguar.util.JException;

import java.io.File;
import java.util.Enumeration;

/**
 * This Generator is responsible for generating the Generator for Java and C Stubs/Skeletons. 
 */

class JCORBAIDLStubSkeletonGenerator extends JJavaStubGenerator
{
    private JMethod	_currMeth;
    private JParameter	_currParam;
    private String	_stubPkgName;
    private String	_stubCodebase;
    private String	_cSkelCodebase;
    private String	_javaSkelCodebase;
    private String	_cidlCodebase;
    private String	_jdkVersion;
    private String	_compType;
    private String	_javaType;
    private String	_javaSkelType;
    private String	_javaImplClass;
    private String	_javaImplPackage;
    private String	_stubType;
    private String	_skelType;
    private String	_codeType;
    private String	_methFilename;
    // Used to save generate CORBA IDL file.
    private boolean	_saveCORBAIDLFile;
    private boolean	_CreateMethod;
    private boolean	_DestroyMethod;
    private boolean	_UnixMakefile;
    private boolean	_VCCMakefile;
    private File	_currIDLFile;
    private int		_argCnt;
    private boolean	_DEBUG = true;

    private static String _JDK10 = "1.0";
    private static String _IDL_TYPE = "IDL";
    private static String _SQL_TYPE = "SQL";

    // Internal CORBA IDL Compiler (idlcomp) flags.
    private static String _CORBAIDL_STUB_FLAG = "-stub";
    private static String _CORBAIDL_SKEL_FLAG = "-skeleton";

    // Idlcomp option flags.
    private static String _IDLCOMP_INCLUDE_OPT = "-i";
    private static String _IDLCOMP_OUTDIR_OPTION = "-f";
    private static String _IDLCOMP_REPOSITORY_OPT = "-r";
    private static String _IDLCOMP_JDK_OPT = "-jv";
    private static String _IDLCOMP_PACKAGE_OPT = "-jp";
    private static String _IDLCOMP_JAVA_STUBS = "java";
    private static String _IDLCOMP_JDBC_STUBS = "jdbc";
    private static String _IDLCOMP_JAVA_SKELS = "java";
    private static String _IDLCOMP_CS_SKELS = "cs";
    private static String _IDLCOMP_JDBC_SKELS = "jdbc";

    // Component types.
    private static String _TYPE_RPC = JFinal.TYPE_RPC;
    private static String _TYPE_ACTIVEX = JFinal.TYPE_ACTIVEX;
    private static String _TYPE_JAVA = JFinal.TYPE_JAVA;

    private static String _JAGUAR_PROP = "JAGUAR";
    private static String _INCLUDE_DIR = "include";
    private static String _REPOSITORY_DIR = "Repository";
    private static String _FILE_SEPARATOR = "file.separator";
    private static String _DOT = ".";
    private static String _SLASH = "/";
    private static String _CREATE = "-create";
    private static String _DESTROY = "-destroy";
 
    protected JCORBAIDLStubSkeletonGenerator(JPackage pkg, JComponent component, 
	String codebase, boolean flag, String codeType)
    {
	// The count of compiler arguments that are always filled is 10 for a stub (-i, -r and -f with
	// their folders, the IDL file, -jv and its version, -java) and 9 for a skeleton (-skeleton
	// and "<package>/<component>" after -f). Any other codeType leaves _argCnt at 0, and a null
	// codeType fails here.
	super(pkg, component, null, codebase, -1);
	_codeType = codeType;
	_saveCORBAIDLFile = flag;

	if (_codeType.equals(_CORBAIDL_SKEL_FLAG))
	    _argCnt = 9;
	else if (_codeType.equals(_CORBAIDL_STUB_FLAG))
	    _argCnt = 10;
    }

    protected void finalize() throws Throwable
    {
    	super.finalize();
    }
 
    protected void generate() throws JException
    {
	_currPkgName = _pkg.getName();
	if (_currPkgName == null || _currPkgName.length() == 0)
	    throw new JException("Name of package not found in repository.");
	
	if (_comp == null)
	{
	    // Deal with entire package.
	    JCORBAIDLGenerator idlGen = new JCORBAIDLGenerator(_pkg, _comp, _cidlCodebase);
	    idlGen.generate();
	    _currIDLFile = idlGen.getCORBAIDLFile();  
	    if (_currIDLFile.exists() == false)
		throw new JException(
		    "Either an error was encountered during CORBA IDL generation " + 
		    "or the generated CORBA IDL file could not be located : ");
	    // Loop through all of the components in the package.
	    Enumeration components = _pkg.getComponents();
	    if (components == null)
		return;
	    // For each of the components in the package we obtain it's name and then process it.
	    while (components.hasMoreElements())
	    {
		_comp = (JComponent)components.nextElement();
		if (_comp == null)
		    throw new JException("Invalid component metadata in repository for Package " + 
			_currPkgName + JGenerator._PERIOD);
		// Get package name of stub class.
		_currJavaPkgName = _comp.getJavaStubPackageName();
		// Get name of stub class.
		_currClassName = _comp.getName();
		if (_currClassName == null || _currClassName.length() == 0)
	    	    throw new JException("Name of stub class not found in repository.");
		generateCodeForComponent();
	    }
	    // If we were told not to keep the CORBA IDL file it was created, delete it now.
	    if (_saveCORBAIDLFile == false)
		_currIDLFile.delete();	
	}
	else
	{
	    // Deal with single component.
	    // Get package name of stub class.
	    _currJavaPkgName = _comp.getJavaStubPackageName();
	    // Get name of stub class.
	    _currClassName = _comp.getName();
	    if (_currClassName == null || _currClassName.length() == 0)
		throw new JException("Name of stub class not found in repository.");
	    JCORBAIDLGenerator idlGen = new JCORBAIDLGenerator(_pkg, _comp, _cidlCodebase);
	    idlGen.generate();
	    _currIDLFile = idlGen.getCORBAIDLFile();  
	    if (_currIDLFile.exists() == false)
		throw new JException(
		    "Either an error was encountered during CORBA IDL generation " + 
		    "or the generated CORBA IDL file could not be located : ");
	    generateCodeForComponent();
	    // If we were told not to keep the CORBA IDL file it was created, delete it now.
	    if (_saveCORBAIDLFile == false)
		_currIDLFile.delete();	
	}
    } 

    private void generateCodeForComponent() throws JException
    {
	Enumeration interfaces = _comp.getInterfaces();
	if (interfaces == null)
	    return;
	// For each of the interfaces associated with the class we obtain it's name and then
	// process it.
	while (interfaces.hasMoreElements())
	{
	    _currIntf = (JInterface)interfaces.nextElement();
	    if (_currIntf == null)
		throw new JException("Invalid interface metadata in repository for Component " + 
		    _currClassName + JGenerator._PERIOD);

	    // Generate source code for a particular Interface.
	    generateCodeForInterface();
	}
    }

    private void generateCodeForInterface() throws JException
    {
	int index = 0;
	// cnt sizes args[] and must equal the number of slots filled below. Otherwise filling overruns
	// the array or leaves null entries. For example, an SQL stub gives 10 + 2 = 12.
	int cnt = _argCnt;
	if (_codeType.equals(_CORBAIDL_SKEL_FLAG))
	{
	    // Get the type of component.
	    _compType = _comp.getComponentType();
	    if (_compType == null || _compType.length() == 0)
		throw new JException("The type of component was not found in repository.");
	    // ActiveX components get no compiler run and no argument checks.
	    if (_compType.equals(_TYPE_ACTIVEX))
	    {
            	return;
	    }
	    else if (_compType.equals(_TYPE_JAVA))
	    {
	    	// _codebase is overwritten for each interface according to its kind, and the value
	    	// stays in the field afterwards.
	    	_codebase = _javaSkelCodebase;
	    	// Pull out information about the Java implementation.
	    	// Get package name.
	    	_javaImplPackage = _comp.getJavaPackageName();
	    	if (_javaImplPackage == null || _javaImplPackage.length() == 0)
		    throw new JException("Name of Java Implementation package not found in repository.");
	    	// Get class name.
	    	_javaImplClass = _comp.getJavaClassName();
	    	if (_javaImplClass == null || _javaImplClass.length() == 0)
		    throw new JException("Name of Java Implementation class not found in repository.");
	    	// Get javaSkelType
	    	_javaSkelType = _comp.getJavaType();
            	// A missing Java type defaults to SQL, which selects jdbc skeletons.
            	if (_javaSkelType == null || _javaSkelType.length() == 0)
		    _javaSkelType = _SQL_TYPE;
	    	if (_javaSkelType.equals(_IDL_TYPE))
	    	    _skelType = _IDLCOMP_JAVA_SKELS;
	    	else if (_javaSkelType.equals(_SQL_TYPE))
	    	    _skelType = _IDLCOMP_JDBC_SKELS;
	    }
	    else if (_compType.equals(_TYPE_RPC))
	    {
	    	_skelType = _IDLCOMP_CS_SKELS;
	    	_codebase = _cSkelCodebase;	
	    }
	}
	
	if (_codeType.equals(_CORBAIDL_STUB_FLAG))
	{
	    _codebase = _stubCodebase;
	    // _javaType must be set through setJavaType before a stub run.
	    if (_javaType.equals(_SQL_TYPE))
	    {
		_stubType = _IDLCOMP_JDBC_STUBS;
		cnt = cnt + 2;
		// When the component has no Java stub package, the IDL package name is used for the
		// "-jp <module>=<package>" argument.
		if (_currJavaPkgName.length() == 0)
		    _stubPkgName = _currPkgName;
		else
		    _stubPkgName = _currJavaPkgName;
	    }
	    else if (_javaType.equals(_IDL_TYPE))
	    {
		_stubType = _IDLCOMP_JAVA_STUBS;
		// Plain IDL stubs always use JDK "1.0", overriding any setJDKVersion value. For SQL stubs,
		// _jdkVersion comes from the setter.
		_jdkVersion = _JDK10;
	    }
	}
	
	String args[] = new String[cnt];

	// The compiler takes -i <folder> and -r <folder> (the repository, where -skeleton reads the
	// component), then the IDL file, then -f <folder> and what to generate: Java or JDBC stubs
	// (-jv <JDK version>, -java or -jdbc), or -skeleton "<package>/<component>", whose type (java
	// or cs, the skeleton's language) and Java class the compiler reads from the component.
	String prop = System.getProperty(_JAGUAR_PROP);
	if (prop == null || prop.length() == 0)
	    throw new JException("\"JAGUAR\" environment variable is not defined");
	String separator = System.getProperty(_FILE_SEPARATOR);
	args[index++] = _IDLCOMP_INCLUDE_OPT;
	args[index++] = prop + separator + _INCLUDE_DIR;
	args[index++] = _IDLCOMP_REPOSITORY_OPT;
	args[index++] = prop + separator + _REPOSITORY_DIR;
	args[index++] = _currIDLFile.getAbsolutePath();
	args[index++] = _IDLCOMP_OUTDIR_OPTION;
	args[index++] = _codebase.length() != 0 ? _codebase : _DOT;
	if (_codeType.equals(_CORBAIDL_STUB_FLAG))
	{
	    args[index++] = _IDLCOMP_JDK_OPT;
	    args[index++] = _jdkVersion;
	    // The JDBC stubs go to the component's Java stub package.
	    if (_javaType.equals(_SQL_TYPE))
	    {
		args[index++] = _IDLCOMP_PACKAGE_OPT;
		args[index++] = _currPkgName + "=" + _stubPkgName;
	    }
	    args[index++] = "-" + _stubType;
	}
	else if (_codeType.equals(_CORBAIDL_SKEL_FLAG))
	{
	    args[index++] = _codeType;
	    args[index++] = _currPkgName + _SLASH + _currClassName;
	}

	// Print out command line if in debug mode.
	if (_DEBUG)
	    printArgString(args, cnt);

	// Invoke the CORBA IDL compiler.
	try
	{
	    com.sybase.CORBA.idl.Compiler.main(args);
	}
	catch (Exception e)
	{
	    // Only the message of the compiler's exception is kept.
	    throw new JException(e.getMessage());
	}

	// C skeleton and makefile generation for RPC components runs only after the IDL compiler has
	// succeeded, and it receives the same create, destroy and makefile flags.
	if (_codeType.equals(_CORBAIDL_SKEL_FLAG) && _compType.equals(_TYPE_RPC))
	{
    	    JCSkeletonGenerator rpcGen = new JCSkeletonGenerator(_pkg, _comp, _cSkelCodebase, 
	    	_methFilename);
	    rpcGen.setUnixMakefile(_UnixMakefile);
	    rpcGen.setVCCMakefile(_VCCMakefile);
	    rpcGen.setCreateMethod(_CreateMethod);
	    rpcGen.setDestroyMethod(_DestroyMethod);
	    rpcGen.generate();
	}
    }

    protected void setStubCodeBase(String codeBase)
    {
	_stubCodebase = codeBase;
    }

    protected void setJavaType(String javaType)
    {
	_javaType = javaType;
    }

    protected void setJDKVersion(String version)
    {
	_jdkVersion = version;
    }

    protected void setCreateMethod(boolean flag)
    {
	_CreateMethod = flag;
    }

    protected void setDestroyMethod(boolean flag)
    {
	_DestroyMethod = flag;
    }

    protected void setUnixMakefile(boolean flag)
    {
	_UnixMakefile = flag;
    }

    protected void setVCCMakefile(boolean flag)
    {
	_VCCMakefile = flag;
    }

    protected void setCSkeletonCodeBase(String codeBase)
    {
	_cSkelCodebase = codeBase;
    }

    protected void setJavaSkeletonCodeBase(String codeBase)
    {
	_javaSkelCodebase = codeBase;
    }

    protected void setCORBAIDLCodeBase(String codeBase)
    {
	_cidlCodebase = codeBase;
    }

    protected void setMethodFileName(String methFilename) throws JException
    {
	_methFilename = methFilename;
    }

    /**
     * Prints only the first cnt entries, separated by spaces.
     */
    private void printArgString(String args[], int cnt)
    {
	StringBuffer buffer = new StringBuffer();

	for (int i = 0; i < cnt; i++)
	{
	    buffer.append(args[i]);
	    buffer.append(" ");
	}
	System.out.println(buffer.toString());
    }
}
