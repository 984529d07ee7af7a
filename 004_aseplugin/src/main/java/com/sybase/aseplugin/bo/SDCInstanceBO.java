/*
 * Business object for one local instance of an SDC cluster in the plug-in tree, with its icon,
 * child folders, context menu and the commands run on the instance. On construction it looks up
 * the instance's agent plug-in entry, so that agent-driven actions such as start become available.
 * Shutdown runs on a duplicated connection in its own thread, while a Timer polls every three
 * seconds until the instance stops answering. A static registry in SDCInstancesCtrSO, keyed by
 * cluster server name and instance name, marks instances being shut down; getIcon reads it, and
 * the shutdown code paths add and remove entries. Start runs through the agent entry in a
 * background task, and delete refreshes the cluster's configuration afterwards.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.AuthenticateDialog;
import com.sybase.aseplugin.bo.dlg.InstanceWorkloadStatusDialog;
import com.sybase.aseplugin.bo.dlg.ItemsConfirmDialog;
import com.sybase.aseplugin.bo.dlg.ShutdownConfirmDialog;
import com.sybase.aseplugin.bo.dlg.ShutdownInstanceWaitDialog;
import com.sybase.aseplugin.bo.dlg.WorkingDialog;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.so.SDCInstancesCtrSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.aseplugin.util.SDCClusterAgentUtils;
import com.sybase.central.SCMenu;
import com.sybase.ua.AgentConnection;
import com.sybase.ua.AgentInfo;
import com.sybase.ua.PluginInfo;
import com.sybase.ua.util.AgentClientUtil;
import com.sybase.util.ds.uaf.SyUAF;
import com.sybase.util.ds.uaf.SyUAFASEEntry;

import java.awt.Container;
import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import org.jdom.JDOMException;

/**
 * Represents an SDC local instance business object.
 */

public class SDCInstanceBO extends ServerBO
{
    /**
     * Constructor for the instance node under the instances container. The agent entry lookup runs
     * first, so the icon chosen afterwards can reflect whether the instance is agent-monitored.
     */
    public SDCInstanceBO( SDCInstancesCtrBO parent, SDCInstanceSO so )
    {
        super( parent, so );
        try
        {
            initInstanceUAFEntry();
        }
        catch (Exception e)
        {
            // A failed lookup is only logged, so the node is still built and shown even when the
            // agent cannot be reached.
            Support.addLogEntry( 0, so.getConnection(), getClass(), e.getMessage(), ASEMessageText.toString(e) );
        }

        // use the local instance server image icon
        setImageIcon( getIcon(parent.getConnection().getServerServerName(), so) );

    }

    /**
     * Constructor for the details view; it skips the agent lookup and picks the icon from the
     * connection of the details object's parent.
     */
    public SDCInstanceBO( ServersDetailsBO datailsBO, SDCInstanceSO so )
    {
        super(datailsBO, so, getIcon(datailsBO.getParent().getConnection().getServerServerName(), so));
    }

    /**
     * Chooses the icon in priority order: an instance registered as shutting down gets the warning
     * icon whatever its state. Otherwise an agent-monitored instance shows running or stopped, and
     * an unmonitored one gets the plain server icon. For example, a monitored instance that is
     * offline and not in the registry gets SERVER_DISCONNECTED_STOPPED_ICON.
     */
    public static ImageIcon getIcon(String serverServerName, SDCInstanceSO so)
    {
        if (SDCInstancesCtrSO.isShuttingdown(serverServerName, so.getName()))
            return SERVER_WARN_ICON;
        
        return so.isUAFMonitored()? (so.isOnline()?SERVER_RUNNING_ICON:SERVER_DISCONNECTED_STOPPED_ICON):SERVER_ICON;
    }

