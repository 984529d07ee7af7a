/*
 * Hosts the three-page archive database wizard and holds the state its pages share. onInitDialog,
 * called from the constructor, asks the ArchiveDBSO whether a database device is available and
 * keeps the answer, falling back to false on SQLException. Page 2 reads that flag to enable Next
 * and Finish and passes _ignoreDevList to its add-device dialog.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.ArchiveDBSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Wizard for adding a new ArchiveDB.
 */
public class ArchiveDBWizard extends ASEBaseWizardDialog2 {
    
    boolean enableFinish;
    /**
     * One instance, starting empty, is handed to every add-device dialog page 2 opens, so all of
     * them share it.
     */
    Vector _ignoreDevList = new Vector();

    public ArchiveDBWizard(ArchiveDBSO archiveDBSO, SCContainer2 container) {
        super(archiveDBSO, container, ASEUtils
                .getString("MSG_ADD_ARCHIVE_DATABASE"));
        onInitDialog();
    }
    
    public void onInitDialog() {
        try {
            enableFinish = ((ArchiveDBSO) getSO()).getAvailableDBDevice();
        } catch(SQLException e) {
            enableFinish = false;
        }
    }
    
    public boolean getEnableFinish() {
        return enableFinish;
    }

    /**
     * Get array containing all the wizard pages in this wizard.
     */
    public SCPageController[] getPages() {
        // New page objects are built on every call and shown in array order.
        SCPageController[] pages = { new ArchiveDBWizBOPage1(this),
                new ArchiveDBWizBOPage2(this),
                new ArchiveDBWizSummaryBOPage(this) };

        return pages;
    }
}
