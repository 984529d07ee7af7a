package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.StoredProcedureBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.StoredProcedureWizGOPage3;
import com.sybase.aseplugin.go.wiz.StoredProcedureWizGORecompilePage;
import com.sybase.aseplugin.go.wiz.WizEditorGOPage;
import com.sybase.aseplugin.so.StoredProcedureSO;
import com.sybase.central.SCPageController;
import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorListener;
import com.sybase.central.editor.SCEditorFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JCheckBox;

/**
 * Create New Stored Procedure Wizard
 */
public class StoredProcedureWizard extends ASECodeWizardDialog {
	private StoredProcedureSO _pso;
	/**
	 * Set by the group page's deploy and cleared by the SQL page the next time it is shown; while
	 * true, the SQL page rebuilds its header from the wizard settings instead of reloading the
	 * procedure's stored SQL text.
	 */
	private boolean _eventAlt;

	/**
	 * Creates a StoredProcedureWizard
	 * 
	 * @param psObject
	 *            the stored procedure being created
	 * @param parentFrame
	 *            the parent container
	 */
	public StoredProcedureWizard(StoredProcedureSO psObject,
			ASEBaseContainer2 parentFrame) {
		super(psObject, parentFrame, ASEUtils
				.getString("MSG_ADD_STORED_PROCEDURE"), new StoredProcedureBO(
				psObject, parentFrame));
		_pso = psObject;
	}

	/**
	 * Return stored procedure name wizard Page
	 * @return object required by base dialog
	 */
	protected NameOwnerTemplateWizPage getNamePage() {
		return new StoredProcedureWizNamePage(this);
	}

	/**
	 * Return stored procedure other wizard pages
	 * @return objects required by base dialog
	 */
	protected SCPageController[] getOtherPages() {
		StoredProcedureWizRecompilePage page2 = new StoredProcedureWizRecompilePage(
				this);
		StoredProcedureWizGroupPage page3 = new StoredProcedureWizGroupPage(
				this);
		StoredProcedureWizSQLPage page4 = new StoredProcedureWizSQLPage(this);
		StoredProcedureWizSummaryPage page5 = new StoredProcedureWizSummaryPage(
				this);

		// Array order is the page order after the name page. The group page must come before the
		// SQL page for the header regeneration to happen.
		return new SCPageController[] { page2, page3, page4, page5 };
	}

	/**
	 * Overrides superclass to handle any additional release of resources here
	 * prior to calling the superclass release resources method
	 */
	public void releaseResources() {
		_pso = null;
		super.releaseResources();
	}

	/**
	 * 
	 * Stored procedure name wizard Page
	 * 
	 */
	class StoredProcedureWizNamePage extends NameOwnerTemplateWizPage {

		/**
		 * Constructor
		 * 
		 * @param parentWizard
		 *            the parent wizard containing this page
		 */
		public StoredProcedureWizNamePage(StoredProcedureWizard parentWizard) {
			super(parentWizard, ASEImages.getEspWizardImage(), ASEUtils
					.getString("PROC_WIZ_SENT_WELCOME_PROCEDURE"), ASEUtils
					.getString("PROC_WIZ_SENT_INTRO_PROCEDURE"), ASEUtils
					.getString("PROC_WIZ_QUES_NAME_PROCEDURE"), ASEUtils
					.getString("PROC_WIZ_QUES_OWNER_PROCEDURE"), _pso);
		}

		/**
		 * Returns a list of users from which a procedure owner can be chosen
		 * 
		 * @return a list of user names
		 */
		public List<String[]> getOwnerList() throws SQLException {
			// Sets the current database user as the default owner before the list is returned.
			setDefaultOwner(_pso.getDatabaseSO().getCurrentUser());
			return _pso.getOwnerList();
		}

