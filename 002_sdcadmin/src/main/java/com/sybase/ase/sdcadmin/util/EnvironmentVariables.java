package com.sybase.ase.sdcadmin.util;

import java.io.File;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility class to retrieve the list of environment variables in the target L&P server.
 * The shell command to get the list is 'env' ('set' on Windows).
 */
public class EnvironmentVariables {

    /**
     * Object for logging
     */
    private final static Log LOG = LogFactory.getLog(ShellCommand.class);

    
    /**
     * Retrieves the list of environment variables at the target host.
     * @param message The message object to output.
     * @param bundle  The resource for error messages.
     * @param shellProgram  The shell program to run the command with.
     * @param envFile Environment file to source.
     * @return         The list of name-value pairs of environment variables.
     * @throws Exception  If the shell command fails.
     */
    public static String[] retrieve(Message message, ResourceBundle bundle, String shellProgram, 
            File envFile) 
        throws Exception {

        String[] envp = new String[0];
        String[] command = new String[3];

        // The env file's directory becomes the shell's working directory. envFile must not be
        // null.
        File dir = envFile.getParentFile();

        // Any os.name containing "win", in any case, takes the cmd-style branch.
        if (System.getProperty("os.name").toLowerCase().indexOf("win") != -1) {
            command[0] = shellProgram;
            command[1] = "/c";
            // @echo off keeps the env file's own commands out of the captured output, which should
            // hold only the set listing.
            command[2] = "@echo off && " + envFile.getAbsolutePath() + " && @echo on && set";

        } else {
            command[0] = shellProgram;
            command[1] = "-c";
            
            // Need to source env file inside the same shell that 'env' (or 'set') is run
            // by using ; to separate them on the same command line.
            // source script-name works only in csh family but not sh family.
            if ( new File(shellProgram).getName().equalsIgnoreCase("sh")) {
                // A shell whose file name is "sh" (any case), including a full path such as
                // /bin/sh, uses ".".
                command[2] = ". " + envFile.getAbsolutePath() + ";env";
            }
            else {
                command[2] = "source " + envFile.getAbsolutePath() + ";env";
            }
        }

        LOG.debug("Shell command: " + command[0] + " " + command[1] + " " + command[2]);

        envp = ShellCommand.exec(null, bundle, command, dir);
        LOG.debug("Number of environment variables found is " + envp.length);

        for (int i=0; i<envp.length; i++) {
            // Control characters are stripped so a value containing newlines cannot split or forge
            // log lines.
            LOG.debug(FileUtil.removeControlCharacter("envp[" + i + "]: " + envp[i]));
        }

        return envp;
    }

}
