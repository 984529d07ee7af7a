/*
 * Builds and runs a modal dialog that adds or edits a query-tuning mode. A mode is either the
 * basic mode or a named custom mode tied to an optimization goal and a list of SQL rules.
 * getDialog wires the controller to a dialog support and render shows it. The inner page's init
 * fills the goal combo box and, when editing, preloads the fields; after that every listener
 * callback ends in enableComponents, which recomputes which controls and the OK button are
 * enabled. Rules are kept per goal name in _rulesTable, and each add, remove, edit or check change
 * updates the visible check list and that goal's list at the same row index. getOptGoal rebuilds
 * an OptGoal from the controls as they stand.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.QPTuneModeDlgGOPage;
import com.sybase.aseplugin.so.OptGoal;
import com.sybase.aseplugin.so.QPTuneRule;
import com.sybase.aseplugin.so.QPTuneSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**  
 *  create/edit mode
 */

public class QPTuneModeDialog extends ASEDialogController {


	/**
	 * The only page of this dialog; it holds every control and is stored as the single entry of
	 * _pageControllers.
	 */
	private QPTuneModePage _page;
	private QPTuneSO _qso;
	/**
	 * Mode passed in by the caller: when editing it supplies the initial values, and its mode name
	 * lets exists accept an unchanged name.
	 */
	private OptGoal _optGoal;
	private boolean _isEdit;
	/**
	 * Rule lists keyed by optimization goal name, loaded in init. Index i of the selected goal's
	 * list corresponds to row i of the check list, and the add, remove, edit and check handlers
	 * all rely on that pairing.
	 */
	private Hashtable<String, ArrayList<QPTuneRule>> _rulesTable;

    private QPTuneModeDialog(SCDialogSupport dialogSupport, QPTuneSO qso, OptGoal optGoal, boolean isEdit) {
		// The array has one slot, filled at the end of the constructor once the page exists.
		super(dialogSupport, new SCPageController [1]);
		_qso = qso;
		_optGoal = optGoal;
		_isEdit = isEdit;
        _page = new QPTuneModePage(dialogSupport);
        _pageControllers[0] = _page;
	}

	/** Creates the dialog for adding or editing a tuning mode.
	 * @param container
	 * @param qso
	 * @param optGoal
	 * @param isEdit
	 * @return
	 */
	public static QPTuneModeDialog getDialog(Container container, QPTuneSO qso, OptGoal optGoal, boolean isEdit) {
		SCDialogSupport dialogSupport = Support.createDialogSupport(container);
		QPTuneModeDialog dialog = new QPTuneModeDialog(dialogSupport, qso, optGoal, isEdit);
		// Registers this controller with the support before the title and flags are set and before
		// render is called.
		dialogSupport.setDialogController(dialog);
		dialogSupport.setTitle(isEdit?ASEUtils.getString("QPTUNE_MODE_DLG_TITLE_EDIT"):ASEUtils.getString("QPTUNE_MODE_DLG_TITLE_ADD"));	
		dialogSupport.setResizable(true);
		dialogSupport.setModal(true);
		return dialog;
	} //getDialog


	/**
	 * Reads the page's controls at call time, so it gives the user's choices once the dialog has
	 * closed.
	 */
	public OptGoal getOptGoal() {
		return _page.getOptGoal();	
	} //getOptGoal


	public boolean render() {
		return _dialogSupport.render();
	} //render


	class QPTuneModePage extends ASEDocPageController implements ActionListener, ASAListCheckListener, ListSelectionListener, MouseListener {
	
		/**
		 * Field initializers run after the super constructor returns, so getJPanel already yields
		 * the QPTuneModeDlgGOPage passed to super.
		 */
		private QPTuneModeDlgGOPage _go = (QPTuneModeDlgGOPage)getJPanel();
		private String _yes;
		private String _no;

