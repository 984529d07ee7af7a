/*
 * First page of the add-device wizard: it collects the device file path and the logical device
 * name, then writes both to the shared DatabaseDeviceSO. The file editor and the name field both
 * report edits to this page. Each edit to the file path rewrites the name field from the file
 * name, and each edit to either field re-checks whether Next can be used. On Next, the page checks
 * the directory (local connections only), sets and verifies the name, and then stores the name and
 * physical path.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.DatabaseDeviceWizGOPage1;
import com.sybase.aseplugin.so.DatabaseDeviceSO;

import java.io.File;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;

// First Page
class DatabaseDeviceWizBOPage1 extends ASEBaseWizDocPage {
    /**
     * Panel built in the constructor, cast once so later code can reach its named controls.
     */
    private DatabaseDeviceWizGOPage1 _go;

    public DatabaseDeviceWizBOPage1(DatabaseDeviceWizard parent) {
        super(parent, new DatabaseDeviceWizGOPage1(), MessageText.getString("MSG_DBD_WIZ_PAGE1"));
        _go = (DatabaseDeviceWizGOPage1) getJPanel();
    }

    /**
     * Only a local connection gets an initial file path. A failure there is
     * reported, and the parent window and both listeners are still attached.
     */
    public void init() {
        // init the device file name editor
        try {
            // The local flag decides whether the editor may offer the server's installation path
            // as a starting point.
            boolean isLocal = getSO().getConnection().isLocal();
            _go.deviceFileNameEditor.setConnectionLocal(isLocal);
            if (isLocal) {
                String path = ASEProvider.getSybasePath();
                _go.deviceFileNameEditor.setInitFilePath(path);
            }
        } catch (Exception e) {
            Support.showDetailsError(null, this.getClass(), this.getJDialog(), e.getMessage(), e);
        }
        _go.deviceFileNameEditor.setParentWindow(getJDialog());

        _go.nameTextField.getDocument().addDocumentListener(this);
        _go.deviceFileNameEditor.addDocumentListener(this);
    }

    public boolean onSetActive() {
        enableComponents();
        return true;
    }

    public void textValueChanged(DocumentEvent e) {

        // Only edits to the file path derive a name. The setText below fires this page's
        // name-field listener too, which reaches this method again but only re-runs
        // enableComponents.
        if (e.getDocument() == _go.deviceFileNameEditor.getTextField().getDocument()) {
            String path = this.getFileName();
            // extract filename from path
            String deviceFileName = new File(path).getName();

            // Example: "/data/mydev.dat" gives file name "mydev.dat" and the last '.' at index 5,
            // so "mydev" goes to getIdFromFileName. For "a.tar.gz" only ".gz" is stripped. A typed
            // name is overwritten by any later change to the path.
            String id;
            // strip the extension, if any
            int index = deviceFileName.toLowerCase().lastIndexOf('.');
            // no extension available
            if (index == -1) 
                id = Support.getIdFromFileName(deviceFileName);
            else 
                id = Support.getIdFromFileName(deviceFileName.substring(0, index));

            // set it
            _go.nameTextField.setText(id);
        }

        enableComponents();
    }

    public void enableComponents() {
        // Trimming means text made only of whitespace counts as not entered.
        boolean pathEntered = (getFileName().trim().length() > 0);
        boolean nameEntered = (getDeviceName().trim().length() > 0);

        boolean enableNext = (pathEntered && nameEntered);
        enableNextButton(enableNext);
        // The page is marked modified exactly when Next is enabled, so a page with either field
        // blank is not modified.
        setPageModified(enableNext);
    }

    /**
     * Returns -1 to keep the wizard on this page after showing a message, and 0 to move on.
     */
    public int onWizardNext() {
        try {
            // on a local connection the directory of the device file must exist
            if (getSO().getConnection().isLocal() && !Support.doesDirExist(this.getFileName())) {
                MessageText message = new MessageText(MessageText.getString("ERR_DIRECTORY_NOT_FOUND"), Support.getDirFromPath(this.getFileName()));
                Support.showError(null, this.getClass(), this.getJDialog(), message.toString());
                _go.deviceFileNameEditor.selectAll();
                return -1;
            }
            String name = getDeviceName();
            // The name is set on the server object before verifyObjectName, which receives that
            // object. If verification fails, the name stays set on it.
            _so.setName(name);

            if (!Support.verifyObjectName(_so, this.getJDialog(), _go.nameTextField))
                return -1;

            // The physical name is stored only after both checks pass.
            String file = getFileName();
            ((DatabaseDeviceSO) getSO()).setDatabaseDeviceName(name);
            ((DatabaseDeviceSO) getSO()).setDatabaseDevicePhysicalName(file);

            return 0;
        } catch (SQLException e) {
            // Any SQLException from the connection check or the name check is shown, and the page
            // does not advance.
            Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(), e);
            return -1;
        }
    }

    public String getFileName() {
            return _go.deviceFileNameEditor.getFileName();
    }

    public String getDeviceName() {
        return _go.nameTextField.getText();
    }    
}
