/*
 * General property page for an encryption key. `init` fills read-only labels and check boxes from
 * the EncryptionKeySO, leaving only the default check box editable. Toggling it enables Apply, and
 * `deploy` changes the key's default status only when the box differs from the stored value. The
 * dependency button opens a separate dialog that lists the columns using the key.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EncryptionKeyPropGOGeneralPage;
import com.sybase.aseplugin.so.EncryptionKeySO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

class EncryptionKeyPropGeneralPage extends ASEBasePropDocPage implements ActionListener {

    private EncryptionKeyPropGOGeneralPage _go;

    public EncryptionKeyPropGeneralPage(EncryptionKeyProperties dialog) {
        super(dialog, new EncryptionKeyPropGOGeneralPage(), MessageText.getString("MSG_GENERAL"));
        _go = (EncryptionKeyPropGOGeneralPage)getJPanel();
    }

    public String getHelpID() {
        return "HELP_EK_PROP_GENERAL_1253";
    }

    public void init() throws SQLException {
        _go.nameLabel.setText(((EncryptionKeySO) getSO()).getName());
        _go.creatorTextLabel.setText(((EncryptionKeySO) getSO()).getOwner());
        _go.creationDateTextLabel.setText(((EncryptionKeySO) getSO()).getCreationDate());
        _go.idTextLabel.setText(((EncryptionKeySO) getSO()).getID());
        _go.keyLengthTextLabel.setText(((EncryptionKeySO) getSO()).getKeyLength());
        _go.keyAlgTextLabel.setText(((EncryptionKeySO) getSO()).getKeyAlg());
        _go.defaultCheckBox.setSelected(((EncryptionKeySO) getSO()).getDefaultStatus());
        _go.initVectorCheckBox.setSelected(((EncryptionKeySO) getSO()).getInitVectorStatus());
        _go.padCheckBox.setSelected(((EncryptionKeySO) getSO()).getPadStatus());
        // The init-vector and pad boxes only display stored settings; they are disabled so that
        // the default flag is the one value this page can change.
        _go.initVectorCheckBox.setEnabled(false);
        _go.padCheckBox.setEnabled(false);
        // Listeners are attached after all values are set.
        _go.defaultCheckBox.addActionListener(this);
        _go.dependButton.addActionListener(this);
    }

    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == _go.defaultCheckBox) {
            enableApplyButton(true);
        } else if (ae.getSource() == _go.dependButton) {
            EncryptionKeyDependencyDialog.showDialog(Support.createDialogSupport(getParent().getJDialog()), (EncryptionKeySO) getSO());
        }
    }

    /**
     * Compares the stored default status with the box; for example, stored `true` and the box
     * cleared calls `alterDefault(false)` and returns `true`. With no difference it returns
     * `false` and issues no change.
     */
    public boolean deploy() throws SQLException {
        if (((EncryptionKeySO) getSO()).getDefaultStatus() != _go.defaultCheckBox.isSelected()) {
            ((EncryptionKeySO) getSO()).alterDefault(_go.defaultCheckBox.isSelected());
            return true;
        }
        return false;
    }
}
