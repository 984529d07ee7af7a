/*
 * Command-line entry point and version reader for the plugin. main walks the arguments as clusters
 * of option letters, and each letter triggers an action: print system info, print version details,
 * check or register the plugin under a root directory, or read or set a stored preference. The
 * root directory comes from the next argument or, failing that, from the SYBROOT environment
 * variable. Version details come from the first line of a version.txt resource next to this class,
 * cached in _sVersion and split on "/" by position. Environment variables are read by starting a
 * shell echo on Windows, or "env" on other systems.
 */
package com.sybase.aseplugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

public final class Version {

    /**
     * First line of version.txt. It is cached once a read finishes, and holds "" when the resource
     * is absent. An exception leaves it null, so the next call tries the read again.
     */
    private static String	_sVersion;

    /**
     * Reads a variable by running an external process rather than through the Java API. Returns
     * the trimmed value, or null when the variable is unset, no output arrives, or an IOException
     * occurs.
     */
    public static String getEnVariable(String variableName) {
        String r = null;
        // cmd.exe leaves an unset variable as the literal "%NAME%", which the check after the read
        // relies on.
        if (ASEUtils.OS_WINDOWS) {
            try {
                Process proc = null;
                // An OS name containing "Windows 9" (Win95/98) runs "command" instead of "cmd".
                if (ASEUtils.OS_NAME.indexOf("Windows 9") != -1) {
                    proc = java.lang.Runtime.getRuntime().exec("command /c echo %" + variableName + "%");
                } else {
                    proc = java.lang.Runtime.getRuntime().exec("cmd /c echo %" + variableName + "%");
                }
                InputStream is = proc.getInputStream();
                byte[] buf = new byte[1024 * 10];
                int n = is.read(buf);
                while (n != -1) {
                    r = new String(buf, 0, n);
                    n = is.read(buf);
                }
                proc.destroy();
            } catch (IOException e) {
                r = null;
            }
            if (r != null) {
                // An unexpanded "%NAME%" means the variable is not set
                if (r.indexOf("%") != -1) {
                    r = null;
                }
            }
        } else {
            String[] cmd = new String[] { "env" };
            Runtime rt = Runtime.getRuntime();
            try {
                Process proc = rt.exec(cmd);
                BufferedReader stdInput = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                String s = null;
                while ((s = stdInput.readLine()) != null) {
                    // The match must sit at the start of the line, with "=" appended. Asking for
                    // "PATH" therefore never matches "CLASSPATH=..." or "PATHEXT=...". A later
                    // matching line would overwrite an earlier one.
                    if (s.indexOf(variableName + "=") == 0) {
                        // Example: for variableName "SYBROOT" and the line "SYBROOT=/opt/ase",
                        // this yields "/opt/ase".
                        r = s.substring(variableName.length() + 1);
                    }
                }
                stdInput.close();
            } catch (IOException e) {
                r = null;
            }
        }
        if (r != null) {
            // Removes the line break that echo output ends with.
            r = r.trim();
        }

        return r;
    }

