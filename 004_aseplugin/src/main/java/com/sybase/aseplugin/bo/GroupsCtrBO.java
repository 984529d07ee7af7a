package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.GroupWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.GroupSO;
import com.sybase.aseplugin.so.GroupsCtrSO;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * A Groups Folder Business Object is a container for Group Business 
 * Objects and belongs to a Database Business Object.
 * 
 */
public class GroupsCtrBO extends ASEBaseDBContainer {

	/**
	 * The constructor accepts the parent Database Business Object.
	 * 
	 * @param dbBO The parent Database Business Object.
	 */
	public GroupsCtrBO(DatabaseBO dbBO) {
		// The container SO is created after super() so that getConnection() and getDatabaseSO()
		// are available.
		super(ASEUtils.getString("DNAME_GROUPS"), dbBO);
		GroupsCtrSO so = new GroupsCtrSO(getConnection(), getDatabaseSO());
		setCtrSO(so);
	}

  /**
   * Obtains an array of column headings for this Groups Folder
   * Business Object. A Groups Folder Business Object has the "Name"
   * column heading.
   * 
   * @return An array of column headings for this Groups Folder
   *          Business Object.
   */
	public ASEBaseHeader[] getHeadings() {
		ASEBaseHeader[] cols = new ASEBaseHeader[1];
		cols[0] = new ASEBaseHeader(
			ASEUtils.getString("DISP_NAME_TEXT"),
      0,
      170
		);
		return cols;
	}

  /**
	 * Obtains the Group Business Object for the given underlying
	 * Sybase Object.
	 * 
	 * @return The Group Business Object for the given Sybase Object.
	 */
	public ASEBaseItem2 getItemBO(ASEBaseItemSO groupSO) {
		// Any SO passed in is wrapped as a group. Nothing checks its type here.
		return new GroupBO(groupSO, this);
	}

	/**
	 * Obtains an <code>int</code> containing a 1 in each bit 
   * position in which this Groups Folder Business Object supports 
   * a certain capability.
	 * 
	 * @return An <code>int</code> containing a 1 in each bit position 
   *          in which this Groups Folder Business Object supports 
   *          a certain capability.
	 */
	public int getAttributes() {
		// -5 has every bit set except the bit with value 4, the same value the Functions folder
		// returns.
		return -5;
	}

	/**
	 * This method obtains an array of detail pane menu items 
	 * that represent the items that the user can add. 
	 * 
	 * @return An array of detail pane menu items that represent 
   *          the items that the user can add.
	 */
	public ASEMenuItem[] getCreationMenuItems() {
		String desc = ASEUtils.getString("DISP_GROUP_TEXT");
		String hint = ASEUtils.getString("CREATION_HINT_NEW_GROUP");
		// The id 3063 must match the check in onCommand() and the toolbar button in
		// getCreationButtons().
		ASEMenuItem item = new ASEMenuItem(
			3063, 
			desc, 
			hint, 
			Support.getMnemonic("CREATION_MNEM_NEW_GROUP"),
			GroupBO.GROUP_ICON
		);
		return new ASEMenuItem[]{item};
	}

  /**
   * Interprets and performs the operations specified in the given 
   * action item, on the given parent frame. The method can be 
   * used with the variables of creation menu items. 
   * <p>
   * If the given action item is the new group item, the method 
   * shows a Group Wizard to assist the user in the creation 
   * of a new Group.
   * <p>
   * Otherwise, the method performs all of the operations performed
   * by the superclass onCommand() method.
   * 
   * @param frame The parent frame where the action performs.
   * @param item The menu item to interpret and perform.
   * @param contents Used when editing properties.
   * @param tabIndex Used when editing properties.
   */
	public void onCommand(JFrame frame, int item, Enumeration contents, 
	int tabIndex) {
		if (item == 3063) {
			// A null name marks a new group for the wizard to fill in.
			GroupSO gSO = new GroupSO(
				getConnection(), null, getDatabaseSO()
			);
			ASEBaseWizardDialog2 wiz = new GroupWizard(gSO, this);
			ASEBaseDialog2.showDialog(frame, wiz);
		}
		else {
			super.onCommand(frame, item, contents, tabIndex);
		}
	}

	/**
	 * Obtains all of the toolbar buttons that represent the 
   * items that the user can create.
	 * 
	 * @return An array containing the toolbar button for creating
   *          a new Group.
	 */
	public ASEToolBarButton[] getCreationButtons() {
		ASEToolBarButton btn = new ASEToolBarButton(
			3063,
			GroupBO.NEW_GROUP_ICON,
			ASEUtils.getString("DISP_GROUP_TEXT"),
			ASEUtils.getString("CREATION_HINT_NEW_GROUP")
		);
		return new ASEToolBarButton[]{btn};
	}
}