    /**
     * Returns the array of children of the local instance.
     *
     * @param type the Type of the container view.
     * @return Vector the child folders of the local instance
     */
    public Vector getItems( int type )
    {

        // An empty vector means no child folders, which is what a disconnected instance shows.
        Vector vect = new Vector();

        // only we have the connection
        if (getSO().getConnection() == null)
        {
            // hide the child folders
            return vect;
        }

        // Caches folder
        _cachesCtrBO = new CachesCtrBO(ASEUtils.getString("DNAME_CACHES_LOCAL"), this);
        // The caches, engine group, device and temp database containers are also kept in fields so
        // later commands can reach them; _tempDBsCtrBO, for example, is needed by command 3070.
        vect.addElement( _cachesCtrBO );

        // add the processes folder to the instance
        vect.addElement( new ProcessesCtrBO(this) );
        _engineGroupsCtrBO = new EngineGroupsCtrBO(this);
        vect.addElement(_engineGroupsCtrBO);
        _databaseDevicesCtrBO = new DatabaseDevicesCtrBO(this);
        vect.addElement(_databaseDevicesCtrBO);
        _tempDBsCtrBO = new TempDBsCtrBO(this);
        vect.addElement(_tempDBsCtrBO);
        
        return vect;

    }

    /**
     * Returns the AttributeParams flags for the local instance.
     *
     * @return the attribute flags for the local instance
     */
    public int getAttributes()
    {
        return -5; 
    }

    /**
     * Returns the column headings to show on the detail view for local instance.
     *
     * @return headings array of column headings
     */
    public ASEBaseHeader[] getHeadings()
    {
        ASEBaseHeader[] headings =
            {
                new ASEBaseHeader( ASEUtils.getString("DISP_FOLDERS_TEXT"),
                0,
                200 )
            };
        return headings;
    }

    /**
     * Return the plug-in context menu object for the local instance object.
     *
     * @return The ASEMenu for server object.
     */
    public SCMenu getContextMenu()
    {
        // The menu is rebuilt on every call, so it always reflects the instance's current online
        // and monitoring state.
        _contextMenu = new ASEMenu();

        SDCInstanceSO instanceSO = (SDCInstanceSO)getSO();

        if ( instanceSO.isOnline() )
        {
            if ( instanceSO.isUAFMonitored() )
            {
            }

            // Online instances offer shutdown (command 3004), and their delete item is shown but
            // disabled, so a running instance cannot be deleted from here.
            ASEMenuItem item = new ASEMenuItem
                            (
                                3004,
                                ASEUtils.getString( "CONTEXT_MENU_SHUTDOWN" ),
                                ASEUtils.getString( "CONTEXT_MENU_SHUTDOWN_HINT" ),
                                Support.getMnemonic( "CONTEXT_MENU_SHUTDOWN_MNEM" )
                            );
            _contextMenu.addItem( item );

            item = getDeleteMenuItem();
            item.setEnabled(false);
            _contextMenu.addItem(item);
        }
        else
        {

            if ( instanceSO.isUAFMonitored() )
            {
                // Start (command 3076) is offered only for an agent-monitored instance, because
                // starting goes through the agent entry in InstanceStartTask.
                _contextMenu.addItem(new ASEMenuItem
                        (
                                3076,
                                ASEUtils.getString("BTTN_START"),
                                ASEUtils.getString("CONTEXT_MENU_START_SERVER_HINT"),
                                Support.getMnemonic("CONTEXT_MENU_START_SERVER_MNEM")
                        )
                    );
            }

            _contextMenu.addItem(getDeleteMenuItem());
        }
        
        _contextMenu.addItem(new ASEMenuItem());
        
        ASEMenuItem item = new ASEMenuItem
            (
                3002,
                ASEUtils.getString( "CONTEXT_MENU_LOGSPACE_TEXT" ),
                ASEUtils.getString( "CONTEXT_MENU_LOGSPACE_HINT" ),
                Support.getMnemonic( "CONTEXT_MENU_LOGSPACE_MNEM" )
            );

        // Log space, configuration and workload status all need a live connection, so they are
        // enabled only when the instance is online.
        item.setEnabled(instanceSO.isOnline());
        _contextMenu.addItem(item);

        item = new ASEMenuItem
            (
                3003,
                ASEUtils.getString( "CONTEXT_MENU_SERVER_CONFIG" ),
                ASEUtils.getString( "CONTEXT_MENU_SERVER_CONFIG_HINT" ),
                Support.getMnemonic( "CONTEXT_MENU_SERVER_CONFIG_MNEM" )
            );

        item.setEnabled(instanceSO.isOnline());
        _contextMenu.addItem(item);

        item = new ASEMenuItem
            (
                CMD_WRKLD_STATUS,
                ASEUtils.getString( "CONTEXT_MENU_INST_WRKLD_STATUS" ),
                ASEUtils.getString( "CONTEXT_MENU_INST_WRKLD_STATUS_HINT" ),
                Support.getMnemonic( "CONTEXT_MENU_INST_WRKLD_STATUS_MNEM" )
            );
        item.setEnabled(instanceSO.isOnline());
        _contextMenu.addItem( item );

        item = new ASEMenuItem();
        _contextMenu.addItem( item );

        item = ASEMenuItem.getPropertiesMenuItem();
        // Properties stay available offline as long as agent information exists for the instance.
        item.setEnabled(instanceSO.isOnline()||instanceSO.isUAFMonitored());
        _contextMenu.addItem( item );

        return _contextMenu;
    }

