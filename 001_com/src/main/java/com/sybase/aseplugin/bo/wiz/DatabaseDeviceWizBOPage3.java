/*
 * Third page of the add-device wizard: it offers an optional mirror file for the new device. init
 * enables the page only when the server has mirroring configured. The mirror checkbox and path
 * edits both run enableComponents, which decides whether Next and Finish can be used. deploy
 * stores the mirror path on the shared DatabaseDeviceSO only when the page is enabled and
 * mirroring is checked. On a local connection it first requires the mirror file's directory to
 * exist.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.DatabaseDeviceWizGOPage3;
import com.sybase.aseplugin.so.DatabaseDeviceSO;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;

// third page
class DatabaseDeviceWizBOPage3 extends ASEBaseWizDocPage {
    DatabaseDeviceWizGOPage3 _go;

    DatabaseDeviceSO _so;

    /**
     * Set only by setEnabled: true when mirroring is configured, and false before init or after a
     * failure in it.
     */
    boolean _enabled;

    public DatabaseDeviceWizBOPage3(DatabaseDeviceWizard parent) {
        super(parent, new DatabaseDeviceWizGOPage3(), MessageText.getString("MSG_DBD_WIZ_PAGE3"));
        _go = (DatabaseDeviceWizGOPage3) getJPanel();
        _so = (DatabaseDeviceSO) getSO();
    }

    /**
     * Mirror controls are wired only when the server has mirroring configured; otherwise the page
     * is disabled and the explanatory label stays visible. A failure while the editor is set up
     * skips setEnabled, so _enabled stays false.
     */
    public void init() throws SQLException {
        // init the device file name editor
        try {
            boolean mirrorConfigured = _so.isMirrorConfigured();
            if (mirrorConfigured) {
                _go.mirrorDisabledMultiLineLable.setVisible(false);
                _go.mirrorCheckBox.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent e) {
                        enableComponents();
                        if (_go.mirrorCheckBox.isSelected())
                            _go.deviceFileNameEditor.selectAll();
                    }
                });

                boolean isLocal = getSO().getConnection().isLocal();
                _go.deviceFileNameEditor.setConnectionLocal(isLocal);
                if (isLocal) {
                    String path = ASEProvider.getSybasePath();
                    _go.deviceFileNameEditor.setInitFilePath(path);
                }
            }
            setEnabled(mirrorConfigured);
        } catch (Exception e) {
            Support.showDetailsError(null, this.getClass(), this.getJDialog(), e.getMessage(), e);
        }
        // These calls sit outside the try, so the editor gets its window and listener even after a
        // failure.
        _go.deviceFileNameEditor.setParentWindow(getJDialog());

        _go.deviceFileNameEditor.addDocumentListener(this);
    }

    public boolean onSetActive() {
        enableComponents();
        return true;
    }

    public void textValueChanged(DocumentEvent e) {
        enableComponents();
    }

    public void enableComponents() {
        boolean mirrored = _go.mirrorCheckBox.isSelected();

        // The editor and its labels follow the checkbox on every call, overriding what setEnabled
        // gave them.
        _go.deviceFileNameEditor.setEnabled(mirrored);
        _go.deviceFileNameLabel.setEnabled(mirrored);
        _go.pathMultiLineLabel.setEnabled(mirrored);

        boolean pathEntered = (getMirrorPath().trim().length() > 0);

        // Next and Finish are allowed when the page is disabled, when mirroring is unchecked, or
        // when a mirror path is entered. Only "checked with a blank path" blocks them.
        boolean enableNext = ((!_enabled) || (!mirrored) || (mirrored && pathEntered));
        enableNextButton(enableNext);
        enableFinishButton(enableNext);
    }

    private void setEnabled(boolean enable) {
        _enabled = enable;
        _go.mirrorMultiLineLabel.setEnabled(enable);
        _go.mirrorCheckBox.setEnabled(enable);

        _go.pathMultiLineLabel.setEnabled(enable);
        _go.deviceFileNameLabel.setEnabled(enable);
        _go.deviceFileNameEditor.setEnabled(enable);
    }

    String getMirrorPath() {
        return _go.deviceFileNameEditor.getFileName();
    }

    boolean getMirrorChecked() {
        return _go.mirrorCheckBox.isSelected();
    }

    /**
     * A false return keeps the wizard on this page after the directory message.
     */
    public boolean deploy() {
        if (!_enabled)
            return true;

        // the mirror settings are only stored when mirroring is checked
        if (getMirrorChecked()) {
            // on a local connection the directory of the mirror file must exist
            if (getSO().getConnection().isLocal() && !Support.doesDirExist(this.getMirrorPath())) {
                MessageText message = new MessageText(MessageText.getString("ERR_DIRECTORY_NOT_FOUND"), Support.getDirFromPath(this.getMirrorPath()));
                Support.showError(null, this.getClass(), this.getJDialog(), message.toString());
                _go.deviceFileNameEditor.selectAll();
                return false;
            }
            // When mirroring is unchecked, nothing is written, so the server object keeps any
            // earlier mirror path.
            _so.setMirrorPath(getMirrorPath());
            _so.setMirrorChecked(getMirrorChecked());
        }
        return true;
    }

} // end of class DatabaseDeviceWizBOPage3
