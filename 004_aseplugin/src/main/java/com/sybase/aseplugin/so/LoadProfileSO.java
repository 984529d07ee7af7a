package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.WrkldMgmtUtilities;

import java.sql.SQLException;
import java.util.Vector;

/**
 * 
 * Contains sp_cluster profile information for a single profile.
 * 
 * 
 */
public class LoadProfileSO extends ASEBaseItemSO {

	/**
	 * Creates a profile with an empty name and default values.
	 * 
	 * @param conn ASConnection object
	 */
	public LoadProfileSO(ASConnection conn) {
		this(conn, "");
	}

	/**
	 * Creates a profile with the given name and default values.
	 * 
	 * @param conn ASConnection object
	 * @param lpName the new profile name
	 */
	public LoadProfileSO(ASConnection conn, String lpName) {
		super(conn, lpName);
		// init allocates the column array, so it must run before setLPName writes into it.
		init((String[]) null);
		setLPName(lpName);
	}

	/**
	 * Creates a profile from the given column values.
	 * 
	 * @param conn ASConnection object
	 * @param attribs values in array
	 */
	public LoadProfileSO(ASConnection conn, String[] attribs) {
		super(conn, "");
		init(attribs);
		setName(getLPName());
	}

	/**
	 * One entry per column in index order, 13 in all. Type "user" makes a new profile editable and
	 * deletable, and the zeros let the numeric getters parse every weight and threshold.
	 */
	private String[] getDefaultValues() {
		String[] vals = {
				"0",
				"",
				"description placeholder", // profile description place holder
				"user", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
		return vals;
	}

	/**
	 * Initialize fields of this object.
	 * 
	 * @param attribs values in array
	 */
	public void init(String[] attribs) {
		setType("WRKLD_PROFILE");

		// A new array on each call. Columns that attribs does not supply stay null, and the
		// numeric getters throw NumberFormatException on them.
		m_cols = new String[MAX_LP_COLUMNS];

		// When attribs is given, it must supply a non-null type at index 3, or the editability
		// check below throws.
		if (attribs == null)
			initColumns(getDefaultValues());
		else {
			initColumns(attribs);
			super.setName(getColumn(LP_LP_NAME_NDX));
		}

		// store whether this Profile is editable here
		// System profiles are not editable.
		m_LPEditable = !getLPType().equals(LP_SYSTEM_TYPE);

	}

	/**
	 * Get display type "Workload profile".
	 */
	@Override
	public String getDisplayType() {
		return ASEUtils.getString("DISP_SDC_LOAD_PROFILE");
	}

	/*
	 * Copies the given values into the columns.
	 */
	private void initColumns(String[] attribs) {

		// values beyond MAX_LP_COLUMNS are ignored
		for (int i = 0; i < attribs.length && i < MAX_LP_COLUMNS; i++)
			setColumn(i, attribs[i]);
	}

	private void setColumn(int ndx, String val) {
		m_cols[ndx] = val;
	}

	public String[] getColumns() {
		return m_cols;
	}

	/**
	 * Returns the metric weights as integers.
	 */

	public int[] getMetrics() {

		// Result order follows the weight columns: connections, CPU, run queue, IO, engine
		// deficit, user metric.
		int[] metrics = new int[MAX_METRICS_COLUMNS];
		for (int i = 0, j = LP_START_METRICS_NDX; i < MAX_METRICS_COLUMNS; i++, j++) {
			metrics[i] = Integer.parseInt(getColumn(j));
		}

		return metrics;
	}

	/**
	 * An out-of-range index, including -1 from getMetricNdx, yields an empty string instead of
	 * throwing. An in-range column that was never set yields null.
	 */
	public String getColumn(int ndx) {
		String retVal = "";
		if (ndx >= 0 && ndx < MAX_LP_COLUMNS)
			retVal = m_cols[ndx];

		return retVal;
	}

	/**
	 * Create a new profile with values specified in columns.
	 * 
	 * @throws SQLException
	 */
	@Override
	public void create() throws SQLException {
		String sql = SQLs.getString(CREATE_LOAD_PROFILE_SQL, escapeLiteral(getLPName()));

		// Weights and thresholds are set only after the create command, against the same name.
		try {
			_conn.executeCommand(sql);
		} catch (SQLException e) {

			// check if a similar profile has already been created
			if (e.getErrorCode() == LP_EXISTS_ERROR) {
				throw new SQLException(ASEUtils
						.getString("LOAD_PROFILE_WIZ_CREATE_DUPLICATE_ERROR"));
			}
			throw e;
		}

		// update weights and thresholds
		update();
	}

	/**
	 * Only user profiles can be deleted.
	 */
	@Override
	public boolean enableDelete() {
		// Only the exact type "user" allows delete. A type that is neither user nor system is
		// still editable but cannot be deleted.
		return getLPType().equals(LP_USER_TYPE);
	}

	/**
	 * Create a new profile with the values of this one.
	 * 
	 * @param lpName profile name used for duplicate profile
	 * @throws SQLException
	 */
	public void duplicate(String lpName) throws SQLException {
		// The new profile gets this object's current weights and thresholds. This object's own
		// name is not changed.
		String sql = SQLs.getString(CREATE_LOAD_PROFILE_SQL, escapeLiteral(lpName));

		try {
			_conn.executeCommand(sql);
		} catch (SQLException e) {

			// check if a similar profile has already been created
			if (e.getErrorCode() == LP_EXISTS_ERROR) {
				throw new SQLException(ASEUtils
						.getString("LOAD_PROFILE_WIZ_CREATE_DUPLICATE_ERROR"));
			}
			throw e;
		}

		// update weights and thresholds
		updateLPMetrics(lpName);
		updateLPThresholds(lpName);
	}

	/** 
	 * sp_cluster profile drop.
	 * @throws SQLException
	 */
	@Override
	public void remove() throws SQLException {
		String sql = SQLs.getString(DROP_LOAD_PROFILE_SQL, escapeLiteral(getLPName()));
		_conn.executeCommand(sql);
	}

	/*
	 * sp_cluster, profile, set weight, and sp_cluster profile set threshold.
	 */
	public void update() throws SQLException {
		String lpName = getLPName();

		updateLPMetrics(lpName);
		updateLPThresholds(lpName);
	}

	public void updateLPMetrics(String lpName) throws SQLException {

		// A null or blank name falls back to this profile's name. The name is escaped once here
		// and reused in every command below.
		if (lpName == null || lpName.trim().length() == 0)
			lpName = getLPName();
		lpName = escapeLiteral(lpName);

		String connWt = SQLs.getString(SET_LOAD_PROFILE_WT_SQL, lpName, 
				WLMGR_USR_CONN, escapeLiteral(getColumn(LP_CONN_WT_NDX)));
		// Each weight is sent as its own command. If one fails, the weights sent before it stay
		// applied on the server.
		_conn.executeCommand(connWt);

		String cpuWt = SQLs.getString(SET_LOAD_PROFILE_WT_SQL, lpName, 
				WLMGR_CPU_BUSY, escapeLiteral(getColumn(LP_CPU_WT_NDX)));
		_conn.executeCommand(cpuWt);

		String runQWt = SQLs.getString(SET_LOAD_PROFILE_WT_SQL, lpName, 
				WLMGR_RUNQ, escapeLiteral(getColumn(LP_RUNQ_WT_NDX)));
		_conn.executeCommand(runQWt);

		String ioLoadWt = SQLs.getString(SET_LOAD_PROFILE_WT_SQL, lpName, 
				WLMGR_IOLOAD, escapeLiteral(getColumn(LP_IO_LOAD_WT_NDX)));
		_conn.executeCommand(ioLoadWt);

		String engDefWt = SQLs.getString(SET_LOAD_PROFILE_WT_SQL, lpName,
				WLMGR_ENG_DEF, escapeLiteral(getColumn(LP_ENG_DEF_WT_NDX)));
		_conn.executeCommand(engDefWt);

		String userDefWt = SQLs.getString(SET_LOAD_PROFILE_WT_SQL, lpName, 
				WLMGR_USR_METRIC, escapeLiteral(getColumn(LP_USER_WT_NDX)));
		_conn.executeCommand(userDefWt);

	}

	/*
	 * Doubles single quotes so the value can be placed inside a quoted literal.
	 */
	private static String escapeLiteral(String s) {
		// Null stays null. Example: a'b becomes a''b.
		return s == null ? null : s.replace("'", "''");
	}

	public void updateLPThresholds(String lpName) throws SQLException {
		if (lpName == null || lpName.trim().length() == 0)
			lpName = getLPName();
		lpName = escapeLiteral(lpName);

		// Thresholds are parsed to int before formatting. A non-numeric column throws
		// NumberFormatException before its own command runs, after any earlier thresholds were
		// already sent.
		String hysteresis = SQLs.getString(SET_LOAD_PROFILE_THRESHOLD_SQL,
				lpName, WLMGR_HYSTER, getMinLoadScore() + "");
		_conn.executeCommand(hysteresis);

		String loginRedir = SQLs.getString(SET_LOAD_PROFILE_THRESHOLD_SQL,
				lpName, WLMGR_LOGIN, getLoginRedirection() + "");
		_conn.executeCommand(loginRedir);

		String dynMig = SQLs.getString(SET_LOAD_PROFILE_THRESHOLD_SQL,
				lpName, WLMGR_REDIR, getDynamicMigration() + "");
		_conn.executeCommand(dynMig);
	}

	// Constants and fields
	private static final String CREATE_LOAD_PROFILE_SQL = "exec sp_cluster ''profile'', ''create'', ''{0}''";

	private static final String DROP_LOAD_PROFILE_SQL = "exec sp_cluster ''profile'', ''drop'', ''{0}''";

	private static final String SET_LOAD_PROFILE_WT_SQL = "exec sp_cluster ''profile'', ''set'', ''{0}'', ''weight'', ''{1}'', ''{2}''";

	private static final String SET_LOAD_PROFILE_THRESHOLD_SQL = "exec sp_cluster ''profile'', ''set'', ''{0}'', ''threshold'', ''{1}'', ''{2}''";

	private String[] m_cols;

	/**
	 * Each index constant below takes the next value of this counter, so declaration order fixes
	 * the column layout: id 0, name 1, description 2, type 3, weights 4 to 9, minimum load score
	 * 10, login 11, dynamic 12, giving 13 columns. The default values and the profile select must
	 * use the same order.
	 */
	private static int ndx = 0;

	public static final int LP_LP_ID_NDX = ndx++;

	public static final int LP_LP_NAME_NDX = ndx++;

	public static final int LP_LP_DESC_NDX = ndx++;

	public static final int LP_LP_TYPE_NDX = ndx++;

	public static final int LP_START_METRICS_NDX = ndx;

	public static final int LP_CONN_WT_NDX = ndx++;

	public static final int LP_CPU_WT_NDX = ndx++;

	public static final int LP_RUNQ_WT_NDX = ndx++;

	public static final int LP_IO_LOAD_WT_NDX = ndx++;

	public static final int LP_ENG_DEF_WT_NDX = ndx++;

	public static final int LP_USER_WT_NDX = ndx++;

	public static final int LP_MIN_LS_NDX = ndx++;

	public static final int LP_LOGIN_REDIR_NDX = ndx++;

	public static final int LP_DYN_MIGRATION_NDX = ndx++;

	public static final int MAX_LP_COLUMNS = ndx;

	/**
	 * Weights span indexes 4 through 9, so 9 - 4 + 1 = 6 metric columns.
	 */
	public static final int MAX_METRICS_COLUMNS = LP_USER_WT_NDX
			- LP_START_METRICS_NDX + 1;;

	public static final String LP_SYSTEM_TYPE = "system";

	public static final String LP_USER_TYPE = "user";

	/**
	 * hasValidName rejects any trimmed name that starts with this prefix.
	 */
	public static final String LP_SYSTEM_NAME_PREFIX = "sybase_profile";

	/**
	 * create and duplicate map this error code to a localized duplicate-name message.
	 */
	public static final int LP_EXISTS_ERROR = 19789;// server error: profile already exists

	private boolean m_LPEditable = false;

	// weights SP used for "sp_cluster profile set weight, X,Y,Z".
	public static final String WLMGR_USR_CONN = "user connections";

	public static final String WLMGR_CPU_BUSY = "cpu busy";

	public static final String WLMGR_RUNQ = "run queue";

	public static final String WLMGR_IOLOAD = "io load";

	public static final String WLMGR_ENG_DEF = "engine deficit";

	public static final String WLMGR_USR_METRIC = "user metric";

	// thresholds SP used for "sp_cluster profile set threshold, X,Y"
	public static final String WLMGR_HYSTER = "hysteresis";

	public static final String WLMGR_LOGIN = "login";

	public static final String WLMGR_REDIR = "dynamic";

	public void setLPName(String s) {
		if (s == null) {
			s = "";
		}
		// Null becomes an empty name, and the stored name is trimmed.
		setColumn(LP_LP_NAME_NDX, s.trim());
	}

	public void setMetricWeight(String s, int i) {
		// The name must map to a known metric. An unknown name gives index -1, and setColumn then
		// throws ArrayIndexOutOfBoundsException.
		setColumn(getMetricNdx(s), i + "");
	}

	public void setMetricWeight(int i, int i1) {
		// The first argument is a raw column index, not a metric position. Use LP_CONN_WT_NDX
		// through LP_USER_WT_NDX.
		setColumn(i, i1 + "");
	}

	public void setMinLoadScore(int i) {
		setColumn(LP_MIN_LS_NDX, i + "");
	}

	public void setLoginRedirection(int i) {
		setColumn(LP_LOGIN_REDIR_NDX, i + "");
	}

	public void setDynamicMigration(int i) {
		setColumn(LP_DYN_MIGRATION_NDX, i + "");
	}

	/**
	 * Returns LP name.
	 */
	public String getLPName() {
		return getColumn(LP_LP_NAME_NDX);
	}

	/**
	 * Returns LP type.
	 */
	public String getLPType() {
		return getColumn(LP_LP_TYPE_NDX);
	}

	/**
	 * Returns minimum load score.
	 */
	public int getMinLoadScore() {
		return Integer.parseInt(getColumn(LP_MIN_LS_NDX));
	}

	/**
	 * Returns login redirection flag.
	 */

	public int getLoginRedirection() {
		return Integer.parseInt(getColumn(LP_LOGIN_REDIR_NDX));
	}

	/**
	 * Returns dynamic migration flag.
	 */
	public int getDynamicMigration() {
		return Integer.parseInt(getColumn(LP_DYN_MIGRATION_NDX));
	}

	/**
	 * Returns all weights in a vector.
	 */
	public Vector getMetricWeights() {
		Vector retVal = new Vector();
		// new Integer throws NumberFormatException if any weight column is null or non-numeric.
		retVal.add(new Integer(getColumn(LP_CONN_WT_NDX)));
		retVal.add(new Integer(getColumn(LP_CPU_WT_NDX)));
		retVal.add(new Integer(getColumn(LP_RUNQ_WT_NDX)));
		retVal.add(new Integer(getColumn(LP_IO_LOAD_WT_NDX)));
		retVal.add(new Integer(getColumn(LP_ENG_DEF_WT_NDX)));
		retVal.add(new Integer(getColumn(LP_USER_WT_NDX)));
		return retVal;
	}

	/**
	 * Returns metric name-value pairs for a table editor.
	 */
	public Vector getMetricNameValuePairs() {
		Vector retVal = new Vector();
		for (int i = 0; i < WrkldMgmtUtilities.WRKLD_METRICS_LABELS_ARRAY.length; i++) {
			Vector temp = new Vector();
			temp.add(WrkldMgmtUtilities.WRKLD_METRICS_LABELS_ARRAY[i]);
			// A label that maps to no metric gives index -1, which getColumn turns into an empty
			// value.
			temp.add(getColumn(getMetricNdx(WrkldMgmtUtilities.WRKLD_METRICS_LABELS_ARRAY[i])));
			retVal.add(temp);
		}

		return retVal;
	}

	/**
	 * Given the metrics name, return the corresponding index to the "columns"
	 */

	public int getMetricNdx(String name) {
		int retVal = -1;
		if (name != null) {
			// The comparison uses the trimmed name. Null or an unrecognized name returns -1.
			name = name.trim();
			name.replaceAll("% ", "");
			if (name.equals(WrkldMgmtUtilities.WRKLD_USER_CONNECTIONS)) {
				retVal = LP_CONN_WT_NDX;
			} else if (name.equals(WrkldMgmtUtilities.WRKLD_CPU_BUSY)) {
				retVal = LP_CPU_WT_NDX;
			} else if (name.equals(WrkldMgmtUtilities.WRKLD_RUNQ_LEN)) {
				retVal = LP_RUNQ_WT_NDX;
			} else if (name.equals(WrkldMgmtUtilities.WRKLD_IO_LOAD)) {
				retVal = LP_IO_LOAD_WT_NDX;
			} else if (name.equals(WrkldMgmtUtilities.WRKLD_ENG_DEFICIT)) {
				retVal = LP_ENG_DEF_WT_NDX;
			} else if (name.equals(WrkldMgmtUtilities.WRKLD_USER_METRIC)) {
				retVal = LP_USER_WT_NDX;
			}
		}
		return retVal;
	}

	/**
	 * Checks whether the specified metrics is valid.
	 */
	public boolean metricsValid(int metricWeight) {
		// Zero and negative weights are invalid, so the all-zero default weights do not pass.
		return metricWeight > 0;
	}

	/**
	 * Checks whether the profile name is valid.
	 * @return true - valid name<br>
	 * A valid name requires<br>
	 * 1) must have a name<br>
	 * 2) must pass the name check<br>
	 * 3) must not start with the reserved prefix<br>
	 * @exception SQLException if the profile name is considered as invalid.
	 */
	@Override
	public boolean hasValidName() throws SQLException {

		// This checks the base name from getName, not the name column. The method only ever
		// returns true, and every failure is thrown. Checks run in this order: empty name, then
		// the name check, then the reserved prefix.
		String lpName = getName();

		// check if empty name
		if (lpName == null || lpName.trim().length() == 0) {
			throw new SQLException(ASEUtils
					.getString("LOAD_PROFILE_ERROR_MISSING_NAME"));
		}

		// check if the name is valid
		boolean isNameUnique = Utility.hasValidName(_conn, lpName, true);

		if (!isNameUnique) {
			throw new SQLException(ASEUtils
					.getString("LOAD_PROFILE_ERROR_INVALID_NAME"));

			// check if the name is reserved
		} else if (lpName.trim().startsWith(LP_SYSTEM_NAME_PREFIX)) {
			throw new SQLException(ASEUtils
					.getString("LOAD_PROFILE_ERROR_RSRVD_NAME"));
		}

		return isNameUnique;
	}

	/**
	 * return m_LPEditable -- true if this Profile is not a system one.
	 */
	public boolean isLPEditable() throws SQLException {

		// Fixed in init from the type column. It does not follow later changes to the columns.
		return m_LPEditable;
	}

	@Override
	public Object[] getAttributes() {
		// Eleven values for display. Id and description are left out, and the order differs from
		// the column order.
		return new String[] {
				getColumn(LP_LP_NAME_NDX), getColumn(LP_LP_TYPE_NDX),
				getColumn(LP_CONN_WT_NDX), getColumn(LP_CPU_WT_NDX),
				getColumn(LP_RUNQ_WT_NDX), getColumn(LP_IO_LOAD_WT_NDX),
				getColumn(LP_ENG_DEF_WT_NDX), getColumn(LP_USER_WT_NDX),
				getColumn(LP_MIN_LS_NDX), getColumn(LP_LOGIN_REDIR_NDX),
				getColumn(LP_DYN_MIGRATION_NDX)};
	}
}
