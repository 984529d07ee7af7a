/*
 * Builds a wizard that gathers the settings for a new job into one shared JobSO and then creates
 * that job through it. getPages builds, in order, a name page, a template and comment page, a
 * command text page, an options page, a timeout page and a summary page. The inner page classes
 * are non-static, so they read and write the enclosing wizard's _mySO: each fills its panel from
 * it in populateScreen and copies values back in deploy. Page 2 passes SQL produced by a template
 * wizard to page 3 through page 3's command buffer. onWizardFinish runs the create and update
 * calls and then refreshes the parent container.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.JobTemplateTreeSelectionDialog;
import com.sybase.aseplugin.go.wiz.JobWizGOPage2;
import com.sybase.aseplugin.go.wiz.JobWizGOPage3;
import com.sybase.aseplugin.go.wiz.JobWizGOPage4;
import com.sybase.aseplugin.go.wiz.JobWizGOPage5;
import com.sybase.aseplugin.so.JobSO;
import com.sybase.aseplugin.so.JobTemplateSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;
import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.EditorListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class JobWizard extends ASEBaseWizardDialog2
{
	private SCContainer2 _parent;
	public ASEBaseContainer2 _wizardParent;
	private JobSO _mySO;
	/**
	 * Debug switch for traceThis. While it is false, trace calls print nothing.
	 */
	private boolean traceThis = false;
	/**
	 * Written by JobWizBOPageSummary.onSetActive and returned by getSummaryString. It stays null
	 * until a summary page has been activated.
	 */
	private String _summary;
	/**
	 * Kept in a field so the same instance can be placed in the page array and also handed to
	 * JobWizBOPage2, which pushes template SQL into it.
	 */
	private JobWizBOPage3 myPage3;
	private final ImageIcon JobWizardIcon = new ImageIcon(ASEImages.getJobWizardImage());
	
	public JobWizard(JobSO so, ASEBaseContainer2 parent)
	{
		super(so, parent, MessageText.getString("MSG_ADD_JOB"));
		_wizardParent = parent;
		_mySO = so;
		// Converts the value of column 6 into properties on the SO. This runs in the constructor,
		// before getPages builds any page that reads the SO.
		_mySO.convertListToProperties(_mySO.getColumn(6));
		_summary = null;
	}
	
	public ASEBaseContainer2 getWizParent()
	{
		return _wizardParent;
	}

	public SCPageController[] getPages()
	{
		// create our pages and return them to Central.
		myPage3 = new JobWizBOPage3(this);
		
		SCPageController pages[] =
			{
				new JobWizBONamePage(this, this),
				new JobWizBOPage2(this, myPage3),
				myPage3,
				new JobWizBOPage4(this),
				new JobWizBOPage5(this),
				new JobWizBOPageSummary(this, this)
			};
		return pages;
	}

	public SCPageController[] getPageControllers(ASEBaseWizardDialog2 parent)
	{
		// create our pages and return them to Central.
		myPage3 = new JobWizBOPage3(parent);
		
		SCPageController pages[] =
			{
				new JobWizBOPage2(parent, myPage3),
				myPage3,
				new JobWizBOPage4(parent)
			};
		return pages;
	}

	/**
	 * Simply returns a localized string that's appropriate for showing as a
	 * summary of the settings chosen by the user on all the pages of this
	 * wizard.
	 */
	public String getSummaryString()
	{		
		// Builds a throw-away summary page and activates it only for its side effect. Its
		// onSetActive builds the text from the current SO values and stores it in _summary.
		JobWizBOPageSummary p = new JobWizBOPageSummary(this, this);
		p.onSetActive();
		return _summary;
	}

	public boolean onWizardFinish()
	{
		// The job is created first, its text is created next, and then the numbered update calls
		// run in this order. If any of these calls throws, the later ones are skipped.
		try {
			_mySO.createNewJob();
			_mySO.createNewJobText();
			_mySO.update(2);
			_mySO.update(7);
			_mySO.update(8);
			_mySO.update(6);			
		} catch (SQLException sqle) {
			Support.showDetailsError(this.getClass(), getJDialog(), sqle.getMessage(), sqle);
			// Returns false after the error dialog has been shown, and the parent is not
			// refreshed.
			return false;
		}
		((ASEBaseContainer2)(this.getParent())).refresh();
		return true;
	}
	
	public void traceThis(String str)
	{
		if (traceThis)
		{
			System.out.println(str);
		}
	}

	// Define the pages used.
	static class JobWizBONamePage extends NameWizBOPage
	{
		private JPanel myPanel;
		private final JobWizard _wizard;

		public JobWizBONamePage(JobWizard wizard, JobWizard parent)
		{
			super (
				parent,
				ASEImages.getJobWizardImage(),
				MessageText.getString("JOB_WIZ_SENT_WELCOME"),
				MessageText.getString("JOB_WIZ_SENT_INTRO"),
				MessageText.getString("JOB_WIZ_QUES_NAME"));
				
				// The wizard reference is stored, but only the parent is passed to the
				// NameWizBOPage constructor.
				_wizard = wizard;
		}
	}
	
	class JobWizBOPage2 extends ASEBaseWizardPage2 implements ActionListener
	{
		private JobWizGOPage2 myPanel;
		/**
		 * Empty when the page is created. deploy writes its contents as the job SQL text.
		 */
		private StringBuffer tempSQL = new StringBuffer();

		private ASEBaseWizardDialog2 _controllerParent;
		private JobWizBOPage3 _page3;
		
		public JobWizBOPage2(ASEBaseWizardDialog2 parent, JobWizBOPage3 page3)
		{
			super(parent, new JobWizGOPage2(), MessageText.getString("MSG_JOB_WIZ_PAGE2"));
			_controllerParent = parent;
			_page3 = page3;
		}

		public void init()
		{
			myPanel = (JobWizGOPage2)this.getJPanel();
			try
			{
				populateScreen();
			}
			catch (Exception exc)
			{
				Support.showDetailsError(this.getClass(), exc.getMessage(), exc);
			}
			// The listener is added even if populateScreen failed.
			myPanel.browseButton.addActionListener(this);
			myPanel.browseButton.setEnabled(true);
		}

		public void actionPerformed(ActionEvent event)
		{
			if (event.getSource() == myPanel.browseButton)
			{
				doJobTemplateDialogs();
				// Next is enabled whether or not the template dialogs changed anything.
				enableNextButton(true);
			}
		}

		/**
		 * Lets the user pick a template in a tree dialog and then runs JobTemplateWizard on it.
		 * The wizard fills two StringBuffers that serve as output parameters. It returns true only
		 * if the wizard produced a template ID or SQL, and false if the user picked no template.
		 */
		public boolean doJobTemplateDialogs()
		{
			boolean _changed = false;
			JobTemplateTreeSelectionDialog JTD;

			// Dialogs.
			JobTemplateSO tso = new JobTemplateSO(_mySO.getConnection());
			JTD = new JobTemplateTreeSelectionDialog(Support.createDialogSupport(this.getJDialog()), tso, _wizardParent, "");
			JTD.showDialog(this.getJDialog(), JTD);

			traceThis("Getting the Template ID");
			String _templateID = JTD.getTemplateID();
			if (_templateID.equalsIgnoreCase(""))
			{
				return false;
			}
			else
			{
				traceThis("Template ID = [" + JTD.getTemplateID() + "]");
				// Start empty so that an unchanged buffer after the wizard means no result.
				StringBuffer _createdTemplateID = new StringBuffer("");
				StringBuffer _createdSQL = new StringBuffer("");
				
				traceThis("create JobTemplateWizard");
				JobTemplateWizard myJTW = new JobTemplateWizard(JTD._selectedBO._mySO, _wizardParent, _createdTemplateID, _createdSQL);
				
				// show the Wizard
				JobTemplateWizard.showDialog(_controllerParent.getJDialog(), myJTW);
				traceThis("Template ID received from wizard = " + _createdTemplateID.toString());
				
				if (!_createdTemplateID.toString().equals("")) 
				{
					myPanel.templateNameTextField.setText(_createdTemplateID.toString());
					_changed = true;
				}
				traceThis("Created SQL received from wizard = " + _createdSQL.toString());
				if (!_createdSQL.toString().equals("")) 
				{
					// The command text lives on page 3, so hand it over through _page3.
					_page3.setCommandBuffer(_createdSQL.toString());
					_changed = true;
				}
				
			}
			return _changed;
		}

		public boolean onSetActive()
		{
			return true;
		}

		public boolean populateScreen()
		{
			// A blank or "0" value in column 8 is shown as an empty field. For example, "0" shows
			// "" and "12" shows "12".
			if (_mySO.getColumn(8).equals("") || _mySO.getColumn(8).equals("0"))
			{
				myPanel.templateNameTextField.setText("");
			}
			else
			{
				myPanel.templateNameTextField.setText(_mySO.getColumn(8));
			}
			
			myPanel.commentsTextField.setText(_mySO.getColumn(2));

			return true;
		}

		public boolean deploy()
		{
			_mySO.setColumn(8, myPanel.templateNameTextField.getText());
			_mySO.setJobSQLText(tempSQL.toString());
			_mySO.setColumn(2, myPanel.commentsTextField.getText());
			return true;
		}
	}

	class JobWizBOPage3 extends ASEBaseWizardPage2 implements ActionListener, KeyListener, EditorListener
	{
		private JobWizGOPage3 myPanel;
		/**
		 * Holds SQL that page 2 has pushed in and that has not yet been shown. It is consumed and
		 * cleared in onSetActive.
		 */
		private StringBuffer _commandBuffer = new StringBuffer("");
		/**
		 * Taken from the editor in onWizardNext and written by deploy. It stays null if the user
		 * never pressed Next on this page.
		 */
		private String _commandsText;
		private EditorFrame myEditor;

		public JobWizBOPage3(ASEBaseWizardDialog2 parent)
		{
			super(parent, new JobWizGOPage3(), MessageText.getString("MSG_JOB_WIZ_PAGE3"));
		}

		public void init()
		{
			myPanel = (JobWizGOPage3)this.getJPanel();
			try
			{
				populateScreen();
			}
			catch (Exception exc)
			{
				Support.showDetailsError(this.getClass(), exc.getMessage(), exc);
			}
			myPanel.commandTextEditor.addKeyListener(this);
			myPanel.editorButton.addActionListener(this);
			myPanel.loadButton.addActionListener(this);
		}

		public void actionPerformed(ActionEvent event)
		{
			if (event.getSource() == myPanel.editorButton)
			{
				// Next is disabled while the external editor is being opened and enabled again
				// afterwards.
				enableNextButton(false);
				String origText = myPanel.commandTextEditor.getText();
				_mySO.setSQLText(origText);

				// This page is registered as the editor listener, so saves come back through
				// editorSaveRequested and closing comes back through editorClosed.
				myEditor = Support.getExtendedSQLEditor(_mySO.getName(), _mySO.getName(), ASEImages.getExecuteImage(), origText, getConnection(), this, _mySO.getName());
				myEditor.setChanged(true);
				enableNextButton(true);
			}
			else if (event.getSource() == myPanel.loadButton)
			{
				enableNextButton(true);
				// A null file name, meaning nothing was chosen, leaves the editor unchanged.
				String filename = Support.browseForFile(getJPanel(), null, null, 0);
				if (filename != null) {
					readSQLFile(filename);
				}
			}
		}

		public void editorClosed(EditorEvent event)
		{
			event.getEditor().removeEditorListener(this);
			// Open editors are keyed by the SO name, the same key used when the editor was opened.
			Support.removeOpenEditor(_mySO.getName());
		}

		public void editorSaveRequested(EditorEvent event)
		{
			// The saved text goes into the SO's SQL text, then into its job SQL text, and then
			// back into the panel. This keeps the wizard's editor in step with the external
			// editor. Clearing the changed flag marks the save as handled.
			_mySO.setSQLText(event.getEditor().getText());
			_mySO.setJobSQLText(_mySO.getSQLText());
			myPanel.commandTextEditor.setText(_mySO.getJobSQLText());
			event.getEditor().setChanged(false);
		}

		protected void readSQLFile(String filename)
		{
			try
			{
				String line;
				BufferedReader br = new BufferedReader(new FileReader(filename));
				StringBuffer sb = new StringBuffer("");
				String sqlLine = new String ("");
				while ((line = br.readLine()) != null)
				{
					// readLine strips line breaks, so each line gets "\n" back. For example, lines
					// "a" and "b" become "a\nb\n".
					sb.append(line + "\n");
				}
				myPanel.commandTextEditor.setText(sb.toString());
				enableNextButton(true);
				br.close();
			}
			catch (Exception ex)
			{
				// Any failure, including a missing file or a read error, is reported as an invalid
				// file, with the file name inserted into the message.
				MessageText msgTxt = new MessageText(MessageText.getString("ERR_FILE_NOT_VALID"), filename);
				Support.showDetailsError(this.getClass(), msgTxt.toString(), ex);
			}
		}
		
		public void keyReleased(KeyEvent event)
		{
		}

		public void keyPressed(KeyEvent event)
		{
		}

		public void keyTyped(KeyEvent event)
		{
			if (event.getSource() == myPanel.commandTextEditor)
			{
				enableNextButton(true);
			}
		}

		public void setCommandBuffer(String newCommand)
		{
			// The buffer is emptied before the append, so the new command replaces the old one and
			// is not added to it.
			_commandBuffer.delete(0, _commandBuffer.length());
			_commandBuffer.append(newCommand);
		}

		public boolean onSetActive()
		{
			// Pending template SQL overwrites the editor once. The buffer is then cleared so later
			// visits keep the user's edits.
			if (!_commandBuffer.toString().equals(""))
			{
				myPanel.commandTextEditor.setText(_commandBuffer.toString());
				setCommandBuffer("");
			}
			enableNextButton(true);
			return true;
		}

		public boolean populateScreen()
		{
			myPanel.commandTextEditor.setText(_mySO.getJobSQLText());

			return true;
		}

		public int onWizardNext()
		{
			// The text is captured here because deploy does not read the panel itself.
			_commandsText = myPanel.commandTextEditor.getText();
			if (_commandsText.trim().length() == 0)
			{
				Support.showInfo(MessageText.getString("ERR_NO_JOB_DEFINITION"));
				// A blank or whitespace-only command returns -1 and shows a message. The user must
				// enter command text before the wizard can move on.
				return -1;
			}
			else
			{
				return super.onWizardNext();
			}
		}

		public boolean deploy()
		{
			_mySO.setJobSQLText(_commandsText);
			return true;
		}
	}

	class JobWizBOPage4 extends ASEBaseWizardPage2
	{
		private JobWizGOPage4 myPanel;

		public JobWizBOPage4(ASEBaseWizardDialog2 parent)
		{
			super(parent, new JobWizGOPage4(), MessageText.getString("MSG_JOB_WIZ_PAGE4"));
		}

		public void init()
		{
			myPanel = (JobWizGOPage4)this.getJPanel();
			populateScreen();
		}

		public boolean onSetActive()
		{
			return true;
		}

		public boolean populateScreen()
		{
			myPanel.concurrencyCheckBox.setSelected(_mySO.getConcurrency());
			myPanel.sharedCheckBox.setSelected(_mySO.getSharing());
			myPanel.runAsOwnerCheckBox.setSelected(_mySO.getAlwaysRun());
			return true;
		}

		public boolean deploy()
		{
			_mySO.setConcurrency(myPanel.concurrencyCheckBox.isSelected());
			_mySO.setSharing(myPanel.sharedCheckBox.isSelected());
			_mySO.setAlwaysRun(myPanel.runAsOwnerCheckBox.isSelected());
			return true;
		}
	}

	class JobWizBOPage5 extends ASEBaseWizardPage2
	{

		private JobWizGOPage5 myPanel;

		public JobWizBOPage5(ASEBaseWizardDialog2 parent)
		{
			super(parent, new JobWizGOPage5(), MessageText.getString("MSG_JOB_WIZ_PAGE5"));
		}

		public void init()
		{
			myPanel = (JobWizGOPage5)this.getJPanel();
			populateScreen();
		}

		public boolean onSetActive()
		{
			return true;
		}

		public boolean populateScreen()
		{
			myPanel.timeoutTextField.setText(_mySO.getColumn(7));
			return true;
		}

		public boolean deploy()
		{
			_mySO.setColumn(7, myPanel.timeoutTextField.getText());
			return true;
		}
	}

	static class JobWizBOPageSummary extends SummaryWizBOPage
	{
		private JobSO _so;
		private JPanel myPanel;
		private final JobWizard _wizard;

		public JobWizBOPageSummary(JobWizard wizard, ASEBaseWizardDialog2 parent)
		{
			super(parent, ASEImages.getJobWizardImage());
			_wizard = wizard;
			_so = (JobSO)getSO();
			myPanel = this.getJPanel();
		}

		public boolean onSetActive()
		{
			clearSummaryItems();
			
			String _yes = MessageText.getString("MSG_YES");
			String _no = MessageText.getString("MSG_NO");
			
			addSummaryItem(MessageText.getString("DISP_JOB_NAME_TEXT"), _wizard._mySO.getName());
			addSummaryItem(MessageText.getString("DISP_DESC_TEXT"), _wizard._mySO.getColumn(2));
			// The timeout is trimmed and followed by a space and the minutes word. For example, "
			// 30 " becomes "30 minutes".
			addSummaryItem(MessageText.getString("DISP_TIMEOUT_TEXT"), new StringBuffer().append(_wizard._mySO.getColumn(7).trim()).append(" ").append(MessageText.getString("MSG_MINUTES")).toString());
			addSummaryItem(MessageText.getString("DISP_TEMPLATE_ID_TEXT"), _wizard._mySO.getColumn(8));
			addSummaryItem(MessageText.getString("JOB_PROP_CHKB_CONCURRENCY"), _wizard._mySO.getConcurrency() ? _yes : _no);
			addSummaryItem(MessageText.getString("JOB_PROP_CHKB_SHARED"), _wizard._mySO.getSharing() ? _yes : _no);
			addSummaryItem(MessageText.getString("JOB_PROP_CHKB_RUN_AS_OWNER"), _wizard._mySO.getAlwaysRun() ? _yes : _no);
			// The stored summary is the item list, then a command heading, a blank line and the
			// job SQL text. getSummaryString reads this stored value.
			_wizard._summary = new StringBuffer().append(getSummary()).append("\n").append(MessageText.getString("DISP_COMMAND_TEXT")).append("\n\n").append(_wizard._mySO.getJobSQLText()).append("\n").toString();
            setSummaryInfo(_wizard._summary);
			return true;
		}
	}
}
