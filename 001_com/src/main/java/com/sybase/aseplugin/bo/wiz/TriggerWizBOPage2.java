/*
 * Second page of the trigger wizard, where the user picks insert, delete or update events, or an
 * update-of-columns trigger with a checked list of the table's columns. Every control change runs
 * enableComponents, which keeps the two modes exclusive and gates Next and Finish. deploy writes a
 * type code and column names into the shared TriggerSO, which TriggerWizard.getWizardText reads
 * back, and asks before overwriting a trigger of the same name.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.TriggerWizGOPage2;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ColumnsCtrSO;
import com.sybase.aseplugin.so.TriggerSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * The second wizard page for the wizard used to create triggers.
 */
class TriggerWizBOPage2 extends ASEBaseWizardPage2 implements
		ActionListener, ItemListener, ASAListCheckListener {
	private TriggerSO _so;
	private TriggerWizGOPage2 _go;
	/**
	 * True once the user agreed to overwrite an existing trigger, so another deploy with no change
	 * in between skips the question.
	 */
	private boolean _asked;

	/**
	 * Constructs an instance of the second wizard page used to create triggers.
	 *
	 * @param parent
	 *            The wizard used to create triggers.
	 */
	public TriggerWizBOPage2(TriggerWizard parent) {
		super(parent, new TriggerWizGOPage2(), MessageText
				.getString("MSG_TRIG_WIZ_PAGE2"));

		_go = (TriggerWizGOPage2) getJPanel();
		_so = (TriggerSO) getSO();

		// Each event control, the column checklist included, reports here so enabling is
		// recomputed after any change.
		_go.insertCheckBox.addItemListener(this);
		_go.deleteCheckBox.addItemListener(this);
		_go.updateCheckBox.addItemListener(this);
		_go.updateOfColumnsCheckBox.addItemListener(this);
		_go.columnsMultiCheckList.addListCheckListener(this);

		_go.selectAllButton.addActionListener(this);
		_go.clearAllButton.addActionListener(this);

		_asked = false;

		initColumns();
	}

	@Override
	public boolean onSetActive() {
		enableComponents();
		return true;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();

		if (source == _go.selectAllButton) {
			selectAllColumns();
		} else if (source == _go.clearAllButton) {
			clearAllColumns();
		}
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		enableComponents();
	}

	@Override
	public void valueChanged(ASAListCheckEvent event) {
		enableComponents();
	}

	/**
	 * Initializes the columns.
	 */
	private void initColumns() {
		// Loads the table's columns once, when the page is built, one row per column holding its
		// icon and name; on a SQLException an error is shown and the list keeps its old rows,
		// since clear runs only after open succeeds.
		ColumnsCtrSO parent = new ColumnsCtrSO(_so.getConnection(), _so
				.getTable());

		try {
			List list = parent.open(1);

			_go.columnsMultiCheckList.clear();

			for (Iterator iter = list.iterator(); iter.hasNext();) {
				ColumnSO column = (ColumnSO) iter.next();
				String name = column.getName();
				ASAIconTextData data = new ASAIconTextData(ColumnBO
						.getIcon(column), name);

				_go.columnsMultiCheckList.addRow(new Object[] { data });
			}
		} catch (SQLException exception) {
			Support.showDetailsError(null, this.getClass(), getJDialog(), exception
					.getMessage(), exception);
		}
	}

	/**
	 * Handles the selectall button click event.
	 */
	private void selectAllColumns() {
		_go.columnsMultiCheckList.checkAllRows();
		enableComponents();
	}

	/**
	 * Handles the clearall button click event.
	 */
	private void clearAllColumns() {
		_go.columnsMultiCheckList.uncheckAllRows();
		enableComponents();
	}

	/**
	 * Enables and disables the components based on user choices.
	 */
	public void enableComponents() {
		boolean insert = _go.insertCheckBox.isSelected();
		boolean delete = _go.deleteCheckBox.isSelected();
		boolean update = _go.updateCheckBox.isSelected();
		boolean updateOf = _go.updateOfColumnsCheckBox.isSelected();

		// Checking update-of disables insert, delete and update, checking any of those disables
		// update-of, and the column list and its buttons work only in update-of mode.
		_go.insertCheckBox.setEnabled(!updateOf);
		_go.deleteCheckBox.setEnabled(!updateOf);
		_go.updateCheckBox.setEnabled(!updateOf);
		_go.updateOfColumnsCheckBox.setEnabled(!insert && !delete && !update);
		_go.columnsMultiCheckList.setEnabled(updateOf);
		_go.selectAllButton.setEnabled(updateOf);
		_go.clearAllButton.setEnabled(updateOf);

		// && binds tighter than ||, so this reads insert || delete || update || (updateOf && a
		// column checked); update-of with no column ticked gives false and disables Next and
		// Finish.
		boolean hasFlag = insert || delete || update || updateOf
				&& (_go.columnsMultiCheckList.getCheckedRowCount() > 0);

		enableNextButton(hasFlag);
		enableFinishButton(hasFlag);

		// Any change means the overwrite question must be asked again.
		_asked = false;
	}

	@Override
	public boolean deploy() {
		try {
			boolean insert = _go.insertCheckBox.isSelected();
			boolean delete = _go.deleteCheckBox.isSelected();
			boolean update = _go.updateCheckBox.isSelected();
			boolean updateOf = _go.updateOfColumnsCheckBox.isSelected();

			if (updateOf) {
				// Names come from column 0 of each checked row, in the order getCheckedRows
				// returns them.
				int[] indexes = _go.columnsMultiCheckList.getCheckedRows();
				int count = indexes.length;
				String[] names = new String[count];

				for (int i = 0; i < count; i++) {
					int index = indexes[i];
					String text = _go.columnsMultiCheckList.getStringAt(index,
							0);

					names[i] = text;
				}

				_so.setColumns(names);
				// update-of-columns trigger type
				_so.setTriggerType(8);
			} else {
				// Events combine as bits: insert and update give 1 | 2 = 3, all three give 7.
				int flag = 0;

				// insert = 1, update = 2, delete = 4
				if (insert) {
					flag |= 1;
				}

				if (delete) {
					flag |= 4;
				}

				if (update) {
					flag |= 2;
				}

				_so.setTriggerType(flag);
			}

			// If the name already exists on the table, the first deploy asks: Yes returns true and
			// sets _asked, No returns false; a SQLException also returns false after the error
			// dialog.
			if (_so.typeExists(_so.getTable().getName(), _so.getName()) && !_asked) {
				String message = MessageText.getString("ERR_OVERWRITE_TRIGGER");

				_asked = (Support.showQuestionYesNo(getJDialog(), message) == JOptionPane.YES_OPTION);
				return _asked;
			}
		} catch (SQLException exception) {
			Support.showDetailsError(null, this.getClass(), getJDialog(), exception
					.getMessage(), exception);
			return false;
		}

		return true;
	}
}
