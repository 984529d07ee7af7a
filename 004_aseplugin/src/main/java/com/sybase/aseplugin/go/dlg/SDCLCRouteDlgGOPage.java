/*
 * Builds a two-row page with an application name label above a text field, both spanning the full
 * width.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

public class SDCLCRouteDlgGOPage extends ASABaseGridBagPanel implements ASEConstants{

	public ASALabel applicationLabel;
	public ASETextField applicationText;

	public SDCLCRouteDlgGOPage() {
		applicationLabel = new ASALabel(ASEUtils.getString("MSG_APPLICATION_NAME"));
		applicationText = new ASETextField();
		add(applicationLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
		// The field spans two rows and, unlike the label, has horizontal weight, so it takes the
		// extra width.
		add(applicationText, 0, 1, 0, 2, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
	}

}
