/*
 * Lists a logical cluster's failover instances and lets the user add, remove or fail back one.
 * Adds and removes are applied to a temporary copy of the cluster kept by the parent dialog, and
 * the parent is marked change-pending. Failback acts on the real cluster object and is refused
 * while a change is pending. The selected row's state drives the remove and failback buttons, and
 * inserts or deletes in the list model enable Apply. Every handler reads columns by index in the
 * order name, id, state, failover group.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddSDCLCFailoverDialog;
import com.sybase.aseplugin.go.prop.SDCLCFailoversPropGOPage;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.so.SDCLogicalClusterSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class SDCLCFailoversListPropBOPage extends ASEBasePropertiesPage2
	implements	ActionListener, ListSelectionListener, TableModelListener
{
	private SDCLCFailoversPropGOPage _go;
	private Vector _headings;
	/**
	 * The real cluster being edited; the initial list, the system-role checks and failback all use
	 * it rather than the temporary copy.
	 */
	private SDCLogicalClusterSO _lcSO;
	//holds a copy of the current LC so changes wont take
	//affect unless applied to the parent properties page
	private SDCLogicalClusterSO _tempLCSO;

	public SDCLCFailoversListPropBOPage(SDCLogicalClusterProperties parent)
	{
		super(parent, new SDCLCFailoversPropGOPage(), ASEUtils.getString("DISP_SDC_LC_FAILOVER_INSTANCES"));

        _headings = new Vector();
        _go = (SDCLCFailoversPropGOPage) getJPanel();

        _headings.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
        _headings.addElement(ASEUtils.getString("DISP_SDC_INSTANCE_ID"));
        _headings.addElement(ASEUtils.getString("DISP_SDC_STATE"));
        _headings.addElement(ASEUtils.getString("DISP_SDC_FAILOVER_GROUP"));

        _go.failoverList.setColumnHeadings(_headings);
        _go.removeButton.addActionListener(this);
        _go.failoverList.addListSelectionListener(this);
        _go.addButton.addActionListener(this);
        _go.failbackButton.addActionListener(this);
        _go.failoverList.setColumnWidth(1, 30);
        // Single selection, so doFailbackInstance's getSelectedRow names the one row acted on.
        _go.failoverList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        _lcSO = (SDCLogicalClusterSO) getSO();
        _tempLCSO = parent.getTempLCSO();
        _go.failbackButton.setEnabled(false);
	}

	/**
	 *
	 * @see com.sybase.central.SCPageController#getHelpID()
	 */
	public String getHelpID()
	{
		return "HELP_LOGICAL_CLUSTER_PROP_FAILOVER_1501CE";
	}

	public void setAddButtonEnabled(boolean isEnabled)
	{
		_go.addButton.setEnabled(isEnabled);
	}

	public void init() throws SQLException
	{
		_go.removeButton.setEnabled(false);
		// If the instances page has selected "system" role, should disable add button
		if (_lcSO.hasSystemRole() || _tempLCSO.getAvailableInstances().size() == 0)
		{
			_go.addButton.setEnabled(false);
		}

		// Rows come from the real cluster, not the temporary copy.
		List l = _lcSO.getFailovers();
		_go.failoverList.clear();

		for(int i = 0;i < l.size();i++)
		{
			SDCInstanceSO so = (SDCInstanceSO) l.get(i);
			_go.failoverList.addRow(new Object[] {so.getName(), so.getId(),
					so.getState(), so.getFailoverGroup()});
		}

		// Rows are sorted by failover group (column 3) before user sorting is turned on.
		_go.failoverList.sort(3);

		_go.failoverList.setSorting(true);
		_go.setDisplayPreviewButton(false);

		// The listener is attached only after the rows are loaded, so the initial addRow calls do
		// not enable Apply.
		_go.failoverList.getModel().addTableModelListener(this);
	}

	public void actionPerformed(ActionEvent e)
	{
		Object src = e.getSource();
		if(src == _go.removeButton)
		{
			doRemoveFailover();
			((SDCLogicalClusterProperties)getParent()).resetAddButton();
		}
		else if(src == _go.addButton)
		{
			doAddFailover();
			((SDCLogicalClusterProperties)getParent()).resetAddButton();
		}
		else if (src == _go.failbackButton)
		{
			doFailbackInstance();
		}
	}

	private void doAddFailover()
	{
		List avail = _tempLCSO.getAvailableInstances();

		// The dialog edits failoverList directly; afterwards every row, including ones already
		// present, is pushed into the temporary copy.
		AddSDCLCFailoverDialog.showDialog(((SDCLogicalClusterProperties)getParent()).getJDialog(),
			_go.failoverList, avail);

		for (int i = 0; i < _go.failoverList.getRowCount(); i++) {
			String instanceName = (String) _go.failoverList.getValueAt(i, 0);
			String failover = (String) _go.failoverList.getValueAt(i, 3);
			// The group is kept as a String in column 3 and parsed here, so a non-numeric value
			// throws NumberFormatException.
			_tempLCSO.addFailover(instanceName, Integer.parseInt(failover));
		}

		((SDCLogicalClusterProperties)getParent()).setChangePending(true);
	}

	private void doRemoveFailover()
	{
		int resp = Support.showQuestionYesNo(getParent().getJDialog(), ASEUtils.getString("MSG_REMOVE_SDC_LC_FAILOVER"));
		// Any answer other than Yes leaves the list unchanged.
		if(resp == JOptionPane.YES_OPTION)
		{
			int idx[] = _go.failoverList.getSelectedRows();
			String bl = "";

			// Rows are removed from the highest index down so earlier removals do not shift the
			// rows still to remove; for example, with rows 1 and 3 selected, removing 3 first
			// leaves 1 in place.
			for(int i = idx.length-1;i >= 0;i--)
			{
				Vector row = _go.failoverList.getRow(idx[i]);
				// The name in column 0 is the key passed to removeFailover.
				String failover = (String) row.elementAt(0);
				_tempLCSO.removeFailover(failover);

				_go.failoverList.removeRow(idx[i]);
			}

			_go.removeButton.setEnabled(false);
		}
		((SDCLogicalClusterProperties)getParent()).setChangePending(true);
	}

	public void doFailbackInstance()
	{
		// First, make sure the instances state is not pending due to other updates.
		if (((SDCLogicalClusterProperties)getParent()).isChangePending())
		{
			// Prompt a message to advise the user to apply the pending change and try again later.
			Support.showInfo(getConnection(), getClass(), ASEUtils.getString("MSG_SDC_LOGICAL_CLUSTER_FAILBACK_WARNING"));
			return;
		}
		// Relies on a selected row; the failback button is enabled only when valueChanged sees a
		// selected "online" row.
		int idx = _go.failoverList.getSelectedRow();
		String leaseStr = "";
		Vector row = _go.failoverList.getRow(idx);
		String failover = (String) row.elementAt(0);

		// Fail back an instance to the logical cluster.
		try
		{
			// If failback throws, the error is shown and the row is still refreshed from the
			// database below.
			_lcSO.failBack(failover);
		}
		catch (SQLException sqle)
		{
			Support.showDetailsError(getConnection(), getClass(), sqle.getMessage(), sqle);
		}
		// Update the instances list and state	
		SDCInstanceSO instance = _lcSO.getFailover(failover);
		// Reloads the instance's state for this cluster's ID and writes it into the state column
		// (index 2).
		instance.reloadLogicalFromDB(_lcSO.getID());
		row = _go.failoverList.getRow(idx);
		row.setElementAt(instance.getState(), 2);
		_go.failoverList.setRow(idx, row);

		_go.failbackButton.setEnabled(false);

		((SDCLogicalClusterProperties)getParent()).reInitPage("instances");

		// Apply is enabled here because a replaced row is an update event, which tableChanged
		// ignores.
		enableApplyButton(true);
	}

	public void valueChanged(ListSelectionEvent lse)
	{
		// If the instances page has selected "system" role, leave the
		// remove and failback buttons unchanged.
		if(_lcSO.hasSystemRole())
		{
            return;
        }


		int []idx = _go.failoverList.getSelectedRows();

		// Mapping from state to buttons: "offline", "failed" or an empty state enables remove;
		// "online" enables failback; null or any other state enables neither. With no selection
		// both buttons are disabled.
		if (idx.length == 0)
		{
			_go.removeButton.setEnabled(false);
			_go.failbackButton.setEnabled(false);
		}
		// Walks the selection from last to first, so the lowest selected row is the one whose
		// state sets the final button state.
		for (int i = idx.length - 1; i >= 0; i--)
		{
			if (idx.length > 0)
			{
				Vector row = _go.failoverList.getRow(idx[i]);
				String state = (String)row.elementAt(2);
			
				if(state != null && (state.equals("offline") || state.equals("failed")))
				{
					_go.removeButton.setEnabled(true);
					_go.failbackButton.setEnabled(false);
				}
				else if(state != null && state.equals("online"))
				{
					_go.removeButton.setEnabled(false);
					_go.failbackButton.setEnabled(true);
				}
				else if(state != null && state.length() == 0)
				{
					_go.removeButton.setEnabled(true);
					_go.failbackButton.setEnabled(false);
				}
				else
				{
					_go.removeButton.setEnabled(false);
					_go.failbackButton.setEnabled(false);
				}
			}
			else // no selection
			{
				_go.removeButton.setEnabled(false);
				_go.failbackButton.setEnabled(false);
			}
		}
	}

	public void tableChanged(TableModelEvent e)
	{
		// Only inserted or deleted rows enable Apply; UPDATE events are ignored.
		if(e.getType() == TableModelEvent.INSERT ||
			e.getType() == TableModelEvent.DELETE)
			enableApplyButton(true);
	}

	
}
