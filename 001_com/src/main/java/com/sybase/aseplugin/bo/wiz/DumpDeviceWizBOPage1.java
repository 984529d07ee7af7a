package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.DumpDeviceWizGOPage1;
import com.sybase.aseplugin.so.DumpDeviceSO;

import java.io.File;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;

/**
 * Class handles the backend work for the new dump device wizard's page 1.
 * <b>NOTE:</b><br>
 * This is not a base class and only used internally by the other classes in the
 * package.
 */
class DumpDeviceWizBOPage1 extends ASEBaseWizDocPage {

    /** The wizard go. */
    private DumpDeviceWizGOPage1 _go;

    /** This is the user data used in this wizard. */
    private DumpDeviceSO _so;

    /**
     * Constructor for this page.
     * 
     * @param wizard
     *            The wizard this page belongs to.
     */
    public DumpDeviceWizBOPage1(final DumpDeviceWizard wizard) {
        // The panel is created here so the casts below can read it back through getJPanel().
        super(wizard, new DumpDeviceWizGOPage1(), MessageText.getString("MSG_DUMP_DEVICE_WIZ_PAGE1"));

        // Both casts assume the base class keeps the panel passed to super and that the wizard's
        // SO is a DumpDeviceSO.
        _go = (DumpDeviceWizGOPage1)getJPanel();
        _so = (DumpDeviceSO)getSO();
    }

    /**
     * Initializes the state of the page.
     */
    public void init() {

        // A failure here is reported, but init carries on, so the parent window and
        // listeners below are still installed.
        try {
            // Tell the file editor whether the connection is local.
            boolean bConnectionLocal = getSO().getConnection().isLocal();
            _go.deviceFileNameEditor.setConnectionLocal(bConnectionLocal);

            /*
            If connection is local, set initial path to the Sybase path
            */
            if (bConnectionLocal) {
                // Only local connections get a starting folder. Remote connections keep the
                // editor's own default.
                String path = ASEProvider.getSybasePath();
                _go.deviceFileNameEditor.setInitFilePath(path);
            }
        }
        catch (Exception e) {
            Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(), e);
        }

        // This runs whether or not the path lookup above failed.
        _go.deviceFileNameEditor.setParentWindow(getJDialog());

        /* Add the listener */
        _go.nameTextField.getDocument().addDocumentListener(this);

        /* Add the listener for change in the deviceFileName string */
        _go.deviceFileNameEditor.addDocumentListener(this);
    }

    /**
     * Called after start up.
     * 
     * @return True, all was successful.
     */
    public boolean onSetActive() {
        // Enable/disable the components...
        enableComponents();
        return true; // Allow active
    }

    /**
     * Listen for text changes by user to text fields on this page.
     * 
     * @param e
     *            The event that was generated.
     */
    public void textValueChanged(DocumentEvent e) {
        /*
         * Listen for change in the deviceFileName string, to generate the suggested dump device name
         */
        if (e.getDocument() == _go.deviceFileNameEditor.getTextField().getDocument()) {
            /* Grab the fileName */
            String fileNamePath = getFileName();

            /* Extract the fileName */
            String fileName = new File(fileNamePath).getName();

            /* 
             * Find the position of the last dot, which starts the extension
             */
            String ext = fileName.toLowerCase();
            // The dot position comes from the lower-cased copy but is applied to the original
            // name. For "Pubs.Dat", lastDotPos is 4, so the id is built from "Pubs". For
            // "a.tar.gz", only ".gz" is dropped. For ".dump", lastDotPos is 0, so an empty string
            // is passed.
            int lastDotPos = ext.lastIndexOf('.');
            String id;
            if (lastDotPos == -1) {
                /* Get the id from the file name */
                id = Support.getIdFromFileName(fileName);
            }
            else {
                /* 
                 * If theres an extension, only use what's before
                 * it for the suggested dump device name
                 */
                id = Support.getIdFromFileName(fileName.substring(0, lastDotPos));
            }

            // This replaces whatever name the user typed each time the file field changes. The
            // resulting name-field event does not match the file document, so it only reaches
            // enableComponents().
            _go.nameTextField.setText(id);

        }
        // This runs for changes to either field, so the Next button always reflects both values.
        enableComponents();
    }

    /**
     * Enable/disable the next button depending on whether both the file name
     * and the device name are filled in.
     */
    public void enableComponents() {
        // A blank or whitespace-only value counts as empty for either field.
        int len = getFileName().trim().length();
        boolean canGoNext = len > 0;

        len = getDeviceName().trim().length();
        canGoNext = canGoNext && len > 0;

        enableNextButton(canGoNext);
        // The page is marked modified exactly when Next is allowed.
        setPageModified(canGoNext);
    }

    /**
     * Called after the next button has been pushed.
     * 
     * @return 0 to move to the next page, -1 if the directory does not exist,
     *         the name is invalid or a database error occurred.
     */
    public int onWizardNext() {
        try {
            // The directory check is skipped for remote connections.
            boolean bIsLocal = getSO().getConnection().isLocal();
            if (bIsLocal && !Support.doesDirExist(getFileName())) {
                MessageText mt = new MessageText(MessageText.getString("ERR_DIRECTORY_NOT_FOUND"), Support
                        .getDirFromPath(getFileName()));
                Support.showError(null, this.getClass(), getJDialog(), mt.toString());

                // Selecting the whole path lets the user retype it after the error.
                _go.deviceFileNameEditor.selectAll();
                return -1;
            }

            String nametext = getDeviceName();

            /* Verify the name is valid */
            _so.setName(nametext);

            // This checks the name just stored by setName, so that call must come first. A false
            // result keeps the wizard on this page.
            if (!Support.verifyObjectName(_so, getJDialog(), _go.nameTextField)) {
                return -1;
            }
            /* Valid name so set the data */
            else {
                String filetext = getFileName();

                // The same text is stored both as the object name and as the dump device name. The
                // path is stored untrimmed.
                _so.setDumpDeviceName(nametext);
                _so.setPath(filetext);

                return 0;
            }

        }
        catch (SQLException e) {
            // Covers SQL failures from the connection check and from name verification.
            Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(), e);
            return -1;
        }
    }

    /**
     * Method to get the device file name from the text field selection.
     * 
     * @return The file name that was selected.
     */
    public String getFileName() {
        return _go.deviceFileNameEditor.getFileName();
    }

    /**
     * Method to get the device Name.
     * 
     * @return The Name the user wishes to use.
     */
    public String getDeviceName() {
        return _go.nameTextField.getText();
    }

}
