package com.sybase.CORBA.idl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

class Storage {

	/**
	 * Repository root from which the paths in this class are built.
	 */
	static String _repdir = ".";

	/**
	 * IDL directory prefix with a trailing separator; lookupIDL strips it to turn a path back into
	 * a scoped name. Its default uses '/' until connect rebuilds it with File.separator.
	 */
	static String _idl = "IDL/";

	/**
	 * Call before any read or write so that both _repdir and _idl point at the new root.
	 */
	static void connect(String dir) {

		_repdir = dir;
		_idl = _repdir + File.separator + "IDL" + File.separator;

	}

	/**
	 * Turns a failure into a clearer "not writable" error when the exception is null or a
	 * FileNotFoundException and the file's parent directory exists. Otherwise it returns normally
	 * and the caller raises its own error.
	 */
	private static void checkWritable(Throwable ex, String file)
		throws IOException {

		if ((ex == null || ex instanceof FileNotFoundException)
			&& new File(new File(file).getParent()).exists())
			throw new IOException(file + " is not writable");

	}

	/**
	 * Resolves name inside dir, preferring the exact path and falling back to the first entry that
	 * matches ignoring case. For example, a request for foo.props in a directory holding Foo.props
	 * returns dir/Foo.props. If nothing matches, the exact path is still returned, so opening it
	 * raises FileNotFoundException.
	 */
	private static String find(String dir, String name) {

		// try direct match

		String file = dir + File.separator + name;
		File f = new File(file);

		if (!f.exists()) {

			// case insensitive match

			String[] files = new File(dir).list();
			// list() returns null when dir is missing or not a directory; that case is treated as
			// having no entries.
			if (files == null) files = new String[] { };

			for (int i = 0; i < files.length; ++i)
				if (files[i].equalsIgnoreCase(name))
					return dir + File.separator + files[i];

		}

		return file;

	}

	/**
	 * A name counts as a module when its scoped path exists as a directory under IDL. A same-named
	 * .idl file beside that directory is deleted, so the directory form wins.
	 */
	static boolean isModule(String name) {
		// return true if name corresponds to a module

		String p =
			_repdir
				+ File.separator
				+ "IDL"
				+ File.separator
				+ Definition.colons2(File.separator, name);

		File dir = new File(p);

		if (dir.exists() && dir.isDirectory()) {
			File f = new File(p + ".idl");
			if (f.exists())
				f.delete(); // remove dupe

			return true;

		}

		return false;

	}

	/**
	 * Creates the module directory and its parents. Returns false if the path already exists, as a
	 * directory or as a file, or if mkdirs fails.
	 */
	static boolean makeModuleDir(String name)
	// return true if directory was created
	{

		String p =
			_repdir
				+ File.separator
				+ "IDL"
				+ File.separator
				+ Definition.colons2(File.separator, name);

		File f = new File(p);

		if (!f.exists()) // check for IDL module dir conflict
			return f.mkdirs();
		else
			return false;

	}

	/**
	 * Locates the .idl file for a scoped name by trying the exact path first. Otherwise it walks
	 * each separator-delimited segment through find, so every directory and the final file match
	 * case-insensitively.
	 */
	private static String findIDL(String name) {

		String dir = _repdir + File.separator + "IDL";

		name = Definition.colons2(File.separator, name);

		String file = dir + File.separator + name + ".idl";

		if (new File(file).exists()) return file;

		int p;

		while (true) {
			// Each pass resolves and strips the leading directory segment, ending when only the
			// file segment remains.
			p = name.indexOf(File.separatorChar);
			if (p == -1)
				return find(dir, name + ".idl");
			else {
				dir = find(dir, name.substring(0, p));
				name = name.substring(p + 1);
			}
		}

	}

