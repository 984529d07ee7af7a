package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.JSBaseSO;
import com.sybase.aseplugin.so.JobTemplateSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * JobTemplateWizard creates a wizard to create new job templates ...
 */
public class JobTemplateWizard extends JSBaseWizard
{
    /**
     * The command buffer is shared with the pages and the summary page, which all read the job
     * command from it.
     */
    private StringBuffer _jobCmdBuffer;

    /**
     * Construct JobTemplateWizard class.
     * 
     * @param templateSO the job template being created
     * @param container  parent container
     * @param id         unused
     * @param cmd        buffer holding the job command
     */
    public JobTemplateWizard(JobTemplateSO templateSO, ASEBaseContainer2 container, StringBuffer id, StringBuffer cmd)
    {
        super(templateSO, container);
        setSO(templateSO);
        setWizardType(6);
        _jobCmdBuffer = cmd;
    }

    /**
     * Shows the wizard in a modal, resizable dialog without a help button. The dialog and its
     * support are linked both ways before render, and render's result is returned.
     */
    public static boolean showDialog(Container container, ASEBaseWizardDialog2 dialog)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(container);
        dialog.setDialogSupport(dialogSupport);
        dialogSupport.setDialogController(dialog);
        dialogSupport.setHelpButton(false);
        dialogSupport.setResizable(true);
        dialogSupport.setModal(true);
        return(dialogSupport.render());
    }

    /**
     * getPages -- return the JSWizBOPages.getTemplatePages() for the new job template wizard.
     * 
     * @return   SCPageController[] array of wizard pages in the new job template wizard
     * @see      JSWizBOPages#getTemplatePages
     */
    public SCPageController[] getPages()
    {
        // The pages receive the same command buffer, so text entered there is visible to the
        // summary.
        return(JSWizBOPages.getTemplatePages(this, getWizParent(), _jobCmdBuffer));
    }
    
    public JSBaseSO getSO(String soName)
    {
        // Only "jst" is recognized. Any other name returns null.
        if(soName.equals("jst"))
            return (JSBaseSO)getSO();

        return null;
    }

    public String getJSServerName()
    {
        return getSO().getConnection().getServerName();
    }
    
    /**
     * getSummmaryString -- get the summary HTML string from the (hidden) JSTemplateWizBOPageSummary.
     * 
     * @return     summary string
     */
    public String getSummaryString()
    {
        // Built off-screen and activated only to fill its summary text. It is given the same
        // command buffer as the pages.
        final JSTemplateWizBOPageSummary summary = new JSTemplateWizBOPageSummary(this, _jobCmdBuffer);
        summary.onSetActive();

        return(summary.getSummary());
    }
}
