/*
 * Lays out a message label above a scroll pane created with no view and a preferred size of 300 by
 * 150. The label sits in column 0 on row 0. The scroll pane starts on row 1, spans three rows and,
 * with both weights 1.0 and BOTH fill, takes all spare space.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class MultiCheckListDlgGOPage extends ASEMnemGridBagPanel
{
	public ASEMultiLineLabel messageLabel = new ASEMultiLineLabel();
	public ASAScrollPane scroll;
	//--------------------------------------------------------------------------
	public MultiCheckListDlgGOPage()
	{
		// construction
		scroll = new ASAScrollPane();
		scroll.setPreferredSize(new Dimension(300,150));
		
		// panel
		int row = 0;
		add(messageLabel,
		    0,row,1,1,0.0,0.0,
			GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
			INSETS,0,0);
		add(scroll,
			0,++row,1,3,1.0,1.0,
			GridBagConstraints.WEST,GridBagConstraints.BOTH,
			INSETS,0,0);
	}
	//--------------------------------------------------------------------------
}
