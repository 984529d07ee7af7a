/*
 * Shows one logical cluster as a node in the tree and list views and turns its menu commands into
 * calls on the cluster's SDCLogicalClusterSO. getContextMenu first reloads the cluster's state
 * through updateLCState and then offers only the state commands that fit it: Online for a stopped
 * cluster, Offline/Deactivate/Failover for an online one, and Offline/Deactivate/Failback for a
 * failed-over one. onCommand runs online and offline directly. Failover, failback and deactivate
 * instead open an ItemsConfirmDialog, which is given this object, the command and the selected
 * items. confirmExecution maps a confirmed command to the matching bulk method. onCommand ends by
 * refreshing the parent container unless the confirm dialog's start returns false.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.ItemsConfirmDialog;
import com.sybase.aseplugin.bo.dlg.LogicalClusterWorkloadDialog;
import com.sybase.aseplugin.bo.dlg.SDCLCStopConfirmDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.SDCLogicalClusterProperties;
import com.sybase.aseplugin.so.SDCLogicalClusterSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.util.WrkldMgmtUtilities;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class SDCLogicalClusterBO extends ASEBaseItem2 {
    /** hold icon for Logical Cluster */
    public static final ImageIcon LOGICAL_CLUSTER_ICON = new ImageIcon(ASEImages.getServerSmallImage());

    /** hold icon for new context menu command object Logical Cluster */
    public static final ImageIcon NEW_LOGICAL_CLUSTER_ICON = new ImageIcon(ASEImages.getNewLogicalClusterImage());

    /**
     * Command ids 3001 to 3007 pick this object's branches in onCommand and confirmExecution; any
     * other id goes to the superclass. The container reuses CMD_SDCLC_MIGRATE as its
     * create-cluster command, and this class gives that id no action of its own.
     */
    protected static final int CMD_SDCLC_ONLINE = 3001;
    protected static final int CMD_SDCLC_OFFLINE = 3002;
    protected static final int CMD_SDCLC_MIGRATE = 3003;
    protected static final int CMD_SDCLC_FAILOVER = 3004;
    protected static final int CMD_SDCLC_FAILBACK = 3005;
    protected static final int CMD_SDCLC_DEACTIVATE = 3006;
    /**
     * Private because only this class builds and handles the Workload entry.
     */
    private static final int CMD_SDCLC_WORKLOAD = 3007;

    /**
     * Get the icon for logical cluster.
     * @param so the logical cluster
     * @return the icon.
     */
    public static ImageIcon getIcon(SDCLogicalClusterSO so) {
        // The same icon is returned whatever state so is in; the parameter is not read.
        return LOGICAL_CLUSTER_ICON;
    }

    public SDCLogicalClusterBO(SDCLogicalClusterSO so, ASEBaseContainer2 parent) {
        super(so, parent, LOGICAL_CLUSTER_ICON);
    }

    @Override
    public boolean includeDDLGen() {
        return true;
    }

    @Override
    public boolean enableDDLGen() {
        return true;
    }

    @Override
    public String[] getDDLGenParams(SOItemInterface soii) {
        // Passes the item's name and type as DDL generation arguments, e.g. a cluster named lc1
        // gives "-Nlc1" followed by "-T" plus its type.
        return new String[] { "-N" + soii.getName(), "-T" + soii.getType() };
    }

    @Override
    public SCMenu getContextMenu() {
        // A fresh menu is built and stored in _contextMenu on every call, so its entries follow
        // the state fetched just below.
        _contextMenu = new ASEMenu();
        SDCLogicalClusterSO so = (SDCLogicalClusterSO) getSO();

        try {
            // Reloads the online and failed-over state from the server so that the choices below
            // match it. On a SQLException the error is shown and the menu is still built from
            // whatever isOnline and isFailedOver then report.
            so.updateLCState();
        } catch (SQLException e) {
            Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
        }

        if (includeDDLGen()) {
            ASEMenuItem ddlgenMI = ASEMenuItem.getDDLGenMenuItem(enableDDLGen());
            ddlgenMI.setEnabled(enableDDLGen());
            _contextMenu.addItem(ddlgenMI);

            // divider after DDL generation
            _contextMenu.addItem(new ASEMenuItem());
        }

        // State commands and Delete appear only on workload-authorized connections and never for a
        // cluster that holds the system role; other users still get the entries further down.
        if (WrkldMgmtUtilities.isWorkloadAuthorized(getSO().getConnection())) {
            if (!so.hasSystemRole()) {
                // Failed-over is tested before online, so a failed-over cluster gets Failback and
                // not Failover even if it also reports online.
                if (so.isFailedOver()) {
                    _contextMenu.addItem(new ASEMenuItem(CMD_SDCLC_OFFLINE,
                            ASEUtils.getString("CONTEXT_MENU_SDC_LC_OFFLINE_TEXT"),
                            ASEUtils.getString("CONTEXT_MENU_SDC_LC_OFFLINE_HINT"),
                            Support.getMnemonic("CONTEXT_MENU_SDC_LC_OFFLINE_MNEM")));
                    _contextMenu.addItem(new ASEMenuItem(CMD_SDCLC_DEACTIVATE,
                            ASEUtils.getString("CONTEXT_MENU_SDC_LC_DEACTIVATE_TEXT"),
                            ASEUtils.getString("CONTEXT_MENU_SDC_LC_DEACTIVATE_HINT"),
                            Support.getMnemonic("CONTEXT_MENU_SDC_LC_DEACTIVATE_MNEM")));
                    _contextMenu.addItem(new ASEMenuItem(CMD_SDCLC_FAILBACK,
                            ASEUtils.getString("CONTEXT_MENU_SDC_LC_FAILBACK_TEXT"),
                            ASEUtils.getString("CONTEXT_MENU_SDC_LC_FAILBACK_HINT"),
                            Support.getMnemonic("CONTEXT_MENU_SDC_LC_FAILBACK_MNEM")));
                } else {
                    if (so.isOnline()) {
                        _contextMenu.addItem(new ASEMenuItem(CMD_SDCLC_OFFLINE,
                                ASEUtils.getString("CONTEXT_MENU_SDC_LC_OFFLINE_TEXT"),
                                ASEUtils.getString("CONTEXT_MENU_SDC_LC_OFFLINE_HINT"),
                                Support.getMnemonic("CONTEXT_MENU_SDC_LC_OFFLINE_MNEM")));
                        _contextMenu.addItem(new ASEMenuItem(CMD_SDCLC_DEACTIVATE,
                                ASEUtils.getString("CONTEXT_MENU_SDC_LC_DEACTIVATE_TEXT"),
                                ASEUtils.getString("CONTEXT_MENU_SDC_LC_DEACTIVATE_HINT"),
                                Support.getMnemonic("CONTEXT_MENU_SDC_LC_DEACTIVATE_MNEM")));
                        _contextMenu.addItem(new ASEMenuItem(CMD_SDCLC_FAILOVER,
                                ASEUtils.getString("CONTEXT_MENU_SDC_LC_FAILOVER_TEXT"),
                                ASEUtils.getString("CONTEXT_MENU_SDC_LC_FAILOVER_HINT"),
                                Support.getMnemonic("CONTEXT_MENU_SDC_LC_FAILOVER_MNEM")));
                    } else {
                        // A cluster that is neither failed over nor online is offered only Online.
                        _contextMenu.addItem(new ASEMenuItem(CMD_SDCLC_ONLINE,
                                ASEUtils.getString("CONTEXT_MENU_SDC_LC_ONLINE_TEXT"),
                                ASEUtils.getString("CONTEXT_MENU_SDC_LC_ONLINE_HINT"),
                                Support.getMnemonic("CONTEXT_MENU_SDC_LC_ONLINE_MNEM")));
                    }
                }

                // divider before Delete
                _contextMenu.addItem(new ASEMenuItem());

                ASEMenuItem delMI = getDeleteMenuItem();
                // Delete is always listed in this branch, but it is greyed out unless
                // includeDelete finds the cluster offline and not failed over.
                delMI.setEnabled(includeDelete());
                _contextMenu.addItem(delMI);
            }
        }

        if (includeCopy()) {
            ASEMenuItem copyMI = ASEMenuItem.getCopyMenuItem();
            copyMI.setEnabled(enableCopy());
            _contextMenu.addItem(copyMI);

            // divider after Copy
            _contextMenu.addItem(new ASEMenuItem());
        }

        // Workload details are offered only for an online cluster, with their own divider after
        // them.
        if (so.isOnline()) {
            _contextMenu.addItem(new ASEMenuItem(CMD_SDCLC_WORKLOAD,
                    ASEUtils.getString("CONTEXT_MENU_SDC_LC_WORKLOAD_TEXT"),
                    ASEUtils.getString("CONTEXT_MENU_SDC_LC_WORKLOAD_HINT"),
                    Support.getMnemonic("CONTEXT_MENU_SDC_LC_WORKLOAD_MNEM")));
            _contextMenu.addItem(new ASEMenuItem());
        }

        // Properties is added unconditionally, as the last entry.
        _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

        return (_contextMenu);
    }

    @Override
    public boolean includeDelete() {
        SDCLogicalClusterSO so = (SDCLogicalClusterSO) getSO();
        // Allows deletion only when both flags are false; e.g. a cluster that is not online but is
        // failed over returns false.
        return (!so.isOnline() && !so.isFailedOver());
    }

    @Override
    public void onCommand(JFrame frm, int cmd, Enumeration e, int flags) {
        SDCLogicalClusterSO so = (SDCLogicalClusterSO) getSO();
        // These stay empty unless one of the failover, failback or deactivate branches sets them.
        String title = "";
        String message = "";

        switch (cmd) {
            case CMD_SDCLC_ONLINE:
                try {
                    // Online runs at once with no confirmation, and any SQLException is shown in a
                    // details dialog.
                    so.online();
                } catch (SQLException sqle) {
                    Support.showDetailsError(getConnection(), getClass(), sqle.getMessage(), sqle);
                }
                break;

            case CMD_SDCLC_OFFLINE:
                // Offline asks for confirmation first; if render returns false, nothing is stopped
                // and only the refresh below runs.
                SDCLCStopConfirmDialog dlg =
                        SDCLCStopConfirmDialog.getDialog(frm, so, so.getName(), CMD_SDCLC_FAILOVER);
                if (dlg.render()) {
                    // With no-wait the cluster goes offline at once; otherwise offline is given
                    // the minutes read from the dialog's reminder field.
                    if (dlg.isNoWait()) {
                        try {
                            so.offline();
                        } catch (SQLException sqle) {
                            Support.showDetailsError(getConnection(), getClass(), sqle.getMessage(), sqle);
                        }
                    } else {
                        int waittime = dlg.getReminderMinutes();
                        try {
                            so.offline(waittime);
                        } catch (SQLException sqle) {
                            Support.showDetailsError(getConnection(), getClass(), sqle.getMessage(), sqle);
                        }
                    }
                }
                break;

            case CMD_SDCLC_MIGRATE:
                // The container turns this id into the creation wizard; here it only reaches the
                // refresh.
                break;

            case CMD_SDCLC_FAILOVER:
            case CMD_SDCLC_FAILBACK:
            case CMD_SDCLC_DEACTIVATE:
                // Each of the three commands gets its own title and confirmation message, and the
                // selected items are listed in the confirm dialog.
                ArrayList _items = Support.enumToArrayList(e);
                if (cmd == CMD_SDCLC_DEACTIVATE || cmd == CMD_SDCLC_FAILOVER || cmd == CMD_SDCLC_FAILBACK) {
                    SCDialogSupport dlgSupport = Support.createDialogSupport(frm);
                    if (cmd == CMD_SDCLC_DEACTIVATE) {
                        title = ASEUtils.getString("CONTEXT_MENU_SDC_LC_DEACTIVATE_TEXT");
                        message = ASEUtils.getString("MSG_SDC_CONFIRM_LC_DEACTIVATE");
                    } else if (cmd == CMD_SDCLC_FAILOVER) {
                        title = ASEUtils.getString("CONTEXT_MENU_SDC_LC_FAILOVER_TEXT");
                        message = ASEUtils.getString("MSG_SDC_CONFIRM_LC_FAILOVER");
                    } else if (cmd == CMD_SDCLC_FAILBACK) {
                        title = ASEUtils.getString("CONTEXT_MENU_SDC_LC_FAILBACK_TEXT");
                        message = ASEUtils.getString("MSG_SDC_CONFIRM_LC_FAILBACK");
                    }
                    ItemsConfirmDialog d =
                            new ItemsConfirmDialog(dlgSupport, title, message, null, this, cmd, _items);
                    dlgSupport.setHelpButton(false);
                    // Returning here skips the parent refresh at the end.
                    if (!d.start(this)) {
                        return;
                    }
                }
                break;
            case CMD_SDCLC_WORKLOAD:
                // Opens the workload dialog for this cluster's name and load profile on the viewer
                // frame, not on frm, with a null collection argument.
                LogicalClusterWorkloadDialog.showDialog(Support.getViewerFrame(), so.getName(), (Collection) null,
                        so.getLoadProfileName(), so.getConnection());
                break;
            default:
                // Command ids not handled above go to the superclass, and the parent is still
                // refreshed afterwards.
                super.onCommand(frm, cmd, e, flags);
                break;
        }

        // Refreshes the parent after every command that gets this far, including ones handled by
        // the superclass, so the list shows the new state.
        _parent.refresh();
    }

    /**
     * @return a new logical cluster properties dialog
     */
    @Override
    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        // A new dialog is created on each call, bound to this cluster's SO and parent.
        return new SDCLogicalClusterProperties(getSO(), getParent());
    }

    /**
     * Runs the confirmed offline, deactivate, failover or failback command on the given items.
     *
     * @param items the confirmed items
     *
     * @return the result of the executed command.
     */
    @Override
    public boolean confirmExecution(ArrayList items, int cmd) {

        // Each of the four commands maps to a bulk method that acts on every item in the list; any
        // other id goes to the superclass.
        if (cmd == CMD_SDCLC_OFFLINE) {
            return offlineObjects(items);
        } else if (cmd == CMD_SDCLC_DEACTIVATE) {
            return deactivateObjects(items);
        } else if (cmd == CMD_SDCLC_FAILOVER) {
            return failoverObjects(items);
        } else if (cmd == CMD_SDCLC_FAILBACK) {
            return failbackObjects(items);
        }
        return super.confirmExecution(items, cmd);
    }

    /**
     * Takes the given SDCLogicalClusterBOs offline, reporting any error.
     *
     * @param objects the logical clusters
     *
     * @return true.
     */
    public boolean offlineObjects(ArrayList objects) {
        // A wait indicator is shown around the loop. Each item must be an SDCLogicalClusterBO for
        // the cast to succeed. A SQLException on one cluster is shown using this object's
        // connection and class, and the loop moves on to the next cluster. The method returns true
        // whatever fails.
        Support.getViewerSupport().startWait();

        for (Iterator e = objects.iterator(); e.hasNext();) {
            SDCLogicalClusterBO bo = (SDCLogicalClusterBO) e.next();
            SDCLogicalClusterSO so = (SDCLogicalClusterSO) bo.getSO();

            try {
                so.offline();
            } catch (SQLException sqle) {
                Support.showDetailsError(getConnection(), getClass(), sqle.getMessage(), sqle);
            }
        }

        Support.getViewerSupport().endWait();
        return true;
    }

    /**
     * Fails over the given SDCLogicalClusterBOs, reporting any error.
     *
     * @param objects the logical clusters
     *
     * @return true.
     */
    public boolean failoverObjects(ArrayList objects) {
        // Works like offlineObjects but calls failOver: each cluster is tried in turn, and an
        // error on one is shown without stopping the rest.
        Support.getViewerSupport().startWait();

        for (Iterator e = objects.iterator(); e.hasNext();) {
            SDCLogicalClusterBO bo = (SDCLogicalClusterBO) e.next();
            SDCLogicalClusterSO so = (SDCLogicalClusterSO) bo.getSO();

            try {
                so.failOver();
            } catch (SQLException sqle) {
                Support.showDetailsError(getConnection(), getClass(), sqle.getMessage(), sqle);
            }
        }

        Support.getViewerSupport().endWait();
        return true;
    }

    /**
     * Fails back the given SDCLogicalClusterBOs, reporting any error.
     *
     * @param objects the logical clusters
     *
     * @return true.
     */
    public boolean failbackObjects(ArrayList objects) {
        // Works like offlineObjects but calls failBack for each cluster; errors are shown per
        // cluster and the result is always true.
        Support.getViewerSupport().startWait();

        for (Iterator e = objects.iterator(); e.hasNext();) {
            SDCLogicalClusterBO bo = (SDCLogicalClusterBO) e.next();
            SDCLogicalClusterSO so = (SDCLogicalClusterSO) bo.getSO();

            try {
                so.failBack();
            } catch (SQLException sqle) {
                Support.showDetailsError(getConnection(), getClass(), sqle.getMessage(), sqle);
            }
        }

        Support.getViewerSupport().endWait();
        return true;
    }

    /**
     * Deactivates the given SDCLogicalClusterBOs, reporting any error.
     *
     * @param objects the logical clusters
     *
     * @return true.
     */
    public boolean deactivateObjects(ArrayList objects) {
        // Works like offlineObjects but calls deactivate for each cluster; errors are shown per
        // cluster and the result is always true.
        Support.getViewerSupport().startWait();

        for (Iterator e = objects.iterator(); e.hasNext();) {
            SDCLogicalClusterBO bo = (SDCLogicalClusterBO) e.next();
            SDCLogicalClusterSO so = (SDCLogicalClusterSO) bo.getSO();

            try {
                so.deactivate();
            } catch (SQLException sqle) {
                Support.showDetailsError(getConnection(), getClass(), sqle.getMessage(), sqle);
            }
        }

        Support.getViewerSupport().endWait();
        return true;
    }

}
