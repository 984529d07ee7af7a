/*
 * Lists, installs, removes and sets as default the server's languages, character sets and sort
 * orders. It draws on three sources: charset and .srt files under the Sybase home charsets tree,
 * per-language directories and server.loc files under the ASE home locales tree, and rows of
 * master system tables read through the one JDBC connection given at construction. Installation
 * runs the charset and langinstall tools from the ASE home bin directory through sh -c, with
 * quoted arguments and the password masked in logs. Removals delete rows or call sp_droplanguage
 * between calls that switch system-table updates on and off, and defaults change through
 * sp_configure. Failures surface as LocalizationException, and the configure and set methods
 * return 0 on success.
 */
package com.sybase.ase.sdcadmin.util;

import com.sybase.ase.sdcadmin.ex.LocalizationException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Each instance works against the one connection and the two install directories passed to its
 * constructor; nothing in this class replaces them afterwards.
 */
public class LocalizationUtil implements ISdConstants {
	/**
	 * The logger
	 */
	private static final Log log = LogFactory.getLog(LocalizationUtil.class);

	/**
	 * Name of the entry under <ASE home>/locales that getRelDirLanguages skips, compared ignoring
	 * case, so it is never reported as a language.
	 */
	private final String SYB_UNICODE_DIR = "unicode";

	public static final String JBDC_DRIVER_CLASS = "com.sybase.jdbc3.jdbc.SybDriver";
	
	public static final String JDBC_URL_PREFIX = "jdbc:sybase:Tds:";

	/**
	 * getServerDefaultLanguage treats the value read here as a language id, with 0 standing for
	 * us_english and any other value looked up in syslanguages.
	 */
	public static final String GET_DEFAULT_LANG_ID = "select value from master..syscurconfigs where config=124";

	public static final String GET_LANG_NAME_FROM_ID = "select name from master..syslanguages where langid = ?";

	/**
	 * Throughout this class, syscharsets rows with type 1000–1999 are character sets and rows with
	 * type 2000–2999 are sort orders; the queries below rely on those two ranges.
	 */
	public static final String GET_DEFAULT_CHARSET = "select name from master..syscharsets, master..syscurconfigs where id = value and config = 131 and csid = 0 and master..syscharsets.type between 1000 and 1999 ";

	public static final String GET_DEFAULT_SORTORDER = "select name from master..syscharsets where id = (select distinct value from master..syscurconfigs where config = 123) and csid = (select distinct value from master..syscurconfigs where config = 131) and type between 2000 and 2999";

	public static final String GET_LANGUAGES = "select name from master..syslanguages";

	public static final String GET_CHARSETS = "select name from master..syscharsets where type between 1000 and 1999";

	public static final String GET_SORTORDERS_UTF8 = "select  name, "
			+ "description from master..syscharsets where type between 2000 and 2999 and csid = 190";

	public static final String GET_SORTORDERS_FOR_CHARSET = "select name, "
			+ "description from master..syscharsets where type between 2000 and 2999 and csid in "
			+ "(select id from master..syscharsets where type between 1000 and 1999 and name = ?)";

	public static final String GET_LANG_ID = "select langid from "
			+ "master..syslanguages where name = ?";

	public static final String SET_DEFAULT_LANGUAGE = "sp_configure 'default language', ?";

	public static final String GET_CHARSET_ID = "select id from "
			+ "master..syscharsets where name = ? and type between 1000 and 1999";

	/**
	 * setServerDefaultCharset binds the numeric charset id first and the sort order name second.
	 */
	public static final String SET_DEFAULT_CHARSET = "sp_configure 'default character set id',  ?, ?";

	public static final String GET_SORTORDER_ID = "select id from "
			+ "master..syscharsets where name = ? and type between 2000 and 2999  ";

	/**
	 * Bound with the numeric sort order id first and the charset name second, the reverse pairing
	 * of SET_DEFAULT_CHARSET.
	 */
	public static final String SET_DEFAULT_SORTORDER = "sp_configure 'default sortorder id', ?, ?  ";

	public static final String REMOVE_LANGUAGE = "sp_droplanguage ?, dropmessages";

	/**
	 * Matches on name alone, so any syscharsets row with that name is deleted whatever its type.
	 */
	public static final String REMOVE_CHARSET = "delete from master..syscharsets where name = ?";

	public static final String REMOVE_SORT_ORDER = "delete from master..syscharsets where name = ? and type between 2000 and 2999";

	public static final String ENABLE_SYSTEM_UPDATES = "sp_configure 'allow updates to system tables', ?";

	/**
	 * Shared by every query and stored procedure call in this class; statements are closed after
	 * use, but nothing here closes the connection itself, so the caller owns it.
	 */
	Connection jdbcConnection = null;

	/**
	 * Root whose charsets subdirectory holds one directory per character set, containing
	 * charset.loc and the .srt sort order files.
	 */
	String sybaseHomePath = null;

	/**
	 * Root whose locales subdirectory holds one directory per language and whose bin subdirectory
	 * holds the charset and langinstall tools.
	 */
	String sybaseASEHomePath = null;

