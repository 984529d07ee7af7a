/*
 * Builds, parses and writes the text of a jar manifest. It keeps a main Section plus entry
 * sections, held as parallel vectors of entry names and sections. The byte constructor joins
 * continuation lines and sends each attribute to the section opened by the most recent Name line.
 * getBytes writes everything back in insertion order with CRLF line ends. Sections can digest
 * bytes, a stream or a repository file into Base64 digest attributes. clone copies each section,
 * so the copy can be edited without touching the original.
 */
package com.sybase.jaguar.packager.jarutils.jar;

import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.system.LookupError;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Vector;

/**
 * A jar's META-INF/MANIFEST.MF: the main section, then one section per entry ("Name: entry"),
 * each with its attributes in the order they were added. Entries get their SHA and MD5 digests
 * (Base64) as JJarHolder stores them.
 */
public class JManifest implements Cloneable, Serializable {

	/**
	 * One section: its attributes as name and value pairs.
	 */
	public static class Section implements Cloneable, Serializable {
		/**
		 * The two vectors are parallel: the value at index i belongs to the name at index i, and
		 * add keeps each name unique.
		 */
		private Vector _names = new Vector();
		private Vector _values = new Vector();

		public String get(String name) {
			int i = _names.indexOf(name);
			// Names are matched exactly and case-sensitively, so names that differ only in case
			// are kept as separate attributes.
			return i < 0 ? null : (String) _values.elementAt(i);
		}

		/** Sets the attribute, replacing a value it had. */
		public void add(String name, String value) {
			int i = _names.indexOf(name);
			if (i < 0) {
				_names.addElement(name);
				_values.addElement(value);
			} else {
				_values.setElementAt(value, i);
			}
		}

		public void addHash(byte[] data) {
			// Null data leaves the section unchanged.
			if (data == null)
				return;
			try {
				// add replaces existing values, so digesting again overwrites the earlier digests
				// instead of adding duplicates.
				add("Digest-Algorithms", "SHA MD5");
				add("SHA-Digest", new String(JBase64.BinaryToAscii(MessageDigest.getInstance("SHA").digest(data))));
				add("MD5-Digest", new String(JBase64.BinaryToAscii(MessageDigest.getInstance("MD5").digest(data))));
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}

		public void addHash(InputStream is) throws IOException {
			addHash(com.sybase.jaguar.packager.jarutils.io.JRead.read(is));
		}

		/** Digests a file of the server's repository. */
		public void addHash(JRepository repository, String repositoryFilename) {
			try {
				// If the lookup fails, the error is printed and the section keeps the attributes
				// it already had.
				addHash(repository.getJaguarRepository().get(repositoryFilename, 0, 0));
			} catch (LookupError e) {
				e.printStackTrace();
			}
		}

		public Object clone() {
			Section s = new Section();
			// The vectors are cloned so the copy's attributes can change apart from the
			// original's; the strings in them are shared, which does no harm because strings are
			// immutable.
			s._names = (Vector) _names.clone();
			s._values = (Vector) _values.clone();
			return s;
		}

		void write(StringBuffer sb) {
			for (int i = 0; i < _names.size(); i++)
				sb.append(_names.elementAt(i)).append(": ").append(_values.elementAt(i)).append("\r\n");
			// The blank line marks the end of the section, which keeps the sections apart when
			// they are read back.
			sb.append("\r\n");
		}
	}

	private Section _main = new Section();
	private Vector _names = new Vector();
	private Vector _sections = new Vector();

	public JManifest() {
		// Every new manifest starts with its version attribute as the first entry of the main
		// section.
		_main.add("Manifest-Version", "1.0");
	}

	/**
	 * Reads a manifest's text; continuation lines (starting with a space) join the line before.
	 */
	public JManifest(byte[] data) {
		if (data == null) {
			_main.add("Manifest-Version", "1.0");
			return;
		}
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new java.io.ByteArrayInputStream(data), "UTF-8"));
			Vector lines = new Vector();
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				// A line starting with a space continues the line before it. For example, "Name:
				// a/lo" followed by " ng.class" becomes "Name: a/long.class". A space-led first
				// line has nothing to join, so it starts its own line.
				if (line.startsWith(" ") && lines.size() > 0)
					lines.setElementAt(lines.lastElement() + line.substring(1), lines.size() - 1);
				else
					lines.addElement(line);
			}
			Section section = _main;
			for (int i = 0; i < lines.size(); i++) {
				String line = (String) lines.elementAt(i);
				// Each line is split at the first ": ", so a value may itself contain colons.
				// Blank lines, and lines without that separator, are skipped.
				int colon = line.indexOf(": ");
				if (line.length() == 0 || colon < 0)
					continue;
				String name = line.substring(0, colon);
				String value = line.substring(colon + 2);
				// A Name line opens or reopens that entry's section, and the attributes after it
				// go there until the next Name line. A repeated Name adds to the section made for
				// its first appearance.
				if (name.equals("Name"))
					section = force(value);
				else
					section.add(name, value);
			}
		} catch (IOException e) {
			// If reading fails, the manifest keeps whatever was parsed before the failure.
			e.printStackTrace();
		}
	}

	/** The entry's section, or null. */
	public Section get(String name) {
		int i = _names.indexOf(name);
		return i < 0 ? null : (Section) _sections.elementAt(i);
	}

	/** The entry's section, made when it has none. */
	public Section force(String name) {
		Section section = get(name);
		if (section == null) {
			section = new Section();
			_names.addElement(name);
			_sections.addElement(section);
		}
		return section;
	}

	public void remove(String name) {
		int i = _names.indexOf(name);
		if (i >= 0) {
			_names.removeElementAt(i);
			_sections.removeElementAt(i);
		}
	}

	public byte[] getBytes() {
		StringBuffer sb = new StringBuffer();
		_main.write(sb);
		for (int i = 0; i < _names.size(); i++) {
			// Each entry is written as its Name line, then its attributes, then the blank line
			// that Section.write adds.
			sb.append("Name: ").append(_names.elementAt(i)).append("\r\n");
			((Section) _sections.elementAt(i)).write(sb);
		}
		try {
			// The platform must support UTF-8, so the fallback to the default charset is not
			// expected to run.
			return sb.toString().getBytes("UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			return sb.toString().getBytes();
		}
	}

	public Object clone() {
		JManifest m = new JManifest();
		m._main = (Section) _main.clone();
		m._names = (Vector) _names.clone();
		// Sections are cloned one by one, unlike the name list, so editing a copied entry's
		// attributes leaves the original alone.
		m._sections = new Vector();
		for (int i = 0; i < _sections.size(); i++)
			m._sections.addElement(((Section) _sections.elementAt(i)).clone());
		return m;
	}
}
