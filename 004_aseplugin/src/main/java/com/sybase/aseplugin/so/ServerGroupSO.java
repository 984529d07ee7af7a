/*
 * Keeps server groups, their saved server connections and per-server settings in a user
 * Preferences tree, and builds ServerGroupSO and related objects back from it. Every group is a
 * child of SERVER_GROUP, and each server is a child of its group named "name:userName", holding an
 * encrypted connection string plus sub-nodes for tuning tasks and log-search expressions. Servers
 * are encrypted on write by getEncrypted and decrypted on read by getDecrypted, which share one
 * lazily built static Cipher. Cutting a server only marks it: getServers then hides it,
 * removeCutServers deletes it, and addServer or copyServer clears the mark. The export methods
 * write the tree to an XML file, and safeExport first swaps every stored password for
 * DEFAULT_PASSWORD and restores the originals afterwards.
 */
package com.sybase.aseplugin.so;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ConnectionProps;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.prefs.BackingStoreException;
import java.util.prefs.InvalidPreferencesFormatException;
import java.util.prefs.Preferences;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Objects order and compare equal by group name alone, through toString.
 */
public class ServerGroupSO extends ASEBaseItemSO implements Comparable {

	//  Strings for getServerLogsFilter() and setServerLogsFilter()
	public static final String FILTER_NONE = "None";
	public static final String FILTER_LINES = "Lines";
	/**
	 * Number of log lines the lines filter uses when a server has no ServerLogsLines value stored.
	 */
	public static final int DEFAULT_FILTER_LINES = 1000;
	public static final String FILTER_TIME = "Time";
	/**
	 * Amount of time the time filter uses when a server has no ServerLogsTime value stored; its
	 * unit comes from DEFAULT_FILTER_TIME_UNIT.
	 */
	public static final int DEFAULT_FILTER_TIME = 5;

	/**
	 * Password written into stored connection strings when passwords must not be kept, both by
	 * addServer and by the two password-scrubbing methods.
	 */
	public static final String DEFAULT_PASSWORD = "enternewpassword";

	//  Strings for getServerLogsTimeUnit() and setServerLogsTimeUnit()
	public static final String FILTER_TIME_DAYS = "Days";
	public static final String FILTER_TIME_HOURS = "Hours";
	public static final String FILTER_TIME_MINUTES = "Minutes";
	/**
	 * Unit returned by getServerLogsTimeUnit when none is stored.
	 */
	public static final String DEFAULT_FILTER_TIME_UNIT = FILTER_TIME_DAYS;

	private static final String KEY_TYPE = "Type";
	private static final String KEY_COMMENT = "Comment";
	private static final String KEY_DATE = "Date";
	private static final String KEY_DEFAULT = "Default";
	private static final String KEY_CONNECTION_STRING = "ConnectionString";
	private static final String KEY_SERVER_LOGS_FILTER = "ServerLogsFilter";
	private static final String KEY_SERVER_LOGS_LINES = "ServerLogsLines";
	private static final String KEY_SERVER_LOGS_TIME = "ServerLogsTime";
	private static final String KEY_SERVER_LOGS_TIME_UNIT = "ServerLogsTimeUnit";
	private static final String KEY_SERVER_LOGS_REGEX = "ServerLogsRegex";
	private static final String KEY_SERVER_LOGS_EXPS = "ServerLogsExpressions";
	private static final String KEY_SERVER_LOGS_AGENT_EXPS = "ServerLogsAgentExpressions";
	private static final String KEY_SERVER_LOGS_EXPRESSION = "Expression";
	private static final String KEY_ENABLED = "ENABLED";
	private static final String KEY_SERVER_LOGS_IGNORE_CASE = "IgnoreCase";
	private static final String KEY_TUNING_TASKS = "TuningTasks";
	private static final String KEY_CONFIG_FILE = "ConfigFile";
	private static final String KEY_DB_NAME = "DBName";
	private static final String KEY_START_CONFIG = "StartConfig";
	private static final String KEY_END_CONFIG = "EndConfig";
	private static final String KEY_FIX_CONFIG = "FixConfig";
	private static final String KEY_START_STAT_CONFIG = "StartStatConfig";
	private static final String KEY_OPT_GOALS = "OptGoals";
	private static final String KEY_APP_FILE = "AppFile";
	private static final String KEY_SCRIPT_FILE = "ScriptFile";
	private static final String KEY_APP_ENABLED = "AppEnabled";
	private static final String KEY_SCRIPT_ENABLED = "ScriptEnabled";
	private static final String KEY_COLLECT_OPTION = "CollectOption";
	private static final String KEY_COLLECT_DELAY = "CollectDelay";
	private static final String KEY_EVAL_FIELD = "EvalField";
	private static final String KEY_THRESHOLD_PERCENT = "ThresholdPercent";
	private static final String KEY_THRESHOLD_VALUE = "ThresholdValue";
	private static final String KEY_SORT_BY_SIZE = "SortBySize";
	private static final String KEY_RESULT_FILE = "ResultFile";
	private static final String KEY_LAST_PAGE_TITLE = "LastPageTitle";
	private static final String KEY_INDEX = "Index";
	private static final String KEY_RULES = "Rules";
	private static final String KEY_NUMBER = "Number";
	private static final String KEY_OUTPUT = "Output";

	private static final String KEY = "user preferences";

	private static final String TYPE_GROUP = "Group";
	private static final String TYPE_SERVER = "Server";

	/**
	 * Looked up once, when the class is loaded.
	 */
	public static final String DEFAULT_SERVER_GROUP = ASEUtils
			.getString("RADB_DEFAULT");

	/**
	 * Upper bound on how many agent log expressions addServerLogsAgentExp keeps, counting the
	 * newly added one.
	 */
	private static final int REMEMBER_NUMBER_EXPS = 7;

