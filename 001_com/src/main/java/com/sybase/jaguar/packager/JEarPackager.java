/*
 * Exports applications, EJB packages, web applications and application clients held in a server
 * repository as EAR, JAR and WAR files. Each export builds a deployment descriptor from the
 * repository objects, writes the bundle's files into a jar through a JarOutputStream, closes it,
 * and then has the deployment archivist save the descriptor into that same file.
 * exportApplicationEar drives the others: it saves the EAR, exports each package, web app and
 * client into a sibling file, adds that file to the EAR, deletes it and saves the EAR again.
 * Helpers that write into one jar share a Hashtable of written entry names, so the first copy of a
 * path wins and later ones are skipped. Status text and progress go to the dialog field, which
 * setStatusDialogInterface can replace before an export starts.
 */
package com.sybase.jaguar.packager;

import com.sun.enterprise.deployment.Application;
import com.sun.enterprise.deployment.ApplicationArchivist;
import com.sun.enterprise.deployment.ApplicationClientArchivist;
import com.sun.enterprise.deployment.ApplicationClientDescriptor;
import com.sun.enterprise.deployment.ArchiveException;
import com.sun.enterprise.deployment.EjbBundleArchivist;
import com.sun.enterprise.deployment.EjbBundleDescriptor;
import com.sun.enterprise.deployment.EjbDescriptor;
import com.sun.enterprise.deployment.WebBundleArchivist;
import com.sun.enterprise.deployment.WebBundleDescriptor;
import com.sybase.jaguar.importer.JDefaultStatusDialogClass;
import com.sybase.jaguar.importer.JStatusDialogInterface;
import com.sybase.jaguar.management.JApplication;
import com.sybase.jaguar.management.JApplicationClient;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JIDebug;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.JServlet;
import com.sybase.jaguar.management.JWebApplication;
import com.sybase.jaguar.packager.j2eejar.JApplicationClientDescriptorBuilder;
import com.sybase.jaguar.packager.j2eejar.JApplicationDescriptorBuilder;
import com.sybase.jaguar.packager.j2eejar.JEjbBundleDescriptorBuilder;
import com.sybase.jaguar.packager.j2eejar.JEjbDescriptorBuilder;
import com.sybase.jaguar.packager.j2eejar.JWebBundleDescriptorBuilder;
import com.sybase.jaguar.packager.j2eejar.JWebCompDescriptorBuilder;
import com.sybase.jaguar.system.DeploymentHelper;
import com.sybase.jaguar.system.DeploymentOperations;
import com.sybase.jaguar.system.ListHolder;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.RepositoryOperations;
import com.sybase.jaguar.util.JException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.tomcat.deployment.WebComponentDescriptor;
import org.omg.CORBA.StringHolder;

/************************************************************
 *
 * Main class for Packaging jar/war/ear.
 *
 **************************************************************/

public class JEarPackager {

    /**
     * Constructor for Packager
     *
     */
    public JEarPackager(com.sybase.jaguar.management.JRepository repository) {
        // Every export reads applications, packages, web apps and raw file bytes through this
        // repository object.
        _repository = repository;
    } /* JEarPackager(repository) */

