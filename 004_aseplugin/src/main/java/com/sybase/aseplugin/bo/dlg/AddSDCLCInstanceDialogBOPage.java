package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.dlg.SDCLCInstanceListDlgGOPage;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.central.SCDialogSupport;

import java.util.List;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class AddSDCLCInstanceDialogBOPage extends ASEPageController implements ListSelectionListener

{
	private SDCLCInstanceListDlgGOPage _go;
	private SCDialogSupport _ds;
	private ASAMultiList _instList;

	/**
	 * Constructor for the AddSDCLCInstanceDialogBOPage object
	 * 
	 * @param ds
	 *        dialog support
	 * @param go
	 *        the page's GUI panel
	 * @param instList
	 *        list that receives the selected instances
	 * @param availabeInstances
	 *        instances offered for selection
	 */
	public AddSDCLCInstanceDialogBOPage(SCDialogSupport ds, SDCLCInstanceListDlgGOPage go,
			ASAMultiList instList, List availabeInstances)
	{
		super(ds, go);

		_go = go;
		_ds = ds;
		_instList = instList;
		_availableInstances = availabeInstances;
		// The listener is registered once, here, so valueChanged fires for every selection change
		// of this page's list.
		_go.instanceList.addListSelectionListener(this);
		
		//need to hide failover group selection
		_go.failoverGroupLabel.setVisible(false);
		// The panel is shared with the failover dialog. This page never reads the spin box, so
		// added rows get no failover column.
		_go.failoverGroupSpinBox.setVisible(false);
	}

	/**
	 * Returns the help id of this page.
	 * 
	 * @return the help id
	 */
	public String getHelpID()
	{
		return "HELP_LOGICAL_CLUSTER_INSTANCE_DLG_1501CE";
	}

	/** Instances offered for selection. */
	private List _availableInstances;

	/** Fills the instance list. */
	public void init()
	{
		// add the headings and initial rows into the instance list
		_go.instanceList.clear();
		_go.instanceList.setColumnHeadings(new String[] {ASEUtils.getString("DISP_NAME_TEXT"), 
			ASEUtils.getString("DISP_SDC_INSTANCE_ID"), ASEUtils.getString("DISP_SDC_STATE")});
		// build a row for each instance
		for (int i = 0; i < _availableInstances.size(); i++)
		{
			// Every element of _availableInstances must be an SDCInstanceSO. Any other type throws
			// ClassCastException here.
			SDCInstanceSO inst = (SDCInstanceSO) _availableInstances.get(i);

			String[] strs = new String[] {inst.getName(), inst.getId(), inst.getState()};
			_go.instanceList.addRow(strs);
		}
		// Standard button 1 starts disabled until valueChanged sees at least one selected row.
		_ds.getStandardButtonById(1).setEnabled(false);
	}

	/**
	 * Enables the OK button while rows are selected.
	 * 
	 * @param event
	 *        the selection event
	 */
	public void valueChanged(ListSelectionEvent event)
	{
		boolean enableOk = false;

		// An empty selection keeps button 1 disabled, so onOk only runs with one or more rows
		// selected.
		if (_go.instanceList.getSelectedRows().length > 0)
		{
			enableOk = true;
		}

		_ds.getStandardButtonById(1).setEnabled(enableOk);
	}

	/**
	 * onOk 
	 * 
	 * @return always true
	 */
	public boolean onOk()
	{
		int[] selectedIndices = _go.instanceList.getSelectedRows();

		/*
		 * add the selected instances into the instance list.
		 */
		for (int ii = 0; ii < selectedIndices.length; ii++)
		{
			Vector newRow = _go.instanceList.getRow(selectedIndices[ii]);

			// Only the state column is blanked. The row keeps three columns, for example {name,
			// id, state} becomes {name, id, ""}.
			newRow.setElementAt("", 2);
			_instList.addRow(newRow);
		}

		return true;
	}
}
