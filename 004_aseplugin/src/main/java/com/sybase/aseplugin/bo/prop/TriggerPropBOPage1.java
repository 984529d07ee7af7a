/*
 * General property page for a trigger: shows its read-only details, lets its name be edited and
 * opens the dependency dialog from a button. deploy() compares the slice object's current name
 * with the text field and, when they differ, checks the new name on a temporary TriggerSO before
 * renaming. nameUpdate() copies the field text into the slice object without touching the
 * database.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TriggersCtrBO;
import com.sybase.aseplugin.go.prop.TriggerPropGOPage1;
import com.sybase.aseplugin.so.TriggerSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

/**
 * Display and allows changes to properties
 */

class TriggerPropBOPage1 extends ASEBasePropDocPage
		implements ActionListener {
		
	private TriggerPropGOPage1 _go = 
	   (TriggerPropGOPage1) getJPanel();

    public TriggerPropBOPage1(ASEBasePropertiesDialog2 bo) {
		super(bo, new TriggerPropGOPage1(), 
	    	ASEUtils.getString("MSG_GENERAL"));
	    	_go.dependButton.addActionListener(this);
	    	// addDocumentListener() takes a DocumentListener, so this page is one through
	    	// ASEBasePropDocPage and hears every edit of the name field.
	    	_go.nameTextField.getDocument().addDocumentListener(this);
    }

    public void init() {
    	_go.nameTextField.setText(((TriggerSO)getSO()).getName());
    	_go.typeTextLabel.setText(
    		ASEUtils.getString("DNAME_TRIGGERS"));
    	_go.creatorTextLabel.setText(
    		((TriggerSO)getSO()).getOwner());
    	_go.tableTextLabel.setText(
    		((TriggerSO)getSO()).getTableName());
	_go.triggerTypeTextLabel.setText(
		((TriggerSO)getSO()).getEvents());
	_go.enabledTextLabel.setText(
		((TriggerSO)getSO()).getEnabledText());	
	_go.creationDateTextLabel.setText(
		((TriggerSO)getSO()).getCreationDate());
    }

    public String getHelpID() {
    	return "HELP_TRIGGER_PROP_GENERAL_1252";
    }

    public void actionPerformed(ActionEvent e) {
		if(e.getSource() == _go.dependButton) {
		    // The dependency dialog shares this page's TriggerSO and triggers container; the casts
		    // throw if the parent is not a TriggerProperties.
		    TriggerDependencyProperties abp = 
		    	new TriggerDependencyProperties(
		    		(TriggerSO) getSO(),
		    		(TriggerProperties) getParent(),
		    		(TriggersCtrBO) getParentCtr());
		    ASEBaseDialog2.showDialog(getJDialog(), abp);		
		}
    }


    public boolean deploy() throws SQLException {
    	
    	String oldName = ((TriggerSO)getSO()).getName();
    	String newName = _go.nameTextField.getText(); 
    	
    	// Nothing is sent to the server unless the names differ; a temporary TriggerSO on the same
    	// connection and table carries the new name only for verifyObjectName().
    	if (!oldName.equals(newName)) {
    		TriggerSO ats = new TriggerSO(((TriggerSO) getSO()).getConnection(),
       						((TriggerSO) getSO()).getTable());
     		ats.setName(newName);
    		if (!Support.verifyObjectName(ats, getJDialog(),
    				    _go.nameTextField)) {
    	    	// A rejected name returns false and skips reName(), so renaming t1 to an invalid
    	    	// name leaves the trigger as t1.
    	    	return false;
    		} 
			((TriggerSO)getSO()).reName(((TriggerSO)getSO()).getName(), 
									newName);		
		}
    	return true;
    }

    /**
     * Only the in-memory name of the slice object changes here; the rename itself happens in
     * deploy().
     */
    public void nameUpdate() {
		((TriggerSO)getSO()).setName(_go.nameTextField.getText());
    }

    public void releaseResources() {
		if(null != _go) {
		    _go.dependButton.removeActionListener(this);
		    _go.nameTextField.getDocument().removeDocumentListener(this);
		    
		    _go.releaseResources();
		    _go = null;
		}
		super.releaseResources();
	}

}
