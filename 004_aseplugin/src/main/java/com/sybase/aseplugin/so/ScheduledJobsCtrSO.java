/*
 * Lists Job Scheduler scheduled jobs, checks whether the sybmgmtdb database exists, and reports
 * which Job Scheduler roles the connected login holds. The listing, the install check and the
 * membership check each open the result set from getRSet(), read it and close it before returning.
 * The role checks ask the connection's hasRole one role at a time. The show-all-users flag must be
 * set before open(), because it picks the listing query and is copied into each returned job.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Scheduled JS (Job Scheduler) CtrSO, all ScheduledJob SO operations are provided here
 */
public class ScheduledJobsCtrSO extends ASEBaseCtrSO implements JSBaseInterface {

    /**
     * When true, open() passes the all_users option and marks every created job with it; false
     * until setShowAllUsers is called.
     */
    private boolean _showAllUsers = false;

    public ScheduledJobsCtrSO(ASConnection conn) {
        super(conn);
    }

    public void setShowAllUsers(boolean showAllUsers) {
        _showAllUsers = showAllUsers;
    }

    /**
     * queryType and params are ignored. Each row of the procedure's result becomes one
     * ScheduledJobSO built from the row's column values as strings, and an empty result gives an
     * empty list.
     */
    public List open(int queryType, Object[] params) throws SQLException {
        Vector jobs = new Vector();
        String spListScheduledJob = "";
        if (_showAllUsers) {
            spListScheduledJob = "exec sybmgmtdb..sp_listscheduledjob 'list=scheduled_short,all_users'";
        } else {
            spListScheduledJob = "exec sybmgmtdb..sp_listscheduledjob 'list=scheduled_short'";
        }

        this.getRSet().open(spListScheduledJob);
        while (this.getRSet().getNextRow()) {
            String[] vals = this.getRSet().getColumnsAsArray();
            ScheduledJobSO job = new ScheduledJobSO(_conn, vals);
            job.setAllUsers(_showAllUsers);
            jobs.addElement(job);
        }
        this.getRSet().close();

        return jobs;
    }

    /**
     * count stays 0 when no row comes back, so a missing row and a zero count both give false.
     */
    public boolean isSchedulerInstalled() throws SQLException {
        String query = "select count(name) from master..sysdatabases where name='sybmgmtdb'";
        this.getRSet().open(query);
        int count = 0;
        if (this.getRSet().getNextRow()) {
            count = this.getRSet().getColumnInt(1);
        }
        this.getRSet().close();
        return count > 0;
    }

    /**
     * js_client_role alone does not authorize here, unlike in getMaxAuthorization. A SQLException
     * with error code 589 from any role check is replaced by the localized
     * ERR_JS_ROLES_NOT_INSTALLED message; other failures pass through unchanged.
     */
    public boolean isJSAuthorized() throws SQLException {
        try {
            return (isAdministrator() || isUser() || isSA());
        } catch (SQLException e) {
            if (e.getErrorCode() == 589) {
                throw new SQLException(ASEUtils.getString("ERR_JS_ROLES_NOT_INSTALLED"));
            } else {
                throw e;
            }
        }
    }

    public boolean isAdministrator() throws SQLException {
        return getConnection().hasRole("js_admin_role");
    }

    public boolean isUser() throws SQLException {
        return getConnection().hasRole("js_user_role");
    }

    public boolean isClient() throws SQLException {
        return getConnection().hasRole("js_client_role");
    }

    public boolean isSA() throws SQLException {
        return getConnection().hasRole("sa_role");
    }

    /**
     * Roles are tested from highest to lowest in the fixed order admin, user, client, sa, and the
     * first one held is returned; the result is null when none is held.
     */
    public String getMaxAuthorization() throws SQLException {
        if (isAdministrator()) {
            return "js_admin_role";
        } else if (isUser()) {
            return "js_user_role";
        } else if (isClient()) {
            return "js_client_role";
        } else if (isSA()) {
            return "sa_role";
        }
        return null;
    }

    /**
     * Returns true only when sybmgmtdb..sysusers has a row for the login's server user id.
     * Otherwise it throws a SQLException whose localized ERR_NOT_SYBMGMTDB_USER text names the
     * current user.
     */
    public boolean isSybmgmtdbUser() throws SQLException {
    	ASResultSet rs = this.getRSet();
        try {	    

	    String query = "select suid from sybmgmtdb..sysusers where suid = suser_id()";    	

            rs.open(query);
            if (! rs.getNextRow())
            {
                ASEMessageText msg = new ASEMessageText(ASEUtils.getString("ERR_NOT_SYBMGMTDB_USER"), getConnection().getCurrentUser());

                throw new SQLException(msg.toString());
            }
            rs.close();
            return true;

        } catch (SQLException e) {
            rs.close();
            if (e.getErrorCode() == 619 || e.getErrorCode() == 10351) {
                ASEMessageText msg = new ASEMessageText(ASEUtils.getString("ERR_NOT_SYBMGMTDB_USER"), getConnection().getCurrentUser());

                throw new SQLException(msg.toString());
            } else {
                throw e;
            }
        }
    }
}
