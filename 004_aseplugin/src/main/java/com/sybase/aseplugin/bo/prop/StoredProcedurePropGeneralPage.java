/*
 * Shows a stored procedure's name, owner, creation date and group number on a general property
 * page, and renames the procedure when the dialog deploys. The constructor registers this page on
 * the name field's document and on the dependency button, init copies the procedure's values into
 * the panel, and deploy compares the field against the stored name. releaseResources detaches both
 * listeners before dropping the panel.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.StoredProcedurePropGOGeneralPage;
import com.sybase.aseplugin.so.StoredProcedureSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

/**
 * General page for StoredProcedure property
 */
class StoredProcedurePropGeneralPage extends ASEBasePropDocPage
		implements
			ActionListener {
	private StoredProcedurePropGOGeneralPage _go;

	public StoredProcedurePropGeneralPage(StoredProcedureProperties parent) {
		super(parent, new StoredProcedurePropGOGeneralPage(), ASEUtils
				.getString("MSG_GENERAL"));
		_go = (StoredProcedurePropGOGeneralPage) getJPanel();
		_go.nameTextField.getDocument().addDocumentListener(this);
		_go.dependButton.addActionListener(this);

	}

	public void init() {
		_go.nameTextField.setText(((StoredProcedureSO) getSO()).getName());
		_go.creatorTextLabel.setText(((StoredProcedureSO) getSO()).getOwner());
		_go.creationDateTextLabel.setText(((StoredProcedureSO) getSO())
				.getCreationDate());
		_go.groupNumberTextLabel.setText(((StoredProcedureSO) getSO())
				.getGroupNumber());
	}

	public String getHelpID() {
		return "HELP_STORED_PROCEDURE_PROP_GENERAL_1252";
	}

	public void actionPerformed(ActionEvent e) {
		// Only the dependency button has this listener, so any action opens the dependency dialog,
		// built on the same parent dialog and procedure object.
		StoredProcedureDependencyProperties dependencyProperties = new StoredProcedureDependencyProperties(
				((StoredProcedureProperties) getParent()),
				(StoredProcedureSO) getSO());
		ASEBaseDialog2.showDialog(getJDialog(), dependencyProperties);
	}

	public boolean deploy() throws SQLException {
		String oldName = ((StoredProcedureSO) getSO()).getName();
		String newName = _go.nameTextField.getText();
		// Check if name has changed.
		if (oldName.equals(newName)) {
			// An unchanged name needs no database work and counts as a successful deploy.
			return true;
		}
		// A temporary StoredProcedureSO with the new name, on the same connection and database, is
		// checked first; the rename runs only if it passes, otherwise false reports the deploy as
		// refused.
		if (Support.verifyObjectName(new StoredProcedureSO(((StoredProcedureSO) getSO())
				.getConnection(), newName, ((StoredProcedureSO) getSO()).getDatabaseSO()), getJDialog(), _go.nameTextField)) {
			((StoredProcedureSO) getSO()).reName(oldName, newName);
			return true;
		} else {
			return false;
		}
	}

	public void nameUpdate() {
		((StoredProcedureSO) getSO()).setName(_go.nameTextField.getText());
	}

	public void releaseResources() {
		// The null check makes a second call harmless, since _go is cleared after its listeners
		// are removed.
		if (null != _go) {
			_go.nameTextField.getDocument().removeDocumentListener(this);
			_go.dependButton.removeActionListener(this);
			_go.releaseResources();
			_go = null;
		}
		super.releaseResources();
	}
}