    public static void main(String[] args) {
        if (args.length == 0) {
            printInstructions();
            return;
        }

        for (int i = 0; i < args.length; i++) {
            if (!args[i].startsWith("-")) {
                printInstructions();
                return;
            }
            // "-vi" gives "vi", so printVersionInfo runs and then printInfo; case is ignored. A
            // letter that takes a value reads the argument after the current index. With "-cr a
            // b", 'c' checks root "a" and moves i past it, so 'r' then registers root "b".
            String temp = args[i].substring(1).toLowerCase();
            char[] chars = temp.toCharArray();

            for (int j = 0; j < chars.length; j++) {
                switch (chars[j]) {
                case 'i':
                    printInfo();
                    break;

                case 'v':
                    printVersionInfo();
                    break;

                case 'c':
                    // Any following argument is taken as the root path and consumed, even one
                    // starting with "-". Only when none follows is SYBROOT from the environment
                    // used.
                    if ((i + 1) < args.length) {
                        String sybRoot = args[i + 1];
                        Version.checkASEP(sybRoot);
                        i++;
                    } else {
                        String sybRoot = getEnVariable("SYBROOT");
                        if (sybRoot != null) {
                            Version.checkASEP(sybRoot);
                        } else {
                            printNoSybroot("-c");
                        }
                    }
                    break;

                case 'r':
                    if ((i + 1) < args.length) {
                        String sybRoot = args[i + 1];
                        Version.registerASEP(sybRoot);
                        i++;
                    } else {
                        String sybRoot = getEnVariable("SYBROOT");
                        if (sybRoot != null) {
                            Version.registerASEP(sybRoot);
                        } else {
                            printNoSybroot("-r");
                        }
                    }
                    break;

                case 's':
                    // With two following arguments, sets a preference. The key "Clear.Settings"
                    // instead removes a preference group: all, asep, ds or system, ignoring case;
                    // any other value does nothing. With one argument, prints the key's stored
                    // value, or its default. Unknown keys do nothing. With no following argument,
                    // the option is skipped.
                    if ((i + 2) < args.length) {
                        String key = args[i + 1];
                        String value = args[i + 2];
                        if (SystemProfileHelper.keyExists(key)) {
                            if (key.equals("Clear.Settings")) {
                                if (value.equalsIgnoreCase("all")) {
                                    SystemProfileHelper.removeAllPreferences();
                                } else if (value.equalsIgnoreCase("asep")) {
                                    SystemProfileHelper.removeASEPPreferences();
                                } else if (value.equalsIgnoreCase("ds")) {
                                    SystemProfileHelper.removeDSPreferences();
                                } else if (value.equalsIgnoreCase("system")) {
                                    SystemProfileHelper.removeSystemPreferences();
                                }
                            } else {
                                SystemProfileHelper.setPreference(key, value);
                            }
                        }
                        // Both arguments are consumed even when the key is unknown, so they are
                        // never parsed as options.
                        i += 2;
                    } else if ((i + 1) < args.length) {
                        String key = args[i + 1];
                        if (SystemProfileHelper.keyExists(key)) {
                            System.out.println(SystemProfileHelper.getPreference(key, String.valueOf(ProfileHelper.getDefault(key))));
                        }
                        i += 1;
                    }
                    break;
                default:
                    // An unrecognised letter prints an error naming "-" plus that letter, and
                    // parsing carries on with the next letter.
                    ASEMessageText message = new ASEMessageText(ASEUtils.getString("ERR_NO_SUCH_OPTION"), "-" + chars[j]);

                    System.out.println(message.toString());
                    break;
                }
            }
        }
    }

    private static void printNoSybroot(String arg) {
        ASEMessageText message = new ASEMessageText(ASEUtils.getString("ERR_NO_SYBROOT_LOCATION"), arg);
        System.out.println(message.toString());
    }

    public static void registerASEP(String s) {
        RegisterASEPlugin plugin = new RegisterASEPlugin(s);
        plugin.registerASEP();
    }

    public static void checkASEP(String s) {
        RegisterASEPlugin plugin = new RegisterASEPlugin(s);
        plugin.checkJarsInClassPath(true);
    }

    /**
     * Prints, for example, "[-r $SYBROOT]" on Unix or "[-r %SYBROOT%]" on Windows, without a line
     * break.
     */
    private static void printInst(String s) {
        System.out.print("[" + s);
        if (ASEUtils.OS_WINDOWS) {
            System.out.print(" %SYBROOT%]");
        } else {
            System.out.print(" $SYBROOT]");
        }
    }

    public static void printInstructions() {
        String s = ASEUtils.getString("MSG_USAGE");
        System.out.println(s + ":");
        System.out.print("java -jar ASEPlugin [-v]");
        printInst("-r");
        printInst("-c");
        System.out.print("[-i]");
        System.out.println();
        String s1 = ASEUtils.getString("MSG_OPTIONS");
        System.out.println(s1 + ":");
        System.out.println("-v  " + ASEUtils.getString("MSG_DISPLAY_VERSION_INFO"));
        System.out.println("-r  " + ASEUtils.getString("MSG_REGISTER_PLUG_IN"));
        System.out.println("-c  " + ASEUtils.getString("MSG_VERIFY_PLUG_IN_JARS"));
        System.out.println("-i  " + ASEUtils.getString("MSG_DISPLAY_SYSTEM_INFO"));
    }