	public LocalizationUtil(final Connection jdbcConnection,
			final String sybaseHomePath, final String sybaseASEHomePath) {
		this.jdbcConnection = jdbcConnection;
		this.sybaseHomePath = sybaseHomePath;
		this.sybaseASEHomePath = sybaseASEHomePath;
	}

	/**
	 * Quotes a value so that sh treats it as a single literal argument.
	 */
	private static String shellQuote(final String value) {
		// Wraps the value in single quotes and turns each embedded quote into '\'' (close, escaped
		// quote, reopen), so it's becomes 'it'\''s'. A null value becomes the literal text null in
		// quotes.
		return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
	}

	/**
	 * Installs a character set by running the charset tool with the binary.srt sort file. Returns
	 * 0 both when the set is already listed in syscharsets and after the tool has run; a failing
	 * run is rethrown as LocalizationException carrying the masked command line.
	 */
	public int configureCharset(final String charset, final String serverName,
			final String adminName, final String loginPassword,
			final String interfacesPath) throws LocalizationException {

		// Quit if the charset is already installed
		final List serverConfiguredCharsets = getServerConfiguredCharsets();
		if ((serverConfiguredCharsets != null)
				&& serverConfiguredCharsets.contains(charset)) {
			log.info("The charset " + charset
					+ "is already installed in the server");
			return 0;
		}

		// For cp850 the name checked is bin_cp850: if the server lists that sort order under
		// cp850, its row is deleted before the tool loads binary.srt. removeSortOrder switches
		// system-table updates on and off around the delete.
		final HashMap serverConfiguredSortOrders = getServerConfiguredSortOrders(charset);
		final String sortOrderForCharset = "bin_" + charset;
		if (serverConfiguredSortOrders.containsKey(sortOrderForCharset)) {
			removeSortOrder(sortOrderForCharset);
		}
		final String sortFileForBinary = "binary.srt";
		final String sybaseASEHomePath = getASEHomePath();
		final String[] cmd = new String[3];
		cmd[0] = "sh";
		cmd[1] = "-c";
		// The -I option is added only when an interfaces file path is given. Every caller-supplied
		// value goes through shellQuote because sh parses the whole line.
		if (interfacesPath != null) {
			cmd[2] = sybaseASEHomePath + "/bin/charset " + "-S" + shellQuote(serverName)
					+ " " + "-U" + shellQuote(adminName) + " " + "-P" + shellQuote(loginPassword) + " "
					+ "-I" + shellQuote(interfacesPath) + " " + sortFileForBinary + " "
					+ shellQuote(charset);
		} else {
			cmd[2] = sybaseASEHomePath + "/bin/charset " + "-S" + shellQuote(serverName)
					+ " " + "-U" + shellQuote(adminName) + " " + "-P" + shellQuote(loginPassword) + " "
					+ sortFileForBinary + " " + shellQuote(charset);

		}
		// the password is masked in anything that may end up in a log
		final String loggedCmd = cmd[2].replace("-P" + shellQuote(loginPassword), "-P****");
		log.info("Running charset: " + loggedCmd);
		try {
			// Runs with <ASE home>/bin as the working directory; any exception, not only I/O
			// errors, becomes a LocalizationException.
			ShellCommand.exec(null, null, cmd, null, new File(
					sybaseASEHomePath, "bin"));
		} catch (final Exception e) {
			throw new LocalizationException(
					"Exception while invoking charset command" + loggedCmd + "\n"
							+ e.getMessage());
		}
		return 0;
	}

	/**
	 * Installs a language with langinstall, paired with the server's current default character
	 * set. us_english, and any language already in the server list, return 0 without running
	 * anything. A language whose charset list lacks the default charset is refused before the tool
	 * runs.
	 */
	public int configureLanguage(final String locale,
			final String serverName, final String adminName,
			final String loginPassword, final String interfacesPath)
			throws LocalizationException {
		if (locale.equalsIgnoreCase("us_english")) {
			log.info("English is already installed in the server");
			return 0;
		}
		// Quit if the language is already installed
		final List serverConfiguredLanguages = getServerConfiguredLanguages();
		if (serverConfiguredLanguages.contains(locale)) {
			log.info("The language " + locale
					+ " is already installed in the server");
			return 0;
		}

		// Check if the language is compatible with default charset
		final String defaultCharset = getServerDefaultCharset();
		// The list comes from the language's server.loc, or from its locale subdirectories when
		// that yields nothing (see getAllCharsets).
		final List allCharsets = getAllCharsets(locale);
		if (!allCharsets.contains(defaultCharset)) {
			throw new LocalizationException("Language " + locale
					+ " is not compatible with default charset "
					+ defaultCharset);
		}
		final String sybaseASEHomePath = getASEHomePath();
		final String[] cmd = new String[3];
		cmd[0] = "sh";
		cmd[1] = "-c";
		if (interfacesPath != null) {
			cmd[2] = sybaseASEHomePath + "/bin/langinstall " + "-S"
					+ shellQuote(serverName) + " " + "-U" + shellQuote(adminName) + " " + "-P"
					+ shellQuote(loginPassword) + " " + "-I" + shellQuote(interfacesPath) + " "
					+ shellQuote(locale) + " " + shellQuote(defaultCharset);
		} else {
			cmd[2] = sybaseASEHomePath + "/bin/langinstall " + "-S"
					+ shellQuote(serverName) + " " + "-U" + shellQuote(adminName) + " " + "-P"
					+ shellQuote(loginPassword) + " " + shellQuote(locale) + " " + shellQuote(defaultCharset);
		}
		// the password is masked in anything that may end up in a log
		final String loggedCmd = cmd[2].replace("-P" + shellQuote(loginPassword), "-P****");
		log.info("Running langinstall: " + loggedCmd);
		try {
			ShellCommand.exec(null, null, cmd, null, new File(
					sybaseASEHomePath, "bin"));
		} catch (final Exception e) {
			throw new LocalizationException(
					"Exception while invoking langinstall command: " + loggedCmd
							+ "\n" + e.getMessage());
		}
		return 0;
	}

