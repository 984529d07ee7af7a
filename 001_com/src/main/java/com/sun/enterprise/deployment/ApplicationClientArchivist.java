package com.sun.enterprise.deployment;

import com.sun.enterprise.deployment.xml.ApplicationClientNode;
import com.sun.enterprise.deployment.xml.ApplicationClientRuntimeDescriptorNode;
import com.sun.enterprise.util.LocalStringManagerImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Set;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * An Archivist works with ApplicationClientDescriptors to read and write
 * application client JAR files.
 *
 * @see Archivist
 */
public class ApplicationClientArchivist extends Archivist {
public static final String DEPLOYMENT_DESCRIPTOR_ENTRY = "META-INF/application-client.xml";

    private ApplicationClientDescriptor applicationClientDescriptor;

    /**
      * This is really where you communicate your RI's runtime deployment info
      */
    public static final String RI_SPECIFIC_DESCRIPTOR_ENTRY 
        = "META-INF/sun-j2ee-ri.xml"; 

    /**
     * Static initializers run in textual order, so applicationClientArchivistClass is still null
     * here. loadClass runs and stores the result. Its declaration below has no initializer, so the
     * stored value is not reset.
     */
    private static LocalStringManagerImpl localStrings =
	new LocalStringManagerImpl(ApplicationClientArchivist.applicationClientArchivistClass != null ? 
            ApplicationClientArchivist.applicationClientArchivistClass : 
	    (ApplicationClientArchivist.applicationClientArchivistClass = loadClass("com.sun.enterprise.deployment.ApplicationClientArchivist")));

    static Class applicationClientArchivistClass;


    /**
     * Create an Archivist with its associated a DeploymentDescriptor
     *
     * @param uri the uri for the JAR file that this application will be 
     * saved as
     * @param applicationClientDescriptor the application descriptor associated with this archivist.
     */
    public ApplicationClientArchivist(String uri, 
            ApplicationClientDescriptor applicationClientDescriptor) {
        // The descriptor must be non-null. It is linked back to this archivist so it can reach the
        // archive it was read from or will be saved to.
        this.archiveUri = uri;
        this.applicationClientDescriptor = applicationClientDescriptor;
        this.applicationClientDescriptor.setArchivist(this);
    }

    /**
     * Create an Archivist with its associated a DeploymentDescriptor
     *
     * @param uri the uri for the JAR file that this application will be 
     * saved as
     * @param applicationClientDescriptor the application descriptor associated with this archivist.
     * @param manifestClasspath the manifest classpath of the archive
     */
    public ApplicationClientArchivist(String uri, 
				      ApplicationClientDescriptor applicationClientDescriptor,
				      Set manifestClasspath
				      ) {
        this.archiveUri = uri;
        this.manifestClasspath = manifestClasspath;
        this.applicationClientDescriptor = applicationClientDescriptor;
        this.applicationClientDescriptor.setArchivist(this);
    }


    /**
     * Loads the class. Required for static init (i.e.
     * <clinit>).
     */
    static Class loadClass(String className)
    {
    	try
	{
	    return Class.forName(className);
	}
	catch (ClassNotFoundException e)
	{
	    throw new NoClassDefFoundError(e.getMessage());
	}

    }

