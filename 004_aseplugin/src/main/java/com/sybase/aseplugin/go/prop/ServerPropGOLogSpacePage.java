/*
 * Builds a properties page with a descriptive sentence above a scroll pane for log-space content,
 * and the scroll pane takes all extra space. Both components are public so that callers can fill
 * them.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

/**
 * This panel appears under "Server Properties".
 */
public class ServerPropGOLogSpacePage extends ASEBaseGridBagPanel {
	public ASEMultiLineLabel logSpaceMultiLineLabel;
	public ASAScrollPane logScrollPane;

	public ServerPropGOLogSpacePage() {
		super(ASEBaseGridBagPanel.PROPERTIES);
		logSpaceMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LOG_SPACE_DLG_SENT_LOG_SPACE"));
		logScrollPane = new ASAScrollPane();
		int row = 0;
		// A width of 0 equals GridBagConstraints.REMAINDER, so each component fills the rest of
		// its row, and only the scroll pane's weighty of 1 lets it grow vertically.
		add(logSpaceMultiLineLabel, 0, row, 0, 1, 1, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		row++;
		add(logScrollPane, 0, row, 0, 1, 1, 1, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, INSETS, 0, 0);
	}
}