	/**
	 * Loads a sort order for a character set through the charset tool; unlike configureCharset, it
	 * does not check what the server already holds. The sortorder argument takes the position
	 * where configureCharset passes binary.srt.
	 */
	public int configureSortOrder(final String sortorder,
			final String charset, final String serverName,
			final String adminName, final String loginPassword,
			final String interfacesPath) throws LocalizationException {
		final String sybaseASEHomePath = getASEHomePath();

		final String[] cmd = new String[3];
		cmd[0] = "sh";
		cmd[1] = "-c";
		if (interfacesPath != null) {
			cmd[2] = sybaseASEHomePath + "/bin/charset " + "-S" + shellQuote(serverName)
					+ " " + "-U" + shellQuote(adminName) + " " + "-P" + shellQuote(loginPassword) + " "
					+ "-I" + shellQuote(interfacesPath) + " " + shellQuote(sortorder) + " " + shellQuote(charset);
		} else {
			cmd[2] = sybaseASEHomePath + "/bin/charset " + "-S" + shellQuote(serverName)
					+ " " + "-U" + shellQuote(adminName) + " " + "-P" + shellQuote(loginPassword) + " "
					+ shellQuote(sortorder) + " " + shellQuote(charset);
		}
		// the password is masked in anything that may end up in a log
		final String loggedCmd = cmd[2].replace("-P" + shellQuote(loginPassword), "-P****");
		log.info("Running charset: " + loggedCmd);
		try {
			ShellCommand.exec(null, null, cmd, null, new File(
					sybaseASEHomePath, "bin"));
		} catch (final Exception e) {
			throw new LocalizationException(
					"Exception while invoking charset utility - " + loggedCmd
							+ "\n" + e.getMessage());
		}
		return 0;
	}

	/**
	 * @param locale -
	 *            the locale for which charsets are requested. If null all the
	 *            charsets are returned
	 * @return List of all charset names
	 */
	public List getAllCharsets(final String locale) {
		final List charsets = new ArrayList();

		// With no locale, a subdirectory of <Sybase home>/charsets counts as a charset if it
		// directly contains a file named charset.loc in any letter case; the directory name is
		// what gets reported.
		if (locale == null) {
			final String sybaseHome = getSybaseHomePath();
			final File charsetDirs = new File(sybaseHome + "/charsets");
			final File[] subDirs = charsetDirs.listFiles();
			for (int i = 0; i < subDirs.length; i++) {
				final String[] files = subDirs[i].list();
				for (int j = 0; j < files.length; j++) {
					if (files[j].equalsIgnoreCase("charset.loc")) {
						charsets.add(subDirs[i].getName());
						break;
					}
				}
			}
		} else {

			// For a locale, server.loc is read first and the directory scan runs only when that
			// yields nothing. Example: us_english with no server.loc still returns [ascii_8],
			// because that name is added before the file check, so the scan is never reached.
			charsets.addAll(getRelDirCharsetsFromLocFile(locale));

			if (charsets.isEmpty()) {
				charsets.addAll(getRelDirCharsets(locale));
			}
		}
		return charsets;
	}

	/**
	 * @return all languages in the form <lang>, eg., french, german
	 */
	public List getAllLanguages() throws LocalizationException {
		// Passing null turns off charset filtering, so every entry under <ASE home>/locales except
		// the unicode directory is returned.
		return getRelDirLanguages(null);
	}

	/**
	 * @param charset -
	 *            the charset for which sort orders are retrieved. For utf8
	 *            the sort orders configured in the server are added
	 * @return map of sortorder names to their descriptions
	 */
	public HashMap getAllSortOrders(final String charset)
			throws LocalizationException {

		
		// A blank charset makes the result null. For utf8 the server rows are merged afterwards,
		// so when a name appears in both, the server's description wins.
		final HashMap sortorders = getRelDirSortOrders(charset);
		if (charset.equalsIgnoreCase("utf8")) {
			final HashMap newsortOrders = getServerConfiguredSortOrders(charset);
			sortorders.putAll(newsortOrders);
		}
		return sortorders;
	}

