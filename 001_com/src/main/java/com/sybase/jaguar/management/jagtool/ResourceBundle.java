/*
 * Supplies jagtool's English message texts as key/value pairs through ListResourceBundle, which
 * looks keys up in the table returned by getContents. JTResourceManager finds this bundle by
 * appending ".ResourceBundle" to a class's package name, so the class name and package must stay
 * as they are for jagtool classes to get their strings.
 */
package com.sybase.jaguar.management.jagtool;

import java.util.ListResourceBundle;

/**
 * Names and values for class ResourceBundle.
 */
public class ResourceBundle extends ListResourceBundle {
    /**
     * Get the contents of this bundle.
     *
     * @return the contents of this bundle
     */
    public Object[][] getContents() {
	// Returns the static table itself rather than a copy.
	return contents;
    }

    /**
     * Values with {0} and {1} are MessageFormat patterns filled in by
     * JTResourceManager.getString(key, args); for example, "invalidValueMsg" with args {"port",
     * "x"} gives "Invalid port value: x".
     */
    static final Object[][] contents = {
        { "jagtoolName", "jagtool" },
        { "jagtoolDesc", "Tool for managing Jaguar servers" },
        { "jagtoolUsage",
	  "[-host hostname] [-port port] [-user username] [-password password] command\n\n" +
	  "-host (or -h)\n" +
	  "   Name of Jaguar host (default: localhost)\n" + 
	  "-port (or -n)\n" +
	  "   Port number for Jaguar host (default: 9000)\n" +
	  "-user (or -u)\n" +
	  "   Jaguar user name (default: jagadmin)\n" +
	  "-password (or -p)\n" +
	  "   Jaguar password (default: none)\n" +
	  "command\n" +
	  "   Command to execute\n\n" +
	  "Commands are:\n" },
	{ "jagtoolCommandDesc", "{0} - {1}" },
	{ "jagtoolCommandUsage", "usage: {0} {1}" },
	{ "jagtoolCommandMsg", "{0}: {1}" },
        { "cannotFindCommandsFileMsg", "Cannot find {0}" },
        { "cannotLoadCommandsFileMsg", "Cannot load {0}" },
        { "noClassSpecifiedForCommandMsg",
          "Warning: No class specified for command {0}" },
        { "cannotLoadCommandClassMsg",
          "Warning: Cannot load class {0} for command {1}" },
        { "cannotRegisterCommandClassMsg",
          "Warning: Cannot register class {0} for command {1}" },
	{ "missingValueMsg", "No {0} value specified" },
	{ "invalidValueMsg", "Invalid {0} value: {1}" },
	{ "unknownOptionMsg", "Unknown option: {0}" },
	{ "invalidEntityTypeMsg",
	  "Invalid entity type: {0}\nValid entity types are: {1}" },
        { "entityNotExistMsg", "{0} {1} does not exist" }
    };
}