	/**
	 * Same resolution as findIDL, but for .props files under subdir, with '/' in name treated as a
	 * path separator.
	 */
	private static String findProps(String subdir, String name) {

		String dir = _repdir + File.separator + subdir;

		name = name.replace('/', File.separatorChar);

		String file = dir + File.separator + name + ".props";

		if (new File(file).exists()) return file;

		// Each pass resolves and strips the leading directory segment, ending when only the file
		// segment remains.
		for (int p; true;) { // resolve each path segment case insensitively

			p = name.indexOf(File.separatorChar);
			if (p == -1)
				return find(dir, name + ".props");
			else {
				dir = find(dir, name.substring(0, p));
				name = name.substring(p + 1);
			}
		}

	}

	/**
	 * Creates only the parent directories of a file path; the file itself is left to the writer. A
	 * path whose last separator is its first character is left alone.
	 */
	private static void mkdirs(String name) throws IOException {

		name = name.replace('/', File.separatorChar);

		int p = name.lastIndexOf(File.separator);

		if (p != 0) {
			String dir = name.substring(0, p);
			new File(dir).mkdirs();
		}

	}

	/**
	 * Rewrites the whole .props file from props, and any failure becomes an IOException naming
	 * subdir and name. checkWritable may raise a more specific error first.
	 */
	static void define(String subdir, String name, Properties props)
		throws IOException {

		String file =
			_repdir
				+ File.separator
				+ subdir
				+ File.separator + name.replace('/', File.separatorChar) // package
																		 // name
				+ ".props";

		try {

			List list = List.EMPTY;

			for (Enumeration e = props.keys(); e.hasMoreElements();) {
				String prop = (String) e.nextElement();
				String value = (String) props.get(prop);
				// lookup splits each line at its first '=', so a value may contain '=' but not a
				// line break; newlines become spaces and the value is trimmed so each entry stays
				// on one line.
				value = value.replace('\n', ' ').trim();
				prop = prop + "=" + value;

				list = new List(prop, list);
			}

			// Sorting makes the file content depend only on the entries, not on Hashtable key
			// order.
			list = List.sort(ByString.op, list);

			// distinctive header for first line of file

			StringBuffer bfr =
				new StringBuffer(
					"#" + Version.getString() + " Properties\n");
			for (List s = list; !s.isEmpty(); s = s.tail()) {
				bfr.append((String) s.head());
				bfr.append("\n");
			}
			String text = bfr.toString();

			mkdirs(file); // create package dirs

			Writer writer = new FileWriter(file);
			if (Definition._options.verbose)
				System.out.println("Writing " + file);
			writer.write(text);
			writer.close();

		} catch (Throwable ex) {
			checkWritable(ex, file);
			ex.printStackTrace();
			throw new IOException(
				"failed to update " + subdir + " " + name);
		}

	}

	// return packages/components
	//
	// {< kind >, < name >, < global name >, < "" >}

