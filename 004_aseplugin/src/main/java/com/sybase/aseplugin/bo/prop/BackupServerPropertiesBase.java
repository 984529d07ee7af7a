/*
 * Backs the property dialogs for auxiliary servers: backup, multiple backup, XP and monitor
 * servers. updateNewSO compares the edited node/port table with the current server object, builds
 * an edited clone, and sorts rows into added, changed and removed node lists. Those lists drive
 * isChanged and validateNewSO, and they are the input an UpdateServerTask receives. So updateNewSO
 * must run before validation, change checks or an update. Updates and port discovery each run
 * inside a working dialog, and both use a lazily built wizard helper for validation, cluster
 * lookups and error display.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAMultiList;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.WorkingDialogRunnable;
import com.sybase.aseplugin.bo.dlg.WorkingDialogWithMsgChangable;
import com.sybase.aseplugin.bo.dlg.WorkingDialogWithSkipCancel;
import com.sybase.aseplugin.bo.wiz.BackupServerWizardBase;
import com.sybase.aseplugin.so.BackupServerSO;
import com.sybase.aseplugin.so.BackupServerSO2;
import com.sybase.aseplugin.so.BackupServerSOBase;
import com.sybase.aseplugin.so.MonitorServerSO;
import com.sybase.aseplugin.so.MonitorServersCtrSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.so.XPServerSO;
import com.sybase.aseplugin.util.PortsDiscoveryUtil;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;
import com.sybase.ua.AgentConnectionException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JDialog;

public abstract  class BackupServerPropertiesBase extends ASEBasePropertiesDialog2 {
    /**
     * Each entry is an Object[] row with the node id String in [0] and the port in [1]. Added and
     * changed rows come from the edited table and removed rows from the old server object; all
     * three lists are refilled by updateNewSO.
     */
    private List _addedNodes = new ArrayList();
    private List _removedNodes = new ArrayList();
    private List _changedNodes = new ArrayList();

    /**
     * Clone of the current server object holding only the edited table's nodes; it stays null
     * until updateNewSO has run.
     */
    private BackupServerSOBase _newSO;
    private BackupServerWizardBase _auxServerUtilities;


    /**
     * The helper is built on the first call from that moment's getSO() and getParent(), then
     * reused; getPages returns null because only its validation, cluster and error helpers are
     * used, never its pages.
     */
    protected BackupServerWizardBase getAuxServerUtilities() {
        if (_auxServerUtilities == null) {
            _auxServerUtilities = new BackupServerWizardBase(getSO(), getParent(), "") {

                public SCPageController[] getPages() {
                    return null;
                }
            };
            _auxServerUtilities.setDialogSupport(getDialogSupport());
        }

        return _auxServerUtilities;
    }

    public BackupServerPropertiesBase(SOItemInterface soii, SCContainer2 container) {
        super(soii, container);
    }

    public abstract SCPageController[] getPages();

    /**
     * Before the first updateNewSO all three lists are empty, so this is false.
     */
    protected boolean isChanged() {
        return (_addedNodes.size() > 0 || _changedNodes.size() > 0 || _removedNodes.size() > 0);
    }

    protected BackupServerSOBase getNewSO() {
        return _newSO;
    }

    /**
     * Example: old nodes {A:5000, B:5001}, table rows {B:5002, C:5003}; C is added because it is
     * missing from the old object, B is changed because 5001 does not equal 5002, and A is removed
     * in the second pass. Lists are cleared first so repeated calls never accumulate stale rows.
     */
    protected void updateNewSO(ASAMultiList ml) throws CloneNotSupportedException {
        _addedNodes.clear();
        _removedNodes.clear();
        _changedNodes.clear();

        BackupServerSOBase soOld = (BackupServerSOBase)getSO();
        _newSO = (BackupServerSOBase)soOld.clone();
        // The clone starts with no nodes so it ends up holding exactly the table rows.
        _newSO.clearNodes();
        Object[] deleted = null;

        for (int i = 0; i < ml.getRowCount(); i++) {
            Object[] node = ml.getRowAsArray(i);
            // The id is turned into a String so later lookups by node[0].toString() on either
            // object match.
            node[0] = node[0].toString();
            _newSO.addNode(node);
            if (!soOld.isNodeExists(node[0].toString())) {//added
                _addedNodes.add(node);
            } else {
                Object old = soOld.getNode(node[0].toString())[1];
                // A node whose port value is equal by equals() is neither added nor changed.
                if (!old.equals(node[1]))
                    _changedNodes.add(node);
            }
        }

        // Second pass: any old node absent from the new object was deleted from the table.
        for (int i = 0; i < soOld.getNodes().size(); i++) {
            Object[] node = (Object[])soOld.getNodes().get(i);
            if (!_newSO.isNodeExists(node[0].toString())) {//removed
                _removedNodes.add(node);
            }
        }
    }

    /**
     * Only added and changed rows are checked; removed nodes need no port. The port is parsed from
     * node[1]'s text, so non-numeric text throws NumberFormatException. A backup server with
     * isEnableMBS() false gets only a per-host port check; every other case checks duplicates
     * within the new node list and then the instance port. The first failing row returns false.
     */
    protected boolean validateNewSO(int serverType) throws AgentConnectionException, RemoteException {
        String[] nodeIds = null;
        int[] ports = null;
        String exceptionMsg = "";
        ASEMessageText amt = null;
        List l = new ArrayList(_addedNodes);
        l.addAll(_changedNodes);
        for (int i=0; i < l.size(); i++) {
            Object[] o = (Object[])l.get(i);
            String nodeId = o[0].toString();
            Integer port = Integer.valueOf(o[1].toString());
            if ((serverType == BackupServerWizardBase.SERVER_TYPE_BACKUP)
                && !_newSO.isEnableMBS()) {
                if (! getAuxServerUtilities().validatePortForHost(nodeId, port))
                    return false;
            } else {
                if (! getAuxServerUtilities().validateDuplicatePort(_newSO.getNodes(), nodeId, port))
                    return false;
                if (! getAuxServerUtilities().validatePortForInstance(nodeId, port))
                    return false;
            }
        }
        return true;
    }

    /**
     * Subclasses supply updateAuxServer; run hands it this dialog's three node lists and sets
     * _isSucceed only when it returns without exception, otherwise the error is shown and the flag
     * stays false.
     */
    abstract class UpdateServerTask implements WorkingDialogRunnable {
        protected WorkingDialogWithMsgChangable _dlg;
        protected boolean _isSucceed;

        public UpdateServerTask() {
            _isSucceed = false;
        }

        public boolean isSucceed() {
            return _isSucceed;
        }

        public void setWorkingDialogWithMsgChangable(WorkingDialogWithMsgChangable dlg) {
            _dlg = dlg;
        }

        abstract void updateAuxServer(List addedNodes, List changedNodes, List removedNodes) throws Exception;

        public void run() {
            try {
                updateAuxServer(_addedNodes, _changedNodes, _removedNodes);
                _isSucceed = true;
            } catch (Exception ex) {
                getAuxServerUtilities().showThreadDetailError(ex.getMessage(), getJDialog(), ex);
            }
        }
    }

    /**
     * Returns -1 for any server object that is none of the four listed types; checkServerExist
     * then finds no server.
     */
    protected int getServerType(BackupServerSOBase so) {
        if (so instanceof BackupServerSO)
            return BackupServerWizardBase.SERVER_TYPE_BACKUP;
        if (so instanceof BackupServerSO2)
            return BackupServerWizardBase.SERVER_TYPE_MULTIBACKUP;
        if (so instanceof XPServerSO)
            return BackupServerWizardBase.SERVER_TYPE_XP;
        if (so instanceof MonitorServerSO)
            return BackupServerWizardBase.SERVER_TYPE_MONITOR;
        return -1;
    }

    /**
     * An exception during the check is reported and leaves isExist false, so the not-exist error
     * is shown as well; an unknown type also ends in that error.
     */
    private boolean checkServerExist() {
        boolean isExist = false;
        int serverType = getServerType(getNewSO());

        ServerSO serverSO = (ServerSO)ContainerViewBO.getServerBO(getConnection()).getSO();
        try {
            if (BackupServerWizardBase.SERVER_TYPE_BACKUP == serverType) {
                isExist = serverSO.isBackupServerActive(getAuxServerUtilities().getCluster());
            } else if (BackupServerWizardBase.SERVER_TYPE_MULTIBACKUP == serverType) {
                isExist = serverSO.areMultipleBackupServersPresent();
            } else if (BackupServerWizardBase.SERVER_TYPE_MONITOR == serverType) {
                isExist = MonitorServersCtrSO.isHaveTrue(serverSO.isMonitorServerActive(getAuxServerUtilities().getCluster()));
            } else if (BackupServerWizardBase.SERVER_TYPE_XP == serverType) {
                isExist = MonitorServersCtrSO.isHaveTrue(serverSO.isXPServerActive(getAuxServerUtilities().getCluster()));
            }
        } catch (Exception ex) {
            Support.showDetailsError(getConnection(),
                                     this.getClass(),
                                     getJDialog(),
                                     ex.getMessage(),
                                     ex);
        }
        if(!isExist){
            ASEMessageText msg = new ASEMessageText(ASEUtils.getString("ERR_AUXILIARY_SERVER_NOT_EXIST"), getNewSO().getName());
            Support.showError(getConnection(), this.getClass(), getJDialog(), msg.toString());
        }
        return isExist;
    }

    /**
     * When the server check fails, the task is never run and false is returned. Otherwise the
     * outcome is task.isSucceed(), read after the working dialog is disposed.
     */
    protected boolean updateAuxServer(UpdateServerTask task, JDialog dlg, String title) {
        boolean hasExist = checkServerExist();
        if(!hasExist) return false;

        ASEMessageText msg = new ASEMessageText(
            ASEUtils.getString("AUXILIARY_SERVER_UPDATE_TASK_CONTENT"),
            getAuxServerUtilities().getClusterName());

        WorkingDialogWithMsgChangable dialog = new WorkingDialogWithMsgChangable(dlg, task, title, msg.toString());
        dialog.dispose();

        return task.isSucceed();
    }

    /**
     * The constructor reads the helper's cluster, so getAuxServerUtilities must be callable at
     * construction. run discovers ports using the agent. If it fails, _result keeps the empty
     * table set here. discoverWithoutAgent instead returns null on failure.
     */
    abstract class DiscoveryPortNumberTask implements Runnable {
        private Hashtable<IServer, Integer[]> _result;
        private IServer[] _nodes;
        private PortsDiscoveryUtil _portsUtil;


        public DiscoveryPortNumberTask(IServer[] nodes) {
            _nodes = nodes;
            _result = new Hashtable<IServer, Integer[]>();
            ICluster cluster = getAuxServerUtilities().getCluster();
            _portsUtil = new PortsDiscoveryUtil(cluster, ContainerViewBO.getServerBO(getConnection()));
        }

        public Hashtable<IServer, Integer[]> getResult() {
            return _result;
        }

        public abstract void onPortNumberDiscovered(IServer node, String portNumber);

        public Hashtable<IServer, Integer[]> discoverWithoutAgent(){
            try {
                return discover(false);
            } catch (Exception ex) {
                getAuxServerUtilities().showThreadDetailError(ex.getMessage(), getJDialog(), ex);
            }
            return null;
        }

        private Hashtable<IServer, Integer[]> discover(boolean useAgent) throws AgentConnectionException, RemoteException{
            Hashtable retVal =
                _portsUtil.discoverPortsForInstance(_nodes, 1, useAgent); // 1 - number of ports per instance
            return retVal;
        }

        public void run() {
            try {
                _result = discover(true);
            } catch (Exception ex) {
                getAuxServerUtilities().showThreadDetailError(ex.getMessage(), getJDialog(), ex);
            }
        }
    }

    /**
     * If the user skipped, discovery is repeated without the agent and that result replaces the
     * agent result. Nothing is reported when the dialog was cancelled or the result is null or
     * empty. Example: {n1:[5001], n2:[]} calls onPortNumberDiscovered only for n1, with "5001".
     */
    protected void discoveryPortNumber(DiscoveryPortNumberTask task, JDialog dlg) {

        ASEMessageText msg = new ASEMessageText(
            ASEUtils.getString("AUXILIARY_SERVER_DISCOVER_SELECTED_NODES_ENV"),
            getAuxServerUtilities().getClusterName());

        WorkingDialogWithSkipCancel dialog = new WorkingDialogWithSkipCancel(
            dlg, task,
            ASEUtils.getString("AUXILIARY_SERVER_DISCOVER_AVAILABLE_PORT_TITLE"),
            msg.toString());
        dialog.dispose();
        Hashtable result = task.getResult();
        if (dialog.isSkipped()) {
            result = task.discoverWithoutAgent();
        }

        if (!dialog.isCancelled() && result != null && result.size()>0) {
            Enumeration e = result.keys();
            while (e.hasMoreElements()) {
                IServer server = (IServer) e.nextElement();
                Integer[] ps = (Integer[]) result.get(server);
                if (ps != null && ps.length > 0)
                    task.onPortNumberDiscovered(server, ps[0].toString());
            }

        }
    }

}