	/**
	 * Builds one entry per language from getAllLanguages: a Properties holding INSTALLED, a
	 * Boolean from the server's language list, and VALID_CHARSETS, a map from each usable charset
	 * to its map of sort order names and descriptions. It reads files for every language and
	 * charset and runs at least one server query per language.
	 */
	public HashMap getAllLocaleInformation() throws LocalizationException {

		final HashMap localeInfo = new HashMap();

		final List langs = getAllLanguages();
		for (final Iterator iter = langs.iterator(); iter.hasNext();) {
			final String locale = (String) iter.next();
			final List allCharsets = getAllCharsets(locale);
			final HashMap localizationHolder = new HashMap();
			for (final Iterator iterCharset = allCharsets.iterator(); iterCharset
					.hasNext();) {
				final String charset = (String) iterCharset.next();
				final HashMap sortOrders = getAllSortOrders(charset);
				localizationHolder.put(charset, sortOrders);
			}
			final Properties locProperties = new Properties();
			final boolean isLangaugeInstalled = isLanguageInstalled(locale);
			locProperties.put("INSTALLED", new Boolean(isLangaugeInstalled));
			locProperties.put("VALID_CHARSETS", localizationHolder);
			localeInfo.put(locale, locProperties);
		}
		return localeInfo;
	}

	/**
	 * Collects the three current server defaults under the keys DEFAULT_LANGUAGE, DEFAULT_CHARSET
	 * and DEFAULT_SORTORDER.
	 */
	public Properties getDefaultLocalization() throws LocalizationException {
		final Properties langProperties = new Properties();
		langProperties.put("DEFAULT_LANGUAGE", getServerDefaultLanguage());
		langProperties.put("DEFAULT_CHARSET", getServerDefaultCharset());
		langProperties.put("DEFAULT_SORTORDER", getServerDefaultSortOrder());
		return langProperties;
	}

	/**
	 * @return all charsets for the given locale in the form <lang>, e.g.,
	 *         latin1, cp850, binary
	 */
	public List getRelDirCharsets(final String locale) {
		// A subdirectory of <ASE home>/locales/<locale> is taken as a charset only if it holds
		// sybinit/auditinit.loc; plain files are skipped. us_english always starts with ascii_8,
		// and utf8 is appended when no directory supplied it, so the list is never empty.
		final String sybaseASEHomePath = getASEHomePath();
		final File localeFiles = new File(sybaseASEHomePath + "/locales/"
				+ locale);
		final File[] subDirs = localeFiles.listFiles();
		final List charsets = new ArrayList();
		if (locale.equalsIgnoreCase("us_english")) {
			charsets.add("ascii_8");
		}
		for (int i = 0; i < subDirs.length; i++) {
			final File charsetSubDir = subDirs[i];
			if (charsetSubDir.isFile()) {
				continue;
			}
			final File binFile = new File(charsetSubDir + "/sybinit/auditinit.loc");
			if (binFile.exists()) {
				charsets.add(charsetSubDir.getName());
			}
		}
		if (!charsets.contains("utf8")) {
			charsets.add("utf8");
		}
		return charsets;
	}

	/**
	 * Reads the comma-separated charset list from <ASE home>/locales/<locale>/server.loc, with
	 * ascii_8 placed first for us_english. A missing file, or a file with no charset line, returns
	 * only what was gathered so far, because splitting a null line lands in the catch.
	 */
	public List getRelDirCharsetsFromLocFile(final String locale) {

		final List charsets = new ArrayList();
		if (locale.equalsIgnoreCase("us_english")) {
			charsets.add("ascii_8");
		}
		final String sybaseASEHomePath = getASEHomePath();
		final File localeFiles = new File(sybaseASEHomePath + "/locales/"
				+ locale);

		final File localeFile = new File(localeFiles.getAbsolutePath()
				+ File.separator + "server.loc");
		// if file does not exist
		if (!localeFile.exists()) {
			return charsets;
		}

		BufferedReader reader = null;
		// read the file for charset line
		try {
			reader = new BufferedReader(new FileReader(localeFile));
			final String charsetLine = getCharsetLine(reader);
			// Example: the line charset = iso_1, cp850 arrives as iso_1,cp850 and splits into
			// iso_1 and cp850.
			final String[] charsetArr = charsetLine.split(",");
			for (int i = 0, iLen = charsetArr.length; i < iLen; i++) {
				charsets.add(charsetArr[i]);
			}

		} catch (final Exception e) {
			return charsets;
		} finally {
			// close reader
			try {
				reader.close();
			} catch (final IOException e) {
				// swallow
			}
		}
		return charsets;

	}

	/**
	 * Scans server.loc line by line, skipping lines that start with ;. The first line containing
	 * [charset choices] sets step to 1. After that, the first line containing charset = yields
	 * everything after its first =, with all spaces removed. Returns null if the file ends first;
	 * a charset = line that comes before the section header is ignored.
	 */
	private String getCharsetLine(final BufferedReader reader) throws IOException {
		String charsetLine = null;
		String textLine = null;
		int step = 0;

		while ((textLine = reader.readLine()) != null) {
			// check for comment; skip
			if (textLine.startsWith(";")) {
				continue;
			}
			// check for [charset choice]
			else if ((step == 0)
					&& (textLine.indexOf("[charset choices]") != -1)) {
				step = 1;
			} // read this line until you find charset
			else if ((step != 0) && (textLine.indexOf("charset =") != -1)) {
				charsetLine = textLine.substring(textLine.indexOf("=") + 1)
						.replaceAll(" ", "");
				break;
			}

		}
		return charsetLine;
	}