	static List expand(String kind, String package_name) throws IOException {
		// ensure No listing all packages 
		boolean appname_not_empty = true;
		Vector v = new Vector();
		// With Package or WebApplication, '$' lists the top level and turns off the check that
		// skips entries whose application property is empty.
		if((kind.equals("Package")||kind.equals("WebApplication"))&&package_name.equals("$")){
			appname_not_empty = false;
			package_name="";
		}
		
		// With a package name, Package scans Component/<package>, WebApplication scans
		// Servlet/<package>, and other kinds scan <kind>/<package>; with no package name, the scan
		// is <kind> itself. For example, kind Package with package P scans _repdir/Component/P.
		String dname = _repdir + File.separator + kind;
		if(kind.equals("Package")&&package_name.length()!=0)
			dname = _repdir + File.separator + "Component";
		if(kind.equals("WebApplication")&&package_name.length()!=0)
			dname = _repdir + File.separator + "Servlet";
		if(kind.equals("ApplicationClient")&&package_name.length()!=0)
			dname = _repdir + File.separator + "ApplicationClient";
		if(package_name.length()!=0){
			dname += File.separator + package_name;
			}
		
		List result = List.EMPTY;

		// for package name = "",find first level packages,
		// others, find second level packages

		String[] files = new File(dname).list();

		if (files != null)
			for (int i = 0; i < files.length; ++i) {
				String name = files[i];
				
				// path mirrors dname for this entry, so the isDirectory test looks at the right
				// place.
				String path = _repdir + File.separator + kind + File.separator + name;
				if(kind.equals("Package")&&package_name.length()!=0)
					path = _repdir + File.separator + 
						"Component" + File.separator + package_name + File.separator + name;
				if(kind.equals("WebApplication")&&package_name.length()!=0)
					path = _repdir + File.separator + 
						"Servlet" + File.separator + package_name + File.separator + name;
				if(kind.equals("ApplicationClient")&&package_name.length()!=0)
					path = _repdir + File.separator + 
						"ApplicationClient" + File.separator + package_name + File.separator + name;
				// skip if has sub directories and level is first level
				if(new File(path).isDirectory()&&package_name.length()==0){
					continue;
					}
					

				// filter files for the specifed kind

				if (!name.endsWith(".props")) continue;
				// Strips the 6-character .props suffix, then prefixes the package so lookup
				// receives a package-relative name such as P/C.
				name = name.substring(0, name.length() - 6);

				if ((kind.equals("Component") || kind.equals("Servlet"))&&package_name.length()!=0)
					name = package_name + "/" + name;
				if (kind.equals("Package")&&package_name.length()!=0)
					name = package_name + "/" + name;
				if (kind.equals("WebApplication")&&package_name.length()!=0)
					name = package_name + "/" + name;
				if (kind.equals("ApplicationClient")&&package_name.length()!=0)
					name = package_name + "/" + name;
				
				
				
				Properties props ;
				String temp_kind;
				// Children of a Package or WebApplication are Component or Servlet entries. Their
				// properties are read from those subdirectories, and their keys use that kind in
				// lowercase, for example com.sybase.jaguar.component.name.
				if(kind.equals("Package")&&package_name.length()!=0){
					props = lookup("Component",name);
					temp_kind = "Component".toLowerCase();
					}
				else if(kind.equals("WebApplication")&&package_name.length()!=0){
					props = lookup("Servlet",name);
					temp_kind = "Servlet".toLowerCase();
					}
				else{
					props = lookup(kind,name);
					temp_kind=kind.toLowerCase();
					}

				// Files without the name property are ignored. Unless '$' was given, files whose
				// application property is missing or empty are ignored too.
				String global_name=
					props.getProperty("com.sybase.jaguar."+temp_kind+".name");
				if(global_name==null)
					continue;
				if(appname_not_empty==true){
					if(props.getProperty("com.sybase.jaguar."+temp_kind+".application","").length()==0){
						continue;
					}
				}

				// returned result <kind>, <name>, <global>, <"">
				String temp_name = global_name.substring(global_name.lastIndexOf("/")+1);
				
				// The simple name is the text after the last '/' of the global name, so P/C gives
				// C. Column 0 reports Component or Servlet for children of a Package or
				// WebApplication.
				String[] entry = new String[4];
				if(kind.equals("Package")&&package_name.length()!=0)
					entry[0] = "Component";
				else
					entry[0] = kind;
				if(kind.equals("WebApplication")&&package_name.length()!=0)
					 entry[0]="Servlet";
				entry[1] = temp_name;
				entry[2] = global_name;
				entry[3] = "";
							
				result = new List(entry, result);
			}
		// A failure of the sort is rethrown as an IOException.
		try {
			return List.sort(BySimpleName.op, result);
		} catch (Exception ex) { // should never occur
			throw new IOException(ex.toString());
		}

	}

