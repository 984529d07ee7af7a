package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.so.SOInterface;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * This class implements the SCPageController interface and
 * manages the gui components of the object dialogs.
 * 
 */
public abstract class ASEBasePage2 implements SCPageController {
    
    /**
     * The parent dialog (controller) of this page.
     */
    private ASEBaseDialog2 _parentController;
    
    /**
     * Starts false and changes only through setPageModified. isModified reports it.
     */
    private boolean _pageModified = false;
    
    /**
     * The instance of the JPanel used to display this page. 
     */
    private JPanel _jpanel;
    
    /**
     * The title of the page.
     */
    protected String _title;
    
    /**
     * The instance of the SO corresponding to this BO.
     */
    protected SOItemInterface _so;
    
    /**
     * Not assigned in this class, so getGO returns null unless a subclass sets it.
     */
    protected ASEBaseGridBagPanel _goPanel;
    
    /**
     * Both stay null unless the panel is an ASEBaseGridBagPanel.
     */
    private JButton _previewButton;
    private JButton _scheduleButton;
    
    /**
     * Creates a new instance of ASEBasePage2.
     * @param dlg
     * @param pnl
     * @param title
     */
    public ASEBasePage2(ASEBaseDialog2 dlg, JPanel pnl, String title) {
        _parentController = dlg;
        // _so is captured once at construction, while getSO() asks the dialog on every call.
        _so = _parentController.getSO();
        _jpanel = pnl;
        _title = title;
        // _init reads the panel and the parent dialog, so _jpanel and _parentController must be
        // assigned before this call.
        _init();
    }
    
    /**
     * Initialize the Preview SQL Button, Schedule Button event listeners.
     */
    private void _init() {
        // Only ASEBaseGridBagPanel pages get Preview SQL and Schedule listeners. For other panels
        // both button fields stay null.
        if (getJPanel() instanceof ASEBaseGridBagPanel){ 
            ASEBaseGridBagPanel panel = (ASEBaseGridBagPanel) getJPanel();
            _previewButton = panel.getPreviewButton();
            _scheduleButton = panel.getScheduleButton();
            // One listener serves both buttons. The dialog type is read once here, so a later
            // change of type is not seen by the buttons.
            PSAction action = new PSAction(getParent().getDialogType());
            _previewButton.addActionListener(action);
            _scheduleButton.addActionListener(action);
        }
    }    
    
    /**
     * This sets the page as modified.
     * @param dirty whether the page is modified or not
     */
    public void setPageModified(boolean dirty) {
        _pageModified = dirty;
    }
    
    /**
     * Get the parent dialog.
     * @return the parent dialog
     */
    public ASEBaseDialog2 getParent() {
        return _parentController;
    }   
    
    /**
     * Get the parent controller.
     * @return the parent controller
     */
    public SCContainer2 getParentCtr() {
        return _parentController.getParent();
    }   
    
    /**
     * Get the parent dialog support.
     * @return the dialog support of the parent dialog
     */
    public SCDialogSupport getDialogSupport() {
        return getParent().getDialogSupport();
    }
    
    /**
     * Get the parent dialog.
     * @return the parent dialog
     */
    public JDialog getJDialog(){
        return getDialogSupport().getJDialog();
    }
    
    /**
     * Get the SO for this BO
     * @return the SO of the parent dialog
     */
    protected SOInterface getSO(){
        return _parentController.getSO();
    }
    
    /**
     * Get the current connection
     * @return active connection
     */
    final protected ASConnection getConnection() {
    	// _so is null after releaseResources, so this returns null from then on. onHelp passes
    	// that null on to showDetailsError.
    	if (_so == null) {
    		return null;
    	} else {
    		return _so.getConnection();
    	}
    }
    
    //START implementation of SCPageController

    public JPanel getJPanel(){ 
        return _jpanel;
    }
    
    public boolean isModified() {
        return _pageModified;
    }
    
    public void onInitDialog() { 
    }
    
    public boolean onWizardBack() {
        return true;
    }
    
    public abstract int onWizardNext();
    
    public boolean onWizardFinish() {
        return true;
    }
    
    public String getPageTitle() {
        return _title;
    }

    /**
     * The value of the named field declared on the page's panel class, or null after showing the
     * error when it cannot be read (12.5.4 form).
     */
    public Object getField(String fieldName) {
        Class jpanelClass = getJPanel().getClass();
        Object val = null;

        try {
            Field field = jpanelClass.getDeclaredField(fieldName);
            val = field.get(getJPanel());
        } catch (NoSuchFieldException nsfe) {
            Support.showDetailsError(null, jpanelClass, fieldName, nsfe);
        } catch (IllegalArgumentException iae) {
            Support.showDetailsError(null, jpanelClass, fieldName, iae);
        } catch (IllegalAccessException iae) {
            Support.showDetailsError(null, jpanelClass, fieldName, iae);
        }
        return val;
    }
    
