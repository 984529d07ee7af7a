package com.sybase.jaguar.upgrade;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JInterface;
import com.sybase.jaguar.management.JMethod;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Enumeration;

/**
 * This class contains the code for upgrading a JInterface object to the
 * new configuration definition.
 */
public class UpgradeInterface
{
    private JInterface _jInterface;
    private JComponent _jComponent;
    private Logger _log;

    /** 
     * Create a new instance.
     * 
     * @param   jComponent    The component where the interface is defined.
     *                        This is needed in order to get the methods.
     * @param   jInterface    The interface represented in the configuration
     *                        file.
     * @param   log           The log object for logging the upgrade progress.
     */
    public UpgradeInterface(JComponent jComponent, JInterface jInterface,
			    Logger log)
    {
	_jComponent = jComponent;
	_jInterface = jInterface;
	_log = log;
    }

    /**
     * Compute the new properties of the interface.
     */
    public void computeNewProperties()
    {
    }

    /**
     * Write the IDL definition of the interface in the specified buffered
     * writer.
     *
     * @exception Exception The exception thrown in case there's a problem with
     *                      the JInterface, JMethod, JParameter or Writer calls.
     *
     * @param   writer    The writer where the IDL definition will be written.
     * @param   propFilesDirName  The directory name where the method properties
     *                            files will be created.
     */
    public void writeIdlDefinition(BufferedWriter writer, String propFilesDirName)
	throws IOException, Exception
    {
	_log.logMessage("\t Adding Interface: " + _jInterface.getName());

	writer.write("\tinterface " + _jInterface.getName() + "\n");
	writer.write("\t{\n");

	// Methods come from the component, not from this interface. Each interface of a component
	// therefore lists the same methods.
	Enumeration methods = _jComponent.getMethods();
	JMethod jMethod = null;
	UpgradeMethod method = null;

	while (methods.hasMoreElements())
        {
	    jMethod = (JMethod) methods.nextElement();
            // skip over constructors and destructors for components.
	    if (!(jMethod.getSimpleIDLName().equals("destroy") ||
		  jMethod.getSimpleIDLName().equals("create")))
            {
		method = new UpgradeMethod(jMethod, _log);
		method.writeIdlDefinition(writer);
		// Each kept method produces both its IDL text and its own props file.
		method.writeMethodPropsFile(propFilesDirName);
	    }
	    else
		_log.logMessage("\t Ignoring Method: " + jMethod.getSimpleIDLName());
	}

	// IDL requires the semicolon after the closing brace of an interface.
	writer.write("\t};\n");
	writer.flush();
    }
}