	private static final String KEY_CONNECT_STARTUP = "ConnectStartUp";
	private static final String KEY_LAST_FOLDER = "LastFolder";
	private static final String KEY_LAST_CONFIG = "LastConfig";
	private static final String KEY_STATE = "State";
	/**
	 * Value of KEY_STATE that marks a server as cut; getServers skips such servers and
	 * removeCutServers deletes them.
	 */
	private static final String STATE_CUT = "Cut";

	/**
	 * Root node shared by all instances; each group is a direct child whose name is the group
	 * name.
	 */
	private static Preferences SERVER_GROUP = Preferences.userRoot().node(
			"/com/sybase/aseplugin/so/ServerGroupSO6");

	/**
	 * Both are built together by initCipher on first use and then reused by every encrypt and
	 * decrypt call.
	 */
	private static SecretKeySpec _skeySpec = null;
	private static Cipher _cipher = null;

	/**
	 * Name and comment captured once in init; later setComment or reComment calls do not change
	 * this array.
	 */
	private Object _attrs[];

	private String _comment;
	private Date _date;
	private boolean _isDefault = false;

	/**
	 * Stays null until the first addNewServer call, so getNewServers can return null.
	 */
	private ArrayList _servers = null;

	public ServerGroupSO() {
		init("", "");
	}

	public ServerGroupSO(String name) {
		init(name, "");
	}

	public ServerGroupSO(String name, String comment, boolean isDefault) {
		init(name, comment);
		_isDefault = isDefault;
	}

	/**
	 * Used only by getGroups to rebuild a group with the date read from its node.
	 */
	private ServerGroupSO(String name, String comment, boolean isDefault,
			Date date) {
		init(name, comment);
		_isDefault = isDefault;
		_date = date;
	}

	/**
	 * Null name or comment becomes an empty string before _attrs is built from them.
	 */
	private void init(String name, String comment) {

		setName(name == null ? "" : name);
		setComment(comment == null ? "" : comment);
		_attrs = new Object[] { getName(), getComment() };
	}

	public void setComment(String comment) {
		_comment = comment != null ? comment : "";
	}

	public String getComment() {
		return _comment;
	}

	/**
	 * Reads the date set by create or loaded by getGroups; the public constructors leave it unset.
	 */
	public String getDate() {
		return _date.toString();
	}

	public void clearNewServers() {
		if (_servers == null)
			return;
		_servers.clear();
	}

	public void addNewServer(Object sl) {
		if (_servers == null) {
			_servers = new ArrayList();
		}
		_servers.add(sl);
	}

	public void removeNewServer(Object sl) {
		if (_servers == null)
			return;
		_servers.remove(sl);
	}

	public List getNewServers() {
		return _servers;
	}

	/**
	 * Assumes every list element is a ServerSO; joins their display names with ", ", for example
	 * two servers give "a, b", and no servers give an empty string.
	 */
	public String getNewServersString() {
		String newServers = "";

		if (_servers != null) {
			String sgo = "";
			for (int i = 0; i < _servers.size(); i++) {
				ServerSO so = (ServerSO) _servers.get(i);
				newServers += sgo + so.getDisplayName();
				sgo = ", ";
			}
		}

		return newServers;
	}

	private static String[] getChildrenNames() {
		return getChildrenNames(SERVER_GROUP);
	}

	/**
	 * Returns null, not an empty array, when the backing store fails, so callers must check for
	 * null.
	 */
	private static String[] getChildrenNames(Preferences node) {
		String[] childrenNames = null;

		try {
			childrenNames = node.childrenNames();
		} catch (BackingStoreException e) {
		}

		return childrenNames;
	}

	private static void removeNode(Preferences node) {
		try {
			node.removeNode();
		} catch (BackingStoreException e) {
		}
	}

	/**
	 * Builds one ServerGroupSO per child of the root node, reading comment, default flag and
	 * creation date.
	 */
	public static List getGroups() {
		ArrayList groups = new ArrayList();

		String[] childrenNames = getChildrenNames();

		if (childrenNames != null) {
			for (int i = 0; i < childrenNames.length; i++) {
				String name = childrenNames[i];

				Preferences childNode = SERVER_GROUP.node(name);

				String comment = childNode.get(KEY_COMMENT, "");
				long l = childNode.getLong(KEY_DATE, -1);
				// A group with no stored date gets the current time.
				Date date = l == -1 ? new Date() : new Date(l);
				boolean isDefault = childNode.getBoolean(KEY_DEFAULT, false);

				groups.add(new ServerGroupSO(name, comment, isDefault, date));
			}
		}

		return groups;
	}

	public boolean exists() {
		return nodeExists(SERVER_GROUP, getName());
	}

	private boolean nodeExists(Preferences node, String child) {
		boolean nodeExists = false;

		try {
			nodeExists = node.nodeExists(child);
		} catch (BackingStoreException e) {
		}
		return nodeExists;
	}

	public Object[] getAttributes() {
		return _attrs;
	}

	/**
	 * Preferences.node creates the node if it is missing, so even read-only calls made through it
	 * create the group node.
	 */
	private Preferences getGroupNode() {
		Preferences node = SERVER_GROUP.node(getName());
		return node;
	}

	private Preferences getServerNode(ServerSO so) {
		return getServerNode(so.getName(), so.getUserName());
	}

	/**
	 * The server node's name is the two arguments joined by a colon; every server lookup and write
	 * goes through this key.
	 */
	private Preferences getServerNode(String name, String userName) {
		return getGroupNode().node(getConnectionName(name, userName));
	}

	private Preferences getServerExpsNode(ServerSO so) {
		return getServerNode(so).node(KEY_SERVER_LOGS_EXPS);
	}

	private Preferences getAgentExpsNode(ServerSO so) {
		return getServerNode(so).node(KEY_SERVER_LOGS_AGENT_EXPS);
	}

	public boolean serverExists(ServerSO so) {
		String connectionName = getConnectionName(so.getName(), so.getUserName());
		return nodeExists(getGroupNode(), connectionName);
	}