		QPTuneModePage(SCDialogSupport ds) {
			super(ds, new QPTuneModeDlgGOPage());

			_go.basicRadioButton.addActionListener(this);
			_go.customRadioButton.addActionListener(this);
			_go.nameTextField.getDocument().addDocumentListener(this);
			_go.inputFileEditor.addDocumentListener(this);
			_go.optgoalComboBox.addActionListener(this);
			_go.addButton.addActionListener(this);
			_go.removeButton.addActionListener(this);
			_go.editButton.addActionListener(this);
			_go.selectAllButton.addActionListener(this);
			_go.clearAllButton.addActionListener(this);
			// The check list is registered both for row selection (button state) and for check-box
			// changes (rule enabled flags).
			_go.rulesMultiCheckList.addListSelectionListener(this);
			_go.rulesMultiCheckList.addListCheckListener(this);
			_go.previewButton.addActionListener(this);
			// Only the double-click case in mouseClicked does anything; the other mouse callbacks
			// are empty.
			_go.rulesMultiCheckList.addMouseListener(this);
		}

		public void init() throws IOException {
			// Loaded before any UI setup because the handlers look up rule lists by goal name in
			// this table.
			_rulesTable = _qso.getRulesTable();
			
			_yes = ASEUtils.getString("MSG_YES");
			_no = ASEUtils.getString("MSG_NO");

			_go.inputFileEditor.setParentWindow(getJDialog());


			/* init combox */
			OptGoal optGoal1 = new OptGoal("allrows_dss", false);
			ASAIconTextUserData iconText1 = new ASAIconTextUserData(optGoal1.getDisplayName());
			iconText1.setUserData(optGoal1);
			_go.optgoalComboBox.addItem(iconText1);

			OptGoal optGoal2 = new OptGoal("allrows_mix", false);
			ASAIconTextUserData iconText2 = new ASAIconTextUserData(optGoal2.getDisplayName());
			iconText2.setUserData(optGoal2);
			_go.optgoalComboBox.addItem(iconText2);

			OptGoal optGoal3 = new OptGoal("allrows_oltp", false);
			ASAIconTextUserData iconText3 = new ASAIconTextUserData(optGoal3.getDisplayName());
			iconText3.setUserData(optGoal3);
			_go.optgoalComboBox.addItem(iconText3);

			/* init UI */
			String modeName = _optGoal.getModeName();
			// A null mode name counts as basic, as does "_basic_", the name getOptGoal writes for
			// the basic mode.
			boolean isBasic = (modeName == null || modeName.equals("_basic_"));
			if (isBasic) {
				_go.basicRadioButton.setSelected(true);
				_go.optgoalComboBox.setSelectedItem(ASEUtils.getString("MSG_MIXED_WORKLOAD"));
			} else {
				_go.customRadioButton.setSelected(true);
				_go.optgoalComboBox.setSelectedItem(_optGoal.getOptGoalDisplayName());
			}

			if (_isEdit) {
				if (!isBasic) {
					_go.nameTextField.setText(modeName);
					// The list and the stored rules for the selected goal are both cleared before
					// refilling from the edited mode. This keeps row i and list index i paired,
					// and the edited mode's rules replace whatever the table held for that goal.
					_go.rulesMultiCheckList.clear();
					_rulesTable.get(getSelectedOptGoalName()).clear();

					ArrayList<QPTuneRule> rules = _optGoal.getRules();
					for (int i = 0; i < rules.size(); i ++) {
						addRule(rules.get(i));
						_rulesTable.get(getSelectedOptGoalName()).add(rules.get(i));
					}
				}
				// The file name and query number are restored for basic and custom modes alike.
				_go.inputFileEditor.setFileName(_optGoal.getInputFileName());				
				_go.queryNumberSpinBox.setValue(_optGoal.getQueryNumber());
			}
				
			// Column 1 holds the yes/no label written by addRule and handleListCheck.
			_go.rulesMultiCheckList.setColumnWidthToFit(1); 
			enableComponents();
		} //init


		/**
		 * Rebuilds the visible list from the stored rules of the given goal, so switching goals in
		 * the combo box shows that goal's own rules.
		 */
		private void updateRules(String optGoal) {
			_go.rulesMultiCheckList.clear();
			ArrayList<QPTuneRule> rules = _rulesTable.get(optGoal);
			for (int i = 0; i < rules.size(); i ++) {
				addRule(rules.get(i));
			}
		} //updateRules


