/*
 * Lists job history rows from the sybmgmtdb sp_listjobhistory procedure. Two flags choose one of
 * four argument strings. open reads them at call time, so setShowAllUsers and setRunningOnly must
 * be called before it. Each row becomes a JobHistorySO named by its first column, typed
 * "JS_JOBHIST", loaded from the full row and given the all-users flag.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Job history controller
 *  
 */
//--------------------------------------------------------------------------
public class JobHistoriesCtrSO extends ASEBaseCtrSO
{
    /**
     * Both flags default to false, so an open with no setter calls the procedure with no argument.
     */
    private boolean _showAllUsers = false;
    private boolean _showRunningOnly = false;
    
	/**
	 * Constructor
	 * @param vconn
	 */
	public JobHistoriesCtrSO(ASConnection vconn)
	{
		super(vconn);
	}
	
    /**
     * Sets the _showAllUsers value
     * @param value
     */
    public void setShowAllUsers(boolean value)
    {
        _showAllUsers = value;
    }

    /**
     * Sets the _showRunningOnly value
     * @param value
     */
    public void setRunningOnly(boolean value)
    {
        _showRunningOnly = value;
    }
    
    //--------------------------------------------------------------------------
    /** Opens the folder to display it in a tree view */
    //--------------------------------------------------------------------------
	public List open(int level) throws SQLException
	{
		// The result is a local Vector, and unlike the sibling containers it is never stored in
		// _data.
		Vector ca = new Vector();
		
		String cmd;

		// Example: running-only and all-users both true pass 'list=running,all_users'; all-users
		// alone passes 'all_users'.
		if (_showRunningOnly)
	    {
            if (_showAllUsers)
                cmd = "exec sybmgmtdb..sp_listjobhistory 'list=running,all_users'";
            else
                cmd = "exec sybmgmtdb..sp_listjobhistory 'list=running'";
	    }
	    else
	    {
            if (_showAllUsers)
                cmd = "exec sybmgmtdb..sp_listjobhistory 'all_users'";
            else
                cmd = "exec sybmgmtdb..sp_listjobhistory ";
	    }

		_rset.open(cmd);
		
		while (_rset.getNextRow())
		{
		    Object[] colData = _rset.getColumnsAsArray();
		    // colData[0] is cast to String, so the first column must be a string or this throws.
		    JobHistorySO jobsrc = new JobHistorySO(_conn, (String)colData[0]);
		    jobsrc.setType("JS_JOBHIST");
		    jobsrc.load(colData);
		    // Each item gets the flag's value as of this open; a later setShowAllUsers call
		    // affects only items built afterwards.
		    jobsrc.setAllUsers(_showAllUsers);
		    
			ca.addElement(jobsrc);
		}
		
		_rset.close();
		
		return ca;
	}
}
// end of JobHistoriesCtrSO class definition
//--------------------------------------------------------------------------