    /* packages all the Class, desc and interface files for an
     * application client */
    private void addAppClientFiles(JarOutputStream ejbJar,
            Hashtable hTable, ApplicationClientArchivist archivist,
            String fullAppClientName)
            throws JException, IOException {

        // The name must look like "app/client" and is split at the first slash, e.g. "Shop/Admin"
        // gives parentApp "Shop" and appClientName "Admin"; with no slash, substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        String parentApp = fullAppClientName.substring(0, fullAppClientName.indexOf("/"));
        String appClientName = fullAppClientName.substring(fullAppClientName.indexOf("/") + 1);
        JApplication app = _repository.getApplication(parentApp);
        JApplicationClient child = app.getApplicationClient(appClientName);
        byte[] data;
        String[] args = new String[0];
        dialog.setStatusMsg("Adding App Client files to jar " + archivist.getApplicationClientJarFile());
        dialog.addConsoleMsg("Adding App Client files to jar " + archivist.getApplicationClientJarFile());
        try {
            String[] fileNames = child.getFileNames();
            // Repository paths under this prefix are shortened so that they land at the jar root,
            // e.g. "ApplicationClient/Shop/Admin/META-INF/x.xml" becomes "META-INF/x.xml".
            String rootDir = "ApplicationClient/" + fullAppClientName + "/";
            for (int i = 0; i < fileNames.length; i++) {
                // Paths are changed to forward slashes first so that the startsWith test against
                // rootDir works whatever separator the platform uses.
                fileNames[i] = fileNames[i].replace(File.separatorChar, '/');

                // Property files are kept out of the client jar.
                if (fileNames[i].endsWith(".props")) {
                    continue;
                }
                try {
                    // A file the repository cannot return is logged and skipped; the export still
                    // goes on.
                    data = _repository.getJaguarRepository().get(fileNames[i], 0, 0);
                } catch (com.sybase.jaguar.system.LookupError e) {
                    JIDebug.logmsgL2("Unable to retrieve file from Jaguar" + fileNames[i]);
                    continue;
                }
                String jarEntryName = fileNames[i];
                if (fileNames[i].startsWith(rootDir)) {
                    jarEntryName = fileNames[i].substring(rootDir.length());
                }

                // Entry names go back to the platform separator before the duplicate check, the
                // same form addStubFiles uses, so keys in the shared table match across both
                // methods.
                jarEntryName = jarEntryName.replace('/', File.separatorChar);
                // Stub files are written into the same table first by exportAppClient, so a client
                // file with the same name as a stub is dropped.
                if (hTable.get(jarEntryName) != null) {
                    JIDebug.logmsgL2("Skipping duplicate file " + jarEntryName);
                    continue;
                }
                hTable.put(jarEntryName, jarEntryName);
                JIDebug.logmsgL3(jarEntryName);
                ZipEntry ze = new ZipEntry(jarEntryName);
                ejbJar.putNextEntry(ze);
                ejbJar.write(data, 0, data.length);
                dialog.addConsoleMsg(jarEntryName);
            }
        } catch (java.io.IOException e) {
            throw new JException(e.toString());
        }
    } // addAppClientFiles()


    /* packages all the Class, desc and interface files for a component */
    private void addComponentFiles(JarOutputStream ejbJar,
            String fullComponentName, Hashtable hTable)
            throws JException {

        String[] filter = new String[0];
        byte[] data;
        ListHolder holder = new ListHolder();
        String[] status = new String[0];
        try {
            RepositoryOperations repos = _repository.getJaguarRepository();
            // Lists every repository file of the "package/component" name; the empty filter and
            // the holder are passed as the listing call requires.
            String[] compFiles = repos.files("Component", fullComponentName,
                    filter, holder);

            for (int i = 0; i < compFiles.length; i++) {
                JIDebug.logmsgL3("File Name = " + compFiles[i]);
                // Property, IDL, helper, holder and stub files and some library paths are dropped
                // here; see isFileExcluded.
                if (isFileExcluded(compFiles[i])) {
                    JIDebug.logmsgL3("Skipping file = " + compFiles[i]);
                    continue;
                }

                if (compFiles[i].startsWith("java/classes") && (compFiles[i].endsWith(".jar"))) {

                }
                // The table is checked twice, first with the raw repository path and later with
                // the stripped entry name, because both forms can be stored as keys.
                if (hTable.get(compFiles[i]) != null) {
                    continue;
                }
                try {
                    data = repos.get(compFiles[i], 0, 0);
                } catch (com.sybase.jaguar.system.LookupError e) {
                    JIDebug.logmsgL2("Unable to retrieve file from Jaguar" + compFiles[i]);
                    continue;
                }
                // Paths outside the two class roots keep their full repository path, in platform
                // separator form, as the entry name.
                String jarEntryName = new File(compFiles[i]).toString();
                if (compFiles[i].startsWith("java/classes")) {
                    // The extra 1 also removes the slash after the prefix, e.g.
                    // "java/classes/com/x/A.class" becomes "com/x/A.class".
                    jarEntryName = compFiles[i].substring("java/classes".length() + 1);
                }
                if (compFiles[i].startsWith("html/classes")) {
                    jarEntryName = compFiles[i].substring("html/classes".length() + 1);
                }
                if (hTable.get(jarEntryName) != null) {
                    continue;
                }
                // The name is recorded before writing; for a nested jar the key is the jar's own
                // name, so the same jar is not expanded twice.
                hTable.put(jarEntryName, jarEntryName);

                // A nested jar is not stored as one entry; putJarFile copies its class entries
                // into this jar instead.
                if (compFiles[i].endsWith(".jar")) {
                    putJarFile(ejbJar, data, hTable);
                    continue;
                }
                dialog.addConsoleMsg(jarEntryName);
                JIDebug.logmsgL3(jarEntryName);
                ZipEntry ze = new ZipEntry(jarEntryName);
                ejbJar.putNextEntry(ze);
                ejbJar.write(data, 0, data.length);
            } // for
        }
        catch (LookupError e) {
            e.printStackTrace();
            throw new JException(e.toString());
        } catch (java.io.IOException e) {
            throw new JException(e.toString());
        }
    } // addComponentFiles()