		private void addRule(QPTuneRule rule) {
			// The row's check box follows rule.enabled, and the second column repeats it as the
			// yes or no text.
			_go.rulesMultiCheckList.addRow(rule.enabled, new Object[]{ rule.sql, rule.enabled?_yes:_no });
		} //addRule


		/**
		 * Example: in custom mode with the name "m1", one checked rule and an existing input file,
		 * OK is enabled; in basic mode only the existing file is required.
		 */
		public void enableComponents() {
			setCustomEnabled(!isBasic());
			if (!isBasic()) {
				// Select all and clear all are enabled whenever the list has any row, checked or
				// not.
				boolean isRulesSelected = _go.rulesMultiCheckList.getRowCount() > 0;
				_go.clearAllButton.setEnabled(isRulesSelected);
				_go.selectAllButton.setEnabled(isRulesSelected);
				
				// Edit and remove need a selected row. This overrides the blanket enabling done by
				// setCustomEnabled just above.
				boolean selected = _go.rulesMultiCheckList.getSelectedRow() >= 0;
				_go.editButton.setEnabled(selected);
				_go.removeButton.setEnabled(selected);
			}

			boolean isNameOk = !getName().isEmpty();
			boolean hasCheckedRule = _go.rulesMultiCheckList.getCheckedRowCount() > 0;
			// An existing input file gates both the preview button and the OK button.
			boolean isFileOk = ASEUtils.isExistingFile(getFileName());
			_go.previewButton.setEnabled(isFileOk);
		
			setOkButtonEnabled((isBasic() || (isNameOk && hasCheckedRule)) && isFileOk);
		} //enableComponents


		private boolean isBasic() {
			return _go.basicRadioButton.isSelected();
		} //isBasic


		@Override
		public void mouseClicked(MouseEvent e) {
			// A double-click opens the same prompt as the Edit button.
			if( e.getClickCount() > 1 ) {
				handleEdit();
			}		
		} //mouseClicked


		@Override
		public void mouseEntered(MouseEvent e) {			
		} //mouseEntered


		@Override
		public void mouseExited(MouseEvent e) {			
		} //mouseExited


		@Override
		public void mousePressed(MouseEvent e) {			
		} //mousePressed


		@Override
		public void mouseReleased(MouseEvent e) {			
		} //mouseReleased


		/**
		 * Only the last word of a rule is editable. Example: for "set opt foo on", the prompt
		 * shows "set opt foo " with the default "on"; typing "off" gives "set opt foo off". The
		 * check state is kept, the stored rule at the same index is replaced, and the row is
		 * reselected. Cancelling returns null and changes nothing.
		 */
		private void handleEdit() {			
			int row = _go.rulesMultiCheckList.getSelectedRow();
			if (row < 0) {
				return;
			}

			boolean isChecked = _go.rulesMultiCheckList.isRowChecked(row);

			String rule = getRule(row);
			String msg = getRulePart(rule, false);
			String defaultVal = getRulePart(rule, true);

			String newRule = JOptionPane.showInputDialog(getJDialog(), msg, defaultVal);
			if (newRule != null) {
				String ruleNew = msg + newRule;
				_go.rulesMultiCheckList.removeRow(row);
				_go.rulesMultiCheckList.insertRow(row, isChecked, new Object[]{ ruleNew });
				_rulesTable.get(getSelectedOptGoalName()).set(row, new QPTuneRule(isChecked, ruleNew));

				_go.rulesMultiCheckList.selectRow(row);
			}
		} //handleEdit


