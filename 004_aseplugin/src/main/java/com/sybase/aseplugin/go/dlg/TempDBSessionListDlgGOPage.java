/*
 * Builds a panel with a two-column session list and a kill button beside it, both public fields.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * This is a panel that displays the list of temp db sessions
 **/

public class TempDBSessionListDlgGOPage extends ASEMnemGridBagPanel
{

	/**Create an instance of this object*/
	public TempDBSessionListDlgGOPage()
	{
		super();
		
		killButton = new ASAButton(ASEUtils.getString("CONTEXT_MENU_KILL_TEXT"));
		killButton.setMnemonic(
			ASEUtils.getMnemonic("CONTEXT_MENU_KILL_MNEM"));
			
		sessionList = new ASAMultiList(new String[] 
			{
				ASEUtils.getString("MSG_SPID"),
				ASEUtils.getString("DISP_LOGIN_TEXT")
			});
			
		sessionList.getScrollPane()
			.setPreferredSize(new Dimension(125,100));
			
		add(sessionList.getScrollPane()
			,0,0,4,5
			,1,1
			,GridBagConstraints.WEST
			,GridBagConstraints.BOTH
			,INSETS
			,0,0);
		// Column 4, row 1 places the button right of the list, which covers columns 0 to 3 and
		// rows 0 to 4. Weight 0 and fill NONE leave all spare space to the list.
		add(killButton
			,4, 1, 1, 1
			,0, 0
			,GridBagConstraints.WEST
			,GridBagConstraints.NONE
			,INSETS
			,0,0);
	}

	public ASAButton killButton = null;
	public ASAMultiList sessionList = null;
	
}