    /* creates the descriptors and adds them to the bundle */
    private void addEJBDescriptors(EjbBundleDescriptor ejbBundle,
            String packageName) {

        // Components are first copied into a Vector so that their count is known for the progress
        // bar.
        JPackage packObj = _repository.getPackage(packageName);

        // set name of bundle
        ejbBundle.setName(packObj.getName());

        // add ejbdescriptors
        Enumeration comps = packObj.getComponents();
        Vector keys = new Vector();
        while (comps.hasMoreElements()) {
            JComponent child = (JComponent) comps.nextElement();
            keys.addElement(child);
        }
        Vector descriptors = new Vector();

        dialog.setProgressBarValue(0);
        for (int i = 0; i < keys.size(); i++) {
            JComponent child = (JComponent) keys.elementAt(i);
            dialog.addConsoleMsg("Exporting EJB " + child.getName());
            // Each descriptor is added to the bundle before the method attributes are applied to
            // it from the repository component.
            EjbDescriptor ed = (new JEjbDescriptorBuilder(child)).getDescriptor();
            descriptors.addElement(ed);
            ejbBundle.addEjb(ed);
            JEjbDescriptorBuilder.addMethodAttributes(_repository, child, ed);
            double percent = 1;
            // With four components the bar is set to 25, 50, 75 and 100 in turn.
            addProgressBarPercent(i + 1, keys.size(), percent);
        }
    } // addEJBDescriptors()

    /* loops and calls addComponentFiles for each component */
    private void addPackageFiles(EjbBundleArchivist archivist,
            String packageName) throws JException, IOException {

        dialog.setStatusMsg("Adding files to EJB jar " +
                archivist.getEjbJarFile());
        dialog.addConsoleMsg("Adding files to EJB jar " +
                archivist.getEjbJarFile());
        JPackage packObj = _repository.getPackage(packageName);
        Enumeration comps = packObj.getComponents();
        // The enumeration is used up to count the components and then fetched again below, since
        // an Enumeration cannot be rewound.
        int numComps = 0;
        while (comps.hasMoreElements()) {
            comps.nextElement();
            numComps++;
        }
        dialog.setProgressBarValue(0);
        comps = packObj.getComponents();

        if (comps == null) {
            return;
        }
        // A package with no components returns before any jar file is opened or written here.
        if (comps.hasMoreElements() == false) {
            return;  // no components
        }
        // One table covers the whole EJB jar, so a file that several components share is written
        // only once.
        Hashtable hTable = new Hashtable();
        // The jar is opened at the archivist's file path and closed below before exportEJBJar
        // calls archivist.save on the same file.
        JarOutputStream ejbJar = new JarOutputStream(new FileOutputStream(archivist.getEjbJarFile()));

        int i = 0;
        while (comps.hasMoreElements()) {
            JComponent child = (JComponent) comps.nextElement();
            // The repository lists component files by this "package/component" name.
            String fullComponentName = packObj.getName() + "/" + child.getName();
            addComponentFiles(ejbJar, fullComponentName, hTable);
            double percent = 1;
            addProgressBarPercent(i + 1, numComps, percent);
            i++;
        }
        ejbJar.close();
    } //addPackageFiles()

    /**
     * Sets the bar to a/b*c*100, cut toward zero, e.g. a=1, b=3, c=1 gives 33.33 and so 33; every
     * caller passes b as a count of at least one, since the loops that call this only run when
     * there is at least one element.
     */
    public void addProgressBarPercent(int a, int b, double c) {
        int val = 0;
        float afac = 0;

        afac = ((float) a) / (float) b;

        float newval = afac * ((float) c) * 100.0f;
        val = new Float(newval).intValue();

        dialog.setProgressBarValue(val);
    }