	/**
	 * @return all languages in relative directory in shared in the form
	 *         <lang>, eg., french, german passing one param as null , charset
	 *         value
	 * 
	 */
	public List getRelDirLanguages(final String charsetValue) {
		// Lists <ASE home>/locales and keeps every entry except unicode. With a charsetValue, an
		// entry is kept only if getAllCharsets for it contains that exact name, which costs a
		// server.loc read or a directory scan per entry.
		final String sybaseASEHomePath = getASEHomePath();
		final List langs = new ArrayList();
		final File localeFiles = new File(sybaseASEHomePath + "/locales");
		final String[] subDirLangs = localeFiles.list();
		boolean flag = true;
		for (int i = 0; i < subDirLangs.length; i++) {
			// default value assume it is true
			final String lang = subDirLangs[i];
			if (lang.equalsIgnoreCase(SYB_UNICODE_DIR)) {
				continue;
			} else {
				// flag is reset for every entry, so one rejection does not carry over to the next
				// language.
				flag = true;
				if (charsetValue != null) {
					// get charset list
					if (!getAllCharsets(lang).contains(charsetValue)) {
						flag = false;
					}
				}
				if (flag) {
					langs.add(lang);
				}
			}
		}
		return langs;
	}

	/**
	 * @return all sortorders in relative directory installed in the server for
	 *         the given charset
	 */
	public HashMap getRelDirSortOrders(final String charset)
			throws LocalizationException {
		// Null or blank input returns null rather than an empty map, and getAllSortOrders passes
		// that on.
		if ((charset == null) || (charset.trim().length() == 0)) {
			return null;
		}
		final HashMap sortorders = new HashMap();
		final String sybaseHome = getSybaseHomePath();
		final File charsetFiles = new File(sybaseHome + "/charsets/"
				+ charset);
		final File[] subFiles = charsetFiles.listFiles();
		for (int i = 0; i < subFiles.length; i++) {
			final String subFileName = subFiles[i].getName();
			// Each .srt file contributes at most one entry: reading stops as soon as both a name
			// line and a menuname line have been seen, and a file lacking either adds nothing.
			if (subFileName.endsWith(".srt")) {
				try {
					final BufferedReader reader = new BufferedReader(
							new FileReader(subFiles[i]));
					try {
					String sortorderName = null;
					String sortorderDescription = null;
					String line = null;
					while ((line = reader.readLine()) != null) {
						final String token = line.trim();
						if (token.indexOf(';') == 0) {
							continue;
						}
						// Only lines starting with name count here. Example: name = bin_cp850 ; x
						// takes the text after = and stops one character before the semicolon,
						// giving " bin_cp850", which trim reduces to bin_cp850.
						if (token.indexOf("name") == 0) {
							String sortorder = null;
							if (token.indexOf(";") != -1) {
								sortorder = token.substring(token
										.indexOf("=") + 1, token
										.indexOf(";") - 1);
							} else {
								sortorder = token.substring(token
										.indexOf("=") + 1);
							}
							sortorderName = sortorder.trim();
						}
						// menuname may appear anywhere in the line; double quotes are turned into
						// spaces and then trimmed, so a quoted Dictionary order becomes the plain
						// text Dictionary order.
						if (token.indexOf("menuname") != -1) {
							String sortorder = null;
							if (token.indexOf(";") != -1) {
								sortorder = token.substring(token
										.indexOf("=") + 1, token
										.indexOf(";") - 1);
							} else {
								sortorder = token.substring(token
										.indexOf("=") + 1);
							}
							if (sortorder.indexOf("\"") != -1) {
								sortorder = sortorder.replace('\"', ' ');
							}
							sortorderDescription = sortorder.trim();
						}
						if ((sortorderName != null)
								&& (sortorderDescription != null)) {
							sortorders.put(sortorderName,
									sortorderDescription);
							break;
						}
					}
					} finally {
						reader.close();
					}

				} catch (final Exception e) {
					// Any failure reading a file aborts the whole scan, and entries from files
					// already read are lost with the map.
					throw new LocalizationException(
							"Exception while retrieving sortorders for charset: "
									+ charset + "::\n" + e.getMessage());
				}
			}
		}
		return sortorders;
	}

