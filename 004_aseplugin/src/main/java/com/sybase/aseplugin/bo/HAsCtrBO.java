package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.HAWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.HASO;
import com.sybase.aseplugin.so.HAsCtrSO;
import com.sybase.aseplugin.so.ServerSO;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * A High Availabilities Folder Business Object is a container 
 * for High Availabilities Business Objects and belongs to a 
 * servers Business Object. It is used to hold the various High 
 * Availabilities.
 * 
 */
public class HAsCtrBO extends ASEBaseContainer2 {
	
  /**
   * The constructor accepts the parent servers Business Object.
   * 
   * @param sBO The servers Business Object that owns this High 
   *             Availabilities Ctr Business Object.
   */
	public HAsCtrBO(ServerBO sBO) {
		// The parent's SO must be a ServerSO. The HA container SO is built on the same connection
		// as that server.
		super(ASEUtils.getString("DNAME_HA_SERVIES"), sBO);
		ServerSO sSO = (ServerSO)sBO.getSO();
		HAsCtrSO cSO = new HAsCtrSO(getConnection(), sSO);
		setCtrSO(cSO);
	}

	/**
   * Obtains an array of column headings for this High 
   * Availabilities Folder Business Object. 
   * <p>
   * A High Availabilities Folder Business Object has the following 
   * column headings: <i>Companion Server</i> and <i>Local Companion 
   * State</i>.
   * 
	 * @return An array of columns for this High Availabilities 
	 *          Folder Business Object.
	 */
	public ASEBaseHeader[] getHeadings() {

		// The column indices 0 and 1 must match the attribute order of the HA item objects.
		ASEBaseHeader[] headers = new ASEBaseHeader[2];
		headers[0] = new ASEBaseHeader(
			ASEUtils.getString("MSG_COMPANION_SERVER"), 
			0, 
			170
		);
		headers[1] = new ASEBaseHeader(
			ASEUtils.getString("MSG_LOCAL_COMPANION_STATE"), 
			1, 
			280
		);
		return headers;
	}

	/**
	 * Gets the associated <code>ASEBaseItem2</code> object 
	 * from a Sybase object.
	 *
	 * @param haSO The underlying Sybase Object from which to create a 
	 *							High Availabilities Business Object.
	 * @return The new <code>ASEBaseItem2</code> object.
	 */
	public ASEBaseItem2 getItemBO(ASEBaseItemSO haSO) {
		return new HABO((HASO)haSO, this);
	}

	/**
	 * This method obtains an array of detail pane menu 
	 * items that represent the items that the user can add. 
	 * 
	 * @return An array of detail pane menu items that represent the 
	 *          items that the user can add.
	 */
	public ASEMenuItem[] getCreationMenuItems() {
		String desc = ASEUtils.getString("MSG_COMPANION_SERVER");
		String hint = ASEUtils.getString("CREATION_HINT_NEW_HA_COMPANION");
		// The id 3086 must match the check in onCommand() and the toolbar button in
		// getCreationButtons().
		ASEMenuItem item = new ASEMenuItem(
			3086, 
			desc, 
			hint, 
			Support.getMnemonic("CREATION_MNEM_NEW_HA_COMPANION"),
			EngineGroupBO.ENGINE_GROUP_ICON
		);
		return new ASEMenuItem[]{item};
	}

  /**
   * Interprets and performs the operations specified in the given 
   * action item, on the given parent frame. The method can be 
   * used with the variables of creation menu items. 
   * <p>
   * If the given action item is the new companion item, the 
   * method shows a High Availabilities Wizard to assist the user
   * in the creation of a companion server.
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
		if (item == 3086) {
			// The new HASO gets this folder's container SO as its parent. HABO relies on that
			// parent when it reads the server state.
			HASO haso = new HASO(getConnection(), (HAsCtrSO)getCtrSO());
			ASEBaseWizardDialog2 wiz = new HAWizard(haso, this);
			ASEBaseDialog2.showDialog(frame, wiz);
		} else {
			super.onCommand(frame, item, contents, tabIndex);
		}
	}

	/**
	 * Obtain all toolbar buttons that represent the items that the user can create.
	 * 
	 * @return An array containing the toolbar button for creating
	 *          a new companion server.
	 */
	public ASEToolBarButton[] getCreationButtons() {
		ASEToolBarButton btn = new ASEToolBarButton(
			3086,
			EngineGroupBO.NEW_ENGINE_GROUP_ICON,
			ASEUtils.getString("MSG_COMPANION_SERVER"),
			ASEUtils.getString("CREATION_HINT_NEW_HA_COMPANION")
		);
		return new ASEToolBarButton[]{btn};
	}
}
