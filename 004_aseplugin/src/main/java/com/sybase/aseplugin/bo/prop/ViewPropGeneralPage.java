/*
 * Backs the general tab of a view's property sheet. init fills the name, owner and creation-date
 * fields from the view object, and the dependency button opens a separate dependency dialog for
 * the same view. deploy renames the view in the database only when the entered name differs from
 * the stored one and passes the shared name check.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.ViewPropGOGeneralPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.ViewSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

/**
 * Describes view general page.
 */
class ViewPropGeneralPage extends ASEBasePropDocPage implements ActionListener {

    /**
     * Panel from the base class, cast once here. releaseResources sets it to null, so a repeated
     * release call skips the listener removal.
     */
    private ViewPropGOGeneralPage _go;

    public ViewPropGeneralPage(ViewProperties property) {
        super(property, new ViewPropGOGeneralPage(),
                ASEUtils.getString("MSG_GENERAL"));
        _go = (ViewPropGOGeneralPage) getJPanel();
        // Registers this page as the name field's document listener; releaseResources removes it
        // again.
        _go.nameTextField.getDocument().addDocumentListener(this);
        _go.dependButton.addActionListener(this);
    }

    /**
     * Initializes the screen with the view information.
     */
    public void init() {
        _go.nameTextField.setText(((ViewSO) getSO()).getName());
        _go.creatorTextLabel.setText(((ViewSO) getSO()).getOwner());
        _go.creationDateTextLabel.setText(((ViewSO) getSO()).getCreationDate());
    }

    public String getHelpID() {
        return "HELP_VIEW_PROP_GENERAL_1252";
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _go.dependButton) {
            ViewDependencyProperties bbp = new ViewDependencyProperties(
                    (ViewProperties) getParent(), (ViewSO) getSO());
            ASEBaseDialog2.showDialog(getJDialog(), bbp);
        }
    }

    public boolean deploy() throws SQLException {
        String oldName = ((ViewSO) getSO()).getName();
        String newName = _go.nameTextField.getText();
        // An unchanged name needs no database work and counts as success.
        if (oldName.equals(newName))
            return true;
        DatabaseSO db = ((ViewSO) getSO()).getDatabaseSO();
        // A throwaway view object carrying the new name in the same database and connection, used
        // only to validate the name before the rename.
        ViewSO tempView = new ViewSO(((ViewSO) getSO()).getConnection(),
                newName, db);
        if (Support.verifyObjectName(tempView, this.getJDialog(),
                _go.nameTextField)) {
            ((ViewSO) getSO()).reName(oldName, newName);
            return true;
        }
        // Returning false reports that the entered name was rejected and no rename was issued.
        return false;
    }

    /**
     * called by super class when the view name is changed.
     */
    public void nameUpdate() {
        ((ViewSO) getSO()).setName(_go.nameTextField.getText());
    }

    public void releaseResources() {
        if (null != _go) {
            _go.dependButton.removeActionListener(this);
            _go.nameTextField.getDocument().removeDocumentListener(this);
            _go.releaseResources();
            _go = null;
        }
        super.releaseResources();
    }

}
