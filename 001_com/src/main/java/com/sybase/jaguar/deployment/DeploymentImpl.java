/*
 * Compiles Java sources generated into a per-server temporary area and reports which class files
 * came out. compileGeneratedFiles takes its output directory from the first filespec and asks the
 * repository for the jar entries of a package or a component to build a classpath. It hands the
 * flags and .java paths to JavaCompiler, then walks the output directory and lists the classes it
 * finds, relative to the temp dir. The repository handle, root dir and temp dir are looked up
 * lazily and cached in fields, so one instance reuses them across calls. Each compile first sets
 * the shared Trace switch from a repository debug property.
 */
package com.sybase.jaguar.deployment;

import com.sybase.jaguar.server.Jaguar;
import com.sybase.jaguar.system.ListHolder;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.system.RepositoryHelper;
import com.sybase.jaguar.system.RepositoryOperations;
import com.sybase.jaguar.util.JException;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;

public class DeploymentImpl {

    /**
     * Cached repository handle; it stays null until getRepository succeeds, so a failed lookup is
     * tried again on the next call.
     */
    private Repository _repository;

    /**
     * Server root directory, read from a system property; jar paths and the temp dir are built
     * under it.
     */
    private String _rootDir;

    /**
     * Per-server generation area, R/tmpgen/<server name>, cached once it has been built.
     */
    private String _tempDir;



    /**
     * Trace state is static, so this switch affects every caller; the result is true only when a
     * compiler was found and it returned 0, and msgs always gets its output.
     */
    public boolean compile(String[] args, String[] files, StringHolder msgs) {

        Trace.setEnabled(isTraceEnabled());
        JavaCompiler jc = new JavaCompiler();

        return jc.compile(args, files, msgs);
    }



    /**
     * type selects whether corbaComponentName is read as a package (its components' jars plus its
     * own) or as one component; any other type adds no jars. filespecs are relative to the temp
     * dir with '/' separators, e.g. gen1/x/A.java. generatedFilespecs is set only on success with
     * at least one filespec.
     */
    public boolean compileGeneratedFiles(String type,
                                         String corbaComponentName,
                                         String[] filespecs,
                                         StringHolder msgs,
                                         ListHolder generatedFilespecs) {

        Trace.setEnabled(isTraceEnabled());

        boolean sts;

        LookupError err = null;
        sts = true;

        // get name of temporary source directory where java files
        // were generated; the first filespec names its sub-folder

        String gendir = null;
        if ( filespecs.length > 0 ) {
            // The subdirectory is the text before the first '/', e.g. gen1/x/A.java gives gen1 and
            // gendir R/tmpgen/S/gen1; javac writes its classes there through -d.
            String subdir = filespecs[0].substring(0, filespecs[0].indexOf("/"));
            gendir = getTempDir() + File.separator + subdir;
        }


        // build the classpath: the generated source directory first,
        // followed by the application jars

        String genjarpath = "";
        if (gendir != null ) {
            // The generated directory goes first on the classpath, so classes in it resolve before
            // same-named classes in the jars.
            genjarpath = gendir + File.pathSeparator;
        }


        // Used as a set keyed by full jar path, so a jar named by several components appears once;
        // a Hashtable enumerates in no set order, so jar order on the classpath is unspecified.
        Hashtable h = new Hashtable();
        try {
            if ( type.equals("Package") ) {
                getPackageJarNames(h, corbaComponentName);
            }
            if ( type.equals("Component") ) {
                getComponentJarNames(h, corbaComponentName);
            }
        }
        catch (LookupError e) {
            err = e;
            e.printStackTrace();
            sts = false;
        }
        // A repository lookup failure ends the call with false before compiling, leaving msgs and
        // generatedFilespecs unset.
        if (err != null) {
            return sts;
        }

        Enumeration e = h.keys();
        while(e.hasMoreElements() ) {
            String key = (String) e.nextElement();
            String jarpath = key;
            genjarpath = genjarpath + jarpath + File.pathSeparator;
        }

        // The current JVM class path comes last, e.g. G:J1:J2:<java.class.path> where ':' is the
        // separator.
        genjarpath = genjarpath + System.getProperty("java.class.path");


        Vector appendargs = new Vector();
        if (gendir != null && gendir.length() > 0) {
            appendargs.addElement("-d");
            appendargs.addElement(gendir);
        }

        if (genjarpath != null && genjarpath.length() > 0) {
            appendargs.addElement("-classpath");
            appendargs.addElement(genjarpath);
        }

        String[] args = new String[appendargs.size()];
        appendargs.copyInto(args);


        // compile Java source files in temporary area,
        // so when compile is done we can get list of class
        // files generated

        sts = compile(args, getJavaFileNames(filespecs), msgs);


        // list of class files generated consists of all class files
        // under the temporary dir gendir; convert filename to Java
        // "package" format like, ex. Jaguar/Deploy/a.class

        if (sts && gendir != null) {
            Hashtable classfiles = new Hashtable();
            // Collects the absolute path of every .class file under gendir, including any left
            // there by earlier runs.
            listClasses(classfiles, gendir);   // append to list
                                               // - normally empty

            Vector vs = new Vector();
            Enumeration k = classfiles.keys();
            while (k.hasMoreElements()) {
                String key = (String) k.nextElement();
                // Only paths that begin with the temp dir as spelled are kept; cutting its length
                // plus one also drops the separator, e.g. R/tmpgen/S/gen1/x/A.class becomes
                // gen1/x/A.class.
                if ( key.startsWith(getTempDir()) ) {
                    // strip temp dir and following slash from filespec,
                    // convert any Windows slashes to Java-standard
                    // slashes, then append result to vectorized output

                    vs.addElement( key.substring(getTempDir().length() + 1).
                                   replace(File.separatorChar, '/') );
                }
            }

            String[] v = new String[vs.size()];
            vs.copyInto(v);
            generatedFilespecs.value = v;
        }
        return sts;
    }




