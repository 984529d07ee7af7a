/*
 * Runs the wizard that adds a database and decides which pages it shows. The constructor calls
 * onInitDialog, which asks the DatabaseSO whether database devices are available and stores the
 * answer in enableFinish. DatabaseWizBOPage2 later reads that flag through getEnableFinish.
 * getPages always builds pages 1 to 3 and ends with the summary page. Between them it adds either
 * page 5 or page 4, depending on the parent container type and tempdb group support, and page 6
 * only when auto expansion applies.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DBsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;

public class DatabaseWizard extends ASEBaseWizardDialog2 {
    
    /**
     * Loaded once per wizard instance and handed out unchanged by getWizardImageIcon.
     */
    private final ImageIcon _imageIcon = new ImageIcon(ASEImages
            .getDatabaseWizardImage());
    
    /**
     * Package-private flag set only by onInitDialog; false when no devices were reported or the
     * lookup failed.
     */
    boolean enableFinish;

    /**
     * Constructs a Database BO.
     * 
     * @param db
     *            a DatabaseSO.
     * @param parent
     *            a SCContainer.
     */
    public DatabaseWizard(DatabaseSO db, SCContainer2 parent) {
        super(db, parent, MessageText.getString("MSG_ADD_DATABASE"));
        // Runs during construction, so the device check is made once per wizard, against the state
        // at creation time.
        onInitDialog();
    }

    /**
     * Before the wizard starts, this will check if there are database
     * devices available.
     */
    public void onInitDialog() {
        try {
            enableFinish = ((DatabaseSO) getSO()).getAvailableDBDevice();
        } catch (SQLException ex) {
            // A failed check is treated the same as having no devices.
            enableFinish = false;
        }        
    }

    /**
     * Returns a value which states if database devices are available.
     */
    public boolean getEnableFinish() {
        return enableFinish;
    }

    /**
     * Returns the pages that the wizard will display.
     */
    public SCPageController[] getPages() {
        // Both flags default to false, so after a SQLException the wizard still builds its pages,
        // falling back to page 4 and leaving out page 6.
        boolean applyTempDBGroup = false;
        boolean autoExpansionApplicable = false;
        
        try {
        	// If this call throws, the auto-expansion check below is skipped and its flag stays
        	// false.
        	applyTempDBGroup = ((DatabaseSO) getSO()).isTempDBGroupApplicable();
        	autoExpansionApplicable = ((DatabaseSO) getSO()).isAutoExpansionApplicable();
        } catch(SQLException ex) {
            Support
            .showDetailsError(this.getClass(), getJDialog(), ex
                    .toString(), ex);        	
        }            
        
        // Example: container type 3 with both checks true gives pages 1, 2, 3, 5, 6 and summary,
        // six pages in all; any other type with both false gives 1, 2, 3, 4 and summary.
        Vector<Object> total_pages = new Vector<Object>();

        total_pages.add(new DatabaseWizBOPage1(this));
        
        total_pages.add(new DatabaseWizBOPage2(this));
        
        total_pages.add(new DatabaseWizBOPage3(this));        

        // user database container type
        if (((DBsCtrBO) getParent()).getDatabaseCtrType() == 3 && applyTempDBGroup) {
            // Page 5 replaces page 4 only when the container type is 3 and tempdb group is
            // applicable; the two are never both shown.
            total_pages.add(new DatabaseWizBOPage5(this));            
        } else {
            total_pages.add(new DatabaseWizBOPage4(this));
        } 
        
        if (autoExpansionApplicable) {
            total_pages.add(new DatabaseWizBOPage6(this));
        }
        
        total_pages.add(new DatabaseWizSummaryBOPage(this));

        // The Vector is copied into a typed array; every element added above is a page controller,
        // so each cast succeeds.
        SCPageController pagesArray[] = new SCPageController[total_pages.size()];

        for (int i = 0; i < total_pages.size(); i++) {
            pagesArray[i] = (SCPageController) total_pages.elementAt(i);
        }

        return pagesArray;
    }

    public ImageIcon getWizardImageIcon() {

        return _imageIcon;
    }
}