	private Preferences getTuningTasksNode(ServerSO so) {
		return getServerNode(so).node(KEY_TUNING_TASKS);
	}

	/**
	 * Writes every field of the task under TuningTasks/<task name>; null string fields are
	 * skipped, so a value saved earlier stays in place.
	 */
	public void addTuningTask(ServerSO so, QPTuneSO tuningTaskSO) {
		Preferences tuningTaskNode = getTuningTasksNode(so).node(
				tuningTaskSO.getName());

		String configFile = tuningTaskSO.getConfigFile();
		if (configFile != null) {
			tuningTaskNode.put(KEY_CONFIG_FILE, configFile);
		}

		String dbName = tuningTaskSO.getDBName();
		if (dbName != null) {
			tuningTaskNode.put(KEY_DB_NAME, dbName);
		}

		String sc = tuningTaskSO.getStartConfig();
		if (sc != null) {
			tuningTaskNode.put(KEY_START_CONFIG, sc);
		}

		String ec = tuningTaskSO.getEndConfig();
		if (ec != null) {
			tuningTaskNode.put(KEY_END_CONFIG, ec);
		}

		String fc = tuningTaskSO.getFixConfig();
		if (fc != null) {
			tuningTaskNode.put(KEY_FIX_CONFIG, fc);
		}

		String ssc = tuningTaskSO.getStartStatConfig();
		if (ssc != null) {
			tuningTaskNode.put(KEY_START_STAT_CONFIG, ssc);
		}

		String appFile = tuningTaskSO.getAppPath();
		if (appFile != null) {
			tuningTaskNode.put(KEY_APP_FILE, appFile);
		}

		tuningTaskNode.putBoolean(KEY_APP_ENABLED, tuningTaskSO.getAppEnabled());

		String scriptFile = tuningTaskSO.getScriptPath();
		if (scriptFile != null) {
			tuningTaskNode.put(KEY_SCRIPT_FILE, scriptFile);
		}

		tuningTaskNode.putBoolean(KEY_SCRIPT_ENABLED, tuningTaskSO
				.getScriptEnabled());

		ArrayList optGoals = tuningTaskSO.getOptGoals();

		// Dropping and recreating the goals node clears goals that are no longer in the list
		// before the current ones are written.
		removeNode(tuningTaskNode.node(KEY_OPT_GOALS));

		Preferences optGoalsNode = tuningTaskNode.node(KEY_OPT_GOALS);
		for (int i = 0; i < optGoals.size(); i++) {
			OptGoal opt = (OptGoal) optGoals.get(i);
			Preferences optGoalNode = optGoalsNode.node(opt.getModeName());
			optGoalNode.putBoolean(KEY_ENABLED, opt.getEnabled());
			// The list position is saved because childrenNames does not guarantee insertion order;
			// getTuningTasks uses it to rebuild the original order.
			optGoalNode.putInt(KEY_INDEX, i);
			optGoalNode.put(KEY_TYPE, opt.getOptGoalName());
			// Only non-predefined goals store an input file and query number, and of those only
			// non-basic goals store rules.
			if (!opt.isPredefined()) {
				String inputFileName = opt.getInputFileName();
				if (inputFileName != null) {
					optGoalNode.put(KEY_CONFIG_FILE, inputFileName);
				}
				optGoalNode.putInt(KEY_NUMBER, opt.getQueryNumber());
				if (!opt.isBasic()) {
					ArrayList rules = opt.getRules();

					removeNode(optGoalNode.node(KEY_RULES));

					Preferences rulesNode = optGoalNode.node(KEY_RULES);
					for (int j = 0; j < rules.size(); j++) {
						QPTuneRule rule = (QPTuneRule) rules.get(j);
						// The rule's SQL text becomes a node name, so it has to meet the
						// Preferences node-name rules.
						Preferences ruleNode = rulesNode.node(rule.sql);
						ruleNode.putBoolean(KEY_ENABLED, rule.enabled);
						ruleNode.putInt(KEY_INDEX, j);
					}
				}
			}
		}
		String collectOption = tuningTaskSO.getCollectOption();
		if (collectOption != null) {
			tuningTaskNode.put(KEY_COLLECT_OPTION, collectOption);
		}
		int collectDelay = tuningTaskSO.getCollectDelay();
		tuningTaskNode.putInt(KEY_COLLECT_DELAY, collectDelay);

		String evalField = tuningTaskSO.getEvalField();
		if (evalField != null) {
			tuningTaskNode.put(KEY_EVAL_FIELD, evalField);
		}

		int percent = tuningTaskSO.getThresholdPercent();
		tuningTaskNode.putInt(KEY_THRESHOLD_PERCENT, percent);
		int value = tuningTaskSO.getThresholdValue();
		tuningTaskNode.putInt(KEY_THRESHOLD_VALUE, value);
		boolean bool = tuningTaskSO.getSortBySize();
		tuningTaskNode.putBoolean(KEY_SORT_BY_SIZE, bool);

		String resultFile = tuningTaskSO.getResultFile();
		if (resultFile != null) {
			tuningTaskNode.put(KEY_RESULT_FILE, resultFile);
		}

		// save comparison report, keeping only its last 8192 characters
		String output = tuningTaskSO.getCompareOutput();
		// Preferences.put rejects values longer than Preferences.MAX_VALUE_LENGTH (8192); a
		// 10000-character report is cut to substring(1808), its last 8192 characters.
		if (output != null && output.length() > 8192) {
			output = output.substring(output.length()
					- 8192);
		}
		if (output != null) {
			tuningTaskNode.put(KEY_OUTPUT, output);
		}

		// The verbose flag is stored under KEY_COMMENT, and just below the default-goals flag is
		// stored under KEY_DEFAULT; getTuningTasks reads them back from the same keys.
		tuningTaskNode.putBoolean(KEY_COMMENT, tuningTaskSO.getVerbose());

		tuningTaskNode.putBoolean(KEY_DEFAULT, tuningTaskSO
				.getDefaultOptGoals());

		String pageTitle = tuningTaskSO.getLastPageTitle();
		if (pageTitle != null) {
			tuningTaskNode.put(KEY_LAST_PAGE_TITLE, pageTitle);
		}
	}