	/**
	 * Reads the file found by findProps line by line: each line is trimmed, and blanks, '#' lines
	 * and lines without '=' are skipped. Each remaining line splits at its first '='. No escapes
	 * or continuation lines are processed, which matches the format define writes.
	 */
	static Properties lookup(String subdir, String name)
		throws IOException {

		try {

			String file = findProps(subdir, name);

			BufferedReader props_file =
				new BufferedReader(new FileReader(file));
			if (Definition._options.verbose)
				System.out.println("Reading " + file);

			Properties result = new Properties();

			String prop;
			while ((prop = props_file.readLine()) != null) {
				prop = prop.trim();
				if (prop.length() == 0 || prop.startsWith("#")) continue;

				int index = prop.indexOf('=');
				if (index == -1) continue; // corrupt - allow to self-repair

				result.put(
					prop.substring(0, index),
					prop.substring(index + 1));
			}

			props_file.close();

			return result;

		} catch (Throwable ex) {
			// && binds tighter than ||. With ignoreEx set, any failure returns empty Properties;
			// otherwise only a missing file does, and only when subdir occurs within the listed
			// names.
			if (ex instanceof FileNotFoundException
				&& "Module,Interface,ConnCache,Role,Server".indexOf(subdir) != -1
				|| Definition._options.ignoreEx) return new Properties();

			// A missing file is reported only through the exception; other failures are also
			// printed.
			if (!(ex instanceof FileNotFoundException))
				ex.printStackTrace();

			if (ex instanceof IOException)
				throw (IOException) ex;
			else
				throw new IOException(ex.toString());
		}

	}

	/**
	 * Deletes the .props file if it resolves, matching names case-insensitively; a missing file is
	 * not an error.
	 */
	static void remove(String subdir, String name) throws IOException {

		String file = findProps(subdir, name);

		File f = new File(file);
		if (f.exists()) {
			if (!f.delete()) {
				checkWritable(null, file);
				throw new IOException("failed to delete " + file);
			}
			if (Definition._options.verbose)
				System.out.println("Removed " + file);
		}

	}

	/**
	 * Writes the IDL text to the file for the global name. The path is canonicalized so that the
	 * key removed from Preprocessor._include matches the one getReader stored; this lets a later
	 * lookupIDL read the new text instead of getting an empty reader.
	 */
	static void defineIDL(String name, String text) throws IOException {

		String file =
			_repdir
				+ File.separator
				+ "IDL"
				+ File.separator
				+ Definition.colons2(
					File.separator,
					Definition.global(name))
				+ ".idl";

		file = new File(file).getCanonicalPath();

		try {

			mkdirs(file); // create package dirs

			Writer writer = new FileWriter(file);
			if (Definition._options.verbose)
				System.out.println("Writing " + file);
			writer.write(text);
			writer.close();

		} catch (Throwable ex) {
			checkWritable(ex, file);
			ex.printStackTrace();
			throw new IOException(
				"failed to update IDL entity " + name);
		}

		Preprocessor._include.remove(file); // force reprocessing

	}

	// expand module,interface,typedef

