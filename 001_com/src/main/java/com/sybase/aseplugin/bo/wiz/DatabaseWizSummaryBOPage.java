package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;

class DatabaseWizSummaryBOPage extends SummaryWizBOPage {

    /**
     * Create a new page for this page of the wizard.
     * 
     * @param wizard
     *            A reference to the wizard.
     */
    public DatabaseWizSummaryBOPage(DatabaseWizard wizard) {
        super(wizard, ASEImages.getDatabaseWizardImage());
    }

    /**
     * Shows information summary.
     * 
     * @return true when this page is activated.
     */
    public boolean onSetActive() {
        // Rebuilt from the SO on every activation so it shows the values deployed by earlier
        // pages. The first line uses one tab and the others two. Devices, group and grow-by
        // settings are not listed.
        String summaryText = MessageText.getString("MSG_DATABASE_NAME") + ":\t" + ((DatabaseSO) getSO()).getName() + "\n\n"; //$NON-NLS-1$ 

        summaryText += MessageText.getString("MSG_WITH_OVERRIDE") + ":\t\t" + getYesNoString(((DatabaseSO) getSO()).isWithOverride()) + "\n\n"; //$NON-NLS-1$ 

        summaryText += MessageText.getString("MSG_FOR_LOAD") + ":\t\t" + getYesNoString(((DatabaseSO) getSO()).isForLoad()) + "\n\n"; //$NON-NLS-1$ 

        summaryText += MessageText.getString("MSG_GUEST_ACCOUNT") + ":\t\t" + getYesNoString(((DatabaseSO) getSO()).hasGuest()); //$NON-NLS-1$ 

        // Replaces any summary text set on a previous activation.
        setSummaryInfo(summaryText);
        return true;
    }

    /**
     * Returns 'yes' or 'no' depending on the given sate. This is used to
     * generate the state of a checkbox for the summary.
     * 
     * @param b
     *            a boolean; the state of the checkbox.
     */
    public String getYesNoString(boolean b) {
        return b ? MessageText.getString("MSG_YES") : MessageText.getString("MSG_NO"); //$NON-NLS-1$
    }
}