	public void removeTuningTask(ServerSO so, QPTuneSO tuningTaskSO) {
		removeNode(getTuningTasksNode(so).node(tuningTaskSO.getName()));
	}

	public ArrayList<QPTuneSO> getTuningTasks(ServerSO so) {
		return getTuningTasks(so, null);
	}

	/**
	 * Rebuilds QPTuneSO objects from the stored task nodes, filling any missing value with a fixed
	 * default; when searchTask has a first element, only the task whose name equals it is
	 * returned.
	 */
	public ArrayList<QPTuneSO> getTuningTasks(ServerSO so, Object[] searchTask) {
		ArrayList taskList = new ArrayList();

		Preferences tuningTasksNode = getTuningTasksNode(so);

		String[] childrenNames = getChildrenNames(tuningTasksNode);

		// Only element 0 of searchTask is used; a null or empty array means every task is
		// returned.
		Object searchTaskName = searchTask != null && searchTask.length > 0 ? searchTask[0]
				: null;

		for (int i = 0; i < childrenNames.length; i++) {
			QPTuneSO taskSO = new QPTuneSO(so);

			String name = childrenNames[i];

			taskSO.setName(name);

			Preferences tuningTaskNode = tuningTasksNode.node(name);

			taskSO.setConfigFile(tuningTaskNode.get(KEY_CONFIG_FILE, ""));
			// Missing values fall back here to "master" for the database, "collect" for the
			// collect option, 0 for the delay and 5 for both thresholds.
			taskSO.setDBName(tuningTaskNode.get(KEY_DB_NAME, "master"));
			taskSO.setStartConfig(tuningTaskNode.get(KEY_START_CONFIG, null));
			taskSO.setEndConfig(tuningTaskNode.get(KEY_END_CONFIG, null));
			taskSO.setFixConfig(tuningTaskNode.get(KEY_FIX_CONFIG, null));
			taskSO.setStartStatConfig(tuningTaskNode.get(KEY_START_STAT_CONFIG,
					null));
			taskSO.setAppPath(tuningTaskNode.get(KEY_APP_FILE, null));
			taskSO.setAppEnabled(tuningTaskNode.getBoolean(KEY_APP_ENABLED,
					false));
			taskSO.setScriptPath(tuningTaskNode.get(KEY_SCRIPT_FILE, null));
			taskSO.setScriptEnabled(tuningTaskNode.getBoolean(
					KEY_SCRIPT_ENABLED, false));
			taskSO.setCollectOption(tuningTaskNode.get(KEY_COLLECT_OPTION,
					"collect"));
			taskSO.setCollectDelay(tuningTaskNode.getInt(KEY_COLLECT_DELAY, 0));
			taskSO.setEvalField(tuningTaskNode.get(KEY_EVAL_FIELD, null));
			taskSO.setThresholdPercent(tuningTaskNode.getInt(
					KEY_THRESHOLD_PERCENT, 5));
			taskSO.setThresholdValue(tuningTaskNode.getInt(KEY_THRESHOLD_VALUE,
					5));
			taskSO.setSortBySize(tuningTaskNode.getBoolean(KEY_SORT_BY_SIZE,
					false));
			taskSO.setResultFile(tuningTaskNode.get(KEY_RESULT_FILE, ""));
			taskSO.setVerbose(tuningTaskNode.getBoolean(KEY_COMMENT, false));
			taskSO.setDefaultOptGoals(tuningTaskNode.getBoolean(KEY_DEFAULT,
					false));
			taskSO.setLastPageTitle(tuningTaskNode.get(KEY_LAST_PAGE_TITLE,
					null));

			taskSO.setCompareOutput(tuningTaskNode.get(KEY_OUTPUT, ""));

			Preferences optGoalsNode = tuningTaskNode.node(KEY_OPT_GOALS);

			String[] optNames = getChildrenNames(optGoalsNode);
			ArrayList optGoals = new ArrayList();
			// Blank goals are made first so each stored goal can be placed at its saved KEY_INDEX
			// rather than at its position in childrenNames.
			for (int j = 0; j < optNames.length; j++) {
				OptGoal opt = new OptGoal();
				optGoals.add(opt);
			}

			for (int j = 0; j < optNames.length; j++) {
				String modeName = optNames[j];
				Preferences optGoalNode = optGoalsNode.node(modeName);

				// With no stored index, the position j in childrenNames is used; an index at or
				// past the number of children throws IndexOutOfBoundsException.
				int index = optGoalNode.getInt(KEY_INDEX, j);
				((OptGoal) optGoals.get(index)).setModeName(modeName);
				((OptGoal) optGoals.get(index)).setEnabled(optGoalNode
						.getBoolean(KEY_ENABLED, true));
				((OptGoal) optGoals.get(index)).setOptGoaName(optGoalNode.get(
						KEY_TYPE, ""));
				((OptGoal) optGoals.get(index)).setQueryNumber(optGoalNode
						.getInt(KEY_NUMBER, 10));
				((OptGoal) optGoals.get(index)).setInputFileName(optGoalNode
						.get(KEY_CONFIG_FILE, ""));

				Preferences rulesNode = optGoalNode.node(KEY_RULES);
				String[] sqls = getChildrenNames(rulesNode);
				ArrayList rules = new ArrayList();
				for (int k = 0; k < sqls.length; k++) {
					QPTuneRule rule = new QPTuneRule();
					rules.add(rule);
				}
				// Rules are placed by their saved index in the same way, and the node name gives
				// back the SQL text.
				for (int k = 0; k < sqls.length; k++) {
					String sql = sqls[k];
					Preferences ruleNode = rulesNode.node(sql);
					int position = ruleNode.getInt(KEY_INDEX, k);
					((QPTuneRule) rules.get(position)).sql = sql;
					((QPTuneRule) rules.get(position)).enabled = ruleNode
							.getBoolean(KEY_ENABLED, true);
				}

				((OptGoal) optGoals.get(index)).setRules(rules);
			}
			taskSO.setOptGoals(optGoals);

			// On a match the method returns at once with a one-element list, but every task listed
			// before it has already been fully loaded.
			if (searchTaskName == null) {
				taskList.add(taskSO);
			} else if (taskSO.getName().equals(searchTaskName)) {
				taskList.add(taskSO);
				return taskList;
			}
		}
		return taskList;
	}

