/*
 * Builds the final summary page of the archive database wizard. Each call to enableComponents
 * clears earlier items, then lists the database name and its with-override, for-load and guest
 * settings read from the wizard's DatabaseSO, and pushes the assembled summary to the page
 * display.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.DatabaseSO;

class ArchiveDBWizSummaryBOPage extends SummaryWizBOPage {

    public ArchiveDBWizSummaryBOPage(ArchiveDBWizard parent) {
        super(parent, ASEImages.getDatabaseWizardImage());
    }

    public void enableComponents() {
        // Clearing first keeps items from piling up when the page is shown more than once.
        clearSummaryItems();

        DatabaseSO databaseSO = (DatabaseSO) getSO();

        addSummaryItem(ASEUtils.getString("MSG_DATABASE_NAME"),
                databaseSO.getName());

        addSummaryItem(ASEUtils.getString("MSG_WITH_OVERRIDE"),
                databaseSO.isWithOverride());

        addSummaryItem(ASEUtils.getString("MSG_FOR_LOAD"),
                databaseSO.isForLoad());

        addSummaryItem(ASEUtils.getString("MSG_GUEST_ACCOUNT"),
                databaseSO.hasGuest());

        // Set into Summary GO page
        setSummaryInfo(getSummary());
    }
}
