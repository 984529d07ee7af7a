package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.JobTemplateSO;
import com.sybase.aseplugin.util.Template2JobConvertor;

import javax.swing.JPanel;

/**
 * This class represents the Summary page of the Template Wizard
 */
class JSTemplateWizBOPageSummary 
	extends SummaryWizBOPage
	implements JSBaseInterface
{
    private JobTemplateSO _jtso = null;
    private JPanel _dynPage = null;
    private StringBuffer _jobCommandBuffer;	

    /**
    * 
    * JSTemplateWizBOPageSummary constructor.
    *
    * @param theParentDlg 		The dialog window
    * @param jobCommandBuffer	Receives the generated job command
    */
    public JSTemplateWizBOPageSummary(
	ASEBaseWizardDialog2 theParentDlg
	, StringBuffer jobCommandBuffer
	)
    {
	super(
		theParentDlg
		, ASEImages.getJobWizardImage()
		, ASEUtils.getString("MSG_SUMMARY_PAGE_WIZ")
		, true
	    );
	_jtso = (JobTemplateSO)getSO();
	_dynPage = getJPanel();
	// The summary offers neither a schedule nor a preview button.
	getGO().setDisplayScheduleButton(
		false
	);
	getGO().setDisplayPreviewButton(
		false
	);
	_jobCommandBuffer = jobCommandBuffer;
    }

    /**
    * Builds the job command from the template and the user responses 
    * and shows it in the summary.
    */
    public void enableComponents()
    {
	_dynPage.setEnabled(true);
	_dynPage.setVisible(true);
	StringBuffer jobCommand = 
	new StringBuffer();
	// If the parameter list cannot be read, parmLen stays 0 and no responses are passed to the
	// converter.
	int parmLen = 0;
	try {
	    parmLen = _jtso.getParmPropArray().size();
	}
	catch (Exception e) {
	    Support.showDetailsError(
		getConnection(),
		getClass(), // addtl info, failed here
		getJDialog(), // where to show the dlg
		e.getMessage(), // msg from the exception
		e // the exception
		);
	}
	// Responses are placed by parameter index, each in a new StringBuffer, in the same order as
	// getParmPropArray.
	StringBuffer[] userResponsesSorted = 
	new StringBuffer[parmLen];
	for(int i=0; i < parmLen; i++)
	{
	    userResponsesSorted[i] = 
	    new StringBuffer(_jtso.getUserResponse(i));
	}
	Template2JobConvertor convertor = 
	new Template2JobConvertor();
	try {
	    // If conversion fails, the error is shown, and the empty command is still stored and
	    // displayed below.
	    jobCommand.append(
		convertor.convertTemplate(
		    _jtso.getTemplateProperties()
		    , _jtso.getParmPropArray()
		    , userResponsesSorted
		    , _jtso.getColumn(1)
		    , _jtso.getColumn(2)
		    , _jtso.getColumn(0)
		    )
	    );
	}
	catch (Exception e) {
	    Support.showDetailsError(
		getConnection(),
		getClass(), // addtl info, failed here
		getJDialog(), // where to show the dlg
		e.getMessage(), // msg from the exception
		e // the exception
		);
	}
	// Stored in the SO so that onWizardFinish hands the same text to the caller.
	_jtso.setJobCmd(jobCommand.toString());
	_go.summaryTextEditor.setText(jobCommand.toString());

    }

    /**
     * Appends the generated job command to the job command buffer.
     * 
     * @return returns true
     */
    public boolean onWizardFinish()
      {
	// Appends, so anything already in the caller's buffer stays in front of the command.
	_jobCommandBuffer.append(_jtso.getJobCmd());
	_dynPage.setEnabled(false);
	_dynPage.setVisible(false);
	    return true;
      }
}
