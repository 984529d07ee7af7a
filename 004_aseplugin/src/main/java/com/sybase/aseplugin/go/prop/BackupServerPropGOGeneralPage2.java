package com.sybase.aseplugin.go.prop;

import com.sybase.aseplugin.ASEUtils;

/**
 * BackupServerPropGOGeneralPage2 is a subclass of MonitorServerPropGOGeneralPage for the
 * backup server property sheet.
 * It differs from the monitor server page only in the "instances" label.
 */
public class BackupServerPropGOGeneralPage2 extends MonitorServerPropGOGeneralPage
{

	private static final long serialVersionUID = 1L;

	// components for this panel are in the super
	public BackupServerPropGOGeneralPage2()
	{
		// super() builds every component, so instancesLabel exists by the time it is relabelled
		// below.
		super();
		// instancesLabel is inherited from the monitor server page
		instancesLabel.setText(ASEUtils.getString("BACKUP_SERVER_PROP_INSTANCES_LABEL"));
	}
}
