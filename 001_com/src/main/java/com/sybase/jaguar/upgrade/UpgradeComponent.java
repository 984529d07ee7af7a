package com.sybase.jaguar.upgrade;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JInterface;
import com.sybase.jaguar.util.JException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;

/**
 * This class contains the code for upgrading a JComponent object to the
 * new configuration definition.
 */
public class UpgradeComponent
{
    /**
     * Derived values, filled by computeNewProperties. The constructor never sets them, so call
     * that method before reading them.
     */
    private String _componentType;
    private String _componentName;
    private String _packageName;
    private String _javaClassName;
    private String _comProgId;
    private String _interfaces;
    /**
     * Nothing in this class changes the vote flag, so every component props file gets
     * tx_vote=true.
     */
    private Boolean _txVote = Boolean.TRUE;
    /**
     * The thread flags start as false. They keep these values when the thread model is not
     * recognized.
     */
    private Boolean _bindThread = Boolean.FALSE;
    private Boolean _threadSafe = Boolean.FALSE;
    private Boolean _threadSharing = Boolean.FALSE;
    private JComponent _jComponent;
    private Logger _log;

    /**
     * Property keys. Each one is written as a "key=value" line in the generated props files.
     */
    private static String _descriptionTag = "com.sybase.jaguar.description";
    private static String _componentTypeTag = "com.sybase.jaguar.component.type";
    private static String _componentNameTag = "com.sybase.jaguar.component.name";
    private static String _comProgIdTag = "com.sybase.jaguar.component.com.progid";
    private static String _cppLibraryTag = "com.sybase.jaguar.component.cpp.library";
    private static String _interfacesTag = "com.sybase.jaguar.component.interfaces";
    private static String _javaClassTag = "com.sybase.jaguar.component.java.class";
    private static String _txTypeTag = "com.sybase.jaguar.component.tx_type";
    private static String _txVoteTag = "com.sybase.jaguar.component.tx_vote";
    private static String _rolesTag = "com.sybase.jaguar.component.roles";
    private static String _bindThreadTag = "com.sybase.jaguar.component.bind.thread";
    private static String _threadSafeTag = "com.sybase.jaguar.component.thread.safe";
    private static String _threadSharingTag = "com.sybase.jaguar.component.sharing";
    private static String _interfaceNameTag = "com.sybase.jaguar.interface.name";
    private static String _interfaceIIDTag = "com.sybase.jaguar.interface.com.iid";
    private static String _interfaceCLSIDTag = "com.sybase.jaguar.interface.com.clsid";

    /**
     * Create a new instance.
     *
     * @param   packageName  The name of the IDL package.
     * @param   jComponent   The component represented in the configuration file.
     * @param   log          The log object for logging the upgrade progress.
     */
    public UpgradeComponent(String packageName, JComponent jComponent,
			    Logger log)
    {
	_packageName = packageName;
	_jComponent = jComponent;
	_log = log;
    }

    /**
     * Compute the new properties of the component.
     */
    public void computeNewProperties()
    {
	// The component type is computed first because the com and java/jdbc branches below test it.
	computeComponentType();

	// An empty package gives the bare name. Otherwise the name is "package/name", e.g. "Acct" and
	// "Teller" give "Acct/Teller".
	if (_packageName.equals(""))
	    _componentName = _jComponent.getName();
	else
	    _componentName = _packageName + "/" + _jComponent.getName();

	computeThreadProperties();

	if (_componentType.equals("com"))
	{
	    if (_packageName.equals(""))
		_comProgId = _jComponent.getName();
	    else
		_comProgId = _packageName + "." +
		    _jComponent.getName();
	}

	// Uses the IDL scope separator, e.g. "Acct::Teller". The interface props file also writes this
	// value as the interface name.
	if (_packageName.equals(""))
	    _interfaces = _jComponent.getName();
	else
	    _interfaces = _packageName + "::" + _jComponent.getName();

	try
	{
	    // A class name is only needed for java and jdbc components. The Java package is prefixed
	    // only when it is non-empty.
	    if (_componentType.equals("java") || _componentType.equals("jdbc"))
	    {
		if (_jComponent.getJavaPackageName().equals(""))
		    _javaClassName = _jComponent.getJavaClassName();
		else
		    _javaClassName = _jComponent.getJavaPackageName() + "." +
			_jComponent.getJavaClassName();
	    }
	}
	catch (JException e)
	{
	    // A failure here ends the whole process with status 1 instead of reaching the caller.
	    _log.logMessage(e.getMessage()); e.printStackTrace();
	    System.exit(1);
	}
    }

