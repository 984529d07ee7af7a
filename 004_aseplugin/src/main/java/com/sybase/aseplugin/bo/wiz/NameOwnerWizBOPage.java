package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.so.SOOwnedItemInterface;

import java.awt.Image;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * NameOwnerWizBOPage is a wizard step where the user can specify the name/owner of an ASE object.
 */
abstract class NameOwnerWizBOPage extends NameWizBOPage {

	String _defaultOwner = "";

	SOOwnedItemInterface _ownedSO;

	public NameOwnerWizBOPage(ASEBaseWizardDialog2 dialog, Image image,
			String welcomeText, String introText, String nameLabel,
			String ownerLabel) {
		super(dialog, image, welcomeText, introText, nameLabel, ownerLabel);
		// getSO() must implement SOOwnedItemInterface, or construction fails with
		// ClassCastException.
		_ownedSO = (SOOwnedItemInterface) getSO();
	}

	public String getOwnerName() {
		// A NullPointerException on this path yields an empty owner, which hasNameAndOwner treats
		// as not set.
		try {
			return ((String[]) _go.ownerComboBox.getSelectedUserData())[0];
		} catch (NullPointerException e) {
			return "";
		}
	}

	@Override
	public void enableComponents() {
		boolean hasNameOwner = hasNameAndOwner();
		enableNextButton(hasNameOwner);
		setPageModified(hasNameOwner);
	}

	protected boolean hasNameAndOwner() {
		return getObjectName().length() > 0 && getOwnerName().length() > 0;
	}

	/**
	 * 
	 * @param defaultOwner
	 *            pass in the owner name to select a default owner from the
	 *            owner list.
	 */
	public void setDefaultOwner(String defaultOwner) {
		_defaultOwner = defaultOwner;
	}

	/**
	 * Each entry holds the owner name at index 0 and the text shown in
	 * parentheses after it at index 1.
	 */
	public abstract List<String[]> getOwnerList() throws SQLException;

	@Override
	public void init() throws SQLException {

		String[] ownerInfo;
		ASAIconTextUserData itemData;

		// Items are appended without clearing the combo box, so a second init call lists every
		// owner twice.
		for (Iterator i = getOwnerList().iterator(); i.hasNext();) {
			ownerInfo = (String[]) i.next();
			itemData = new ASAIconTextUserData(
					UserBO.USER_ICON, ownerInfo[0]
							+ " (" + ownerInfo[1] + ")", ownerInfo);
			_go.ownerComboBox.addItem(itemData);
			// Matching is by exact owner name at index 0; if several match, the last one stays
			// selected.
			if (_defaultOwner.equals(ownerInfo[0]))
				_go.ownerComboBox.setSelectedItem(itemData);
		}
	}

	@Override
	public boolean deploy() {
		// Name and owner are stored before verification, so they stay set even when it fails.
		_ownedSO.setName(getObjectName());
		_ownedSO.setOwner(getOwnerName());
		try{
			return (Support.verifyObjectName(_ownedSO, getJDialog(), _go.nameTextField));
			
		} catch (SQLException e){
			Support.showDetailsError(
					getConnection(), this.getClass(),
					getJDialog(), e.getMessage(), e);
			return false;
		}
	
	}
}
