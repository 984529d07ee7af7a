package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.ASEBasePage2;
import com.sybase.aseplugin.bo.Support;

import java.awt.Component;
import java.sql.SQLException;

import javax.swing.JPanel;

/**
 * Parent class of Create&Properties dialog's page.
 */
abstract class ASEBasePropertiesPage2 extends ASEBasePage2 {
    /**
     * Starts true, so a page whose onInitDialog has not run yet counts as initialized and
     * deployable.
     */
    private boolean _initOK = true;

    /**
     * Creates new ASEBasePropertiesPage2.
     */
    public ASEBasePropertiesPage2(ASEBasePropertiesDialog2 parent, String title, String helpID) {
        super(parent, title, helpID);
    }
    
    /**
     * Creates new ASEBasePropertiesPage2.
     */
    public ASEBasePropertiesPage2(ASEBasePropertiesDialog2 parent, JPanel panel, String helpID) {
        super(parent, panel, helpID);
    }
    
    /**
     * Derived classes override this to save the page's changes.
     * @throws SQLException 
     */
    public boolean deploy() throws SQLException {
        // The default reports success exactly when init succeeded; pages that save data override
        // it.
        return (getInitOK());
    }
    
    /**
     *returns 0 since it doesn't have a next page. 
     */ 
    public int onWizardNext() {
        return 0;
    }

    /**
     * Initializes the data on this page.  This method is typically overridden
     * in derived classes.
     * @throws SQLException 
     */
    public void init() throws SQLException {
        
    }

    /**
     * Default implementation for onInitDialog that leaves all data the same.  This
     * method sets initOK if no exception is thrown from the pages implementation of
     * init.  Derived classes override init instead of onInitDialog.
     */
    public final void onInitDialog() {
        try {
            init();
            // Set only after init returns, so a successful init after an earlier failure resets
            // the flag to true.
            setInitOK();
        } catch (SQLException ex) {
            Support.showDetailsError(this.getClass(), 
                                                  getJDialog(), ex.getMessage(), ex);
            // A failed init greys the page on activation, and the dialog skips its deploy.
            setInitFailed();
        }
    }

    /**
     * Always accepts the ok button.
     * @return true
     */
    public final boolean onOk() {
        // Final, so pages cannot veto OK; the dialog's onOk does the deploying.
        return true;
    }
    
    /**
     * Calls super, greys the page if init failed and returns
     * the current value of "initOK."
     * @return  value of initOK
     */
    public boolean onSetActive() {
        super.onSetActive();
        boolean ok = getInitOK();
        
        //couple of cases to handle:
        //if failure and init has not been called, then ok will be false and 
        //    we need to grey the page
        //if failure after init has been called, ok will be false and we
        //    should do nothing as the page has already been greyed.
        //if success after failure or success then ok will be true
        if (ok == false)
            disableChildrenComponents();
        return ok;
        
    }
    
    /**
     * Sets the status of initOK to true.
     */
    protected void setInitOK() {
        _initOK = true;
    }

    /**
     * Sets the status of initOK to false.  Typically called if init throws
     * a SQLException.
     */
    protected void setInitFailed() {
        _initOK = false;
    }
    
    /**
     * Greys out all the components on this page.
     */
    public void disableChildrenComponents() {
        Component[] c = getJPanel().getComponents();
        
        // Only direct children of the panel are disabled; Swing does not pass setEnabled on to
        // components nested inside them.
        for (int i = 0; (c != null) && (i < c.length); i++) {
            c[i].setEnabled(false);
        }
    }

    
    
    /**
     * Returns whether or not the call to init was successful.
     * @return initOK
     */
    public boolean getInitOK() {
        return _initOK;
    }
    
    
    /**
     * Marks the page modified and enables or disables the ok button.
     */
    void enableOkButton(boolean value) {
        setPageModified(value);
        // Button id 1 is OK; passing false also clears the page's modified mark, taking it out of
        // the dialog's deploy loop.
        getParent().getDialogSupport().getStandardButtonById(1)
                     .setEnabled(value);
    }
    
    /**
     * Marks the page modified and enables or disables the apply button.
     */
    void enableApplyButton(boolean value) {
        setPageModified(value);
        // Button id 4 is Apply; the same value sets or clears the page's modified mark.
        getParent().getDialogSupport().getStandardButtonById(4)
            .setEnabled(value);
    }
}