    /**
     * @see ServerBO#addDatabaseDeviceCreationMenu()
     */
    protected void addDatabaseDeviceCreationMenu()
    {
        String newTxt = ASEUtils.getString("MSG_DATABASE_DEVICE_TYPE_SDC_LOCAL");
        String newHint = ASEUtils.getString("CREATION_HINT_NEW_DATABASE_DEVICE_SDC_LOCAL");
        ASEMenuItem newItem = new ASEMenuItem(3063, newTxt, newHint);
        _creationMenu.addItem(newItem);
    }

    /**
     * @see ServerBO#open(int)
     */
    public void open( int mode )
    {
        // Opening does nothing when the parent container reports type 2; every other container
        // type falls through to the ServerBO behaviour.
        if(((SDCInstancesCtrBO)getParent()).getInstanceCtrType() == 2)
        {
            return;
        }
        super.open(mode);
        return;
    }

    /**
     * @see ServerBO#open(int, Object[])
     */
    public void open( int mode, Object[] args )
    {
        if(((SDCInstancesCtrBO)getParent()).getInstanceCtrType() == 2)
        {
            return;
        }
        super.open(mode, args);
        return;
    }

    /**
     * Returns the SDC cluster object.
     *
     * @return the SDC cluster object.
     */
    public ServerBO getClusterServerBO()
    {
        // The cluster object is the grandparent: the instances container sits between it and this
        // instance.
        return (ServerBO)((SDCInstancesCtrBO)getParent()).getParent();
    }
    
