/*
 * Supplies the default text for the export tool as a ListResourceBundle of key and value pairs.
 * ETResources loads it by this class's fully qualified name and falls back to the default each
 * caller passes whenever a key is absent from the table.
 */
package com.sybase.jaguar.management.exporttool;

import java.util.ListResourceBundle;

/**
 * The class shares its simple name with java.util.ResourceBundle, which is why code in this
 * package that needs the library class writes its full name.
 */
public class ResourceBundle extends ListResourceBundle {

	/**
	 * This is the main body of the resource list
	 */
	public Object[][] getContents() {
		// ListResourceBundle reads this array to build its key lookup. Each row is a key followed
		// by its string. Values with {0}, {1} and so on are run through MessageFormat by
		// ETResources, where a doubled single quote prints one quote, so etFileExistsMsg with
		// argument /tmp/a.ear reads File '/tmp/a.ear' already exists. Plain values such as
		// etBrowseMnemonic are read directly, and getChar takes only their first character.
		return contents;
	}


	/**
	 * This contains the resource names and values
	 */
	static final Object[][] contents = {

	    { "etCannotConnectTitle",  "Cannot Connect" },
	    { "etCannotConnectMsg",    "Cannot connect to the Jaguar server." },

	    { "etExportWizTitle",      "Export Wizard" },
	    { "etExporting",           "Exporting..." },

	    { "etEarFileType",         "EAR" },
	    { "etWarFileType",         "WAR" },
	    { "etJarFileType",         "JAR" },

	    { "etBrowseButton",        "Browse" },
	    { "etBrowseMnemonic",      "B" },
	    { "etSelectButton",        "Select" },
	    { "etEarFilterDesc",       "J2EE Application Files" },
		{ "etWarFilterDesc",       "J2EE Web Application Files" },
	    { "etJarFilterDesc",       "EJB 1.1 Jar Files" },
	    {
	      "etEarIntroMsg",
	      "This wizard will export Application ''{0}'' to a J2EE .ear file."
	    },
	    {
	      "etWarIntroMsg",
	      "This wizard will export Web Application ''{0}'' a J2EE .war file."
	    },
	    {
	      "etJarIntroMsg",
	      "This wizard will export Package ''{0}'' to an EJB 1.1 .jar file."
	    },
	    { "etEnterEarDir",         "Enter the directory for the .ear file:" },
	    { "etEnterWarDir",         "Enter the directory for the .war file:" },
	    { "etEnterJarDir",         "Enter the directory for the .jar file:" },
	    { "etSelectDirTitle",      "Select Directory" },
	    { "etExportStatusLabel",   "Export Status:" },

	    { "etExportSuccess",       "Export Successful" },
	    {
	      "etExportSuccessMsg",
	      "{0} {1} was successfully exported to file ''{2}''"
	    },
	    { "etExportFailed",        "Export Failed" },
	    {
	      "etExportFailedMsg",
	      "A problem occurred while exporting to file ''{0}''"
	    },
	    { "etCloseButton",         "Close" },

	    { "etError",               "Error" },

   	    {
	      "etMustRunFromJagMgrMsg",
	      "The export wizard must be run from Jaguar Manager."
	    },

	    {
	      "etExceptionDecodingArguentsMsg",
	      "Exception decoding arguments: {0}"
	    },

	    {
	      "etInvalidArgCountMsg",
	      "Invalid arguments: expecting 6 arguments, found {0}"
	    },

	    { "etFileExistsTitle",     "File Already Exists" },
	    {
	      "etFileExistsMsg",
	      "File ''{0}'' already exists.  Overwrite the existing file?"
	    },

	    { "etDirNotExistsTitle",   "Create Directory" },
	    {
	      "etDirNotExistsMsg",
	      "Directory ''{0}'' does not exist.  Create a new directory?"
	    },

	    { "etCannotCreateDirTitle", "Cannot Create Directory" },
	    { "etCannotCreateDirMsg",   "Cannot create directory ''{0}''" },

	    { "etInvalidDirTitle", "Invalid Directory Name" },
	    { "etDirIsFile",
	      "The name you specified is an existing file.  Please enter a directory name."
	    },

	    { "etApplication",         "Application" },
	    { "etWebApp",              "Web Application" },
	    { "etPackage",             "Package" },


	    { "etNoDirSpecifiedTitle", "No Directory Specified" },
	    { "etNoDirSpecifiedMsg",   "Please enter a directory name." },


	};


}
