package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.KeyCopyWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.KeyCopiesCtrSO;
import com.sybase.aseplugin.so.KeyCopySO;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * This is the KeyCopiesDetailsBO class.
 * This class describes the user-defined Key Copies folder under the Encryption Keys of a database.
 */

public class KeyCopiesDetailsBO extends ASEBaseDetailsContainer
{

	/**
	 * "%" means no name filter. populate passes the filter on only when it differs from "%".
	 */
	private String _KeyCopyName = "%";

	public static final int CMD_NEW_KEY_COPY_WIZARD = 3063;


	/**
	 * This constructor passes along the parent SCItem and the initial
	 * display name to the super class.
	 */
	public KeyCopiesDetailsBO(EncryptionKeysCtrBO parent) {
		super(ASEUtils.getString("DNAME_KEY_COPIES"), parent);
	}    // ctor KeyCopiesDetailsBO


    /**
     * This function returns the headings for the table in the
     * right-hand pane.
     */
	public ASEBaseHeader[]getHeadings(){

		return new ASEBaseHeader[] {
			                       new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"),
				1, 170)
		             , new ASEBaseHeader(ASEUtils.getString("MSG_ASSIGNEE"),
			2, 80)
		             , new ASEBaseHeader(ASEUtils.getString("MSG_OWNER"),
			3, 80)
		             , new ASEBaseHeader(ASEUtils.getString("MSG_RECOVERY"),
			4, 80)
		             , new ASEBaseHeader(ASEUtils.getString("MSG_PASSWORD_TYPE"),
			5, 125) };

	}    // getHeadings

	
    /**
     * Set the filter for the Key copies name to be queried.
     * The filter is reset to "%" after the next population.
     */
	public void setFilterCriteria(String filtCriteria) {
			// The filter applies only to the next populate, which resets it to "%".
			_KeyCopyName = filtCriteria;
	}    //setFilterCriteria

	/**
	 * This function checks if the parent encryption keys folder contains any keys.
	 * @return Boolean true if the encryption keys folder has items.
	 */
	private boolean hasEKs() {
		EncryptionKeysCtrBO parent = (EncryptionKeysCtrBO) getParent();
		return (parent.getItemCount() > 0);
	}    //hasEks

	/**
	 * This function loads all the user-defined key copies for a database.
	 */
	void populate() {
		// An already opened folder is not reloaded, and a pending filter stays set until the next
		// real load.
		if (isOpened())
			return;

		// Items are cleared first so reloading does not add duplicates.
		clearItems();

		// Parent chain: this folder sits under the encryption keys folder, which sits under the
		// database.
		DatabaseBO databaseBO = (DatabaseBO) getParent().getParent();
		DatabaseSO databaseSO = (DatabaseSO) databaseBO.getSO();
		KeyCopiesCtrSO ctrSO = new KeyCopiesCtrSO(databaseBO.getConnection()
                                               , databaseSO);

		// Set the name filter criteria
		if (!_KeyCopyName.equals("%"))
			ctrSO.setFilterCriteria(_KeyCopyName);

		try {
			Vector entityNames = (Vector) ctrSO.open(1, null);

			if (entityNames != null)
				for (int i = 0; i < entityNames.size(); i++)
					addItem(new KeyCopyBO((KeyCopySO) entityNames.elementAt(i), getParent()));

		} catch (Exception e) {}
		_KeyCopyName = "%";
	}    // populate

	/**
	 * This function returns the SCMenu for the creation menu with the
	 * appropriate menu item in it.This only provides the New Key Copy menu item.
	 *
	 * @return SCMenu the creation menu
	 */
	public SCMenu getCreationMenu() {

		// With no encryption keys there is no creation menu at all.
		if (!hasEKs())
			return null;

		ASEMenu creationMenu = new ASEMenu();
		String label = ASEUtils.getString("LABC_KEY_COPY");
		String hint =  ASEUtils.getString("CREATION_HINT_NEW_KEY_COPY");

		// 3081 is the id that onCommand checks to open the key copy wizard.
		ASEMenuItem newkeycopy = new ASEMenuItem(3081,
		                                   label,
		                                   hint,
		                                   Support.getMnemonic("CREATION_MNEM_NEW_KEY_COPY"),
		                                   UniqueConstraintBO.ICON_UNIQUE_KEY);

		// enableCreate queries the server every time the menu is built.
		newkeycopy.setEnabled(enableCreate());
		creationMenu.addItem(newkeycopy);

		return creationMenu;
	}    //getCreationMenu

	/**
	 * This creates a button with the new key copy icon, and appropriate label and hint.
	 *
	 * @return the creation toolbar buttons
	 */
	public SCToolBarButton[] getCreationToolBarButtons() {
		if (!hasEKs())
			return null;

		ASEToolBarButton newKeyCopyButton = new ASEToolBarButton(3081,
                                                          KeyCopyBO.NEW_KEYCOPY_ICON,
		                                                  ASEUtils.getString("LABC_KEY_COPY"),
		                                                  ASEUtils.getString("CREATION_HINT_NEW_KEY_COPY"));
        
		newKeyCopyButton.setEnabled(enableCreate()); 

		return new ASEToolBarButton[] {newKeyCopyButton};
	}    //getCreationToolBarButtons

	/**
	 * Triggers some action depending on which command was selected.
	 * This either opens a New Key Copy wizard or calls the super class implementation of
	 * the function.
	 *
	 * @param frame  Current parent frame.
	 * @param id     Id for the command to run.
	 * @param items  Items on which to run the command
	 * @param extra  Extra parameter.
	 */
	public void onCommand(JFrame frame, int id, Enumeration items, int extra) {
		if ((id == 3081)) {
			EncryptionKeysCtrBO parent = (EncryptionKeysCtrBO) getParent();
			DatabaseSO objDBSO = parent.getDatabaseSO();
			// The wizard gets a new key copy SO with an empty name for the parent database.
			KeyCopySO objNewKeyCopySO = new KeyCopySO(objDBSO.getConnection(), "", objDBSO);
			ASEBaseDialog2.showDialog(frame, new KeyCopyWizard(objNewKeyCopySO, parent));
		} else {
			super.onCommand(frame, id, items, extra);
		}
	}    //onCommand

	/**
	 * This function checks if we enable the New Key Copy creation.
	 * It is enabled only if the key copies list (excluding SEP) is not empty.
	 */

	public boolean enableCreate() {

        // A new SO is made on each call, so the answer reflects the server at that moment.
        DatabaseSO dbObj = ((EncryptionKeysCtrBO)getParent()).getDatabaseSO();

        KeyCopySO kcSO = new KeyCopySO(dbObj.getConnection(), "", dbObj);
  
	
        Vector vctSendFields = kcSO.getKeyCopiesListExcludeSEP();

        // An empty list disables creation in both the menu and the toolbar.
        if(vctSendFields.size() == 0) {
              return false; // grey out the button now, if no database key is found
        }
		
		return true;
	}

}    // class KeyCopiesDetailsBO
