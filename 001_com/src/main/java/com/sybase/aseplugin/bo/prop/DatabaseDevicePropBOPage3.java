package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.DBDevPropGOPage3;
import com.sybase.aseplugin.so.DatabaseDeviceSO;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JOptionPane;

/**
 * Mirror page of the device properties. After enableControls exactly one of the two check boxes is
 * enabled: "mirror" (create or re-enable) or "disable mirror".
 */
class DatabaseDevicePropBOPage3 extends ASEBasePropertiesPage2 implements ActionListener {

    private DBDevPropGOPage3 _go;
    boolean initchoice1;
    boolean initchoice2;

    public DatabaseDevicePropBOPage3(DatabaseDeviceProperties baseProperties) {
        super(baseProperties, new DBDevPropGOPage3(),
                MessageText.getString("MSG_MIRROR"));
        _go = (DBDevPropGOPage3) getJPanel();
        // Listen to buttons so that enable state can be updated
        _go.mirrorDeviceCheckBox.addActionListener(this);
        _go.disableMirrorCheckBox.addActionListener(this);
    }

    @Override
    public String getHelpID() {
        return "HELP_DATABASE_DEVICE_PROP_MIRROR_1252";
    }

    // ActionListener
    @Override
    public void actionPerformed(ActionEvent e) {
        // Ticking the mirror box turns on the controls for creating a new mirror: write mode and
        // mirror file.
        if (e.getSource() == _go.mirrorDeviceCheckBox) {
            boolean state = _go.mirrorDeviceCheckBox.isSelected();

            // an already mirrored device only gets re-enabled, so the
            // mirror creation controls stay disabled
            if (((DatabaseDeviceSO) getSO()).isMirrored()) {
                state = false;
            }

            _go.afterPrimaryRadioButton.setEnabled(state);
            _go.mirrorWrittenLabel.setEnabled(state);
            _go.inParallelRadioButton.setEnabled(state);
            _go.mirrorFileNameEditor.setEnabled(state);
            _go.mirrorPathLabel.setEnabled(state);
        }

        if (e.getSource() == _go.disableMirrorCheckBox) {
            boolean state = _go.disableMirrorCheckBox.isSelected();

            _go.tempDisableRadioButton.setEnabled(state);
            _go.permDisableRadioButton.setEnabled(state);
            _go.deviceLabel.setEnabled(state);
            _go.primaryRadioButton.setEnabled(state);
            _go.secondaryRadioButton.setEnabled(state);
            _go.actionLabel.setEnabled(state);

            // reset the choices to a temporary disable of the secondary device
            _go.tempDisableRadioButton.setSelected(true);
            _go.secondaryRadioButton.setSelected(true);
        }

        // Apply follows isModified after every toggle, so unticking a box turns Apply off again.
        enableApplyButton(isModified());
    }

