package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.bo.UserBO;

import java.awt.Image;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * Name page for the wizards that also lets the user pick an owner.
 * Subclasses supply the list of owners.
 */
abstract class NameOwnerWizBOPage extends NameWizBOPage {

    /**
     * This must be set before init() runs; otherwise no owner is preselected.
     */
    String _defaultOwner = "";
    
    /** Constructor per spec.
     * @param parent The parent wizard.
     * @param graphic The graphic
     * @param welcome the welcome message.
     * @param intro the intro message.
     * @param prompt the name prompt.
     * @param ownerPrompt the owner prompt.
     */
    public NameOwnerWizBOPage(ASEBaseWizardDialog2 parent,
                        Image graphic,
                        String welcome,
                        String intro,
                        String prompt,
                        String ownerPrompt) {
        // The parent constructor hides the owner controls, so they must be shown again after it
        // returns.
        super(parent, graphic, welcome, intro, prompt, ownerPrompt);
        _go.ownerLabel.setVisible(true);
        _go.ownerComboBox.setVisible(true);
    }

    public String getOwnerName() {
        try {
            // The selected user data is the owner's String array, and index 0 is the owner name.
            // When nothing is selected, the exception is caught and an empty name is returned.
            return ((String[])_go.ownerComboBox.getSelectedUserData())[0];
        } catch (NullPointerException npe) {
            return "";
        }
    }

    public void enableComponents() {
        // Next and the modified flag both require a name and a selected owner.
        boolean bSuccess = getObjectName().length() > 0
            && getOwnerName().length() > 0;
        // Set the next and edit status.
        enableNextButton(bSuccess);
        setPageModified(bSuccess);
    }

    public abstract List getOwnerList() throws SQLException;

    public void setDefaultOwner(String owner) {
        _defaultOwner = owner;
    }

    public void init() throws SQLException {
        List ownerList = getOwnerList();
        ASAIconTextUserData item;
        for (Iterator it = ownerList.iterator(); it.hasNext();) {
            // Each entry is at least {ownerName, userID}; the whole array is kept as the item's
            // user data.
            String[] ownerStrArray = (String[])it.next();
            String ownerName = ownerStrArray[0];
            String userID = ownerStrArray[1];
            // The label is the name followed by the ID in parentheses, for example "dbo" and "1"
            // give "dbo (1)".
            item = new ASAIconTextUserData(UserBO.ICON_USER,
                new StringBuffer().append(ownerName).append(" (").
                append(userID).append(")").toString(),
                ownerStrArray);
            _go.ownerComboBox.addItem(item);
            // If several owners have the default name, the last one added stays selected.
            if (_defaultOwner.equals(ownerName)) {
                _go.ownerComboBox.setSelectedItem(item);
            }
        }
    }
}
