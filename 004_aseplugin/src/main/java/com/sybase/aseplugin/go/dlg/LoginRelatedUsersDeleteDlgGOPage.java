/*
 * Builds the page shown when logins being deleted have related database users: two message labels
 * above a three-column list of user name, database and mapping. Both labels are created with no
 * text, so their messages have to be set after construction.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/** The special dialog panel for deleting logins with related database users.
 */
public class LoginRelatedUsersDeleteDlgGOPage extends ASEMnemGridBagPanel 
{
    public ASEMultiLineLabel errorMsgMultiLineLabel;
	
    public ASEMultiLineLabel deleteUsersMultiLineLabel;

	public ASAMultiList usersMultiList;
	
    public ASAScrollPane scroll;

    //--------------------------------------------------------------------------
    public LoginRelatedUsersDeleteDlgGOPage()
    {
        // controls
		errorMsgMultiLineLabel = new ASEMultiLineLabel();
		deleteUsersMultiLineLabel = new ASEMultiLineLabel();
		String userName = ASEUtils.getString("DISP_USER_NAME_TEXT");
		String database = ASEUtils.getString("DISP_DATABASE_TEXT");
		String mapping = ASEUtils.getString("MSG_MAPPING");
		usersMultiList = new ASAMultiList(new String[]{userName,
				                                       database,
													   mapping});
		// Column 0, the user name column, is marked as holding icon-with-text data.
		usersMultiList.setColumnHasIconTextData(0,true);
		// The list's own scroll pane gets a preferred size of 300 by 110, and that pane, not the
		// bare list, is what is added to the page below.
		usersMultiList.getScrollPane().setPreferredSize(new Dimension(300,110));
		
		// panel
		int row = 0;
		add(errorMsgMultiLineLabel,
		    0,row,0,1,1.0,0.0,
		    GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
		    INSETS,0,0);
		add(deleteUsersMultiLineLabel,
			0,++row,0,1,1.0,0.0,
			GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
			INSETS,0,0);
		// Weights of 1.0 in both directions with BOTH fill let the list take all spare space when
		// the dialog grows.
		add(usersMultiList.getScrollPane(),
			0,++row,0,1,1.0,1.0,
			GridBagConstraints.WEST,GridBagConstraints.BOTH,
			INSETS,0,0);
	}
	//--------------------------------------------------------------------------
}
