package com.sun.enterprise.deployment;

import com.sun.enterprise.deployment.xml.EjbBundleNode;
import com.sun.enterprise.util.JarClassLoader;
import com.sun.enterprise.util.LocalStringManagerImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Set;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
* This class manages the visible DDs for a module of EJB Beans (Jar file).
*
* It knows the location of the Ejb Jar file structure and how to save and
* load an EjbBundleDescriptor to and from the Jar file.
*
*/
public class EjbBundleArchivist extends Archivist {

    /**
     * Entry path under which the bundle's deployment descriptor is read and written. isEjbBundle
     * treats a jar as a bundle only if this entry exists.
     */
    public static String DEPLOYMENT_DESCRIPTOR_ENTRY =
    "META-INF/ejb-jar.xml";

    private EjbBundleDescriptor ejbBundleDescriptor;

    private ClassLoader classLoader = null;

    /**
     * Links the descriptor back to this archivist, so a null descriptor is not accepted.
     */
    public EjbBundleArchivist(String archiveUri, EjbBundleDescriptor ejbBundleDescriptor) {
		this.archiveUri = archiveUri;
		this.ejbBundleDescriptor = ejbBundleDescriptor;
		this.ejbBundleDescriptor.setArchivist(this);
    }

    /**
    * constructor that also takes the manifest classpath
    * of the module file
    */
    EjbBundleArchivist(String archiveUri, EjbBundleDescriptor ejbBundleDescriptor,
                                    Set manifestClasspath) {
		this.archiveUri = archiveUri;
        this.manifestClasspath = manifestClasspath;
        this.ejbBundleDescriptor = ejbBundleDescriptor;
		this.ejbBundleDescriptor.setArchivist(this);
    }

    /**
    * This method will take an already existing EJB jar
    * and open the addedEjbJar file and add that ejb jar
    * components as well
    */
    public void addEjbJar(File addedEjbJar) 
	throws IOException, ArchiveException {

        // 1. first read all Ejb files from the addedEjbJar
        EjbBundleDescriptor ejbBundleDescriptor = open(addedEjbJar);
        // 2. add the new deployment descriptors to the current one
        this.ejbBundleDescriptor.addEjbBundleDescriptor(ejbBundleDescriptor);
        // 3. then, create the new EJb jar file by putting the new one
        // in the list as well.
        File tmpEjb = Archivist.createTempFile(
                        Archivist.getDirectory(this.getEjbJarFile()));
        // The temporary file is created in the jar's own directory, so the final rename stays
        // within that directory.
        FileOutputStream fos = new FileOutputStream(tmpEjb);
        ZipOutputStream jos = new ZipOutputStream(fos);
        
        // Both jars carry their own descriptor and manifest. These are skipped so that only the
        // merged descriptor and the fresh manifest written below appear. A duplicate entry name
        // would make ZipOutputStream throw.
        Vector entriesToSkip = new Vector();
        // skip the old DD since a new one is written
        entriesToSkip.addElement(DEPLOYMENT_DESCRIPTOR_ENTRY);
        entriesToSkip.addElement(JarFile.MANIFEST_NAME);
        // 2. copy all entries from old ejbfile
        // skip dd & manifest
        JarFile oldjar = new JarFile(this.getEjbJarFile());
        JarFile newjar = new JarFile(addedEjbJar);

        try {
            Archivist.addJarToOutput(jos, oldjar, entriesToSkip);
            // 3. copy all entries from new Ejbfile
            // skip dd & manifest
            Archivist.addJarToOutput(jos, newjar, entriesToSkip);
        } finally {
            oldjar.close();
            newjar.close();
        }
        
        // 4. write out the new deployment descriptor
        writeDeploymentInfo(jos);
        // 5. write out manifest
        Archivist.writeManifest(super.createManifest(),jos);
        // 4. close output stream
        jos.close();
        fos.close();
        // 5. rename output file to this ejb Jar File
        setClassLoader(null);
        // A failed rename throws an IOException. The temporary file then remains.
        if (!tmpEjb.renameTo(this.getEjbJarFile())) {
            throw new IOException(localStrings.getLocalString(
                                "enterprise.deployment.errorrenamingjar",
                                "Error renaming JAR"));
	             } 
              }

    private static LocalStringManagerImpl localStrings =
        new LocalStringManagerImpl(EjbBundleArchivist.class);

