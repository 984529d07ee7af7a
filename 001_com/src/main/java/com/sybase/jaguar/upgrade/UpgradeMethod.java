package com.sybase.jaguar.upgrade;

import com.sybase.jaguar.management.JMethod;
import com.sybase.jaguar.management.JParameter;
import com.sybase.jaguar.util.JException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * This class contains the code for upgrading a JMethod object to the
 * new configuration definition.
 */
public class UpgradeMethod
{
    private JMethod _jMethod;
    private Logger _log;

    /** 
     * Create a new instance.
     * 
     * @param   jMethod     The method represented in the configuration
     *                      file.
     * @param   log         The log object for logging the upgrade progress.
     */
    public UpgradeMethod(JMethod jMethod, Logger log)
    {
	_jMethod = jMethod;
	_log = log;
    }

    /**
     * Compute the new properties of the method definition.
     */
    public void computeNewProperties()
    {
    }

    /**
     * Write the IDL definition of the method in the specified buffered writer.
     *
     * @exception IOException The exception thrown in case of a write problem.
     *
     * @param   writer    The writer where the IDL definition will be written.
     */
    public void writeIdlDefinition(BufferedWriter writer)
	throws IOException
    {
	_log.logMessage("\t Adding Method: " + _jMethod.getName());

	// First comes the return type. However, if the method
	// has results, the return type must be "TabularResults::ResultSets".
	if ((_jMethod.getHasResults().equals("true")) ||
	    (_jMethod.getHasResults().equals("TRUE")))
	    writer.write("\t\tTabularResults::ResultSets ");
	else
        {
	    String newType = null;
	    try 
            {
		// A return type that cannot be converted ends the process with status 1.
		newType = UpgradeParameter.newTypeName(_jMethod.getReturnType(), _log);
		writer.write("\t\t"+newType+" ");
	    }
	    catch (JException e)
            {
		_log.logMessage(e.getMessage());
		e.printStackTrace();
		System.exit(1);
	    }
	}

	// Then comes the method name.
	writer.write(_jMethod.getName());

	// Now comes the parameters.
	writer.write(" (\n");

	_jMethod.getParameters();

	JParameter parameter = null;
	UpgradeParameter param = null;

	// The count arrives as a string. A non-numeric value throws NumberFormatException. Parameters
	// are fetched by index from 1 up to and including the count.
	String numParamsString = _jMethod.getNumParameters();
	int numParameters = Integer.valueOf(numParamsString).intValue();

	for (int i=1 ; i<=numParameters ; i++)
        {
	    parameter = _jMethod.getParameter(i);
	    param = new UpgradeParameter(parameter, _log);
	    param.writeIdlDefinition(writer, numParamsString);
	}

	writer.write("\t\t)\n");// at last, write ")" sign
	// Every method is declared as raising JException, whatever the old definition held.
	writer.write("\t\traises (JException);\n"); // a sample JException.
	writer.flush();
    }

    /**
     * Write the method props file into the directory specified.
     *
     * @param   propFilesDirName  The name of the directory where the method
     *                            properties file will go.
     *
     * @exception IOException  The exception thrown in case of a write problem.
     */
    public void writeMethodPropsFile(String propFilesDirName)
	throws IOException
    {
	String methodPropFileName = propFilesDirName + File.separator +
	    _jMethod.getName() + ".props"; 

	// Turns a packaged component name into nested directories, e.g.
	// "Method/Acct/Teller/deposit.props" on any platform.
	methodPropFileName = methodPropFileName.replace('/', File.separatorChar);

	File methodPropFile = new File(methodPropFileName);
	File parentDir = new File(methodPropFile.getParent());
	
	if (!parentDir.exists())
        {
	    // mkdirs creates every missing level. If it fails, the process exits with status 1.
	    if (!parentDir.mkdirs())
            {
		_log.logMessage("Not able to create method property file");
		System.exit(1);
	    }
	}
    
	// An earlier props file is kept as name.props.bak before being overwritten.
	if (methodPropFile.exists())
	    methodPropFile.renameTo(new File(methodPropFileName + ".bak"));

	BufferedWriter writer = null;

	writer = new BufferedWriter(new FileWriter(methodPropFileName));

	// This file writes the key with spaces around "=", unlike the component files, which write
	// "key=value".
	writer.write("com.sybase.jaguar.description = ");
	writer.write(_jMethod.getDescription() + "\n");

	writer.flush();
	writer.close();
    }
}