		/**
		 * The goal name is read before branching, so on a combo box change it is already the newly
		 * selected goal. Every branch falls through to enableComponents.
		 */
		public void actionPerformed(ActionEvent e) {
			Object src = e.getSource();
			String opt = getSelectedOptGoalName();
			if (src == _go.optgoalComboBox) {					
				updateRules(opt);
			} else if (src == _go.selectAllButton) {
				_go.rulesMultiCheckList.checkAllRows();
			} else if (src == _go.clearAllButton) {
				_go.rulesMultiCheckList.uncheckAllRows();
			} else if (src == _go.editButton) {
				handleEdit();
			} else if (src == _go.removeButton) {					
				// The row is removed from the list and from the goal's list at the same index. The
				// same index is then reselected, or the new last row if the last row was removed.
				// Example: with 3 rows, removing row 2 selects row 1.
				int row = _go.rulesMultiCheckList.getSelectedRow();					
				_go.rulesMultiCheckList.removeRow(row);
				_rulesTable.get(opt).remove(row);

				int lastRow = _go.rulesMultiCheckList.getRowCount() - 1;
				if (lastRow >= 0) {
					if (row > lastRow) {
						row = lastRow;
					}
					_go.rulesMultiCheckList.selectRow(row);
				}
			} else if (src == _go.addButton) {
				String input = JOptionPane.showInputDialog(getJDialog(), "", "");
				
				if (input != null) {
					// A new rule starts enabled and is appended to both the list and the goal's
					// list, keeping the indexes paired; it is then selected.
					QPTuneRule rule = new QPTuneRule(true, input);
					addRule(rule);
					_rulesTable.get(opt).add(rule);

					int lastRow = _go.rulesMultiCheckList.getRowCount() - 1;
					if (lastRow >= 0) {
						_go.rulesMultiCheckList.selectRow(lastRow);
					}
				}
			} else if (src == _go.previewButton) {
				// Asks _qso for the "qtext" column of the queries, passing the input file and the
				// query number spin value, and shows the result under two headers.
				String[] columns = { "qtext" };
				Vector msg = _qso.getQueryList(columns, _go.inputFileEditor.getFileName(), _go.queryNumberSpinBox.getValue());
				Vector<String> columnHeaders = new Vector<String>();
				columnHeaders.add(ASEUtils.getString("LABC_HA_ID"));
				columnHeaders.add(ASEUtils.getString("RESOURCELIMIT_CHKB_SCOPE_QUERY"));
				PreviewDialog dialog = PreviewDialog.getDialog(getJDialog(), ASEUtils.getString("BTTN_PREVIEW"),
						ASEUtils.getString("LOG_SQL_EDIT_TITLE"), msg, columnHeaders, null);		
				dialog.getInfoMultiList().setColumnWidthToFit(0);
				dialog.render();
			} else if (src == _go.customRadioButton) {
				// Focuses the name field and selects its text so the user can type a custom name
				// straight away.
				_go.nameTextField.setEnabled(true);
				_go.nameTextField.requestFocus();
				_go.nameTextField.selectAll();
			}
			enableComponents();
		} //actionPerformed


		/**
		 * Toggles every custom-mode control together; enableComponents then narrows the rule
		 * buttons by list state.
		 */
		private void setCustomEnabled(boolean enable) {
			_go.nameLabel.setEnabled(enable);
			_go.nameTextField.setEnabled(enable);
			_go.optgoalLabel.setEnabled(enable);
			_go.optgoalComboBox.setEnabled(enable);

			_go.selectRuleLabel.setEnabled(enable);
			_go.rulesMultiCheckList.setEnabled(enable);
			_go.addButton.setEnabled(enable);
			_go.removeButton.setEnabled(enable);
			_go.editButton.setEnabled(enable);
			_go.selectAllButton.setEnabled(enable);
			_go.clearAllButton.setEnabled(enable);
		}


		private String getRulePart(String rule, boolean last) {
			// If the rule has no space, i is -1, so the prefix is empty and the whole rule becomes
			// the editable value.
			int i = rule.lastIndexOf(" ");
			return last? rule.substring(i+1) : rule.substring(0, i+1);
		}


		public void textValueChanged(DocumentEvent e) {
			enableComponents();		
		} //textValueChanged