	/**
	 * Returns the file name of the first .srt file under <Sybase home>/charsets/<charset> whose
	 * name value occurs anywhere inside sortOrder, or null if none does. Matching is by substring,
	 * so a file naming x also matches x_ci, and which of several matching files wins depends on
	 * the order listFiles returns.
	 */
	public String getSortOrderFileName(final String sortOrder,
			final String charset) throws LocalizationException {
		final String sybaseHome = getSybaseHomePath();

		final File charsetFiles = new File(sybaseHome + "/charsets/"
				+ charset);
		final File[] subFiles = charsetFiles.listFiles();
		for (int i = 0; i < subFiles.length; i++) {
			final String subFileName = subFiles[i].getName();
			if (subFileName.endsWith(".srt")) {
				try {
					final BufferedReader reader = new BufferedReader(
							new FileReader(subFiles[i]));
					try {
					String line = null;
					while ((line = reader.readLine()) != null) {
						final String token = line.trim();
						if (token.indexOf(';') == 0) {
							continue;
						}
						if (token.indexOf("name") == 0) {
							String sortorderFileName = null;
							if (token.indexOf(";") != -1) {
								sortorderFileName = token.substring(token
										.indexOf("=") + 1, token
										.indexOf(";") - 1);
							} else {
								sortorderFileName = token.substring(token
										.indexOf("=") + 1);
							}
							if (sortOrder
									.indexOf(sortorderFileName.trim()) != -1) {
								return subFiles[i].getName();
							}
						}
					}
					} finally {
						reader.close();
					}
				} catch (final Exception e) {
					throw new LocalizationException(
							"Could not get sort order file name for "
									+ sortOrder + "\n Exception :"
									+ e.getMessage());
				}
			}
		}
		return null;
	}

	/**
	 * Lists the name of every charset row in master..syscharsets, in result order;
	 * configureCharset uses it to skip charsets already present.
	 */
	public List getServerConfiguredCharsets() throws LocalizationException {
		final List charsets = new ArrayList();
		try {
			final Statement stmt = jdbcConnection.createStatement();
			final ResultSet rset = stmt
					.executeQuery("select name from master..syscharsets where type between 1000 and 1999");
			while (rset.next()) {
				final String aCharsetName = rset.getString(1);
				charsets.add(aCharsetName);
			}
			rset.close();
			stmt.close();
		} catch (final SQLException e) {
			throw new LocalizationException(
					"Exception while modifying default charset: "
							+ e.getMessage());
		}
		return charsets;
	}

	/**
	 * @return the list of configured languages, eg.,
	 *         french, german
	 */
	public List getServerConfiguredLanguages() throws LocalizationException {
		final List langs = new ArrayList();
		// us_english is listed up front, so configureLanguage, removeLanguage and
		// isLanguageInstalled all treat it as installed whatever syslanguages holds.
		langs.add("us_english");
		try {
			final Statement stmt = jdbcConnection.createStatement();
			final ResultSet rset = stmt.executeQuery(GET_LANGUAGES);
			while (rset.next()) {
				final String langName = rset.getString(1);
				langs.add(langName);
			}
			rset.close();
			stmt.close();
		} catch (final SQLException e) {
			throw new LocalizationException(
					"Exception while retrieving installed languages: "
							+ e.getMessage());
		}
		return langs;
	}

	/**
	 * Returns the sort orders installed in the server for the given charset
	 * 
	 * @param charset
	 * @return map of sort order names to their descriptions
	 */
	public HashMap getServerConfiguredSortOrders(final String charset)
			throws LocalizationException {
		final HashMap sortorders = new HashMap();
		try {
			final PreparedStatement pstmt;
			// For utf8 the rows are chosen by a fixed csid; for any other charset, by the id of
			// the charset row with that name. Duplicate sort names collapse to the last row read.
			if (charset.equalsIgnoreCase("utf8")) {
				pstmt = jdbcConnection
						.prepareStatement("select  name, description from master..syscharsets where type between 2000 and 2999 and csid = 190");
			} else {
				pstmt = jdbcConnection
						.prepareStatement("select name, description from master..syscharsets where type between 2000 and 2999 and csid in (select id from master..syscharsets where type between 1000 and 1999 and name = ?)");
				pstmt.setString(1, charset);
			}
			final ResultSet rset = pstmt.executeQuery();
			while (rset.next()) {
				final String sortName = rset.getString(1);
				final String description = rset.getString(2);
				sortorders.put(sortName, description);
			}
			rset.close();
			pstmt.close();

		} catch (final SQLException e) {
			throw new LocalizationException(
					"Exception while retrieving installed sortorders for charset: "
							+ charset + "::\n" + e.getMessage());
		}
		return sortorders;
	}

	public String getServerDefaultCharset() throws LocalizationException {
		String defCharName = null;
		try {
			final Statement stmt = jdbcConnection.createStatement();
			final ResultSet rset = stmt.executeQuery(GET_DEFAULT_CHARSET);
			// Only the first row is used; with no row the result is null.
			if (rset.next()) {
				defCharName = rset.getString(1);
			}
			rset.close();
			stmt.close();
		} catch (final SQLException e) {
			throw new LocalizationException(
					"Exception while retrieving default charset : "
							+ e.getMessage());
		}
		return defCharName;
	}

	public String getServerDefaultLanguage() throws LocalizationException {
		String defLangName = null;
		try {
			Statement stmt = jdbcConnection.createStatement();
			final ResultSet rset = stmt.executeQuery(GET_DEFAULT_LANG_ID);
			int defaultLangId = -1;
			if (rset.next()) {
				defaultLangId = rset.getInt(1);
			}
			rset.close();
			stmt.close();
			// An id of 0 maps straight to us_english without a second query. A missing config row
			// leaves -1 to be looked up, and any id with no syslanguages row also ends in the
			// us_english fallback below.
			if (defaultLangId == 0) {
				defLangName = "us_english";
			} else {
				// get language name
				final PreparedStatement pStmt = jdbcConnection
						.prepareStatement(GET_LANG_NAME_FROM_ID);
				pStmt.setInt(1, defaultLangId);
				final ResultSet langNameRSet = pStmt.executeQuery();
				if (langNameRSet.next()) {
					defLangName = langNameRSet.getString(1);
				}
				langNameRSet.close();
				pStmt.close();
			}

		} catch (final SQLException e) {
			throw new LocalizationException(
					"Exception while retrieving default language : "
							+ e.getMessage());
		}
		if (defLangName == null) {
			defLangName = "us_english";
		}
		return defLangName;
	}

