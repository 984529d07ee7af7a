/*
 * Holds the settings of one query-plan tuning task on a server and turns them into command lines
 * for the external QPTune Java tool, which runs as a separate process. init must succeed first: it
 * finds the installed config.xml, the tool's jars and a Java executable, and keeps them in static
 * fields that qptuneMain uses to start every process. execute, startCollect, compare, verify, fix
 * and fixStats build argument lists through the getUPS/getUPSC/getUPSM helpers. With testRun they
 * return the printable commands, password masked, and otherwise they return the tool's captured
 * output. execute first writes a per-task copy of config.xml through createConfigFile, rewritten
 * from the UI settings, and each -c argument points at that copy once it exists.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.Support;
import com.sybase.util.ds.Utils;

import java.awt.Container;
import java.awt.Desktop;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

public class QPTuneSO extends ASEBaseItemSO {
	/**
	 * Chooses which output files a phase writes. COMPARE runs the start action and collects into
	 * per-mode files, then compares into the result file. VERIFY_COMPARE skips start, collects
	 * into and compares into the "fixed-" file. VERIFY compares into the "fixed-out-" file.
	 */
	public static enum CompareOption {
		COMPARE, VERIFY_COMPARE, VERIFY
	}

	/**
	 * Values passed after -A on the QPTune command line; the two public collect values are what
	 * _collectOption is expected to hold.
	 */
	private final static String ACTION_START = "start";
	public final static String ACTION_COLLECT = "collect";
	public final static String ACTION_COLLECT_FULL = "collect_full";
	private final static String ACTION_COMPARE = "compare";
	private final static String ACTION_FIX = "fix";
	private final static String ACTION_START_STATS = "start_stats";
	private final static String ACTION_COLLECT_STATS = "collect_stats";
	private final static String ACTION_FIX_STATS = "fix_stats";
	private final static String ACTION_UNDO_FIX_STATS = "undo_fix_stats";

	/**
	 * Element names that createConfigFile removes from the copied configuration and appends again
	 * from the current settings.
	 */
	private final static String XML_TAG_START = "start";
	private final static String XML_TAG_END = "end";
	private final static String XML_TAG_FIX = "fix";
	private final static String XML_TAG_START_STATS = "start_stats";

	/**
	 * Child element names, one per configuration line, read by getInit*Config and written by
	 * createConfigElement.
	 */
	private final static String XML_TAG_START_CONFIG = "start_config";
	private final static String XML_TAG_END_CONFIG = "end_config";
	private final static String XML_TAG_FIX_CONFIG = "fix_config";
	private final static String XML_TAG_START_STATS_CONFIG = "start_stats_config";

	private final static String XML_TAG_OPT_GOAL = "opt_goal";
	private final static String XML_TAG_CUSTOM_RULE = "customrule";
	private final static String XML_ATTR_NAME = "name";

	private final static String XML_TAG_MODE = "mode";
	private final static String XML_TAG_OPTGOAL = "optgoal";
	private final static String XML_TAG_RULE = "rule";

	/** String constants used with the QPTune XML file */
	public final static String XML_TAG_QTEXT = "qtext";
	/**
	 * Path of the installed or system-property config.xml, shared by all tasks and set only by
	 * init; it is null until init finds a file.
	 */
	private static String _configDotXMLFile;

	/**
	 * Path of this task's own configuration copy; getConfigFileName falls back to the shared file
	 * while this path does not exist.
	 */
	private String _configFile = "";

	/**
	 * Newline-separated configuration lines; createConfigFile writes each line as its own child
	 * element.
	 */
	private String _startConfig;
	private String _endConfig;

	private String _fixConfig;
	private String _startStatConfig;


	private ArrayList<OptGoal> _optGoals = new ArrayList<OptGoal>();

	/**
	 * Sent as the -A action of the collect step, so it chooses between the collect and full
	 * collect actions.
	 */
	private String _collectOption;
	private int _collectDelay;
	private String _evalField;
	/**
	 * Joined with _thresholdValue into the -d argument of compare, as "percent,value".
	 */
	private int _thresholdPercent;
	private int _thresholdValue;

	private boolean _sortBySize;
	private String _resultFile;
	private boolean _verbose;
	private boolean _defaultOptGoals;
	private String _compareOutput;
	private String _lastPageTitle;

	/**
	 * Chooses the branch of fixStats: true runs start_stats, collect_stats and fix_stats, false
	 * runs undo_fix_stats.
	 */
	private boolean _isFixingStats;
	private String _fixStatsFile;
	private int _fixStatsThreshold;
	private boolean _fixStatsNoExec;
	private String _fixStatsNoExecScriptFile;

	private String _dbName;
	private String _appPath;
	private String _scriptPath;
	private boolean _appEnabled;
	private boolean _scriptEnabled;
	private ServerSO _sso;
	/**
	 * Class path and Java executable for the QPTune process, shared by all tasks; qptuneMain needs
	 * both, and init sets them.
	 */
	private static String _qClassPath = null;
	private static String _qJava;

	public QPTuneSO(ServerSO sso) {
		this(sso, "");
	}
	
	public QPTuneSO(ServerSO sso, String name) {
		super(sso.getConnection(), name);
		_sso = sso;
	}
	
	public ServerSO getServer() {
		return _sso;
	}
	
	/**
	 * Copies every setting into a new task on the same server. setOptGoals copies the list
	 * elements, so the copy has its own list but holds the same OptGoal objects.
	 */
	public SOItemInterface duplicate() {
		QPTuneSO newSO = new QPTuneSO(_sso, this.getName());
		
		newSO.setAppEnabled(this.getAppEnabled());
		newSO.setAppPath(this.getAppPath());
		newSO.setCollectDelay(this.getCollectDelay());
		newSO.setCollectOption(this.getCollectOption());
		newSO.setCompareOutput(this.getCompareOutput());
		newSO.setConfigFile(this.getConfigFile());
		newSO.setDBName(this.getDBName());
		newSO.setDefaultOptGoals(this.getDefaultOptGoals());
		newSO.setEndConfig(this.getEndConfig());
		newSO.setEvalField(this.getEvalField());
		newSO.setFixConfig(this.getFixConfig());
		newSO.setFixingStats(this.isFixingStats());
		newSO.setFixStatsFile(this.getFixStatsFile());
		newSO.setFixStatsNoExec(this.getFixStatsNoExec());
		newSO.setFixStatsNoExecScriptFile(this.getFixStatsNoExecScriptFile());
		newSO.setFixStatsThreshold(this.getFixStatsThreshold());
		newSO.setLastPageTitle(this.getLastPageTitle());
		newSO.setOptGoals(this.getOptGoals());
		newSO.setResultFile(this.getResultFile());
		newSO.setScriptEnabled(this.getScriptEnabled());
		newSO.setScriptPath(this.getScriptPath());
		newSO.setSortBySize(this.getSortBySize());
		newSO.setStartConfig(this.getStartConfig());
		newSO.setStartStatConfig(this.getStartStatConfig());
		newSO.setThresholdPercent(this.getThresholdPercent());
		newSO.setThresholdValue(this.getThresholdValue());
		newSO.setVerbose(this.getVerbose());
		
		return newSO;
	}
	
    /**
     * Initialize QPTuneSO.
     * 
     * @return an error string
     */
	public static String init() {
		// A non-null class path and java path mark init as done, so later calls return at once. The
		// class path is assigned only when every jar exists, so a failed jar check is retried on the next call.
		if (_qClassPath != null && _qJava != null) {
			return null;
		}
       
        String errMsg = null;

        final String CONFIG_XML_FILENAME = "config.xml";
        
        // Optional system property for the configuration file folder when the default location is not used.
        String configFolder = System.getProperty("aseplugin.qptune.configFolder");
        // A missing file here only resets the path to null, so the default location below is tried
        // next.
        if ((configFolder != null) && !configFolder.isEmpty()) {
        	_configDotXMLFile = configFolder + File.separator + CONFIG_XML_FILENAME;
        	if (!ASEUtils.isExistingFile(_configDotXMLFile)) {
        		ASEMessageText messageText = new ASEMessageText(ASEUtils.getString("ERR_FILE_NOT_EXIST"), _configDotXMLFile);
    			errMsg = ASEUtils.getString("MSG_QPTUNE_CONFIG_FILE_NOT_FOUND") + "\n" + messageText.toString();
    			_configDotXMLFile = null;
        	}
        }
        
        // Check environment variables.
        String[] envVariables = new String[] { "SYBASE", "SYBASE_ASE", "SYBASE_JRE6" };
        // Stops at the first variable that is unset or empty and returns its message, before any
        // file checks run.
        for (int i = 0; i < envVariables.length; i++) {
        	String envValue = Utils.getEnVariable(envVariables[i]);
        	if (envValue == null || envValue.isEmpty()) {
        		return new ASEMessageText(ASEUtils.getString("ERR_ENV_VARIABLE_NOT_DEFINED"), envVariables[i]).toString();
        	}
        }

        /** Check files qptune needs */
		File dirFile = Utils.getSybaseDir();
		if (dirFile != null) {
			String canonicalPath = Utils.getCanonicalPath(dirFile);
			String aseName = Utils.getEnVariable("SYBASE_ASE");
			// seStrny is the canonical SYBASE folder joined with the SYBASE_ASE value; the config
			// file, qptune.jar and the XML jars are all looked up beneath it.
			String seStrny = canonicalPath + File.separator + aseName;

			if (_configDotXMLFile == null) {
				String configDotXML = seStrny + File.separator + "qptune" + File.separator + CONFIG_XML_FILENAME;
				if (!ASEUtils.isExistingFile(configDotXML)) {
					ASEMessageText messageText = new ASEMessageText(ASEUtils.getString("ERR_FILE_NOT_EXIST"), configDotXML);
					errMsg = ASEUtils.getString("MSG_QPTUNE_CONFIG_FILE_NOT_FOUND") + "\n" + messageText.toString();
					return errMsg;
				}
				
				_configDotXMLFile = ASEUtils.getCanonicalPath(configDotXML);
			}
			
			/** Set the class path used to run QPTune */
			String qptunePath = seStrny + File.separator + "lib" + File.separator + "qptune.jar";
			String xercesPath = seStrny + File.separator + "qptune" + File.separator + "lib" + File.separator + "xercesImpl.jar";
			String xmlApis = seStrny + File.separator + "qptune" + File.separator + "lib" + File.separator + "xml-apis.jar";
			String jdbcPath = canonicalPath + File.separator + "jConnect-7_0" + File.separator + "classes" + File.separator + "jconn4.jar";
			String[] paths = new String[] { qptunePath, xercesPath, xmlApis, jdbcPath };
			// Stops at the first missing jar; errMsg then holds its message, and the class path
			// stays null so a later init call checks again.
			for (int i=0; i<paths.length; i++) {
				errMsg = verifyJar(paths[i]);
				if (errMsg != null) break;
			}

			if (errMsg == null) {
				_qClassPath = qptunePath + File.pathSeparator + xercesPath + File.pathSeparator + xmlApis + File.pathSeparator + jdbcPath;
			}
		} else {
			errMsg = new ASEMessageText(ASEUtils.getString("ERR_DIRECTORY_NOT_FOUND"), Utils.getEnVariable("SYBASE")).toString();
		}

		if (errMsg != null) {
			return errMsg;
		}
		
		// Check if the JRE that QPTune requires exists.
		String jre6Dir = Utils.getEnVariable("SYBASE_JRE6");
		// The executable name depends on the platform; _qJava is set only when that file exists,
		// and otherwise its message is returned.
		String java = jre6Dir + File.separator + "bin" + File.separator + (ASEUtils.OS_WINDOWS ? "java.exe" : "java");
		if (ASEUtils.isExistingFile(java)) {
			_qJava = java;
		} else {
			errMsg = new ASEMessageText(ASEUtils.getString("ERR_FILE_NOT_EXIST"), java).toString();
		}

		return errMsg;
	}

	/**
	 * Returns null when the jar exists, else a two-line message with the library-not-found text
	 * and the missing path.
	 */
	private static String verifyJar(String jarFile) {
		String errMsg = null;
		if (!ASEUtils.isExistingFile(jarFile)) {
			ASEMessageText messageText = new ASEMessageText(ASEUtils.getString("ERR_FILE_NOT_EXIST"), jarFile);
			errMsg = ASEUtils.getString("MSG_QPTUNE_LIBRARY_NOT_FOUND") + "\n" + messageText.toString();
		}

		return errMsg;
	}
	
	/** Utility routines */
	public static ArrayList<String[]> getEvalFields() {
		// Each entry pairs a localized label for display with the field name passed to QPTune
		// after -e.
		ArrayList<String[]> evalFields = new ArrayList<String[]>();
		evalFields.add(new String[] { ASEUtils.getString("QMETRICS_EXEC_MIN"), "exec_min" });
		evalFields.add(new String[] { ASEUtils.getString("QMETRICS_EXEC_MAX"), "exec_max" });
		evalFields.add(new String[] { ASEUtils.getString("QMETRICS_EXEC_AVG"), "exec_avg" });
		evalFields.add(new String[] { ASEUtils.getString("QMETRICS_ELAP_MIN"), "elap_min" });
		evalFields.add(new String[] { ASEUtils.getString("QMETRICS_ELAP_MAX"), "elap_max" });
		evalFields.add(new String[] { ASEUtils.getString("QMETRICS_ELAP_AVG"), "elap_avg" });
		evalFields.add(new String[] { ASEUtils.getString("QMETRICS_LIO_MIN"), "lio_min" });
		evalFields.add(new String[] { ASEUtils.getString("QMETRICS_LIO_MAX"), "lio_max" });
		evalFields.add(new String[] { ASEUtils.getString("QMETRICS_LIO_AVG"), "lio_avg" });
		evalFields.add(new String[] { ASEUtils.getString("QMETRICS_PIO_MIN"), "pio_min" });
		evalFields.add(new String[] { ASEUtils.getString("QMETRICS_PIO_MAX"), "pio_max" });
		evalFields.add(new String[] { ASEUtils.getString("QMETRICS_PIO_AVG"), "pio_avg" });
		evalFields.add(new String[] { ASEUtils.getString("QMETRICS_CNT"), "cnt" });
		evalFields.add(new String[] { ASEUtils.getString("QMETRICS_ABORT_CNT"), "abort_cnt" });
		return evalFields;
	}

	public void create() {
		_sso.getServerGroup().addTuningTask(_sso, this);
	}

	public void remove() {
		_sso.getServerGroup().removeTuningTask(_sso, this);
	}

	public void setFixingStats(boolean b) {
		_isFixingStats = b;
	}

	public boolean isFixingStats() {
		return _isFixingStats;
	}

	public void setFixStatsFile(String text) {
		_fixStatsFile = text;
	}

	public String getFixStatsFile() {
		return _fixStatsFile;
	}

	public void setScriptPath(String text) {
		_scriptPath = text;
	}

	public String getScriptPath() {
		return _scriptPath;
	}

	public String getLastScriptPath() {
		return ProfileHelper.getPreference("Setting.LastTuningScript");
	}

	public void setScriptEnabled(boolean flag) {
		_scriptEnabled = flag;
	}

	public boolean getScriptEnabled() {
		return _scriptEnabled;
	}

	public void setAppPath(String text) {
		_appPath = text;
	}

	public String getAppPath() {
		return _appPath;
	}

	public String getLastAppPath() {
		return ProfileHelper.getPreference("Setting.LastTuningApp");
	}

	public void setAppEnabled(boolean flag) {
		_appEnabled = flag;
	}

	public boolean getAppEnabled() {
		return _appEnabled;
	}

	public void setFixStatsThreshold(int text) {
		_fixStatsThreshold = text;
	}

	public int getFixStatsThreshold() {
		return _fixStatsThreshold;
	}

	public void setFixStatsNoExec(boolean f) {
		_fixStatsNoExec = f;
	}

	public boolean getFixStatsNoExec() {
		return _fixStatsNoExec;
	}

	public void setFixStatsNoExecScriptFile(String text) {
		_fixStatsNoExecScriptFile = text;
	}

	public String getFixStatsNoExecScriptFile() {
		return _fixStatsNoExecScriptFile;
	}

	public void setConfigFile(String text) {
		_configFile = text;
	}

	public String getConfigFile() {
		return _configFile;
	}

	public void setDBName(String s) {
		_dbName = s;
	}

	public String getDBName() {
		return _dbName;
	}

	/**
	 * A task that has not yet written its own configuration uses the shared config.xml, so the
	 * rule and config readers work before the first execute.
	 */
	private String getConfigFileName() {
		if (ASEUtils.isExistingFile(getConfigFile())) {
			return getConfigFile();
		} else {
			return getConfigDotXMLFile();
		}
	}

	/**
	 * Keys are the three built-in optimization goal names; getRulesList parses the config file
	 * once per key, and a missing file gives three empty lists.
	 */
	public Hashtable<String, ArrayList<QPTuneRule>> getRulesTable() throws IOException {
		Hashtable<String, ArrayList<QPTuneRule>> ruleTable = new Hashtable<String, ArrayList<QPTuneRule>>();

		ruleTable.put("allrows_dss", getRulesList("allrows_dss"));
		ruleTable.put("allrows_mix", getRulesList("allrows_mix"));
		ruleTable.put("allrows_oltp", getRulesList("allrows_oltp"));

		return ruleTable;
	}

	/**
	 * Returns null, not an exception, when the file does not exist; callers check for null. Parser
	 * and read errors come back as IOException with the reading-file message first.
	 */
	private Document readXMLFile(String fileName) throws IOException {
		Document document = null;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setIgnoringElementContentWhitespace(true);

		ASEMessageText messageText = new ASEMessageText(ASEUtils.getString("ERR_READING_FILE"), fileName);
		DocumentBuilder builder = null;
		try {
			// Do not resolve external entities or load external DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException pce) {
			throw new IOException(messageText.toString() + "\n" + pce.getMessage());
		}

		if (ASEUtils.isExistingFile(fileName)) {
			File xmlFile = new File(fileName);
			try {
				document = builder.parse(xmlFile);
			} catch (SAXException se) {
				throw new IOException(messageText.toString() + "\n" + se.getMessage());
			} catch (IOException ioe) {
				throw new IOException(messageText.toString() + "\n" + ioe.getMessage());
			}
		}

		return document;
	}

	/**
	 * Writes the DOM unchanged to filePath through a default Transformer; open, setup and
	 * transform failures all become IOException with the writing-file message first.
	 */
	private void writeXMLFile(Document doc, String filePath) throws IOException {
		File xmlFile = new File(filePath);

		FileOutputStream fileOS;
		ASEMessageText messageText = new ASEMessageText(ASEUtils.getString("ERR_WRITING_FILE"), filePath);
		try {
			fileOS = new FileOutputStream(xmlFile);
		} catch (FileNotFoundException ex) {
			throw new IOException(messageText.toString() + "\n" + ex.getMessage());
		}

		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = null;
		try {
			transformer = transformerFactory.newTransformer();
		} catch (TransformerConfigurationException e) {
			throw new IOException(messageText.toString() + "\n" + e.getMessage());
		}

		DOMSource source = new DOMSource(doc);
		StreamResult result = new StreamResult(fileOS);
		try {
			transformer.transform(source, result);
		} catch (TransformerException tf) {
			throw new IOException(messageText.toString() + "\n" + tf.getMessage());
		}
	}

	/**
	 * Builds a table of firstN rows: column 0 holds the row index and column j+1 the j-th tag's
	 * text. For example firstN 2 and tags {"qtext"} give rows ["0", q0] and ["1", q1]. If any tag
	 * yields other than firstN values, the result is empty.
	 */
	public Vector<Vector<String>> getQueryList(String[] tagList, String filePath, int firstN) {
		Vector<Vector<String>> result = new Vector<Vector<String>>();
		Vector<Vector<String>> cols = new Vector<Vector<String>>();

		Vector<String> numbers = new Vector<String>();
		for (int i = 0; i < firstN; i++) {
			numbers.add(String.valueOf(i));
		}
		cols.add(numbers);
		boolean bOK = true;
		for (int i = 0; i < tagList.length; i++) {
			Vector<String> data = getContent(filePath, tagList[i], firstN);
			// A short column would make the row loop below index past its end, so the whole table
			// is dropped instead.
			if (data.size() != firstN) {
				bOK = false;
				break;
			}
			cols.add(data);
		}

		if (bOK) {
			for (int i = 0; i < firstN; i++) {
				Vector<String> row = new Vector<String>();
				for (int j = 0; j < tagList.length + 1; j++) {
					row.add(cols.elementAt(j).get(i));
				}
				result.add(row);
			}
		}

		return result;
	}

	/**
	 * Keeps only opt_goal elements whose name attribute matches optGoal ignoring case, and turns
	 * each customrule child's trimmed text into a rule built with the flag true.
	 */
	private ArrayList<QPTuneRule> getRulesList(String optGoal) throws IOException {
		ArrayList<QPTuneRule> ruleList = new ArrayList<QPTuneRule>();

		Document document = readXMLFile(getConfigFileName());
		if (document == null) return ruleList;
		NodeList optList = document.getElementsByTagName(XML_TAG_OPT_GOAL);
		for (int i = 0; i < optList.getLength(); i++) {
			Node optNode = optList.item(i);
			if (optNode.getNodeType() == Node.ELEMENT_NODE) {
				Element nodeElem = (Element) optNode;
				if (nodeElem.getAttribute(XML_ATTR_NAME).equalsIgnoreCase(optGoal)) {
					NodeList cRules = optNode.getChildNodes();
					for (int j = 0; j < cRules.getLength(); j++) {
						Node cCode = cRules.item(j);
						String nodeName = cCode.getNodeName();
						if (nodeName != null && nodeName.equalsIgnoreCase(XML_TAG_CUSTOM_RULE)) {
							ruleList.add(new QPTuneRule(true, cCode.getTextContent().trim()));
						}
					}
				}
			}
		}

		return ruleList;
	}

	private Vector getConfigsList(String elemName) {
		return getContent(getConfigFileName(), elemName, 0);
	}

	/**
	 * Collects the text of each element named tag, taking the first firstN matches, or all of them
	 * when firstN is 0. An element whose first child is not text adds nothing, so the result can
	 * be shorter than the match count. A read error gives an empty result.
	 */
	private Vector getContent(String filePath, String tag, int firstN) {
		Vector result = new Vector();
		try {
			Document document = readXMLFile(filePath);
			if (document == null) return result;
			NodeList list = document.getElementsByTagName(tag);
			for (int i = 0; i < list.getLength(); i++) {
				// For firstN 3, indexes 0, 1 and 2 pass; later matches are still visited but
				// skipped.
				if (firstN == 0 || i <= firstN - 1) {
					Node item = list.item(i).getFirstChild();
					if (item != null && item.getNodeType() == Node.TEXT_NODE) {
						result.add(item.getNodeValue());
					}
				}
			}
		} catch (IOException e) {
		}

		return result;
	}

	/**
	 * Joins the element texts with newlines and no trailing one, so texts "a" and "b" give "a\nb";
	 * no matches give "".
	 */
	private String getConfig(String tagName) {
		Vector list = getConfigsList(tagName);
		String config = "";
		if (list != null) {
			String mark = "";
			for (int i = 0; i < list.size(); i++) {
				config += mark + list.elementAt(i);
				mark = "\n";
			}
		}

		return config;
	}

	public String getInitStartConfig() {
		return getConfig(XML_TAG_START_CONFIG);
	}

	public String getInitEndConfig() {
		return getConfig(XML_TAG_END_CONFIG);
	}

	public String getInitFixConfig() {
		return getConfig(XML_TAG_FIX_CONFIG);
	}

	public String getInitStartStatConfig() {
		return getConfig(XML_TAG_START_STATS_CONFIG);
	}

	public void setStartConfig(String text) {
		_startConfig = text;
	}

	public String getStartConfig() {
		return _startConfig;
	}

	public void setEndConfig(String text) {
		_endConfig = text;
	}

	public String getEndConfig() {
		return _endConfig;
	}

	public void setFixConfig(String text) {
		_fixConfig = text;
	}

	public String getFixConfig() {
		return _fixConfig;
	}

	public void setStartStatConfig(String text) {
		_startStatConfig = text;
	}

	public String getStartStatConfig() {
		return _startStatConfig;
	}

	/** Replaces the opt goals with the ones in the given list */
	public void setOptGoals(ArrayList<OptGoal> list) {
		_optGoals.clear();
		_optGoals.addAll(list);
	}

	/**
	 * Returns the live list, so changes made by the caller change this task.
	 */
	public ArrayList<OptGoal> getOptGoals() {
		return _optGoals;
	}

	public void setCollectOption(String text) {
		_collectOption = text;
	}

	public String getCollectOption() {
		return _collectOption;
	}

	public void setCollectDelay(int n) {
		_collectDelay = n;
	}

	public int getCollectDelay() {
		return _collectDelay;
	}

	public void setEvalField(String text) {
		_evalField = text;
	}

	public String getEvalField() {
		return _evalField;
	}

	public void setThresholdPercent(int n) {
		_thresholdPercent = n;
	}

	public int getThresholdPercent() {
		return _thresholdPercent;
	}

	public void setThresholdValue(int n) {
		_thresholdValue = n;
	}

	public int getThresholdValue() {
		return _thresholdValue;
	}

	public void setSortBySize(boolean flag) {
		_sortBySize = flag;
	}

	public boolean getSortBySize() {
		return _sortBySize;
	}

	public void setResultFile(String text) {
		_resultFile = text;
	}

	public String getResultFile() {
		return _resultFile;
	}

	/** Gets output file which is same as the result file but "fixed-" prepending to the file name */
	public String getVerifyCompareResultFile() {
		// Puts "fixed-" before the result file name in the same folder; a folder part /tmp and
		// name r.xml give /tmp/fixed-r.xml on Unix.
		String name = ASEUtils.getFileFromPath(getResultFile());
		String dir = ASEUtils.getDirectoryFromPath(getResultFile());
		return dir + File.separator + "fixed-" + name;
	}
	
	/** Gets input file which is same as the result file but "fixed-out-" prepending to the file name */
	public String getVerifyResultFile() {
		String name = ASEUtils.getFileFromPath(getResultFile());
		String dir = ASEUtils.getDirectoryFromPath(getResultFile());
		return dir + File.separator + "fixed-out-" + name;
	}
	
	/** Whether QPTune should use verbose output */
	public void setVerbose(boolean f) {
		_verbose = f;
	}

	/** Whether QPTune should use verbose output */
	public boolean getVerbose() {
		return _verbose;
	}

	public void setDefaultOptGoals(boolean f) {
		_defaultOptGoals = f;
	}

	public boolean getDefaultOptGoals() {
		return _defaultOptGoals;
	}

	public void setLastPageTitle(String s) {
		_lastPageTitle = s;
	}

	public String getLastPageTitle() {
		return _lastPageTitle;
	}

	public void setCompareOutput(String text) {
		_compareOutput = text;
	}

	public String getCompareOutput() {
		return _compareOutput;
	}

	/** QPTune arguments */
	
	/** -U -P -S -A */
	private ArrayList<String> getUPS(String action, boolean maskPassword) {
		ArrayList<String> result = new ArrayList<String>();

		result.add("-U");
		result.add(getServer().getUserName());
		result.add("-P");
		result.add(maskPassword ? "<password>" : getServer().getPassword());
		result.add("-S");
		result.add(getServer().getHostAndPortNumber() + "/" + getDBName());
		result.add("-A");
		result.add(action);
		
		if (getVerbose()) {
			result.add("-v");
		}

		return result;
	}
	
	/** -U -P -S -A -c */
	private ArrayList<String> getUPSC(String action, boolean maskPassword) {
		ArrayList<String> result = getUPS(action, maskPassword);
		result.addAll(getC());
		return result;
	}

	/** -U -P -S -A -c -M */
	private ArrayList<String> getUPSM(String action, String modeName, boolean maskPassword) {
		// Same as getUPSC with -M and the mode name added; compare passes the task name here
		// instead of a mode name.
		ArrayList<String> result = getUPS(action, maskPassword);
		result.addAll(getC());
		
		result.add("-M");
		result.add(modeName);
		
		return result;
	}

	/** -c */
	private ArrayList<String> getC() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("-c");
		// Points -c at getConfigFileName, so the argument names the task's own copy only after
		// createConfigFile has written it.
		result.add(getConfigFileName());
		return result;
	}

	/** -U -P -S -A -c -M -l -i */
	private ArrayList<String> getUPSM(String action, OptGoal og, boolean maskPassword) {
		ArrayList<String> result = getUPSM(action, og.getModeName(), maskPassword);
		
		// The input file and query number are optional and only added for non-predefined modes.
		if (!og.isPredefined()) {
			// Both values are needed: a query number of 0 or less, or a null input file, leaves
			// out both -l and -i.
			if (og.getInputFileName() != null && og.getQueryNumber() > 0)  {
				result.add("-l");
				result.add(String.valueOf(og.getQueryNumber()));	
				result.add("-i");
				result.add(og.getInputFileName());
			}
		}
		
		return result;
	}
	
	private ArrayList<String> getStartArgs(OptGoal og, boolean maskPassword) {
		ArrayList<String> result = getUPSM(ACTION_START, og, maskPassword);

		return result;
	}

	/** Gets output file "${name}_${modeName}.xml" (mode name without leading/trailing "_") in the configuration file's folder. */
	private String getCollectOutputFile(String modeName) {
		String name = modeName;
		if (name.startsWith("_")) {
			name = name.substring(1);
		}
		if (name.endsWith("_")) {
			name = name.substring(0, name.length() - 1);
		}
		
		String fileName = this.getName() + "_" + name + ".xml";
		String dir = ASEUtils.getDirectoryFromPath(this.getConfigFile());
		String separator = dir.isEmpty() ? "" : File.separator;
		return dir + separator + fileName;
	}
	
	/** -U -P -S -A -c -M -T -e -o */
	private ArrayList<String> getCollectArgs(OptGoal og, boolean maskPassword, CompareOption op) {
		// The action is the configured collect option, not a constant. -T carries the collect
		// delay and -e the evaluation field name.
		ArrayList<String> result = getUPSM(getCollectOption(), og, maskPassword);
	
		result.add("-T");
		result.add(String.valueOf(getCollectDelay()));
		result.add("-e");
		result.add(getEvalField());

		/** The output is the mode's collect file when comparing, otherwise the verify compare result file. */
		result.add("-o");
		if (op == CompareOption.COMPARE) {
			result.add(getCollectOutputFile(og.getModeName()));
		} else {
			result.add(getVerifyCompareResultFile());
		}
		
		return result;
	}

	/** -U -P -S -A -c -M -d -s -f -o */
	private ArrayList<String> getCompareArgs(String fileName, String compareFiles, boolean maskPassword, CompareOption option) {
		// For example percent 10 and value 500 make the -d argument "10,500". -s is added only
		// when sorting by size, and -o is chosen by the compare option.
		ArrayList<String> result = getUPSM(ACTION_COMPARE, fileName, maskPassword);

		result.add("-d");
		String d = String.valueOf(getThresholdPercent()) + "," + String.valueOf(getThresholdValue());
		result.add(d);
		if (getSortBySize()) {
			result.add("-s");
		}
		
		result.add("-f");
		result.add(compareFiles);
		

		result.add("-o");
		if (option == CompareOption.COMPARE) {
			result.add(getResultFile());
		} else if (option == CompareOption.VERIFY_COMPARE) {
			result.add(getVerifyCompareResultFile());
		} else if (option == CompareOption.VERIFY) {
			result.add(getVerifyResultFile());
		}
		
		return result;
	}

	/** -U -P -S -A -c -i -g */
	private ArrayList<String> getFixArgs(boolean maskPassword) {
		// Reads the compare result file through -i; -g is added only when default opt goals are
		// chosen.
		ArrayList<String> result = getUPSC(ACTION_FIX, maskPassword);
		
		result.add("-i");
		result.add(getResultFile());
		
		if (getDefaultOptGoals()) {
			result.add("-g");
		}
		
		return result;
	}

	/** -U -P -S -A -c */
	public ArrayList<String> getStartStatsArgs(boolean maskPassword) {
		ArrayList<String> result = getUPSC(ACTION_START_STATS, maskPassword);
		return result;
	}
	
	/** -U -P -S -A -c -m -o*/
	public ArrayList<String> getCollectStatsArgs(boolean maskPassword) {
		ArrayList<String> result = getUPSC(ACTION_COLLECT_STATS, maskPassword);
		// collect_stats writes the statistics file given by -o, which fix_stats and undo_fix_stats
		// later read through -i; -m carries the threshold in each.
		String[] args = { "-m", String.valueOf(getFixStatsThreshold()), "-o", getFixStatsFile() };
		result.addAll(Arrays.asList(args));
		return result;
	}
	
	/** -U -P -S -A -c -m -i*/
	public ArrayList<String> getFixStatsArgs(boolean maskPassword) {
		ArrayList<String> result = getUPSC(ACTION_FIX_STATS, maskPassword);
		String[] args = { "-m", String.valueOf(getFixStatsThreshold()), "-i", getFixStatsFile() };
		result.addAll(Arrays.asList(args));
		
		// With no-exec set, -N is added and -o names the script file to write.
		if (getFixStatsNoExec()) {
			result.add("-N");
			String[] args2 = { "-o", getFixStatsNoExecScriptFile() };
			result.addAll(Arrays.asList(args2));
		}
		
		return result;
	}
	
	/** -U -P -S -A -c -m -i*/
	public ArrayList<String> getUndoFixArgs(boolean maskPassword) {
		ArrayList<String> result = getUPSC(ACTION_UNDO_FIX_STATS, maskPassword);
		String[] args = { "-m", String.valueOf(getFixStatsThreshold()), "-i", getFixStatsFile() };
		result.addAll(Arrays.asList(args));
		return result;
	}
	
	/**
	 * Joins "QPTune" and the arguments with single spaces, so [-A, start] gives "QPTune -A start";
	 * nothing is quoted, so values with spaces show unquoted.
	 */
	public String getDisplayCommand(ArrayList<String> args) {
		String buf = "QPTune";
		
		for (int i=0; i<args.size(); i++) {
			buf += " " + args.get(i);
		}
		
		return buf;
	}
	
	/** The comma-concatenated collected files */
	private String getCollectedFilesArg() {
		ArrayList<String> array = getCollectedFiles();
		return Utility.stringArrayToString(array.toArray(), ",");
	}
	
	/** Gets an array list of the collected files */
	public ArrayList<String> getCollectedFiles() {
		// Lists the per-mode output file of each enabled goal, in goal order; these are the files
		// compare reads through -f.
		ArrayList<String> array = new ArrayList<String>();
		
		for (int i=0; i<getOptGoals().size(); i++) {
			OptGoal og = getOptGoals().get(i);
			if (og.getEnabled()) {
				String collectedFile = getCollectOutputFile(og.getModeName());
				array.add(collectedFile);
			}
		}
		
		return array;
	}
	
	/** Verify the files exist before a run */
	private boolean verifyCollectedFiles() {
		// True only when every collected file exists; with no enabled goals the list is empty and
		// the result is true.
		boolean result = true;
		
		ArrayList<String> array = getCollectedFiles();
		for (int i=0; i<array.size(); i++) {
			if (!ASEUtils.isExistingFile(array.get(i))) {
				result = false;
				break;
			}
		}
		
		return result;
	}

	/** Phase "Finishing" */
	public ArrayList<String> fix(boolean testRun) throws Exception {
		ArrayList<String> result = new ArrayList<String>();
		
		ArrayList<String> commandText = new ArrayList<String>();
		try {
			ArrayList<String> fixArgs = getFixArgs(testRun);
			if (testRun) {
				commandText.add(getDisplayCommand(fixArgs));
			} else {
				result.add(qptuneMain(fixArgs));
			}

			if (testRun) {
				return commandText;
			} else {
				return result;
			}
		} catch (Exception e) {
			throw e;
		} 
	}
	
	public String runApp(String fileName) throws IOException {
		return runApp(fileName, false);
	}
	
	/** Runs app/script */
	public String runApp(String fileName, boolean useDesktopApi) throws IOException {
		// The desktop path opens the file through the OS and returns "" without capturing output;
		// if that fails, the file is executed directly, still without capturing.
		if (useDesktopApi) {
			boolean isOK = ASEUtils.desktopOpen(fileName, Desktop.Action.OPEN);
			if (!isOK) {
				// If there's no registered program associated with that file 
				// in the OS or if the Desktop Action.OPEN is not supported.
				Runtime.getRuntime().exec(fileName);
			}
		} else {	
			// The direct path waits on the process through handleProcess and returns its standard
			// output followed by its error output.
			Process p = Runtime.getRuntime().exec(fileName);
			if (p != null) {
				StringBuffer outStr = new StringBuffer();
				StringBuffer errStr = new StringBuffer();
			
				ASEUtils.handleProcess(p, outStr, errStr);
				String s = outStr.toString() + errStr.toString();
				return s;
			}
		}

		return "";
	}
	
	private void runScript(String filePath, Container parentC) throws Exception {
		// Runs the SQL script through the provider on this task's connection in the task's
		// database.
		Support.getProvider().runScript(parentC, getConnection(), getDBName(), filePath);
	}
	
	/** Phase "Collecting": start getting metrics */
	public ArrayList<String> startCollect(OptGoal og, boolean testRun, CompareOption option, Container parentC) throws Exception {
		ArrayList<String> result = new ArrayList<String>();

		ArrayList<String> commandText = new ArrayList<String>();
		// A disabled goal returns an empty list before any command is built, so callers can pass
		// every goal.
		if (!og.getEnabled()) {
			return result;
		}
		
		try {
			// Only the COMPARE option issues the start action; the verify options collect against
			// what is already running.
			if (option == CompareOption.COMPARE) {
				ArrayList<String> args = getStartArgs(og, testRun);
				if (testRun) {
					commandText.add(getDisplayCommand(args));
				} else {
					result.add(qptuneMain(args));
				}
			}
			
			if (testRun) {
				// The workload runs between start and collect, and only when enabled and the file
				// exists; in a test run its path is listed instead.
				if (getAppEnabled() && ASEUtils.isExistingFile(getAppPath())) {
					commandText.add(getAppPath());
				}
				if (getScriptEnabled() && ASEUtils.isExistingFile(getScriptPath())) {
					commandText.add(getScriptPath());
				}
			} else {
				if (getAppEnabled() && ASEUtils.isExistingFile(getAppPath())) {
					result.add(runApp(getAppPath()));
				}
				if (getScriptEnabled() && ASEUtils.isExistingFile(getScriptPath())) {
					runScript(getScriptPath(), parentC);
				}
			}

			ArrayList<String> args = getCollectArgs(og, testRun, option);
			if (testRun) {
				commandText.add(getDisplayCommand(args));
				// A blank entry separates the command block of one goal from the next in test
				// output.
				commandText.add("\n");
			} else {
				result.add(qptuneMain(args));
			}

			if (testRun) {
				return commandText;
			} else {
				return result;
			}
		} catch (Exception e) {
			throw e;
		} 
	}
	
	/** Phase "Comparing" */
	public ArrayList<String> compare(boolean testRun, CompareOption op) throws Exception {
		ArrayList<String> result = new ArrayList<String>();
		ArrayList<String> commandText = new ArrayList<String>();

		try {
			// Compares the collected files of all enabled goals; in a real run QPTune is called
			// only when every one exists, else the result is empty.
			ArrayList<String> compareArgs = getCompareArgs(this.getName(), getCollectedFilesArg(), testRun, op);
			if (testRun) {
				commandText.add(getDisplayCommand(compareArgs));
			} else {
				if (verifyCollectedFiles()) {
					result.add(qptuneMain(compareArgs));
				}
			}

			if (testRun) {
				return commandText;
			} else {
				return result;
			}
		} catch (Exception e) {
			throw e;
		} 
	}

	/** Phase "Verifying" */
	public ArrayList<String> verify(boolean testRun) throws Exception {
		ArrayList<String> result = new ArrayList<String>();
		ArrayList<String> commandText = new ArrayList<String>();

		try {
			String resultFile 			= this.getResultFile();
			String verifyCompareResult	= this.getVerifyCompareResultFile();
			// Compares the original result file with the "fixed-" file, and the VERIFY option
			// sends output to the "fixed-out-" file.
			String compareFiles = resultFile + "," + verifyCompareResult;
			
			ArrayList<String> compareArgs = getCompareArgs(this.getName(), compareFiles, testRun, CompareOption.VERIFY);

			if (testRun) {
				commandText.add(getDisplayCommand(compareArgs));
			} else {
				// A real run returns an empty list unless the result file and the "fixed-" file
				// both exist.
				if ((resultFile == null) || resultFile.isEmpty()) return result;
				if (!ASEUtils.isExistingFile(resultFile)) return result;
				if (!ASEUtils.isExistingFile(verifyCompareResult)) return result;
				
				result.add(qptuneMain(compareArgs));
				// delete the intermediate files
				ASEUtils.deleteFile(verifyCompareResult);
				// The "fixed-out-" output is deleted right after QPTune returns, so only the
				// captured text keeps the verify result.
				ASEUtils.deleteFile(getVerifyResultFile());
			}

			if (testRun) {
				return commandText;
			} else {
				return result;
			}
		} catch (Exception e) {
			throw e;
		} 
	}

	/** Computes the number of enabled opt goals. */
	public int getNumberOfEnabledOptGoals() {
		int ret = 0;
		
		for (int iOG = 0; iOG < getOptGoals().size(); iOG++) {
			if (getOptGoals().get(iOG).getEnabled())
				ret++;
		}
		
		return ret;
	}
	
	/**
	 * Writes the configuration file (unless it is a test run), starts and collects
	 * each opt goal, then compares the collected files into the result file.
	 * In a test run only the commands are returned.
	 */
	public ArrayList<String> execute(boolean testRun, Container parentC) throws Exception {
		ArrayList<String> result = new ArrayList<String>();
		ArrayList<String> commandText = new ArrayList<String>();

		try {
			// The configuration copy must exist before any command runs, since each -c argument
			// names it only once it exists; a test run leaves the file alone.
			if (!testRun) {
				createConfigFile();
			}
			
			// startCollect is called for every opt goal; disabled ones return nothing.
			for (int iOG=0; iOG<getOptGoals().size(); iOG++) {
				ArrayList<String> tmpResult = startCollect(getOptGoals().get(iOG), testRun, CompareOption.COMPARE, parentC);
				
				if (testRun) {
					commandText.addAll(tmpResult);
				} else {
					result.addAll(tmpResult);
				}
			}

			// Comparing runs only after every goal has been collected, because -f lists all the
			// collected files at once.
			ArrayList<String> compareArgs = getCompareArgs(this.getName(), getCollectedFilesArg(), testRun, CompareOption.COMPARE);
			if (testRun) {
				commandText.add(getDisplayCommand(compareArgs));
			} else {
				if (verifyCollectedFiles()) {
					result.add(qptuneMain(compareArgs));
				}
			}
			
			if (testRun) {
				return commandText;
			} else {
				return result;
			}
		} catch (Exception e) {
			// rethrow the exception
			throw e;
		}
	}

	/** Fixing: start_stats ==> app/script ==> collect_stats (-o) ==> fix_stats (-i); otherwise undo_fix_stats (-i) */
	public ArrayList<String> fixStats(boolean testRun, Container parentC) throws Exception {
		ArrayList<String> result = new ArrayList<String>();
		ArrayList<String> commandText = new ArrayList<String>();

		try {
			if (isFixingStats()) {
				ArrayList<String> startStatsArgs	= getStartStatsArgs(testRun);
				if (testRun) {
					commandText.add(getDisplayCommand(startStatsArgs));
				} else {
					result.add(qptuneMain(startStatsArgs));
				}

				// An existing statistics file skips the workload and collect_stats, so an earlier
				// collection is reused; delete the file to collect again.
				if (!ASEUtils.isExistingFile(getFixStatsFile())) {
					if (testRun) {
						if (getAppEnabled() && ASEUtils.isExistingFile(getAppPath())) {
							commandText.add(getAppPath());
						}
						if (getScriptEnabled() && ASEUtils.isExistingFile(getScriptPath())) {
							commandText.add(getScriptPath());
						}
					} else {
						if (getAppEnabled() && ASEUtils.isExistingFile(getAppPath())) {
							result.add(runApp(getAppPath()));
						}
						if (getScriptEnabled() && ASEUtils.isExistingFile(getScriptPath())) {
							runScript(getScriptPath(), parentC);
						}
					}

					ArrayList<String> collectStatsArgs	= getCollectStatsArgs(testRun);
					if (testRun) {
						commandText.add(getDisplayCommand(collectStatsArgs));
					} else {
						result.add(qptuneMain(collectStatsArgs));
					}
				}

				ArrayList<String> fixStatsArgs = getFixStatsArgs(testRun);
				if (testRun) {
					commandText.add(getDisplayCommand(fixStatsArgs));
				} else {
					// In a real run fix_stats needs the statistics file; if collect_stats produced
					// none, the step is skipped without a message.
					if (ASEUtils.isExistingFile(getFixStatsFile())) {					
						result.add(qptuneMain(fixStatsArgs));
					}
				}
			} else {
				ArrayList<String> undoFixArgs = getUndoFixArgs(testRun);
				if (testRun) {
					commandText.add(getDisplayCommand(undoFixArgs));
				} else {
					result.add(qptuneMain(undoFixArgs));
				}
			}
				
			if (testRun) {
				return commandText;
			} else {
				return result;
			}
		} catch (Exception e) {
			// rethrow the exception
			throw e;
		}
	}
	
	@Override
	public QPTuneSO findObject() {
		// Looks the task up again by name through the container and returns the first match, or
		// null when none is found.
		QPTuneCtrSO qptuneCSO = new QPTuneCtrSO(_sso);
		List list = qptuneCSO.open(1, new Object[] { getName() });
		return list.isEmpty() ? null : (QPTuneSO) list.get(0);
	}
	
	public Object[] getAttributes() {
		return new String[] { getName(), getConfigFile(),  getDBName() };
	}

	public String getFullyQualifiedName() {
		return null;
	}

	public String getDisplayType() {
		return ASEUtils.getString("MSG_RESOURCELIMIT_TYPE");
	}

	public boolean enableDelete() {
		// Both the SA and SSO roles are needed.
		return _conn.hasSARole() && _conn.hasSSORole();
	}

	public static String getConfigDotXMLFile() {
		return _configDotXMLFile;
	}
	
	/** Create the configuration file */
	public void createConfigFile() throws IOException {
		String configDotXMLFile = getConfigDotXMLFile();
		String fromPath = configDotXMLFile;
		String toPath = getConfigFile();

		// The shared config.xml from init must exist; without it nothing is written and the task's
		// old copy is kept.
		if (!ASEUtils.isExistingFile(fromPath)) {
			throw new IOException(ASEUtils.getString("MSG_QPTUNE_CONFIG_FILE_NOT_FOUND"));
		}

		File srcFile = new File(fromPath);
		File dstFile = new File(toPath);
		// The old copy is removed first so the copy below starts from the shared file.
		if (dstFile.exists()) {
			dstFile.delete();
		}

		/** Copy the configuration to where the configure file will be.  */
		FileReader in = new FileReader(srcFile);
		FileWriter out;
		try {
			out = new FileWriter(dstFile);
		} catch (IOException e) {
			ASEMessageText messageText = new ASEMessageText(ASEUtils.getString("ERR_WRITING_FILE"), dstFile);
			throw new IOException(messageText.toString());
		}

		int c;
		while ((c = in.read()) != -1) {
			out.write(c);
		}

		in.close();
		out.close();

		/** The copy is modified to reflect the latest settings from the UI. 
		 * First, comments and the start, end, fix and start_stats elements are replaced. Then, the custom modes are added. */
		Document doc = readXMLFile(toPath);
		Node configElem = doc.getDocumentElement();
		NodeList list = configElem.getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
			Node node = list.item(i);
			if (node.getNodeType() == Node.COMMENT_NODE) {
				configElem.removeChild(node);
			} else {
				String nodeName = node.getNodeName();
				if (nodeName != null
						&&	(	nodeName.equals(XML_TAG_START) 
						||	nodeName.equals(XML_TAG_END) 
						|| 	nodeName.equals(XML_TAG_FIX) 
						|| 	nodeName.equals(XML_TAG_START_STATS))) {
					configElem.removeChild(node);
				}
			}
		}

		// Appends one element per setting, each with one child per configuration line, after the
		// old ones were removed above.
		configElem.appendChild(createConfigElement(doc, getStartConfig(), XML_TAG_START, XML_TAG_START_CONFIG));
		configElem.appendChild(createConfigElement(doc, getEndConfig(), XML_TAG_END, XML_TAG_END_CONFIG));
		configElem.appendChild(createConfigElement(doc, getFixConfig(), XML_TAG_FIX, XML_TAG_FIX_CONFIG));
		configElem.appendChild(createConfigElement(doc, getStartStatConfig(), XML_TAG_START_STATS, XML_TAG_START_STATS_CONFIG));

		/** The custom modes.  The former custom modes will be removed first. */
		ArrayList<OptGoal> goals = getOptGoals();
		ArrayList<OptGoal> modes = new ArrayList<OptGoal>();
		for (int i=0; i<goals.size(); i++) {
			OptGoal og = goals.get(i);
			// Predefined and basic goals are left out, so only custom modes are written to the
			// copy.
			if (!og.isPredefined() && !og.isBasic()) {
				modes.add(og);
			}
		}
		for (int i=0; i<modes.size(); i++) {
			String modeName = modes.get(i).getModeName();
			
			/** Find the item in the configuration to remove.  */
			for (int j=0; j<list.getLength(); j++) {
				Node node = list.item(j);

				String nodeName 	= node.getNodeName();
				String modeName2 	= null;

				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element nodeElem = (Element) node;
					modeName2 = nodeElem.getAttribute(XML_ATTR_NAME);
				}
				// Removes any mode element whose name attribute equals a custom mode's name, so
				// appending below does not leave two modes with one name.
				if (nodeName != null 
						&& nodeName.equals(XML_TAG_MODE) 
						&& modeName2 != null 
						&& modeName2.equals(modeName)) {
					configElem.removeChild(node);
				}
			}
		}

		for (int i=0; i<modes.size(); i++) {
			configElem.appendChild(createModeElement(doc, modes.get(i)));			
		}
		writeXMLFile(doc, toPath);
	}

	private Element createConfigElement(Document doc, String config, String tag, String eachConfigTag) {
		Element newElem	 = doc.createElement(tag);

		// One child per line, each trimmed; an empty string still splits into one empty line,
		// giving one empty child element.
		String[] split = config.split("\n");
		for (int i=0; i<split.length; i++) {
			Element childElem = doc.createElement(eachConfigTag);
			Text text = doc.createTextNode(split[i].trim());
			childElem.appendChild(text);

			newElem.appendChild(childElem);
		}

		return newElem;
	}

	private Element createModeElement(Document doc, OptGoal og) {	
		// Builds a mode element holding an optgoal child with the text "use optgoal" plus the goal
		// name, and one rule child for each enabled rule's SQL; disabled rules are left out.
		Element modeElem	 	= doc.createElement(XML_TAG_MODE);
		modeElem.setAttribute("name", og.getModeName());

 		Element optgoalElem = doc.createElement(XML_TAG_OPTGOAL);
 		Text text = doc.createTextNode("use optgoal " + og.getOptGoalName());
 		optgoalElem.appendChild(text);
		modeElem.appendChild(optgoalElem);

		ArrayList<QPTuneRule> rules = og.getRules();
		for (int i=0; i<rules.size(); i++) {
			QPTuneRule qr = rules.get(i);
			if (qr.enabled) {
				Element ruleElem 	= doc.createElement(XML_TAG_RULE);
				Text textRule = doc.createTextNode(qr.sql);
				ruleElem.appendChild(textRule);
				modeElem.appendChild(ruleElem);
			}
		}
		
		return modeElem;
	}
	
	/**
	 * Starts QPTune as a new Java process with the class path from init and the given arguments,
	 * and waits through handleProcess. Returns standard output then error output, or "" when the
	 * process cannot start.
	 */
	private String qptuneMain(ArrayList<String> argList) {
		ArrayList<String> args = new ArrayList<String>();
		
		// These static values come from init; the command is run without a shell, so each argument
		// is passed as one element.
		args.add(_qJava);
		args.add("-cp");
		args.add(_qClassPath);
		args.add("com.sybase.qp.QPTune");
		
		args.addAll(argList);
		
		StringBuffer outString = new StringBuffer();
		StringBuffer errString = new StringBuffer();

		try {
			String[] cmdLine = args.toArray(new String[] {});
			Process process = Runtime.getRuntime().exec(cmdLine);
			if (process != null) {
				ASEUtils.handleProcess(process, outString, errString);
			} else return "";
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
		
		return outString.toString() + errString.toString();
	}
}