	static List expandIDL(String name) throws IOException {

		// A trailing '...' lists submodules only: .idl files are not scanned and
		// Dependency.lazyIDL is not called.
		boolean prune = false;
		if (name.endsWith("...")) // list sub modules only
			{
			prune = true;
			name = name.substring(0, name.length() - 3);
		}

		else // ensure No listing of all Idl Files 
			Dependency.lazyIDL(name, false);

		List members = List.EMPTY;
		List result = List.EMPTY;

		Definition defn = Definition.namesGet(name);
		// For an interface, the rows come from its own members; otherwise the module's IDL
		// directory is scanned.
		if (!(defn instanceof InterfaceDef))
			{
			name = Definition.global(name);

			String dir =
				_repdir
					+ File.separator
					+ "IDL/"
					+ Definition.colons2(File.separator, name);
			Hashtable modules = new Hashtable();

			// Each entry accepted by DirFilter becomes a submodule name. The Hashtable keyed by
			// name holds each name once.
			String[] files = new File(dir).list(new DirFilter());
			if (files != null)

				for (int i = 0; i < files.length; ++i) {
					String subname = files[i];

					String fqname = name + "::" + subname;
					modules.put(fqname, fqname);
				}

			if (prune)
				files = null;
			else
				files = new File(dir).list(new IdlFilter());
			if (files != null)

				for (int i = 0; i < files.length; ++i) {
					String file = files[i];
					// Drops the 4-character .idl suffix.
					file = file.substring(0, file.length() - 4);

					String fqname = name + "::" + file;
					if (modules.get(fqname) != null)
						continue; // module/interface clash

					String key = Definition.namesKey(fqname); // case
																 // insensitive
																 // match
					Definition ref = (Definition) Definition._names.get(key);
					// A name not yet in Definition._names is parsed from its file through
					// Preprocessor and FileDef, then looked up again. A parse failure is printed
					// and skips only this file.
					if (ref == null)
						try {
							Preprocessor p =
								new Preprocessor(Definition._options, fqname);
							new FileDef(p.tokens());
							ref = (Definition) Definition._names.get(key);

						} catch (Throwable ex) {
							ex.printStackTrace();
							continue;
						}
					if (ref != null) {
						// A file that defines a module joins the module set under its global name
						// instead of being listed as a type.
						if (ref instanceof ModuleDef) { // prune IDLns
														 // directory tree
														 // matches
							fqname = ref.globalName();
							modules.put(fqname, fqname);
						}

						else // type
							members = new List(ref, members);
					}
				}

			List mods = List.EMPTY;

			for (Enumeration e = modules.elements(); e.hasMoreElements();) {
				String fqname = (String) e.nextElement();
				mods = new List(fqname, mods);
			}

			// Each module becomes one row: Module, the last scope segment, and the name without a
			// leading '::'. For example, ::A::B gives B and A::B.
			while (!mods.isEmpty()) {
				String fqname = (String) mods.head();

				if (fqname.startsWith("::"))
					fqname = fqname.substring(2);
				int p = fqname.lastIndexOf("::");
				String subname = p == -1 ? fqname : fqname.substring(p + 2);

				String[] m = new String[4];
				m[0] = "Module";
				m[1] = subname;
				m[2] = fqname;
				m[3] = "";
				result = new List(m, result);
				mods = mods.tail();
			}

		} else
			members = List.copy(defn._members);

		// The comment column keeps only the text before the first '.': "Holds X. More." becomes
		// "Holds X". Undefined entries produce no row.
		while (!members.isEmpty()) {
			defn = (Definition) members.head();
			String comment = defn._comment.trim();
			int dot = comment.indexOf('.');
			if (dot != -1) comment = comment.substring(0, dot);

			String[] t = new String[4];
			if (!(defn instanceof Undefined)) { // internal marker - not
												 // part of IDL
				t[0] = defn.kind();
				t[1] = defn._name;
				t[2] = defn.globalName();
				t[3] = comment;
				result = new List(t, result);
			}
			members = members.tail();
		}

		try {
			return List.sort(BySimpleName.op, result);
		} catch (Exception ex) { // should never occur
			throw new IOException(ex.toString());
		}

	}

	/**
	 * Returns an empty reader for a file already recorded in Preprocessor._include, so each
	 * canonical file is read only once until defineIDL removes it. Otherwise the file is recorded
	 * and opened.
	 */
	private static Reader getReader(String file) throws IOException {
		file = new File(file).getCanonicalPath();

		if (Preprocessor._include.get(file) != null)
			return new StringReader("");

		Preprocessor._include.put(file, file);

		if (Definition._options.verbose)
			System.out.println("Reading " + file);
		return new FileReader(file);
	}