    /* generates stubs and skels for all the components in the package. */
    protected void addStubFiles(JarOutputStream ejbJar, Hashtable hTable, String packageName, String[] args)
            throws com.sybase.jaguar.util.JException, java.io.IOException {

        dialog.setProgressBarValue(0);

        dialog.setStatusMsg("Generating Stubs for Package " + packageName);
        dialog.addConsoleMsg("Generating Stubs for Package " + packageName);

        byte[] data;
        ListHolder plh = new ListHolder();
        String[] status;
        RepositoryOperations repos;
        try {
            repos = _repository.getJaguarRepository();
            // Asks the repository to generate code for the package with the given generator
            // arguments; the names of the generated files come back in status and any warnings
            // come back in plh.value.
            status = repos.files("Package", packageName, args, plh);
        } catch (LookupError e) {
            throw new JException("Code Generation failed for Package " + packageName + ":" + e.reason);
        }

        if (plh.value != null && plh.value.length > 0) {
            dialog.addConsoleMsg("WARNING:");
            for (int i = 0; i < plh.value.length; i++) {
                dialog.addConsoleMsg(plh.value[i]);
            }
        }

        // compile all the generated files
        dialog.setProgressBarValue(50);
        dialog.addConsoleMsg("Compiling Stubs for Package " + packageName);
        ListHolder lplh = new ListHolder();
        // The server compiles the generated files; the names of the compiled classes come back in
        // lplh.value.
        compileGeneratedFiles("Package", packageName, status, lplh);
        dialog.setProgressBarValue(100);

        // With no compiled list nothing is added to the jar, not even the generated class files.
        if (lplh.value == null) {
            return;
        }
        for (int i = 0; i < status.length; i++) {
            String fileName = status[i];
            int index = fileName.lastIndexOf("_sk_");
            // Only names that end in ".class" and have no "_sk_" are kept, so sources such as
            // ".java" files and every "_sk_" name are skipped.
            if (!(index == -1 && fileName.endsWith(".class"))) {
                continue;  // skip the source files. 
            }

            String jarEntryName = fileName;

            // The class root prefix and its slash are cut off, as in addComponentFiles.
            if (jarEntryName.startsWith("html/classes")) {
                jarEntryName = fileName.substring("html/classes".length() + 1);
            } else if (jarEntryName.startsWith("java/classes")) {
                jarEntryName = fileName.substring("java/classes".length() + 1);
            }
            try {
                data = _repository.getJaguarRepository().get(fileName, 0, 0);
            } catch (LookupError ex) {
                // Unlike component files, a generated file that cannot be fetched ends the whole
                // export with a JException.
                throw new JException("File Get Operation failed for Package" + packageName + ":" + ex.reason);
            }
            // Converted to the platform separator so that the key matches names added by
            // addAppClientFiles to the same table.
            String NAME = jarEntryName.replace('/', File.separatorChar);
            if (hTable.get(NAME) != null) {
                JIDebug.logmsgL2("Skipping duplicate file " + NAME);
                continue;
            }
            hTable.put(NAME, NAME);
            JIDebug.logmsgL3(NAME);
            ejbJar.putNextEntry(new ZipEntry(NAME));
            ejbJar.write(data, 0, data.length);
            dialog.addConsoleMsg(NAME);
        }

        String[] compiledList = lplh.value;
        for (int i = 0; i < compiledList.length; i++) {
            String fileName = compiledList[i];
            try {
                data = _repository.getJaguarRepository().get(fileName, 0, 0);
            } catch (LookupError ex) {
                throw new JException("File Get Operation failed for Package" + packageName + ":" + ex.reason);
            }
            // Everything up to and including the first slash is cut off, e.g.
            // "classes/pkg/A.class" becomes "pkg/A.class", and the rest is converted to the
            // platform separator.
            String name2 = fileName.substring(fileName.indexOf("/") + 1).replace('/', File.separatorChar);
            if (hTable.get(name2) != null) {
                JIDebug.logmsgL2("Skipping duplicate file " + name2);
                continue;
            }
            hTable.put(name2, name2);
            JIDebug.logmsgL3(name2);
            ejbJar.putNextEntry(new ZipEntry(name2));
            ejbJar.write(data, 0, data.length);
            dialog.addConsoleMsg(name2);
        }
    } // addStubFiles()


