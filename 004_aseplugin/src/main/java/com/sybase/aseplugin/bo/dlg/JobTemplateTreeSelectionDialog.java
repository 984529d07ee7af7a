package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.JSConstants;
import com.sybase.aseplugin.JSTConstants;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.JobTemplateBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.JobTemplateTreeSelectionDlgGOPage;
import com.sybase.aseplugin.so.JobTemplateCtrSO;
import com.sybase.aseplugin.so.JobTemplateSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A dialog to show and select from a variety of templates
 */
public class JobTemplateTreeSelectionDialog extends ASEDialogController
	implements JSConstants, JSBaseInterface
{
	private ASEBaseContainer2 _parentContainer;
	private SCDialogSupport _ds;
	private JobTemplateSO _jstSO;
	private String _templateID;
	private String _initialSelectionID;

	private boolean traceThis           = false;
	private boolean detailedTraceThis   = false;
	private boolean onOKEnabled         = false;


	//JobTemplateTreeSelectionDialog Constructor
	public JobTemplateTreeSelectionDialog(SCDialogSupport dialogSupport,
		ASEBaseContainer2 parentContainer, Vector jstVector, String initialChoice)
	{
		// Constructing the dialog also renders it through showDialog.
		super(dialogSupport, new ASEPageController[1]);
		_parentContainer = parentContainer;
		// Compared with column 0 of each template SO while the tree is populated, to pick the
		// initial selection.
		_initialSelectionID = initialChoice;

		// create the BO Page Controller
		_pageControllers[0] =
			new JobTemplateTreeSelectionDialogBO(this, dialogSupport, jstVector);
		// show the dialog
		showDialog(dialogSupport);
	}

	// now show the dialog
	public boolean showDialog(SCDialogSupport dialogSupport)
	{
		dialogSupport.setDialogController(this);
		dialogSupport.setTitle(ASEUtils.getString("JOB_TEMPLATE_TREE_TITLE"));
		dialogSupport.setModal(true);
		dialogSupport.setResizable(true);

		return dialogSupport.render();
	}


	/**
	 * Null after Cancel, or after a node that is not a template has been selected.
	 */
	public JobTemplateSO getSelectedTemplateSO()
	{
		return _jstSO;
	}

	//getTemplateID
	public String getTemplateID()
	{
		// Throws NullPointerException while no template is selected.
		return _jstSO.getTemplateID();
	}

	//setTemplateID
	public void setTemplateID(String _templateID)
	{
		// Does nothing while no template is selected.
		if (_jstSO != null)
		    _jstSO.setID(0, _templateID);
	}


	//The BO Page for the template selection dialog
	class JobTemplateTreeSelectionDialogBO  extends ASEPageController implements
		TreeSelectionListener,
		JSConstants,
		JSTConstants,
		JSBaseInterface
	{
		private JobTemplateTreeSelectionDialog _parentDialog;

		//the page to fill
		private JobTemplateTreeSelectionDlgGOPage _treePage;
		private String _selectedTemplateID;


		//constructor
		public JobTemplateTreeSelectionDialogBO(
			JobTemplateTreeSelectionDialog parentDialog, SCDialogSupport dialogSupport, Vector jstVector)
		{
			super(dialogSupport, new JobTemplateTreeSelectionDlgGOPage());
			_parentDialog = parentDialog;
		}

		// SCPageController implementation

			public String getHelpID()
			{
				return "HELP_SJ_JOB_DLG_TEMPLATE_BROWSER_1252";
			}

			// override init
			public void init()
			{
				// The listener is added only after populating. The initial selection is therefore
				// shown by populateScreen's own call to changeSelectedValue, not through
				// valueChanged.
				_treePage = (JobTemplateTreeSelectionDlgGOPage) getJPanel();

				// populate screen
				populateScreen();

				//add treeselection listener
				_treePage.addTreeSelectionListener(this);
			}

			//valueChanged
		    public void valueChanged(TreeSelectionEvent e)
			{
				// Only nodes holding a JobTemplateBO, matched by class name ignoring case, are
				// templates. Any other node clears the details and the selection and disables OK.
				if (((DefaultMutableTreeNode) e.getPath().getLastPathComponent()).getUserObject().getClass().getName().equalsIgnoreCase("com.sybase.aseplugin.bo.JobTemplateBO"))
				{
					changeSelectedValue((DefaultMutableTreeNode) e.getPath().getLastPathComponent());
				}
				else
				{
					// top level node selected
					_treePage.setDetailValues("","","","");
					_jstSO=null;
					onOKEnabled = false;
					enableOkButton(onOKEnabled);

				}
		    }


	// useful methods
	public void changeSelectedValue(DefaultMutableTreeNode treeNode)
	{
		// _jstSO is the enclosing dialog's field, so the chosen SO is what getSelectedTemplateSO
		// returns.
		JobTemplateBO tbo = (JobTemplateBO) treeNode.getUserObject();
		_jstSO = tbo._jstSO;

		// The details come from columns 4 and 3 of the SO and from two template properties. A
		// missing property is passed on as null.
		Properties extraProps = _jstSO.getTemplateProperties();
		_treePage.setDetailValues(
			   _jstSO.getColumn(4),
			   extraProps.getProperty("template.creator"),
			   extraProps.getProperty("template.dateModified"),
			   _jstSO.getColumn(3));

		_selectedTemplateID = tbo._jstSO.getTemplateID();
		_parentDialog.setTemplateID((tbo._jstSO).getTemplateID());
				onOKEnabled = true;
				enableOkButton(onOKEnabled);
	}

	public boolean onSetActive()
	{
		return true;
	}

	//This method populates the screen
	public boolean populateScreen()
	{
		traceLine("JobTemplateTreeSelectionDlgGO is being populated");
				// OK stays disabled until a template node is selected.
				enableOkButton(false);
		ASConnection conn = null;
		try
		{
			conn = _parentContainer.getConnection();

			JobTemplateCtrSO so = new JobTemplateCtrSO(conn);

			// Templates arrive grouped. All groups are flattened into one list for refreshTree, in
			// the Hashtable's enumeration order.
			Hashtable tablesByGroup = so.getTemplateSOsByGroup();
			Vector allTemplates = new Vector();

			for (Enumeration groups = tablesByGroup.keys();
				groups.hasMoreElements(); )
			{
				String nextGroup = (String) groups.nextElement();
				for(Enumeration tables = ((Vector) tablesByGroup.get(nextGroup)).elements(); tables.hasMoreElements();)
				{
					JobTemplateSO nextJTSO =  (JobTemplateSO) tables.nextElement();
					JobTemplateBO nextBO = new JobTemplateBO(_parentContainer, nextJTSO);
					detailedTraceLine("JobTemplateBO = "+ (nextBO._jstSO).getTemplateGroup()+"."+(nextBO._jstSO).getTemplateName());

					// mark the template that should be selected initially
					if (nextJTSO.getColumn(0).equals(_initialSelectionID))
					{
						nextBO.setInitialSelection(true);
						_jstSO = nextJTSO;
					}
					else
					{
						nextBO.setInitialSelection(false);
						_jstSO = null;
					}

					//add the newly create TemplateBO
					allTemplates.add(nextBO);
				}
			}

			//fill the tree
		   _treePage.refreshTree(allTemplates);

		   //Set the selected item on the tree if there is one
		   _treePage.setTheSelectedItem();

		   // if there's a template and node selected, fill out the details area
		   if (_treePage.getInitialSelectionNode() != null)
		   {
			   // Fills the details and enables OK for the initially selected template, if there is
			   // one.
			   changeSelectedValue(_treePage.getInitialSelectionNode());
		   }

		}
		catch (SQLException e)
		{
			Support.showDetailsError(conn, getClass(),
				getJDialog(), e.getMessage(), e);
		}

		traceLine("JobTemplateTreeSelectionDlgGO has been populated");
		return true;
	}//end populateScreen()


	// if Cancel, clear the selected job template
	public boolean onCancel()
	{
		// Clears the selection, so getSelectedTemplateSO returns null after Cancel.
		_jstSO = null;
		_parentDialog.setTemplateID("");
		return true;
	}


	// no next page in this dialog
	public int onWizardNext()
	{
		return 0;
	}

	public boolean onOk()
	{
		// OK only succeeds while a template is selected
		if (onOKEnabled == false)
			return false;

		return true;
	}
}

   // InnerClass ends here



//**************************************************************************************
//   PRIVATE METHODS
//**************************************************************************************


	// Method for debug trace messages
	private void traceLine(String msg)
	{
		// Tracing prints to standard output, and only while traceThis is set.
		if (traceThis)
			System.out.println(msg);
	}

	// Method for detailed debug trace messages
	private void detailedTraceLine(String msg)
	{
		if (detailedTraceThis)
			System.out.println(msg);
	}

} // public class JobTemplateTreeSelectionDialog
// file end
