/*
 * Reuses the monitor server general properties page and only replaces the instances label with its
 * own text.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.aseplugin.ASEUtils;

public class XPServerPropGOGeneralPage extends MonitorServerPropGOGeneralPage
{
	private static final long serialVersionUID = 1L;

	public XPServerPropGOGeneralPage()
	{
		instancesLabel.setText(ASEUtils.getString("XP_SERVER_PROP_INSTANCES_LABEL"));
	}
}
