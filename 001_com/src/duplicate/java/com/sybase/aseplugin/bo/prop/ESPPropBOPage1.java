/*
 * Builds the general property page for an ESPSO. The constructor fills the name and creation date
 * and registers this page for edits. `init` then loads the DLL file name, the local install path
 * and the creator list. `deploy` compares the edited values with the ESPSO, renames it if needed,
 * and asks before changing its DLL path or owner. `init` must run before `deploy`, because
 * `getCreator` reads the combo box that `setCreator` fills.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.go.prop.ESPPropGOPage1;
import com.sybase.aseplugin.so.ESPSO;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

class ESPPropBOPage1 extends ASEBasePropDocPage implements ActionListener {
    /**
     * The server object this page edits; it is read from the base page, which got it through the
     * properties dialog.
     */
    private ESPSO _so;
    private ESPPropGOPage1 _go;

    public ESPPropBOPage1(ESPProperties props) {
        super(props, new ESPPropGOPage1(), MessageText.getString("MSG_GENERAL"));

        _so = (ESPSO) getSO();
        _go = (ESPPropGOPage1) getJPanel();

        // Initialize components
        _go.nameTextField.setText(_so.getName());
        _go.creationDateTextLabel.setText(_so.getCreationDate());
        _go.creatorComboBox.setRenderer(new MyCellRenderer());

        // The page itself is passed as the document listener for the name field and the DLL
        // editor, so that support must come from the base page, because this class only declares
        // `ActionListener`.
        _go.nameTextField.getDocument().addDocumentListener(this);
        _go.dllFileNameEditor.addDocumentListener(this);
        _go.creatorComboBox.addActionListener(this);
        _go.dependButton.addActionListener(this);
    }

    public String getHelpID() {
        return "HELP_ESP_PROP_GENERAL_1252";
    }

    public void init()
        throws SQLException {
        try {
            // The DLL editor gets dialog support built from this page's dialog before its file
            // name and paths are set.
            _go.dllFileNameEditor.setDialogSupport(Support.createDialogSupport(getJDialog()));

            String filename = _so.getFilename();
            _go.dllFileNameEditor.setFileName(filename);

            boolean isLocal = getSO().getConnection().isLocal();
            _go.dllFileNameEditor.setConnectionLocal(isLocal);
            // Only a local connection gets an initial browse path, taken from
            // `ASEProvider.getSybasePath()`; a remote connection is told it is not local and gets
            // no start path.
            if (isLocal) {
                String initPath = ASEProvider.getSybasePath();
                _go.dllFileNameEditor.setInitFilePath(initPath);
            }
            setCreator(_so.getAvailableUsers());
        }
        catch (IOException ex) {
            Support.showDetailsError(getClass(), getJDialog(), ex.getMessage(), ex);
        }
    }

    /**
     * Adds one user-icon label per user name and selects the one equal to the current owner. For
     * example, users {"dbo","bob"} with owner "bob" selects index 1; if no name matches, the index
     * stays -1 and the combo box shows no selection.
     */
    private void setCreator(String[] users) {
        ImageIcon icon = UserBO.ICON_USER;
        int selectItem = -1;
        for (int i = 0; i < users.length; ++i) {
            JLabel label = new JLabel(users[i], icon, SwingConstants.CENTER);
            if (users[i].equals(_so.getOwner())) {
                selectItem = i;
            }
            _go.creatorComboBox.addItem(label);
        }
        _go.creatorComboBox.setSelectedIndex(selectItem);
    }

    private String getCreator() {
        final int index = _go.creatorComboBox.getSelectedIndex();
        // With nothing selected, the current owner is returned, so `deploy` sees no owner change.
        if (index < 0) {
            return _so.getOwner();
        }
        final JLabel label = (JLabel) _go.creatorComboBox.getItemAt(index);
        return label.getText();
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _go.creatorComboBox) {
            // Apply is enabled only as far as `isModified` reports a change, so re-selecting the
            // original creator can leave it off.
            enableApplyButton(this.isModified());
        }
        else if (e.getSource() == _go.dependButton) {
            ESPDependencyProperties prop = new ESPDependencyProperties((ESPProperties) getParent(), _so);
            ASEBaseDialog2.showDialog(getJDialog(), prop);
        }
    }

    /**
     * The rename runs first; if the new name fails verification, `false` is returned before any
     * DLL path or owner change is attempted.
     */
    public boolean deploy()
        throws SQLException {
        String oldName = _so.getName();
        String newName = _go.nameTextField.getText();
        if (!oldName.equals(newName)) {
            // A throwaway ESPSO carrying the new name is built only so that `verifyObjectName` can
            // check it against this connection and database.
            ESPSO obj = new ESPSO(_so.getConnection(), newName, _so.getDatabaseSO());
            if (!Support.verifyObjectName(obj, getJDialog(), _go.nameTextField)) {
                return false;
            }
            _so.reName(oldName, newName);
        }
        String fileName = _go.dllFileNameEditor.getFileName();
        // A change to either the DLL file or the creator triggers one confirmation that covers
        // both.
        if (!_so.getFilename().equals(fileName) || !_so.getOwner().equals(getCreator())) {
            int i = Support.showQuestionYesNo(MessageText.getString("MSG_ESP_CONFIRM_CHANGE"));
            // An answer of 0 is taken as confirmation. The name is read from the text field,
            // because any rename has already been applied above.
            if (i == 0) {
                _so.changeDLLPath(_go.nameTextField.getText(), _so.getOwner(), getCreator(), _go.dllFileNameEditor
                    .getFileName());
            }
        }
        // Returns `true` even when the user declined the DLL or owner change.
        return true;
    }
}