    @Override
    public boolean isModified() {
        // Only the enabled check box counts. The disable box is looked at only when the mirror box
        // is disabled, which matches the one-enabled rule kept by enableControls.
        if (_go.mirrorDeviceCheckBox.isEnabled()) {
            if (_go.mirrorDeviceCheckBox.isSelected()) {
                return true;
            }
        } else if (_go.disableMirrorCheckBox.isEnabled()) {
            if (_go.disableMirrorCheckBox.isSelected()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void init() throws SQLException {
        // check to see if the connection this tool uses is local to get
        // the disk initialisation paths in the local file editor go
        try {
            // A local connection lets the file editor browse the local file system. A failure
            // is reported, and init still goes on with the rest of the setup.
            boolean local = getSO().getConnection().isLocal();
            _go.mirrorFileNameEditor.setConnectionLocal(local);

            if (local) {
                String mirrorPath = ((DatabaseDeviceSO) getSO()).getMirrorPath();

                // A null or empty mirror path falls back to the Sybase home directory as the
                // starting path.
                if (mirrorPath != null && mirrorPath.length() > 0) {
                    _go.mirrorFileNameEditor.setInitFilePath(mirrorPath);
                } else {

                    String sybaseHome = ASEProvider.getSybasePath();
                    _go.mirrorFileNameEditor.setInitFilePath(sybaseHome);
                }
            }
        } catch (Exception e) {
            Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
        }

        _go.mirrorFileNameEditor.setParentWindow(getJDialog());

        //enable controls appropriately
        enableControls(((DatabaseDeviceSO) getSO()).isMirrored(),
                ((DatabaseDeviceSO) getSO()).isMirroredEnabled(),
                ((DatabaseDeviceSO) getSO()).isPrimaryDisabled());

        // Serial writes map to "after primary"; anything else maps to "in parallel".
        if (((DatabaseDeviceSO) getSO()).isMirrored()) {
            if (((DatabaseDeviceSO) getSO()).usesSerialWrites()) {
                _go.afterPrimaryRadioButton.setSelected(true);
            } else {
                _go.inParallelRadioButton.setSelected(true);
            }
        } else {
            // If the user decides to add a mirror at least populate something.
            _go.afterPrimaryRadioButton.setSelected(true);
        }
    }

    /**
     * Sets labels, enable states and selections from the mirror state. The third argument picks
     * the primary-side message when the secondary is not enabled; init passes isPrimaryDisabled()
     * for it. All check boxes and radio buttons end up unselected.
     */
    public void enableControls(boolean isMirr, boolean secEnabled, boolean primEnabled) {
        // set the label on the mirror text field to the most relevant.

        if (isMirr) {
            if (secEnabled) {
                _go.mirrorStatusTextLabel.setText(MessageText.getString("isMirrorMsg"));
                _go.mirrorDeviceCheckBox.setText(MessageText.getString("mirroredMsg"));
            } else if (primEnabled) {
                _go.mirrorStatusTextLabel.setText(MessageText.getString("primMirrorMsg"));
                _go.mirrorDeviceCheckBox.setText(MessageText.getString("primEnableMsg"));
            } else {
                _go.mirrorStatusTextLabel.setText(MessageText.getString("secMirrorMsg"));
                _go.mirrorDeviceCheckBox.setText(MessageText.getString("enableMsg"));
            }
        } else {
            _go.mirrorStatusTextLabel.setText(MessageText.getString("notMirrorMsg"));
        }

        // If a dbDevice is currently mirrored the mirror creation controls are disabled.

        if (isMirr) {
            _go.afterPrimaryRadioButton.setEnabled(false);
            _go.mirrorWrittenLabel.setEnabled(false);
            _go.inParallelRadioButton.setEnabled(false);
            _go.mirrorPathLabel.setEnabled(false);
            _go.mirrorFileNameEditor.setEnabled(false);

            if (secEnabled) {
                // set the check boxes appropriately. Disable the enable checkbox
                _go.mirrorDeviceCheckBox.setEnabled(false);
                _go.disableMirrorCheckBox.setEnabled(true);

            } else {
                // enable the 'enable' checkbox and disable the 'disable' checkbox
                _go.mirrorDeviceCheckBox.setEnabled(true);
                _go.disableMirrorCheckBox.setEnabled(false);
            }
        } else  // if dbDev is not mirrored
        {
            // prepare the ui for adding a mirror
            _go.mirrorFileNameEditor.setEnabled(false);
            _go.mirrorPathLabel.setEnabled(false);
            _go.afterPrimaryRadioButton.setEnabled(false);
            _go.mirrorWrittenLabel.setEnabled(false);
            _go.inParallelRadioButton.setEnabled(false);
            _go.disableMirrorCheckBox.setEnabled(false);
            _go.mirrorDeviceCheckBox.setEnabled(true);
        }

        //disable 'disable mirror' buttons in case previously state was enabled
        _go.tempDisableRadioButton.setEnabled(false);
        _go.permDisableRadioButton.setEnabled(false);
        _go.deviceLabel.setEnabled(false);
        _go.primaryRadioButton.setEnabled(false);
        _go.secondaryRadioButton.setEnabled(false);
        _go.actionLabel.setEnabled(false);

        //switch off the checkboxes which should be off
        _go.mirrorDeviceCheckBox.setSelected(false);
        _go.disableMirrorCheckBox.setSelected(false);
        _go.tempDisableRadioButton.setSelected(false);
        _go.permDisableRadioButton.setSelected(false);
        _go.secondaryRadioButton.setSelected(false);
        _go.primaryRadioButton.setSelected(false);
    }

    @Override
    public boolean deploy() throws SQLException {
        if (isModified()) {
            //enable mirror clicked
            if (_go.mirrorDeviceCheckBox.isSelected()) {
                // A device that is already mirrored is only re-mirrored, so no file name or write
                // mode is read.
                if (((DatabaseDeviceSO) getSO()).isMirrored()) {
                    //recreate mirror
                    ((DatabaseDeviceSO) getSO()).reMirrorDevice();
                } else {
                    //create the mirror
                    //check the file name is not blank
                    boolean serialMirroring = _go.afterPrimaryRadioButton.isSelected();
                    String fileName = _go.mirrorFileNameEditor.getFileName();
                    // A blank file name shows an error and returns false before any server call,
                    // leaving the page as it was.
                    if (fileName.length() == 0) {
                        String msg = MessageText.getString("ERR_DEVICE_PATH");
                        String title = MessageText.getString("MSG_SYBASE_CENTRAL_TITLE");
                        JOptionPane.showMessageDialog(new Frame(), msg, title,
                                JOptionPane.ERROR_MESSAGE);
                        return false;
                    }
                    ((DatabaseDeviceSO) getSO()).createMirrorDevice(fileName, serialMirroring);
                }
                // After creating or re-enabling, the page shows a mirrored device with the
                // secondary enabled.
                enableControls(true, true, false);
            } else if (_go.disableMirrorCheckBox.isSelected())  // disable mirror clicked
            {
                // disable the mirror
                boolean permanent = _go.permDisableRadioButton.isSelected();
                boolean primary = _go.primaryRadioButton.isSelected();

                // switch off the mirror
                ((DatabaseDeviceSO) getSO()).unMirrorDevice(permanent, primary);
                // A permanent unmirror removes the mirror, so the old file name is cleared.
                if (permanent) {
                    _go.mirrorFileNameEditor.setFileName("");
                }
                // A temporary disable leaves the device mirrored with the secondary not enabled. A
                // permanent one shows it as unmirrored.
                enableControls(!permanent, false, primary);
            }
        }
        // Returns true also when nothing was modified.
        return true;
    }
}
