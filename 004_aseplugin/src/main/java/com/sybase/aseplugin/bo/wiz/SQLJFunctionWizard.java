/*
 * Builds a "create function" statement for a Java-backed SQL function through a chain of wizard
 * pages that all write into one shared SO held in _jso. The external-name, return-type and option
 * pages copy their input into that SO in deploy(), and getWizardText() reads the same three pages
 * directly to assemble the statement. The option page's deploy() raises the _eventAlt flag, so the
 * SQL page next refills its editor from the generated text instead of the SQL text stored in the
 * SO. The SQL page can hand its text to a separate editor window and take it back, and the summary
 * page lists what the SO now holds.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.FunctionsCtrBO;
import com.sybase.aseplugin.bo.SQLJFunctionBO;
import com.sybase.aseplugin.bo.SQLJFunctionsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.SQLJFuncWizGOPage3;
import com.sybase.aseplugin.go.wiz.SQLJProcWizGOExternalNamePage;
import com.sybase.aseplugin.go.wiz.WizEditorGOPage;
import com.sybase.aseplugin.so.SQLJFunctionSO;
import com.sybase.central.SCPageController;
import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorListener;
import com.sybase.central.editor.SCEditorFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import javax.swing.event.DocumentEvent;

/**
 * The SQLJFunctionWizard is a wizard for user to create a new SQLJ function.
 * 
 */
public class SQLJFunctionWizard extends ASECodeWizardDialog {

	/**
	 * Set true only by the option page's deploy() and read, then cleared, by the SQL page's
	 * setWizardText(); while true, the editor is filled with freshly generated text.
	 */
	public boolean _eventAlt;

	/**
	 * Assigned only in getOtherPages() and read by getWizardText(), so that method fails until the
	 * pages have been built and again after releaseResources() nulls them.
	 */
	private SQLJFunctionWizExtNamePage _page1;

	private SQLJFunctionWizReturnTypePage _page2;

	private SQLJFunctionWizOptionPage _page3;

	private SQLJFunctionSO _jso;

	/**
	 * Constructor of the wizard
	 * 
	 * @param so
	 * @param parent
	 *            the parent BO
	 * 
	 */
	public SQLJFunctionWizard(SQLJFunctionSO so, FunctionsCtrBO parent) {
		// Both constructors do the same work and differ only in the type of parent folder BO that
		// is passed on to the base wizard and the new SQLJFunctionBO.
		super(so, parent, ASEUtils.getString("MSG_ADD_SQLJ_FUNCTION"), new SQLJFunctionBO(so, parent));
		this._jso = so;
	}

	/**
	 * The 12.5.4 form, from the SQLJ functions folder.
	 */
	public SQLJFunctionWizard(SQLJFunctionSO so, SQLJFunctionsCtrBO parent) {
		super(so, parent, ASEUtils.getString("MSG_ADD_SQLJ_FUNCTION"), new SQLJFunctionBO(so, parent));
		this._jso = so;
	}

	protected NameOwnerTemplateWizPage getNamePage() {
		return new SQLJFunctionWizNamePage(this);
	}

	/**
	 * The first three pages are kept in fields because getWizardText() queries their current
	 * control state rather than the SO.
	 */
	protected SCPageController[] getOtherPages() {
		_page1 = new SQLJFunctionWizExtNamePage(this);
		_page2 = new SQLJFunctionWizReturnTypePage(this);
		_page3 = new SQLJFunctionWizOptionPage(this);
		return new SCPageController[] {
				_page1,
				_page2,
				_page3,
				new SQLJFunctionWizSQLPage(this),
				new SQLJFunctionWizSummaryPage(this) };

	}