	/**
	 * Writes the group node with its type, comment, default flag and a creation date taken now.
	 */
	public void create() {
		Preferences groupNode = getGroupNode();
		groupNode.put(KEY_TYPE, TYPE_GROUP);
		groupNode.put(KEY_COMMENT, _comment);
		_date = new Date();
		groupNode.putLong(KEY_DATE, _date.getTime());
		groupNode.putBoolean(KEY_DEFAULT, _isDefault);
	}

	public boolean copyServer(ServerSO so, ServerGroupSO dest) {
		return copyServer(getServerNode(so), dest.getGroupNode());
	}

	/**
	 * Copies every key and, recursively, every child node into a node of the same name under
	 * destination.
	 */
	private boolean copyServer(Preferences preference, Preferences destination) {
		Preferences newDestination = destination.node(preference.name());
		try {
			String[] keys = preference.keys();
			for (int i = 0; i < keys.length; i++) {
				String key = keys[i];
				// Byte-array values are stored by Preferences as Base64 strings, so copying them
				// as strings keeps the encrypted connection readable through getByteArray.
				newDestination.put(key, preference.get(key, null));
			}
			String[] children = preference.childrenNames();
			for (int i = 0; i < children.length; i++) {
				copyServer(preference.node(children[i]), newDestination);
			}
			// Clearing the state means a cut server becomes visible again in the destination
			// group.
			newDestination.remove(KEY_STATE);
		} catch (BackingStoreException e) {
			System.out.println(e);
			Support.addLogEntry(0, getClass().getName(), e.toString(), e
					.getMessage());
			// Whatever was copied before the failure stays in the destination.
			return false;
		}
		return true;
	}

	public void remove() {
		removeNode(getGroupNode());
	}

	public boolean isDefault() {
		return _isDefault;
	}

	/**
	 * Lists the group's servers except cut ones, and drops any whose connection string is missing
	 * or fails to decrypt.
	 */
	public List getServers() {
		List connections = new ArrayList();
		Preferences groupNode = getGroupNode();
		if (groupNode == null) {
			return connections;
		}
		String[] childrenNames = getChildrenNames(groupNode);
		if (childrenNames != null) {
			for (int i = 0; i < childrenNames.length; i++) {
				Preferences childNode = groupNode.node(childrenNames[i]);
				String state = childNode.get(KEY_STATE, null);
				if (state != null && state.equals(STATE_CUT)) {
					continue;
				}
				byte bytes[] = childNode.getByteArray(KEY_CONNECTION_STRING,
						null);
				if (bytes != null) {
					String string = getDecrypted(bytes);
					if (string != null) {
						ASEConnectionInfo info = ConnectionProps
								.getNewConnectionInfo(string);
						ServerSO sl = new ServerSO(info, this, null);
						connections.add(sl);
					}
				}

			}
		}
		return connections;
	}

	/**
	 * Joins the two values as "first:second"; callers pass a server name and user name.
	 */
	private String getConnectionName(String host, String port) {
		return host + ":" + port;
	}

	/**
	 * Writes only the connection information; other per-server settings such as tuning tasks and
	 * log expressions are not carried along.
	 */
	private void addServer(ServerSO server) {
		addServer(ServerSO.getServerName(server.getConnectionInfo()), server
				.getConnectionInfo());
	}

	/**
	 * Synchronized so that two threads adding servers to the same group don't interleave their
	 * writes.
	 */
	public synchronized void addServer(String name,
			ASEConnectionInfo connectionInfo) {
		Preferences serverNode = getServerNode(name, connectionInfo
				.getUserName());
		// Make a clone to remove password and save as encrypted string.
		ASEConnectionInfo cloneConnection = new ASEConnectionInfo(
				connectionInfo);
		// The clone keeps the caller's connectionInfo unchanged while only the stored copy gets
		// DEFAULT_PASSWORD.
		if (!ProfileHelper.getRememberPassword()) {
			cloneConnection.setPassword(DEFAULT_PASSWORD);
		}

		String connectionString = cloneConnection.getConnectionString();

		serverNode.put(KEY_TYPE, TYPE_SERVER);
		serverNode.putByteArray(KEY_CONNECTION_STRING,
				getEncrypted(connectionString));
		serverNode.putLong(KEY_DATE, (new Date()).getTime());
		// Removing the state un-cuts a server that is added again under the same key.
		serverNode.remove(KEY_STATE);
	}

	public void deleteServer(ServerSO so) {
		removeNode(getServerNode(so));
	}

	/**
	 * Deletes every server marked cut in every group; nodes whose children can't be listed are
	 * skipped.
	 */
	public static void removeCutServers() {
		String[] groupNames = getChildrenNames();
		if (groupNames == null)
			return;
		for (int i = 0; i < groupNames.length; i++) {
			String groupName = groupNames[i];
			Preferences group = SERVER_GROUP.node(groupName);
			String[] serverNames = getChildrenNames(group);
			if (serverNames == null)
				continue;
			for (int j = 0; j < serverNames.length; j++) {
				Preferences server = group.node(serverNames[j]);
				String state = server.get(KEY_STATE, null);
				if (state != null && state.equals(STATE_CUT)) {
					removeNode(server);
				}
			}
		}
	}

