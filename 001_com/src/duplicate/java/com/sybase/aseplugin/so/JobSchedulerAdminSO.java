/*
 * Reads and changes the server's job scheduler configuration options and starts, stops and checks
 * the scheduler task. Each getter and setter names one configuration option and passes it to
 * readConfig, which queries the current value from the master catalogs, or to writeConfig, which
 * runs sp_configure; task control runs sp_controljob options. The object carries no row data, so
 * getAttributes returns null.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

public class JobSchedulerAdminSO extends ASEBaseItemSO 
{
	public JobSchedulerAdminSO(ASConnection conn)
	{
		super(conn);
	}

	public Object[]getAttributes()
	{
		return null;
	}

	public boolean isEnableAtBoot() throws SQLException
	{
		// Any positive stored value counts as enabled; setEnableAtBoot writes 1 or 0.
		return (readConfig("enable job scheduler") > 0);
	}

	public int getInterval() throws SQLException
	{
		return readConfig("job scheduler interval");
	}

	public int getThreads() throws SQLException
	{
		return readConfig("job scheduler tasks");
	}

	public int getMaxOutputSize() throws SQLException
	{
		return readConfig("maximum job output");
	}

	public int getHistorySize() throws SQLException
	{
		return readConfig("percent database for history");
	}

	public int getOutputSize() throws SQLException
	{
		return readConfig("percent database for output");
	}

	public int getHistoryFree() throws SQLException
	{
		return readConfig("percent history free");
	}

	public int getOutputFree() throws SQLException
	{
		return readConfig("percent output free");
	}

	public void setEnableAtBoot(boolean enable) throws SQLException
	{
		writeConfig("enable job scheduler", (enable ? "1" : "0"));
	}

	public void setInterval(int interval) throws SQLException
	{
		writeConfig("job scheduler interval", String.valueOf(interval));
	}

	public void setThreads(int threads) throws SQLException
	{
		writeConfig("job scheduler tasks", String.valueOf(threads));
	}

	public void setMaxOutputSize(int max) throws SQLException
	{
		writeConfig("maximum job output", String.valueOf(max));
	}

	public void setHistorySize(int size) throws SQLException
	{
		writeConfig("percent database for history", String.valueOf(size));
	}

	public void setOutputSize(int size) throws SQLException
	{
		writeConfig("percent database for output", String.valueOf(size));
	}

	public void setHistoryFree(int free) throws SQLException
	{
		writeConfig("percent history free", String.valueOf(free));
	}

	public void setOutputFree(int free) throws SQLException
	{
		writeConfig("percent output free", String.valueOf(free));
	}

	public boolean isTaskRunning() throws SQLException
	{
		// The first column of the first row gives the state, nonzero meaning running; a reply with
		// no rows is turned into an SQLException.
		_rset.open("exec sybmgmtdb..sp_controljob @option='wakeup_js'");

		if (_rset.getNextRow())
		{
			int state = _rset.getColumnInt(1);
			_rset.close();
			return (state != 0);
		}
		else
		{
			_rset.close();
			throw new SQLException(MessageText.getString("ERR_NO_TASK_STATE"));
		}
	}

	public void startTask() throws SQLException
	{
		String sql = "exec sybmgmtdb..sp_controljob @option='start_js'";
		_conn.executeCommand(sql);
	}

	public void stopTask() throws SQLException
	{
		String sql = "exec sybmgmtdb..sp_controljob @option='stop_js_wait'";
		_conn.executeCommand(sql);
	}

	/**
	 * A timeout of 0 sends plain stop_js; any other value, e.g. 30, sends stop_js_timeout=30
	 * instead.
	 */
	public void terminateTask(int timeout) throws SQLException
	{
		String sql = "exec sybmgmtdb..sp_controljob @option='stop_js'";

		if (timeout != 0)
			sql = SQLs.getString("exec sybmgmtdb..sp_controljob @option=''stop_js_timeout={0}''", timeout);
		_conn.executeCommand(sql);
	}

	private int readConfig(String option) throws SQLException
	{
		// Joins current values to option names on the config number; the name must match exactly,
		// and a missing row raises an SQLException whose message ends with the option name.
		String sql = SQLs.getString("select r.value from master..syscurconfigs r, master..sysconfigures c where r.config = c.config and c.name = ''{0}''", option);
		_rset.open(sql);
		int	value = 0;

		if (_rset.getNextRow())
		{
			value = _rset.getColumnInt(1);
			_rset.close();
		}
		else
		{
			_rset.close();
			throw new SQLException(MessageText.getString("ERR_JS_ADMIN_CFG_ERROR")+option);
		}
	
		return value;
	}

	private void writeConfig(String option, String value) throws SQLException
	{
		// The value is inserted unquoted, so every caller passes a number as text.
		String sql = SQLs.getString("sp_configure ''{0}'', {1}", option, value);
		_conn.executeCommand(sql);
	}
}
