package com.sun.enterprise.deployment;

import com.sun.enterprise.deployment.xml.XMLUtils;
import com.sun.enterprise.util.LocalStringManagerImpl;
import com.sun.xml.tree.XmlDocument;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Base class for reading and writing the entries and manifest of a
 * component archive.
 */
public abstract class Archivist {

	/**
	 * The Version of the Jar Manifest we are interested in
	 */
	public static String MANIFEST_VERSION_VALUE = "1.0";

	/**
	 * Prefixes for File.createTempFile, which requires at least three characters.
	 */
	private static String TMPFILENAME = "scratch";
	private static String EJB_TMP_FILENAME = "ejb_temp";
	private static String WEB_TMP_FILENAME = "web_temp";
	private static String APP_CLIENT_TMP_FILENAME = "app-client-temp";
	private static String LIB_TMP_FILENAME = "lib-temp";

	/**
	 * Null means there is no external descriptor archive; hasExternalDescriptor tests exactly
	 * this.
	 */
	private String externalDescriptorArchiveUri = null;
	protected String archiveUri = "";
	protected Set manifestClasspath;

	/**
	 * This method appends the added files to the specified archive
	 *
	 * @return the Hashtable of full absolute-file to entry-name mappings.
	 */
	public Hashtable addFiles(Hashtable fileNames, File archive)
		throws IOException
	{
		// The temp file is made in the archive's own directory, so the final rename never has to
		// cross file systems.
		File tmpFile = createTempFile(getDirectory(archive));
		FileOutputStream fos = new FileOutputStream(tmpFile);
		ZipOutputStream zos = new ZipOutputStream(fos);
		Hashtable urisHash = new Hashtable();

		// These are the names already in the archive; each added file's URI is made unique against
		// them.
		Vector illegalFiles = getEntryNamesFrom(archive);

		JarFile jarFile = new JarFile(archive);
		// All existing entries are copied first (nothing is excluded), and the new files are
		// appended after them.
		addJarToOutput(zos, jarFile, new Vector());
		Enumeration fileNameEnum = fileNames.keys();
		while(fileNameEnum.hasMoreElements()) {
			File file = (File) fileNameEnum.nextElement();
			String entryUri = (String) fileNames.get(file);
			String uniqueEntryUri = Descriptor.createUniqueNameAmongst(
				entryUri, illegalFiles);
			illegalFiles.addElement(uniqueEntryUri);
			// The returned map holds the name actually used, which may differ from the requested
			// URI when that name was taken.
			urisHash.put(file, uniqueEntryUri);
			FileInputStream fis = new FileInputStream(file);
			zos.putNextEntry(new JarEntry(uniqueEntryUri));
			copy(fis, zos);
			zos.closeEntry();
			fis.close();
		}
		// Closing the zip stream writes the central directory, so this must happen before the temp
		// file replaces the archive.
		zos.close();
		jarFile.close();

		// The original is moved aside first so the rename can put the temp file in its place; it is
		// moved back if that rename fails.
		File backup = createTempFile(getDirectory(archive));
		backup.delete();
		boolean success = archive.renameTo(backup) && tmpFile.renameTo(archive);
		if(!success) {
			backup.renameTo(archive);
			String msg = localStrings.getLocalString(
				 "enterprise.deployment.exceptionerrornamingjartofile",
				"Error renaming JAR [0} to {1}",
				new Object[] {tmpFile, archive});
			throw new IOException(msg);
		}
		backup.delete();
		return urisHash;
	}

	protected Vector getEntryNamesFrom(File archive) throws IOException
	{
		ZipFile zipFile = new ZipFile(archive);
		Vector illegalFileNames = new Vector();
		Enumeration allFiles = zipFile.entries();
		while(allFiles.hasMoreElements()) {
			ZipEntry entry = (ZipEntry) allFiles.nextElement();
			illegalFileNames.addElement(entry.getName());
		}
		zipFile.close();
		return illegalFileNames;
	}

	/**
	 * This method looks at the file names in the input archive, and returns
	 * a file name guaranteed to be unique amongst those names.
	 */
	protected String getUniqueEntryNameFor(File archive, String fileName)
		throws IOException
	{
		return Descriptor.createUniqueNameAmongst(
			fileName, getEntryNamesFrom(archive));
	}

