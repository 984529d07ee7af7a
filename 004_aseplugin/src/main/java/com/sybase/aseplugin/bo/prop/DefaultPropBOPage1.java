/*
 * The General page for a default. It reuses the rule page layout, relabeled with the default's
 * icon, type text and expression caption. init() fills the name, creator, creation date and
 * expression from the DefaultSO. The dependencies button opens DefaultDependencyProperties.
 * deploy() renames the default only when the name field differs from the current name and the new
 * name passes verification.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.RulePropGOPage1;
import com.sybase.aseplugin.so.DefaultSO;
import com.sybase.aseplugin.so.Utility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.ImageIcon;

class DefaultPropBOPage1 extends ASEBasePropDocPage implements ActionListener {

    private RulePropGOPage1 _go = (RulePropGOPage1) getJPanel();

    public DefaultPropBOPage1(DefaultProperties prop) {
        super(prop, new RulePropGOPage1(), ASEUtils.getString("MSG_GENERAL"));

        _go.iconLabel.setIcon(new ImageIcon(ASEImages.getDefaultLargeImage()));
        _go.typeTextLabel.setText(ASEUtils.getString("DNAME_DEFAULTS"));
        _go.expressionLabel
                .setText(ASEUtils.getString("MSG_DEFAULT_EXPRESSION"));

        // Edits to the name field are reported to this page through its document listener.
        _go.nameTextField.getDocument().addDocumentListener(this);
        _go.dependButton.addActionListener(this);
    }

    public void init() throws SQLException {
        _go.nameTextField.setText(((DefaultSO) getSO()).getName());
        _go.creatorTextLabel.setText(((DefaultSO) getSO()).getOwner());
        _go.creationDateTextLabel.setText(((DefaultSO) getSO())
                .getCreationDate());
        // Pulls just the default's expression out of its full create code for display.
        String expression = Utility.getExpression(((DefaultSO) getSO())
                .getCreateCode());
        _go.expressionTextArea.setText(expression);
        // Moves the caret to the start so that a long expression is shown from its beginning.
        _go.expressionTextArea.setCaretPosition(0);
    }

    public String getHelpID() {
        return "HELP_DEFAULT_PROP_GENERAL_1252";
    }

    /**
     * dependButton is the only action source registered, so every action opens the dependencies
     * dialog, owned by this page's JDialog.
     */
    public void actionPerformed(ActionEvent e) {
        DefaultDependencyProperties dialog = new DefaultDependencyProperties(
                (DefaultProperties) getParent(), (DefaultSO) getSO());
        ASEBaseDialog2.showDialog(getJDialog(), dialog);
    }

    /**
     * If the name is unchanged, it returns true without calling the database, for example "d1" to
     * "d1". Otherwise it builds a temporary DefaultSO under the new name for verifyObjectName and
     * calls reName only when that check passes. A rejected name returns false.
     */
    public boolean deploy() throws SQLException {
        String oldName = ((DefaultSO) getSO()).getName();
        String newName = _go.nameTextField.getText();
        if (oldName.equals(newName)) {
            return true;
        } else {
            DefaultSO defSO = new DefaultSO(((DefaultSO) getSO())
                    .getConnection(), newName, ((DefaultSO) getSO())
                    .getDatabaseSO());
            if (Support.verifyObjectName(defSO, getJDialog(),
                    _go.nameTextField)) {
                ((DefaultSO) getSO()).reName(oldName, newName);
                return true;
            }
        }
        return false;

    }

    // for the name update
    public void nameUpdate() {
        // Copies the name field's current text into the DefaultSO's name.
        String newName = _go.nameTextField.getText();
        ((DefaultSO) getSO()).setName(newName);
    }

}
