/*
 * Command-line entry for the plug-in: main reads single-letter options and prints version details,
 * system properties or usage, or passes a base directory to registerASEPlugin for -r and -c. Build
 * identity lives in private constants that are read through small getters, and getVersionString
 * joins them with slashes. Environment values come from ASEUtils.getEnVariable, and labels and
 * error messages come from MessageText.getString keys.
 */
package com.sybase.aseplugin;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Final, and every member is static, so callers use it only through the class name.
 */
public final class Version {
    public static final String ASEP = "Sybase Central ASE Plug-in";

    private static final String ASEP_VERSION = "12.5.4";
    
    private static final String ASEP_BUILD_NUMBER = "GA Build 1";
    
    private static final String ASEP_BUILD_TYPE = "S";
    
    private static final String ASEP_COMPILER_VERSION = "1.4";
    
    private static final String ASEP_CODELINE = "ase1254dev";
    
    /**
     * getBuildDate tries to parse this text with the default locale's full date-time format and
     * returns it unchanged when parsing fails.
     */
    private static final String ASEP_BUILD_DATE = "Mon May 22 10:15:00 PDT 2006";

    //
    // main
    //
    public static void main(String[] args) {
        
        // With no arguments only the usage text is printed, and main returns.
        if (args.length == 0) {
            printInstructions();
            
        } else {
            for (int i = 0; i < args.length; i++) {
                // One dash can carry several letters, which are lowercased and handled in order;
                // for example -VI prints version info and then system info.
                if (args[i].startsWith("-")) {
                    char[] options = args[i].substring(1).toLowerCase().toCharArray();
                    for (int j = 0; j < options.length; j++) {
                        switch(options[j]) {
                        case 'v' :
                            printVersionInfo();
                            break;
                            
                        case 'i' :
                            printInfo();
                            break;
                            
                        case 'r' :
                            // -r takes the next argument as the base directory if there is one,
                            // even if it starts with '-', and i is advanced so the outer loop
                            // skips it; any letters left in the same group are still handled.
                            if ((i+1) < args.length) {
                                registerASEP(args[i+1]);
                                i++;
                            } else {
                                // With no argument after -r, the SYBROOT environment variable is
                                // used instead; if it is undefined an error naming -r is printed
                                // and nothing is registered.
                                String syb_root = ASEUtils.getEnVariable("SYBROOT");
                                if (syb_root != null) {
                                    registerASEP(syb_root);
                                } else {
                                    printNoSybroot("-r");
                                    break;
                                }
                            }
                            break;
                        case 'c' :
                            if ((i+1) < args.length) {                                
                                // Same rule as -r; the pre-increment consumes the directory
                                // argument before checkASEP receives it.
                                checkASEP(args[++i]);
                            } else {
                                String syb_root = ASEUtils.getEnVariable("SYBROOT");
                                if (syb_root != null) {
                                    checkASEP(syb_root);
                                } else {
                                    printNoSybroot("-c");
                                    break;
                                }
                            }
                            break;
                            
                        default :
                            // An unknown letter prints a formatted error with the dashed letter,
                            // for example -x, and the loop moves on to the next letter.
                            MessageText messageText = new MessageText(
                                MessageText.getString("ERR_NO_SUCH_OPTION"),
                                "-" + options[j]);
                            System.out.println(messageText.toString());
                        }
                    }
                    
                } else {
                    // A bare argument with no leading dash prints usage and ends main, so options
                    // before it have already run and options after it are ignored.
                    printInstructions();
                    return;
                }
            }
        }
    }
    
    //
    // printNoSybroot
    //
    private static void printNoSybroot(String option) {
        MessageText messageText = new MessageText(
            MessageText.getString("ERR_NO_SYBROOT_LOCATION"),
            option);
        System.out.println(messageText.toString());
    }

    public static void registerASEP(String syb_base) {
        // Each call builds a new registerASEPlugin for the given directory; nothing is kept
        // between calls.
        registerASEPlugin register = new registerASEPlugin(syb_base);
        register.registerASEP();
    }
    
    public static void checkASEP(String syb_base) {
        registerASEPlugin register = new registerASEPlugin(syb_base);
        register.checkJarsInClassPath(true);
    }
    
    //
    // printInst
    //
    private static void printInst(String args) {
        // Prints one bracketed fragment ending in the platform's form of the variable, %SYBROOT%
        // on Windows and $SYBROOT elsewhere, which is the directory main falls back to when -r or
        // -c is given alone.
        System.out.print("[" + args);
        if (ASEUtils.OS_WINDOWS) {
            System.out.print(" %SYBROOT%]");
        } else {
            System.out.print(" $SYBROOT]");
        }
    }
    
    //
    // printInstructions
    //
    public static void printInstructions() {
        String msg = MessageText.getString("MSG_USAGE");
        System.out.println(msg + ":");
        String jar = "java -jar ASEPlugin ";
        // The usage line is assembled with print calls that add no newline, so all options share
        // one line until the println that follows.
        System.out.print(jar + "[-v]");
        printInst("-r");
        printInst("-c");
        System.out.print("[-i]");
        System.out.println();
        
        String str = MessageText.getString("MSG_OPTIONS");
        System.out.println(str + ":");
        str = MessageText.getString("MSG_DISPLAY_VERSION_INFO");
        System.out.println("-v  " + str);
        str = MessageText.getString("MSG_REGISTER_PLUG_IN");
        System.out.println("-r  " + str);
        str = MessageText.getString("MSG_VERIFY_PLUG_IN_JARS");
        System.out.println("-c  " + str);
        str = MessageText.getString("MSG_DISPLAY_SYSTEM_INFO");
        System.out.println("-i  " + str);
        
    }
    