	/**
	 * Marks the server instead of deleting it, so the mark can be undone until removeCutServers
	 * runs.
	 */
	public void cutServer(ServerSO so) {
		Preferences serverNode = getServerNode(so);
		serverNode.put(KEY_STATE, STATE_CUT);
	}

	/**
	 * Returns null when no connection string is stored or it fails to decrypt.
	 */
	public ASEConnectionInfo getServerInfo(String host, String port) {
		ASEConnectionInfo info = null;
		Preferences serverNode = getServerNode(host, port);
		byte bytes[] = serverNode.getByteArray(KEY_CONNECTION_STRING, null);
		if (bytes != null) {
			String string = getDecrypted(bytes);
			if (string != null) {
				info = ConnectionProps.getNewConnectionInfo(string);
			}
		}
		return info;
	}

	public boolean getConnectAtStartup(ServerSO so) {
		Preferences serverNode = getServerNode(so);
		return serverNode.getBoolean(KEY_CONNECT_STARTUP, false);
	}

	public void setConnectAtStartup(ServerSO so, boolean connectAtStartup) {
		Preferences serverNode = getServerNode(so);
		serverNode.putBoolean(KEY_CONNECT_STARTUP, connectAtStartup);
	}

	public String getServerLastFolder(String host, String port) {
		Preferences serverNode = getServerNode(host, port);
		return serverNode.get(KEY_LAST_FOLDER, null);
	}

	public int getServerLastConfig(String host, String port) {
		Preferences serverNode = getServerNode(host, port);
		return serverNode.getInt(KEY_LAST_CONFIG, 0);
	}

	public void setServerLastFolder(ServerSO so, String lastFolder) {
		Preferences serverNode = getServerNode(so);
		// keep only the path after its first three segments
		String sep = "/";
		// For "/r/a/b/c" split gives ["", "r", "a", "b", "c"], so the loop keeps "b/c"; a path
		// with fewer than four parts stores an empty string.
		String[] array = lastFolder.split(sep);
		String s = "";
		String sep2 = "";
		for (int i = 3; i < array.length; i++) {
			s += sep2 + array[i];
			sep2 = sep;
		}
		serverNode.put(KEY_LAST_FOLDER, s);
	}

	public void setServerLastConfig(ServerSO so, int lastConfig) {
		Preferences serverNode = getServerNode(so);
		serverNode.putInt(KEY_LAST_CONFIG, lastConfig);
	}

	/**
	 * Defaults to the lines filter when nothing is stored.
	 */
	public String getServerLogsFilter(ServerSO so) {
		Preferences serverNode = getServerNode(so);
		return serverNode.get(KEY_SERVER_LOGS_FILTER, FILTER_LINES);
	}

	public void setServerLogsFilter(ServerSO so, String filter) {
		Preferences serverNode = getServerNode(so);
		serverNode.put(KEY_SERVER_LOGS_FILTER, filter);
	}

	public int getServerLogsLines(ServerSO so) {
		Preferences serverNode = getServerNode(so);
		return serverNode.getInt(KEY_SERVER_LOGS_LINES, DEFAULT_FILTER_LINES);
	}

	public void setServerLogsLines(ServerSO so, int lines) {
		Preferences serverNode = getServerNode(so);
		serverNode.putInt(KEY_SERVER_LOGS_LINES, lines);
	}

	public int getServerLogsTime(ServerSO so) {
		Preferences serverNode = getServerNode(so);
		return serverNode.getInt(KEY_SERVER_LOGS_TIME, DEFAULT_FILTER_TIME);
	}

	public void setServerLogsTime(ServerSO so, int time) {
		Preferences serverNode = getServerNode(so);
		serverNode.putInt(KEY_SERVER_LOGS_TIME, time);
	}

	public String getServerLogsTimeUnit(ServerSO so) {
		Preferences serverNode = getServerNode(so);
		return serverNode.get(KEY_SERVER_LOGS_TIME_UNIT,
				DEFAULT_FILTER_TIME_UNIT);
	}

	public void setServerLogsTimeUnit(ServerSO so, String timeUnit) {
		Preferences serverNode = getServerNode(so);
		serverNode.put(KEY_SERVER_LOGS_TIME_UNIT, timeUnit);
	}

	/**
	 * Reads the agent expressions, skipping entries without an expression, and sorts them with
	 * RegExpression's own ordering.
	 */
	public ArrayList getServerLogsAgentExps(ServerSO so) {
		ArrayList exps = new ArrayList();
		Preferences expsNode = getAgentExpsNode(so);
		String[] expNames = getChildrenNames(expsNode);
		for (int i = 0; i < expNames.length; i++) {
			String name = expNames[i];
			Preferences expNode = expsNode.node(name);
			String expr = expNode.get(KEY_SERVER_LOGS_EXPRESSION, null);
			boolean enabled = expNode.getBoolean(KEY_ENABLED, true);
			boolean ignorecase = expNode
					.getBoolean(KEY_SERVER_LOGS_IGNORE_CASE, false);
			if (expr != null) {
				exps
						.add(new RegExpression(name, expr, enabled, ignorecase));
			}
		}
		Collections.sort(exps);
		return exps;
	}

	/**
	 * Rewrites the agent list with the given expression added, removing any stored entry with the
	 * same expression text and ignore-case flag.
	 */
	public void addServerLogsAgentExp(ServerSO so, RegExpression exp) {
		ArrayList exps = getServerLogsAgentExps(so);

		// The whole node is cleared first so that dropped and duplicate entries disappear before
		// the list is written back.
		removeNode(getAgentExpsNode(so));
		Preferences agentExpsNode = getAgentExpsNode(so);
		int index = -1;
		for (int i = 0; i < exps.size(); i++) {
			RegExpression expi = (RegExpression) exps.get(i);
			if (expi.expression.equals(exp.expression)
					&& expi.ignoreCase == exp.ignoreCase) {
				index = i;
				break;
			}
		}
		if (index >= 0) {
			exps.remove(index);
		}
		// With 7 entries left, the last one is dropped so that the new expression plus 6 older
		// ones keep the total at REMEMBER_NUMBER_EXPS.
		if (exps.size() == REMEMBER_NUMBER_EXPS) {
			exps.remove(exps.size() - 1);
		}
		// Each entry is stored as a child node named by its description, so entries sharing a
		// description overwrite one another.
		addExpression(agentExpsNode, exp);
		for (int i = 0; i < exps.size(); i++) {
			addExpression(agentExpsNode, (RegExpression) exps.get(i));
		}
	}

