package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.StoredProcedurePropGOGeneralPage;
import com.sybase.aseplugin.so.SQLJProcedureSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.ImageIcon;

/**
 * General page for a SQLJ procedure. Unlike the function page, it keeps the dependencies button.
 */
class SQLJProcedurePropGeneralPage extends ASEBasePropDocPage implements
        ActionListener {

    public SQLJProcedurePropGeneralPage(SQLJProcedureProperties container) {
        super(container, new StoredProcedurePropGOGeneralPage(), ASEUtils
                .getString("MSG_GENERAL"));
        _go = (StoredProcedurePropGOGeneralPage) getJPanel();
        _go.iconLabel.setIcon(new ImageIcon(ASEImages
                .getSQLJProcedureLargeImage()));

        _go.nameTextField.getDocument().addDocumentListener(this);

        // For now, turn off the hidden option
        _go.separator.setVisible(false);
        _go.groupNumberLabel.setVisible(false);

        // The depend button is the only action source registered, so actionPerformed does not
        // check the source.
        _go.dependButton.addActionListener(this);

        /* Add the listeners for the apply.button */
        _go.nameTextField.getDocument().addDocumentListener(this);

    }

    /**
     * Initialize this object
     */
    public void init() {
        // Set the go controls for this
        _go.nameTextField.setText(((SQLJProcedureSO) getSO()).getName());
        _go.creatorTextLabel.setText(((SQLJProcedureSO) getSO()).getOwner());

        _go.creationDateTextLabel.setText(((SQLJProcedureSO) getSO())
                .getCreationDate());
        // Set the type field
        _go.typeTextLabel.setText(((SQLJProcedureSO) getSO()).getDisplayType());
    }

    /**
     * Returns the Help ID for this Object
     */
    public String getHelpID() {
        return "HELP_SQL_PROCEDURE_PROP_GENERAL_1252";
    }

    /**
     * Renames the SQLJ procedure if its name was changed.
     * 
     * @exception SQLException
     *                if a server error occurs.
     */
    public boolean deploy() throws SQLException {
        String oldName = ((SQLJProcedureSO) getSO()).getName();
        // Get the go values first
        String newName = _go.nameTextField.getText();
        // An unchanged name returns true without any call to the server.
        if (oldName.equals(newName)) {
            return true;
        }

        // Verify that this Object Name is Valid
        if (Support.verifyObjectName(new SQLJProcedureSO(
                ((SQLJProcedureSO) getSO()).getConnection(), newName,
                ((SQLJProcedureSO) getSO()).getDatabaseSO()), getJDialog(),
                _go.nameTextField)) {
            ((SQLJProcedureSO) getSO()).reName(oldName, newName);
            // The rename runs only after verifyObjectName accepts a separate SO built with the new
            // name on the same connection and database. Otherwise deploy returns false.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Updates the name field of the SO.
     */
    public void nameUpdate() {
        ((SQLJProcedureSO) getSO()).setName(_go.nameTextField.getText());
    }

    /**
     * Invoked when an action occurs.
     */
    public void actionPerformed(ActionEvent e) {
        // Each click builds a new dependencies dialog for the current SO.
        SQLJPDependencyProperties p = new SQLJPDependencyProperties(
                (SQLJProcedureProperties) getParent(),
                (SQLJProcedureSO) getSO());
        ASEBaseDialog2.showDialog(getJDialog(), p);
    }

    /* Instance Variables */
    // The general Page container panel.
    private StoredProcedurePropGOGeneralPage _go;
}
