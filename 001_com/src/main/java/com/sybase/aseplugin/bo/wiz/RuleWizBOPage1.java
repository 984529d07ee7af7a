package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.RuleSO;

import java.sql.SQLException;
import java.util.List;

/**
 * This is the Business Object for the first page of the wizard. It simply
 * defines the method for creating a list of String objects containing names of
 * all the owners.
 * 
 */
class RuleWizBOPage1 extends NameOwnerWizBOPage {

    /**
     * Field initializers run after the superclass constructor, so getSO() returns the wizard's
     * RuleSO here.
     */
    private RuleSO	_so = (RuleSO)getSO();

    /**
     * Constructor for the first page of the Rule Wizard.
     * 
     * @param wizard
     *            The parent RuleWizard.
     */
    public RuleWizBOPage1(RuleWizard wizard) {
	super(wizard,
	      ASEImages.getDefaultWizardImage(),
	      MessageText.getString("RULE_WIZ_SENT_WELCOME"),
	      MessageText.getString("RULE_WIZ_SENT_INTRO"),
	      MessageText.getString("RULE_WIZ_QUES_NAME"),
	      MessageText.getString("RULE_WIZ_QUES_CREATOR"));
    }

    /**
     * Sets the database's current user as the default owner and returns
     * the list of owners.
     */
    public List getOwnerList() throws SQLException {
	
	// As a side effect, the current user is set as the default owner before the list is returned.
	setDefaultOwner(_so.getDatabaseSO().getCurrentUser());
	return _so.getDatabaseSO().getOwnerList();
    }
    
    /**
     * Check if the name is valid and save the properties needed in this
     * page.
     * 
     * @return <code>-1</code> if invalid name; or
     *         <code>0</code> if it is valid name.
     */
    public int onWizardNext() {
	String name = getObjectName();
	// The name is stored before verification because verifyObjectName() checks it through the
	// state object.
	_so.setName(name);

	try {
	    if (!Support.verifyObjectName(_so, getJDialog(),
		    _go.nameTextField)) {
		// Returning -1 keeps the wizard on this page.
		return -1;
	    }
	    // attribute 3 holds the creator
	    _so.setAttribute(3, getOwnerName());
	}
	catch (SQLException e) {
	    Support.showDetailsError(null, this.getClass(), getJDialog(), e
		    .getMessage(), e);
	    // A database error also keeps the wizard on this page.
	    return -1;
	}
	
	return 0;
    }
} //  end of class
