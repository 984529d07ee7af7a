/*
 * Builds a page with a read-only, scrolling text area sized at 50 columns by 20 rows, and also
 * creates a details button held in a public field.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEUtils;

import java.awt.GridBagConstraints;

public class SDCMessageDlgGOPage extends ASABaseGridBagPanel{

	public ASATextArea statusTextArea;
	public ASAButton detailButton;

	public SDCMessageDlgGOPage() {
		statusTextArea = new ASATextArea();
		statusTextArea.setEditable(false);
		statusTextArea.setColumns(50);
		statusTextArea.setRows(20);
		ASAScrollPane scrollPane = new ASAScrollPane();
		scrollPane.setViewportView(statusTextArea);
		detailButton = new ASAButton(ASEUtils.getString("MSG_DETAILS"));

		int i = 0;
		// Width and height of 0 both equal GridBagConstraints.REMAINDER, and both weights are 1.0,
		// so the scroll pane fills the panel.
		add(scrollPane, 1, i++, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS, 0, 0);
	}
}