	public String getServerDefaultSortOrder() throws LocalizationException {
		String defSortName = null;
		try {
			final Statement stmt = jdbcConnection.createStatement();
			final ResultSet rset = stmt.executeQuery(GET_DEFAULT_SORTORDER);
			if (rset.next()) {
				defSortName = rset.getString(1);
			}
			rset.close();
			stmt.close();
		} catch (final SQLException e) {
			throw new LocalizationException(
					"Exception while retrieving default sortorder: "
							+ e.getMessage());
		}
		return defSortName;
	}

	/**
	 * Remove charset with given name
	 * 
	 * @throws LocalizationException
	 */
	public int removeCharset(final String charsetName)
			throws LocalizationException {
		int noOfRowsUpdated = 0;
		// Direct deletes from syscharsets are made with 'allow updates to system tables' switched
		// on, and the setting is turned off again after the delete, whether or not it succeeds.
		enableSystemUpdates(true);

		try {
			final CallableStatement cstmt = jdbcConnection
					.prepareCall(REMOVE_CHARSET);
			cstmt.clearWarnings();
			cstmt.setString(1, charsetName);
			noOfRowsUpdated = cstmt.executeUpdate();
			cstmt.close();
		} catch (final SQLException e) {
			throw new LocalizationException("Exception while removing charset "
					+ charsetName + "::\n " + e.getMessage());
		} finally {
			enableSystemUpdates(false);
		}

		return noOfRowsUpdated;
	}

	/**
	 * Sets 'allow updates to system tables' to 1 for true and 0 for false through sp_configure on
	 * the shared connection. The removal methods call it with true before their change and with
	 * false afterwards.
	 */
	void enableSystemUpdates(final boolean isSystemUpdates)
			throws LocalizationException {
		int paraValue = 0;
		if (isSystemUpdates) {
			paraValue = 1;
		}
		try {
			final CallableStatement cstmt = jdbcConnection.prepareCall(ENABLE_SYSTEM_UPDATES);
			cstmt.clearWarnings();
			cstmt.setInt(1, paraValue);
			cstmt.execute();
			cstmt.close();
		} catch (final SQLException e) {
			throw new LocalizationException(
					"Exception while enabling system updates : "
							+ e.getMessage());
		}
	}

	/**
	 * Remove language with given name
	 * 
	 * @throws LocalizationException
	 */
	public int removeLanguage(final String langName)
			throws LocalizationException {
		// The checks run in order (us_english, then the current default, then presence in the
		// server list), so each refusal names the first rule broken.
		if (langName.equalsIgnoreCase("us_english")) {
			throw new LocalizationException("Cannot remove English");
		}

		int noOfRowsUpdated = 0;

		final String defLangName = getServerDefaultLanguage();

		if (langName.equalsIgnoreCase(defLangName)) {
			throw new LocalizationException("Cannot remove " + defLangName
					+ "since it is the default language");
		}

		if (!getServerConfiguredLanguages().contains(langName)) {
			throw new LocalizationException("Cannot remove " + langName
					+ " since it is not installed in the server");
		}

		enableSystemUpdates(true);
		try {
			final CallableStatement cstmt = jdbcConnection
					.prepareCall(REMOVE_LANGUAGE);
			cstmt.clearWarnings();
			cstmt.setString(1, langName);
			// sp_droplanguage is called with dropmessages, so the language's system messages are
			// dropped along with it.
			noOfRowsUpdated = cstmt.executeUpdate();
			cstmt.close();
		} catch (final SQLException e) {
			throw new LocalizationException("Exception while removing language"
					+ langName + "::\n " + e.getMessage());
		}
		enableSystemUpdates(false);

		return noOfRowsUpdated;
	}

	/**
	 * Remove Sort order with given name
	 * 
	 * @throws LocalizationException
	 */
	public int removeSortOrder(final String sortName)
			throws LocalizationException {

		// Unlike REMOVE_CHARSET, this delete is limited to sort order rows, so a charset sharing
		// the name survives. The returned count is the number of rows deleted.
		int noOfRowsUpdated = 0;
		enableSystemUpdates(true);

		try {
			final CallableStatement cstmt = jdbcConnection
					.prepareCall(REMOVE_SORT_ORDER);
			cstmt.clearWarnings();
			cstmt.setString(1, sortName);
			noOfRowsUpdated = cstmt.executeUpdate();
			cstmt.close();
		} catch (final SQLException e) {
			throw new LocalizationException(
					"Exception while removing sort order " + sortName + "::\n "
							+ e.getMessage());
		} finally {
			enableSystemUpdates(false);
		}

		return noOfRowsUpdated;
	}

