/*
 * Builds a SQL preview page: a button row with Schedule and Save at its right end, above a
 * line-wrapping editor whose scroll pane takes the remaining space.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEEditor;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class SQLPreviewDlgGOPage extends ASEMnemGridBagPanel{

	public ASEEditor previewEditor;
	public ASAScrollPane scroll;
	public ASAButton saveButton;
	public ASAButton scheduleButton;

	public SQLPreviewDlgGOPage() {
		previewEditor = new ASEEditor(true);
		previewEditor.setLineWrap(true);
		previewEditor.getScrollPane().setPreferredSize(new Dimension(450, 200));
		saveButton = new ASAButton(ASEUtils.getString("BTTN_SQL_PREVIEW_SAVE"));
		saveButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SQL_PREVIEW_SAVE"));
		scheduleButton = new ASAButton(ASEUtils.getString("BTTN_SQL_PREVIEW_SCHEDULE"));
		scheduleButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SQL_PREVIEW_SCHEDULE"));

		int i = 0;
		// The glue in column 0 has the only horizontal weight in this row panel. It therefore
		// pushes the schedule and save buttons, in that order, to the right edge.
		ASEMnemGridBagPanel mnemPanel = new ASEMnemGridBagPanel(INSETS_NONE);
		mnemPanel.add(Box.createGlue(), 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		mnemPanel.add(scheduleButton, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		mnemPanel.add(saveButton, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Row 0 holds the buttons, and zero vertical weight keeps it at its preferred height.
		add(mnemPanel, 0, i, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		ASAScrollPane scroll = previewEditor.getScrollPane();
		// Row 1 gets weight 1.0 both ways, so the editor grows with the dialog.
		add(scroll, 0, ++i, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
	}
}
