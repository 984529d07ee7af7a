/*
 * Job properties dialog with three pages over one JobSO: general (name and owner), commands
 * (comment, SQL text and template) and parameters (three flags and a timeout). Each page's init
 * copies SO values into its panel and registers listeners so that later edits enable Apply. Each
 * deploy writes panel values back to the SO and pushes them with update calls. onOk and onApply
 * first check the scheduled-jobs container's highest authorization and stop when it is
 * js_client_role. Otherwise they delegate to the base dialog and then refresh that container. The
 * inner pages read the outer dialog's _parent, _mySO and traceThis directly.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.JobsCtrBO;
import com.sybase.aseplugin.bo.ScheduledJobsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.JobTemplateTreeSelectionDialog;
import com.sybase.aseplugin.bo.wiz.JobTemplateWizard;
import com.sybase.aseplugin.go.prop.JobPropGOPage1;
import com.sybase.aseplugin.go.prop.JobPropGOPage2;
import com.sybase.aseplugin.go.prop.JobPropGOPage3;
import com.sybase.aseplugin.so.JobSO;
import com.sybase.aseplugin.so.JobTemplateSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

public class JobProperties extends ASEBasePropertiesDialog2 {
    /**
     * Container the dialog was opened from. Its getParent() is cast to ScheduledJobsCtrBO in onOk,
     * onApply and page 1's init, so the container must sit under a scheduled-jobs container.
     */
    private JobsCtrBO            _parent = null;
	/**
	 * Same object as the one handed to the base dialog. Pages 2 and 3 use this field directly,
	 * while page 1 fetches it through getSO().
	 */
	private JobSO				 _mySO = null;
	/**
	 * When true, pages 2 and 3 print trace lines to standard output. It is false here and nothing
	 * changes it, so those prints never run.
	 */
	private boolean traceThis = false;
    /**
     * constructor
     */
    public JobProperties(JobSO jso, ASEBaseContainer2 container) {
        super(jso, container);
		// Throws ClassCastException unless the container is a JobsCtrBO.
		_parent = (JobsCtrBO)container;
		_mySO = jso;
		// column 6 holds the job's property list
		_mySO.convertListToProperties(_mySO.getColumn(6));
    }

    /**
     * Returns this controller's pages.
     */
    public SCPageController[] getPages() {
        JobPropertiesBOPage1	c1 = new JobPropertiesBOPage1(this);
        JobPropertiesBOPage2	c2 = new JobPropertiesBOPage2(this);
		JobPropertiesBOPage3	c3 = new JobPropertiesBOPage3(this);
        return new SCPageController[] {c1, c2, c3};
    }

	/**
	 * Returns false without saving when the highest authorization is js_client_role. Otherwise it
	 * returns the base result, and the container is refreshed whether that result is true or
	 * false.
	 */
	public boolean onOk() {
		ScheduledJobsCtrBO sjsctr = (ScheduledJobsCtrBO)_parent.getParent();
		String maxPriv = sjsctr.getMaxAuthorization();
		if ( maxPriv != null && maxPriv.equals("js_client_role") ) {
			Support.showInfo(MessageText.getString("ERR_JS_CLIENT_NO_PERMISSION"));
			return false;
		}
		boolean retVal = super.onOk();
		sjsctr.refresh();
		return retVal;
	}
	/**
	 * Same permission gate as onOk but with no result. The refresh after super.onApply() runs on
	 * every permitted call.
	 */
	public void onApply() {
		ScheduledJobsCtrBO sjsctr = (ScheduledJobsCtrBO)_parent.getParent();
		String maxPriv = sjsctr.getMaxAuthorization();
		if ( maxPriv != null && maxPriv.equals("js_client_role") ) {
			Support.showInfo(MessageText.getString("ERR_JS_CLIENT_NO_PERMISSION"));
			return;
		}
		super.onApply();
		sjsctr.refresh();
	}

	/**
     * Releases the dialog resources.
     */
    public void releaseResources() {
        super.releaseResources();
	}

    class JobPropertiesBOPage1 extends ASEBasePropDocPage {
        private JobSO _so = null;

        /**
         * constructor
         */
        public JobPropertiesBOPage1(JobProperties co) {
            super(co, new JobPropGOPage1(), MessageText.getString("MSG_GENERAL"));
			_so = (JobSO)getSO();
        }

        public String getHelpID() {
            return "HELP_SJ_JOB_PROP_GENERAL_1252";
        }

        /**
         * Fills name, ID (column 0), owner (column 3) and created (column 4). The owner field is
         * editable only when the scheduled-jobs container reports an administrator.
         */
        public void init() {
            JobPropGOPage1 panel = (JobPropGOPage1)getJPanel();
			panel.setNameField(_so.getName());
			panel.setIDField(_so.getColumn(0));
			panel.setOwnerField(_so.getColumn(3));
			panel.setCreatedField(_so.getColumn(4));
            ScheduledJobsCtrBO scBO = (ScheduledJobsCtrBO)_parent.getParent();
            if (scBO.isAdministrator())
				panel.setOwnerEditable(true);
			else
				panel.setOwnerEditable(false);
			
			// Registered after the fields are filled, so filling them does not enable Apply.
			panel.addAllListener(this);
		}

		/**
         * Deploy function
         */
        public boolean deploy() throws SQLException {
			// Both handlers are called before the results are combined, so an owner change is
			// still pushed even when the name change is rejected.
			boolean nameDeployResult = handleNameChange();
			boolean ownerDeployResult = handleOwnerChange();
			return nameDeployResult && ownerDeployResult;
		}

		/**
		 * A null name fails. An unchanged name succeeds with no database call. A new name is first
		 * checked through a temporary JobSO that carries it, and only a name that passes is set
		 * and pushed with update(1).
		 */
		private boolean handleNameChange() throws SQLException {
			JobPropGOPage1 panel = (JobPropGOPage1)getJPanel();
			String name = panel.getNameField();
			if(name == null)
				return false;
            if(name.equals(_so.getName()))
                return true;
			if (Support.verifyObjectName(
				new JobSO(_so.getConnection(), name), getJDialog(), panel.getNameComponent())) {
				_so.setName(name);
				_so.update(1);
				return true;
			} else
				return false;
		}

        /**
         * A null owner fails and an unchanged owner succeeds with no database call. Any other text
         * is written to column 3 and pushed with update(3), without a check like the one used for
         * names.
         */
        private boolean handleOwnerChange() throws SQLException {
			JobPropGOPage1 panel = (JobPropGOPage1)getJPanel();
            String ownerStr = panel.getOwnerField();
            if ( ownerStr == null )
                return false;
            if ( ownerStr.equals(_so.getColumn(3)) )
                return true;
            _so.setColumn(3, ownerStr);
            _so.update(3);
            return true;
        }

		/**
		* Update the apply button.
		*/
		public void actionPerformed(ActionEvent e) {
			enableApplyButton(true);
		}
	}

    class JobPropertiesBOPage2 extends ASEBasePropDocPage implements ActionListener {
        private JobPropGOPage2 myPanel;
		/**
		 * Used to reach the outer dialog's JDialog as the wizard's owner window, and its column 8
		 * as the template preselected in the tree dialog.
		 */
		private JobProperties _controllerParent = null;

        /**
         * constructor
         */
        public JobPropertiesBOPage2(JobProperties co) {
            super(co, new JobPropGOPage2(), MessageText.getString("MSG_COMMANDS"));
			_controllerParent = co;
        }

        public String getHelpID() {
            return "HELP_SJ_JOB_PROP_COMMANDS_1252";
        }

        /**
         * Fills the comment from column 2, the command editor from the SO's SQL text and the
         * template name from column 8. The document and button listeners are added only after the
         * text is set, so loading does not enable Apply.
         */
        public void init() throws SQLException {
			myPanel = (JobPropGOPage2)getJPanel();
			myPanel.commentTextField.setText(_mySO.getColumn(2));
			myPanel.commandTextEditor.setText(_mySO.getSQL());
			if ( _mySO.getColumn(8).equals("") || // no template name
				_mySO.getColumn(8).equals("0") ) // template does not exist
			{
				myPanel.templateNameTextField.setText("");
			}
			else {
				myPanel.templateNameTextField.setText(_mySO.getColumn(8));
			}
			myPanel.commentTextField.getDocument().addDocumentListener(this);
			myPanel.templateNameTextField.getDocument().addDocumentListener(this);
			myPanel.commandTextEditor.getDocument().addDocumentListener(this);
			myPanel.recreateButton.addActionListener(this);
			myPanel.recreateButton.setEnabled(true);
			myPanel.setEnabled(true);
			myPanel.setVisible(true);
        }

		/**
		* Update the apply button.
		*/
		public void actionPerformed(ActionEvent e) {
			if ( e.getSource() == myPanel.recreateButton ) {
				// Apply's state follows the wizard's outcome, so when the dialogs change nothing,
				// Apply is turned off.
				enableApplyButton(doJobTemplateDialogs());
			}
		}

		/**
		 * Runs two modal dialogs in turn: a template tree selection, then a JobTemplateWizard for
		 * the chosen template. The wizard reports back through two StringBuffers. A non-empty
		 * template ID replaces the template name field, and non-empty SQL replaces the command
		 * editor. The method returns true if either field was replaced.
		 */
		public boolean doJobTemplateDialogs() {
			boolean changeMade=false;
			JobTemplateSO		jtemplSO = new JobTemplateSO( _mySO.getConnection() );
			SCDialogSupport ds = Support.createDialogSupport(getJDialog());
			JobTemplateTreeSelectionDialog	jtsdlg = new JobTemplateTreeSelectionDialog(ds, jtemplSO, _parent, _controllerParent._mySO.getColumn(8));
			jtsdlg.showDialog( getJDialog(), jtsdlg );
			if( traceThis ) System.out.println("Getting the Template ID");
			String	ID = jtsdlg.getTemplateID();
			// An empty ID means no template was chosen, so the wizard is skipped and false is
			// returned.
			if ( ID.equalsIgnoreCase("") ) {
				return changeMade;
			}
			else {
				if( traceThis )
					System.out.println("Template ID = ["+jtsdlg.getTemplateID()+"]");
			}
			// Output parameters filled by the wizard. If one is still empty after the wizard
			// closes, the matching field is left as it was.
			StringBuffer templID = new StringBuffer("");
			StringBuffer createdSQLBuf = new StringBuffer("");
			if(traceThis)System.out.println("create JobTemplateWizard");
            // The wizard works on the SO of the tree node the user selected, not on the job's own
            // SO.
            JobTemplateWizard JTW = new JobTemplateWizard(jtsdlg._selectedBO._mySO, _parent, templID, createdSQLBuf);
			JobTemplateWizard.showDialog( _controllerParent.getJDialog(), JTW);
			if( traceThis) System.out.println("Template ID received from wizard = "+templID.toString());
			if( !templID.toString().equals("") ) {
				myPanel.templateNameTextField.setText(templID.toString());
				changeMade=true;
			}
			if( traceThis) System.out.println("Created SQL received from wizard = "+createdSQLBuf.toString());
			if( !createdSQLBuf.toString().equals("") ) {
				myPanel.commandTextEditor.setText(createdSQLBuf.toString());
				changeMade=true;
			}
			return changeMade;
		}

        /**
         * Deploy function
         */
        public boolean deploy() throws SQLException {
			String SQLStr = myPanel.commandTextEditor.getText();
			if ( SQLStr.trim().length() == 0 ) {
				Support.showInfo(MessageText.getString("ERR_NO_JOB_DEFINITION"));
				return false;
			}
			_mySO.setColumn(2, myPanel.commentTextField.getText());
			_mySO.setColumn(8,myPanel.templateNameTextField.getText());
			_mySO.setJobSQLText(SQLStr);
			_mySO.update(2);
			_mySO.update(8);
            _mySO.updateSQLText();
			enableApplyButton(false);
            return true;
        }
	}

    class JobPropertiesBOPage3 extends ASEBasePropDocPage implements ActionListener {
        private JobPropGOPage3 myPanel;

        /**
         * constructor
         */
        public JobPropertiesBOPage3(JobProperties co) {
            super(co, new JobPropGOPage3(), MessageText.getString("MSG_PARAMETERS"));
        }

        public String getHelpID() {
            return "HELP_SJ_JOB_PROP_PARAMETERS_1252";
        }

        /**
         * Parses column 6 again here, so the three checkboxes show the flags from the current
         * property list. The timeout field is filled from column 7, and listeners are added after
         * all fields are filled.
         */
        public void init() {
			myPanel = (JobPropGOPage3)getJPanel();
			_mySO.convertListToProperties(_mySO.getColumn(6));
			if( traceThis) System.out.println("properties list = " + _mySO.getColumn(6));
			myPanel.concurrencyCheckBox.setSelected(_mySO.getConcurrency());
			myPanel.sharedCheckBox.setSelected(_mySO.getSharing());
			myPanel.runAsOwnerCheckBox.setSelected(_mySO.getAlwaysRun());
			myPanel.timeoutTextField.setText(_mySO.getColumn(7));
			myPanel.timeoutTextField.getDocument().addDocumentListener(this);
			myPanel.concurrencyCheckBox.addActionListener(this);
			myPanel.sharedCheckBox.addActionListener(this);
			myPanel.runAsOwnerCheckBox.addActionListener(this);
			myPanel.setEnabled(true);
			myPanel.setVisible(true);
        }

		/**
		* Update the apply button.
		*/
		public void actionPerformed(ActionEvent e) {
			// Only the three checkboxes enable Apply here, and actions from other sources are
			// ignored.
			if ( e.getSource() == myPanel.concurrencyCheckBox )
				enableApplyButton(true);
			else if ( e.getSource() == myPanel.sharedCheckBox )
				enableApplyButton(true);
			else if ( e.getSource() == myPanel.runAsOwnerCheckBox )
				enableApplyButton(true);
		}

        /**
         * Sets the three flags and the column 7 timeout text (as typed) on the SO, turns Apply
         * off, then pushes with update(6) and update(7).
         */
        public boolean deploy() throws SQLException {
			_mySO.setConcurrency(myPanel.concurrencyCheckBox.isSelected());
			_mySO.setSharing(myPanel.sharedCheckBox.isSelected());
			_mySO.setAlwaysRun(myPanel.runAsOwnerCheckBox.isSelected());
			_mySO.setColumn(7, myPanel.timeoutTextField.getText());
			enableApplyButton(false);
			_mySO.update(6);
			_mySO.update(7);
			return true;
        }

	}

}
