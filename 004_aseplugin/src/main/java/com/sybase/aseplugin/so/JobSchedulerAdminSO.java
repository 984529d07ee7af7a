package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

/**
 * This class is a 'fake' Storage Object (SO) for manipulating the the
 * Job Scheduler task admin options.
 */

public class JobSchedulerAdminSO extends ASEBaseItemSO {

	/*
	 * CONSTRUCTORS
	 */

	public JobSchedulerAdminSO(ASConnection conn) {
		super(conn);
	}

	/*
	 * GENERIC METHODS
	 */

	public Object[] getAttributes() {
		// This object has no properties view, so there are no attributes.
		return null;
	}

	/**
	 * Reads a bunch of values for the various Job Scheduler related config settings.
	 */
	public boolean isEnableAtBoot() throws SQLException {
		// Any value above 0 counts as enabled.
		return (readConfig("enable job scheduler") > 0);
	}

	public int getInterval() throws SQLException {
		return readConfig("job scheduler interval");
	}

	public int getThreads() throws SQLException {
		return readConfig("job scheduler tasks");
	}

	public int getMaxOutputSize() throws SQLException {
		return readConfig("maximum job output");
	}

	public int getHistorySize() throws SQLException {
		return readConfig("percent database for history");
	}

	public int getOutputSize() throws SQLException {
		return readConfig("percent database for output");
	}

	public int getHistoryFree() throws SQLException {
		return readConfig("percent history free");
	}

	public int getOutputFree() throws SQLException {
		return readConfig("percent output free");
	}

	/**
	 * Sets a bunch of values for the various Job Scheduler related config settings.
	 */
	public void setEnableAtBoot(boolean isEnabled) throws SQLException {
		// The option takes 1 or 0, not a boolean literal.
		writeConfig("enable job scheduler", (isEnabled ? "1" : "0"));
	}

	public void setInterval(int intVal) throws SQLException {
		writeConfig("job scheduler interval", String.valueOf(intVal));
	}

	public void setThreads(int intVal) throws SQLException {
		writeConfig("job scheduler tasks", String.valueOf(intVal));
	}

	public void setMaxOutputSize(int intVal) throws SQLException {
		writeConfig("maximum job output", String.valueOf(intVal));
	}

	public void setHistorySize(int intVal) throws SQLException {
		writeConfig("percent database for history", String.valueOf(intVal));
	}

	public void setOutputSize(int intVal) throws SQLException {
		writeConfig("percent database for output", String.valueOf(intVal));
	}

	public void setHistoryFree(int intVal) throws SQLException {
		writeConfig("percent history free", String.valueOf(intVal));
	}

	public void setOutputFree(int intVal) throws SQLException {
		writeConfig("percent output free", String.valueOf(intVal));
	}

	/**
	 * Check if the 'JS Task' (AsyncTask) is currently running on the server.
	 */
	public boolean isTaskRunning() throws SQLException {
		getRSet().open("exec sybmgmtdb..sp_controljob @option='wakeup_js'");

		if (getRSet().getNextRow()) {
			// The first column is a count. Any nonzero value means the task is running.
			int iJobCount = getRSet().getColumnInt(1);
			getRSet().close();

			return (iJobCount != 0);
		}

		// row cound was 0 - this wasn't suppose to happen!
		getRSet().close();
		// An empty result is treated as an error rather than as "not running".
		throw new SQLException(ASEUtils.getString("ERR_NO_TASK_STATE"));
	}

	/**
	 * To start up the Job Scheduler Task
	 */
	public void startTask() throws SQLException {
		_conn.executeCommand("exec sybmgmtdb..sp_controljob @option='start_js'");
	}

	/**
	 * To stop Job Scheduler after current scheduler intervals (job threads will continue running)
	 */
	public void stopTask() throws SQLException {
		_conn.executeCommand("exec sybmgmtdb..sp_controljob @option='stop_js_wait'");
	}

	/**
	 * To stop Job Scheduler immediately (job threads will be terminated)
	 */
	public void terminateTask(int secs) throws SQLException {
		String sql;

		// 0 stops at once with no timeout. Otherwise, for example, 30 sends "stop_js_timeout=30".
		if (secs == 0) {
			sql = "exec sybmgmtdb..sp_controljob @option='stop_js'";
		} else {
			sql = SQLs.getString("exec sybmgmtdb..sp_controljob @option=''stop_js_timeout={0}''", secs);
		}

		_conn.executeCommand(sql);
	}

	/*
	 * PRIVATE METHODS
	 */

	/**
	 * Query the master configures table for the current value of the given configuration property.
	 * 
	 * @param optName - name of runtime configuration option
	 * @return int - current value of the runtime configuration option.
	 */
	private int readConfig(String optName) throws SQLException {

		// Reads the current running value from syscurconfigs, matched to the option name through
		// the config number in sysconfigures.
		String sql = SQLs.getString(
				"select r.value from master..syscurconfigs r, master..sysconfigures c where r.config = c.config and c.name = ''{0}''",
				optName);

		getRSet().open(sql);

		if (getRSet().getNextRow()) {
			int value = getRSet().getColumnInt(1);
			getRSet().close();
			return value;
		}

		// row count was 0 - this wasn't suppose to happen!
		getRSet().close();
		// The option name is appended to the message so the failing setting is visible.
		throw new SQLException(ASEUtils.getString("ERR_JS_ADMIN_CFG_ERROR") + optName);
	}

	/**
	 * Change the runtime configuration setting.
	 */
	private void writeConfig(String optName, String value) throws SQLException {

		// The value is inserted unquoted, so it must be numeric text.
		String sql = SQLs.getString("exec sp_configure ''{0}'', {1}", optName, value);
		_conn.executeCommand(sql);
	}

}
