/*
 * Holds the choices for generating Java and C++ stub and skeleton code, exposed through plain
 * getters and setters. These are four code-base paths, a stub package and jar name, a JDK level
 * string, and a set of generate and compile switches. Only the constructor and generateJavaStubs
 * compute anything; the constructor seeds the code bases from the JAGUAR location.
 */
package com.sybase.aseplugin.bo.dlg;

import java.io.File;

public class GenerateCodeOptions
{
	private String _javaStubCodeBase;

	private String _javaSkelCodeBase;

	private String _cppStubCodeBase;

	private String _cppSkelCodeBase;

	private String _javaStubPackageName;

	/**
	 * Defaults to JDK_1_1. The setter accepts any string, not only the three constants below.
	 */
	private String _jdkType = GenerateCodeOptions.JDK_1_1;

	/**
	 * Starts as an empty string, while the package name starts null.
	 */
	private String _javaStubJarName = ""; //$NON-NLS-1$

	private boolean _useRMISemantics;

	private boolean _generateStubs;

	private boolean _generateJavaCORBAStubs;

	private boolean _generateJavaJDBCStubs;

	private boolean _generateEJBStubs;

	private boolean _generateCplusStubs;

	private boolean _generateCORBAIDL;

	private boolean _generateSkeletons;

	private boolean _generateJavaStubJar;

	private boolean _compileJavaStubs;

	private boolean _compileJavaSkels;

	public static final String JDK_1_1 = "1.1"; //$NON-NLS-1$

	public static final String JDK_1_2 = "1.2"; //$NON-NLS-1$

	public static final String JDK_1_02 = "1.02"; //$NON-NLS-1$

	public GenerateCodeOptions()
	{
		// Default code bases are subdirectories of the JAGUAR location, for example html/classes
		// for Java stubs and cpplib for C++ skeletons.
		_javaStubCodeBase = JAGUAR("html" + File.separator + "classes"); //$NON-NLS-1$ //$NON-NLS-2$
		_javaSkelCodeBase = JAGUAR("java" + File.separator + "classes"); //$NON-NLS-1$ //$NON-NLS-2$
		_cppStubCodeBase = JAGUAR("include"); //$NON-NLS-1$
		_cppSkelCodeBase = JAGUAR("cpplib"); //$NON-NLS-1$
	}

	/**
	 * Returns the JAGUAR system property followed by the separator and the given subdirectory.
	 * When the property is unset, a literal %JAGUAR% is used on Windows and $JAGUAR elsewhere. For
	 * example, with no property set on Linux, JAGUAR("include") gives $JAGUAR/include, with the
	 * variable reference returned unexpanded.
	 */
	private String JAGUAR(String JAGUAR)
	{
		String variable = System.getProperty("JAGUAR", //$NON-NLS-1$
				(System.getProperty("os.name").startsWith("Windows") //$NON-NLS-1$ //$NON-NLS-2$
						? "%JAGUAR%" : "$JAGUAR")); //$NON-NLS-1$ //$NON-NLS-2$
		if (System.getProperty("os.name").startsWith("Windows")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			return variable + File.separator + JAGUAR;
		}
		else
		{
			return variable + File.separator + JAGUAR;
		}
	}

	public String getJavaStubCodeBase()
	{
		return _javaStubCodeBase;
	}

	public void setJavaStubCodeBase(String javaStubCodeBase)
	{
		_javaStubCodeBase = javaStubCodeBase;
	}

	public String getJavaSkelCodeBase()
	{
		return _javaSkelCodeBase;
	}

	public void setJavaSkelCodeBase(String javaSkelCodeBase)
	{
		_javaSkelCodeBase = javaSkelCodeBase;
	}

	public String getCplusStubCodeBase()
	{
		return _cppStubCodeBase;
	}

	public void setCplusStubCodeBase(String cppStubCodeBase)
	{
		_cppStubCodeBase = cppStubCodeBase;
	}