    /* pulls the files from repository for a web app. */
    private void addWebAppFiles(WebBundleArchivist archivist,
            String webAppName)
            throws JException, IOException {

        dialog.addConsoleMsg("Adding files to war " + archivist.getWebJarFile());
        JWebApplication webApp = _repository.getWebApp(webAppName);
        Hashtable hTable = new Hashtable();
        byte[] data;
        JarOutputStream webJar = null;
        String[] filter = new String[0];
        ListHolder holder = new ListHolder();
        String[] status = new String[0];
        try {
            RepositoryOperations repos = _repository.getJaguarRepository();
            String[] webFiles = repos.files("WebApplication", webAppName,
                    filter, holder);
            // The prefix is built with the platform separator, so only repository paths in that
            // form are shortened below.
            String rootDir = "WebApplication" + File.separator + webAppName + File.separator;
            for (int i = 0; i < webFiles.length; i++) {
                if (webFiles[i].endsWith(".props")) {
                    continue;
                }
                // This table belongs to this one war, so duplicates are found only by raw
                // repository path within the web app.
                if (hTable.get(webFiles[i]) != null) {
                    continue;
                }
                // The path is recorded before the fetch, so a file that fails to load is not tried
                // again.
                hTable.put(webFiles[i], webFiles[i]);
                try {
                    data = repos.get(webFiles[i], 0, 0);
                } catch (com.sybase.jaguar.system.LookupError e) {
                    JIDebug.logmsgL2("Unable to retrieve file from Jaguar" + webFiles[i]);
                    continue;
                }
                String jarEntryName = webFiles[i];
                if (webFiles[i].startsWith(rootDir)) {
                    // Drops the first two path parts, e.g. "WebApplication/shop/WEB-INF/web.xml"
                    // has indexOne 14 and indexTwo 19, which leaves "WEB-INF/web.xml".
                    int indexOne = webFiles[i].indexOf(File.separatorChar);
                    int indexTwo = webFiles[i].indexOf(File.separatorChar, indexOne + 1);
                    jarEntryName = webFiles[i].substring(indexTwo + 1, webFiles[i].length());
                }
                dialog.addConsoleMsg(jarEntryName);
                JIDebug.logmsgL3(jarEntryName);
                // War entries use forward slashes, while EJB and client entries keep the platform
                // separator.
                jarEntryName = jarEntryName.replace('\\', '/');
                ZipEntry ze = new ZipEntry(jarEntryName);

                // The war stream opens only when the first file is ready, so a web app without
                // packable files opens no stream here.
                if (webJar == null) {
                    webJar = new JarOutputStream(new FileOutputStream(archivist.getWebJarFile()));
                }

                webJar.putNextEntry(ze);
                webJar.write(data, 0, data.length);

            }

        }
        catch (LookupError e) {
            e.printStackTrace();
            throw new JException(e.toString());
        } catch (java.io.IOException e) {
            throw new JException(e.toString());
        }
        if (webJar != null) {
            webJar.close();
        }
    } // addWebAppFiles()

    /* creates the web component descriptors and adds them to the bundle */
    private void addWebComponentDescriptors(WebBundleDescriptor webBundle,
            String appName) {

        // If the web app is not found the bundle is left without a name or servlets.
        JWebApplication app = _repository.getWebApp(appName);
        if (app == null) {
            return;
        }
        // set name of bundle
        webBundle.setName(appName);

        // add webdescriptors
        Enumeration comps = app.getServlets();
        // The servlets are counted first so that each step can set the bar to its share of the
        // total.
        int numServlets = 0;
        while (comps.hasMoreElements()) {
            comps.nextElement();
            numServlets++;
        }
        dialog.setProgressBarValue(0);
        comps = app.getServlets();
        int j = 0;
        while (comps.hasMoreElements()) {
            JServlet child = (JServlet) comps.nextElement();
            // Each servlet's descriptor is built from the repository servlet and added to the
            // bundle after the progress update.
            WebComponentDescriptor ed = (new JWebCompDescriptorBuilder(child)).getDescriptor();
            dialog.addConsoleMsg("Exporting Servlet " + child.getName());
            double percent = 1.0;
            addProgressBarPercent(j + 1, numServlets, percent);
            webBundle.addWebComponentDescriptor(ed);
            j++;
        }

    }// addWebComponentDescriptors;

    protected void compileGeneratedFiles(String type, String packageName, String[] classfiles, ListHolder compiled)
            throws com.sybase.jaguar.util.JException {
        // se collects the compiler's text output, which is shown even when the compile fails; a
        // false result then raises JException.
        StringHolder se = new StringHolder("");
        DeploymentOperations deployment;
        // A deployment object is created through the current management session and narrowed to
        // the operations interface.
        deployment = DeploymentHelper.narrow(com.sybase.jaguar.management.ConnectionContext.getSession().create("Jaguar/Deployment"));
        boolean result = false;
        result = deployment.compileGeneratedFiles(type, packageName, classfiles, se,
                compiled);
        if (se.value.length() > 0) {
            dialog.addConsoleMsg(se.value);
        }
        if (!result) {
            throw new JException("Compile failed");
        }
    }


