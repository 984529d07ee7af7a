package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;

public class JobsCtrSO extends ASEBaseCtrSO
{
	/**
	 * Read on every open(), so a change takes effect at the next load.
	 */
	private boolean _showAllUsers = false;

    /**
     * Constructor
     * 
     * @param conn ASConnection to pass
     */
    public JobsCtrSO(final ASConnection conn)
    {
        super(conn);
    }

    /** Controls whether the jobs of all users are listed, set prior to calling
     * open().
     * 
     * @param showAllUsers true to list the jobs of all users
     */
    public void setShowAllUsers(final boolean showAllUsers)
    {
        _showAllUsers = showAllUsers;
    }
    
    /**
     * Open call to load data.
     * 
     * @return List<JobSO> of JobSO objects
     * @throws SQLException
     */
    public List open(final int openingAction) throws SQLException
    {
		// Loading is delegated to a fresh JobSO that is given this container.
		return (new JobSO(_conn, this).getAllJobSOs(_showAllUsers));
    }
}
