/*
 * Holds the deploy tool's display strings as a fixed table of key/value rows that
 * ListResourceBundle looks up by key, grouped by the screen or dialog that shows them. Values
 * containing {0} or {1} are MessageFormat patterns, and a doubled quote around a placeholder
 * yields one literal apostrophe once formatted. Within this package the simple name ResourceBundle
 * refers to this class, not java.util.ResourceBundle.
 */
package com.sybase.jaguar.management.deploytool;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle class that handles storing of the resource strings used
 * by the DeployTool package.
 */
public class ResourceBundle extends ListResourceBundle {
    /**
     * ResourceBundle.getBundle creates class-based bundles by reflection, which requires this
     * public no-argument constructor.
     */
    public ResourceBundle() {
        super();
    }

    /**
     * Returns the shared static array itself rather than a copy. ListResourceBundle reads each row
     * as a String key followed by its value when it builds its lookup table.
     */
    public Object[][] getContents() {
    return contents;
    }

    /**
     * Several rows repeat text that the calling code also passes as a default beside the key, such
     * as dtDuplicateAppMsg in EarImporterCallClass and dtSameNameMsg in DuplicateDialog, so a
     * wording change needs both places edited to stay consistent. For example, formatting
     * dtDuplicateAppMsg with {"Foo"} gives "An Application named 'Foo' already exists.  How would
     * you like to proceed?". dtUsage relies on embedded \n breaks and space padding for its column
     * layout.
     */
    static final Object[][] contents = {
        // connect server dialog box labels
        { "dtConnectInfoPrompt", "Enter connection information for your " +
                                        "Jaguar server:" },
        { "dtUsage", "usage: DeployTool [hostname] [port] [username] [archive_type]\n" +
                                        "   hostname        Name of Jaguar host\n" +
                                        "   port            Port number for Jaguar host\n" +
                                        "   username        Jaguar user name\n" +
                                        "   archive_type    Type of archive to deploy (" +
                                        "any, ear, war, jar)\n"},
        { "dtUserNameLabel", "User Name:" },
        { "dtPasswordLabel", "Password:" },
        { "dtHostNameLabel", "Host Name:" },
        { "dtPortLabel", "Port Number:" },
        { "dtCannotConnectTitle", "Cannot Connect" },
        { "dtCannotConnectMsg", "Cannot connect to the Jaguar server." },

        // deploy wizard strings
        { "dtDeployWizTitle", "Deploy Wizard" },
        { "dtDeploying", "Deploying..." },

        // first page
        { "dtSelectFileType", "Select the type of the file you wish to deploy:" },
        { "dtEarFileType", "EAR" },
        { "dtWarFileType", "WAR" },
        { "dtJarFileType", "JAR" },
        { "dtBrowseButton", "Browse" },
        { "dtBrowseMnemonic", "B" },
        { "dtNoFileTitle", "No File Specified" },
        { "dtEnterFileNameMsg", "Please enter the name of a file to deploy." },
        { "dtInvalidFileTitle", "Invalid File" },
        { "dtFileDoesNotExitMsg", "File ''{0}'' does not exist." },

        // file filter descriptions for JFileChooser component
        { "dtSelectButton", "Select" },
        { "dtEarFilterDesc", "J2EE Application Files" },
        { "dtWarFilterDesc", "J2EE Web Application Files" },
        { "dtJarFilterDesc", "EJB 1.1 Jar Files" },

        // intro text for panels
        { "dtAnyIntroMsg", "This wizard deploys the contents of a J2EE archive " +
                                        "file to a Jaguar server." },
        { "dtEarIntroMsg", "This wizard deploys a J2EE .ear file to a Jaguar server." },
        { "dtWarIntroMsg", "This wizard deploys a J2EE .war file to a Jaguar server." },
        { "dtJarIntroMsg", "This wizard deploys an EJB 1.1 .jar file to a Jaguar server." },

        // prompts for panel text fields
        { "dtEnterFileName", "Enter the name of the file:" },
        { "dtEnterEarFileName", "Enter the name of the .ear file to deploy:" },
        { "dtEnterWarFileName", "Enter the name of the .war file to deploy:" },
        { "dtEnterJarFileName", "Enter the name of the .jar file to deploy:" },

        // dialog titles for file selector dialog
        { "dtSelectArchiveFile", "Select Archive File" },
        { "dtSelectEarFile", "Select EAR File" },
        { "dtSelectWarFile", "Select WAR File" },
        { "dtSelectJarFile", "Select JAR File" },

        // last page
        { "dtDeploymentStatusLabel", "Deployment Status:" },
        { "dtDeploymentSuccess", "Deployment Successful" },
        { "dtDeploymentFailed", "Deployment Failed" },
        { "dtDeploymentFailedMsg", "A problem occurred while deploying file " +
                                        "''{0}'': {1}" },
        { "dtDeploymentFailedMsg2", "A problem occurred while deploying file " +
                                        "''{0}''." },
        { "dtCloseButton", "Close" },

        // exception messages when decoding command-line args
        { "dtExceptionDecodingArgs", "Exception decoding arguments: {0}" },
        { "dtInvalidArgCount", "Invalid arguments: expecting 5 arguments, " +
                                           "found {0}" },

        // duplicate file dialog box strings
        { "dtOkButton", "OK" },
        { "dtCancelButton", "Cancel" },
        { "dtDeploymentCanceled", "Deployment Canceled" },
        { "dtAlternateNameLabel", "Alternate Name:" },
        { "dtNoNameSpecifiedTitle", "No Name Specified" },
        { "dtNoNameSpecifiedMsg", "Please enter an alternate name." },
        { "dtInvalidNameTitle", "Invalid Name" },
        { "dtSameNameMsg", "The name you specified is the same as " +
                "the original name.  Please enter a different name." },
        { "dtDuplicateObjectTitle", "Duplicate Object" },
        { "dtDuplicateAppMsg", "An Application named ''{0}'' already " +
                "exists.  How would you like to proceed?" },
        { "dtOverwriteApp", "Overwrite the existing Application" },
        { "dtDeployAppWithAlternateName", "Deploy the Application with an alternate name" },
        { "dtDuplicatePackageMsg", "A Package named ''{0}'' already " +
                "exists.  How would you like to proceed?" },
        { "dtOverwritePackage", "Overwrite the existing Package" },
        { "dtDeployPackageWithAlternateName", "Deploy the Package with an alternate name" },
        { "dtDuplicateWebAppMsg", "A Web Application named ''{0}'' already " +
                "exists.  How would you like to proceed?" },
        { "dtOverwriteWebApp", "Overwrite the existing Web Application" },
        { "dtDeployWebAppWithAlternateName", "Deploy the Web Application " +
                "with an alternate name" },

        // third panel strings
        { "dtOverwriteButton", "Prompt before overwriting existing objects" },
        { "dtOptionsLabel", "Deployment Options:" },
        { "dtGenerateButton", "Automatically generate EJB stubs and skeletons:" }

    };
}
