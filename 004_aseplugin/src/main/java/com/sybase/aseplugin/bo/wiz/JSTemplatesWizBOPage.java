package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.JSConstants;
import com.sybase.aseplugin.JSTConstants;
import com.sybase.aseplugin.bo.JobTemplateBO;
import com.sybase.aseplugin.bo.JobsCtrBO;
import com.sybase.aseplugin.bo.ScheduledJobsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.JobTemplateTreeSelectionDlgGOPage;
import com.sybase.aseplugin.so.JobSO;
import com.sybase.aseplugin.so.JobTemplateCtrSO;
import com.sybase.aseplugin.so.JobTemplateSO;
import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This page is used by the Job Scheduler Wizard.  This page is responsible 
 * for creating the info panel and the initialization normally found in the 
 * constructor.
 */
class JSTemplatesWizBOPage extends ASEBaseWizardPage2
  implements TreeSelectionListener, JSConstants, JSTConstants, JSBaseInterface
{
	private JobTemplateTreeSelectionDlgGOPage _go = null;
	private JobTemplateSO _jstSO;
	private JobsCtrBO _jobsCtrBO;

  /**
   * Creates the template selection page and fills it with the templates.
   * 
   * @param theParentDlg
   */
  public JSTemplatesWizBOPage(ASEBaseWizardDialog2 theParentDlg)
  {
    super(
		theParentDlg
		, new JobTemplateTreeSelectionDlgGOPage()
		, ASEUtils.getString("MSG_JS_TMPLS_WIZ_PAGE")
	    );
    _go = (JobTemplateTreeSelectionDlgGOPage) getJPanel();
	// Remove the container warning
	_go.removeWarningLabel();

	JSBaseWizard selectJobKindsWiz =
	    (JSBaseWizard) getParent();
	// Type 0 is opened from a JobsCtrBO. Type 2 is opened from a ScheduledJobsCtrBO and uses its
	// jobs folder. Any other type leaves _jobsCtrBO null.
	switch(selectJobKindsWiz.getWizardType()) {
		    case 0:
			_jobsCtrBO = (JobsCtrBO)selectJobKindsWiz.getParent();
		    break;
		    case 2:
			ScheduledJobsCtrBO schdJobCtr = 
			(ScheduledJobsCtrBO)selectJobKindsWiz.getParent();
			_jobsCtrBO = schdJobCtr.getJobsFolder();
		    break;
		    default:
		    break;
	}
	// No template counts as chosen until one is selected. populateScreen must run after _jobsCtrBO
	// is set, because displayTemplates takes its connection from it.
	_jstSO = null;
	populateScreen();
  }

    /**
    * Enables the "Next" button of a wizard.
    */
    public void enableComponents()
    {
	// Next is enabled only while a template is selected.
	enableNextButton(_jstSO!=null);
    }

  /**
   * Registers this page as listener of the template tree.
   * 
   * @throws SQLException
   */
  public void init() throws SQLException
  {
    _go.addTreeSelectionListener(this);
  }

  public JobTemplateSO getSelectedTemplateSO()
  {
   return _jstSO;
  }

  public String getTemplateID()
  {
    // A template must be selected, or this throws NullPointerException.
    return _jstSO.getTemplateID();
  }

  /**
   * Displays the templates.
   */
  public boolean populateScreen()
  {
    displayTemplates();
    return true;
  }

  /**
   * Determines if the page should show or not.
   */
  public boolean showPage()
    {
       JSBaseWizard parentWiz = 
       (JSBaseWizard)getParent();
       // The page is shown only when column 13 of the wizard's job SO is true.
       return parentWiz.getSO("job").ColumnToBoolean(
           13
           );
  }

    /**
     * Opens the template wizard for the selected template to get the 
     * values to generate a job command using that template
     */
    public int onWizardNext()
    {  
       StringBuffer jobCmd = new StringBuffer("");
       StringBuffer theSelectedTemplate = new StringBuffer("");
       JobSO targetJobSO = 
	 (JobSO)((JSBaseWizard)getParent()).getSO("job");
       // The job's template SO is set before the template wizard opens.
       targetJobSO.setTemplateSO(_jstSO); // The user must choose a template
       JobTemplateWizard wiz = 
	 new JobTemplateWizard(_jstSO, _jobsCtrBO, jobCmd, theSelectedTemplate);
       JobTemplateWizard.showDialog(
	     getParent().getJDialog()
             ,wiz);
       // The template wizard fills theSelectedTemplate, and its text goes into column 9 of the
       // job.
       targetJobSO.setColumn(
	   9
	   ,theSelectedTemplate.toString());
     return super.onWizardNext();
    }

  /**
   * This method displays the templates in the Wizard's tree view.
   */
  public void displayTemplates()
  {
	try
      	{
		ASConnection con = _jobsCtrBO.getConnection();
		JobTemplateCtrSO jstcSO = new JobTemplateCtrSO(con);
		Hashtable groupTemplateVectors = jstcSO.getTemplateSOsByGroup();
		// Templates of all groups go into one list. Hashtable key order is unspecified, so the
		// order of groups is not fixed.
		Vector jobTemplateWizardBOPage = new Vector();
		for(Enumeration e = groupTemplateVectors.keys(); 
		    e.hasMoreElements();
		    )
		{
		    String currentKey = (String) e.nextElement();
		    Vector curTmplGroup = 
			(Vector) groupTemplateVectors.get(currentKey);
		    for(int i=0; i<curTmplGroup.size(); i++)
		    {
			JobTemplateSO curTmplSO = 
			 (JobTemplateSO) curTmplGroup.elementAt(i);
			JobTemplateBO currentTmplBO = 
			new JobTemplateBO(_jobsCtrBO, curTmplSO);
			// no template is preselected
			currentTmplBO.setInitialSelection(false);
			// The selection is cleared while the tree is rebuilt. Only the initial selection node
			// below can set it again.
			_jstSO = null;
			jobTemplateWizardBOPage.add(currentTmplBO);
		    }
		}
		_go.refreshTree(jobTemplateWizardBOPage);
		_go.setTheSelectedItem();
		// If the tree reports an initial node, it becomes the selection, and Next is enabled for
		// it.
		if(_go.getInitialSelectionNode() !=null)
		    changeSelectedValue(_go.getInitialSelectionNode());
      	}
	catch(SQLException e) {
	   Support.showDetailsError(
		getConnection(),
		getClass(), // addtl info, failed here
		getJDialog(), // where to show the dlg
		e.getMessage(), // msg from the exception
		e // the exception
		);
	}
  }

  /**
   * This method responds if the change happens on the user selection and if so, 
   * get the new selection and refresh the screen for the new selection.
   */
  public void valueChanged(TreeSelectionEvent e)
  {
    // The exact class name is compared, so only nodes holding a JobTemplateBO select a template.
    // Any other node clears the details and disables Next.
    if(((DefaultMutableTreeNode)e.getPath().getLastPathComponent()).
	getUserObject().getClass().getName().equalsIgnoreCase(
	    "com.sybase.aseplugin.bo.JobTemplateBO"))
      {   
 	changeSelectedValue(
    	    (DefaultMutableTreeNode)e.getPath().getLastPathComponent()
	    );
     }
     else
     {
  	_go.setDetailValues("","","","");
	_jstSO = null;
	enableComponents();
     }
}

     /**
      * Changes value when the selection event occurs.
      */
      public void changeSelectedValue(DefaultMutableTreeNode n)
      {
	// The node's user object must be a JobTemplateBO.
	_jstSO  = ((JobTemplateBO) (n.getUserObject()))._jstSO;
	try{
	    	Properties tmplProps = _jstSO.getTemplateProperties();
	    _go.setDetailValues(
		_jstSO.getColumn(4),
		tmplProps.getProperty("template.creator"),
		tmplProps.getProperty("template.dateModified"), 
		_jstSO.getColumn(3));

	    }
	    catch(Exception e)
	    {
		Support.showDetailsError(
		    getConnection(),
		    getClass(), // addtl info, failed here
		    getJDialog(), // where to show the dlg
		    e.getMessage(), // msg from the exception
		    e // the exception
		    );
	    }
	// Runs even when the details lookup failed, so Next follows the new _jstSO.
	enableComponents();
    }
}