	public String getCplusSkelCodeBase()
	{
		return _cppSkelCodeBase;
	}

	public void setCplusSkelCodeBase(String cppSkelCodeBase)
	{
		_cppSkelCodeBase = cppSkelCodeBase;
	}

	public String getJavaStubPackageName()
	{
		return _javaStubPackageName;
	}

	public void setJavaStubPackageName(String javaStubPackageName)
	{
		_javaStubPackageName = javaStubPackageName;
	}

	public String getjdkType()
	{
		return _jdkType;
	}

	public void setjdkType(String JDKType)
	{
		_jdkType = JDKType;
	}

	public String getJavaStubJarName()
	{
		return _javaStubJarName;
	}

	public void setJavaStubJarName(String javaStubJarName)
	{
		_javaStubJarName = javaStubJarName;
	}

	public boolean useRMISemantics()
	{
		return _useRMISemantics;
	}

	public void setUseRMISemantics(boolean useRMISemantics)
	{
		_useRMISemantics = useRMISemantics;
	}

	/**
	 * This master switch gates generateJavaStubs. The individual stub getters below return their
	 * own flag regardless of it.
	 */
	public boolean generateStubs()
	{
		return _generateStubs;
	}

	public void setGenerateStubs(boolean generateStubs)
	{
		_generateStubs = generateStubs;
	}

	/**
	 * The | operators bind tighter than &&, so this is true only when stub generation is on and at
	 * least one of CORBA, JDBC or EJB Java stubs is chosen. With _generateStubs false and all
	 * three true it gives false; with _generateStubs true and only EJB true it gives true.
	 */
	public boolean generateJavaStubs()
	{
		return _generateStubs && _generateJavaCORBAStubs |
			_generateJavaJDBCStubs | _generateEJBStubs;
	}

	public boolean generateJavaCORBAStubs()
	{
		return _generateJavaCORBAStubs;
	}

	public void setGenerateJavaCORBAStubs(boolean generateJavaCORBAStubs)
	{
		_generateJavaCORBAStubs = generateJavaCORBAStubs;
	}

	public boolean generateJavaJDBCStubs()
	{
		return _generateJavaJDBCStubs;
	}

	public void setGenerateJavaJDBCStubs(boolean generateJavaJDBCStubs)
	{
		_generateJavaJDBCStubs = generateJavaJDBCStubs;
	}

	public boolean generateEJBStubs()
	{
		return _generateEJBStubs;
	}

	public void setGenerateEJBStubs(boolean generateEJBStubs)
	{
		_generateEJBStubs = generateEJBStubs;
	}

	public boolean generateCplusStubs()
	{
		return _generateCplusStubs;
	}

	public void setGenerateCplusStubs(boolean generateCplusStubs)
	{
		_generateCplusStubs = generateCplusStubs;
	}

	public boolean generateCORBAIDL()
	{
		return _generateCORBAIDL;
	}

	public void setGenerateCORBAIDL(boolean generateCORBAIDL)
	{
		_generateCORBAIDL = generateCORBAIDL;
	}

	public boolean generateSkeletons()
	{
		return _generateSkeletons;
	}

	public void setGenerateSkeletons(boolean generateSkeletons)
	{
		_generateSkeletons = generateSkeletons;
	}

	public boolean generateJavaStubJar()
	{
		return _generateJavaStubJar;
	}

	public void setGenerateJavaStubJar(boolean generateJavaStubJar)
	{
		_generateJavaStubJar = generateJavaStubJar;
	}

	public boolean compileJavaStubs()
	{
		return _compileJavaStubs;
	}

	public void setCompileJavaStubs(boolean compileJavaStubs)
	{
		_compileJavaStubs = compileJavaStubs;
	}

	public boolean compileJavaSkels()
	{
		return _compileJavaSkels;
	}

	public void setCompileJavaSkels(boolean compileJavaSkels)
	{
		_compileJavaSkels = compileJavaSkels;
	}
}