	// create the function wizard statement here
	public String getWizardText() {
		// For example, if the owner-dot-name is dbo.f1, the return type is int, only
		// "deterministic" is chosen and the external name is C.m, the result is five lines:
		// "create function dbo.f1( )", "returns int", "deterministic", "language java parameter
		// style java", "external name 'C.m'".
		StringBuffer str = new StringBuffer();

		str.append("create function " + _jso.getTemplateOwnerDotName() + "( )\n");
		str.append("returns " + _page2.getReturnValue() + "\n");

		// Optional clauses are appended in this fixed order; each null-handling or determinism
		// clause appears only when its enabling checkbox is also ticked, as enforced by the option
		// page's predicates.
		if (_page3.isReturnNull()) {
			str.append("returns null on null input\n");
		}
		if (_page3.isCalledNull()) {
			str.append("called on null input\n");
		}
		if (_page3.isModifiesSQLData()) {
			str.append("modifies SQL data\n");
		}
		if (_page3.isExportable()) {
			str.append("exportable\n");
		}
		if (_page3.isDeterministic()) {
			str.append("deterministic\n");
		}
		if (_page3.isNonDeterministic()) {
			str.append("non deterministic\n");
		}

		str.append("language java parameter style java\n");
		// The external name is placed between single quotes exactly as typed, with no trailing
		// newline.
		str.append("external name '" + _page1.getFunctionExternalName() + "'");
		return str.toString();

	}

	public boolean getEventAlt() {
		return _eventAlt;
	}

	public void setEventAlt(boolean altEvent) {
		_eventAlt = altEvent;
	}

	/**
	 * Drops references to the pages and the SO before the base class releases the rest;
	 * getWizardText() must not run after this.
	 */
	public void releaseResources() {
		_namePage = null;
		_page1 = null;
		_page2 = null;
		_page3 = null;
		_jso = null;
		super.releaseResources();
	}

	/**
	 * Panel to create a SQLJ function: <br>
	 * General Properties
	 */
	class SQLJFunctionWizNamePage extends NameOwnerTemplateWizPage {

		public SQLJFunctionWizNamePage(SQLJFunctionWizard wizard) {
			super(wizard, ASEImages.getEspWizardImage(), ASEUtils.getString("SQLJF_WIZ_WELCOME"),
					ASEUtils.getString("SQLJF_WIZ_SENT_INTRO"), ASEUtils.getString("FUNCTION_WIZ_SENT_NAME"), ASEUtils
							.getString("FUNCTION_WIZ_SENT_OWNER"), _jso);

		}

		/**
		 * Get the owner list. Set the current user as the default name.
		 */
		public List<String[]> getOwnerList() throws SQLException {
			// The default owner is set to the database's current user as a side effect, before the
			// owner list is returned.
			this.setDefaultOwner(_jso.getDatabaseSO().getCurrentUser());
			return _jso.getOwnerList();
		}

	}

	/**
	 * Panel to enter the external name of the method:<br>
	 * 
	 */
	class SQLJFunctionWizExtNamePage extends ASEBaseWizDocPage {

		/**
		 * Field initializers run after super() returns, so this cast sees the panel passed to the
		 * superclass constructor and is ready before the listener is added below.
		 */
		SQLJProcWizGOExternalNamePage _go = (SQLJProcWizGOExternalNamePage) this.getJPanel();

		public SQLJFunctionWizExtNamePage(SQLJFunctionWizard wizard) {

			super(wizard, new SQLJProcWizGOExternalNamePage(), ASEUtils.getString("MSG_ADD_SQLJ_EXTERNAL_NAME"));
			_go.externalNameTextField.getDocument().addDocumentListener(this);
		}

		public void textValueChanged(DocumentEvent e) {
			enableComponents();
		}

		@Override
		public void enableComponents() {
			// Next is enabled for any non-empty text, including text that is only spaces.
			boolean enable = _go.externalNameTextField.getText().length() > 0;
			enableNextButton(enable);
			setPageModified(enable);
		}

		protected String getFunctionExternalName() {
			return _go.externalNameTextField.getText();
		}

		@Override
		public boolean deploy() {
			// Copies the typed external name into the shared SO; it never rejects the page.
			_jso.setExternalName(this.getFunctionExternalName());
			return true;
		}

