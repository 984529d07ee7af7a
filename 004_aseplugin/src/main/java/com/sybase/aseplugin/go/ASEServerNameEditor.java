/*
 * Panel stacking an editable server name combo box above a note label. Its accessors and document
 * listeners all work on the combo's editor text field, not on the selected item.
 */
package com.sybase.aseplugin.go;

import com.sybase.asa.ASAComboBox;
import com.sybase.aseplugin.ASEUtils;

import java.awt.GridBagConstraints;

import javax.swing.JTextField;
import javax.swing.event.DocumentListener;

public class ASEServerNameEditor extends ASEMnemGridBagPanel {

    public ASAComboBox serverNameComboBox = new ASAComboBox();

    public ASEMultiLineLabel noteMultiLineLabel;

    public ASEServerNameEditor() {
        this.serverNameComboBox.setEditable(true);

        this.noteMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("SERVER_LIST_NOTE_CLIENT_SERVER_NAME"));

        // Both components sit in column 0, in rows 0 and 1, stretching horizontally with weight 1.
        this.add(this.serverNameComboBox, 0, 0, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASEMnemGridBagPanel.INSETS_NONE, 0, 0);
        this.add(this.noteMultiLineLabel, 0, 1, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASEMnemGridBagPanel.INSETS_NONE, 0, 0);
    }

    /**
     * Assumes the combo's editor component is a JTextField, as the cast fails otherwise.
     */
    public final JTextField getServerNameTextField() {
        return (JTextField) this.serverNameComboBox.getEditor().getEditorComponent();
    }

    public final void removeDocumentListener(DocumentListener listener) {
        this.getServerNameTextField().getDocument().removeDocumentListener(listener);
    }

    public final void addDocumentListener(DocumentListener listener) {
        this.getServerNameTextField().getDocument().addDocumentListener(listener);
    }

    public final void setServerName(String name) {
        this.getServerNameTextField().setText(name);
    }

    public final String getServerName() {
        String name = this.getServerNameTextField().getText();
        return name;
    }

}