    /**
     * Writes the client jar at jarFileName and returns the descriptor built for it; the name must
     * be "app/client".
     */
    public ApplicationClientDescriptor exportAppClient(String fullAppClientName,
            String jarFileName, boolean doStubs)
            throws IOException, JException {

        String appName = fullAppClientName.substring(0, fullAppClientName.indexOf("/"));
        String appClientName = fullAppClientName.substring(fullAppClientName.indexOf("/") + 1);
        dialog.setStatusMsg("Exporting Application Client " + appClientName);
        dialog.addConsoleMsg("Exporting Application Client " + appClientName);
        dialog.setProgressBarValue(0);
        com.sybase.jaguar.management.JApplication app = _repository.getApplication(appName);
        com.sybase.jaguar.management.JApplicationClient appClientObj = app.getApplicationClient(appClientName);
        // The descriptor is built before any file is written, because the archivist needs it for
        // its jar path and for the final save.
        ApplicationClientDescriptor clientDescriptor = (new JApplicationClientDescriptorBuilder(appClientObj, _repository)).getDescriptor();
        ApplicationClientArchivist archivist= new ApplicationClientArchivist(jarFileName, clientDescriptor);
        try {
            // The jar is filled and closed first; archivist.save then writes the descriptor into
            // that file.
            JarOutputStream ejbJar = new JarOutputStream(new FileOutputStream(archivist.getApplicationClientJarFile()));
            Hashtable unqFiles = new Hashtable();
            // add the stub files
            if (doStubs) {
                Enumeration packageNames = app.getPackageNames();
                while (packageNames.hasMoreElements()) {
                    String comps = (String) packageNames.nextElement();
                    // Every package is generated with these same arguments.
                    String[] genArgs = {"-ejb", "-jv", "1.2"};
                    addStubFiles(ejbJar, unqFiles, comps, genArgs);
                }
            }
            //add all the other files.
            addAppClientFiles(ejbJar, unqFiles, archivist, fullAppClientName);
            if (ejbJar != null) {
                ejbJar.close();
            }

            archivist.save(new File(jarFileName), true);
        } catch (java.io.IOException e) {
            throw new JException(e.toString());
        }
        dialog.setProgressBarValue(100);
        return clientDescriptor;
    }

    public void exportApplicationEar(String appName, String earfile)
            throws JException, ArchiveException {
        dialog.setStatusMsg("Exporting Application " + appName);
        dialog.addConsoleMsg("Exporting Application " + appName);
        dialog.setProgressBarValue(0);
        com.sybase.jaguar.management.JApplication app = _repository.getApplication(appName);
        // The application descriptor is built with the EAR file; the archivist it returns adds
        // every module to that EAR.
        Application application = (new JApplicationDescriptorBuilder(app, new File(earfile))).getDescriptor();
        if (app == null) throw new JException("Application " + appName + " not found");
        ApplicationArchivist applicationArchivist = application.getApplicationArchivist();
        try {
            // The EAR is saved once before any module is added and again at the end after every
            // package, web app and client has been added.
            applicationArchivist.save(new File(earfile), true);

            /********** JAR SECTION **********************/
            Enumeration packageNames = app.getPackageNames();

            while (packageNames.hasMoreElements()) {
                String name = (String) packageNames.nextElement();
                // Each child jar is written next to the EAR and named after its package, e.g.
                // "/out/app.ear" and "pkg1" give "/out/pkg1.jar".
                String jarFileName = getChildJarFileName(name, earfile);
                exportEJBJar(name, jarFileName);
                JIDebug.logmsgL3("Adding Ejb Jar to app - " + name);
                applicationArchivist.addEjbJar(new File(jarFileName), new HashSet(), null);
                try {
                    File theFile = new java.io.File(jarFileName);
                    // The child file is deleted once it is in the EAR; a SecurityException is
                    // ignored, so a leftover file does not stop the export.
                    theFile.delete();
                } catch (java.lang.SecurityException e) {
                }
            }

            /********** WAR SECTION **********************/
            Enumeration webAppNames = app.getWebAppNames();
            while (webAppNames.hasMoreElements()) {
                String name = (String) webAppNames.nextElement();
                String warFileName = getChildWarFileName(name, earfile);
                WebBundleDescriptor wd = exportWar(name, warFileName);
                JIDebug.logmsgL3("Adding  war to app - " + name);
                // The war is added under the context root of the descriptor that exportWar
                // returned.
                applicationArchivist.addWebJar(new File(warFileName), wd.getContextRoot(), null);
                try {
                    File theFile = new File(warFileName);
                    theFile.delete();
                } catch (java.lang.SecurityException e) {
                }
            }

            /********** APPCLIENT SECTION **********************/
            Enumeration appClientNames = app.getApplicationClientNames();
            while (appClientNames.hasMoreElements()) {
                String name = (String) appClientNames.nextElement();
                String appClientFileName = getChildAppClientFileName(name, earfile);
                // The "app/client" name is rebuilt for exportAppClient, and stubs are turned off
                // for clients inside an EAR.
                ApplicationClientDescriptor ac = exportAppClient(app.getName() + "/" + name, appClientFileName, false);
                JIDebug.logmsgL3("Adding  appclient to app - " + name);
                applicationArchivist.addApplicationClientJar(new File(appClientFileName), new HashSet());
                try {
                    File theFile = new File(appClientFileName);
                    theFile.delete();
                } catch (java.lang.SecurityException e) {
                }
            }
            applicationArchivist.save(new File(earfile), true);

        } catch (java.io.IOException e) {
            throw new JException(e.toString());
        }
        dialog.setProgressBarValue(100);
    }// exportApplicationEar();