    /**
     * Checks whether the selected instances can be drop.
     * 
     * @param items ArrayList The instances collection in the cluster.
     * 
     * @return boolean
     */
    public boolean checkUAF(ArrayList items)
    {
        // Stops at the first selected instance that is not agent-monitored, shows an error naming
        // it, and returns false. Items that are not SDCInstanceBO are skipped, and an empty list
        // returns true.
        int count = items.size();
        for (int i = 0; i < count; i++)
        {
            Object o = items.get(i);
            if(o instanceof SDCInstanceBO)
            {
                SDCInstanceSO so = (SDCInstanceSO)((SDCInstanceBO)o).getSO();
                if( !so.isUAFMonitored() )
                {
                    ASEMessageText msg = new ASEMessageText(ASEUtils.getString("ERR_SDC_DELETE_INSTANCE_CHECK_UAF"), so.getName());
                    Support.showError(getConnection(), getClass(), msg.toString());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Command resources. Only when user clicks some menu item(or toolbar) on
     * this item, the method will be called. Translate the command into
     * something meaningful in derived subclass.
     *
     * @param parent
     *            The parent frame of this item.
     * @param cmd
     *            An integer standing for the command.
     * @param items
     *            The items wrapped into an Enumeration object, all these items
     *            must be ASEBaseBO objects.
     * @param index
     *            The first item being selected.
     */
    public void onCommand(JFrame parent, int cmd, Enumeration items, int index) 
    {
        // The credentials stay empty unless the authentication dialog below is shown;
        // InstanceStartTask then receives them.
        String user = "";
        String pwd = "";

        ServerSO clusterSO = (ServerSO)getSO();

        // Pre-checks that apply only to start, 3078 and shutdown when the object reports itself as
        // a cluster.
        if(null != clusterSO && clusterSO.isCluster() &&
           (cmd == 3076 || cmd == 3078 || cmd == 3004))
        {
            // Start always asks for agent credentials. The other commands ask only when the object
            // is a monitored cluster and lacks authority to read the membership mode. Cancelling
            // the dialog aborts the command.
            if( cmd == 3076 || ( isCluster() && clusterSO.isUAFMonitored() && !clusterSO.hasAuthToGetMembershipMode() ))
            {
                AuthenticateDialog ad = AuthenticateDialog.showDialog( Support.getViewerFrame(), clusterSO, true, false );
                if( !ad.getCloseState() ) // user push cancel button.
                    return;
                user = ad.getUserName();
                pwd = ad.getPassword();
            }
        
            Object urlObj = null;
        
            // In VCS mode the command is refused with a start- or shutdown-specific message and
            // nothing else runs.
            if ( clusterSO.isVCSMode() )
            {
                String msg = cmd == 3076 ? ASEUtils.getString("MSG_START_CLUSTER_ON_VCS") : ASEUtils.getString("MSG_SHUTDOWN_CLUSTER_ON_VCS");
                Support.showError(getConnection(), getClass(), msg);
                return;
            }
        }

        SDCInstancesCtrBO parentBO = (SDCInstancesCtrBO)getParent();
        ServerBO clusterBO = (ServerBO)parentBO.getParent();

        switch( cmd )
        {
            case 3070:
            {
                // Delegates to a temp database list container of type 7 with command 3062. This
                // relies on getItems having already set _tempDBsCtrBO.
                TempDBsListCtrBO tempDBsListCtrBO = new TempDBsListCtrBO(_tempDBsCtrBO);
                tempDBsListCtrBO.setDatabaseCtrType(7);
                tempDBsListCtrBO.onCommand(parent, 3062, items, index);
                break;
            }
            case 3004:
            {
                // If the dialog is confirmed, the user picks either an immediate shutdown or a
                // timed one with a reminder period in minutes.
                ShutdownConfirmDialog dialog = ShutdownConfirmDialog.getDialog(parent, clusterSO);
                if(dialog.render())
                {
                    if(dialog.isNoWait())
                    {
                        shutdownNoWait();
                    }
                    else
                    {
                        int wait = dialog.getReminderMinutes();
                        SDCInstanceSO iso = (SDCInstanceSO)getSO();
                        // After starting the timed shutdown, the display name gets an in-progress
                        // suffix: an instance named "inst1" shows as inst1 followed by the
                        // localized progress message in parentheses. The icon is then recomputed,
                        // and because shutdown registered the instance, it becomes the warning
                        // icon.
                        shutdown(wait);
                        ASEMessageText msgText = new ASEMessageText(ASEUtils.getString("OPERATION_IN_PROGESS"), ASEUtils.getString("MSG_SHUTDOWN"));
                        iso.setDisplayName(iso.getName()+"("+msgText.toString()+")");
                        setImageIcon(getIcon(getParentSO().getConnection().getServerServerName(), iso));
                        redisplay();
                    }
                }
                return;
            }

            case 106:
            {
                ArrayList delItems = Support.enumToArrayList(items);
                // Deletion is refused as a whole if any selected instance lacks agent monitoring.
                if(!checkUAF(delItems))
                    break;
                
                String clusterNameOfParent = clusterBO.getDisplayName(COL_NAME);
                ASEMessageText errMsg = new ASEMessageText(ASEUtils.getString("MSG_SDC_CONFIRM_INSTANCE_DELETE_TEXT"), getSO().getName(), clusterNameOfParent);
                ItemsConfirmDialog dlg = new ItemsConfirmDialog(Support.createDialogSupport(parent),
                        errMsg.toString(), this, delItems);
                // The top object is refreshed only when the confirm dialog reports that the delete
                // went ahead. The registry cleanup and cluster refresh below run either way.
                if( dlg.start(this) )
                {
                    // Refresh the TopBO to refresh the status bar information
                    Support.getTopBO().refresh( false );
                }

                // Remove remember shutdown instance state data if any.
                SDCInstancesCtrSO.removeShutdownInstance(parentBO.getConnection().getServerServerName(), getSO().getName());

                // refresh clusterBO
                ServerSO parentSO = (ServerSO)clusterBO.getSO();
                // Cluster configuration and the companion server entries are reloaded so they drop
                // the deleted instance. Any failure is swallowed so it cannot disrupt the finished
                // delete.
                try
                {
                    parentSO.refreshClusterConfiguration();
                    parentSO.refreshBackupServer(false);
                    parentSO.refreshMonitorServer(false);
                    parentSO.refreshXPServer(false);
                }
                catch(Exception exc)
                {
                    //ignore
                }
                break;
            }

            case CMD_WRKLD_STATUS:
            {
                // Opens the workload status dialog for this instance only, ignoring the rest of
                // the selection.
                InstanceWorkloadStatusDialog statusDialog = new InstanceWorkloadStatusDialog(Support.createDialogSupport(Support.getViewerFrame()), (SDCInstanceSO) getSO());
                statusDialog.showDialog();
                break;
            }
            case 3076:
            {
                ASEMessageText msg = new ASEMessageText(ASEUtils.getString("OPERATION_IN_PROGESS"), ASEUtils.getString("BTTN_START"));
                // The start task runs under a working dialog using the cluster name from the agent
                // entry and the whole selection. The container is refreshed afterwards so the new
                // states appear.
                WorkingDialog work = new WorkingDialog(parent, ASEUtils.getString("BTTN_START"), msg.toString());
                String clutserName = clusterSO.getUAFInfo().getName();
                work.init(new InstanceStartTask(work, clutserName, Support.enumToArrayList(items), user, pwd));
                work.dispose();
                if( getParent() !=null)
                    getParent().refreshLater();
                break;
            }
            default:
            {
                super.onCommand( parent, cmd, items, index );
                return;
            }
        }
    }

    /**
     * Polls every 100 ms until the instance state query returns any non-null value. It gives up
     * when the container object is gone or the query throws SQLException; an interrupt only
     * restarts the loop.
     */
    private void waitForInstanceAppear()
    {
        //wait for instance appear
        String state = null;
        while(state == null)
        {
            try
            {
                SDCInstancesCtrSO parentSO = getParentSO();
                if (parentSO!=null)
                {
                    state = parentSO.getInstanceState(getSO().getName());
                    Thread.sleep(100);
                }
                else
                    break;
            }
            catch(SQLException exc)
            {
                break;
            }
            catch(InterruptedException exc)
            {
                //ignore
            }
        }
    }

    /**
     * Same polling as waitForInstanceAppear, but it waits for an exact state string. equals is
     * called on expectedState, so a null state just keeps the loop going.
     */
    private void waitForExpectState(String expectedState)
    {
        String state = null;
        while(!expectedState.equals(state) )
        {
            try
            {
                SDCInstancesCtrSO parentSO = getParentSO();
                if (parentSO!=null)
                {
                    state = parentSO.getInstanceState(getSO().getName());
                    Thread.sleep(100);
                }
                else
                    break;
            }
            catch(SQLException exc)
            {
                break;
            }
            catch(InterruptedException exc)
            {
                //ignore
            }
        }
    }

    /**
     * Acts only when the cluster's connection uses the same host and port as this instance,
     * meaning the cluster is reached through the instance being stopped. It then removes the
     * cluster from the ASConnection shutdown list and closes its provider connections, returning
     * the provider's result. In every other case it returns false.
     */
    private boolean tryCloseConnections()
    {
        SDCInstanceSO iso = (SDCInstanceSO)getSO();
        ServerSO csso = (ServerSO)getClusterServerBO().getSO();
        if (csso.getConnectionInfo().host.equals(iso.getConnectionInfo().host) &&
            csso.getConnectionInfo().port == iso.getConnectionInfo().port)
        {
            ASConnection.removeShutdownServer(csso.getName());
            return Support.getProvider().removeServerConnections(csso, true);
        }
        return false;
    }

    private void closeConnectionsAndRefreshContainer()
    {
        // When connections were not closed here, the container is refreshed instead so the
        // instance list shows the new state.
        if (!tryCloseConnections() &&
            getParent() != null)
        {
            getParent().refreshLater();
        }
    }

    /**
     * Runs the immediate shutdown inside a working dialog. An SQLException from the shutdown call
     * is logged at level 2 rather than shown. The code then waits until a state is reported for
     * the instance before closing or refreshing.
     */
    private void shutdownNoWait()
    {
        String t1 = ASEUtils.getString("MSG_SHUTDOWN");
        ASEMessageText msg1 = new ASEMessageText(ASEUtils.getString("OPERATION_IN_PROGESS"), t1);
        new WorkingDialog(Support.getViewerFrame(), new Runnable() {
            public void run()
            {
                SDCInstanceSO iso = (SDCInstanceSO)getSO();
                try
                {
                    iso.shutdownNoWait();
                }
                catch(SQLException exc)
                {
                    Support.addLogEntry(2, iso.getConnection(), getClass(), exc.getMessage(), ASEMessageText.toString(exc) );
                }

                waitForInstanceAppear();

                closeConnectionsAndRefreshContainer();
            }
        }, t1, msg1.toString());
    }

    private SDCInstancesCtrSO getParentSO()
    {
        // Looked up afresh through the cluster object on each call and null when that container is
        // absent, so callers here check for null (except shutdown).
        SDCInstancesCtrBO instancesCtr = ContainerViewBO.getSDCInstancesCtrBO(getClusterServerBO());
        return (instancesCtr == null) ? null : instancesCtr.getContainerSO();
    }
    
    /**
     * Timer task that watches a timed shutdown. While checks remain, each run opens and closes a
     * duplicate connection; success means the instance is still up and one check is used. An
     * SQLException means it has gone down and triggers cleanup. When checks run out, the user is
     * asked whether to stop now or keep waiting. A cancelled dialog leaves the count at zero, so
     * the question comes back on the next tick.
     */
    class InstanceShutdownTask extends TimerTask
    {
        InstanceShutdownTask(SDCInstanceSO instanceSO, int numChecks)
        {
            _instanceSO = instanceSO;
            _numChecks = numChecks;
        }

        public void run()
        {
            String instance = _instanceSO.getName();
            if (_numChecks > 0)
            {
                try
                {
                    // A missing JDBC driver is ignored, and the check is not counted, so the task
                    // simply tries again three seconds later.
                    ASConnection aConn = _instanceSO.getConnection();
                    ASConnection testConn = aConn.duplicate();
                    testConn.close();
                    _numChecks--;
                }
                catch(ClassNotFoundException exc)
                {
                    //ignore
                }
                catch(SQLException exc)
                {
                    // The cleanup order matters: drop the local connection and close or refresh,
                    // wait for the "offline" state, stop the timer, then clear the shutting-down
                    // registry. Only after that does getIcon stop returning the warning icon for
                    // the final refresh.
                    SDCInstancesCtrSO.removeLocalConnection(getClusterServerBO().getConnection().getServerServerName(), instance);
                    closeConnectionsAndRefreshContainer();

                    waitForExpectState("offline");

                    _timer.cancel();
                    SDCInstancesCtrSO parentSO = getParentSO();
                    if (parentSO != null)
                    {
                        SDCInstancesCtrSO.removeShutdownInstance(parentSO.getConnection().getServerServerName(), instance);
                    }

                    closeConnectionsAndRefreshContainer();
                    _newConn = null;
                }
            }
            else
            {
                ShutdownInstanceWaitDialog swDialog = ShutdownInstanceWaitDialog.getDialog(Support.getViewerFrame(), _instanceSO);
                if(swDialog.render())
                {
                    if(swDialog.isNoWait())
                    {
                        _timer.cancel();
                        // Choosing no-wait stops polling and reuses the immediate shutdown path.
                        shutdownNoWait();
                    }
                    else
                    {
                        // Twenty checks per minute matches the three-second period: waiting 2 more
                        // minutes gives 40 checks, about 120 seconds.
                        _numChecks = swDialog.getWaitMinutes()*20;
                    }
                }
            }
        }

        private int _numChecks;
        private SDCInstanceSO _instanceSO;
    }
    
    /**
     * Registers the instance as shutting down before anything else so the icon switches to the
     * warning icon. The shutdown command is sent over a duplicated connection wrapped in a new
     * SDCInstanceSO built from the same connection info, name, group and agent entry. It runs in
     * its own thread while the timer polls through the same object.
     */
    private void shutdown(int wait)
    {
        SDCInstanceSO iso = (SDCInstanceSO)getSO();
        SDCInstancesCtrSO parentSO = getParentSO();
        SDCInstancesCtrSO.addShutdownInstance(parentSO.getConnection().getServerServerName(), iso.getName());
        try
        {
            ASConnection aConn = iso.getConnection();
            _newConn = aConn.duplicate();
            final SDCInstanceSO newIso = new SDCInstanceSO(_newConn,
                                                           iso.getConnectionInfo(),
                                                           iso.getName(),
                                                           iso.getServerGroup(),
                                                           iso.getUAFInfo());

            new Thread("InstanceShutdown") {
                public void run()
                {
                    try
                    {
                        newIso.shutdown();
                    }
                    catch(SQLException exc)
                    {
                        // A shutdown failure is logged at level 2 and the thread ends; the timer
                        // keeps polling regardless.
                        Support.addLogEntry(2, null, getClass(), exc.getMessage(), ASEMessageText.toString(exc) );
                    }
                }
                
            }.start();

            // check every 3 seconds, 20 checks per minute of waiting
            _timer = new Timer();
            // The first check runs at once, then one every 3000 ms; with wait = 5 the task makes
            // 100 checks, about five minutes, before asking again.
            _timer.schedule( new InstanceShutdownTask(newIso, 20*wait), 0, 3000 );
        }
        catch (ClassNotFoundException e)
        {
            // Failing to duplicate the connection shows an error, and then neither the shutdown
            // thread nor the timer is started. The registry entry added above stays in place.
            Support.showDetailsError(getConnection(), getClass(), ASEUtils.getString("ERR_NO_JDBC_DRIVER"), e);
        }
        catch (SQLException e)
        {
            Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
        }
    }

    /**
     * Background task that starts each selected instance through its agent entry. The password is
     * kept only in encrypted form and decrypted at the moment startCluster needs it.
     */
    class InstanceStartTask extends Thread
    {

        public InstanceStartTask( Container owner, String clusterName, List items,
                String user, String password )
        {
            _parent = owner;
            _clusterName = clusterName;
            _items = items;
            _agentUser = user;
            _agentEncryptedPassword = ASEUtils.encryptPassword(password);
        }

        public void run()
        {
            List pluginList = null;
            SDCInstanceSO iso = null;
            try
            {
                for( Iterator iter = _items.iterator(); iter.hasNext(); )
                {
                    SDCInstanceBO instanceBO = (SDCInstanceBO)iter.next();
                    iso = (SDCInstanceSO)instanceBO.getSO();
                    SyUAFASEEntry entry = iso.getUAFInfo();

                    // run startCluster command
                    String instance = iso.getName();
                    entry.startCluster(_clusterName, instance, _agentUser, ASEUtils.decryptPassword(_agentEncryptedPassword), null);

                    // After each start, one immediate status update is queued, followed by six
                    // more at 5000, 10000 and so on up to 30000 ms, each tagged "RUNNING".
                    Support.getTopBO().updateServerStatus( instanceBO, true, 0 );
                    int interval = 5000;
                    for(int i=0; i<6; i++)
                    {
                        Support.getTopBO().updateServerStatus( instanceBO, true, interval, "RUNNING" );
                        interval += 5000;
                    }
                }
            }
            catch( Exception exc )
            {
                // The first failure ends the loop, so later instances are not started. The error
                // names the instance being processed when it happened.
                ASEMessageText msg = new ASEMessageText( ASEUtils.getString("MSG_OPERATION_FAILED"), "start", iso.getName() );
                Support.showDetailsError( getConnection(), getClass(),
                        _parent, msg.toString(), exc );
            }
        }

        Container _parent;
        private String _clusterName = "";
        private String _agentUser = "";
        private String _agentEncryptedPassword = "";
        private List _items;
    }

    /**
     * Resolves this instance's agent plug-in entry. It first finds the instance's host and port in
     * the container's rows (index 1 name, 2 host, 3 port). It then reuses an agent connection
     * cached under that host and port, or connects through a proxy on the cluster agent's RMI
     * port. The first SDC plug-in whose host and cluster name match becomes the instance's agent
     * entry. The status bar message gains " . . ." at each step and is cleared on every exit path.
     */
    public void initInstanceUAFEntry() throws IOException, JDOMException, RemoteException, Exception
    {
        SDCInstancesCtrBO parentBO = (SDCInstancesCtrBO)getParent();
        SDCInstanceSO myISO = (SDCInstanceSO)getSO();

        String clusterName = "";
        ASConnection conn = parentBO.getConnection();
        if(conn!=null)
            clusterName = conn.getServerServerName();

        SyUAFASEEntry currentInstanceEntry = null;

        ServerSO csso = (ServerSO)getClusterServerBO().getSO();

        String message = ASEUtils.getString("MSG_SDC_CONNECTING_LOCAL_INSTANCE") + getDisplayName( COL_NAME );
        message = message+" . . .";
        Support.setStatusBarMessage(message);

        ArrayList instances = (ArrayList)parentBO.getContainerSO().getSDCInstances();
        // Without instance rows there is nothing to match, so the method clears the status bar and
        // leaves the object unchanged.
        if(instances == null) 
        {
            Support.setStatusBarMessage("");
            return;
        }
        String instName = "";
        String host       = "";
        String port        = "";
        for( Iterator it = instances.iterator() ; it.hasNext() ; )
        {
            String[] instance = (String[])it.next();
            instName = instance[1];
            // If no row matches this instance's name, host and port stay empty strings and are
            // passed on as they are.
            if(myISO.getName().equals(instName))
            {
                host       = instance[2];
                port       = instance[3];
                break;
            }
        }
        
        SDCInstanceSO iso = (SDCInstanceSO)getSO();
        AgentConnection aConnection = iso.getCachedInstanceAgentConn(host, port);
        // if the instance had not add agentconnection, add it into iso
        if(aConnection == null)
        {
            message = message+" . . .";
            Support.setStatusBarMessage(message);
            
            SDCClusterAgentProxy proxy = null;
            String agentRMIPort = csso.getAgentInfo().getRMIPort();
            String clapUser = SDCClusterAgentProxy.getCLAPAdmin();
            proxy = new SDCClusterAgentProxy(host, agentRMIPort, clapUser, "");

            message = message+" . . .";
            Support.setStatusBarMessage(message);

            proxy.connect();

            message = message+" . . .";
            Support.setStatusBarMessage(message);
            aConnection = proxy.getAgentConnection();
            iso.addCachedInstanceAgentConn(host, port, aConnection);
        }

        AgentInfo agentInfo = aConnection.getAgentInfo();
        List<PluginInfo> pluginInfos = agentInfo.getPluginInfos(SyUAF.SDC_PLUGIN_ID);
        for( PluginInfo pInfo : pluginInfos )
        {
            String address = (String)aConnection.getAgentPluginProperty(
                AgentClientUtil.getPluginMBeanName(pInfo.getId(), pInfo.getVersion(), pInfo.getInstanceNumber()), "host");
            String cluster = pInfo.getDiscoveryProperty("clusterName");
            
            message = message+" . . .";
            Support.setStatusBarMessage(message);

            // A plug-in counts as this instance only when it runs on the same host as the instance
            // and reports the same cluster name as the parent connection. The matched entry is
            // also registered as a discovered server under the host and its port.
            if(   (SDCClusterAgentUtils.isSameHost(host, address))
               && (clusterName.equals(cluster))
            )
            {
                currentInstanceEntry = new SyUAFASEEntry(
                    pInfo.getDiscoveryProperties(),
                    pInfo.getId(),
                    pInfo.getVersion(),
                    pInfo.getInstanceNumber(),
                    agentInfo
                );
                ServerSO.addDiscoveredServer(host, currentInstanceEntry.getPortNumber(), currentInstanceEntry);

                iso.setAgentConnection(aConnection);
                iso.setUAFInfo(currentInstanceEntry);
                
                Support.setStatusBarMessage("");
                break;
            }
        }

        // If no plug-in matched, the agent connection and entry on the object are left as they
        // were.
        Support.setStatusBarMessage("");
    }

    /**
     * Name column index.
     */
    private static final int COL_NAME = 0;
    /**
     * Shared by the workload status menu item and its case in onCommand.
     */
    private static final int CMD_WRKLD_STATUS = 3008;

    /**
     * Null until getItems has built the child folders for a connected instance; command 3070 reads
     * it.
     */
    protected TempDBsCtrBO _tempDBsCtrBO;

    public static final ImageIcon NEW_INSTANCE_ICON = new ImageIcon(ASEImages.getNewInstanceImage());
}