	public static void addJarToOutput(ZipOutputStream zos, JarFile jarFile,
		Vector filesNotToChange) throws IOException
	{
		Enumeration entries = jarFile.entries();
		while(entries.hasMoreElements()) {
			ZipEntry jarEntry = (ZipEntry) entries.nextElement();
			// Entries named in filesNotToChange are left out of the output, so the caller can drop
			// them or write its own version.
			if(!filesNotToChange.contains(jarEntry.getName())) {
				InputStream ins = jarFile.getInputStream(jarEntry);
				try {
					// A duplicate entry name makes putNextEntry throw a ZipException; that entry is
					// skipped and copying goes on.
					ZipEntry newEntry = new ZipEntry(jarEntry);
					newEntry.setCompressedSize(-1);
					zos.putNextEntry(newEntry);
				} catch(ZipException e) {
					// Ignore duplicates
					continue;
				}
				copy(ins, zos);
				zos.closeEntry();
			}
		}
		// This closes the jar passed in, so callers must not read from it afterwards.
		jarFile.close();
	}

	/**
	 * Access to the URI for this archive
	 */
	public String getArchiveUri() {
		return archiveUri;
	}

	public String getExternalDescriptorArchiveUri() {
		return externalDescriptorArchiveUri;
	}

	/**
	 * This method adds a new manifest classpath entry
	 */
	public void addManfiestClasspath(String aPath) {
		getManifestClasspaths().add(aPath);
	}

	/**
	 * This method checks to see if a file exists. If it doesn't,
	 * an IOException is thrown. Otherwise, the method returns
	 * normally
	 *
	 * @param f the file we're asking about.
	 * @exception IOException if the file does not exist
	 */
	static void checkExists(File f) throws IOException {
		if(!f.exists()) {
			String msg = localStrings.getLocalString(
			"enterprise.deployment.exceptionfiledoesnotexist",
				"{0} does not exist",
				new Object[] { f });
			IOException e = new IOException(msg);
			throw e;
		}
	}

	/**
	 * Copies in 1024-byte chunks until end of stream, treating an EOFException as end of stream
	 * too. The input is closed here; the output stays open so callers can close the zip entry.
	 */
	static public void copy(InputStream is, OutputStream os)
		throws IOException
	{
		int i = 0;
		byte[] buf = new byte[1024];
		while (i != -1) {
			try {
				i = is.read(buf, 0, buf.length);
			} catch (EOFException ignore) {
				break;
			}
			if (i != -1) {
				os.write(buf, 0, i);
			}
		}
		is.close();
	}

	/**
	 * This method creates and return the manifest file with the
	 * classpath specified through addManifestClasspath
	 *
	 * @return the manifest instance
	 */
	public Manifest createManifest() {
		Manifest mf = new Manifest();
		Attributes attr = mf.getMainAttributes();

		attr.put(Attributes.Name.MANIFEST_VERSION, MANIFEST_VERSION_VALUE);

		// Class-Path is written only when entries exist. Entries are joined by single spaces, e.g.
		// {"a.jar", "lib/b.jar"} gives "a.jar lib/b.jar", in HashSet iteration order.
		if (!getManifestClasspaths().isEmpty()) {
			String classPaths = "";
			Iterator iter = getManifestClasspaths().iterator();
			while (iter.hasNext()) {
				String next = (String) iter.next();
				classPaths += next;
				if (iter.hasNext()) {
					classPaths += " ";
				}
			}
			attr.put(Attributes.Name.CLASS_PATH, classPaths);
		}
		return  mf;
	}