    public abstract boolean onOk();
    
    /**
     * This method is called when the Cancel button of the dialog is clicked.  
     * Return true if the dialog may be closed, false otherwise.
     *  
     * @return boolean
     */    
    public boolean onCancel() {
            return true;
    }
    
    /**
     * Called whenever the page is becoming active.
     * @return whether the page should be shown.
     */
    public boolean onSetActive() { 
        // Components are enabled before focus is chosen, so focus is picked from the page's
        // current enabled state. Focus is requested even when showPage then returns false.
        enableComponents();
        setComponentFocus();
        return showPage();
    }
    
    public void enableComponents(){
    }
    
    /**
     * Return whether the page should be showed.
     * @return true
     */
    public boolean showPage(){ 
        return true;
    }
    
    /*
     * Focus the top left most focusable component, or else the
     * page's other focusable component.
     */
    private void setComponentFocus() { 
        // If the panel has no focusable component, the subclass supplies one. When both are null,
        // no focus is requested.
        Component comp = Support.getTopLeftMostFocusableComponent(_jpanel);
        if (comp != null) {
            comp.requestFocus();
        }
        else {
            comp = getOtherFocusableComponent();
            if (comp != null) {
                comp.requestFocus();
            }
        }
    }
    
    public abstract Component getOtherFocusableComponent();
    
    /**
     * Return whether the page is allowed to be deactivated.
     * @return true.
     */
    public boolean onKillActive() { 
        return true;
    }
    
    /**
     * Override if the page is wanting to use other than default buttons.
     */
    public int getEnabledStandardButtons() {
        return 0;
    }
    
    /**
     * Release all GUI resources.
     */
    public void releaseResources() {
        // After this, every method that goes through the parent dialog or the panel would throw
        // NullPointerException.
        _previewButton = null;
        _scheduleButton = null;
        _parentController = null;
        _jpanel = null;
        _so = null;
        _goPanel = null;
    }

    //STOP: implementation of SCPageController
    
    /**
     * Get the help ID for the current page.
     * @return the help ID
     */
    public abstract String getHelpID();
    
    /**
     * When the help button is clicked, we display the help 
     * index with the topic of this page.
     */
    public void onHelp(){
        try { 
            Support.showHelpIndex(getHelpID(), getJDialog());
        } catch (IOException ex) { 
            Support.showDetailsError(getConnection(), getClass(), ex.getMessage(), ex);
        }
    }
    
    /**
     * This inner class listens to the two buttons: Preview SQL and Schedule.
     * Based on the action performed, it takes appropriate actions and activates
     * the buttons.
     */
    @SuppressWarnings( "unused" )
    class PSAction implements ActionListener { 
        
        int _type = 0; // 1 - create, 2 - ALTER, 0 - no type

        /**
         * Creates a new instance of PSAction.
         * @param type
         */
        public PSAction(int type) { _type = type; }

        /**
         * @param ae
         */
        public void actionPerformed(ActionEvent ae){  
            
            SCDialogSupport dialogSupport = getParent().getDialogSupport();
            
            if (ae.getSource() == _previewButton) {
                // The flag is set only for the duration of the synchronous doClick, so whatever
                // that button click runs sees preview mode. It is cleared right after.
                Support.setEnableSQLPreview(true);
                // For any type other than 1 or 2, no button is clicked and the flag is only
                // switched on and off.
                if (_type == 1) {
                    dialogSupport.getStandardButtonById(
                            16777280).doClick();
                }
                else if (_type == 2) {
                    dialogSupport.getStandardButtonById(
                            4).doClick();
                }
                Support.setEnableSQLPreview(false);
            }
            else if (ae.getSource() == _scheduleButton) {
                // Same pattern as preview: scheduling is enabled only while the standard button's
                // click runs.
                Support.setEnableScheduling(true);
                if (_type == 1) {
                    dialogSupport.getStandardButtonById(
                            16777280).doClick();
                }
                else if (_type == 2) {
                    dialogSupport.getStandardButtonById(
                            4).doClick();
                }
                Support.setEnableScheduling(false);
            }
        }
    }

    public final ASEBaseGridBagPanel getGO() {
        return _goPanel;
    }
}