    /* Exports an EjbBundle along with the component files */


    public void exportEJBJar(String fullPackageName, String jarFileName)
            throws JException {

        // The order matters: the descriptor is built and filled with EJBs, the archivist takes it,
        // the jar is written and closed, and only then does save run on that file.
        dialog.setStatusMsg("Exporting Package " + fullPackageName);
        dialog.addConsoleMsg("Exporting Package " + fullPackageName);
        dialog.setProgressBarValue(0);
        com.sybase.jaguar.management.JPackage pack = _repository.getPackage(fullPackageName);
        EjbBundleDescriptor ebd = (new JEjbBundleDescriptorBuilder(pack)).getDescriptor();
        addEJBDescriptors(ebd, fullPackageName);
        EjbBundleArchivist archivist= new EjbBundleArchivist(jarFileName, ebd);
        try {
            addPackageFiles(archivist, fullPackageName);
            archivist.save(new File(jarFileName));
        } catch (java.io.IOException e) {
            throw new JException(e.toString());
        }

        dialog.setProgressBarValue(100);
    } // exportEJBJar()

    /* Exports the webapplication */
    public WebBundleDescriptor exportWar(String appName, String webfile)
            throws java.io.IOException, JException {

        dialog.setStatusMsg("Exporting Web Application " + appName);
        dialog.addConsoleMsg("Exporting Web Application " + appName);
        dialog.setProgressBarValue(0);
        com.sybase.jaguar.management.JWebApplication webApp = _repository.getWebApp(appName);
        JWebBundleDescriptorBuilder builder = new JWebBundleDescriptorBuilder(webApp);
        // Servlet descriptors are added before setServletMapping runs on the builder, and the war
        // files are written before the archivist saves.
        WebBundleDescriptor desc = builder.getDescriptor();
        addWebComponentDescriptors(desc, appName);
        builder.setServletMapping();
        WebBundleArchivist archivist= new WebBundleArchivist( webfile,desc);
        try {
            addWebAppFiles(archivist, appName);
            archivist.save(new File(webfile));
        } catch (java.io.IOException e) {
            throw new JException(e.toString());
        }
        dialog.setProgressBarValue(100);
        return desc;
    }

    /**
     * Same path rule as getChildJarFileName, with the client's name and ".jar".
     */
    public String getChildAppClientFileName(String name, String fileName) {
        File f = new File(fileName);
        String dirName = f.getAbsoluteFile().getParent();
        return dirName + File.separator + name + ".jar";
    }

    public String getChildJarFileName(String name, String fileName) {
        // The child file goes in the parent's directory (the current one for a bare name), e.g.
        // ("pkg1", "/out/app.ear") gives "/out/pkg1.jar" where the separator is "/".
        File f = new File(fileName);
        String dirName = f.getAbsoluteFile().getParent();
        return dirName + File.separator + name + ".jar";
    }

    /**
     * Same path rule as getChildJarFileName, but with a ".war" ending.
     */
    public String getChildWarFileName(String name, String fileName) {
        File f = new File(fileName);
        String dirName = f.getAbsoluteFile().getParent();
        return dirName + File.separator + name + ".war";
    }

