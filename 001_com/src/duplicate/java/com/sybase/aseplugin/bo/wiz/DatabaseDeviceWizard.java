package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DatabaseDevicesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.central.SCPageController;

import java.sql.SQLException;

/**
 * Wizard for Adding a database device.
 */
public class DatabaseDeviceWizard extends ASEBaseWizardDialog2 {

    /**
     * Creates the wizard with specified server object and bo.
     * 
     * @param so
     *            Specified server. bo Specified bo.
     */
    public DatabaseDeviceWizard(DatabaseDeviceSO so, DatabaseDevicesCtrBO bo) {
        super(so, bo, MessageText.getString("MSG_ADD_DATABASEDEVICE"));
    }

    /**
     * Gets the wizard pages.
     * 
     * @return Pages.
     */
    public SCPageController[] getPages() {
        // Every page is built first. Page 4 goes in only when the server reports auto-expansion as
        // applicable, and the summary page is always last. If that check throws, the error is
        // shown and the four-page list is returned.
        DatabaseDeviceWizBOPage1 page1 = new DatabaseDeviceWizBOPage1(this);
        DatabaseDeviceWizBOPage2 page2 = new DatabaseDeviceWizBOPage2(this);
        DatabaseDeviceWizBOPage3 page3 = new DatabaseDeviceWizBOPage3(this);
        DatabaseDeviceWizBOPage5 page5 = new DatabaseDeviceWizBOPage5(this);
        try {
            if (((DatabaseDeviceSO) getSO()).isAutoExpansionApplicable()) {
                DatabaseDeviceWizBOPage4 page4 = new DatabaseDeviceWizBOPage4(this);
                return new SCPageController[] { page1, page2, page3, page4, page5 };
            } else
                return new SCPageController[] { page1, page2, page3, page5 };
        } catch (SQLException e) {
            Support.showDetailsError(this.getClass(), getJDialog(), e.getMessage(), e);
        }
        return new SCPageController[] { page1, page2, page3, page5 };
    }
} // end of class DatabaseDeviceWizard