		@Override
		public void releaseResources() {
			_go.externalNameTextField.getDocument().removeDocumentListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}

	/**
	 * Panel to enter the return value of the function: <br>
	 * Return Type
	 */
	class SQLJFunctionWizReturnTypePage extends FuncWizReturnTypePage {

		public SQLJFunctionWizReturnTypePage(SQLJFunctionWizard wizard) {
			super(wizard);

		}

		public String getDatabaseName() {
			return _jso.getDatabaseName();
		}

		/**
		 * Stores the chosen return type in the SO; getWizardText() reads the same value from the
		 * page itself.
		 */
		public boolean deploy() {
			_jso.setReturnType(getReturnValue());
			return true;
		}
	}

	/**
	 * Panel to configure options.
	 */
	class SQLJFunctionWizOptionPage extends ASEBaseWizardPage2 implements ActionListener {
		/**
		 * As on the external-name page, this initializer runs after super(), so it casts the panel
		 * built in the constructor call.
		 */
		private SQLJFuncWizGOPage3 _go = (SQLJFuncWizGOPage3) this.getJPanel();

		public SQLJFunctionWizOptionPage(SQLJFunctionWizard wizard) {
			super(wizard, new SQLJFuncWizGOPage3(), ASEUtils.getString("CONTEXT_MENU_SET_OP_TEXT"));
		}

		/**
		 * All four radio buttons start disabled; they become usable only after their checkbox is
		 * ticked in actionPerformed().
		 */
		public void init() {
			_go.deterministicCheckBox.addActionListener(this);
			_go.behaviorCheckBox.addActionListener(this);
			_go.deterministicRadioButton.setEnabled(false);
			_go.nonDeterministicRadioButton.setEnabled(false);
			_go.returnNullRadioButton.setEnabled(false);
			_go.calledOnNullRadioButton.setEnabled(false);
		}

		/**
		 * Listeners are added only to the two checkboxes, so any event not from the determinism
		 * checkbox is treated as coming from the behavior checkbox. Ticking a box enables its pair
		 * and selects the first button as a default; unticking clears and disables both.
		 */
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == _go.deterministicCheckBox) {
				if (_go.deterministicCheckBox.isSelected()) {
					_go.deterministicRadioButton.setEnabled(true);
					_go.deterministicRadioButton.setSelected(true);
					_go.nonDeterministicRadioButton.setEnabled(true);
				} else {
					_go.deterministicRadioButton.setSelected(false);
					_go.deterministicRadioButton.setEnabled(false);
					_go.nonDeterministicRadioButton.setSelected(false);
					_go.nonDeterministicRadioButton.setEnabled(false);
				}
			} else {
				if (_go.behaviorCheckBox.isSelected()) {
					_go.returnNullRadioButton.setEnabled(true);
					_go.returnNullRadioButton.setSelected(true);
					_go.calledOnNullRadioButton.setEnabled(true);
				} else {
					_go.returnNullRadioButton.setSelected(false);
					_go.returnNullRadioButton.setEnabled(false);
					_go.calledOnNullRadioButton.setSelected(false);
					_go.calledOnNullRadioButton.setEnabled(false);
				}
			}

		}

		/**
		 * Each predicate also requires its checkbox, so a radio button left selected has no effect
		 * on the statement once the box is unticked.
		 */
		protected boolean isDeterministic() {
			return _go.deterministicRadioButton.isSelected() && _go.deterministicCheckBox.isSelected();
		}

		protected boolean isNonDeterministic() {
			return _go.nonDeterministicRadioButton.isSelected() && _go.deterministicCheckBox.isSelected();
		}

		protected boolean isReturnNull() {
			return _go.returnNullRadioButton.isSelected() && _go.behaviorCheckBox.isSelected();
		}

		protected boolean isCalledNull() {
			return _go.calledOnNullRadioButton.isSelected() && _go.behaviorCheckBox.isSelected();
		}

