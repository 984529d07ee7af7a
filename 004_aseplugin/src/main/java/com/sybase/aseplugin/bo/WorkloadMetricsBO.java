/*
 * Shows one workload metric as a leaf item with a schedule icon. It offers an empty context menu
 * and no properties dialog, and leaves every command to the superclass.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.so.WorkloadMetricsSO;
import com.sybase.central.SCMenu;

import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Represents a workload metric in the view.
 */
public class WorkloadMetricsBO extends ASEBaseItem2
{
	/**
	 * Icon used to represent sdc load metrics.
	 */
	public static final ImageIcon SDC_LOAD_METRICS_ICON =
	 new ImageIcon(ASEImages.getScheduleSmallImage());

	public WorkloadMetricsBO(WorkloadMetricsSO so, ASEBaseContainer2 parent)
	{
		super(so, parent, SDC_LOAD_METRICS_ICON);
	}

	/**
	 * @see com.sybase.aseplugin.bo.ASEBaseItem2#getContextMenu()
	 */
	public SCMenu getContextMenu()
	{
		// The menu is built once and cached, so later calls return the same empty menu.
		if (_contextMenu != null)
			return _contextMenu;

		_contextMenu = new ASEMenu();

		return _contextMenu;
	}

	/**
	 * @see com.sybase.aseplugin.bo.ASEBaseItem2#onCommand(javax.swing.JFrame, int, java.util.Enumeration, int)
	 */
	public void onCommand(JFrame frame, int id, Enumeration e, int presentation)
	{
		// No command is handled here; every id goes to the superclass.
		super.onCommand(frame, id, e, presentation);
	}

	/*
	 * @see com.sybase.aseplugin.bo.ASEBaseItem2#getPropertiesDialog()
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		// No properties dialog is created for a metric.
		return null;
	}
}
