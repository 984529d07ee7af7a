/*
 * Wizard dialog for adding an archive database, offering ArchiveDBWizBOPage1, the device size page
 * and the summary page, in that order. At construction it works out once whether the archive SO
 * has an available database device, and the size page reads this flag to enable Next and Finish.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.ArchiveDBSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.sql.SQLException;

import javax.swing.ImageIcon;

public class ArchiveDBWizard extends ASEBaseWizardDialog2
{

    public ArchiveDBWizard(ArchiveDBSO dbSO, SCContainer2 scContainer)
    {
        super(dbSO, scContainer, MessageText.getString("MSG_ADD_ARCHIVE_DATABASE"));
        _imageIcon = new ImageIcon(ASEImages.getDatabaseWizardImage());
        onInitDialog();
    }

    public void onInitDialog()
    {
        try
        {
            // A SQLException counts as no available device, so the flag is false and Next and
            // Finish then depend on the size table holding rows.
            enableFinish = ((ArchiveDBSO)getSO()).getAvailableDBDevice();
        }
        catch(SQLException sqle)
        {
            enableFinish = false;
        }
    }

    public boolean getEnableFinish()
    {
        return enableFinish;
    }

    public SCPageController[] getPages()
    {
        return (new SCPageController[] {
            new ArchiveDBWizBOPage1(this), new ArchiveDBWizBOPage2(this), new ArchiveDBWizSummaryBOPage(this)
        });
    }

    private final ImageIcon _imageIcon;
    boolean enableFinish;
}