	/**
	 * This method returns a new temp file
	 *
	 * @param installRoot the root dir
	 * @return a File object
	 */
	static File createTempFile(File installRoot) {
		File result = null;
		try {
			// The suffix has no dot, so names come out like "scratch12345jar".
			result = File.createTempFile(TMPFILENAME, "jar", installRoot);
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		// Marked for deletion at VM exit; once it is renamed onto an archive, the registered path
		// no longer exists.
		result.deleteOnExit();
		return result;
	}

	/**
	 * This method dumps the toString of the manifest on the stdout.
	 * Mainly for debugging.
	 *
	 * @param m The manifest
	 */
	static void dump(Manifest m) {
		try {
			m.write(System.out);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * This utility method unzips an archive file (zip,jar,ear,war..)  into
	 * the specified destination directory.
	 *
	 * @param archive The archive file to unzip
	 * @param destDirectory the destination directory, where the entries
	 * are unzipped into
	 */
	public static void extractJarFile(File archive, File destDirectory) throws
			IOException {
		JarFile jf = new JarFile(archive);
		Enumeration e = jf.entries();
		// The canonical root is given a trailing separator so the prefix check below cannot accept
		// a sibling directory, e.g. "/tmp/out2/x" is not taken as inside "/tmp/out".
		String destRoot = destDirectory.getCanonicalPath();
		if (!destRoot.endsWith(File.separator)) {
			destRoot += File.separator;
		}
		while(e.hasMoreElements()) {
			ZipEntry ze = (ZipEntry)e.nextElement();
			String entryName = ze.getName();
			// Zip entry names always use '/', so they are converted to the platform separator
			// before building the file path.
			entryName = entryName.replace('/', File.separatorChar);
			File eFile = new File(destDirectory.getAbsolutePath(), entryName);
			// Every entry path, directory entries included, is registered for deletion at VM exit,
			// so the extracted tree lasts only as long as the process.
			eFile.deleteOnExit();
			// Directory entries write nothing themselves; their directories are created as parents
			// of the files inside them.
			if (!ze.isDirectory()) {
				// Refuse entries that would be written outside the destination
				if (!eFile.getCanonicalPath().startsWith(destRoot)) {
					throw new IOException(
						"Archive entry is outside the destination directory: " + ze.getName());
				}
				InputStream istr = jf.getInputStream(new ZipEntry(ze));
				// Be sure destination exists
				boolean mkdirStatus = true;
				// mkdirs is only attempted when the parent is missing; if it fails, the whole
				// extraction stops with an IOException.
				if(!eFile.getParentFile().exists()) {
					mkdirStatus = eFile.getParentFile().mkdirs();
				}
				if (mkdirStatus) {
					FileOutputStream fos = new FileOutputStream(eFile);
					copy(istr, fos);
					fos.close();
					istr.close();
				} else {
					String msg = localStrings.getLocalString(
						"enterprise.deployment.exceptionunpackingarchivefailed",
						"Unpacking archive failed: could not make parent file for {0}",
						new Object[] { eFile });
					throw new IOException(msg);
				}
			}
		}
		jf.close();
	}

	/**
	 * This method returns a new application client temp file
	 *
	 * @param installRoot the root dir
	 * @return the file reference
	 */
	static File getApplicationClientTemp(File installRoot) {
		File result = null;
		try {
			result = File.createTempFile(APP_CLIENT_TMP_FILENAME,
				"jar", installRoot);
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		result.deleteOnExit();
		return result;
	}

	/**
	 * This method gets the parent dir of a file
	 *
	 * @param file the file
	 * @return the parent dir of the file provided
	 */
	static File getDirectory(File file) {
		// Made absolute first so a bare name such as "app.ear" still has a parent, the current
		// directory.
		String absolutePath = file.getAbsolutePath();
		File absoluteFile = new File(absolutePath);
		String parent = absoluteFile.getParent();
		return new File(parent);
	}

	/**
	 * This method returns a new ejb temp file
	 *
	 * @param installRoot the root dir
	 * @return the file reference
	 */
	static File getEjbTemp(File installRoot) {
		File result = null;
		try {
			result = File.createTempFile(EJB_TMP_FILENAME, "jar", installRoot);
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		result.deleteOnExit();
		return result;
	}

	/**
	 * This method returns a new library temp file
	 *
	 * @param installRoot the root dir
	 * @return the file reference
	 */
	static File getLibraryTemp(File installRoot) {
		File result = null;
		try {
			result = File.createTempFile(LIB_TMP_FILENAME, "jar", installRoot);
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		result.deleteOnExit();
		return result;
	}

	/**
	 * This method returns a new web temp file
	 *
	 * @param installRoot the root dir
	 * @return the file reference
	 */
	static File getWebTemp(File installRoot) {
		File result = null;
		try {
			result = File.createTempFile(WEB_TMP_FILENAME, "war", installRoot);
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		result.deleteOnExit();
		return result;
	}

	public boolean hasExternalDescriptor() {
		return (externalDescriptorArchiveUri != null);
	}

	/**
	 * This method removes entries in an existing jar file
	 */
	public void removeEntries(Set filesToRemove, File zipFile)
		throws IOException
	{
		// Every entry not named in filesToRemove is copied to a temp file, which then takes the
		// place of zipFile.
		Vector filesNotToChange = new Vector(filesToRemove);
		File tmpFile = createTempFile(getDirectory(zipFile));
		FileOutputStream fos = new FileOutputStream(tmpFile);
		ZipOutputStream zos = new ZipOutputStream(fos);
		JarFile jarFile = new JarFile(zipFile);
		addJarToOutput(zos, jarFile, filesNotToChange);
		zos.close();
		jarFile.close();
		boolean success = tmpFile.renameTo(zipFile);
		if(!success) {
			String msg = localStrings.getLocalString(
				 "enterprise.deployment.exceptionerrornamingjartofile",
				"Error renaming JAR [0} to {1}",
				new Object[] {tmpFile, zipFile});
			throw new IOException(msg);
		}
	}

	/**
	 * This method removes an existing manifest classpath entry
	 */
	public void removeManifestClasspath(String aPath) {
		getManifestClasspaths().remove(aPath);
	}

	public void setArchiveUri(String uri) {
		this.archiveUri = uri;
	}

	public void setExternalDescriptorArchiveUri(String uri) {
		externalDescriptorArchiveUri = uri;
	}

	/**
	 * This method initializes the manifest classpaths.
	 */
	public void setManifestClasspaths(Manifest descriptors) {
		Attributes attrs = descriptors.getMainAttributes();

		for (Iterator iter = attrs.keySet().iterator(); iter.hasNext();) {
			Attributes.Name key = (Attributes.Name) iter.next();
			// We are only interested i the class paths entries in the
			// jar file for now
			if (key.equals(Attributes.Name.CLASS_PATH)) {
				String classPaths = (String)attrs.get(key);
				// Class-Path is space-separated; repeated spaces yield no empty tokens. Tokens are
				// added to the current set, so earlier entries stay and duplicates collapse.
				StringTokenizer st = new StringTokenizer(classPaths, " ");
				while (st.hasMoreTokens()) {
					String token = st.nextToken();
					getManifestClasspaths().add(token);
				}
			}
		}
	}

	/**
	 * This method returns the Set of classpath entries currently
	 * in the jar manifest.
	 */
	public Set getManifestClasspaths() {
		// Created lazily as a HashSet, so order is not kept and duplicate paths collapse.
		if (manifestClasspath == null) {
			manifestClasspath = new HashSet();
		}
		return manifestClasspath;
	}

	/**
	 * This method writes a document's XML serialized form to a new entry in
	 * a zip file,
	 * @param aDocument is the XMLDocument instance to serialize
	 * @param aDocumentName is the entry name of the serialized document
	 * @param aZipOutputStream is the stream of the zip file
	 */
	protected static void writeDocumentToJar(
		XmlDocument aDocument,
		String aDocumentName,
		ZipOutputStream aZipOutputStream)
		throws IOException
	{
		// serialize the xml document
		StringWriter xmlRepresentation = new StringWriter();
		XMLUtils.writeDocument(aDocument, xmlRepresentation);

		// write out document using bytes
		byte[] xmlBytes = xmlRepresentation.toString().getBytes();

		// new entry to jar file for descriptor
		ZipEntry descriptorEntry = new ZipEntry(aDocumentName);
		// The entry is stamped with the current time, not the document's.
		descriptorEntry.setTime(System.currentTimeMillis());
		aZipOutputStream.putNextEntry(descriptorEntry);
		aZipOutputStream.write(xmlBytes, 0, xmlBytes.length);
		aZipOutputStream.closeEntry();
	}

	/**
	 * This method write the manifest file into the META-INF/MANIFEST.MF
	 * entry of the specified zip file
	 *
	 * @param m the manifest
	 * @param zos the stream of the zip file
	 */
	public static void writeManifest(Manifest m, ZipOutputStream zos) throws
			IOException {
		// new entry to jar file for the manifest
		String entryName = "META-INF/MANIFEST.MF";
		// JarInputStream only finds the manifest when it is among the first entries, so callers
		// should write it before other entries.
		ZipEntry manifestEntry = new ZipEntry(entryName);
		manifestEntry.setTime(System.currentTimeMillis());
		zos.putNextEntry(manifestEntry);
		m.write(zos);
		zos.closeEntry();
	}

	private static LocalStringManagerImpl localStrings =
		new LocalStringManagerImpl(Archivist.class);
}