	public String getServerLogsRegex(ServerSO so) {
		Preferences serverNode = getServerNode(so);
		return serverNode.get(KEY_SERVER_LOGS_REGEX, null);
	}

	public void setServerLogsRegex(ServerSO so, String regex) {
		Preferences serverNode = getServerNode(so);
		if (regex == null) {
			serverNode.remove(KEY_SERVER_LOGS_REGEX);
		} else {
			serverNode.put(KEY_SERVER_LOGS_REGEX, regex);
		}
	}

	/**
	 * On the first call for a server, when no expressions node exists yet, a default set is
	 * written before the list is read back from storage.
	 */
	public ArrayList getServerLogsExps(ServerSO so) {
		ArrayList exps = new ArrayList();

		if (!nodeExists(getServerNode(so), KEY_SERVER_LOGS_EXPS)) {
			ArrayList defaultExps = new ArrayList();
			defaultExps.add(new RegExpression("Stacktrace", "pcstkwalk", true,
					false));
			defaultExps.add(new RegExpression("Error", "Error:", true, false));
			defaultExps.add(new RegExpression("Warning", "warning", true, true));
			defaultExps.add(new RegExpression("Deadlock", "deadlock", true,
					true));
			defaultExps.add(new RegExpression("Recovering Database",
					"recovering database '.*'", true, true));
			defaultExps.add(new RegExpression("Bypass Recovery",
					"bypass recovery", true, true));
			defaultExps.add(new RegExpression("DBCC TRACEON",
					"DBCC TRACEON [0-9]*", true, false));
			defaultExps.add(new RegExpression("Engine Online", "engine online",
					true, true));
			defaultExps.add(new RegExpression("Threshold", "threshold", true,
					true));
			// The last two defaults are stored disabled; all the others start enabled.
			defaultExps.add(new RegExpression("Rep Agent Terminated",
					"Rep Agent Thread .*terminated abnormally", false, false));
			defaultExps.add(new RegExpression("Truncation Point Invalid",
					"The Secondary Truncation Point is not valid", false, false));

			setServerLogsExps(so, defaultExps);
		}

		Preferences expsNode = getServerExpsNode(so);
		String[] expNames = getChildrenNames(expsNode);
		for (int i = 0; i < expNames.length; i++) {
			String name = expNames[i];
			Preferences expNode = expsNode.node(name);
			String expr = expNode.get(KEY_SERVER_LOGS_EXPRESSION, null);
			boolean enabled = expNode.getBoolean(KEY_ENABLED, true);
			boolean ignorecase = expNode
					.getBoolean(KEY_SERVER_LOGS_IGNORE_CASE, false);
			if (expr != null) {
				exps
						.add(new RegExpression(name, expr, enabled, ignorecase));
			}
		}

		return exps;
	}

	/**
	 * Replaces the stored list completely: the old node is removed and the given expressions are
	 * written into a new one.
	 */
	public void setServerLogsExps(ServerSO so, ArrayList vector) {
		removeNode(getServerExpsNode(so));

		Preferences expsNode = getServerExpsNode(so);

		for (Iterator iter = vector.iterator(); iter.hasNext();) {
			RegExpression exp = (RegExpression) iter.next();
			addExpression(expsNode, exp);
		}
	}

	private void addExpression(Preferences node, RegExpression exp) {
		Preferences expNode = node.node(exp.description);
		expNode.put(KEY_SERVER_LOGS_EXPRESSION, exp.expression);
		expNode.putBoolean(KEY_ENABLED, exp.enabled);
		expNode.putBoolean(KEY_SERVER_LOGS_IGNORE_CASE, exp.ignoreCase);
	}

	public String toString() {
		return getName();
	}

	/**
	 * Two groups are equal when their names are equal; other must be non-null, since compareTo
	 * calls its toString.
	 */
	public boolean equals(Object other) {
		return compareTo(other) == 0;
	}

	/**
	 * A valid name has between 1 and 30 characters.
	 */
	public boolean hasValidName() {
		String string = getName();
		return string != null && string.length() > 0 && string.length() <= 30;
	}

	/**
	 * Creates the group passed in, re-adds each visible server of this group to it and then
	 * deletes this group's node.
	 */
	public void reName(ServerGroupSO fromServerGroup) {
		// create the new group, copy the servers into it,
		// then remove this group
		ServerGroupSO oserverGroup = this;
		ServerGroupSO nserverGroup = fromServerGroup;
		nserverGroup.create();
		for (Iterator iter = oserverGroup.getServers().iterator(); iter
				.hasNext();) {
			ServerSO serverSL = (ServerSO) iter.next();
			// addServer stores only the connection string, type and date, so cut servers are
			// skipped and other server settings are left behind.
			nserverGroup.addServer(serverSL);
		}
		oserverGroup.remove();
	}

	/**
	 * Updates the field and also writes the comment to the group node; _attrs keeps the old
	 * comment.
	 */
	public void reComment(String newComment) {
		ServerGroupSO oserverGroup = this;

		oserverGroup.setComment(newComment);
		Preferences groupNode = getGroupNode();
		groupNode.put(KEY_COMMENT, oserverGroup.getComment());
	}

	/**
	 * Orders by name string; used both for sorting and by equals.
	 */
	public int compareTo(Object other) {
		return toString().compareTo(other.toString());
	}

