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

class AddSDCLCFailoverDialogBOPage extends ASEPageController implements ListSelectionListener

{
	private SDCLCInstanceListDlgGOPage _go;
	private SCDialogSupport _ds;
	private ASAMultiList _instList;

	/**
	 * Constructor for the AddSDCLCFailoverDialogBOPage object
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
	public AddSDCLCFailoverDialogBOPage(SCDialogSupport ds, SDCLCInstanceListDlgGOPage go,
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
	}

	/**
	 * Returns the help id of this page.
	 * 
	 * @return the help id
	 */
	public String getHelpID()
	{
		return "HELP_LOGICAL_CLUSTER_FAILOVER_DLG_1501CE";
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
		// Standard button 1 starts disabled and is only enabled by valueChanged.
		_ds.getStandardButtonById(1).setEnabled(false);
	}

	/**
	 * Enables the OK button once the selection changes.
	 * 
	 * @param event
	 *        the selection event
	 */
	public void valueChanged(ListSelectionEvent event)
	{
		// This enables button 1 on any selection event, without checking how many rows remain
		// selected.
		_ds.getStandardButtonById(1).setEnabled(true);
	}

	/**
	 * onOk 
	 * 
	 * @return always true
	 */
	public boolean onOk()
	{
		// If no rows are selected, the loop adds nothing and the method still returns true.
		int[] selectedIndices = _go.instanceList.getSelectedRows();

		/*
		 * add the selected instances with their failover group into the instance list.
		 */
		for (int ii = 0; ii < selectedIndices.length; ii++)
		{
			Vector newRow = _go.instanceList.getRow(selectedIndices[ii]);

			// Column 2 (the state) is blanked, and the failover group is appended as a fourth
			// column. For example, {name, id, state} with spin value 2 becomes {name, id, "",
			// "2"}.
			newRow.setElementAt("", 2);
			// Concatenating with "" turns the spin box value into a String.
			newRow.addElement(_go.failoverGroupSpinBox.getValue() + "");

			_instList.addRow(newRow);
		}

		return true;
	}
}
