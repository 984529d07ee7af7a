/*
 * Holds jar entries in memory, reads and writes them as zip streams, and loads classes from them.
 * Entries sit in pairs as Entry records whose value is a byte array, a repository file name or a
 * File, and removed slots hold the empty string. The transient table maps each name to its slot
 * and is rebuilt by restore whenever it is null, for example after deserialization or cloning.
 * Each put keeps the manifest in step, and jar refreshes the manifest entry before zipping. The
 * nested loader defines classes from entry bytes and routes classes marked External through the
 * shared common holder.
 */
package com.sybase.jaguar.packager.jarutils.jar;

import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.packager.jarutils.io.JRead;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.RepositoryOperations;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class JJarHolder implements Cloneable, Serializable {

	/**
	 * Enumerates entry names in slot order and skips empty slots. hasMoreElements caches the next
	 * name, so repeated calls do not advance; nextElement hands out that name and clears the
	 * cache.
	 */
	private final class EnumNames implements Enumeration, Serializable {
		int index = 0;
		Object name = null;

		public boolean hasMoreElements() {
			synchronized (JJarHolder.this) {
				if (name != null)
					return true;
				Object obj = "";
				// Scans forward until it reaches a non-empty slot or the end, and index stays past
				// every slot already examined.
				while (pairs.size() > index && "".equals(obj))
					obj = pairs.elementAt(index++);
				if ("".equals(obj))
					return false;
				name = ((Entry) obj).key;
				return true;
			}
		}

		public Object nextElement() throws NoSuchElementException {
			if (name == null && !hasMoreElements())
				throw new NoSuchElementException();
			Object name_value = name;
			name = null;
			return name_value;
		}
	}

	/**
	 * Defines classes from a holder's entry bytes and caches them by class name, so each class is
	 * defined once per loader.
	 */
	private static class JarClassLoader extends ClassLoader {

		public JarClassLoader(JJarHolder toplevel_arg) {
			super();
			toplevel = toplevel_arg;
			classes = new Hashtable();
		}

		private JJarHolder toplevel;
		private Hashtable classes;

		public synchronized Class loadClass(String name, boolean resolve)
				throws ClassNotFoundException {
			// Lookup keys use the platform separator to match the stream constructor, which turns
			// '/' into '\\' in entry names on Windows.
			char ds = System.getProperty("file.separator").charAt(0);
			Class cls = (Class) classes.get(name);
			if (cls != null) {
				if (resolve)
					resolveClass(cls);
				return cls;
			}
			// A class whose manifest section has an External attribute is defined in the shared
			// common holder, so all holders share one definition. If that fails with
			// ClassNotFoundException, loading falls through to the local path below.
			if (toplevel != common) {
				String one_ext = new StringBuffer(name.replace('.', ds))
						.append(".class").toString();
				if (toplevel.manifest.force(one_ext).get("External") != null)
					try {
						if (common.table == null)
							common.restore();
						cls = (Class) common.jcl.classes.get(name);
						if (cls == null) {
							byte[] data = toplevel.get(one_ext);
							if (data == null)
								throw new ClassNotFoundException(one_ext);
							// Copies the class bytes and timestamp into common first, so that
							// common's own loader can find and define the class.
							common.put(one_ext, data, toplevel
									.modified(one_ext));
							cls = common.jcl.loadClass(name, false);
						}
						if (resolve)
							resolveClass(cls);
						return cls;
					} catch (ClassNotFoundException x) {
					}
			}
			String find_name = new StringBuffer(name.replace('.', ds)).append(
					".class").toString();
			byte[] data = toplevel.get(find_name);
			// With no such entry, the system loader is tried, and its failure is reported with the
			// file path rather than the class name.
			if (data == null)
				try {
					return super.findSystemClass(name);
				} catch (ClassNotFoundException x) {
					throw new ClassNotFoundException(find_name);
				}
			cls = defineClass(name, data, 0, data.length);
			if (cls == null)
				throw new ClassFormatError();
			classes.put(name, cls);
			if (resolve)
				resolveClass(cls);
			return cls;
		}

		public InputStream getResourceAsStream(String name) {
			// System resources take precedence over entries of the same name.
			InputStream result = getSystemResourceAsStream(name);
			if (result != null)
				return result;
			byte[] data = toplevel.get(name);
			if (data == null)
				return null;
			return new ByteArrayInputStream(data);
		}
	}

	/**
	 * Shared holder that every loader uses for External classes; its own loader skips the External
	 * routing.
	 */
	public static final JJarHolder common = new JJarHolder();
	private JRepository _repository;
	/**
	 * Marks removed slots in pairs. Checks use equals, so any empty string counts as a gap.
	 */
	public static final String empty = "";
	protected static final String MANIFEST_NAME = "META-INF/MANIFEST.MF";
	protected JManifest manifest;

	private static final class Entry implements Serializable {
		public final String key;
		public final Object value;
		public final long modified;

		public Entry(String key, Object value, long modified) {
			super();
			this.key = key;
			this.value = value;
			this.modified = modified;
		}
	}

	public synchronized Class loadClass(String name, boolean resolve)
			throws ClassNotFoundException {
		if (table == null)
			restore();
		return jcl.loadClass(name, resolve);
	}

	public ClassLoader getClassLoader() {
		if (table == null)
			restore();
		return jcl;
	}

	public JJarHolder() {
		manifest = new JManifest();
	}

	/**
	 * A slot keeps its index until it is removed, and removal leaves a gap instead of shifting
	 * later entries, so the indices in table stay valid.
	 */
	public Vector pairs = new Vector();
	/**
	 * Transient, so it is null after deserialization; every accessor calls restore when it finds
	 * it null.
	 */
	transient Hashtable table = null;
	transient JarClassLoader jcl;

	public JJarHolder(InputStream is) throws IOException, ZipException {
		manifest = new JManifest();
		ZipInputStream jar = new ZipInputStream(is);
		ZipEntry ze = jar.getNextEntry();

		while (ze != null) {
			String name = ze.getName();
			if (System.getProperty("os.name").startsWith("Windows")) {
				name = name.replace('/', '\\');
			}
			// Entries keep their zip timestamps and are stored without hashing.
			put(name, JRead.read(jar), ze.getTime());
			jar.closeEntry();
			ze = jar.getNextEntry();
		}

		jar.close();
		is.close();
	}

	public synchronized void jar(OutputStream os) throws IOException,
			ZipException {
		// Refreshes the manifest entry from the current manifest so the written jar carries it as
		// it is now. The entry keeps its existing slot, or takes a gap or the end if it is new.
		put(MANIFEST_NAME, manifest.getBytes());
		ZipOutputStream jar = new ZipOutputStream(os);

		int toplevel = pairs.size();
		for (int i = 0; i < toplevel; i++) {
			Object obj = pairs.elementAt(i);
			// Removed slots are skipped, so the zip holds only live entries, in slot order.
			if ("".equals(obj))
				continue;
			Entry element = (Entry) obj;
			ZipEntry entry = new ZipEntry(element.key);
			entry.setTime(element.modified);

			jar.putNextEntry(entry);

			if (element.value instanceof byte[]) {
				byte[] bytes = (byte[]) element.value;
				jar.write(bytes, 0, bytes.length);
			} else if (element.value instanceof String) {
				writeRepositoryFileToStream((String) element.value, jar);
			} else if (element.value instanceof File) {
				try {
					FileInputStream fis = new FileInputStream(
							(File) element.value);
					streamCopy(fis, jar);
					fis.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

			}
			jar.closeEntry();
		}

		jar.close();
	}

	/**
	 * Entry fields are final, so the two copies' vectors can share the same records. The table and
	 * loader stay null, so the copy builds its own on first use.
	 */
	public synchronized Object clone() {
		JJarHolder result = new JJarHolder();
		result.pairs = (Vector) pairs.clone();
		result.manifest = (JManifest) manifest.clone();
		result._repository = _repository;
		return result;
	}

	synchronized void restore() {
		jcl = new JarClassLoader(this);
		table = new Hashtable();
		int toplevel = pairs.size();
		for (int i = 0; i < toplevel; i++) {
			Object obj = pairs.elementAt(i);
			// Normalizes any empty-string slot to the shared marker and leaves that slot out of
			// the table.
			if ("".equals(obj)) {
				pairs.setElementAt(empty, i);
				continue;
			}
			Integer index = new Integer(i);
			Entry element = (Entry) obj;
			table.put(element.key, index);
		}
	}

	public synchronized byte[] get(String name) {
		if (table == null)
			restore();

		// Regenerates the manifest entry first, so its bytes reflect every change made since the
		// last put.
		if (name.equals(MANIFEST_NAME))
			put(MANIFEST_NAME, manifest.getBytes());

		// An unknown name gives null. A String value is fetched from the repository, and a File
		// value is read from disk at call time, so later edits to the file show up.
		Integer index = (Integer) (table.get(name));
		if (index == null)
			return null;
		Entry element = (Entry) pairs.elementAt(index.intValue());
		if (element == null)
			return null;
		if (element.value instanceof byte[])
			return (byte[]) element.value;
		if (element.value instanceof String) {
			return getRepositoryFileAsByteArray((String) element.value);
		}
		if (element.value instanceof File) {
			byte[] result = null;
			try {
				FileInputStream fis = new FileInputStream((File) element.value);
				result = streamToByteArray(fis);
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return result;
		}
		System.err.println("JJarHolder:invalid entry type");
		Thread.dumpStack();
		return null;
	}

	public synchronized long modified(String name) {
		if (table == null)
			restore();
		Integer index = (Integer) (table.get(name));
		if (index == null)
			return 0;
		Entry element = (Entry) pairs.elementAt(index.intValue());
		if (element == null)
			return 0L;
		return element.modified;
	}

	/**
	 * Stamps the entry with the current time and adds its hash to the manifest. The manifest
	 * itself is skipped here, because the three-argument put reparses it instead.
	 */
	public void put(String name, byte[] data) {
		put(name, data, System.currentTimeMillis());
		if (!name.equals(MANIFEST_NAME))
			manifest.force(name).addHash(data);
	}

	/**
	 * The Enterprise-Bean attribute goes on the manifest section that put(name, data) has just
	 * forced for this name.
	 */
	public void put(String name, byte[] data, boolean bEnterpriseBean) {
		put(name, data);
		if (bEnterpriseBean) {
			manifest.get(name).add("Enterprise-Bean", "true");
		}
	}

	public void put(String name, String repositoryFilename) {
		put(name, repositoryFilename, System.currentTimeMillis());
		if (!name.equals(MANIFEST_NAME))
			manifest.force(name).addHash(_repository, repositoryFilename);
	}

	/**
	 * Stores only the File reference, so the content is read again when the jar is written, while
	 * the hash is taken now.
	 */
	public void put(String name, File file) {
		put(name, file, System.currentTimeMillis()); // use current time
		if (!name.equals(MANIFEST_NAME))
			try {
				FileInputStream fis = new FileInputStream(file);
				manifest.force(name).addHash(fis);
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	/**
	 * Reuses the slot of an entry with the same name; otherwise it fills the last gap seen, or
	 * appends. With pairs [A, "", B], putting C fills slot 1, and putting B again replaces slot 2.
	 */
	synchronized void put(String name, byte[] data, long modified) {
		if (table == null)
			restore();

		Entry new_entry;
		new_entry = new Entry(name, data, modified);

		int i;
		int toplevel = pairs.size();
		int gap = -1;
		for (i = 0; i < toplevel; i++) {
			Object old_entry = pairs.elementAt(i);
			if (empty.equals(old_entry)) {
				gap = i;
				continue;
			}
			if (name.equals(((Entry) old_entry).key))
				break;
		}
		if (i == toplevel)
			if (gap == -1)
				pairs.addElement(new_entry);
			else
				pairs.setElementAt(new_entry, i = gap);
		else
			pairs.setElementAt(new_entry, i);
		// i now holds the slot actually used, including a gap index assigned above.
		Integer index = new Integer(i);
		table.put(name, index);
		// Storing the manifest entry replaces the in-memory manifest with one parsed from the
		// data.
		if (name.equals(MANIFEST_NAME))
			manifest = new JManifest(data);
	}

	/**
	 * Chooses the slot the same way as the byte-array put. The value is a repository file name,
	 * and its content is fetched only when needed.
	 */
	synchronized void put(String name, String repositoryFilename, long modified) {
		if (table == null) {
			restore();
		}

		Entry new_entry;
		new_entry = new Entry(name, repositoryFilename, modified);

		int i;
		int toplevel = pairs.size();
		int gap = -1;
		for (i = 0; i < toplevel; i++) {
			Object old_entry = pairs.elementAt(i);
			if (empty.equals(old_entry)) {
				gap = i;
				continue;
			}
			if (name.equals(((Entry) old_entry).key))
				break;
		}
		if (i == toplevel) {
			if (gap == -1) {
				pairs.addElement(new_entry);
			} else {
				pairs.setElementAt(new_entry, i = gap);
			}
		} else {
			pairs.setElementAt(new_entry, i);
		}
		Integer index = new Integer(i);
		table.put(name, index);
		if (name.equals(MANIFEST_NAME)) {
			manifest = new JManifest(
					getRepositoryFileAsByteArray(repositoryFilename));
		}
	}

	/**
	 * Chooses the slot the same way as the byte-array put. A manifest File is read now to rebuild
	 * the in-memory manifest.
	 */
	synchronized void put(String name, File file, long modified) {
		if (table == null)
			restore();

		Entry new_entry;
		new_entry = new Entry(name, file, modified);

		int i;
		int toplevel = pairs.size();
		int gap = -1;
		for (i = 0; i < toplevel; i++) {
			Object old_entry = pairs.elementAt(i);
			if (empty.equals(old_entry)) {
				gap = i;
				continue;
			}
			if (name.equals(((Entry) old_entry).key))
				break;
		}
		if (i == toplevel)
			if (gap == -1)
				pairs.addElement(new_entry);
			else
				pairs.setElementAt(new_entry, i = gap);
		else
			pairs.setElementAt(new_entry, i);
		Integer index = new Integer(i);
		table.put(name, index);
		if (name.equals(MANIFEST_NAME))
			try {
				FileInputStream fis = new FileInputStream(file);
				manifest = new JManifest(streamToByteArray(fis));
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	public Enumeration resources() {
		return new EnumNames();
	}

	/**
	 * Maps a dotted name to its serialized-object entry, so a.b.C becomes a/b/C.ser.
	 */
	public void removeObject(String classFileName) {
		remove(new StringBuffer(classFileName.replace('.', '/')).append(
				".ser").toString());
	}

	public synchronized void remove(String name) {
		if (table == null)
			restore();
		// The manifest section is dropped even when no entry of that name exists.
		manifest.remove(name);

		Integer index = (Integer) (table.get(name));
		if (index == null)
			return;
		// Blanking the slot instead of removing it keeps every other index in table valid.
		pairs.setElementAt(empty, index.intValue());
		table.remove(name);
	}

	public synchronized JManifest getManifest() {
		return manifest;
	}

	/**
	 * Counts slots, gaps included.
	 */
	public int getElementsTotal() {
		return pairs.size();
	}

	public void setRepository(JRepository repository) {
		_repository = repository;
	}

	private void writeRepositoryFileToStream(String repositoryFilename,
			OutputStream os) {
		// Requests the file in 32 KiB pieces at increasing offsets and stops after a null or short
		// piece or a lookup error. If each request returns up to that many bytes, a 70000-byte
		// file arrives as 32768, 32768 and 4464 bytes.
		RepositoryOperations repos = _repository.getJaguarRepository();
		int INCREMENT_AMOUNT = 1024 * 32;
		int startIndex = 0;
		boolean bDone = false;
		byte[] fileContents = null;
		while (!bDone) {
			try {
				fileContents = repos.get(repositoryFilename, startIndex,
						INCREMENT_AMOUNT);
			} catch (LookupError e) {
				e.printStackTrace();
				bDone = true;
			}

			if (fileContents != null)
				try {
					os.write(fileContents);
				} catch (IOException e) {
					e.printStackTrace();
				}
			if (fileContents == null || fileContents.length < INCREMENT_AMOUNT)
				bDone = true;
			startIndex += INCREMENT_AMOUNT;
		}
	}

	private byte[] getRepositoryFileAsByteArray(String repositoryFilename) {
		byte[] fileContents = null;
		RepositoryOperations repos = _repository.getJaguarRepository();
		try {
			// Requests the file with offset and length arguments of 0; a lookup error leaves the
			// result null.
			fileContents = repos.get(repositoryFilename, 0, 0);
		} catch (LookupError e) {
			e.printStackTrace();
		}
		return fileContents;
	}

	/**
	 * Copies in 128-byte reads until end of stream, then flushes. Errors are printed rather than
	 * thrown, so callers may get partial output.
	 */
	private void streamCopy(InputStream is, OutputStream os) {
		int BUFFERSIZE = 128;
		byte[] buffer = new byte[BUFFERSIZE];
		int read = 0;
		try {
			while (read != -1) {
				read = is.read(buffer, 0, BUFFERSIZE);
				if (read == -1) {
					break;
				}
				os.write(buffer, 0, read);
			}
			os.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns whatever bytes were copied, which is only part of the stream if a read failed
	 * midway.
	 */
	private byte[] streamToByteArray(InputStream sourceStream) {
		byte[] b = null;
		try {
			ByteArrayOutputStream targetStream = new ByteArrayOutputStream();
			streamCopy(sourceStream, targetStream);
			b = targetStream.toByteArray();
			targetStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return b;
	}

}