    /**
     * Maps the old type to the new one. Java gives "java" for IDL and "jdbc" otherwise, SQL gives
     * "jdbc", ActiveX gives "com", and RPC gives "cs". Any other type gives "UNKNOWN" and is
     * logged.
     */
    private void computeComponentType()
    {
	String oldComponentType = _jComponent.getComponentType();

	try
	{
	    if (oldComponentType.equals("Java"))
	    {
		// The null test must stay ahead of the equals calls on the Java type.
		if (_jComponent.getJavaType() == null)
		    _componentType = "jdbc";
		else if (_jComponent.getJavaType().equals("SQL"))
		    _componentType = "jdbc";
		else if (_jComponent.getJavaType().equals("IDL"))
		    _componentType = "java";
		else if (_jComponent.getJavaType().equals(""))
		    _componentType = "jdbc";
		else
		{
		    // An unrecognized Java type still falls back to jdbc; it is only logged.
		    _componentType = "jdbc";
		    _log.logMessage("Error: Unknown component java type " +
				    _jComponent.getJavaType());
		}
	    }
	    else if (oldComponentType.equals("SQL"))
		_componentType = "jdbc";
	    else if (oldComponentType.equals("ActiveX"))
		_componentType = "com";
	    else if (oldComponentType.equals("RPC"))
		_componentType = "cs";
	    else
	    {
		// With "UNKNOWN", none of the type-specific lines (progid, library, class) are written.
		_componentType = "UNKNOWN";
		_log.logMessage("Error: Unknown component type " + 
				oldComponentType);
	    }
	}
	catch (JException e)
	{
	    _log.logMessage(e.getMessage());
	    e.printStackTrace();
	    System.exit(1);
	}
    }

    /**
     * Maps the thread model to the bind, safe and sharing flags. An unknown model only logs,
     * leaving the current flag values in place.
     */
    private void computeThreadProperties()
    {
        String threadModel = _jComponent.getThreadModel();

        if (threadModel.equals("multi"))
        {
            _bindThread = Boolean.FALSE;
            _threadSafe = Boolean.TRUE;
            _threadSharing = Boolean.FALSE;
        }
        else if (threadModel.equals("multi_bound"))
        {
            _bindThread = Boolean.TRUE;
            _threadSafe = Boolean.TRUE;
            _threadSharing = Boolean.FALSE;
        }
        else if (threadModel.equals("single"))
        {
            _bindThread = Boolean.FALSE;
            _threadSafe = Boolean.FALSE;
            _threadSharing = Boolean.FALSE;
        }
        else if (threadModel.equals("single_bound"))
        {
            _bindThread = Boolean.TRUE;
            _threadSafe = Boolean.FALSE;
            _threadSharing = Boolean.FALSE;
        }
        else if (threadModel.equals("private"))
        {
            _bindThread = Boolean.FALSE;
            _threadSafe = Boolean.FALSE;
            _threadSharing = Boolean.TRUE;
        }
        else if (threadModel.equals("private_bound"))
        {
            _bindThread = Boolean.TRUE;
            _threadSafe = Boolean.FALSE;
            _threadSharing = Boolean.TRUE;
        }
        else
            _log.logMessage("Error: Unknown component thread model " + 
			    threadModel);
    }