    /**
    * This will create a new Ejb Jar File from the provided parameters
    * @param fileDescriptor the filecontents descriptor for containing the definition
    *        of the ejb jar to create
    * @param inputXml the ejb.xml file location
    * @param ejbJar the destination ejb jar file name
    */
    public static void createPackage(FileContentsDescriptor fileDescriptor, 
                                    File inputXml, File ejbJar) 
    throws IOException, ArchiveException {
	if (!inputXml.exists()) {
	    throw new IOException(localStrings.getLocalString(
		    "enterprise.deployment.exceptioncannotpackageejbs",
		    "Cannot package Ejbs: {0} does not exist.",
		    new Object[] {inputXml}));
	}

	FileInputStream fis = new FileInputStream(inputXml);
        EjbBundleDescriptor ejbBundleDescriptor = null;

	Vector ejbBundleNodes = EjbBundleNode.readEjbBundleNodes(fis);   
	fis.close();

	// Only the first node read from the XML is packaged. If the XML has no node, the method
	// returns before the output jar is opened, so no file is created.
	if (ejbBundleNodes.size() > 0) {
	    EjbBundleNode ejbBundleNode = 
		(EjbBundleNode) ejbBundleNodes.elementAt(0);
	    ejbBundleDescriptor = ejbBundleNode.getDescriptor();
	} else {
	    System.out.println(localStrings.getLocalString(
		    "enterprise.deployment.nodeployinfoindescriptorfile",
		    "There was no deployment information in {0}",
		    new Object[] {inputXml}));
	    return;
	}

	ZipOutputStream jos = 
	    new ZipOutputStream(new FileOutputStream(ejbJar));

	EjbBundleArchivist ejbBundleArchivist = 
	    new EjbBundleArchivist(ejbJar.toString(), ejbBundleDescriptor);
        ejbBundleArchivist.setClassLoader(fileDescriptor.getClassLoader());

	Enumeration files = fileDescriptor.getFiles();

	while (files.hasMoreElements()) {
	    File file = (File)files.nextElement();
	    File ejbFile = fileDescriptor.getFullFileFor(file);
	    // use '/' instead of File.separatorChar
	    String entryName = file.toString().replace(File.separatorChar,'/');
	    ZipEntry ze = new ZipEntry(entryName);
	    // Each entry is stamped with the packaging time, not the source file's modification time.
	    ze.setTime(System.currentTimeMillis());
	    FileInputStream earFis = new FileInputStream(ejbFile);
	    jos.putNextEntry(ze);
	    Archivist.copy(earFis, jos );
	    earFis.close();
	    jos.closeEntry();
	}
	// write deploymentInfo
        ejbBundleArchivist.writeDeploymentInfo(jos);
        // write manifest
        Archivist.writeManifest(ejbBundleArchivist.createManifest(),jos);
	jos.close();
        System.out.println(localStrings.getLocalString(
		"enterprise.deployment.createdejbjar",
		"Created EJB JAR {0}",
                new Object[] { ejbJar }));
    }