	/**
	 * @return 0 if successful
	 */
	public int setServerDefaultCharset(final String charsetName,
			String sortOrder) throws LocalizationException {
		final int setStat = 0;
		try {
			// Returns 0 without change when the name already matches the current default, ignoring
			// case. A null sortOrder is replaced by the current default sort order name before the
			// call.
			if (getServerDefaultCharset().equalsIgnoreCase(charsetName)) {
				log
						.info("The selected charset is already default charset");
				return setStat;
			}
			if (sortOrder == null) {
				sortOrder = getServerDefaultSortOrder();
			}

			PreparedStatement pstmt = jdbcConnection.prepareStatement(GET_CHARSET_ID);
			pstmt.setString(1, charsetName);
			ResultSet rset = pstmt.executeQuery();
			int charsetID = -1;
			if (rset.next()) {
				charsetID = rset.getInt(1);
			}
			rset.close();
			pstmt.close();
			// -1 remains only when no charset row has that name.
			if (charsetID == -1) {
				throw new LocalizationException(
						"Could not find charset id for charset " + charsetName);
			}

			final CallableStatement cstmt = jdbcConnection.prepareCall(SET_DEFAULT_CHARSET);
			cstmt.clearWarnings();
			cstmt.setInt(1, charsetID);
			cstmt.setString(2, sortOrder);
			cstmt.execute();
			cstmt.close();
		} catch (final SQLException e) {
			throw new LocalizationException(
					"Exception while modifying default charset : "
							+ e.getMessage());

		}
		return setStat;
	}

	/**
	 * @return 0 if successful
	 */
	public int setServerDefaultLanguage(final String langName)
			throws LocalizationException {
		// Always returns 0; every failure arrives as LocalizationException instead.
		final int setStat = 0;
		try {
			int langID = -1;
			// us_english needs no lookup and maps to id 0, the same value getServerDefaultLanguage
			// reads as us_english; any other name must exist in syslanguages.
			if (langName.equalsIgnoreCase("us_english")) {
				langID = 0;
			} else {
				PreparedStatement pstmt = jdbcConnection.prepareStatement(GET_LANG_ID);
				pstmt.setString(1, langName);
				ResultSet rset = pstmt.executeQuery();
				if (rset.next()) {
					langID = rset.getInt(1);
				}
				rset.close();
				pstmt.close();
			}
			if (langID == -1) {
				throw new LocalizationException(
						"Could not find language id for language" + langName);
			}

			final CallableStatement cstmt = jdbcConnection.prepareCall(SET_DEFAULT_LANGUAGE);
			cstmt.clearWarnings();
			cstmt.setInt(1, langID);
			cstmt.execute();
			cstmt.close();
		} catch (final SQLException e) {
			throw new LocalizationException(
					"Exception while modifying default language : "
							+ e.getMessage());

		}
		return setStat;
	}

	/**
	 * @return 0 if successful
	 */
	public int setServerDefaultSortOrder(final String sortOrder,
			String charsetName) throws LocalizationException {
		final int setStat = 0;
		try {
			// A null charsetName takes the current default charset. The already-default check
			// compares names ignoring case and returns 0 without touching the server.
			if (charsetName == null) {
				charsetName = getServerDefaultCharset();
			}
			if (getServerDefaultSortOrder().equalsIgnoreCase(sortOrder)) {
				log.info("Given sort order is already the default");
				return setStat;
			}

			PreparedStatement pstmt = jdbcConnection.prepareStatement(GET_SORTORDER_ID);
			pstmt.setString(1, sortOrder);
			ResultSet rset = pstmt.executeQuery();
			int sortID = -1;
			if (rset.next()) {
				sortID = rset.getInt(1);
			}
			rset.close();
			pstmt.close();
			// -1 stays only when no sort order row carries that name; a name held by several rows
			// gives the id of the first row returned.
			if (sortID == -1) {
				throw new LocalizationException(
						"Could not find sortorder id for sortorder" + sortOrder);
			}

			final CallableStatement cstmt = jdbcConnection.prepareCall(SET_DEFAULT_SORTORDER);
			cstmt.clearWarnings();
			cstmt.setInt(1, sortID);
			cstmt.setString(2, charsetName);
			cstmt.execute();
			cstmt.close();
		} catch (final SQLException e) {
			throw new LocalizationException(
					"Exception while modifying default sortorder : "
							+ e.getMessage());

		}
		return setStat;
	}

	/**
	 * Root of the charsets tree, used by getAllCharsets, getRelDirSortOrders and
	 * getSortOrderFileName.
	 */
	String getSybaseHomePath() {
		return sybaseHomePath;
	}

	/**
	 * Root for the locales and bin directories; every tool launch and locale scan builds its path
	 * from here.
	 */
	String getASEHomePath() {
		return sybaseASEHomePath;
	}

	/**
	 * Runs one server query per call through getServerConfiguredLanguages, so us_english always
	 * counts as installed.
	 */
	private boolean isLanguageInstalled(final String language)
			throws LocalizationException {
		return getServerConfiguredLanguages().contains(language);
	}

}