    /**
     * The match is case-sensitive. Any other value is logged and "unknown" is returned, so the
     * file is still written.
     */
    String getNewTransactionType(String oldTxType)
    {
	if (oldTxType.equals("REQUIRED"))
	    return ("requires");
	else if (oldTxType.equals("REQUIRED_NEW"))
	    return ("requires_new");
	else if (oldTxType.equals("SUPPORTED"))
	    return ("supports");
	else if (oldTxType.equals("NOT_SUPPORTED"))
	    return ("not_supported");
	else
	{
	    _log.logMessage("Error: Unknown transaction type " + oldTxType);
	    return ("unknown");
	}
    }

    /**
     * Builds outputDir/subDir, plus /package when there is one. mkdir creates only the last level,
     * so its parent must already exist. A previous file is first renamed to name.props.bak. The
     * caller must close the returned writer.
     */
    private BufferedWriter getPropsFileWriter(String outputDirName, String subDir)
	throws IOException
    {
	File dir = null;
	File propsFile = null;
	String dirName = null;
	String propsFileName = null;

	if (!_packageName.equals(""))
	    dirName = outputDirName + File.separator + subDir + File.separator +
		_packageName;
	else
	    dirName = outputDirName + File.separator + subDir;

	dir = new File(dirName);
	if (!dir.isDirectory())
	    dir.mkdir();

	propsFileName =
	    dirName + File.separator + _jComponent.getName() + ".props";

	propsFile = new File(propsFileName);
	if (propsFile.exists())
	    propsFile.renameTo(new File(propsFileName + ".bak"));

	return (new BufferedWriter(new FileWriter(propsFileName)));
    }

    /**
     * Upgrade the component to the new configuration definition.
     *
     * @param   outputDirName  The name where the component property file will
     *                         be created.
     *
     * @exception IOException  The exception thrown in case of a write problem.
     * @exception JException   The exception thrown if there's a problem
     *                         connected with some JInterface call.
     */
    public void createComponentPropsFile(String outputDirName)
	throws IOException, JException
    {
	// Recomputed on every call, so the written values follow the current component.
	computeNewProperties();

	_log.logMessage("Creating Component Props File For Component: " +
			_componentName);

	Enumeration roleMembershipNames = _jComponent.getRoleMembershipNames();

        // get the props file writer
	BufferedWriter writer = getPropsFileWriter(outputDirName, "Component");

	writer.write(_descriptionTag + "=");
	writer.write(_jComponent.getDescription() + "\n");

	writer.write(_componentTypeTag + "=");
	writer.write(_componentType + "\n");

	writer.write(_componentNameTag + "=");
	writer.write(_componentName + "\n");

	if (_componentType.equals("com"))
        {
	    writer.write(_comProgIdTag + "=");
	    writer.write(_comProgId + "\n");
	}

	if (_componentType.equals("cs"))
        {
	    writer.write(_cppLibraryTag + "=");
	    writer.write(_jComponent.getDLLName() + "\n");
	}

	writer.write(_interfacesTag + "=");
	writer.write(_interfaces + "\n");

	if (_componentType.equals("jdbc") || _componentType.equals("java"))
        {
	    writer.write(_javaClassTag + "=");
	    writer.write(_javaClassName + "\n");
	}

	writer.write(_txTypeTag + "=");
	writer.write(getNewTransactionType(_jComponent.getTransactionAttribute())
		     + "\n");

	writer.write(_txVoteTag + "=");
	writer.write(_txVote.toString() + "\n");

	// Roles are comma-separated with no trailing comma. With no roles the line is just "roles=".
	writer.write(_rolesTag + "=");
        if (roleMembershipNames.hasMoreElements())
	    writer.write((String) roleMembershipNames.nextElement());
	while(roleMembershipNames.hasMoreElements())
	    writer.write("," + (String) roleMembershipNames.nextElement());
	writer.write("\n");
	
	writer.write(_bindThreadTag + "=");
	writer.write(_bindThread.toString() + "\n");

	writer.write(_threadSafeTag + "=");
	writer.write(_threadSafe.toString() + "\n");

	writer.write(_threadSharingTag + "=");
	writer.write(_threadSharing.toString() + "\n");

	writer.flush();
	writer.close();

        // For this JComponent object, get the interface and component proxy
        // class UUIDs. If either one is non-empty, then we have to create a
        // new COM interface properties file.
	String oldInterfaceUUID = _jComponent.getInterfaceProxyUUID();
	String oldComponentUUID = _jComponent.getComponentProxyUUID();

	// A COM interface props file is written only when at least one of the two UUIDs is non-empty.
	if (!"".equals(oldInterfaceUUID) || !"".equals(oldComponentUUID))
	    createInterfacePropsFile(outputDirName,
				     oldInterfaceUUID, oldComponentUUID);
    }

