/*
 * Runs the upgrade wizard's instance page, keeping the instance table in step with the cluster
 * held by the page's SDCClusterSO. Add is enabled only while the table is empty, so this page adds
 * at most one instance, and Next is enabled once a row exists. Add builds a server with the next
 * instance id and the source server's port, lets the instance dialog fill it in, and registers it
 * in the cluster before showing its row. Remove and edit find the server by the name in column 0
 * of the selected row.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ClusterConfigFactory;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.dlg.SDCClusterInstanceDialog;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.ServerSO;

import java.awt.event.ActionEvent;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableModelEvent;

/**
 * Instance page for the upgrade wizard.
 */
class UpgradeWizBOInstancePage extends SDCClusterWizBOInstancePage
{

    /**
     * Constructor
     * 
     * @param parent parent wizard.
     */
    public UpgradeWizBOInstancePage(SDCClusterWizard parent)
    {
        super(parent);
        _go.setImage(ASEImages.getUpgradeWizardImage());
    }

    /**
     * Invoked when the selection state of a server changes.
     * 
     * @param e the ListSelectionEvent
     */
    @Override
    public void valueChanged(ListSelectionEvent e)
    {
        // Add stays enabled only while the table has no rows, which caps this page at one added
        // instance.
        _go.addButton.setEnabled((_go.instanceMultiList.getRowCount() < 1));
        _go.removeButton.setEnabled((_go.instanceMultiList.getSelectedRowCount() > 0));
        _go.editButton.setEnabled(_go.instanceMultiList.getSelectedRowCount() > 0);
    }

    /**
     * This fine grain notification tells listeners the exact range of cells, rows, or columns that changed.
     * 
     * @param e the TableModelEvent
     */
    @Override
    public void tableChanged(TableModelEvent e)
    {
        // Add is checked again here because a row can be added or removed without the selection
        // changing.
        enableNextButton((_go.instanceMultiList.getRowCount() > 0));
        _go.addButton.setEnabled((_go.instanceMultiList.getRowCount() < 1));
    }

    /**
     * Invoke this when an instance button is clicked.
     */
    @Override
    public void actionPerformed(ActionEvent ae)
    {
        SDCClusterSO  so = (SDCClusterSO) getSO();

        if (ae.getSource() == _go.addButton)
        {
            // "inst1" is only an initial name; if the name is empty after the dialog, nothing is
            // added.
            IServer     svr = ClusterConfigFactory.createServer("inst1");

            // determine the next instance ID for adding into the server table
            final int   nextInstanceID = so.getNextInstanceId();

            // The id is set before the dialog so the dialog sees it, and again afterwards, so the
            // server registered under nextInstanceID carries that same id.
            svr.setId(new Integer(nextInstanceID));

            // default the query port to the port of the source server
            ServerSO    sourceSO    = ((UpgradeWizard) getParent()).getSourceSO();
            // The port string must parse as an integer; for example, a source on port 5000 gives a
            // query port of "5000".
            int         portDefault = Integer.parseInt(sourceSO.getConnection().getPortNumber());

            svr.setQueryPort(portDefault + "");

            // A false return leaves both the cluster and the table unchanged.
            if (!SDCClusterInstanceDialog.showDialog(((SDCClusterWizard) getParent()).getJDialog(), svr, so, SDCClusterWizard.UPGRADE_WIZARD,
                                                     false, ((SDCClusterWizard) getParent())))
            {
                return;
            }

            if (svr.getName().length() > 0)
            {
                svr.setId(new Integer(nextInstanceID));

                try
                {
                    // The server is registered before its row is added, so a server the cluster
                    // rejects never appears in the table; the error is shown instead.
                    so.addServer(nextInstanceID, svr);
                }
                catch (ClusterConfigException e)
                {
                    ((SDCClusterWizard) getParent()).showErrorDialog(e.getMessage());
                    return;
                }

                _go.instanceMultiList.addRow(new Object[] { svr.getName(), svr.getNode(), svr.getQueryPort() });
            }
        }
        else if (ae.getSource() == _go.removeButton)
        {
            int         index = _go.instanceMultiList.getSelectedRow();
            String      name  = _go.instanceMultiList.getRowAsArray(index)[0].toString();

            try
            {
                // The row is removed after the drop whatever its outcome, and any cluster error is
                // shown in a dialog.
                so.getCluster().dropServer(name);
            }
            catch (ClusterConfigException e)
            {
                ((SDCClusterWizard) getParent()).showErrorDialog(e.getMessage());
            }

            _go.instanceMultiList.removeRow(index);
        }
        else if (ae.getSource() == _go.editButton)
        {
            int         index = _go.instanceMultiList.getSelectedRow();
            String      name  = _go.instanceMultiList.getRowAsArray(index)[0].toString();
            IServer     svr   = so.getCluster().getServer(name);

            // The dialog edits the server object fetched from the cluster; on a true return, the
            // row is rewritten from its name, node and query port.
            if (!SDCClusterInstanceDialog.showDialog(((SDCClusterWizard) getParent()).getJDialog(), svr, so, SDCClusterWizard.UPGRADE_WIZARD,
                                                     true, ((SDCClusterWizard) getParent())))
            {
                return;
            }

            _go.instanceMultiList.setRow(index, new Object[] { svr.getName(), svr.getNode(), svr.getQueryPort() });
        }
    }

}
