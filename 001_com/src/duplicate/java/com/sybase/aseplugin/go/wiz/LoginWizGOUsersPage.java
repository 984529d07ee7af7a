/*
 * Builds the login wizard page that lists databases with a user name and a group for each. The
 * list is a check list whose group column is edited through a combo box. Select All and Clear All
 * buttons sit to the right of the list. The constructor sets headings, the renderer, the editor
 * and the layout but attaches no button listeners; the public fields let the wizard fill the list
 * and wire the buttons.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.table.TableColumn;

public class LoginWizGOUsersPage extends ASEBaseWizGOPage implements ASEConstants
{
	/**
	 * Construct this panel
	 */
	public LoginWizGOUsersPage()
	{
		super(ASEImages.getLoginWizardImage());

		String databaseHeading = MessageText.getString("DISP_DATABASE_TEXT");
		String userNameHeading = MessageText.getString("MSG_USER_NAME");
		String groupHeading    = MessageText.getString("DISP_GROUP_TEXT");

		String[] groupHeadings = { databaseHeading, userNameHeading, groupHeading };
		
		usersMultiCheckList.setColumnHeadings(groupHeadings);
		// The group column is fetched by its heading string and given a combo-box renderer and
		// editor, so each row's group is shown and picked through a combo box.
		TableColumn tableColumn = usersMultiCheckList.getColumn(groupHeading);
		tableColumn.setCellRenderer(new JComboBoxRenderer());
		tableColumn.setCellEditor(new JComboBoxEditor(new ASAComboBox()));	
		usersMultiCheckList.setColumnHasIconTextData(0, true);

		usersMultiCheckList.getScrollPane().setPreferredSize(new Dimension(250, 100));

		selectAllButton = new ASAButton(MessageText.getString("BTTN_SELECT_ALL"));
		selectAllButton.setMnemonic(Support.getMnemonic("MNEM_SELECT_ALL"));

		clearAllButton  = new ASAButton(MessageText.getString("BTTN_CLEAR_ALL"));
		clearAllButton.setMnemonic(Support.getMnemonic("MNEM_CLEAR_ALL"));

		int fillIndex = 0;
		this.add(introMultiLineLabel,			1, fillIndex++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
 		// The list's scroll pane has both weights 1.0 and fill BOTH, so it takes the spare space
 		// in column 1 starting at row 1. fillIndex is not advanced here, so Select All shares row
 		// 1 in column 2 and Clear All goes to row 2.
 		this.add(usersMultiCheckList.getScrollPane(), 
												1, fillIndex,   1, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
 		this.add(selectAllButton,				2, fillIndex++, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

 		this.add(clearAllButton,				2, fillIndex++, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		this.add(Box.createGlue(),				1, fillIndex++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0); 		
	}

	// GUI components and their related/supporting components
	public ASEMultiLineLabel introMultiLineLabel =	new ASEMultiLineLabel(MessageText.getString("LOGIN_WIZ_CREATE_USER_INTRO"));
	/**
	 * An anonymous subclass that makes column 0 read-only and every other column editable.
	 */
	public ASAMultiCheckList usersMultiCheckList = new ASAMultiCheckList(){
		public boolean isCellEditable(int rowIndex, int colIndex)
		{
			switch (colIndex)
			{
				case 0: return false;
				default :
					// Each editability check for a column other than 0 also turns off icon-text
					// data for column 1 before returning true.
					this.setColumnHasIconTextData(1,false);
					return true;
			}
		}
	};
	
	public ASAButton selectAllButton;
	public ASAButton clearAllButton;
}