		/**
		 * This method is responsible for deploying the information from our
		 * wizard into the object being manipulated. This method is called when
		 * the user chooses either the "Finish" button or the "Next" button.
		 * 
		 * @return <code>true</code> if the information was successfully
		 *         deployed, <code>false</code> if not
		 */
		public boolean deploy() {
			// Name and owner go into the procedure first because the validation and exists() below
			// read them from it.
			_pso.setName(getObjectName());
			_pso.setOwner(getOwnerName());

			try {
				boolean result = Support.validateObjectName(_pso, getJDialog(),
						_go.nameTextField);
				if (!result)
					return false;

				// An existing name is accepted only when grouping is allowed, so the new procedure
				// can join that name's group.
				if ((!_pso.isGroupingAllowed()) && (_pso.exists())) {
					ASEMessageText message = new ASEMessageText(ASEUtils
							.getString("ERRM_OBJECT_ALREADY_EXIST"), _pso
							.getName());
					Support.showError(getConnection(),
							getClass(), getJDialog(),
							message.toString());
					result = false;
				}
				
				if(! result) {
					_go.nameTextField.requestFocus();	
					_go.nameTextField.selectAll();
				}

				return result;

			} catch (SQLException e) {
				// On a database error the page reports it and returns false, so the wizard stays
				// on this page.
				Support.showDetailsError(getConnection(),
						getClass(), getJDialog(), e
								.getMessage(), e);
			}
			return false;

		}
	}

	/**
	 * Stored procedure compile wizard Page
	 */
	class StoredProcedureWizRecompilePage extends ASEBaseWizardPage2 {
		private StoredProcedureWizGORecompilePage _go;

		/**
		 * Constructor
		 * @param parentWizard
		 *            the parent wizard containing this page
		 */
		public StoredProcedureWizRecompilePage(
				StoredProcedureWizard parentWizard) {
			super(parentWizard, new StoredProcedureWizGORecompilePage(),
					ASEUtils.getString("MSG_PROCEDURE_WIZ_PAGE2"));
			_go = (StoredProcedureWizGORecompilePage) getJPanel();
		}

		public boolean deploy() {
			_pso.setRecompile(_go.recompileCheckBox.isSelected());
			return true;
		}

		/**
		 * Overrides superclass to release resources
		 */
		public void releaseResources() {
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}

