package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.StoredProcedurePropGOGeneralPage;
import com.sybase.aseplugin.so.SQLJFunctionSO;

import java.sql.SQLException;

import javax.swing.ImageIcon;

/**
 * General page for a SQLJ function. It reuses the stored-procedure general panel.
 */
class SQLJFunctionPropGeneralPage extends ASEBasePropDocPage {
    public SQLJFunctionPropGeneralPage(SQLJFunctionProperties container) {
        super(container, new StoredProcedurePropGOGeneralPage(), ASEUtils
                .getString("MSG_GENERAL"));
        _go = (StoredProcedurePropGOGeneralPage) getJPanel();
        // Set the large icon image
        _go.iconLabel.setIcon(new ImageIcon(ASEImages
                .getSQLJFunctionLargeImage()));

        // Name edits reach this page as a document listener. releaseResources removes it again.
        _go.nameTextField.getDocument().addDocumentListener(this);

        // For now, turn off the hidden option
        _go.separator.setVisible(false);
        // Group number and dependencies are not shown for functions.
        _go.groupNumberLabel.setVisible(false);
        _go.dependButton.setVisible(false);
    }

    /**
     * Initialize this object
     */
    public void init() {
        // Set the go controls for this
        _go.nameTextField.setText(((SQLJFunctionSO) getSO()).getName());
        _go.creatorTextLabel.setText(((SQLJFunctionSO) getSO()).getOwner());

        _go.creationDateTextLabel.setText(((SQLJFunctionSO) getSO())
                .getCreationDate());
        // Set the type field
        _go.typeTextLabel.setText(((SQLJFunctionSO) getSO()).getDisplayType());
    }

    /**
     * Returns the Help ID for this Object
     */
    public String getHelpID() {
        return "HELP_SQL_FUNCTION_PROP_GENERAL_1252";
    }

    public boolean deploy() throws SQLException {
        String oldName = ((SQLJFunctionSO) getSO()).getName();
        // Get the go values first
        String newName = _go.nameTextField.getText();
        // An unchanged name returns true without any call to the server.
        if (oldName.equals(newName)) {
            return true;
        }

        // Verify that this Object Name is Valid
        if (Support.verifyObjectName(new SQLJFunctionSO(((SQLJFunctionSO) getSO())
                .getConnection(), newName, ((SQLJFunctionSO) getSO())
                .getDatabaseSO()), getJDialog(), _go.nameTextField)) {
            ((SQLJFunctionSO) getSO()).reName(oldName, newName);
            // The rename runs only after verifyObjectName accepts a separate SO built with the new
            // name on the same connection and database.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Updates the name field of the SO.
     */
    public void nameUpdate() {
        ((SQLJFunctionSO) getSO()).setName(_go.nameTextField.getText());
    }

    public void releaseResources() {
        // The null check makes a second call a no-op. The listener is removed before the panel is
        // released and dropped.
        if (null != _go) {
            _go.nameTextField.getDocument().removeDocumentListener(this);
            _go.releaseResources();
            _go = null;
        }
        super.releaseResources();
    }

    /* Instance Variables */
    // The general Page container panel.
    private StoredProcedurePropGOGeneralPage _go;
}
