package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.bo.ASEBasePage2;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.RJSScheduledJobsBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.central.SCDialogSupport;

import java.awt.Component;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;

/**
 * BO wizard page
 */
abstract class ASEBaseWizardPage2
    extends ASEBasePage2
{

    /**
     * Next page number.
     */
    public static final int NEXT_PAGE = 0;

    /**
     * Stay on the current page.
     */
    public static final int SAME_PAGE = -1;




    public ASEBaseWizardPage2(ASEBaseWizardDialog2 wizDialog, JPanel goPanel, String title){
        super (wizDialog, goPanel, title);
        _init();
    }

    private void _init() {

        // _goPanel stays null for panels that are not ASEBaseGridBagPanel, and later code checks
        // for that. getSO() must be non-null here.
        if ( getJPanel() instanceof ASEBaseGridBagPanel ) {
            _goPanel = (ASEBaseGridBagPanel) getJPanel();

            // Without a connection the schedule button is hidden. Otherwise the scheduled jobs BO
            // decides.
            if ( null == getSO().getConnection() ) {
                _goPanel.setDisplayScheduleButton( false );
            } else {

                RJSScheduledJobsBO rjsScheduledJobsBO = ContainerViewBO.getRJSScheduledJobsBO(ContainerViewBO.getServerBO(getSO().getConnection()));
                _goPanel.setDisplayScheduleButton( rjsScheduledJobsBO.showScheduleButton() );
            }
        }

    }


    /**
     * enableBackButton:   enables the progression back to the previous page.
     */
    public void enableBackButton(boolean b){
        // Each enable method also sets the page-modified flag to the same value, so disabling a
        // button clears the flag.
        setPageModified(b);
        ((ASEBaseWizardDialog2)getParent()).getDialogSupport().getStandardButtonById(16).setEnabled(b);
    }

    /**
     * enableCancelButton:   enables the cancel button.
     */
    public void enableCancelButton(boolean b){
        setPageModified(b);
        ((ASEBaseWizardDialog2)getParent()).getDialogSupport().getStandardButtonById(2).setEnabled(b);
    }
    /**
     * enableNextButton:   enables the progression past to the next page.
     */
    public void enableNextButton(boolean b){
        setPageModified(b);
        ((ASEBaseWizardDialog2)getParent()).getDialogSupport().getStandardButtonById(32).setEnabled(b);
        // The default button is recomputed because it depends on whether Next is enabled.
        setDefaultButton();
    }

    /**
     * This method will set the text on the forward button.  Since one dialog has multiple
     * pages, this method has page level granularity.
     * @param newString The new string that will be the text on the forward button.
     */
    public void setNextButtonText(String newString){
        // Changing the text always marks the page modified.
        setPageModified(true);
        ((ASEBaseWizardDialog2)getParent()).getDialogSupport().getStandardButtonById(32).setText(newString);
    }

    /**
     * enableFinishButton:  enables the finish button.
     */
    public void enableFinishButton(boolean b){
        // Finish also controls whether the preview and schedule buttons are visible.
        setPageModified(b);
        ((ASEBaseWizardDialog2)getParent()).getDialogSupport().getStandardButtonById(16777280).setEnabled(b);
        setDefaultButton();
        if (null != _goPanel ) {
            _goPanel.setVisiblePreviewButton( b );
            _goPanel.setVisibleScheduleButton( b );
        }
    }
    // set the default button based on what is enabled.
    private void setDefaultButton(){
        SCDialogSupport dialogSupport=((ASEBaseWizardDialog2)getParent()).getDialogSupport();
        // if next is enabled -- that is the default
        JButton     next    = dialogSupport.getStandardButtonById(32);
        JButton     finish  = dialogSupport.getStandardButtonById(16777280);
        JDialog     jd      = null;
        if( (null!=dialogSupport) && (null!=(jd = dialogSupport.getJDialog()))){
            JRootPane   rp      = jd.getRootPane();
            if(null!=rp){
                if(next.isEnabled()){
                    rp.setDefaultButton(next);
                }else if(finish.isEnabled()){
                    rp.setDefaultButton(finish);
                }
            }
        }
    }
    /**
     * Called when the user requests to move to the next page.
     * @return SAME_PAGE if deploy failed and we need to stay on this page,
     *         NEXT_PAGE otherwise.
     */
    public int onWizardNext()
    {
        // A failed deploy keeps the wizard on this page.
        boolean retVal = deploy();
        return retVal?NEXT_PAGE:SAME_PAGE;
    }

    public boolean onWizardFinish()
    {
        boolean retVal = deploy();
        return retVal;
    }

    // allowing deploy to give user feedback if an error occurs
    public boolean deploy(){
        // The default always succeeds, so a page without an override always advances.
        return true;
    }

    // onOk is not defined if the dialog is a wizard.
    public final boolean onOk(){
        return true;
    }
    /**
     * Preview and schedule visibility are resynced from Finish on each activation, because another
     * page may have changed Finish.
     */
    public boolean onSetActive(){
        JButton jb = ((ASEBaseWizardDialog2)getParent()).getDialogSupport().getStandardButtonById(16777280);
        if (null != _goPanel ) {
            _goPanel.setVisiblePreviewButton( jb.isEnabled() );
            _goPanel.setVisibleScheduleButton( jb.isEnabled() );
        }
        return super.onSetActive();
    }


    /**
     *wrap existing init with progress
     */
    public final void onInitDialog(){
        SCDialogSupport dialogSupport=((ASEBaseWizardDialog2)getParent()).getDialogSupport();
        // Every Exception from init() is shown in a details dialog rather than thrown, so
        // endWait() is reached after either outcome.
        dialogSupport.startWait();
        try {
            init();
        }catch(SQLException e)
        {
            Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), e.getMessage(), e);
        } catch(Exception e2) {
            Support.showDetailsError(getConnection(), this.getClass(),getJDialog(), e2.getMessage(), e2);
        }
        dialogSupport.endWait();
    }

    public Component getOtherFocusableComponent()
    {
        SCDialogSupport dialogSupport=((ASEBaseWizardDialog2)getParent()).getDialogSupport();
        JButton back = dialogSupport.getStandardButtonById(16);
        JButton next = dialogSupport.getStandardButtonById(32);
        JButton finish = dialogSupport.getStandardButtonById(16777280);
        JButton cancel =dialogSupport.getStandardButtonById(2);
        // Focus goes to the first enabled button in this order: Next, Finish, Back, Cancel. It is
        // null when none is enabled.
        if (next.isEnabled()) {
            return next;
        }else if (finish.isEnabled()){
            return finish;
        }else if (back.isEnabled()){
            return back;
        }else if (cancel.isEnabled()){
            return cancel;
        }
        return null;

    }

    // Overridden by pages to load their initial values.
    public void init() throws Exception
    {
    }

    /**
     * Gets the ID of the help topic associated with the current page.
     * <p>
     *
     * This default implementation returns <code>null</code>, which
     * results in the generic online help section being displayed.
     *
     * @return a <code>String</code> specifying the ID of the help topic
     * associated with the current page; or <code>null</code>, which results
     * in the generic online help section being displayed
     */
    public String getHelpID(){
        return null;
    }

    public String getPageTitle(){
        // The page title combines the dialog title, this page's title and the connection.
        return Support.getWizardTitle(getParent().getTitle(), _title, getParent().getSO().getConnection());
    }
    public String getTitle(){
        return _title;
    }
}