    // --- PRIVATES --- //


    private String getRootDir() {
        // If the property is unset the field stays null and is read again on the next call.
        if (_rootDir == null) {
            _rootDir = System.getProperty("JAGUAR");
        }
        return _rootDir;
    }


    private String getTempDir() {
        // If the server name lookup throws, the field stays null and the method returns null until
        // a later call succeeds.
        if (_tempDir == null) {
            try {
                _tempDir = getRootDir() + File.separator + "tmpgen" + File.separator +
                    Jaguar.getServerName();
            }
            catch (JException e) {
                e.printStackTrace();
            }
        }
        return _tempDir;
    }


    /**
     * Keeps only .java entries, turns their '/' into the platform separator and prefixes the temp
     * dir, e.g. gen1/x/A.java becomes R/tmpgen/S/gen1/x/A.java; other entries are dropped.
     */
    private String[] getJavaFileNames(String[] genfiles) {

        Vector v = new Vector();

        for (int i = 0; i < genfiles.length; i++) {

            String s = genfiles[i];

            if ( s.endsWith(".java") ) {
                // is a Java file

                s = s.replace('/', File.separatorChar);
                v.addElement(getTempDir() + File.separator + s);
            }
        }

        String[] rv = new String[v.size()];
        v.copyInto(rv);
        return rv;
    }



    /**
     * Adds the jars of every component row under the name to h, then the package's own jars; a
     * LookupError from any lookup propagates and leaves h partly filled.
     */
    private void getPackageJarNames(Hashtable h, String svrcompoName) throws LookupError {

        RepositoryOperations repo = getRepository();

        String[][] items = repo.items("Component", svrcompoName);
        for (int i = 0; i < items.length; i++) {

            // if sub-item is a Component, get its jar names

            if ( items[i][0].equals("Component") ) {
                // Column 0 holds the item kind and column 2 the name, which is passed on as a
                // component name.
                getComponentJarNames(h, items[i][2]);
            }
        }

        // get the package's classes files

        String classes = null;
        Property[] props = repo.lookup("Package", svrcompoName);
        Properties jprops = toJavaProps(props);
        // The value is a comma-separated list; only entries ending in .jar become paths under
        // R/java/classes, e.g. a.jar,b/,c.jar adds R/java/classes/a.jar and R/java/classes/c.jar.
        classes = jprops.getProperty("com.sybase.jaguar.component.java.classes");

        if (classes != null) {

            // get jar names only; other class entries are skipped

            StringTokenizer tk = new StringTokenizer(classes, ",");
            while ( tk.hasMoreTokens() ) {
                String s = tk.nextToken();
                if ( s.endsWith(".jar") ) {
                    String jarpath = getRootDir() + File.separator + "java" + File.separator +
                        "classes" + File.separator + s;
                    h.put(jarpath, jarpath);
                }
            }
        }
    }