	/**
	 * Resolves name to a Reader and stores the canonical path of the resolved file in
	 * canonicalName[0]. A name without .idl is scoped: a module yields empty module declarations.
	 * Otherwise the name's own .idl file is tried, then its parent's, and if both are missing an
	 * empty reader is returned.
	 */
	static Reader lookupIDL(String name, String[] canonicalName)
		throws IOException {

		if (!name.endsWith(".idl")) {
			// modules are read as empty module declarations

			if (isModule(name)) {
				String s = getEmptyModule(name);
				return new StringReader(s);
			}

			String file = findIDL(Definition.global(name));
			try {
				return lookupIDL(file, canonicalName);

			} catch (FileNotFoundException ex) {
				name = Definition.parent(name);
				if (name.length() != 0) {
					file = findIDL(name);
					try {
						return lookupIDL(file, canonicalName);

					} catch (FileNotFoundException ex2) {
					}

				}

				return new StringReader("");

			}

		}

		String file = name;
		File f = new File(file);
		// Default buffer size when the length is unknown; a zero-length file falls back to
		// BufferedReader's default buffer.
		long length = 8192;
		Reader reader;

		if (!f.exists()) {

			// search on include path with .idl extension

			reader = null;
			// A path that does not exist as given is tried under each include directory in order,
			// and the first usable match wins.
			for (List list = Definition._options.include;
				!list.isEmpty();
				list = list.tail()) {
				String path = (String) list.head();
				file = path + File.separator + name;

				f = new File(file);
				if (f.exists()) {
					length = f.length();

					// If foo.idl sits beside an existing foo, the .idl file is deleted and the
					// search moves on to the next include path.
					if (file
						.toLowerCase()
						.endsWith(".idl"))
						if (new File(
							file.substring(
								0,
								file.length() - 4)).exists()) {
							new File(file).delete(); // remove dupe
							file = null; // try again
						}

					if (file != null) {
						reader = getReader(file);
						break;
					}
				}
			}

			if (reader == null) {

				// map the path back to a scoped module name

				String s = name.substring(0, name.length() - 4);

				if (s.startsWith(_idl))
					s = s.substring(_idl.length());

				file = s.replace('\\', '/');
				for (int p = 0; (p = file.indexOf('/')) != -1;)
					file =
						file.substring(0, p) + "::" + file.substring(p + 1);

				if (isModule(file)) {
					return new StringReader(getEmptyModule(file));
				}
			}

			if (reader == null)
				throw new FileNotFoundException(name);

		} else {
			length = f.length();
			reader = getReader(file);
		}

		canonicalName[0] = new File(file).getCanonicalPath();
		return length > 0
			? new BufferedReader(reader, (int) length)
			: new BufferedReader(reader);
	}

	/**
	 * Deletes the entity's .idl file if one resolves; a missing file is not an error.
	 */
	static void removeIDL(String name) throws IOException {

		name = findIDL(Definition.global(name));

		String file = name;

		File f = new File(file);
		if (f.exists()) {
			if (!f.delete()) {
				checkWritable(null, file);
				throw new IOException("failed to delete " + file);
			}
			if (Definition._options.verbose)
				System.out.println("Removed " + file);
		}

	}

	/**
	 * Builds nested empty declarations from a scoped name. For example, A::B gives "module A{"
	 * plus "module B{};" plus "};", which is module A{module B{};};.
	 */
	private static String getEmptyModule(String name) {

		String before = "";
		String after = "";

		while (true) {
			int p = name.indexOf("::");
			if (p == -1) {
				before += "module " + name + "{};" + after;
				break;
			}
			before += "module " + name.substring(0, p) + "{";
			name = name.substring(p + 2);
			after += "};";
		}

		return before;
	}

	// store/retrieve UUID

	private static Properties _uuidTable = null;

	/**
	 * Loads the table on first use; an unknown repository id returns an empty string.
	 */
	static String getUUID(String repoId) {

		if (_uuidTable == null) _uuidTable = loadIdlProps("com");

		String uuid = _uuidTable.getProperty(repoId);
		if (uuid == null) return "";

		return uuid;

	}

