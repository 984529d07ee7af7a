/*
 * Represents a replication node under a server in a tree view and drives a periodic status monitor
 * for it. Its children are connection objects, built from the connections that the replication
 * state object reports for the configured DDB. The context menu and the creation menu item are
 * offered only while a DDB is set. Monitoring uses two pieces: a timer obtained from TimerManager,
 * whose ticks arrive in actionPerformed, and an RLStatusMonitor that is handed this object. On
 * each tick the monitor is polled, and then every child queued through monitorRefresh since the
 * last tick is refreshed.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ReplicationProp;
import com.sybase.aseplugin.bo.wiz.ConnectionWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ConnectionSO;
import com.sybase.aseplugin.so.ReplicationSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.util.Debug;
import com.sybase.aseplugin.util.RLStatusMonitor;
import com.sybase.aseplugin.util.TimerManager;
import com.sybase.central.SCMenu;

import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.Timer;

public class ReplicationBO extends ASEBaseContainer2 implements ActionListener
{
    /**
     * Command ids for this node's own actions. onCommand dispatches on them, and the menu items
     * and toolbar button are tagged with them.
     */
    private static final int CMD_RESUME     = 3001;
    private static final int CMD_SUSPEND    = 3002;
    private static final int CMD_SHUTDOWN   = 3003;
    private static final int NEW_CONNECTION = 3004;
    
    // Default refresh monitor delay in seconds.
    private static final int DELAY_DEFAULT = 60;
    
    // Global refresh monitor delay in seconds.
    private int _monitorDelay = DELAY_DEFAULT;
    /**
     * A non-null value is what isMonitorRunning treats as the monitor running.
     */
    private RLStatusMonitor _monitor = null;
    
    // Timer for the refresh
    private Timer _refreshTimer;
    /**
     * Holds children queued by monitorRefresh until the next timer tick refreshes and clears them.
     */
    private Vector _refreshList;
    public ReplicationBO(ServerBO serverBO)
    {
        super(ASEUtils.getString("DNAME_REPLICATION"), serverBO);
        // The state object is bound to this node's connection before any monitor setting is read
        // from it.
        _so = new ReplicationSO(getConnection());
        try
        {
            // A failure to read the delay falls back to the default, so construction still
            // completes.
            _monitorDelay = ((ReplicationSO)_so).getMonitorDelay();
        }
        catch (Exception e)
        {
            _monitorDelay = DELAY_DEFAULT;
        }
        // Monitoring resumes automatically if the state object already has its monitoring flag
        // set.
        if (((ReplicationSO)_so).getMonitoringFlag())
        {
            startMonitor();
        }
        _refreshList = new Vector();
    }

    /**
     * Reloads the delay and flag from the state object. startMonitor returns early when a monitor
     * exists, so calling this again does not create a second timer.
     */
    public void setMonitoring()
    {
        try
        {
            _monitorDelay = ((ReplicationSO)_so).getMonitorDelay();
        }
        catch (Exception e)
        {
            _monitorDelay = DELAY_DEFAULT;
        }
        if (((ReplicationSO)_so).getMonitoringFlag())
        {
            startMonitor();
        }
    }
    public int getAttributes()
    {
        return 1;
    }
    public ServerBO getServerBO()
    {
        return (ServerBO)getParent();
    }
    public String getDDB()
    {
        ReplicationSO so = (ReplicationSO)getSO();
        return so.getDDB();
    }
    public void refreshParent()
    {
        super.refresh();
    }
    /**
     * A child counts as existing when the container can look up an item under that connection
     * name.
     */
    public boolean childExists(String conName)
    {
        return getItem(conName) != null;
    }
    public ASEMenuItem[] getCreationMenuItems()
    {
        // Without a DDB nothing can be created under this node, so no creation items are offered.
        // Callers must therefore accept null here.
        if ((getDDB() == null) || (getDDB().length() <= 0))
        {
            return null;
        }
        ASEMenuItem item = new ASEMenuItem(NEW_CONNECTION,
                ASEUtils.getString("MSG_ADD_CONNECTION"),
                ASEUtils.getString("MSG_ADD_CONNECTION"),
                Support.getMnemonic("CREA_MNEM"), ConnectionBO.PRIMARY_CONNECTION_UP_ICON);

        return new ASEMenuItem[] { item };
    }
    public ASEToolBarButton[] getCreationButtons()
    {
        ASEToolBarButton button = new ASEToolBarButton(NEW_CONNECTION,
                ConnectionBO.NEW_CONNECTION_ICON,
                ASEUtils.getString("MSG_ADD_CONNECTION"),
                ASEUtils.getString("MSG_ADD_CONNECTION"));

        return new ASEToolBarButton[] { button };
    }
    /**
     * Builds the child list fresh on each call. On failure it shows an error and returns an empty
     * vector rather than throwing.
     */
    public Vector getItems(int dims)
        throws SQLException
    {
        Vector vcQueues = new Vector();
        if ((getDDB() == null) || (getDDB().length() == 0))
        {
            Support.showError(getConnection(), getClass(), ASEUtils
                    .getString("ERR_NO_DDB"));
            return vcQueues;
        }

        // An empty or missing version string is reported as the replication server being down, and
        // no connections are queried.
        String replite_version = ((ReplicationSO)getSO()).getVersionString();
        if((replite_version==null) || (replite_version.length()==0))
        {
            Support.showError(getConnection(),getClass(),ASEUtils.getString("ERR_REPLITE_SERVER_DOWN"));
            return vcQueues;
        }
                
        Enumeration enQueues = ConnectionSO.getConnections(getConnection(),
                getDDB(), (ReplicationSO)getSO());
        while (enQueues.hasMoreElements())
        {
            vcQueues.addElement(new ConnectionBO(this,
                                                 (ConnectionSO)enQueues.nextElement()));
        }
        return vcQueues;
    }
    public void close()
    {
        super.close();
    }
    public String getDisplayName(int nFlags)
    {
        return ASEUtils.getString("DNAME_REPLICATION");
    }
    public SCMenu getContextMenu()
    {
        ASEMenu menu = new ASEMenu();
        // Without a DDB the menu is returned empty, so resume, suspend, shutdown and properties
        // are all unavailable.
        if ((getDDB() == null) || (getDDB().length() <= 0))
        {
            return menu;
        }
         menu.addItem(new ASEMenuItem(CMD_RESUME,
                ASEUtils.getString("CONTEXT_MENU_RESUME_TEXT"),
                ASEUtils.getString("CONTEXT_MENU_RESUME_HINT"),
                Support.getMnemonic("ACTN_MNEM_RESUME")));
        menu.addItem(new ASEMenuItem(CMD_SUSPEND,
                ASEUtils.getString("CONTEXT_MENU_SUSPEND_TEXT"),
                ASEUtils.getString("CONTEXT_MENU_SUSPEND_HINT"),
                Support.getMnemonic("ACTN_MNEM_SUSPEND")));
        menu.addItem(new ASEMenuItem(CMD_SHUTDOWN,ASEUtils.getString("CONTEXT_MENU_SHUTDOWN_TEXT"),ASEUtils.getString("CONTEXT_MENU_SHUTDOWN_HINT"),Support.getMnemonic("ACTN_MNEM_SHUTDOWN")));
        // An item built with no arguments is added between the shutdown action and the properties
        // entry.
        menu.addItem(new ASEMenuItem());
        menu.addItem(ASEMenuItem.getPropertiesMenuItem());
        return menu;
    }
    public void onCommand(JFrame frame, int iCommand, Enumeration vcList, int iFlags)
    {
        switch (iCommand)
        {
            // Properties command
            case 107:
                // Command 107 is the properties command, matching the properties menu item added
                // to the context menu.
                ASEBaseDialog2.showDialog(frame,
                        new ReplicationProp((ReplicationSO)getSO(),getParent(), this));
                break;
            case NEW_CONNECTION:
                // A new connection state object is bound to the current DDB and this node's state
                // object, then handed to the wizard with this node as parent.
                ConnectionSO connectionSO = new ConnectionSO(getConnection(), getDDB(),
                        (ReplicationSO)getSO());
                ConnectionWizard.showDialog(frame, new ConnectionWizard(connectionSO, this));
                break;
            case CMD_RESUME:
                if (Support.showQuestionYesNo(frame,
                        ASEUtils.getString("MSG_RESUME_REP_CONFIRM")) == JOptionPane.YES_OPTION)
                {
                    // The wait indicator is ended after the server refresh whether the command
                    // succeeded or not, because the SQLException is caught and shown rather than
                    // propagated.
                    Support.getViewerSupport().startWait();
                    try
                    {
                        execute(((ReplicationSO)getSO()).resume());
                    }
                    catch (SQLException e)
                    {
                        Support.showDetailsError(getConnection(), getClass(), e
                                .getMessage(), e);
                    }
                    ((ServerBO)getParent()).refresh();
                    Support.getViewerSupport().endWait();
                }
                break;
            case CMD_SUSPEND:
                // Suspend follows the same sequence as resume: confirm, run the SQL text supplied
                // by the state object, report any error, then refresh the parent server.
                if (Support.showQuestionYesNo(frame,
                        ASEUtils.getString("MSG_SUSPEND_REP_CONFIRM")) == JOptionPane.YES_OPTION)
                {
                    Support.getViewerSupport().startWait();
                    try
                    {
                        execute(((ReplicationSO)getSO()).suspend());
                    }
                    catch (SQLException e)
                    {
                        Support.showDetailsError(getConnection(), getClass(), e
                                .getMessage(), e);
                    }
                    ((ServerBO)getParent()).refresh();
                    Support.getViewerSupport().endWait();
                }
                break;
            case CMD_SHUTDOWN:
                shutdown(frame);
                break;
            default:
                break;
        }
    }
    /**
     * Runs one command string on this node's connection and rethrows any SQLException to the
     * caller.
     */
    public void execute(String commandString)
        throws SQLException
    {
        SQLException ex = null;
        try
        {
            getConnection().executeCommand(commandString);
        }
        catch (SQLException e)
        {
            if (ex == null)
                ex = e;
            else
                ex.setNextException(e);
        }
        if (ex != null)
            throw ex;
    }
    public Icon getImage(boolean open)
    {
        Debug.trace(this,"getImage() in RepBO - thread: "+Thread.currentThread().getName());
        ImageIcon image = null;
        ReplicationSO repSO = (ReplicationSO)getSO();
        // States -1, 0, 1 and 3 are accepted. Any other value trips a debug assertion.
        switch (repSO.getState())
        {
        case -1:
        case 0:
        case 3:
            if (open)
                new ImageIcon(ASEImages.getFolderOpenedImage());
            else
                new ImageIcon(ASEImages.getFolderClosedImage());
        break;
        case 1:
            if (open)
                new ImageIcon(ASEImages.getFolderOpenedImage());
            else
                new ImageIcon(ASEImages.getFolderClosedImage());
        break;
        default:
            Debug.wassert(false, this, "Invalid Replication State");
        }
        // The icon returned depends only on whether the node is open, not on the replication
        // state.
        if (open)
            image = new ImageIcon(ASEImages.getFolderOpenedImage());
        else
            image = new ImageIcon(ASEImages.getFolderClosedImage());
        return image;
    }
    public int queryDropItems(int nIndex, DataFlavor[] vcFlavors)
    {
        return -1;
    }
    /**
     * Shows a three-button option dialog; the third button is preselected. The returned index
     * picks the action: 0 runs the SQL from shutdown(false), 1 runs the SQL from shutdown(true).
     * Any other value, including the third button or closing the dialog, does nothing.
     */
    protected void shutdown(JFrame frame)
    {
        Debug.wassert(frame != null, this,
                "Null frame parameter");

        String title = ASEUtils.getString("MSG_SHUTDOWN_TITLE");
        String optionOne = ASEUtils.getString("MSG_SHUTDOWN_IMMEDIATELY");
        String optionTwo = ASEUtils.getString("MSG_SHUTDOWN_CANCEL");
        Object[] options = new String[]
            { title, optionOne, optionTwo };

        int value = JOptionPane.showOptionDialog(frame, ASEUtils
                .getString("MSG_SHUTDOWN_CONFIRM"),
                ASEUtils.getString("DISP_QUESTION"),
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options, optionTwo);
        try
        {
            if (value == 0)
            {
                getConnection().executeCommand(
                        ((ReplicationSO)getSO()).shutdown(false));
            }
            else if (value == 1)
            {
                getConnection().executeCommand(
                        ((ReplicationSO)getSO()).shutdown(true));
            }
        }
        catch (SQLException e)
        {
            Support.showDetailsError(getConnection(), getClass(),
                    ASEMessageText.toString(e), e);
        }
    }
    public ASEBaseHeader[] getHeadings()
    {
        // The column indices are 0, 2 and 3, so index 1 is not shown in this view.
        return new ASEBaseHeader[] {
                new ASEBaseHeader(ASEUtils.getString("DISP_CONN_HDR"), 0, 170),
                new ASEBaseHeader(ASEUtils.getString("DISP_TYPE_HDR"), 2, 80),
                new ASEBaseHeader(ASEUtils.getString("DISP_REASON_HDR"), 3, 200) };
    }
    /**
     * Append the given items to the refresh list.
     * 
     * @param refreshList Vector with child ASEBaseContainer items that need to be refreshed.
     */
    public synchronized void monitorRefresh(Vector refreshList)
    {
        Debug.trace(this,"monitorRefresh() in RepBO - thread: "+Thread.currentThread().getName());
        // Synchronized on this object, as refreshRepObjects is, so an append cannot interleave
        // with the iteration and clearing that happen on a tick.
        _refreshList.addAll(refreshList);
    }
    /**
     * Refresh the ReplicationBO, ConnectionBO and SubscriptionBO objects in the
     * _refreshList vector, then clear the list.
     */
    protected synchronized void refreshRepObjects()
    {
        Debug.trace(this,"refreshRepObjects in RepBO - thread: "+Thread.currentThread().getName());
        Enumeration e = _refreshList.elements();
        while (e.hasMoreElements())
        {
            // Every queued element must be an ASEBaseContainer2, or this cast throws a
            // ClassCastException. Elements of any other subclass are skipped and then dropped when
            // the list is cleared.
            ASEBaseContainer2 element = (ASEBaseContainer2)e.nextElement();
            if ((element instanceof ReplicationBO)
				|| (element instanceof ConnectionBO)
				|| (element instanceof SubscriptionBO))
			{
				element.refresh();
			}
        }
        // Clearing after the pass means each queued element is refreshed at most once per tick.
        // Duplicates queued within one tick are each refreshed.
        _refreshList.removeAllElements();
    }
    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e)
    {
        Debug.trace(this,"Refresh Timer actionPerformed - thread: "+Thread.currentThread().getName());

        // Only ticks from this node's own refresh timer are handled. The same object may be
        // registered elsewhere as a listener.
        if (e.getSource() == _refreshTimer)
        {
            // Check if monitoring delay changed?
            // set _monitorDelay with actual delay from so if necessary.
			if (_monitorDelay != ((ReplicationSO)_so).getMonitorDelay())
			{
				_monitorDelay = ((ReplicationSO)_so).getMonitorDelay();
                // Apply the new delay to the timer.
				_refreshTimer.setDelay(_monitorDelay * 1000);
			}
            
            // Check if still connected?
            ASConnection con = getConnection();
            try
            { 
                // When the underlying JDBC connection is gone or closed, the timer is stopped and
                // the monitor released. The monitoring flag is left set, unlike in stopMonitor.
                if ((con.getConnection() == null)
					|| con.getConnection().isClosed())
				{
					shutdownMonitor();
				}
                else if (((ReplicationSO)_so).getMonitoringFlag() && isMonitorRunning())
				{
                    // Monitor the replication server.
                    _monitor.monitorReplication();
                    // Refresh children.
                    refreshRepObjects();
				}
            }
            catch (SQLException e1)
            {
                Support.showDetailsError(getConnection(), getClass(), e1
                        .getMessage(), e1);            
            }
        }
    }
    /**
     * Creates the monitor with its own separate state object on the same connection, sets the
     * monitoring flag, and starts a timer keyed by the server's display name. Any exception undoes
     * all three, so a failed start leaves monitoring off.
     */
    public void startMonitor()
    {
        // Don't start if already running or no DDB is set
        if (isMonitorRunning() || (getDDB() == null) || (getDDB().length() <= 0))
        {
            return;
        }
        
        try
        {
            _monitor = new RLStatusMonitor(new ReplicationSO(getConnection()), this);
            ((ReplicationSO)_so).setMonitoringFlag(true);
            _refreshTimer = TimerManager.getTimer(((ServerBO)getParent()).getDisplayName(0),
					_monitorDelay * 1000, this);            
            // A 1 ms initial delay makes the first poll happen almost at once instead of after a
            // full interval. Coalescing merges ticks that pile up while the event thread is busy.
            _refreshTimer.setInitialDelay(1);
            _refreshTimer.setCoalesce(true);
            _refreshTimer.start();
        } 
        catch (Exception e)
        {
            Debug.trace(this, "FAILURE! RLStatus monitor object not created.");
            _monitor = null;
            ((ReplicationSO)_so).setMonitoringFlag(false);
            if (_refreshTimer != null)
            {
                _refreshTimer.stop();
            }
        }
    }
    /**
     * Unlike the connection-lost path in actionPerformed, this also clears the flag, so
     * setMonitoring will not restart monitoring.
     */
    public void stopMonitor()
    {
        shutdownMonitor();
        ((ReplicationSO)_so).setMonitoringFlag(false);
    }
    /**
     * Dropping the reference makes isMonitorRunning report false. The timer is then stopped so no
     * further ticks reach actionPerformed.
     */
    private void shutdownMonitor()
    {
        if (_monitor != null)
        {
            // Release the monitor object.
            _monitor = null;
        }
        // Stop the timer.
        _refreshTimer.stop();
    }
    public int getEnabledViewerToolBarButtons(Enumeration vcObjects)
    {
        return 64;
    }
    public boolean isMonitorRunning()
    {
        if (_monitor != null)
		{
			return true;
		}
        else
		{
			return false;
		}
    }
    
    public RLStatusMonitor getRLStatusMonitor()
    {
        return _monitor;
    }
}
