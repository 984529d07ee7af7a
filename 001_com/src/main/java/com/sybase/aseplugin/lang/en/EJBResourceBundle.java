/*
 * Supplies the English display text for the EJB server part of the plugin: labels, mnemonics,
 * wizard titles, error messages and deployment and export prompts, each stored as a key and a
 * string value. The class is a ListResourceBundle, so lookups go through the standard
 * ResourceBundle methods, which read the static contents table returned by getContents. The
 * constructor links an ASEResourceBundle as the parent bundle, so a key that is missing here is
 * looked up there next. Together the two bundles form one lookup chain, and this table answers
 * first.
 */
package com.sybase.aseplugin.lang.en;

import com.sybase.aseplugin.EJBConstants;

import java.util.ListResourceBundle;

/**
 * Keys are matched exactly and are case sensitive. A key that is found neither in this table nor
 * in the parent chain makes getString or getObject throw MissingResourceException. The
 * EJBConstants interface is implemented, but the shown code uses none of its members.
 */
public class EJBResourceBundle extends ListResourceBundle
        implements EJBConstants {
    /**
     * Each instance builds its own ASEResourceBundle as its parent, so two instances of this
     * bundle never share a parent object, although they do share the static table below. Nothing
     * else needs to be set up before lookups, because ListResourceBundle reads getContents on
     * demand.
     */
    public EJBResourceBundle() {
        // setParent is protected in ResourceBundle, which is why it is called from inside the
        // subclass. After this call, a lookup checks this bundle's table first and then the
        // parent. A key that appears in both bundles therefore resolves to the English text here.
        // If this call were removed, any key that exists only in the parent would throw
        // MissingResourceException through this bundle.
        super.setParent(new com.sybase.aseplugin.res.ASEResourceBundle());
	}

    /**
     * ListResourceBundle calls this method to build its key lookup, and every later getString or
     * getObject reads from that lookup. The method returns the shared static array itself rather
     * than a new array, so every instance reads the same rows. Each row must be a two-element
     * array with a String key first and a non-null value second. A null key or null value makes
     * the lookup build fail with a NullPointerException.
     */
    public Object[][] getContents() {
        // The array reference is final, but its rows and elements can still be assigned. Any code
        // that reaches contents directly in this package could change the table for every
        // instance.
        return contents;
    }

	static final Object[][] contents = {
		// Display Name Strings
		{"DNAME_SERVER_EJB", "Enterprise Java Beans"},
		{"DNAME_EJB_INSTALLED_PACKGES", "Installed Packages"},
		{"DNAME_EJB_INSTALLED_CONN_CACHE", "Installed Connection Caches"},
		{"DNAME_LISTENERS", "Listeners"},
		{"DNAME_EJB_INSTALLED_COMPONENTS", "Installed Components"},
		{"DNAME_CONN_CACHES", "Connection Caches"},
		{"DNAME_XA_RESOURCES", "XA Resources"},
		{"DNAME_EJB_XA", "Installed XA Resources"},
		{"DNAME_PACKAGES", "Packages"},
		{"DNAME_COMPONENTS", "Components"},

		// Menu Strings
		{"MSG_ADD_EJB_XA_RESOURCE","Add XA Resource"},
		{"MSG_ADD_EJB_SERVER","Add EJB Server"},
		{"MSG_ADD_EJB_SERVER_PAGE1","Add an New EJB Server"},
		{"MSG_ADD_EJB_CONN_CACHE","Add Connection Cache"},
		{"MSG_ADD_EJB_PACKAGE","Add a New Package"},
		{"MSG_ADD_EJB_COMPONENT","Add a New Component"},
		{"MSG_ADD_EJB_LISTENER", "Add listener"},

		// EJB repository initialization errors
		{"EJB_INIT_ER1","Failed to get a handler of EJB Repository"},
		{"EJB_INIT_ER2","Possible Error:"}, 
		{"EJB_INIT_ER3","1. EJB Server is not started"},
		{"EJB_INIT_ER4","2. iiop listener of host {0} is not configured"},
		{"EJB_INIT_ER5","3. EJB Server has not fully started up. (If user just select shutdown and restart option)"},
		{"EJB_INIT_ER6","   -- Please wait for a few minutes and try refresh folder again"},

		// Advanced properties
		{"DISP_ADV_EJB_PROP","EJB Server properties"},
		{"MSG_EXPORT","Export"},
		{"MSG_EXPORT_MNEM","E"},
		{"MSG_DEPLOY","Deploy"},
		{"MSG_DEPLOY_MNEM","D"},
	
		// Wizard Strings
		{"MSG_EJB_CACHE_WIZ_PAGE1","Name and Description for the Cache"},
		{"MSG_EJB_CACHE_WIZ_PAGE2","Database Connection Information"},
		{"MSG_EJB_CACHE_WIZ_PAGE3","Interface Information"},
		{"MSG_EJB_CACHE_WIZ_PAGE4","Security Information"},
		{"MSG_EJB_COMP_WIZ_PAGE1","Type of Component"},
		{"MSG_EJB_COMP_WIZ_PAGE2","Name and Inteface"},
		{"MSG_EJB_COMP_WIZ_PAGE3","Home Intercace Information"},
		{"MSG_EJB_COMP_WIZ_PAGE4","Name of Component"},
		{"MSG_EJB_PACK_WIZ_PAGE1","Name and Description for the Package"},
		{"MSG_EJB_PACK_WIZ_PAGE2","Variable Value Pairs"},
		{"MSG_EJB_XA_WIZ_PAGE1","Name and Description for the XA Resource"},
		{"MSG_EJB_XA_WIZ_PAGE2","Database Connection Information"},
		{"MSG_EJB_XA_WIZ_PAGE3","Connectivity Information"},
		{"MSG_EJB_XA_WIZ_PAGE4","XA Driver Information"},

		{"SELECT_PROTOCOL","Select Type of Protocol"},

		// Export action and Deploy action
		{"MSG_DEPLOY_WIZARD", "Deploy Wizard"},

		{"MSG_DLL_OR_DRIVER_NAME","DLL or driver name"},
		{"MSG_OPEN_STRING","Open String"},
		{"MSG_CLOSE_STRING","Close String"},

		{"EJB_FAIL_TO_START","Cannot start the EJB Server"},
		{"EJB_FAIL_TO_STOP","Cannot stop the EJB Server"},

		{"ERR_DUPLICATE_ENTRY","Duplicate Entry."},
		{"ALREADY_EXIST_IN_REPOSITORY"," already exist in EJB repository"},
		{"ERR_CREATE_LISTENER","Error create listener"},
		{"ERR_CREATE_CONNECTION_CACHE","Error create connection cache"},
		{"ERR_CREATE_PACKAGE","Error create package"},
		{"ERR_CREATE_COMPONENT","Error create component"},
		{"ERR_CREATE_EJB_SERVER","Error create EJB server "},
		{"ERR_CREATE_XA","Error create XA"},

		// Strings for creating components
		{"EJB_ENTITY_BEAN","Entity Bean"},
		{"EJB_STATEFUL_SESSION_BEAN","Stateful session bean"},
		{"EJB_STATELESS_SESSION_BEAN","Stateless session bean"},
		{"EJB_INVALID_EJB_NAME","The name is invalid. Please enter a valid component name"},

		{"EJB_INVALID_INTF_HEADING","Invalid interface name"},
		{"EJB_INVALID_INTF_MESSAGE","Enter a valid interface class file"},
		{"EJB_INVALID_BEAN_CLASS_HEADING","Invalid bean class name"},
		{"EJB_INVALID_BEAN_CLASS_MESSAGE","Enter a valid bean class name"},
		{"EJB_INVALID_PRIMARY_KEY_HEADING","Invalid primary key class name"},
		{"EJB_INVALID_PRIMARY_KEY_MESSAGE","Enter a valid primary key class file"},

		{"INVALID_CLASS_NAME","Invalid Class Name. File Not Found "},
		{"INDEX_OUT_OF_BOUND","Import Error "},

		{"ADD_COMPONENT",	"Add Component"},
		{"ADD_PACKAGE",		"Add Package"},
		{"ADD_CONNECTION_CACHE","Add Connection Cache"},
		{"DISP_PROPERTY_TEXT","Property"},
		{"DISP_PACKAGE_PROPERTIES","Package Properties"},

		{"ERR_PROPERTY_FIELD_REQUIRE","The Property Name Field is Mandatory"},
		{"ERR_DBLSAMPLE_LESSTHAN_DLBBROADCAST","DLBsampleInterval must be <= DLBbroadcastInterval."},
		{"ERR_DBLCALCULATE_GREATERTHAN_2DBLBROADCAST","DLBcalculateInterval must be >= 2 * DLBbroadcastInterval."},
		{"ERR_DBLCALCULATE_LESSTHAN_DLBREFRESH","DLBcalculateInterval must be <= DLBrefreshInterval."},
		{"ERR_DLBREFRESH_GREATERTHAN_DBLCALCULATE","DLBrefreshInterval must be >= DLBcalculateInterval."},
		{"ERR_DLB_POSITIVE","DLB property values must be positive numbers."},
		{"PING_RESULTS","Ping Results"},
		{"PING_OF","Ping of "},
		{"CONNECTION_CACHE_SUCCEEDED"," Connection Cache succeeded."},
		{"CONNECTION_CACHE_FAILED"," Connection Cache failed: "},
		{"PING_PROBLEM","Ping Problem: "},
		{"CONNECTION_CACHE_PROPERTY","Connection Cache Properties"},

		{"COMPONENT_PROPERTY","Component Properties"},

		{"LISTENER_PROPERTY","Listener Properties"},

		{"MSG_C_TYPE","C"},
		{"MSG_CPLUS_TYPE","C ++"},
		{"MSG_COM_TYPE","Com/Active X"},
		{"MSG_ENTITY_BEAN","EJB - Entity Bean"},
		{"MSG_STATEFUL_SESSION","EJB - Stateful Session Bean"},
		{"MSG_STATELESS_SESSION","EJB - Stateless Session Bean"},
		{"MSG_JAVA_IDL","Java / CORBA"},
		{"MSG_JDBC_TYPE","Java - JDBC"},
		{"MSG_PB_TYPE","Powerbuilder NVO"},
		{"MSG_PS_AUTOMATIC","Automatic Persistance State"},
		{"MSG_PS_COMPONENT","Component Class"},
		{"MSG_PS_GENERATED","Generated Class"},
		{"MSG_PS_SERIALIZE","Java Serialization"},
		{"MSG_PS_NONE","None"},

		// Deploy
		{"MENU_DEPLOY_TEXT","Deploy"},
		{"MENU_EJB11JAR_TEXT","EJB 1.1 Jar"},

		{"EXPORT_MENU_EJB11JAR_HINT","Export to an EJB 1.1 Jar File"},
		{"DEPLOY_MENU_EJB11JAR_HINT","Deploy to an EJB 1.1 Jar File"},
		{"MENU_EJB11JAR_HINT","E"},

		{"CODE_GENERATION_FAILED","Code Generation Failed"},
		{"MSG_INFORMATION","Information"},
		{"CODE_GENERATION_SUCCEED",   "Code Generation Completed Successfully"},

		{"ERR_IOEXCEPTION_FOR_FILE", "IOException for file "},
		{"ERR_PROBLEM_INVOKING", "Problem invoking "},
		{"ERR_OCCUR_DEPLOYMENT","An error occurred during deployment."},

		{"MSG_AUTHENTICATION", "Authentication"},
		{"LABC_SMTP_HOST", "STMP Host: "},
		{"MENM_SMTP_HOST", "S"},

		{"RESOURCE_TYPE_CHOICE", "Click to edit resource type"},
		{"RESOURCE_REFS",	"Resource Refs"},
		{"ROLE_REFS",		"Role Refs"},
		{"MSG_REFERENCE_NAME","Reference Name"},
		{"MSG_J2EE_ROLE",	"J2EE Role"},
		{"MSG_HOME",	"Home"},
		{"MSG_REMOTE",	"Remote"},

		{"EJB_TYPE_CHOICE",	"Click to edit EJB type"},
		{"EJB_REFS",		"EJB Refs"},
		{"MSG_ENTRY",		"Entry"},

		{"PROPERTY_TYPE_CHOICE", "Click to edit property type"},


		{"MSG_ENVIRONMENT",	 "Environment"},
		{"MSG_PERSISTENCE",	 "Persistence"},
		{"MSG_NAMINGSERVICE",	 "Naming Service"},
		{"PROBLEM_GET_NAMING_SERVICE_PROPERTY", "Problem getting Naming Service Properties"},

		{"dtAlternateNameLabel","Alternate Name:"},
		{"dtNoNameSpecifiedTitle","No Name Specified"},
		{"dtNoNameSpecifiedMsg",    "Please enter an alternate name."},
		{"dtInvalidNameTitle",    "Invalid Name"},
		{"dtSameNameMsg",    "The name you specified is the same as the original name.  Please enter a different name."},

		{"dtSelectFileType",    "Select the type of the file you wish to deploy:"},
		{"dtOverwriteButton",    "Prompt before overwriting existing objects"},
		{"dtGenerateButton",    "Automatically generate EJB stubs and skeletons"},
		{"dtNoFileTitle",    "No File Specified"},
		{"dtEnterFileNameMsg",    "Please enter the name of a file to deploy."},
		{"dtInvalidFileTitle",    "Invalid File"},
		{"dtFileDoesNotExitMsg",    "File {0} does not exist."},
		{"dtOptionsLabel",    "Deployment Options:"},
		{"dtCannotConnectTitle",    "Cannot Connect"},
		{"dtCannotConnectMsg",    "Cannot connect to the Jaguar server."},
		{"dtSelectButton",    "Select"},
		{"dtEarFilterDesc",    "J2EE Application Files"},
		{"dtWarFilterDesc",    "J2EE Web Application Files"},
		{"dtJarFilterDesc",    "EJB 1.1 Jar Files"},
		{"dtEarIntroMsg",    "This wizard deploys a J2EE .ear file to a Jaguar server."},
	    {"dtAnyIntroMsg",    "This wizard deploys the contents of a J2EE archive file to a Jaguar server."},
		{"dtWarIntroMsg",    "This wizard deploys a J2EE .war file to a Jaguar server."},
		{"dtJarIntroMsg",    "This wizard deploys an EJB 1.1 .jar file to a Jaguar server."},
		{"dtEnterFileName",    "Enter the name of the file:"},
		{"dtEnterEarFileName",    "Enter the name of the .ear file to deploy:"},
		{"dtEnterWarFileName",    "Enter the name of the .war file to deploy:"},
		{"dtEnterJarFileName",    "Enter the name of the .jar file to deploy:"},
		{"dtSelectArchiveFile",    "Select Archive File"},
		{"dtSelectEarFile",    "Select EAR File"},
		{"dtSelectWarFile",    "dtSelectWarFile"},
		{"dtSelectJarFile",    "Select JAR File"},
		{"dtConnectInfoPrompt",    "Enter connection information for your Jaguar server:"},
		{"dtUserNameLabel",    "User Name:"},
		{"dtHostNameLabel",    "Host Name:"},
		{"dtPasswordLabel",    "Password:"},
		{"dtPortLabel",    "Port Number:"},
		{"dtDeploying",    "Deploying..."},
		{"dtDeploymentSuccess",    "Deployment Successful"},
		{"dtCloseButton",    "Close"},
		{"dtDeploymentFailed",    "Deployment Failed"},
		{"dtDeploymentFailedMsg",    "A problem occurred while deploying file {0}: {1}"},
		{"dtDeploymentFailedMsg2",    "A problem occurred while deploying file {0}."},
		{"dtDeploymentCanceled",    "Deployment Canceled"},
		{"dtDuplicateObjectTitle",    "Duplicate Object"},
		{"dtDuplicateAppMsg",    "An Application named {0} already exists.  How would you like to proceed?"},
		{"dtOverwriteApp",    "Overwrite the existing Application"},
		{"dtDeployAppWithAlternateName",    "Deploy the Application with an alternate name"},
		{"dtDuplicatePackageMsg",    "A Package named {0} already exists.  How would you like to proceed?"},
		{"dtOverwritePackage",    "Overwrite the existing Package"},
		{"dtDeployPackageWithAlternateName",    "Deploy the Package with an alternate name"},
		{"dtDuplicateWebAppMsg",    "A Web Application named {0} already exists.  How would you like to proceed?"},
		{"dtOverwriteWebApp",    "Overwrite the existing Web Application"},
		{"dtDeployWebAppWithAlternateName",    "Deploy the Web Application with an alternate name"},

		{"etExportWizTitle",    "Export Wizard"},
		{"etWebApp",    "Web Application"},
		{"etXXXX",    "Application Client"},
		{"etXXXX1",    "Automatically generate EJB stubs"},
		{"etXXXX2",    "This wizard will export Application Client {0} to a J2EE client .jar file."},
		{"etNoDirSpecifiedTitle","No Directory Specified"},
		{"etNoDirSpecifiedMsg",    "Please enter a directory name."},
		{"etDirNotExistsTitle",    "Create Directory"},
		{"etDirNotExistsMsg",    "Directory {0} does not exist.  Create a new directory?"},
		{"etCannotCreateDirTitle",    "Cannot Create Directory"},
		{"etCannotCreateDirMsg",    "Cannot create directory {0}"},
		{"etInvalidDirTitle",    "Invalid Directory Name"},
		{"etDirIsFile",    "The name you specified is an existing file.  Please enter a directory name."},
		{"etFileExistsTitle",    "File Already Exists"},
		{"etFileExistsMsg",    "File {0} already exists.  Overwrite the existing file?"},
		{"etCannotConnectTitle",    "Cannot Connect"},
		{"etCannotConnectMsg",    "Cannot connect to the Jaguar server."},
		{"etSelectDirTitle",    "Select Directory"},
		{"etSelectButton",    "Select"},
		{"etEarIntroMsg",    "This wizard will export Application {0} to a J2EE .ear file."},
		{"etWarIntroMsg",    "This wizard will export Web Application {0} a J2EE .war file."},
		{"etJarIntroMsg",    "This wizard will export Package {0} to an EJB 1.1 .jar file."},
		{"etEnterEarDir",    "Enter the directory for the .ear file:"},
		{"etEnterWarDir",    "Enter the directory for the .war file:"},
		{"etEnterJarDir",    "Enter the directory for the .jar file:"},
		{"etExporting",    "Exporting..."},
		{"etExportSuccess",    "Export Successful"},
		{"etExportSuccessMsg",    "{0} {1} was successfully exported to file {2}"},
		{"etCloseButton",    "Close"},
		{"etExportFailed",    "Export Failed"},
		{"etExportFailedMsg",    "A problem occurred while exporting to file {0}."},


		{"SJP0771", "Generate Stubs"},
		{"SJP0772", "Generate Skeletons" },
		{"SJP36100188", "Java Version:" },
		{"SJP36100189", "Jar File:" },
		{"SJP36100190", "C/C++ Code Base:" },
		{"SJP36100191", "Java Code Base:" },
		{"SJP36100192", "Java Package Name:" },
		//-------------------------------------------------------
		{"SJP0777", "Generate Java Stubs" },
		{"SJP0778", "Generate C++ Stubs" },
		
		{"SJP36100196", "Use RMI Semantics" },
		{"SJP36100197", "Compile Java Stubs" },
		{"SJP36100198", "Compile Java Skeletons" },
		{"SJP0781", "Generate Stubs & Skeletons: " },
		{"SJP0782", "Generate Stubs: " },
		{"SJP0783", "Generate" },
		{"SJP0784", "Cancel" },
		{"SJP0785", "Help" },
		{"SJP0034", "Browse" },
		{"SJP0786", "CORBA" },
		{"SJP0787", "Jaguar 1.1" },
		{"SJP0788", "EJB" },
		{ "SJP36100199", "Generate Jar File" },
		{ "SJP36100200", "Generate Java Files" },
		{ "SJP0749", "JDK 1.02" },
		{ "SJP0750", "JDK 1.1" },
             { "SJP36100201", "JDK 1.2" },
        	//---------------------------------------------------	
		{ "SJP36100203", "Specify Directory for Stub Jar File..." },
		{ "SJP0789", "Specify Directory for Java Stubs..." },
		{ "SJP0790", "Specify Directory for C++ Stubs..." },
		{ "SJP0791", "Specify Directory for Java Skeletons..." },
		{ "SJP0792", "Specify Directory for C++ Skeletons..." },
		//-----------------------------------------------------
		{"SJP0755", "Generated by Jaguar CTS" },

		{"SJP36100169", "Code Generation Failed"},
		{ "SJP36100171", "Generating Stubs..."},
		{"SJP36100173", "Compiling Java Stubs..." },
		{"SJP36100175", "Creating Jar File..." },
		{ "SJP36100179", "Generating Skeletons..." },
		{ "SJP36100181", "Compiling Java Skeletons..."},
		{"SJP36100185", "Code Generation Successful" },

		{"SJP0759", "Expanded CodeBase with $JAGUAR: " },
		{"SJP0760", "Skipping file " },
		{"SJP1762", " because C/C++ Codebase is null" },
		{"SJP0761", " because Java Codebase is null" },
		{"SJP0763", "Saving file "},
		{"SJP0764", " with unknown file extension " },
		{"SJP0765", " to "},
		{"SJP0766", "Error creating directory " },
		{"SJP1760", "Skipping file " },
		{"SJP0767", ": not safe to overwrite!"},
		{"SJP0768", "IOException for file "},
		{"SJP36100187", "Skipping duplicate file "},

		{"SJP0769", "**** Warnings ****"},

		{"SJP0779","Stub Generation Options"},
		{"SJP0780", "Skeleton Generation Options"},
		{ "SJP36100195", "Java Options" },
		{"SJP0795", "Sun Microsystems has indicated that the Java Developer's kit (JDK) Version 1.0.2 is NOT Year 2000 compliant."},
		{"SJP1169", "Sybase is including the JDK Version 1.0.2 with our product solely for your"},
		{"SJP1170", "convenience for purposes of backwards compatibility and to enable migration"},
		{"SJP1171", "to a Year 2000 compliant version of the JDK. Sun Microsystems has indicated"},
		{"SJP1172", "that at the time of this notice's printing that the JDK Version 1.1.7b"},
		{"SJP1173", "included herein is Year 2000 compliant.  Sybase makes no representation or"},
		{"SJP1174", "warranty about Year 2000 compliance of the Sun Microsystems software and"},
		{"SJP1175", "expressly warns customers about the risks of using software that has not"},
		{"SJP1176", "been certified as Year 2000 compliant."},

		{"SJP0173", "Warning"},

		//-------------------------------------------------------
		{"SJP36100205", "Code Generation Status"},
		{"SJP36100206", "OK"},
	
		//---------------------------------------------------------
		{"SJP36100209", "Code generation failed."},
		{"SJP0239",	"Generate was CANCELLED"},
	
		{ "SJP0077", "Package" },
		{ "SJP36100526", "New ClassPath Name"},
        	{ "SJP36100527", "Modify Class Path" },
		{"SJP0554", "OK"},
		{"SJP0018", "Cancel" },
		{"SJP0033", "Help"},
		{ "SJP0419", "Enter New Component Name"},
		//--------------------------------------------------
		{ "SJPXXXX", "Invalid Component Name" },
		{ "SJPXXXX1", "Enter a valid component name." },
		{ "SJPXXXX2", "Invalid Home Interface" },
		{ "SJPXXXX3", "Enter the name of the Home Interface." },
		{ "SJPXXXX4", "Invalid Remote Interface" },
		{ "SJPXXXX5", "Enter the name of the Remote Interface." },
		{ "SJPXXXX6", "Invalid Bean Class" },
		{ "SJPXXXX7", "Enter the name of the Bean class." },
		{ "SJPXXXX8", "Invalid Primary Key Class" },
		{ "SJPXXXX9", "Enter the name of the primary key class." },
		//-------------------------------------------------
		{ "SJP0455", "Cannot resolve a file"},
		{ "SJP0431", "Import Error"},	
		{ "SJP0456", " to a Java class name. "}, 				
		{ "SJP0457", "Verify that the codebase is specified in " },
		{ "SJP0458", "the CLASSPATH environment variable. If " }, 
		{ "SJP0459", "you change CLASSPATH, restart ASE "},
		{ "SJP0460", "Plugin and try to import the file again."},
		{ "SJP0462", ". Check log files for errors." },
		{ "SJP0465", "Duplicate Entry" }, 
		{ "SJP0466", "This Component name already exists."},
		{ "SJP0467", "Please input some string"},
		//-------------------------------------------------
		{ "SJP0469", "Import Warning"},
		{ "SJP0470", "Import Success"}, 
		{ "SJP0471", "All methods are imported"},
		{ "SJP0472", "Component name:" },
		{ "SJP0473", "Specify the component name you are defining here." }, 
		{ "SJP0394", "Component name:" },
		{ "SJP0395", "Component type:" },
		{ "SJP0396", "Remote interface:" },
		{ "SJP0397", "Home interface:" }, 
		{ "SJP0398",	"Bean class name:" },
		{ "SJP0399", "Primary key class:" }, 
		{ "SJP0400", "Enter the component name and type, and use the "
				 	 + "browse buttons to specify remote and home interface "
				 	 + "class files, or the EJB class file." },
		{ "SJP0401", "Import file ..." },

		{ "SJP0402", "Invalid interface class name" },
		{ "SJP0403", "Enter a valid remote interface class file." }, 
		{ "SJP0404", "Invalid interface class name" },
		{ "SJP0405", "Enter a valid home interface class file." },
		{ "SJP3610077", "Invalid bean class name" },
		{ "SJP3610078","Enter a valid bean class file." }, 
		{ "SJP0408", "Invalid primary key class name" },
		{ "SJP0409", "Enter a valid primary key class file." },
		{ "SJP0393", "Import EJB Class Files" },
		{ "SJP0360", "Import from Java File" },
		{ "SJP0361", "Import from EJB Class File" },
		{ "SJP0362", "Import from ActiveX type Library" },
		{ "SJP0359", "Define New Component" },
		{ "SJP0363", "Select Import from EJB Class File "
					 + "if you are importing an EJB or "
				 	 + "select Define new component "
				 	 + "if you are defining a new component." },
		{ "SJP0354", "ComponentWizard.onHelp(): unknown state." }, 
		{ "SJP0461", "Can't import EJB files." },

		{ "SJP1781", "Targets" },
		{ "SJP1782", "Cluster:" },

		{ "SJP1783", "Servers:"  },

		{ "SJP1784", "Options" },

		{ "SJP1785", "All Cluster Files" }, 
		{ "SJP1786", "New Primary" }, 
		{ "SJP1787", "All Package Files" }, 
		{ "SJP1788", "New Version" }, 
		{ "SJP1789", "All Servlet Files" }, 
		{ "SJP1997", "All App Files" }, 
		{ "SJP1998", "All Web App Files" }, 
		{ "SJP1790", "Refresh" }, 
		{ "SJP1791", "then wait" }, 
		{ "SJP1792", "Verbose"	}, 
		{ "SJP1793", "Restart" }, 
		{ "SJP1794", "mins" }, 
		{ "SJP1795", "Connect" }, 
		{ "SJP1796", "Username:" }, 
		{ "SJP1797", "Password:" }, 
		{ "SJP1798", "Start Sync" }, 
		{ "SJP1799", "Synchronize " }, 
		{ "SJP1800", ": sync in progress..." }, 
		{ "SJP1801", ": sync complete."	 }, 
		{ "SJP1802", "**** warnings ****" }, 
		{ "SJP1803", "Synchronization warnings: " }, 
		{ "SJP3610061", "Error" }, 
		{ "SJP3610062", "Cannot create synchronize dialog." }, 
		{ "SJP1563", "Exception while creating sync object " }, 

		{ "LABC_LOGGING", 	"Logging" },
		{ "LABC_LOG_FILE_NAME", "Log file name:" },
		{ "MNEM_LOG_FILE_NAME", "L" },
		{ "LABC_LOG_FILE_SIZE", "Log file size (bytes):" },
		{ "MNEM_LOG_FILE_SIZE", "O" },
		{ "CHKC_TRUNCATE_LOG_ON_STARTUP", "Truncate log on startup" },
		{ "MNEM_TRUNCATE_LOG_ON_STARTUP", "T" },

		{ "LABC_TRACE", 	"Trace" },
		{ "CHKC_TRACE_ATTENTIONS", "Trace attentions" },
		{ "MNEM_TRACE_ATTENTIONS", "R" },
		{ "CHKC_NETWORK_DRIVE_APIS", "Trace network drive APIs" },
		{ "MNEM_NETWORK_DRIVE_APIS", "A" },
		{ "CHKC_NETWORK_DRIVE_API_REQUESTS", "Trace network drive API requests" },
		{ "MNEM_NETWORK_DRIVE_API_REQUESTS", "C" },
		{ "CHKC_PROTOCOL_DATA", "Trace protocol data" },
		{ "MNEM_PROTOCOL_DATA", "E" },
		{ "CHKC_PROTOCOL_HEADERS", "Trace protocol headers" },
		{ "MNEM_PROTOCOL_HEADERS", "P" },
		{ "CHKC_SERVLETS", "Trace servlets" },
		{ "MNEM_SERVLETS", "S" },

		{ "LABC_INITIAL_CONTEXT", "Initial context:" },
		{ "MNEM_INITIAL_CONTEXT", "I" },

		{ "LABC_NAMING_SERVER" , "Naming Server" },
		{ "CHKC_ENABLE_NAME_SERVER", "Enable as a name server" },
		{ "MNEM_ENABLE_NAME_SERVER", "E" },
		{ "LABC_HEARTBEAT" , "Heartbeat" },
		{ "CHKC_ENABLE_HEARTBEAT", "Enable heartbeat" },
		{ "MNEM_ENABLE_HEARTBEAT", "N" },
		{ "LABC_HEARTBEAT_FREQUENCY", "Heartbeat frequency" },
		{ "MNEM_HEARTBEAT_FREQUENCY", "H" },
		{ "LABC_NAMING_SERVER_STRATEGY", "Naming server strategy" },
		{ "RADB_TRANSIENT", "Transient" },
		{ "MNEM_TRANSIENT", "T" },
		{ "RADB_PRESISTENT", "Persistent" },
		{ "MNEM_RESISTENT", "P" },
		{ "LABC_PERSISTENT_PROPERTIES", "Persistent properties" },
		{ "LABC_LDAP_URL" , "LDAP URL" },
		{ "MNEM_LDAP_URL", "L" },
		{ "LABC_MANAGER_DN", "Manager DN" },
		{ "MNEM_MANAGER_DN", "M" },
		{ "LABC_MANAGER_PASSWORD", "Manager Password" },
		{ "MNEM_MANAGER_PASSWORD", "A" },

		{ "LABC_MODEL" , "Model" },
		{ "RADB_SHARED_CONNECTION", "Shared connection" },
		{ "MNEM_SHARED_CONNECTION", "S" },

		{ "RADB_MIRCOSOFT_DTC", "Microsoft DTC" },
		{ "MNEM_MIRCOSOFT_DTC", "M" },

		{ "RADB_OTS_XA", "OTS/XA transaction" },
		{ "MNEM_OTS_XA", "O" },

		{ "LABC_RESOURCES", 	"Resources" },
		{ "LABC_MAX_NUMBER_CLIENT_SESSION", "Max number client sessions:" },
		{ "MNEM_MAX_NUMBER_CLIENT_SESSION", "M" },
		{ "LABC_MESSAGE_POOL_SIZE", 		"Message pool size:" },
		{ "MNEM_MESSAGE_POOL_SIZE", 		"E" },
		{ "LABC_MESSAGE_QUEUE_SIZE", 		"Message queue size:" },
		{ "MNEM_MESSAGE_QUEUE_SIZE", 		"S" },
		{ "LABC_NETWORK_BUFFER_SIZE", 		"Network buffet size:" },
		{ "MNEM_NETWORK_BUFFER_SIZE",		"N" },
		{ "LABC_MAX_NUMBER_THREADS", 		"Max number threads:" },
		{ "MNEM_MAX_NUMBER_THREADS", 		"A" },
		{ "LABC_STACK_SIZE", 			"Stack Size:" },
		{ "MNEM_STACK_SIZE", 			"T" },
		{ "LABC_CHARSET",			"Charset:" },
		{ "MNEM_CHARSET",			"C" },

		{ "LABC_DESCRIPTION", 	"Description:" },
		{ "LABC_CLASSPATH", 	"CLASSPATH:" },
		{ "LABC_VALUE_SET", 	"The value set for each of the properties:" },
		{ "BTTN_SIMPLE_ADD", "Add" },
		{ "MNEM_SIMPLE_ADD", "d" },
		{ "BTTN_DELETE", "Delete" },
		{ "MNEM_DELETE", "l" },

		/* add ejb server wizard page 1 strings */
		{ "LABC_EJB_SERVER_NAME", "What is the the name of the EJB server?" },
		{ "MNEM_EJB_SERVER_NAME", "W" },
		{ "LABC_EJB_SERVER_PORT", "What is the port number?" },
		{ "MNEM_EJB_SERVER_PORT", "H" },

		/* add ejb listener wizard page 1 strings */
		{ "LABC_LISTENER_DESCRIPTION", "Welcome to the add listener wizard. "
							+ "This wizard allows you to open a new listener for the server." },
		{ "LABC_LISTENER_NAME", "What is the name of the listener?" },
		{ "MNEM_LISTENER_NAME", "W" },
		{ "LABC_LISTENER_HOST", "What is the host name?" },
		{ "MNEM_LISTENER_HOST", "H" },
		{ "LABC_LISTENER_PORT_NUMBER", "What is the port number?" },
		{ "MNEM_LISTENER_PORT_NUMBER", "A" },
		{ "LABC_LISTENER_PROTOCOL", "What is the protocol?" },
		{ "MNEM_LISTENER_PROTOCOL", "T" },

		/* types of add ejb listeners wizard page strings */
		{ "LABC_LISTENER_WIZ_GENERAL", 	"Specify the name, host and port number" },
		{ "LABC_LISTENER_WIZ_PROTOCOL", "Specifiy the protocol" },

		/* add ejb listeners general info. page */
		{ "LABC_PORTOCOL", "Portocol:" },
		{ "MNEM_PORTOCOL", "P" },
		{ "LABC_HOST", "Host:" },
		{ "MNEM_HOST", "H" },
		{ "LABC_PORT", "Port:" },
		{ "MNEM_PORT", "O" },

		/* add XA Resouces wizard page 1 strings */
		{ "LABC_XA_NAME", "Whis the the name of the new XA resource?" },
		{ "MNEM_XA_NAME", "W" },
		{ "LABC_DDL_NAME_OR_DRIVER", "DDL or drive name:" },
		{ "MNEM_DDL_NAME_OR_DRIVER", "D" },

		/* add XA Resouces wizard page 2 strings */
		{ "LABC_DATABASE_CONNECTION_INFO", "Please enter the database connection information" },
		{ "LABC_SERVER_NAME", "Server name:" },
		{ "MNEM_SERVER_NAME", "S" },
		{ "LABC_USER_NAME", "User name:" },
		{ "MNEM_USER_NAME", "U" },
		{ "LABC_PASSWORD", "Password" },
		{ "MNEM_PASSWORD", "P" },
		{ "LABC_NAME_OF_DATABASE", "Name of database (required for some XA drivers):" },
		{ "MNEM_NAME_OF_DATABASE", "N" },

		/* add XA Resouces open string strings */
		{ "LABC_OPEN_STRING_REQUIRED", "Open string required to connect to an XA resource" },
		{ "LABC_DEFAULT_STRING", "Default string:" },
		{ "MNEM_DEFAULT_STRING", "D" },
		{ "LABC_OPEN_STRING", "Open string:" },
		{ "MNEM_OPEN_STRING", "O" },
		{ "LABC_CLOSE_STRING", "Close string:" },
		{ "MNEM_CLOSE_STRING", "C" },

		/* add connection cache wizard page 1 strings */
		{ "LABC_CONN_CACHE_NAME", "Whis the the name of the new connection cache?" },
		{ "MNEM_CONN_CACHE_NAME", "W" },

		/* add package wizard strings */
		{ "LABC_PACKAGE_NAME", "What is the name of the new package?" },
		{ "MNEM_PACKAGE_NAME", "W" },

		{ "BTTN_PING" , "Ping" },
		{ "MNEM_PING" , "P" },

		/* general info. page */
		{ "LABC_DLL_OR_DRIVER_NAME", "DLL or driver name:" },
		{ "MNEM_DLL_OR_DRIVER_NAME", "D" },

		/* resource page */
		{ "CHKC_ENABLE_CAHCE_BY_NAME_ACCESS", "Enable cache-by-name access" },
		{ "MNEM_ENABLE_CAHCE_BY_NAME_ACCESS", "E" },
		{ "CHKC_ENABLED_CONNECTION_SANITY_CHECK", "Enable connection sanity check" },
		{ "MNEM_ENABLED_CONNECTION_SANITY_CHECK", "N" },
		{ "LABC_NUMBER_OF_CONNECTIONS_IN_CACHE", "Number of connections in cache" },
		{ "MNEM_NUMBER_OF_CONNECTIONS_IN_CACHE", "U" },

		/* connectivity page */

		{ "LABC_SERVICE_NAME", "Service name:" },
		{ "MNUM_SERVICE_NAME", "S" },

		/* add component wizard page 1 strings */
		{ "LABC_COMPONENT_TYPE", "Component type:" },
		{ "MNEM_COMPONENT_TYPE", "C" },
		/* add component wizard page 2 strings */
		{ "LABC_BEAN_CLASS", "Bean Class:" },
		{ "MNEM_BEAN_CLASS", "B" },
		{ "LABC_BEAN_HOME_NAME", "Bean home name:" },
		{ "MNEM_BEAN_HOME_NAME", "E" },
		{ "LABC_HOME_INTERFACE_HOME", "Home interface class:" },
		{ "MNEM_HOME_INTERFACE_HOME", "H" },
		{ "LABC_REMOTE_INTERFACE_CLASS", "Remote interface class:" },
		{ "MNEM_REMOTE_INTERFACE_CLASS", "R" },
		{ "LABC_PRIMARY_KEY_CLASS", "Primary key class:" },
		{ "MENM_PRIMARY_KEY_CLASS", "P" },
		/* add component wizard page 3 strings */
		{ "LABC_CPP_CLASS", "C++ Class" },
		{ "MENM_CPP_CLASS", "C" },
		{ "LABC_PROG_ID", "Prog ID:" },
		{ "MENM_PROG_ID", "P" },
		{ "LABC_DLL_NAME", "DLL Name:" },
		{ "MENM_DLL_NAME", "D" },
		{ "LABC_POWERBUILDER_CLASS", "PowerBuilder class:" },
		{ "MENM_POWERBUILDER_CLASS", "P" },
		{ "LABC_POWERBUILDER_LIBRARY_LIST", "Library list:" },
		{ "MENM_POWERBUILDER_LIBRARY_LIST", "L" },
		{ "LABC_POWERBUILDER_APPLICATION", "Application:" },
		{ "MENM_POWERBUILDER_APPLICATION", "A" },
		{ "LABC_JAVA_CLASS", "Java class:" },
		{ "MENM_JAVA_CLASS", "J" },
		/* add component wizard page 4 strings */
		{ "LABC_PERSISTENT", "Persistent:" },
		{ "MENM_PERSISTENT", "P" },
		{ "LABC_PRIMARY_KEY", "Primary key:" },
		{ "MENM_PRIMARY_KEY", "R" },
		{ "LABC_STATE", "State:" },
		{ "MENM_STATE", "S" },
		{ "LABC_STATE_METHODS", "State methods:" },
		{ "MENM_STATE_METHODS", "T" },
		{ "LABC_GENERATED_CLASS", "Generated class:" },
		{ "MENM_GENERATED_CLASS", "G" },
		{ "LABC_STORAGE_COMPONENT", "Storage component:" },
		{ "MENM_STORAGE_COMPONENT", "O" },
		{ "LABC_CONNECTION_CACHE", "Connection cache:" },
		{ "MENM_CONNECTION_CACHE", "C" },
		{ "LABC_TABLE", "Table:" },
		{ "MENM_TABLE", "T" },
		{ "LABC_TIME_OUT", "Time out:" },
		{ "MENM_TIME_OUT", "I" },
		{ "LABC_TIME_STAMP", "Time stamp:" },
		{ "MENM_TIME_STAMP", "M" },
		/* add component wizard page 5 strings */
		{ "LABC_TRANSACTION_ATTRIBUTES", "Transaction attributes:" },
		{ "RADB_NOT_SUPPORTED", "Not supported" },
		{ "MENM_NOT_SUPPORTED", "N" },
		{ "RADB_SUPPORTS", "Supports" },
		{ "MENM_SUPPORTS", "S" },
		{ "RADB_REQUIRED", "Required" },
		{ "MENM_REQUIRED", "R" },
		{ "RADB_REQUIRES_NEW", "Requires new" },
		{ "MENM_REQUIRES_NEW", "E" },
		{ "RADB_MANDATORY", "Mandatory" },
		{ "MENM_MANDATORY", "M" },
		{ "RADB_BEAN_MANAGED", "Bean managed" },
		{ "MENM_BEAN_MANAGED", "B" },
		{ "RADB_OTS_STYLE", "OTS style" },
		{ "MENM_OTS_STYLE", "O" },
		{ "RADB_NEVER", "Never" },
		{ "MENM_NEVER", "V" },
		{ "LABC_TRANSACTION_ISOLATION", "Transaction isolation:" },
		{ "RADB_READ_COMMITTED", "Read Committed" },
		{ "MENM_READ_COMMITTED", "C" },
		{ "RADB_READ_UNCOMMITTED", "Read Uncommitted" },
		{ "MENM_READ_UNCOMMITTED", "U" },
		{ "RADB_REPEATABLE_READ", "Repeatable read" },
		{ "MENM_REPEATABLE_READ", "R" },
		{ "RADB_SERIALIZED", "Serialized" },
		{ "MENM_SERIALIZED", "S" },
		{ "CHKC_AUTOMATIC_DEMARCATION", "Automatic demarcation/deactivation" },
		{ "MENM_AUTOMATIC_DEMARCATION", "D" },
		{ "CHKC_AUTOMATIC_FAILOVER", "Automatic failover" },
		{ "MENM_AUTOMATIC_FAILOVER", "F" },
		{ "LABC_RESOURCES_FACTORIES_REFERENCED", "Resources factories referenced in code:" },
		{ "LABC_EJB_REFERENCED_IN_CODE", "EJB's referenced in code:" },
		{ "LABC_LINK_VALUE", "Link Value" },
		{ "MENM_LINK_VALUE", "L" },
		/* add component wizard page 6 strings */
		{ "CHKC_CONCURRENCY", "Concurrency" },
		{ "MENM_CONCURRENCY", "C" },
		{ "LABC_CONCURRENCY_INFO", "Multiple invocations may be processed concurrently (component is thread-safe)" },
		{ "CHKC_BIND_OBJECT", "Bind object" },
		{ "MENM_BIND_OBJECT", "B" },
		{ "LABC_BIND_OBJECT_INFO", "Instances are bound to the client's object reference (instances must be thread-safe)" },
		{ "CHKC_BIND_THREAD", "Bind thread" },
		{ "MENM_BIND_THREAD", "I" },
		{ "LABC_BIND_THREAD_INFO", "Instances are bound to the creating thread (component uses thread-local storage)" },
		{ "CHKC_POOLING", "Pooling" },
		{ "MENM_POOLING", "P" },
		{ "LABC_POOLING_INFO", "Instances are pooled at deactivation" },
		{ "CHKC_SHARING", "Sharing" },
		{ "MENM_SHARING", "S" },
		{ "LABC_SHARING_INFO", "A single shared instance services all client requests" },
		{ "CHKC_STATELESS", "Stateless" },
		{ "MENM_STATELESS", "A" },
		{ "LABC_STATELESS_INFO", "Has no per-instance variables" },
		{ "CHKC_TRANSIENT", "Transient" },
		{ "MENM_TRANSIENT", "T" },
		{ "LABC_TRANSIENT_INFO", "Does not survive server restart" },
		{ "CHKC_REENTRANT", "Reentrant" },
		{ "MENM_REENTRANT", "R" },
		{ "LABC_REENTRANT_INFO", "An instance can call inself recursively" },
		{ "LABC_TRANSACTION_TIMEOUT", "Transaction timeout (seconds):" },
		{ "MENM_TRANSACTION_TIMEOUT", "T" },
		{ "LABC_INSTANCE_TIMEOUT", "Instance timeout (seconds):" },
		{ "MENM_INSTANCE_TIMEOUT", "I" },
		{ "LABC_MAXINUM_ACTIVE_INSTANCES", "Maximum active instances:" },
		{ "MENM_AXINUM_ACTIVE_INSTANCES", "M" },
		{ "LABC_MAXINUM_POOLED_INSTANCES", "Maximum pooled instances:" },
		{ "MENM_MAXINUM_POOLED_INSTANCES", "A" },
		{ "LABC_MININUM_POOLED_INSTANCES", "Minimum pooled instances:" },
		{ "MENM_MININUM_POOLED_INSTANCES", "N" },
		
		/* strings for wizards */
		{ "LABC_CHOOSE_PACKAGE_TO_INSTALL",	"Choose package to install" },
		{ "LABC_INSTALL_PACKAGE",
			"Install Package" },



    // END OF MATERIAL TO LOCALIZE
};

}