		protected boolean isModifiesSQLData() {
			return _go.modifiesSQLDataCheckBox.isSelected();
		}

		protected boolean isExportable() {
			return _go.exportableCheckBox.isSelected();
		}

		/**
		 * Raising the flag makes the SQL page regenerate its text from the current page choices
		 * the next time it initialises.
		 */
		@Override
		public boolean deploy() {
			((SQLJFunctionWizard) this.getParent()).setEventAlt(true);
			return true;
		}

		@Override
		public void releaseResources() {
			_go.deterministicCheckBox.removeActionListener(this);
			_go.behaviorCheckBox.removeActionListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}

	}

	/**
	 * Panel to write SQL statements.
	 * 
	 */

	class SQLJFunctionWizSQLPage extends ASEBaseWizardPage2 implements ActionListener, EditorListener {
		private WizEditorGOPage _go = (WizEditorGOPage) this.getJPanel();

		/**
		 * A separate BO owned by this page, used only to open and track the external SQL editor
		 * window.
		 */
		SQLJFunctionBO _bo;

		/**
		 * Reassigns the outer _jso from this page's SO and builds the editor BO with the wizard's
		 * parent folder as its parent.
		 */
		public SQLJFunctionWizSQLPage(SQLJFunctionWizard wizard) {
			super(wizard, new WizEditorGOPage(ASEImages.getEspWizardImage()), ASEUtils
					.getString("MSG_EDITOR_WIZ_PAGE"));

			// initialize sqleditor bo
			_jso = (SQLJFunctionSO) this.getSO();
			_bo = new SQLJFunctionBO(_jso, (FunctionsCtrBO) ((SQLJFunctionWizard) this.getParent()).getParent());
			// set the menu text, menu mnemonic, toolbar tip text, and toolbar
			// icon filename
			_bo.setMenuToolTipText(ASEUtils.getString("EDIT_MENU_SAVE_SQL"), Support.getMnemonic("EDIT_MNEM_SAVE_SQL"),
					ASEUtils.getString("EDIT_TTIP_SAVE_SQL"), SQLJFunctionSO.TMPL_DEFAULT_NAME);
		}

		/**
		 * Fills the editor before attaching listeners, using the _eventAlt rule in
		 * setWizardText().
		 */
		public void init() {
			this.setWizardText();
			_go.sqlEditorButton.addActionListener(this);
			_go.loadButton.addActionListener(this);
		}

		/**
		 * Next and Finish are enabled whatever the editor holds, including empty text.
		 */
		public void enableComponents() {
			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("LABC_PROVIDE_SQL"), _jso.getName());
			_go.introLabel.setText(msg.toString());

			enableNextButton(true);
			enableFinishButton(true);
		}

		/**
		 * Set the text shown in the SQL editor.
		 */
		private void setWizardText() {
			// check if the SQL display event is call by another event or from
			// clicking the tab
			if (((SQLJFunctionWizard) this.getParent()).getEventAlt()) {
				// Generated text replaces whatever was in the editor; clearing the flag means
				// later visits show the SO's stored SQL text instead, which this page's deploy()
				// keeps current.
				_go.sqlEditor.setText(this.getWizardText());
				((SQLJFunctionWizard) this.getParent()).setEventAlt(false);
			} else {
				_go.sqlEditor.setText(_jso.getSQLText());
			}
		}

		public void actionPerformed(ActionEvent e) {
			// The button toggles: with no editor open, the page text is saved to the SO, the page
			// is locked and an editor window is opened and listened to; with one open, the page is
			// unlocked and that window is closed.
			if (e.getSource() == _go.sqlEditorButton) {
				_jso.setSQLText(_go.sqlEditor.getText());
				if (_bo.getEditor() == null) {
					setComponentsEnabled(false);
					_bo.openEditor(false);
					_bo.getEditor().addEditorListener(this);
				} else {
					setComponentsEnabled(true);
					((SCEditorFrame) _bo.getEditor()).exitActionPerformed();
				}
			}

			else {
				// The only other listened source is the load button; a null file name means the
				// browse was cancelled and the editor is left unchanged, while a read failure is
				// shown in a details dialog.
				try {
					String fileName = Support.browseForFile(Support.getViewerFrame(), ASEProvider
							.getSybaseOrSybrootDir(), null, ASEFileFilter.SQL_FILES);
					if (fileName != null) {
						_go.sqlEditor.setText(Support.readSQLFile(fileName));
					}
				} catch (IOException ex) {
					Support.showDetailsError(this.getConnection(), this.getClass(), getJDialog(), ex.getMessage(), ex);
				}
			}

		}

		private String getWizardText() {
			return ((SQLJFunctionWizard) this.getParent()).getWizardText();
		}

		/**
		 * Unlocks the page when the external editor window closes, then lets the BO handle the
		 * close.
		 */
		public void editorClosed(EditorEvent event) {
			setComponentsEnabled(true);
			_bo.editorClosed(event);
		}

		/**
		 * A save in the external editor copies its text back into this page and unlocks it, with
		 * setSaveObject(false) passed to the BO.
		 */
		public void editorSaveRequested(EditorEvent event) {
			_go.sqlEditor.setText(event.getEditor().getText());
			setComponentsEnabled(true);
			_bo.setSaveObject(false);
		}

		@Override
		public boolean deploy() {
			// The edited text becomes the SO's SQL text, which the summary page shows and later
			// visits to this page reload.
			_jso.setSQLText(_go.sqlEditor.getText());
			return true;
		}

		@Override
		public void releaseResources() {
			// An editor window still open is marked unchanged before it is closed, then listeners
			// are removed and the panel is released.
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
		 * Set the button texts and disabled other components.
		 */
		private void setComponentsEnabled(boolean enable) {

			// When disabled, the button's label switches to its close-editor wording, and Back,
			// Next and Finish are all disabled, so the wizard cannot move while the external
			// editor owns the text.
			if (enable) {
				_go.sqlEditorButton.setText(ASEUtils.getString("BTTN_SQL_EDITOR"));
				_go.sqlEditorButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SQL_EDITOR"));
			} else {
				_go.sqlEditorButton.setText(ASEUtils.getString("BTTN_CLOSE_SQL_EDITOR"));
				_go.sqlEditorButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLOSE_SQL_EDITOR"));
			}
			_go.sqlEditor.setEnabled(enable);
			_go.loadButton.setEnabled(enable);
			_go.setEnabledPreviewButton(enable);
			_go.setEnabledScheduleButton(enable);

			enableBackButton(enable);
			enableNextButton(enable);
			enableFinishButton(enable);
		}

	}

	/**
	 * Panel to give a summary of entries.
	 * 
	 */
	class SQLJFunctionWizSummaryPage extends SummaryWizBOPage {
		public SQLJFunctionWizSummaryPage(SQLJFunctionWizard wizard) {
			super(wizard, ASEImages.getEspWizardImage());
			_jso = (SQLJFunctionSO) this.getSO();
		}

		/**
		 * The summary is cleared and rebuilt from the SO on every call, so returning to this page
		 * never duplicates items; the SQL text is prefixed with a newline.
		 */
		public void enableComponents() {
			clearSummaryItems();
			addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"), _jso.getName());
			addSummaryItem(ASEUtils.getString("MSG_OWNER"), _jso.getOwner());
			addSummaryItem(ASEUtils.getString("DISP_EXTERNAL_NAME"), _jso.getExternalName());
			addSummaryItem(ASEUtils.getString("DISP_RETURN_TYPE"), _jso.getReturnType());
			addSummaryItem();
			addSummaryItem(ASEUtils.getString("LOG_SQL_EDIT_TITLE"), "\n" + _jso.getSQLText());

			setSummaryInfo(getSummary());
		}

	}
}
