/*
 * Binds a jar holder to a file path. The path constructor loads the entries, putFile adds files
 * from disk by reference and hashes them into the manifest, and save or saveAs writes the jar to
 * the remembered path or to a new one that becomes remembered.
 */
package com.sybase.jaguar.packager.jarutils.jar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipException;

public class JJarFile extends JJarHolder {

	private String fileName = null;

	public JJarFile(String fileName) throws IOException, ZipException {
		super(new FileInputStream(fileName));
		this.fileName = fileName;
	}

	public JJarFile() {

	}

	public void putFile(String fileName) throws IOException {
		putFile(fileName, fileName);
	}

	public void putFile(String path, String name) throws IOException {
		File file = new File(path);
		long file_time = file.lastModified();
		InputStream is = new FileInputStream(file);
		// Entry names use forward slashes, so Windows backslashes are converted before the entry
		// is stored.
		name = name.replace('\\', '/');
		put(name, file, file_time);
		if (!name.equals("META-INF/MANIFEST.MF"))
			manifest.force(name).addHash(is);
		is.close();
	}

	public void save() throws IOException, ZipException {
		saveAs(fileName);
	}

	public void saveAs(String fileName) throws IOException, ZipException {
		this.fileName = fileName;
		FileOutputStream os = new FileOutputStream(fileName);
		jar(os);
		os.flush();
		os.close();
	}
}