    /**
     * Returns the cached line, or reads it on first use. Returns "" when the resource is missing
     * or reading fails.
     */
    public static String getVersionString() {
        if (_sVersion != null) {
            return _sVersion;
        } else {
            try {
                StringBuffer s = new StringBuffer();
                Class c = Class.forName("com.sybase.aseplugin.Version");
                // The name is resolved relative to the package of this class, so the file must sit
                // beside Version.class on the classpath.
                URL resource = c.getResource("version.txt");
                if (resource != null) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(resource.openStream()));

                    //only one line;    
                    br = new BufferedReader(new InputStreamReader(resource.openStream()));
                    s.append(br.readLine());
                    br.close();
                }

                // When the resource was missing, s is empty, so "" is cached and later calls skip
                // the lookup.
                return _sVersion = s.toString();
            } catch (Exception ae) {
            }

            // Reached only after an exception; "" is returned without caching it.
            return "";
        }
    }

    public static void printInfo() {
        Object key;
        String classPath = getEnVariable("CLASSPATH");
        System.out.println("CLASSPATH=" + classPath);

        System.out.println();

        Properties properties = System.getProperties();
        Set set = properties.keySet();
        // Copying the keys into a TreeSet sorts them, so properties print alphabetically. Each key
        // is printed as key=value after it is fetched.
        Set sortedSet = new TreeSet(set);

        for (Iterator iterator = sortedSet.iterator(); iterator.hasNext(); System.out.println(key + "=" + properties.get(key)))
            key = iterator.next();

    }

    public static void printVersionInfo() {
        System.out.println(getProductName());
        System.out.println(ASEUtils.getString("LABC_VERSION") + " " + getVersionNumber());
        System.out.println(ASEUtils.getString("LABC_BUILD_OPTION") + " " + getBuildNumber());
        System.out.println(ASEUtils.getString("LABC_BUILD_DATE") + " " + getBuildDate());
    }

    public static String getProductName() {
        return getNthString(1);
    }

    /**
     * Field 7 is the build date. For locales whose name starts with "en", the raw text is
     * returned. Otherwise the code tries to parse the text with the default locale's FULL
     * date-time format and then re-format it with the same format. A ParseException leaves the raw
     * text in place.
     */
    public static String getBuildDate() {
        String formatted = getNthString(7);
        if (Locale.getDefault().toString().substring(0, 2).equals("en")) {
            return formatted;
        }

        try {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL, Locale.getDefault());
            Date d = df.parse(formatted);
            formatted = df.format(d);
        } catch (ParseException pe) {
        }

        //If there is a date format problem, formatted 
        //remains unchanged.   
        return formatted;
    }

    public static String getVersionNumber() {
        return getNthString(2);
    }

    public static String getBuildNumber() {
        return getNthString(3);
    }

    public static String getBuildPlatform() {
        return getNthString(4);
    }

    public static String getCompilerVersion() {
        return getNthString(5);
    }

    public static String getCodeline() {
        return getNthString(6);
    }

    /**
     * i is a 1-based position among "/"-separated fields. For "Name/1.0/42", i=2 gives "1.0".
     * StringTokenizer skips empty fields, so in "A//C" field 2 is "C". The tokenizer reads
     * _sVersion, which getVersionString has just filled.
     */
    private static String getNthString(int i) {
        String s = getVersionString();
        if (s.equals(""))
            return "";

        StringTokenizer st = new StringTokenizer(_sVersion, "/");
        String nthString = "";
        for (int j = 0; j < i; j++) {
            nthString = st.nextToken();
        }
        return nthString;
    }
}
