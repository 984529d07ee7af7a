/*
 * Represents a server's remote job scheduling node. It finds a job scheduler connection and offers
 * a new scheduled job command that runs RemoteJobSchedulingWizard. The constructor fetches the
 * server's local scheduled jobs folder, and init then looks for a connection. A registered
 * separate scheduler server is tried first; if there is none, the local server is used when the
 * scheduler is installed there. A connection makes the scheduler available and gives a remote
 * container SO, which isJSUser uses to check the user's rights. setRefresh marks the lookup stale,
 * and the next getJSConnection redoes it.
 */
package com.sybase.aseplugin.bo;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.RemoteJobSchedulingWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.RegisteredJSSO;
import com.sybase.aseplugin.so.RemoteJobSchedulingSO;
import com.sybase.aseplugin.so.ScheduledJobsCtrSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.util.ds.Utils;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

/**  		  	
 * ASE Remote Job Scheduling Server Details work object.
 */
public class RJSScheduledJobsBO extends ASEBaseContainer2 
								implements ASEConstants
{
	/**
	 * Shared by the creation menu item and toolbar button, and tested in onCommand.
	 */
	private final static int CMD_NEW_SCHEDULED_JOB		 = 3001;

	// Keep this as a member so that we can use it later
    private ScheduledJobsCtrBO _sjCtrBO = null;
    /**
     * Set only when init finds a scheduler connection, and used by isJSUser.
     */
    private ScheduledJobsCtrSO _remoteSJCtrSO = null;
    private ASConnection _jsConn = null;
    private boolean _jsAvailable = false;
    /**
     * Cached result of the last isJSUser check. showScheduleButton reads it without rechecking, so
     * it stays false until isJSUser has set it.
     */
    private boolean _jsUser = false;
    /**
     * Set by setRefresh and cleared by getJSConnection once init has run again.
     */
    private boolean _refresh = false;

	/**
	 * Construct object for ASE Remote Job Scheduling Server Details
	 * information.
	 * @param serverbo - parent server object
	 */

	public RJSScheduledJobsBO(ServerBO serverbo)
	{	
		super(ASEUtils.getString("DNAME_RJSCHEDULING") ,serverbo);

		// Must be assigned before init, since the connection lookup calls methods on _sjCtrBO.
		_sjCtrBO = ContainerViewBO.getScheduledJobsCtrBO(serverbo);
	
		init();
	}

	private void init()
	{
		// See if we have JS server
		_jsConn = findJSConnection();

		// Availability simply follows whether any scheduler connection was found.
		if (_jsConn != null)
		{
			_remoteSJCtrSO = new ScheduledJobsCtrSO(_jsConn);
			_jsAvailable = true;
		}
		else
			_jsAvailable = false;
	}
	
	public ASEBaseHeader[] getHeadings() 
	{
		return null;
	}

	public ASEMenuItem[] getCreationMenuItems() 
	{
		String type = ASEUtils.getString("MSG_SCHEDULEDJOB_TYPE");
		String hint = ASEUtils.getString("CREATION_HINT_NEW_SCHEDULEDJOB");
				   
		ASEMenuItem newScheduledJob
  			= new ASEMenuItem(CMD_NEW_SCHEDULED_JOB, type, hint, 
                              Support.getMnemonic("CREATION_MNEM_NEW_SCHEDULEDJOB"), 
                              ScheduledJobBO.SCHEDULEDJOB_ICON);                           
        return new ASEMenuItem[] { newScheduledJob };
	}
	
	public ASEToolBarButton[] getCreationButtons() {

        ASEToolBarButton newScheduledJob
  			= new ASEToolBarButton(CMD_NEW_SCHEDULED_JOB,
                                   ScheduledJobBO.NEW_SCHEDULEDJOB_ICON,
                                   ASEUtils.getString("MSG_SCHEDULEDJOB_TYPE"),
                                   ASEUtils.getString("CREATION_HINT_NEW_SCHEDULEDJOB"));
                                  
		return new ASEToolBarButton[] { newScheduledJob };
	}

	public void onCommand(JFrame viewer, int command, 
                          Enumeration selected, int detailIndex) 
	{
	    if (command == CMD_NEW_SCHEDULED_JOB) 
	    {
	        // The wizard gets the scheduler connection through getJSConnection, so a pending
	        // refresh is applied first. It also gets the server's own connection.
	        RemoteJobSchedulingSO rjsso = new 
                      RemoteJobSchedulingSO(getJSConnection(),
                                            getConnection(),
                                            "Remote JS SO");
            ASEBaseDialog2.showDialog(viewer, new RemoteJobSchedulingWizard(rjsso, this));
	    } else
	    super.onCommand(viewer, command, selected, detailIndex);
	}

	public Vector getItems(int getChildCount) 
	{
	    return null;
	}
	
	public SchedulesCtrBO getSchedules()
	{
	    // Builds a new schedules folder each call from the local folder and the current _jsConn
	    // field, without applying a pending refresh.
	    return new SchedulesCtrBO(_sjCtrBO, _jsConn);
	}
	
	public int getAttributes()
	{
		int attr = 0;
		
		return attr;
	}

	/**
	 * A registered scheduler server takes precedence. Otherwise the local connection is used only
	 * if the scheduler is installed there. An SQLException during that check counts as not
	 * installed and yields null.
	 */
	private ASConnection findJSConnection()
	{    	
	    ASConnection jsserver = null;
	    // Check if there is any separate server is installed for JS.
   	    jsserver = getRegisteredJSConnection();
   	   
   	    if (jsserver != null)
   	        return jsserver;

   	    try
   	    {
	   	    // See if for sybmgmtdb database server installed for JS
	    	if (_sjCtrBO.isSchedulerInstalled())
	    		jsserver = _sjCtrBO.getConnection();
   	    }
    	catch (SQLException e)
    	{
    	}
    	
    	return jsserver;
	}

	/**
	 * When a scheduler server is registered, the existing connection info is given the registered
	 * server name, host and port, and a new connection is opened with the existing credentials and
	 * id. Any failure returns null.
	 */
	private ASConnection getRegisteredJSConnection()
	{
		ASConnection registeredJS = null;
		ServerSO serverSO = (ServerSO)getSO();
		RegisteredJSSO regJS = new RegisteredJSSO(serverSO.getConnection(),
				serverSO);

		if (regJS.isRegistered())
		{
			// Create the JS connection info so that we can connect to the
			// JS using existing username/password.
			ASConnection existingConn = _sjCtrBO.getConnection();
			try
			{
				ASEConnectionInfo connInfo = existingConn.getConnectionInfo();
				connInfo.setServerName(regJS.getJSServerName());
				// JS server may exist on different machine
				connInfo.host = regJS.getJSMachineName();
				connInfo.port = regJS.getJSServerPort();

				registeredJS = new ASConnection(connInfo, existingConn.getId());
			}
			catch (SQLException sqle)
			{
				// The error names the scheduler server, or its host and port when no server name
				// is registered.
				ASEMessageText msgText = new ASEMessageText(
						ASEUtils.getString("ERR_CONNECT_JS"), (regJS
								.getJSServerName() == null ? Utils.getHostAndPort(regJS
								.getJSMachineName(), regJS.getJSServerPort())
								: regJS.getJSServerName()));

				Support.addLogEntry(1,
						getConnection(), this.getClass(), msgText.toString(),
						ASEMessageText.getSQLExceptionMessage(sqle));
			}
			catch (ClassNotFoundException e)
			{
				// A missing JDBC driver is shown to the user, whereas a connection failure is only
				// logged.
				Support.showDetailsError(getConnection(), getClass(), ASEUtils
						.getString("ERR_NO_JDBC_DRIVER"), e);
			}
		}

		return registeredJS;
	}
	
	public ScheduledJobsCtrBO getLocalJSFolder()
	{
		return _sjCtrBO;
	}
	
	public boolean isJSUser()
	{
	    // Nothing is checked when no scheduler is available. If the user is not authorized, the
	    // cached value is left unchanged. An SQLException resets it to false and is logged.
	    if (_jsAvailable)
	    {
            try {
    	    	if (_remoteSJCtrSO.isJSAuthorized())
                     _jsUser = _remoteSJCtrSO.isSybmgmtdbUser();
                     
            } catch (SQLException sqle) {
                _jsUser = false;
            	Support.addLogEntry(1, getConnection(), this.getClass(), 
                    sqle.getMessage() , ASEMessageText.getSQLExceptionMessage(sqle));
            }
	    }
	    
        return _jsUser;
    }

	public boolean isJSServer()
	{
		// Any SQLException while checking the install is reported as no scheduler.
		try {
			return _sjCtrBO.isSchedulerInstalled();
		} catch (SQLException e) {
			return false;
		}
	}
	
	public boolean showScheduleButton()
	{
	    // True only when a scheduler was found and the last isJSUser check succeeded.
	    return (_jsAvailable && _jsUser);
	}
	
	public boolean isJSAvailable()
	{
		return _jsAvailable;
	}
	
	public void setRefresh()
	{	
		_refresh = true;
	}
	
	public ASConnection getJSConnection()
	{
	    // if Remote Job Scheduling is enabled or disabled, this boolean is set. 
		// So make sure connection is established. 
	    if (_refresh)
	    {
	        init();
            _refresh = false;
	    }
		
	    return _jsConn;
	}
	
	public SchedulesCtrBO getJSSchedulesCtrBO()
	{
		// Taken from the local folder, unlike getSchedules, which builds a new folder.
		return _sjCtrBO.getSchedulesFolder();
	}
}
