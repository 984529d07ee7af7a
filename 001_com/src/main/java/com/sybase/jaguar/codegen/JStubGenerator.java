/*
 * Base for stub generators: it stores the repository name and protocol type for subclasses, whose
 * generate() does the actual work.
 */
package com.sybase.jaguar.codegen;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.util.JException;

abstract class JStubGenerator extends JGenerator
{
	protected JStubGenerator(JPackage pkg, JComponent component,
		String outputDir, String repname, int protocolType)
	{
		super(pkg, component, outputDir);
		_repositoryName = repname;
		_protocolType = protocolType;       
	}

	protected void finalize() throws Throwable
	{
		super.finalize();
	}

	abstract protected void generate()
		throws JException;

	protected String _repositoryName;
	protected int _protocolType;
	/**
	 * Version strings shared by every subclass.
	 */
	protected static String _TOOL_VERSION = "1.1";
	protected static String _VERSION_STRING = "_V_1_0";
}