		/** (non-Javadoc)
		 * @see com.sybase.asa.ASAListCheckListener#valueChanged(ASAListCheckEvent)
		 */
		public void valueChanged(ASAListCheckEvent ale) {
			String opt = getSelectedOptGoalName();
			int firstRow = ale.getFirstIndex();
			int lastRow = ale.getLastIndex();
			// A range of rows, as from select all or clear all, is handled row by row; a single
			// row is handled once.
			if (firstRow == lastRow) {
				handleListCheck(opt, firstRow);
			} else {
				for (int rowIndex = firstRow; rowIndex <= lastRow; rowIndex ++) {
					handleListCheck(opt, rowIndex);
				}
			}
		} //valueChanged


		/**
		 * Keeps the yes/no column and the stored rule's enabled flag in step with the row's check
		 * box, changing the QPTuneRule object held in the table.
		 */
		private void handleListCheck(String opt, int rowIndex) {
			QPTuneRule rule = _rulesTable.get(opt).get(rowIndex);
			if (rule != null) {
				boolean rowChecked = _go.rulesMultiCheckList.isRowChecked(rowIndex);
				_go.rulesMultiCheckList.setValueAt(rowChecked?_yes:_no, rowIndex, 1);
				rule.enabled = rowChecked;
				enableComponents();
			}		
		} //handleListCheck


		public void valueChanged(ListSelectionEvent e) {
			enableComponents();
		} //valueChanged


		private boolean exists() {
			boolean ret = false;

			String name = _optGoal.getModeName();
			String newName = getName();

			// Keeping the original name while editing is not a clash; otherwise the trimmed name
			// is compared against every mode name in _qso.getOptGoals().
			if (_isEdit && newName.equals(name)) {
				return ret;
			}

			ArrayList<OptGoal> optGoals = _qso.getOptGoals();
			for (int i = 0; i < optGoals.size(); i ++) {			
				if (newName.equals(optGoals.get(i).getModeName())) {
					ret = true;
					break;
				}
			}

			return ret;		
		} //exists


		private String getName() {
			// Trimmed, so a name of only spaces counts as empty in enableComponents.
			return _go.nameTextField.getText().trim();
		} //getName


		private String getFileName() {
			return _go.inputFileEditor.getFileName();
		} //getFileName


		private OptGoal getSeletedOptGoal() {
			return (OptGoal)_go.optgoalComboBox.getSelectedUserData();
		} //getSeletedOptGoal


		private String getSelectedOptGoalName() {
			return getSeletedOptGoal().getOptGoalName();
		}


		private String getRule(int row) {
			return _go.rulesMultiCheckList.getRow(row).get(0).toString();
		} //getRule


		/**
		 * Basic mode yields a "_basic_" goal with no rules. Custom mode copies the list rows in
		 * order, with their current check states, into the rules. Both kinds get the file name and
		 * the query number.
		 */
		OptGoal getOptGoal() {
			OptGoal optGoal;
			if (isBasic()) {
				optGoal = new OptGoal("_basic_", true);
			} else {
				optGoal = new OptGoal(getName(), getSelectedOptGoalName(), true);
				ArrayList<QPTuneRule> rules = new ArrayList<QPTuneRule>();
				for (int row = 0; row < _go.rulesMultiCheckList.getRowCount(); row++) {
					String rule = getRule(row);
					rules.add(new QPTuneRule(_go.rulesMultiCheckList.isRowChecked(row), rule));
				}
				optGoal.setRules(rules);
			}
			optGoal.setInputFileName(getFileName());
			optGoal.setQueryNumber(_go.queryNumberSpinBox.getValue());			
			return optGoal;
		} //getOptGoal


		public boolean onOk() {
			// A duplicate name shows an error, returns focus to the name field and returns false,
			// which keeps the dialog open.
			if (exists()) {
				ASEMessageText msg = new ASEMessageText(ASEUtils.
						getString("ERRM_OBJECT_ALREADY_EXIST"), getName());			
				Support.getViewerSupport().messageBoxString(getJDialog(),
						msg.toString(), JOptionPane.ERROR_MESSAGE);
				_go.nameTextField.requestFocus();
				_go.nameTextField.selectAll();
				return false;
			}
			return true;
		} //onOk
	
		
		public String getHelpID() {
			return "HELP_QPTUNE_MODE_DLG_HELP_1503";
		} //getHelpID


    } //QPTuneModePage


} //QPTuneModeDialog

// EOF
