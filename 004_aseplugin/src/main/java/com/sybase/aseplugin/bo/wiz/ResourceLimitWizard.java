/*
 * A four-page wizard that collects the settings for a new resource limit into one shared
 * ResourceLimitSO and shows them on a summary page. Page 1 copies the login, application and time
 * range names into that object when the user presses Next. Page 2 writes the limit id and value on
 * every change, and blocks Next while exists() reports the limit. Page 3 reads the limit id stored
 * by page 2 to decide which enforcement and scope boxes are usable, then stores enforced, action
 * and scope as numeric codes. The summary page reads every field back from the object.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ResourceLimitsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ResourceLimitWizGOPage1;
import com.sybase.aseplugin.go.wiz.ResourceLimitWizGOPage2;
import com.sybase.aseplugin.go.wiz.ResourceLimitWizGOPage3;
import com.sybase.aseplugin.so.ResourceLimitSO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

public class ResourceLimitWizard extends ASEBaseWizardDialog2  {
	/**
	 * Shared by all four inner pages: pages 1 to 3 write to it and the summary page reads it;
	 * releaseResources sets it to null.
	 */
	private ResourceLimitSO _resourceLimitSO;

	public ResourceLimitWizard(ResourceLimitSO rsrcLimitSO,
			ResourceLimitsCtrBO rsrcLimitCtrBO) {
		super(rsrcLimitSO, rsrcLimitCtrBO, ASEUtils
				.getString("MSG_ADD_RESOURCELIMIT"));

		_resourceLimitSO = rsrcLimitSO;
	}

	public SCPageController[] getPages() {

		// The array order is the page order. Page 3 parses the limit id that page 2 stores, so
		// page 2 has to come before it.
		return new SCPageController[] { new ResourceLimitWizPage1(this),
				new ResourceLimitWizPage2(this),
				new ResourceLimitWizPage3(this),
				new ResourceLimitWizSummaryPage(this) };
	}

	public void releaseResources() {
		// The outer reference is cleared before the parent releases its own resources; the inner
		// pages must not use it afterwards.
		_resourceLimitSO = null;

		super.releaseResources();
	}

	/**
	 * Page 1 Resource Limit Wizard: Name,Range Name,Application Name
	 */
	class ResourceLimitWizPage1 extends ASEBaseWizDocPage implements
			ActionListener {

		private ResourceLimitWizGOPage1 _go1;

		public ResourceLimitWizPage1(ResourceLimitWizard wizard) {
			super(wizard, new ResourceLimitWizGOPage1(), ASEUtils
					.getString("MSG_RESOURCELIMIT_WIZ_PAGE1"));

			// getJPanel returns the ResourceLimitWizGOPage1 built in the super call, so this cast
			// holds.
			_go1 = (ResourceLimitWizGOPage1) getJPanel();
		}

		public void enableComponents() {
			// Next is enabled when either combo has an entry above index 0 selected, or when the
			// trimmed application text matches no list item. For example, typing a name that is
			// not in the list makes findItem return -1, which enables Next.
			boolean isEnable = (_go1.loginnameComboBox.getSelectedIndex() > 0)
					|| (_go1.appnameComboBox.getSelectedIndex() > 0)
					|| (_go1.appnameComboBox
							.findItem(_go1.appnameComboBox.getSelectedString()
									.trim()) == -1);
			enableNextButton(isEnable);
			// The page-modified flag always matches the Next button state.
			setPageModified(isEnable);
		}

		public void textValueChanged(DocumentEvent dce) {
			enableComponents();
		}

		public void init() throws Exception {

			_go1.setLoginNames(_resourceLimitSO.getLoginNameList());
			_go1.setTimeRangeNames(_resourceLimitSO.getTimeRangeNameList());
			_go1.setAppNames(_resourceLimitSO.getAppNameList());

			// Listeners are added only after the three lists are filled, so filling the combos
			// does not call enableComponents.
			_go1.loginnameComboBox.addActionListener(this);
			// The editor's document listener reacts to each keystroke in the editable application
			// combo; the action listener alone fires only when the entry is committed.
			_go1.appnameComboBox.addActionListener(this);
			(((JTextField) _go1.appnameComboBox.getEditor()
					.getEditorComponent())).getDocument().addDocumentListener(
					this);

			_go1.rangenameComboBox.addActionListener(this);

			// The parent init runs last, after the lists and listeners are in place.
			super.init();
		}

		public void actionPerformed(ActionEvent ae) {
			enableComponents();
		}

		public int onWizardNext() {
			// The selected strings are copied only when moving forward; the combos themselves do
			// not update the object.
			_resourceLimitSO
					.setName(_go1.loginnameComboBox.getSelectedString());
			_resourceLimitSO.setAppName(_go1.appnameComboBox
					.getSelectedString());
			_resourceLimitSO
					.setRangeName(_go1.rangenameComboBox.getSelectedString());
			return super.onWizardNext();
		}

	}

	//End of ResourceLimitWizPage1

	/**
	 * Page 2 Resource Limit Wizard: limit type and value
	 */
	class ResourceLimitWizPage2 extends ASEBaseWizardPage2 implements
			ActionListener, ASASpinBoxChangeListener {

		private ResourceLimitWizGOPage2 _go2;

		/**
		 * Constructor
		 */
		public ResourceLimitWizPage2(ASEBaseWizardDialog2 wizard) {
			super(wizard, new ResourceLimitWizGOPage2(), ASEUtils
					.getString("MSG_RESOURCELIMIT_WIZ_PAGE2"));

			_go2 = (ResourceLimitWizGOPage2) getJPanel();
			_go2.setDisplayScheduleButton(false);
		}

		/**
		 * initialize the wizard page
		 * 
		 * @throws SQLException
		 */
		public void init() throws SQLException {
			//set the possible limit types
			setLimitTypes(_resourceLimitSO.getLimitTypeList());
			//add action listeners
			_go2.limittypeComboBox.addActionListener(this);
			// The limit type and the spin box value both go through enableComponents, which keeps
			// the object in step with the controls.
			_go2.limitvalueSpinBox.addSpinBoxChangeListener(this);

			// Runs once at start so the object holds the default type and value even if the user
			// changes nothing.
			enableComponents();
		}

		/**
		 * Update the underlying limit object from the gui, and enable the
		 * next and finish buttons.
		 */
		public void enableComponents() {
			// The limit id is the combo index plus one, so index 2 is stored as "3". Page 3's
			// switch expects the values 1 to 4.
			_resourceLimitSO.setLimitId(String
					.valueOf(_go2.limittypeComboBox.getSelectedIndex() + 1));
			_resourceLimitSO.setLimitValue(String.valueOf(_go2.limitvalueSpinBox
					.getValue()));
			
			enableNextButton(true);   //always enabled
			enableFinishButton(true);  //always enabled
		}
		//End of enableComponents

		/**
		 * Wizard 'Next' override.  Prevent progress if the resource limit object already exists.
		 * @return -1 to stay on the current page
		 */
		public int onWizardNext() {
			// The object is refreshed from the controls first, so exists() checks what is
			// currently shown.
			enableComponents();			
			if (_resourceLimitSO.exists()) {
				String msg = ASEUtils.getString("MSG_RESOURCE_LIMIT_EXISTS");
				Support.showError(getConnection(), getClass(), getJDialog(),
						msg);
				// Returning -1 keeps the wizard on this page after the error is shown.
				return -1;
			}
			return super.onWizardNext();
		}
		//End of onWizardNext

		public void actionPerformed(ActionEvent ae) {
			// Only a change of limit type replaces the note text; spin box changes just refresh
			// the object.
			if (ae.getSource() == _go2.limittypeComboBox) {
				changedLimittype();
			}

			enableComponents();
		}
		//End of actionPerformed

		public void valueChanged(ASASpinBoxChangeEvent spinBoxChangeEvent) {
			enableComponents();
		}
		//End of valueChanged

		public void setLimitTypes(Vector types) {
			String type;
			for (int i = 0; i < types.size(); i++) {
				type = (String) types.elementAt(i);
				ASAIconTextData icontextData = new ASAIconTextData(type);
				_go2.limittypeComboBox.addItem(icontextData);
			}

			// In init this runs before the combo gets its action listener, so selecting the first
			// item here does not call changedLimittype.
			_go2.limittypeComboBox.setSelectedIndex(0);
		}
		//End of setLimitTypes

		public void changedLimittype() {
			// Indices 0 to 3 each pick a note text. Any other index leaves the current text
			// unchanged.
			switch (_go2.limittypeComboBox.getSelectedIndex()) {
			case 0:
				_go2.limittypeNote.setText(ASEUtils
						.getString("NOTE_RESOURCELIMIT_TYPE_IO_COST"));
				break;
			case 1:
				_go2.limittypeNote.setText(ASEUtils
						.getString("NOTE_RESOURCELIMIT_TYPE_ELAPSED_TIME"));
				break;
			case 2:
				_go2.limittypeNote.setText(ASEUtils
						.getString("NOTE_RESOURCELIMIT_TYPE_ROW_COUNT"));
				break;
			case 3:
				_go2.limittypeNote.setText(ASEUtils
						.getString("NOTE_RESOURCELIMIT_TYPE_TEMPDB_SPACE"));
				break;
			}
		}
	}

	//End of ResourceLimitWizPage2

	/**
	 * Page 3 Resource Limit Wizard:Enforced, Action, Scope
	 */
	class ResourceLimitWizPage3 extends ASEBaseWizardPage2 implements
			ActionListener {

		private ResourceLimitWizGOPage3 _go3;

		/**
		 * Constructor
		 */
		public ResourceLimitWizPage3(ASEBaseWizardDialog2 wizard) {
			super(wizard, new ResourceLimitWizGOPage3(), ASEUtils
					.getString("MSG_RESOURCELIMIT_WIZ_PAGE3"));

			_go3 = (ResourceLimitWizGOPage3) getJPanel();
			_go3.setDisplayScheduleButton(false);
		}

		public void init() {
			//set the possible actions
			setActions();
			// Called before the listeners are added, so it sets up the boxes and stores the
			// initial codes without triggering actionPerformed.
			enableComponents();
			_go3.enforced_preexecution_CheckBox.addActionListener(this);
			_go3.enforced_execution_CheckBox.addActionListener(this);
			_go3.actionComboBox.addActionListener(this);
			_go3.scope_query_CheckBox.addActionListener(this);
			_go3.scope_query_batch_CheckBox.addActionListener(this);
			_go3.scope_transaction_CheckBox.addActionListener(this);
		}

		public void enableComponents() {

			// The limit id from page 2 decides which boxes are usable. Some disabled boxes are
			// also cleared, and getEnforced and getScope ignore disabled boxes either way. An id
			// outside 1 to 4 leaves the box states unchanged, and a non-numeric id makes parseInt
			// throw.
			switch (Integer.parseInt(_resourceLimitSO.getLimitId())) {
			case 1: //i/o cost
				_go3.enforced_preexecution_CheckBox.setEnabled(true);
				_go3.enforced_execution_CheckBox.setEnabled(true);
				_go3.scope_query_CheckBox.setEnabled(true);
				_go3.scope_query_batch_CheckBox.setEnabled(false);
				_go3.scope_transaction_CheckBox.setEnabled(false);
				_go3.scope_query_batch_CheckBox.setSelected(false);
				_go3.scope_transaction_CheckBox.setSelected(false);
				break;
			case 2: //elapsed time
				_go3.enforced_preexecution_CheckBox.setEnabled(false);
				_go3.enforced_execution_CheckBox.setEnabled(true);
				_go3.enforced_preexecution_CheckBox.setSelected(false);
				_go3.scope_query_CheckBox.setEnabled(false);
				_go3.scope_query_batch_CheckBox.setEnabled(true);
				_go3.scope_transaction_CheckBox.setEnabled(true);
				_go3.scope_query_CheckBox.setSelected(false);
				break;
			case 3: //row count
				_go3.enforced_preexecution_CheckBox.setEnabled(false);
				_go3.enforced_execution_CheckBox.setEnabled(true);
				_go3.enforced_preexecution_CheckBox.setSelected(false);
				_go3.scope_query_CheckBox.setEnabled(true);
				_go3.scope_query_batch_CheckBox.setEnabled(false);
				_go3.scope_transaction_CheckBox.setEnabled(false);
				_go3.scope_query_batch_CheckBox.setSelected(false);
				_go3.scope_transaction_CheckBox.setSelected(false);
				break;
			case 4: //tempdb space
				_go3.enforced_preexecution_CheckBox.setEnabled(false);
				_go3.enforced_execution_CheckBox.setEnabled(true);
				_go3.enforced_preexecution_CheckBox.setSelected(false);
				_go3.scope_query_CheckBox.setEnabled(false);
				_go3.scope_query_batch_CheckBox.setEnabled(false);
				_go3.scope_transaction_CheckBox.setEnabled(false);
				_go3.scope_query_CheckBox.setSelected(false);
				break;
			}

			// The three codes are stored as decimal strings built from the helper methods below.
			_resourceLimitSO.setEnforced(String.valueOf(getEnforced()));
			_resourceLimitSO.setAction(String.valueOf(getAction()));
			_resourceLimitSO.setScope(String.valueOf(getScope()));

			enableNextButton(true); //always enabled
			enableFinishButton(true);//always enabled
		}

		//End of enableComponents

		public int onWizardNext() {
			return super.onWizardNext();
		}

		//End of onWizardNext

		public void actionPerformed(ActionEvent ae) {
			// update and refresh
			_resourceLimitSO.setEnforced(String.valueOf(getEnforced()));
			// Only the stored codes are refreshed here; which boxes are enabled is decided only in
			// enableComponents.
			_resourceLimitSO.setAction(String.valueOf(getAction()));
			_resourceLimitSO.setScope(String.valueOf(getScope()));
		}
		//End of actionPerformed

		/**
		 * Fill the resource limit action list and select the second action
		 * by default.
		 */
		public void setActions() {
			_go3.actionComboBox.addItem(ASEUtils
					.getString("RESOURCELIMIT_ACTION_1"));
			_go3.actionComboBox.addItem(ASEUtils
					.getString("RESOURCELIMIT_ACTION_2"));
			_go3.actionComboBox.addItem(ASEUtils
					.getString("RESOURCELIMIT_ACTION_3"));
			_go3.actionComboBox.addItem(ASEUtils
					.getString("RESOURCELIMIT_ACTION_4"));
			// Index 1 is selected, so getAction returns 2 unless the user changes it.
			_go3.actionComboBox.setSelectedIndex(1);

		}
		//End of setActions

		/**
		 * Get enforced settings of limit type
		 * 
		 * @return enforced 0: Checked nothing 1. preexecution 2. execution
		 *         3. preexecution and execution
		 */
		public int getEnforced() {
			int enforced = 0;
			int preexecuted = 0;
			int executed = 0;

			if (_go3.enforced_preexecution_CheckBox.isEnabled()
					&& _go3.enforced_preexecution_CheckBox.isSelected())
				preexecuted = 1;

			if (_go3.enforced_execution_CheckBox.isEnabled()
					&& _go3.enforced_execution_CheckBox.isSelected())
				executed = 2;

			// Preexecution adds 1 and execution adds 2. Both checked gives 3. If preexecution is
			// disabled, as for elapsed time, only execution counts, giving 2 or 0.
			enforced = preexecuted + executed;

			return enforced;
		}

		/**
		 * Get action of limit type
		 * 
		 * @return choice+1
		 */
		public int getAction() {
			int action = 0;

			//the following items should be mapped 1:1 to the items in setActions.
			action = _go3.actionComboBox.getSelectedIndex();

			// The code is the combo position plus one, so the four items from setActions map to 1
			// to 4.
			return (action + 1);

		}

		/**
		 * Get scope settings of rsclimit
		 * 
		 * @return scope 0.Checked nothing 1.query 2.query batch 3.query and
		 *         query batch 4.transaction 5.transaction and query 6.transaction
		 *         and query batch 7.transaction and query and query batch
		 */
		public int getScope() {
			int scope = 0;
			int query = 0;
			int query_batch = 0;
			int transaction = 0;

			if (_go3.scope_query_CheckBox.isEnabled()
					&& _go3.scope_query_CheckBox.isSelected())
				query = 1;

			if (_go3.scope_query_batch_CheckBox.isEnabled()
					&& _go3.scope_query_batch_CheckBox.isSelected())
				query_batch = 2;

			if (_go3.scope_transaction_CheckBox.isEnabled()
					&& _go3.scope_transaction_CheckBox.isSelected())
				transaction = 4;

			// The bits are query 1, batch 2 and transaction 4. For elapsed time with batch and
			// transaction checked, the code is 2 + 4 = 6, and query is ignored because it is
			// disabled.
			scope = query + query_batch + transaction;

			return scope;
		}

	}

	//End of ResourceLimitWizPage3

	/**
	 * summary page past configuration by wizard
	 * 
	 */
	class ResourceLimitWizSummaryPage extends SummaryWizBOPage {
		public ResourceLimitWizSummaryPage(ResourceLimitWizard wizard) {
			super(wizard, ASEImages.getResourceLimitWizardImage());
		}

		public void enableComponents() {
			// Clearing first means that returning to this page rebuilds the list instead of adding
			// the items twice.
			clearSummaryItems();

			addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"),
					_resourceLimitSO.getName());
			addSummaryItem(ASEUtils.getString("MSG_APPLICATION_NAME"),
					_resourceLimitSO.getAppName());
			addSummaryItem(ASEUtils.getString("MSG_TIMERANGE_NAME"),
					_resourceLimitSO.getRangeName());
			addSummaryItem(ASEUtils.getString("MSG_RESOURCELIMIT_TYPE"),
					_resourceLimitSO.getLimitType());
			addSummaryItem(ASEUtils.getString("MSG_RESOURCELIMIT_LIMITVALUE"),
					_resourceLimitSO.getLimitValue());
			// An empty enforced name is shown as the default-type text.
			addSummaryItem(ASEUtils.getString("MSG_RESOURCELIMIT_ENFORCED"),
					_resourceLimitSO.getEnforcedName().equals("")? ASEUtils.getString("MSG_DEFAULT_TYPE"): _resourceLimitSO.getEnforcedName());
			addSummaryItem(ASEUtils.getString("MSG_RESOURCELIMIT_ACTION"),
					_resourceLimitSO.getActionName());
			// An empty scope name is replaced with the same default-type text.
			addSummaryItem(ASEUtils.getString("MSG_RESOURCELIMIT_SCOPE"),
					_resourceLimitSO.getScopeName().equals("")? ASEUtils.getString("MSG_DEFAULT_TYPE"): _resourceLimitSO.getScopeName());

			// The summary text comes from the items just added.
			setSummaryInfo(getSummary());

		}

	}

	//End of ResourceLimitWizSummaryPage

}

// end of ResourceLimitWizard.java
