/*
 * Shows a captioned, read-only text area in a 600 by 300 scroll pane; since the user cannot edit
 * the area, its text is set through the public textArea field.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Shows job output.
 */
public class JobOutputDlgGOPage extends ASEMnemGridBagPanel
{
	public ASATextArea textArea;
	
	public JobOutputDlgGOPage()
	{
		ASALabel outputLabel = new ASALabel(ASEUtils.getString("JOB_OUTPUT_DLG_TITLE"));
		ASAScrollPane pane = new ASAScrollPane();

		pane.setPreferredSize(new Dimension(600,300));
		textArea = new ASATextArea();
		textArea.setEditable(false);
		pane.getViewport().add(textArea);
		
		int y=0;
		add(outputLabel,0,y++,0,1,1,0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,0,0);
		// Only the scroll pane gets vertical weight, so extra height goes to the text.
		add(pane,0,y++,0,1,1,1,GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS,0,0);	
	}
}