    /**
     * getVersionString.
     *
     * <p>Returns name, version, build number, build type, compiler version,
     * codeline and build date separated by '/'.</p>
     */
    public static String getVersionString() {
        String versionString;
        
        // The result has seven fields and six slashes: name, version, build number, build type,
        // compiler version, codeline and build date.
        versionString = ASEP + "/";
 
        versionString += Version.getVersion() + "/";
        
        // Build number
        versionString += Version.getBuildNumber() + "/";
        
        // Build type
        versionString += Version.getBuildType() + "/";

        // Compiler version
        versionString += Version.getCompilerVersion() + "/";        
        
        // Codeline
        versionString += Version.getCodeline() + "/";
        
        // Build date
        versionString += Version.getBuildDate();
        
        return versionString;
    } // getVersionString
    
    //
    // printInfo
    //
    public static void printInfo() {
        // CLASSPATH is read from the process environment through ASEUtils rather than from the
        // java.class.path property; when it is undefined the concatenation prints the text null.
        String cp = ASEUtils.getEnVariable("CLASSPATH");
        System.out.println("CLASSPATH=" + cp);
        System.out.println();

        Properties props = System.getProperties();
        Set propsSet = props.keySet();

        // Use a tree set so that the values are displayed
        // in alphabetical order
        TreeSet treeSet = new TreeSet(propsSet);
        Iterator itr = treeSet.iterator();
        while (itr.hasNext()) {
            // Keys come out in the TreeSet's natural order, and each value is looked up again in
            // the live Properties object.
            Object prop = itr.next();
            System.out.println(prop + "=" + props.get(prop));
        }
    }
    
    //
    // printVersionInfo
    //
    public static void printVersionInfo() {
        // print the name of the currently running tool
        System.out.println(ASEP);

        // print the version label
        System.out.println(MessageText.getString("LABC_VERSION") + " " +
                           getVersion());
        
        // print the build option
        System.out.println(MessageText.getString("LABC_BUILD_OPTION") + " " +
                           getBuildNumber());
        
        // print the build date 
        System.out.println(MessageText.getString("LABC_BUILD_DATE") + " " +
                           getBuildDate());
        
        // check to see if sybasecentral.jar exist -- if yes, then 
        // obtain the title and version of sybasecentral
        String root = ASEUtils.getEnVariable("SCROOT");        
        // The jar's title and version lines are added only when SCROOT is set, the jar exists, and
        // the manifest has both attributes; an IOException is ignored, so the lines already
        // printed stay as the whole output.
        if (root != null) {
            String jar = root + File.separator + "sybasecentral.jar";
            
            if (ASEUtils.isExistingFile(jar)) {
               try {                     
                   JarFile file = new JarFile(jar);
                   Manifest manifest = file.getManifest();
                   Attributes attrs = manifest.getMainAttributes();
                   String ts = attrs.getValue("Implementation-Title");
                   String vs = attrs.getValue("Implementation-Version");

                   // if we have both a title and version
                   if (ts != null & vs != null) {
                       System.out.println();
                       System.out.println(ts);
                       System.out.println(MessageText.getString("LABC_VERSION") +
                                          " " + vs);
                   }                                                
               } catch (IOException ioe) {
                   // continue
               }
               
            } 
        } 
    }
    
   /**
    * Returns the build date.  For a non-English default locale the date is
    * reformatted in that locale's full date/time format; if that fails the
    * English text is returned.
    *
    * @return the build date
    */
    public static String getBuildDate() {
        // If not English, have to convert the date.
        if (! Locale.getDefault().toString().substring(0,2).equals("en")) {
            // The locale test looks at the first two characters of the locale string, so fr_FR
            // gives fr and takes this branch, while en_US or en_GB returns the stored text.
            DateFormat df = DateFormat.getDateTimeInstance(
                    DateFormat.FULL, /* For date */
                    DateFormat.FULL, /* For time */
                    Locale.getDefault());
	   
            String bd = ASEP_BUILD_DATE; // Default to English
            
            try {
	            // The same DateFormat parses and formats, so on success the output follows the
	            // default locale; a ParseException leaves bd holding the English text.
	            bd = df.format(df.parse(ASEP_BUILD_DATE));
            } catch (ParseException ex) {
                // Do nothing, default to English.
            }
            
            return bd;
        } else {
            return ASEP_BUILD_DATE;
        }
    } // getBuildDate
    
    /**
     * These getters return the constants unchanged, and getVersionString and printVersionInfo read
     * build data only through them.
     */
    public static String getVersion() {
        return ASEP_VERSION;
    } // getVersion
    
    public static String getBuildNumber() {
        return ASEP_BUILD_NUMBER;
    } // getBuildNumber
    
    public static String getBuildType() {
        return ASEP_BUILD_TYPE;
    } // getBuildType
    
    public static String getCompilerVersion() {
        return ASEP_COMPILER_VERSION;
    } // getCompilerVersion
    
    public static String getCodeline() {
        return ASEP_CODELINE;
    } // getCodeline
    
} // Version