    /**
     * Same jar extraction as for a package, applied to one component's classes property; a missing
     * property adds nothing.
     */
    private void getComponentJarNames(Hashtable h, String svrcompoName) throws LookupError {

        // get the component's jar names

        String classes = null;
        RepositoryOperations repo = getRepository();

        Property[] props = repo.lookup("Component", svrcompoName);
        Properties jprops = toJavaProps(props);
        classes = jprops.getProperty("com.sybase.jaguar.component.java.classes");

        if (classes != null) {
            StringTokenizer tk = new StringTokenizer(classes, ",");
            while ( tk.hasMoreTokens() ) {
                String s = tk.nextToken();
                if ( s.endsWith(".jar") ) {
                    String jarpath = getRootDir() + File.separator + "java" + File.separator +
                        "classes" + File.separator + s;
                    h.put(jarpath, jarpath);
                }
            }
        }
    }



    /**
     * Starts an ORB with fixed options (ORB class, one retry, admin mode), resolves the repository
     * object by name and narrows it; any exception is printed and null is returned.
     */
    private Repository getRepository() {

        if (_repository == null) {
            try {
                // ORB settings for connecting to the repository

                String[] vec = new String[] {
                    "-org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB",
                    "-com.sybase.CORBA.RetryCount", "1",
                    "-com.sybase.CORBA.admin", "true"
                };

                ORB orb = ORB.init(vec, null);
                org.omg.CORBA.Object o = orb.string_to_object("Jaguar/Repository");

                _repository = RepositoryHelper.narrow(o);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        return _repository;
    }



    /**
     * True only when the deployment component's debug property equals true, ignoring case; a
     * LookupError or a missing property gives false.
     */
    private boolean isTraceEnabled() {

        // database setting com.sybase.jaguar.component.debug = true
        // turns on tracing for javac

        boolean sts = false;
        RepositoryOperations repo = getRepository();

        Property[] props;
        try {
            props = repo.lookup("Component", "Jaguar/Deployment");

            Properties jprops = toJavaProps(props);
            String tracing = jprops.getProperty("com.sybase.jaguar.component.debug");
            if (tracing != null && tracing.equalsIgnoreCase("true")) {
                sts = true;
            }
        }
        catch (LookupError e) {
            e.printStackTrace();
        }
        return sts;
    }


    // convert array of properties to Java format

    private Properties toJavaProps(Property[] props) {

        // Copies each name/value pair; when a name repeats, the later value wins.
        Properties jprops = new Properties();
        for (int i = 0; i < props.length; i++) {
            Property prop = props[i];
            jprops.put(prop.name, prop.value);
        }
        return jprops;
    }



    /**
     * Walks s recursively and adds the absolute path of every .class file to h as both key and
     * value; a missing path or a file that is not a .class file adds nothing.
     */
    private void listClasses(Hashtable h, String s) {
        File f = new File(s);
        if (!f.exists()) {
            return;
        }
        if (f.isDirectory() == false) {
            if ( f.getName().endsWith(".class") ) {
                h.put(f.getAbsolutePath(), f.getAbsolutePath());
                return;
            }
        }
        else {
            if (f.isDirectory() == true) {
                String[] childfiles = f.list();
                for (int i = 0; i < childfiles.length; i++) {
                    String dirSpec = f.getAbsolutePath() + File.separator + childfiles[i];
                    listClasses(h, dirSpec);
                }
                return;
            }
        }
    }

}