	/**
	 * The key comes from a constant string, so data encrypted on one run can be decrypted on later
	 * runs.
	 */
	private static void initCipher() throws Exception {
		String salt = "user preferences";
		byte[] key = salt.getBytes();
		_skeySpec = new SecretKeySpec(key, "AES");
		_cipher = Cipher.getInstance("AES");
	}

	/**
	 * Static synchronized, like getDecrypted, so the shared Cipher is never initialized or used by
	 * two threads at once; any failure returns null.
	 */
	private static synchronized byte[] getEncrypted(String string) {
		try {
			if (_cipher == null) {
				initCipher();
			}
			// The cipher is re-initialized on every call because the same object serves both
			// encrypting and decrypting.
			_cipher.init(Cipher.ENCRYPT_MODE, _skeySpec);
			byte[] encrypted = _cipher.doFinal(string.getBytes());
			return encrypted;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns null when decryption fails; callers treat that as a missing server.
	 */
	private static synchronized String getDecrypted(byte[] encrypted) {
		try {
			if (_cipher == null) {
				initCipher();
			}
			_cipher.init(Cipher.DECRYPT_MODE, _skeySpec);
			byte[] decrypted = _cipher.doFinal(encrypted);
			String string = new String(decrypted);
			return string;
		} catch (Exception e) {
			return null;
		}
	}

	public static void export(String fileName) throws IOException,
			BackingStoreException {
		export(fileName, null);
	}

	/**
	 * Exports the whole tree when so is null, otherwise only that group's subtree, passwords
	 * included.
	 */
	public static void export(String fileName, ServerGroupSO so)
			throws IOException, BackingStoreException {
		Preferences prefs = SERVER_GROUP;
		if (so != null) {
			prefs = so.getGroupNode();
		}
		FileOutputStream out = new FileOutputStream(fileName);
		prefs.exportSubtree(out);
	}

	public static void safeExport(String fileName) throws IOException,
			BackingStoreException {
		safeExport(fileName, null);
	}

	/**
	 * Rewrites every stored connection string in every group with DEFAULT_PASSWORD in place;
	 * entries with no bytes, or bytes that fail to decrypt, are left as they are.
	 */
	public static void removeExistingPasswords() {
		Preferences prefs = SERVER_GROUP;

		String[] groupNames = getChildrenNames();
		if (groupNames == null)
			return;
		for (int i = 0; i < groupNames.length; i++) {
			String groupName = groupNames[i];
			Preferences group = prefs.node(groupName);
			String[] serverNames = getChildrenNames(group);
			if (serverNames == null)
				continue;
			for (int j = 0; j < serverNames.length; j++) {
				Preferences server = group.node(serverNames[j]);
				byte[] bytes = server.getByteArray(KEY_CONNECTION_STRING, null);
				if (bytes == null)
					continue;
				String decrypted = getDecrypted(bytes);
				if (decrypted == null)
					continue;
				ASEConnectionInfo cloneConnection = ConnectionProps
						.getNewConnectionInfo(decrypted);
				cloneConnection.setPassword(DEFAULT_PASSWORD);
				server.putByteArray(KEY_CONNECTION_STRING,
						getEncrypted(cloneConnection.getConnectionString()));
			}
		}
	}

	/**
	 * Exports like export, but with every stored password replaced by DEFAULT_PASSWORD for the
	 * time of the write and the original strings written back afterwards.
	 */
	public static void safeExport(String fileName, ServerGroupSO so)
			throws IOException, BackingStoreException {
		TreeMap serverConnections = new TreeMap();

		Preferences prefs = SERVER_GROUP;

		// When the root's children can't be listed, nothing is exported at all.
		String[] groupNames = getChildrenNames();
		if (groupNames == null)
			return;
		for (int i = 0; i < groupNames.length; i++) {
			String groupName = groupNames[i];
			Preferences group = prefs.node(groupName);
			String[] serverNames = getChildrenNames(group);
			if (serverNames == null)
				continue;
			for (int j = 0; j < serverNames.length; j++) {
				String serverName = serverNames[j];
				Preferences server = group.node(serverName);
				byte[] bytes = server.getByteArray(KEY_CONNECTION_STRING, null);
				if (bytes == null)
					continue;
				String decrypted = getDecrypted(bytes);
				if (decrypted == null)
					continue;
				ASEConnectionInfo cloneConnection = ConnectionProps
						.getNewConnectionInfo(decrypted);
				// The original decrypted string is kept under group name plus server name, so the
				// finally block can restore it.
				serverConnections.put(groupName + serverName, decrypted);
				cloneConnection.setPassword(DEFAULT_PASSWORD);
				server.putByteArray(KEY_CONNECTION_STRING,
						getEncrypted(cloneConnection.getConnectionString()));
			}
		}

		// Scrubbing covers every group even when only one group is exported.
		prefs = (so == null ? SERVER_GROUP : so.getGroupNode());
		// The restore is done in finally so a failed write still puts the original connection
		// strings back.
		try {
		FileOutputStream out = new FileOutputStream(fileName);
		prefs.exportSubtree(out);
		} finally {

		// restore the original connection strings
		for (int i = 0; i < groupNames.length; i++) {
			String groupName = groupNames[i];
			Preferences group = SERVER_GROUP.node(groupName);
			String[] serverNames = getChildrenNames(group);
			if (serverNames == null)
				continue;
			for (int j = 0; j < serverNames.length; j++) {
				String serverName = serverNames[j];
				Preferences server = group.node(serverName);
				// Looks up the string saved under the same group-plus-server key before the export
				// and encrypts it again.
				String connectionString = (String) serverConnections
						.get(groupName + serverName);
				server.putByteArray(KEY_CONNECTION_STRING,
						getEncrypted(connectionString));
			}
		}
		}
	}

	/**
	 * Merges the nodes described in the XML file into the preferences tree, adding to or
	 * overwriting what is already stored.
	 */
	public static void importGroups(String fileName) throws IOException,
			InvalidPreferencesFormatException {
		FileInputStream in = new FileInputStream(fileName);
		Preferences.importPreferences(in);
	}

}