    /**
     * Create a COM interface properties file for the current UpgradeComponent
     * object.
     *
     * @param   outputDirName  The directory name where the interface propreties
     *                         files are goint to be created.
     * @param   oldInterfaceUUID  The old interface proxy class UUID.
     * @param   oldComponentUUID  The old component proxy class UUID.
     * @exception IOException  The exception thrown in case of a write problem.
     */
    public void createInterfacePropsFile(String outputDirName,
					 String oldInterfaceUUID,
					 String oldComponentUUID)
	throws IOException
    {
	_log.logMessage("Creating Interface Props File For Interface: " +
			_componentName);

	File interfaceDir = null;
	String interfaceDirName = null;

	// Only the Interface directory is created here. getPropsFileWriter then adds the package level
	// and names the file after the component.
	interfaceDirName =
	    outputDirName + File.separator + "Interface";

	interfaceDir = new File(interfaceDirName);
	if (!interfaceDir.isDirectory())
	    interfaceDir.mkdir();

	BufferedWriter writer = null;

	writer = getPropsFileWriter(outputDirName, "Interface");

	if (!oldInterfaceUUID.equals(""))
        {
	    writer.write(_interfaceIIDTag + "=");
	    writer.write(oldInterfaceUUID + "\n");
	}

	if (!oldComponentUUID.equals(""))
        {
	    writer.write(_interfaceCLSIDTag + "=");
	    writer.write(oldComponentUUID + "\n");
	}

	writer.write(_interfaceNameTag + "=");
	writer.write(_interfaces + "\n");

	writer.flush();
	writer.close();
    }

    /**
     * Write the IDL definition of the components in the specified buffered
     * writer.
     *
     * @param   writer    The writer where the IDL definition will be written.
     * @param   outputDirName  The name where the interface propreties and
     *                         the method property files will be created.
     * @exception Exception The exception thrown in case there's a problem with
     *                      the JInterface, JMethod, JParameter or Writer calls.
     */
    public void writeIdlDefinition(BufferedWriter writer, String outputDirName)
	throws IOException, Exception
    {
	_log.logMessage("\t Adding Component: " + _jComponent.getName());

	Enumeration interfaces = _jComponent.getInterfaces();
	JInterface jInterface;

	// Method props go under Method/<component name>. The "/" in a packaged name is turned into the
	// platform separator when each method file is written.
	String methodPropsDirName =
	    outputDirName + File.separator + "Method" + File.separator +
	    _componentName;

	while (interfaces.hasMoreElements())
        {
	    jInterface = (JInterface) interfaces.nextElement();
	    // Every interface is written from the component's full method list.
	    UpgradeInterface interfc = new UpgradeInterface(_jComponent, jInterface,
							    _log); 
	    interfc.writeIdlDefinition(writer, methodPropsDirName);
	}
	
	// A blank line separates this component's interfaces from whatever follows.
	writer.write("\n");
	writer.flush();
    }
}