	/**
	 * Stored procedure group wizard Page
	 */
	class StoredProcedureWizGroupPage extends ASEBaseWizardPage2 implements
			ASASpinBoxChangeListener {
		private StoredProcedureWizGOPage3 _go;

		/**
		 * Constructor
		 * 
		 * @param parentWizard
		 *            the parent wizard containing this page
		 */
		public StoredProcedureWizGroupPage(StoredProcedureWizard parentWizard) {
			super(parentWizard, new StoredProcedureWizGOPage3(), ASEUtils
					.getString("MSG_PROCEDURE_WIZ_PAGE3"));
			_go = (StoredProcedureWizGOPage3) getJPanel();
			_go.groupNumberSpinBox.addSpinBoxChangeListener(this);
			_go.groupProcedureCheckBox.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent event) {
					boolean selected = ((JCheckBox) event.getSource())
							.isSelected();
					_go.groupNumberSpinBox.setEnabled(selected);
					if (selected)
						_go.groupNumberSpinBox.requestFocusInWindow();
				}
			});

		}

		/**
		 * Initializes the group settings from the procedure
		 */
		public void init() {			
			try {
				// When grouping is not allowed, the check box and spin box keep the panel's
				// defaults.
				if (!_pso.isGroupingAllowed())
					return;
				
				int groupNumber = 0;
				boolean exists = _pso.exists();
				if (exists) {
					groupNumber = _pso.getNumInProcGroup(_pso.getOwner(),
							_pso.getName());
				}
				// Suggests the value after the one read from the procedure, so 2 shows 3. A new
				// name shows 1, and the check box and spin box start on only for an existing name.
				_go.groupNumberSpinBox.setValue(groupNumber + 1);
				_go.groupProcedureCheckBox.setSelected(exists);
				_go.groupNumberSpinBox.setEnabled(exists);		
			} catch (SQLException e) {
				Support.showDetailsError(getConnection(),
						getClass(), getJDialog(), e.getMessage(),
						e);
			}
			 

		}

		public void valueChanged(ASASpinBoxChangeEvent event) {
		}

		public boolean deploy() {
			// Makes the SQL page regenerate its header, so the group and recompile choices made on
			// earlier pages reach the editor text.
			_eventAlt = true;
			boolean selected = _go.groupProcedureCheckBox.isSelected();
			_pso.setGroup(selected);
			// The number is copied only when grouping is selected; otherwise the group flag is
			// false and the header and summary leave the number out.
			if (selected) {
				String groupString = String.valueOf(_go.groupNumberSpinBox
						.getValue());
				_pso.setNumber(groupString);
			}
			return true;
		}

		/**
		 * Overrides superclass to release resources
		 */
		public void releaseResources() {
			_go.groupNumberSpinBox.removeSpinBoxChangeListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}

	}

	/**
	 * Stored procedure code wizard Page
	 * 
	 */
	class StoredProcedureWizSQLPage extends ASEBaseWizardPage2 implements
			ActionListener, EditorListener {
		private WizEditorGOPage _go;

		/**
		 * local handle to the StoredProcedureBO object to use for editing
		 */
		StoredProcedureBO _bo;

		/**
		 * constructor
		 * 
		 * @param parentWizard -
		 *            handle to the parent wizard
		 */
		public StoredProcedureWizSQLPage(StoredProcedureWizard parentWizard) {
			super(parentWizard, new WizEditorGOPage(ASEImages.getEspWizardImage()), ASEUtils.getString("MSG_EDITOR_WIZ_PAGE"));
			_go = (WizEditorGOPage) getJPanel();
			// The parent of this wizard must be an ASEBaseContainer2, or the cast throws.
			_bo = new StoredProcedureBO(_pso,
					(ASEBaseContainer2) ((StoredProcedureWizard) getParent())
							.getParent());
			_bo.setMenuToolTipText(ASEUtils.getString("EDIT_MENU_SAVE_SQL"), Support
					.getMnemonic("EDIT_MNEM_SAVE_SQL"), ASEUtils.getString("EDIT_TTIP_SAVE_SQL"),
					"procedure-name");

		}

		/**
		 * Overrides superclass to register the button listeners
		 */
		public void init() {

			// These listeners are removed again in releaseResources.
			_go.sqlEditorButton.addActionListener(this);
			_go.loadButton.addActionListener(this);
		}

		/**
		 * Enables components on a show
		 */
		public void enableComponents() {
			// Runs each time the page is shown, and setWizardText replaces the editor content
			// every time.
			ASEMessageText messageText = new ASEMessageText(ASEUtils.getString("LABC_PROVIDE_SQL"),
					_pso.getName());
			_go.introLabel.setText(messageText.toString());

			setWizardText();
			enableNextButton(true);
			enableFinishButton(true);
		}

		private void setWizardText() {
			if (_eventAlt) {
				_go.sqlEditor.setText(getWizardText());
				_eventAlt = false;
			} else {
				_go.sqlEditor.setText(_pso.getSQLText());
			}
		}

		private String getWizardText() {
			String theCode = _go.sqlEditor.getText();
			String sp_code = "begin\n\nend";
			Pattern pAs = Pattern.compile("[/\\s]+[aA][sS][/\\s]+");
			Matcher mAs = pAs.matcher(theCode);

			if (mAs.find()) {
				if (theCode.charAt(mAs.end() - 1) == '/')
					sp_code = "/" + theCode.substring(mAs.end());
				else
					sp_code = theCode.substring(mAs.end());
			}

			String sp_wizardCode = "create procedure " + _pso.getOwner() + "."
					+ _pso.getName();
			if (_pso.getGroup())
				sp_wizardCode += ";" + _pso.getNumber();
			sp_wizardCode += "\n";

			sp_wizardCode += "/* [ (@param_name datatype [= default] [output] ), ... ] */"
					+ "\n";

			if (_pso.getRecompile())
				sp_wizardCode += "with recompile" + "\n";
			sp_wizardCode += "as" + "\n";
			sp_wizardCode += sp_code;
			return sp_wizardCode;
		}

		/**
		 * Invoked when the user presses Start or Stop Editing or Load SQL
		 * button
		 * 
		 * @param event
		 *            the event object
		 */
		public void actionPerformed(ActionEvent event) {
			if (event.getSource() == _go.sqlEditorButton) {

				// Pushes the page text into the procedure first, so the external editor opens on
				// what the user currently sees.
				_pso.setSQLText(_go.sqlEditor.getText());

				if (_bo.getEditor() == null) {
					// While the external editor is open, the page and the wizard navigation stay
					// disabled, so the page cannot be left with the editor open.
					setComponentsEnabled(false);
					_bo.openEditor(false);
					_bo.getEditor().addEditorListener(this);
				} else {
					setComponentsEnabled(true);
					((SCEditorFrame) _bo.getEditor()).exitActionPerformed();
				}
			} else {
				// Any source other than the editor button is treated as the load button.
				try {
					String filename = Support.browseForFile(Support
							.getViewerFrame(), ASEProvider
							.getSybaseOrSybrootDir(), null,
							ASEFileFilter.SQL_FILES);
					// A null filename means the browse was cancelled, and the editor text is left
					// as it was.
					if (filename != null) {
						_go.sqlEditor.setText(Support.readSQLFile(filename));
					}
				} catch (IOException e) {
					Support.showDetailsError(getConnection(),
							getClass(), getJDialog(), e.getMessage(),
							e);
				}
			}
		}

		/**
		 * Called when the Base Editor used to enter SQL source has been exited
		 * 
		 * @param event -
		 *            EditorEvent object
		 */

		public void editorClosed(EditorEvent event) {
			setComponentsEnabled(true);
			_bo.editorClosed(event);
		}

		/**
		 * Called when the Base Editor has requested an explicit save
		 * 
		 * @param event -
		 *            EditorEvent object
		 */
		public void editorSaveRequested(EditorEvent event) {
			// Copies the saved text back into the page, because deploy reads it from there.
			_go.sqlEditor.setText(event.getEditor().getText());
			setComponentsEnabled(true);
			_bo.setSaveObject(false);
		}

		/**
		 * This method is responsible for deploying the information from our
		 * wizard into the object being manipulated. This method is called when
		 * the user chooses either the "Finish" button or the "Next" button.
		 * 
		 * @return <code>true</code> if the information was successfully
		 *         deployed, <code>false</code> if not
		 */
		public boolean deploy() {
			_pso.setSQLText(_go.sqlEditor.getText());
			return true;
		}

		/**
		 * Overrides superclass to release any created resources
		 */
		public void releaseResources() {
			// Clears the editor's changed flag before exiting it, so closing the wizard closes any
			// open editor along with its pending edits.
			if (_bo.getEditor() != null) {
				((SCEditorFrame) _bo.getEditor()).setChanged(false);
				((SCEditorFrame) _bo.getEditor()).exitActionPerformed();
			}

			_go.sqlEditorButton.removeActionListener(this);
			_go.loadButton.removeActionListener(this);

			_go.releaseResources();
			_go = null;

			super.releaseResources();
		}

		/**
		 * Passing false means the external editor is open, so the button becomes its close button.
		 */
		private void setComponentsEnabled(boolean enabled) {
			if (enabled) {
				_go.sqlEditorButton.setText(ASEUtils.getString("BTTN_SQL_EDITOR"));
				_go.sqlEditorButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SQL_EDITOR"));
			} else {
				_go.sqlEditorButton.setText(ASEUtils.getString("BTTN_CLOSE_SQL_EDITOR"));
				_go.sqlEditorButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLOSE_SQL_EDITOR"));
			}

			_go.sqlEditor.setEnabled(enabled);
			_go.loadButton.setEnabled(enabled);

			_go.setEnabledPreviewButton(enabled);
			_go.setEnabledScheduleButton(enabled);
			enableBackButton(enabled);
			enableNextButton(enabled);
			enableFinishButton(enabled);
		}
	}

	/**
	 * Stored procedure summary wizard Page
	 */
	class StoredProcedureWizSummaryPage extends SummaryWizBOPage {
		/**
		 * Constructor
		 * @param parentWizard
		 *            the parent wizard containing this page
		 * 
		 */
		public StoredProcedureWizSummaryPage(StoredProcedureWizard parentWizard) {
			super(parentWizard, ASEImages.getEspWizardImage());
		}

		/**
		 * Enables components on a show
		 */
		public void enableComponents() {
			// Cleared first because this runs on every show; without it, items would repeat.
			clearSummaryItems();
			addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"), _pso.getName());
			if (_pso.getGroup()) {
				addSummaryItem(ASEUtils.getString("DISP_GROUP_TEXT"), _pso
						.getNumber());
			}
			addSummaryItem(ASEUtils.getString("MSG_OWNER"), _pso.getOwner());
			addSummaryItem(ASEUtils.getString("MSG_COMPILATION"), (_pso
					.getRecompile()) ? ASEUtils
					.getString("MSG_COMPILE_PROCEDURE_EVERY_TIME") : ASEUtils
					.getString("MSG_COMPILE_PROCEDURE_ONCE"));
			// Blank row that separates the settings from the SQL text.
			addSummaryItem();
			// The leading newline puts the SQL text on the lines below its label.
			addSummaryItem(ASEUtils.getString("LOG_SQL_EDIT_TITLE"), "\n" + _pso
					.getSQLText());

			setSummaryInfo(getSummary());
		}
	}
}