    private static Manifest createManifest(String mainClassName, Archivist archivist) {
        // now let's generate the META-INF/MANIFEST.MF so we can
        // configure the Main Class entry.
        Manifest manifest = archivist.createManifest();
        manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, 
                                            mainClassName);
        return manifest;
    }

    private static Manifest createManifest(String mainClassName, 
        ClassLoader classLoader, Archivist archivist) throws IOException {
        // Loading the class confirms that the Main-Class value names a class the contents' class
        // loader can find. A failure is reported as IOException.
        try {
            // make sure it exists.
            classLoader.loadClass(mainClassName);
            return createManifest(mainClassName, archivist);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Create a new application client deployment archive
     * @param contents the list of the classes to be in the app client
     * @param mainClassName the name of the main class
     * @param deploymentDescriptor the name of the xml descriptor
     * @param destFile the name of the destination file
     */
    public static void createPackage(
            FileContentsDescriptor contents,
            String mainClassName, File deploymentDescriptor, 
            File destFile) throws IOException, ArchiveException {
        System.out.println(localStrings.getLocalString(
                "enterprise.deployment.packageappclassesmainclassdescriptorinfileintodestfil",
                "Package app client classes {0} with main class {1} using descriptor in {2} into the file {3}",
                new Object[]{contents, mainClassName, deploymentDescriptor, destFile}));
        
        if(!deploymentDescriptor.exists()) {
            throw new IOException(localStrings.getLocalString(
                    "enterprise.deployment.exceptioncannotpackageappclient",
                    "Cannot package Application Client: {0} does not exist.",
                    new Object[] {deploymentDescriptor}));
        }

        FileInputStream sourceDD = new FileInputStream(deploymentDescriptor);

        ApplicationClientNode node = ApplicationClientNode.read(sourceDD);
        sourceDD.close();
        // A null node means the descriptor held no deployment information. A message is printed
        // and no destination file is created.
        if (node != null) {
            ApplicationClientDescriptor appClient = node.getDescriptor();
            ZipOutputStream out = 
                new ZipOutputStream(new FileOutputStream(destFile));

            // create an archivist which can write the data!
            ApplicationClientArchivist archivist = new ApplicationClientArchivist(destFile.toString(),
                    appClient);

            boolean foundMainClass = false;
            // Compress Classes.  At least Main class must be there
            for (Enumeration e = contents.getFiles(); e.hasMoreElements(); ){
                File file = (File) e.nextElement();
                // Compares the relative path in dotted form. For example, "com/foo/Main.class"
                // becomes "com.foo.Main.class", which matches mainClassName "com.foo.Main".
                if (file.toString().replace(File.separatorChar, 
                            '.').equals(mainClassName + ".class")) {
                    foundMainClass = true;
                }
                File realFile = contents.getFullFileFor(file);
                String entryName = file.toString();
                // Zip entry names always use '/', whatever the platform separator.
                entryName = entryName.replace(File.separatorChar, '/');
                
                ZipEntry ze = new ZipEntry(entryName); 
                ze.setTime(System.currentTimeMillis());
                FileInputStream in = new FileInputStream(realFile);
		out.putNextEntry(ze);
                Archivist.copy(in, out);
                in.close();
		out.closeEntry();
            }

            // The deployment descriptor follows the class entries. The manifest is written last,
            // and only if the main class file was among the contents.
            archivist.writeDeploymentInfo(out, true);

            if (foundMainClass) {
                Archivist.writeManifest(
                        createManifest(mainClassName, 
                        contents.getClassLoader(), archivist), out);
            } else {
                throw new IOException(localStrings.getLocalString(
                        "enterprise.deployment.exceptionincludeclassfileinpackcommand",
                        "You must include the class file for {0} in the packaging command", 
                        new Object[]{mainClassName}));
            }

            out.close();
            System.out.println(localStrings.getLocalString(
                    "enterprise.deployment.createdappclientjar",
                    "Created Application Client JAR {0}",
                    new Object[]{destFile}));
        } else {
            System.out.println(localStrings.getLocalString(
                    "enterprise.deployment.nodeployinfofound",
                    "There was no deployment information in {0}",
                    new Object[]{deploymentDescriptor}));
        }
    }
    

    /**
     * @return the File object for this application client's jar
     */
    public File getApplicationClientJarFile() {
        return new File(archiveUri);
    }

    private static String getMainClassNameFrom(Manifest manifest)
        throws IOException {
        Attributes atts = manifest.getMainAttributes();
        // The Main-Class attribute is required. Its absence is reported as an incorrect manifest
        // format.
        if ((atts != null) && (atts.get(Attributes.Name.MAIN_CLASS) != null)) {
            return (String) atts.get(Attributes.Name.MAIN_CLASS);
        }
        throw new IOException(localStrings.getLocalString(
                "enterprise.deployment.exceptionincorrectmanifestformat",
                "Incorrect Manifest format"));
    }

    /**
     * Plain concatenation with no separator. For example, "META-INF/application-client.xml" gives
     * "META-INF/sun-j2ee-ri.xmlMETA-INF/application-client.xml". open and writeDeploymentInfo must
     * both use this so that entries written with a derived name can be found again.
     */
    private static String getRuntimeEntryNameFrom(String entry) {
	return new StringBuffer(RI_SPECIFIC_DESCRIPTOR_ENTRY).append(entry).toString();
    }

    public static boolean isApplicationClientJar(File file) throws IOException {
        // Only the presence of the deployment descriptor entry is checked. Its contents are not
        // parsed.
        checkExists(file); // throws IOException
	JarFile jar = new JarFile(file);
        boolean returnValue = jar.getEntry(DEPLOYMENT_DESCRIPTOR_ENTRY) 
	    != null;
	jar.close();
        return returnValue;
    }

    public static ApplicationClientDescriptor open(File jarFile) 
            throws IOException, ArchiveException {

        if (!jarFile.exists()) {
            throw new IOException(localStrings.getLocalString(       
               "enterprise.deployment.exceptionappclientjarinfodoesn'texist",
               "{0} does not exist",
               new Object[]{jarFile}));
        }        

        ApplicationClientDescriptor des = null;
	JarFile jar = new JarFile(jarFile);
        // The jar is closed on both checked exception types before rethrowing, and again on normal
        // return.
        try {
	    des = open(jarFile, DEPLOYMENT_DESCRIPTOR_ENTRY, jar);
        } catch (IOException ioException) {
	    jar.close();
	    throw ioException;
        } catch (ArchiveException archiveException) {
	    jar.close();
	    throw archiveException;
	}
	jar.close();
        
	return des;
    }

    /**
     * @param jar the already opened JAR file the entries are read from
     */
    static ApplicationClientDescriptor open(File jarFile, String deploymentEntry,
	JarFile jar) throws IOException, ArchiveException
    {

        if (!jarFile.exists()) {
            throw new IOException(localStrings.getLocalString(       
               "enterprise.deployment.exceptionappclientjarinfodoesn'texist",
               "{0} does not exist",
               new Object[]{jarFile}));
        }        

        ApplicationClientDescriptor des = null;
        InputStream ejbIn = null;

        ZipEntry ejbJarXml = jar.getEntry(deploymentEntry);
        if (ejbJarXml != null) {
            ejbIn = jar.getInputStream(ejbJarXml);
            
            ApplicationClientNode ejbJarNode = 
                ApplicationClientNode.read(ejbIn);

            ejbIn.close();
            // Cleared so that ejbIn refers only to a stream that is still open.
            ejbIn = null;
            des = ejbJarNode.getDescriptor();
            // set its archivist
            ApplicationClientArchivist archivist = 
                new ApplicationClientArchivist(jarFile.toString(), des);
            archivist.setManifestClasspaths(jar.getManifest());
            des.setArchivist(archivist);
	    // A differing name means the entries come from an enclosing archive, not from jarFile
	    // itself. The manifest is then read from jarFile opened on its own, and the runtime entry
	    // name is derived from deploymentEntry.
	    boolean fullName = !jar.getName().equals(jarFile.toString());
	    if (fullName) {
		JarFile jarWithManifest = new JarFile(jarFile);
		des.setMainClassName(getMainClassNameFrom(jarWithManifest.getManifest()));
		jarWithManifest.close();
	    } else {
		des.setMainClassName(getMainClassNameFrom(jar.getManifest()));
	    }

            ZipEntry sunRiXml = null; 		
	    if (fullName) {
	    	// With a derived name, a jar holding several clients can keep a separate runtime
	    	// descriptor for each deployment entry.
	    	sunRiXml = jar.getEntry(getRuntimeEntryNameFrom(deploymentEntry));
	    } else {
	    	sunRiXml = jar.getEntry(RI_SPECIFIC_DESCRIPTOR_ENTRY);
	    }		
			
            if (sunRiXml != null) {
                ejbIn = jar.getInputStream(sunRiXml);
                ApplicationClientRuntimeDescriptorNode runtimeNode =
                    ApplicationClientRuntimeDescriptorNode.read(ejbIn);
                ejbIn.close();
                runtimeNode.updateRuntimeInformation(des);
            }
        } else {
            // A missing deployment descriptor entry means the archive is not an application client
            // at this entry.
            throw new IOException(localStrings.getLocalString(
                   "enterprise.deployment.exceptionnodeployinfofoundatin",
                   "No deployment info found at: {0} in {1}",
                   new Object[]{deploymentEntry, jar.getName()}));
        }
	return des;
    }
    

    public void save(File jarFile, boolean shouldWriteRuntimeInfo) throws IOException {
	save(jarFile, shouldWriteRuntimeInfo, DEPLOYMENT_DESCRIPTOR_ENTRY, null);
    }

    void save(File jarFile, boolean shouldWriteRuntimeInfo,
	String deploymentEntry,
	// if output != null the deployment info is written there instead
	ZipOutputStream output
	) throws IOException {

	File dir = Archivist.getDirectory(jarFile);

	// Builds into a temp file in the target's directory, then replaces the target. archiveUri
	// changes only after a successful rename, so a failed save leaves the archivist pointing at
	// the previous file.
	File tmpleap = Archivist.getApplicationClientTemp(dir);
	ZipOutputStream leapdstjar = new ZipOutputStream(
	    new FileOutputStream(tmpleap));

	if (output == null)
	{
	    // Writing into the temp jar uses the fixed runtime entry name. Writing into a caller's
	    // output derives it from deploymentEntry, matching how open reads such archives.
	    writeDeploymentInfo(leapdstjar, shouldWriteRuntimeInfo, deploymentEntry, false);
	}
	else
	{
	    writeDeploymentInfo(output, shouldWriteRuntimeInfo, deploymentEntry, true);
	}

	// create the manifest entry
	Archivist.writeManifest(createManifest(
            applicationClientDescriptor.getMainClassName(), this), leapdstjar);

	JarFile leapsrcjar = null;

	// copy all application client jar content to archive
	if (this.getApplicationClientJarFile().exists()) {
	    Vector v = new Vector();
	    leapsrcjar = new JarFile(this.getApplicationClientJarFile());
	    // When writing to a separate output, the descriptors are not rewritten into the temp jar,
	    // so the old descriptor entries are copied through. The manifest is always skipped because
	    // it was rebuilt above.
	    if (output == null)
	    {
	        v.addElement(DEPLOYMENT_DESCRIPTOR_ENTRY);
	        v.addElement(RI_SPECIFIC_DESCRIPTOR_ENTRY);
	    }
            v.addElement("META-INF/MANIFEST.MF");

            // copy everything other than the deployment descriptions

            // need to reconstruct this as well as the manifest
            Archivist.addJarToOutput(leapdstjar, 
               leapsrcjar, 
               v);
	}

        leapdstjar.close();
	if (leapsrcjar != null)
	{
            leapsrcjar.close();
	}
        
        // move old file aside in case of update; it is moved back if the rename fails
        File backup = Archivist.createTempFile(dir);
        backup.delete();
        jarFile.renameTo(backup);
        
        // rename to the final file name
        if (tmpleap.renameTo(jarFile)) {
            archiveUri = jarFile.toString();
            backup.delete();
        } else {
            backup.renameTo(jarFile);
            throw new IOException(localStrings.getLocalString(       
               "enterprise.deployment.exceptionerrorsavingjar",
               "Error saving JAR"));
        }
    }
 
    
    public void writeDeploymentInfo(ZipOutputStream oZip, boolean shouldWriteRuntimeInfo) throws IOException {
	writeDeploymentInfo(oZip, shouldWriteRuntimeInfo, DEPLOYMENT_DESCRIPTOR_ENTRY, false);
    }

    public void writeDeploymentInfo(ZipOutputStream oZip, 
	    boolean shouldWriteRuntimeInfo,
	    String deploymentEntry,
	    boolean deriveRuntimeEntryName
	) throws IOException {
        // add the deployment descriptor XML file
        Archivist.writeDocumentToJar(
            ApplicationClientNode.getDocument(applicationClientDescriptor),
            deploymentEntry, oZip);

	//only write runtime information if asked to do so
        if (shouldWriteRuntimeInfo && applicationClientDescriptor.hasRuntimeInformation()) {
	    // The runtime descriptor is written only when requested and when the descriptor actually
	    // carries runtime information.
	    String sunSpecificDescriptorEntry = RI_SPECIFIC_DESCRIPTOR_ENTRY;
	    if (deriveRuntimeEntryName)
	    {
		sunSpecificDescriptorEntry = getRuntimeEntryNameFrom(deploymentEntry);
	    }
            Archivist.writeDocumentToJar(
	        ApplicationClientRuntimeDescriptorNode.getDocument(applicationClientDescriptor),
                sunSpecificDescriptorEntry, oZip);
	}
    }    
}