	/**
	 * The whole table is saved only when the stored value differs, so repeated identical calls
	 * cause no writes.
	 */
	static void setUUID(String repoId, String uuid) {

		if (_uuidTable == null) _uuidTable = loadIdlProps("com");

		String s = _uuidTable.getProperty(repoId);
		if (s == null || !s.equals(uuid)) {

			_uuidTable.put(repoId, uuid);
			saveIdlProps("com", _uuidTable);

		}

	}

	// returns target language package name

	private static Properties _ejbPackages = null;

	private static Properties _javaPackages = null;

	private static Properties _jdbcPackages = null;

	/**
	 * The table most recently returned by a package getter; getJavaPackage reads it.
	 */
	private static Properties _lastPackages = null;

	/**
	 * Pending module-to-package mappings from setJavaPackage, consumed by the next package getter.
	 */
	private static Properties _changes = null;

	/**
	 * Looks the module up in the table fetched last, or the Java table if none was fetched. With
	 * no mapping, or an empty one, it falls back to the result of Definition.colons2 with ".".
	 */
	static String getJavaPackage(String module) {
		Properties props = _lastPackages;
		if (props == null) {
			props = getJavaPackages();
		}
		String pkg = props.getProperty(module);
		if (pkg == null || pkg.length() == 0) pkg =
			Definition.colons2(".", module);
		return pkg;
	}

	// sets target language package name

	static void setJavaPackage(String module, String pkg) {

		// A leading '~' is dropped. The mapping reaches disk only when a package getter applies
		// it.
		if (_changes == null) _changes = new Properties();

		if (pkg.startsWith("~")) pkg = pkg.substring(1);

		_changes.put(module, pkg);

	}

	// ejb properties file

	static Properties getEjbPackages() {

		if (_ejbPackages == null) _ejbPackages = loadIdlProps("ejb");

		if (applyChanges(_ejbPackages)) saveIdlProps("ejb", _ejbPackages);

		_lastPackages = _ejbPackages;
		return _ejbPackages;
	}

	// java properties file

	static Properties getJavaPackages() {

		if (_javaPackages == null) _javaPackages = loadIdlProps("java");

		if (applyChanges(_javaPackages)) saveIdlProps("java", _javaPackages);

		_lastPackages = _javaPackages;
		return _javaPackages;
	}

	// jdbc properties file

	static Properties getJdbcPackages() {

		if (_jdbcPackages == null) _jdbcPackages = loadIdlProps("jdbc");

		if (applyChanges(_jdbcPackages)) saveIdlProps("jdbc", _jdbcPackages);

		_lastPackages = _jdbcPackages;
		return _jdbcPackages;
	}

	// updates session packages with changes for new idl files

	static boolean applyChanges(Properties packages) {

		// Copies each pending mapping into packages and reports whether any value changed. It then
		// clears _changes, so the pending set goes only to the table of whichever getter runs
		// first.
		if (_changes == null) return false;

		boolean dirty = false;

		for (Enumeration e = _changes.keys(); e.hasMoreElements();) {

			String repoId = (String) e.nextElement();
			String pkg = _changes.getProperty(repoId);

			String current = packages.getProperty(repoId);
			if (current == null || !current.equals(pkg)) {

				packages.put(repoId, pkg);
				dirty = true;

			}

		}

		_changes = null;
		return dirty;

	}

	/**
	 * When IDL/<name>.props cannot be read, an empty table is returned and also written out, which
	 * creates the file.
	 */
	static Properties loadIdlProps(String props) {

		try {

			return lookup("IDL", props);

		} catch (IOException ex) {

			Properties idls = new Properties();
			saveIdlProps(props, idls);
			return idls;

		}

	}

	/**
	 * Write failures are only printed, so callers continue with the in-memory table.
	 */
	static void saveIdlProps(String props, Properties idls) {

		try {
			define("IDL", props, idls);
		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}

}
