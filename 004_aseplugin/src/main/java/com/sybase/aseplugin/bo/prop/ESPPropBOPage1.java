/*
 * Edits an extended stored procedure's name, DLL file and owner. init loads the current values and
 * the list of possible owners, then disables Apply. Edits reach the page through document
 * listeners and the owner combo box, and the dependencies button opens the referenced-by dialog.
 * deploy first applies a rename, then asks before applying a DLL path or owner change; nameUpdate
 * copies the edited name and owner into the object.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.go.prop.ESPPropGOPage1;
import com.sybase.aseplugin.so.ESPSO;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * This class lets you view and change the information about a User-Defined Extended Store
 * Procedure.
 */
class ESPPropBOPage1 extends ASEBasePropDocPage implements ActionListener {
    private ESPPropGOPage1 _go;
    public String getHelpID() {
        return "HELP_ESP_PROP_GENERAL_1252";
    }

    public ESPPropBOPage1(ESPProperties parent) {
        super(parent, new ESPPropGOPage1(), ASEUtils.getString("MSG_GENERAL"));

        _go = (ESPPropGOPage1)getJPanel();
        // Document events from the file editor and name field go to the DocumentListener methods
        // this page inherits from ASEBasePropDocPage.
        _go.dllFileNameEditor.addDocumentListener(this);
        _go.creatorComboBox.addActionListener(this);
        _go.dependButton.addActionListener(this);
        _go.nameTextField.getDocument().addDocumentListener(this);
    }

    public void init() throws SQLException {
        _go.nameTextField.setText(((ESPSO)getSO()).getName());
        _go.creationDateTextLabel.setText(((ESPSO)getSO()).getCreationDate());
        _go.creatorComboBox.setRenderer(new MyCellRenderer());
        _go.dllFileNameEditor.setParentWindow(getJDialog());
        String filename = ((ESPSO)getSO()).getFilename();
        _go.dllFileNameEditor.setFileName(filename);

        boolean isLocal = getSO().getConnection().isLocal();
        _go.dllFileNameEditor.setConnectionLocal(isLocal);

        setOwner(((ESPSO)getSO()).getAvailableUsers());
        // Apply is turned off after every field is filled, so the freshly loaded values do not
        // count as an edit.
        enableApplyButton(false);
    }

    private void setOwner(String[] owners) {
        ImageIcon userIcon = UserBO.USER_ICON;
        // Stays -1 when the current owner is not among the offered names, leaving no selection;
        // getOwner then falls back to the stored owner. For owners {"dbo","u1"} with owner "u1",
        // selected ends as 1.
        int selected = -1;

        // Cleared first so a repeated call does not duplicate entries.
        _go.creatorComboBox.clear();

        for (int loop = 0; loop < owners.length; loop++) {
            JLabel label = new JLabel(owners[loop], userIcon, JLabel.CENTER);
            // If a name appears twice, the last matching index wins.
            if (owners[loop].equals(((ESPSO)getSO()).getOwner())) {
                selected = loop;
            }
            _go.creatorComboBox.addItem(label);
        }

        _go.creatorComboBox.setSelectedIndex(selected);
    }

    /**
     * With no entry selected, the object's current owner is kept.
     */
    private String getOwner() {
        int selectedIndex = _go.creatorComboBox.getSelectedIndex();
        if (selectedIndex < 0) {
            return ((ESPSO)getSO()).getOwner();
        }
        return ((JLabel)_go.creatorComboBox.getItemAt(selectedIndex)).getText();
    }

    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == _go.creatorComboBox) {
            // This page's Apply follows isModified, but the permissions page's Apply is enabled on
            // every owner change.
            enableApplyButton(isModified());
            ((ESPProperties)getParent()).getPermPage().enableApplyButton(true);
        } else if (evt.getSource() == _go.dependButton) {
            ESPDependencyProperties dialog = new ESPDependencyProperties((ESPProperties)getParent(), (ESPSO)getSO());
            ASEBaseDialog2.showDialog(getJDialog(), dialog);
        }
    }

    public boolean deploy() throws SQLException {
        String oldName = ((ESPSO)getSO()).getName();
        String newName = _go.nameTextField.getText();
        // The new name is checked through a throwaway ESPSO in the same database; if
        // verifyObjectName rejects it, deploy returns false before any DLL or owner change.
        if (!oldName.equals(newName)) {
            if (Support.verifyObjectName(new ESPSO(((ESPSO)getSO()).getConnection(), newName, ((ESPSO)getSO()).getDatabaseSO()), getJDialog(), _go.nameTextField)) {
                ((ESPSO)getSO()).reName(oldName, newName);
            } else {
                return false;
            }
        }

        // DLL path and owner changes share one confirmation; answering No skips both, yet deploy
        // still returns true and any rename above stays done.
        if (!((ESPSO)getSO()).getFilename().equals(_go.dllFileNameEditor.getFileName()) ||
            !((ESPSO)getSO()).getOwner().equals(getOwner())) {
            int ret = Support.showQuestionYesNo(getJDialog(), ASEUtils.getString("MSG_ESP_CONFIRM_CHANGE"));
            if (ret == JOptionPane.YES_OPTION) {
                ((ESPSO)getSO()).changeDLLPath(_go.nameTextField.getText(), ((ESPSO)getSO()).getOwner(), getOwner(), _go.dllFileNameEditor.getFileName());
            } else {
                return true;
            }
        }

        return true;
    }

    /**
     * Only copies the edited name and chosen owner into the object; no database call is made here.
     */
    public void nameUpdate() {
        ((ESPSO)getSO()).setName(_go.nameTextField.getText());
        ((ESPSO)getSO()).setOwner(getOwner());
    }

    /**
     *  Overridden method from {@link DialogPage}.  To remove any listeners added in the init()
     * method and to release any resources, specifically this is where you would remove any listeners
     * and reset any references (set them to null).
     */
    public void releaseResources() {
        // Removes the four listeners the constructor added; the null check keeps a second call
        // from touching _go.
        if (_go != null) {
            _go.dllFileNameEditor.removeDocumentListener(this);
            _go.creatorComboBox.removeActionListener(this);
            _go.dependButton.removeActionListener(this);
            _go.nameTextField.getDocument().removeDocumentListener(this);
            _go.releaseResources();
            _go = null;
        }

        super.releaseResources();
    }
}