    /** @return the class loader for .class referenced in this module
     */
    public ClassLoader getClassLoader() {
        // Lookup order: an explicitly set loader, then the owning application's loader (not cached
        // here), then a loader over this jar (cached). If the jar cannot be added, the error is
        // printed and null is returned.
        if (classLoader==null) {
            if(ejbBundleDescriptor.getApplication()!=null) {
                // get the application class loader
                return 
                    ejbBundleDescriptor.getApplication().getApplicationArchivist().getClassLoader();
            } else {
                try {
		    JarClassLoader jcl = new JarClassLoader();
                    jcl.addJar(new File(archiveUri).getAbsolutePath());
		    classLoader = jcl;
                }catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
        return classLoader;
    }

    /**
     * @return the file representing this ejb bundle
     */
    public File getEjbJarFile() {
	return new File(archiveUri);
    }

    /** @return true if the File represented is a Ejb bundle
     */
    public static boolean isEjbBundle(File ejbJar)
        throws IOException {
            Archivist.checkExists(ejbJar);
            JarFile jar = new JarFile(ejbJar);
            boolean result =
                (jar.getEntry(DEPLOYMENT_DESCRIPTOR_ENTRY)!=null);
            jar.close();
            return result;
    }

    /**
     * This will read an jar file with a deployment descriptor
     * called META-INF/ejb-jar.xml and populate the deployment 
     * descriptor instance with the corresponding information
     * @param ejbJar File representing the ejb bundle file
     */
    public static EjbBundleDescriptor open(File ejbJar)
	throws IOException, ArchiveException {

	if (!ejbJar.exists()) {
	    throw new IOException(localStrings.getLocalString(
		    "enterprise.deployment.exceptionejabjardoesnotexist",
		    "{0} does not exist",
		    new Object[] {ejbJar}));
	}

        JarFile jar = new JarFile(ejbJar);
        EjbBundleDescriptor descriptor = null;
        // The jar is closed on both failure paths before rethrowing, and also after a successful
        // read.
        try {
            descriptor = open(ejbJar, DEPLOYMENT_DESCRIPTOR_ENTRY, jar);
        } catch(IOException oe){
            jar.close();
            throw oe;
        }catch(ArchiveException ze){
            jar.close();
            throw ze;
        }
        jar.close();
        try {
            Descriptor.isBoundsChecking();
        }catch(Exception e) {}
        EjbBundleArchivist archivist = (EjbBundleArchivist)
                     descriptor.getArchivist();
        archivist.setClassLoader(null);
	return descriptor;
    }

    static EjbBundleDescriptor open(File ejbJar, String DD, JarFile jar)
	throws IOException, ArchiveException {
	if (!ejbJar.exists()) {
	    throw new IOException(localStrings.getLocalString("enterprise.deployment.exceptionejbjarafiledoesnotexist", "{0} does not exist", new Object[] {ejbJar}));
	}
	EjbBundleDescriptor ejbBundleDescriptor = null;
	// A missing descriptor entry raises an IOException rather than returning null.
	ZipEntry ze = jar.getEntry(DD);
	if (ze != null) {
	    InputStream inputstream = jar.getInputStream(ze);
	    EjbBundleNode node = EjbBundleNode.read(inputstream);
	    inputstream.close();
	    ejbBundleDescriptor = node.getDescriptor();

	    Archivist ejbBundleArchivist =
		new EjbBundleArchivist(ejbJar.toString(), ejbBundleDescriptor);
            // A manifest classpath is read only when the jar has a manifest.
            if(jar.getManifest()!=null) {
                // read manifest-specified classpath
	        ejbBundleArchivist.setManifestClasspaths(jar.getManifest());
            }
	    ejbBundleDescriptor.setArchivist(ejbBundleArchivist);
	} else {
	    throw new IOException(localStrings.getLocalString(
		    "enterprise.deployment.exceptionnodeoployinfofoundatinjarcontainerdescriptor", "No deployment info found at: {0} in {1}", new Object[] {DD, jar.getName()}));
	}
	return ejbBundleDescriptor;
    }

    public void save(File ejbFile) throws IOException 
    {
        save(ejbFile, DEPLOYMENT_DESCRIPTOR_ENTRY, null);
    }
    
    /**
     * With out null, the new descriptor goes into the rebuilt jar and replaces the old ejb-jar.xml
     * entry. With out given, the descriptor is written to out, and the old ejb-jar.xml entry is
     * copied unchanged.
     */
    void save(File ejbFile, String DD, ZipOutputStream out) throws IOException {

  	// save the deployment descriptor to ejb Jar file
	// if file already exists, copy all entries from old file
	// instead of discovering the standard beans.
        File tmpEjb = Archivist.getEjbTemp(Archivist.getDirectory(ejbFile));
        FileOutputStream fos = new FileOutputStream(tmpEjb);
        ZipOutputStream jos = new ZipOutputStream(fos);
	if( out == null )
	  {
	    writeDeploymentInfo(jos, DD );
	  }
	else
	  {
	    writeDeploymentInfo(out, DD );
	  }
	// get an input stream on the old file and copy all its
	// entries minus the deployment descriptors if file
	// already exists, other we simply create a new one with just
	// the dd included.
        Archivist.writeManifest(super.createManifest(),jos);
	JarFile oldJar = null;
	if (getEjbJarFile().exists()) {
	    oldJar = new JarFile(getEjbJarFile());
            Vector entriesToSkip = new Vector();
	    if( out == null )
              {
		entriesToSkip.addElement(DEPLOYMENT_DESCRIPTOR_ENTRY);				 
              }
            entriesToSkip.addElement(JarFile.MANIFEST_NAME);
            Archivist.addJarToOutput(jos, oldJar, entriesToSkip);
	}
        // The output stream is closed and the old jar released before the old file is deleted and
        // replaced.
        jos.close();
        if (oldJar != null) {
            oldJar.close();
        }
	// move old file aside 
        File backup = Archivist.createTempFile(Archivist.getDirectory(ejbFile));
        backup.delete();
        ejbFile.renameTo(backup);
        // As in addEjbJar, a failed rename here is an error; the old file is then moved back.
        if (!tmpEjb.renameTo(ejbFile)) {
            backup.renameTo(ejbFile);
            throw new IOException(localStrings.getLocalString(
                                "enterprise.deployment.exceptionerrorsavingjar",
                                "Error saving JAR"));
         } 
        backup.delete();
	// set archiveUri as the name we just saved
	archiveUri = ejbFile.toString();
        return;
    }

    /**
     * Set the class loader for this module
     */
    public void setClassLoader(ClassLoader cl) {
        this.classLoader = cl;
    }

    public String toString() {
	String toStringValue = "EjbBundleArchivist ";
	toStringValue += archiveUri;
	return toStringValue;
    }

    // writes deployment info to jarFile output stream 
    // (a temporary output stream in the case of re-packaging)

    public void writeDeploymentInfo(ZipOutputStream jos) 
    throws IOException {
        writeDeploymentInfo( jos,  DEPLOYMENT_DESCRIPTOR_ENTRY );
    }

    private void writeDeploymentInfo(ZipOutputStream jos, String DD) 
    throws IOException {
        // write out the ejbBundleDescriptor as an xml document
        Archivist.writeDocumentToJar(EjbBundleNode.getDocument(ejbBundleDescriptor), DD, jos);
    }
}