    /* returns true if the file is to be skipped */
    private boolean isFileExcluded(String f) {

        // These are checked as suffixes, e.g. "com/x/FooHelper.class" and "x.idl" are excluded.
        String[] skipExt = {".props", ".idl", "Holder.class", "Helper.class", "Stub.class"};
        // These are matched anywhere in the path, e.g. "java/classes/javax/naming/Context.class"
        // is excluded.
        String[] skipStr = {"_sk_", "com/sun/naming/internal", "javax/naming", "powersoft/powerj/jaguar"};
        for (int i = 0; i < skipExt.length; i++) {
            if (f.endsWith(skipExt[i])) {
                return true;
            }
        }
        for (int i = 0; i < skipStr.length; i++) {
            if (f.lastIndexOf(skipStr[i]) != -1) {
                return true;
            }
        }
        return false;
    }

    public static void main(String args[]) {
        JRepository _eventRouter = null;
        JRepository _repository = null;
        try {


           // Expects at least three arguments: args[0] goes to the repository constructor with
           // fixed other values, args[1] picks "-ear", "-jar" or "-war", and args[2] is the name
           // to export.
           com.sybase.jaguar.management.JRepository rep = new com.sybase.jaguar.management.JRepository("jagadmin", "", args[0], "9000", "rw");
            JEarPackager f = new JEarPackager(rep);
            if (args[1].equals("-ear")) {
                // The output file defaults to the name plus an extension, e.g. "Shop" gives
                // "Shop.ear"; a fourth argument replaces it, and a flag other than the three does
                // nothing.
                String fArgs = args[2] + ".ear";
                if (args.length == 4) {
                    fArgs = args[3];
                }
                f.exportApplicationEar(args[2], fArgs);
            } else if (args[1].equals("-jar")) {
                String fArgs = args[2] + ".jar";
                if (args.length == 4) {
                    fArgs = args[3];
                }
                f.exportEJBJar(args[2], fArgs);
            } else if (args[1].equals("-war")) {
                String fArgs = args[2] + ".war";
                if (args.length == 4) {
                    fArgs = args[3];
                }
                f.exportWar(args[2], fArgs);
            }
        } catch (JException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (ArchiveException ae) {
            ae.printStackTrace();
        }

    } // main


    /*
     * writes the javajars/zip files to the parent jar
     */
    private void putJarFile(JarOutputStream jarEntryToWrite,
            byte[] jarFileData,
            Hashtable writtenEntries)
            throws IOException {

        // The nested jar is read from memory, and only its ".class" entries are copied into the
        // parent jar.
        ZipInputStream zipStream =
                new ZipInputStream(new ByteArrayInputStream(jarFileData));
        for (;;) {
            IOException retVal = null;
            ZipEntry entry = null;

            try {
                entry = zipStream.getNextEntry();
            } catch (java.io.IOException e) {
                // An error while moving to the next entry ends the copy without reporting it.
                return;
            }

            if (entry == null) {
                return;
            }
            if (!(entry.getName().endsWith(".class"))) {
                continue;
            }
            // Entry names go into the same table as the caller's entries, so a class that is
            // already written is skipped.
            if (writtenEntries.get(entry.getName()) != null) {
                continue;
            }
            // The name is recorded before its bytes are read, so an entry that fails to read is
            // not tried again.
            writtenEntries.put(entry.getName(), entry.getName());

            byte[] data = null;
            try {
                // Reads the bytes of the current entry from the zip stream.
                data = com.sybase.jaguar.packager.jarutils.io.JRead.read(zipStream);
            } catch (java.io.IOException e) {
                continue; // skip entries whose data can't be read
            }
            dialog.addConsoleMsg(entry.getName());
            jarEntryToWrite.putNextEntry(new ZipEntry(entry.getName()));
            jarEntryToWrite.write(data, 0, data.length);
        }

    } // putJarFile()

    public void setStatusDialogInterface(JStatusDialogInterface dialog) {
        // Call this before an export to send status and progress elsewhere; if it is not called,
        // the default dialog set at construction is used.
        this.dialog = dialog;
    }

    private JRepository _repository = null;
    private com.sun.enterprise.deployment.Application _application = null;
    /**
     * Every status message and progress update from the export methods goes through this object.
     */
    private JStatusDialogInterface dialog = new JDefaultStatusDialogClass(true);
}
