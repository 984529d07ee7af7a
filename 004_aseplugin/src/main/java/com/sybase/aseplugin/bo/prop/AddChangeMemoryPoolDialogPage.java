package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.ASEPageController;
import com.sybase.aseplugin.go.dlg.AddChangeMemoryPoolDlgGOPage;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Controller for the Add and Change Memory Pool dialog. The amount field is in the unit chosen in
 * amountInPoolUnitComboBox. The remaining label shows what would be left in the pool selected in
 * takeFromComboBox.
 */
class AddChangeMemoryPoolDialogPage extends ASEPageController implements ActionListener, DocumentListener {

	private CacheSO _so;

	private String _origremainspace; // space remain in the cache to take resource from

	private String _origAmountInPool; // amount in pool for the current IO buffer size (add: 0, change: > 0)

	boolean _isAddDialog = false; // use to differentiate between Add and Change dialog usage

	private String _ioBufferChoice = null; // Only needed for Change Dialog

	private AddChangeMemoryPoolDlgGOPage _go = (AddChangeMemoryPoolDlgGOPage)getJPanel();

	private JButton _okButton;

	private SCDialogSupport _ds;

	public AddChangeMemoryPoolDialogPage(AddChangeMemoryPoolDialog dlg, SCDialogSupport ds, CacheSO so, String iobuffsize, boolean bFlg) {
		super(ds, new AddChangeMemoryPoolDlgGOPage());
		this._ioBufferChoice = iobuffsize;
		this._so = so;
		this._isAddDialog = bFlg;
		this._ds = ds;
	}

	public String getHelpID() {
		return "HELP_CACHE_DLG_ADD_CHANGE_MEMORY_POOL_1252";
	}

	public void init() {
		int tmpPageSize;
		_okButton = _ds.getStandardButtonById(1);
		// Headers and static labels
		Support.fillUnitList(_go.amountInPoolUnitComboBox);
		_go.amountInPoolUnitComboBox.setSelectedIndex(2);
		Support.fillUnitList(_go.washUnitComboBox);
		_go.washUnitComboBox.setSelectedIndex(1); // wash size is shown in KB

		// First add IO Buffer sizes
		tmpPageSize = _so.getConnection().getPageSize() / 1024;

		// Candidate IO buffer sizes run from the page size in KB, doubling up to eight times it.
		// For example, a 2048-byte page gives 2, 4, 8 and 16. Unused sizes go to the buffer-size
		// list and used sizes to the take-from list.
		for (int tmpIOBuffSz = tmpPageSize; tmpIOBuffSz <= (tmpPageSize * 8); tmpIOBuffSz = tmpIOBuffSz * 2) {
			if (!_so.getUsedSizeValue(new Integer(tmpIOBuffSz))) {
				_go.ioBufferSizeComboBox.addItem(new Integer(tmpIOBuffSz).toString()); // add list of only unused sizes
			}
			else {
				_go.takeFromComboBox.addItem(new Integer(tmpIOBuffSz).toString());// add list of only used sizes

			}
		}

		// display remaining amount initially from unassigned IOBufferPool
		_go.remainingUnitLabel.setText((String)_go.amountInPoolUnitComboBox.getItemAt(2));
		// With no used size there is no pool to take from, so the amount inputs are disabled and
		// the remaining label keeps its initial text.
		if (_go.takeFromComboBox.getSelectedIndex() != -1) {
			_go.remainingTextLabel.setText(_so.getKBToMB(_so.getMemorySizeValue(new Integer((String)_go.takeFromComboBox.getSelectedItem()))));
		}
		else {
			_go.takeFromComboBox.setEnabled(false);
			_go.amountInPoolTextField.setEnabled(false);
			_go.amountInPoolUnitComboBox.setEnabled(false);
		}
		// Captured while the unit list still sits on index 2, so this starts as the MB value from
		// getKBToMB.
		_origremainspace = _go.remainingTextLabel.getText();

		// change dialog: select the given IO buffer size and disable the list
		if (_ioBufferChoice != null) {
			_go.ioBufferSizeComboBox.setSelectedItem(_ioBufferChoice);
			_go.ioBufferSizeComboBox.setEnabled(false);
			double tmpKB = _so.getMemorySizeValue(new Integer(_ioBufferChoice));
			
			String MBValue = String.valueOf(_so.getKBToMB(tmpKB));

			_origAmountInPool = (String.valueOf(_so.getKBToMB(_so.getMemorySizeValue(new Integer(_ioBufferChoice)))));

		}
		else {
			_origAmountInPool = ("0");

		}
		_go.amountInPoolTextField.setText(_origAmountInPool);

		// Change mode parses _ioBufferChoice as an Integer here and below, so it needs a non-null
		// size.
		if (!_isAddDialog) {
			_go.washSizeTextField.setText(String.valueOf(_so.getWashSizeValue(new Integer(_ioBufferChoice))));
		}

		setOKButtonStatus();

		String plValue = _so.getGlobalPrefetchLimit();
		if (_isAddDialog) {
			_go.asyncTextField.setText(plValue + "");
		}
		else {
			plValue = _so.getPrefetchLimitValue(new Integer(_ioBufferChoice));
			_go.asyncTextField.setText(plValue);
		}

		// add event listeners
		_go.ioBufferSizeComboBox.addActionListener(this);
		_go.amountInPoolUnitComboBox.addActionListener(this);
		_go.takeFromComboBox.addActionListener(this);
		// Listeners are attached only after the fields are filled, so the setText calls above do
		// not trigger a recalculation.
		_go.amountInPoolTextField.getDocument().addDocumentListener(this);
	}

	/**
	 * OK is enabled only while the amount text is non-empty and a buffer size is selected.
	 */
	public void setOKButtonStatus() {
		if ((_go.amountInPoolTextField.getText().length() > 0) && (((String)_go.ioBufferSizeComboBox.getSelectedItem()).length() > 0)) {
			_okButton.setEnabled(true);
		}
		else {
			_okButton.setEnabled(false);
		}
	}

	/**
	 * Recomputes the remaining label as the base remaining space plus the pool's original amount
	 * minus the typed amount. Both base values are first converted for the selected unit.
	 */
	public void textValueChanged() {
		double tmpSpaceRemain = (new Double(_origremainspace)).doubleValue();//remaining space in the cache from which to take
		double tmpOrigAmountInPool = (new Double(_origAmountInPool)).doubleValue();//orginal amount in MB
		double currentPoolValue = 0;

		String tmpString = _go.amountInPoolTextField.getText();
		setOKButtonStatus();
		try {
			// convert the MB values to the selected unit to calculate the remaining space accurately
			if (tmpString.length() > 0) {
				int tmpIndex = _go.amountInPoolUnitComboBox.getSelectedIndex();
				if (tmpIndex == 0) {
					tmpSpaceRemain = (new Double(_so.getMBToPage(tmpSpaceRemain))).doubleValue();//remaining space converted to Pages
					tmpOrigAmountInPool = (new Double(_so.getMBToPage(tmpOrigAmountInPool))).doubleValue();
				}
				else if (tmpIndex == 1) {
					tmpSpaceRemain = _so.multipleByMB(tmpSpaceRemain);
					tmpOrigAmountInPool = _so.multipleByMB(tmpOrigAmountInPool);
				}
				else if (tmpIndex == 3) {
					tmpSpaceRemain = (_so.getMBToGB(tmpSpaceRemain));
					tmpOrigAmountInPool = (_so.getMBToGB(tmpOrigAmountInPool));
				}
				currentPoolValue = (new Double(_go.amountInPoolTextField.getText())).doubleValue();
				double finalSpaceRemain = 0;
				// For example, with 10 remaining, 5 originally in the pool and 8 typed, the label
				// shows 7. The value is passed to Utility.getPrecision with 4.
				finalSpaceRemain = tmpSpaceRemain + tmpOrigAmountInPool - currentPoolValue;
				finalSpaceRemain = Utility.getPrecision(finalSpaceRemain, 4);
				_go.remainingTextLabel.setText(String.valueOf(finalSpaceRemain));
			}// end length >0
		}// end try
		catch (NumberFormatException e) {
			double tmpUsedSpace = 0.0;
		}
	}

	/**
	 * Every document edit, insert or removal recalculates the remaining space.
	 */
	public void changedUpdate(DocumentEvent arg0) {
		textValueChanged();
	}

	public void insertUpdate(DocumentEvent arg0) {
		textValueChanged();
	}

	public void removeUpdate(DocumentEvent arg0) {
		textValueChanged();
	}

	/**
	 * Converts the remaining label to KB using the selected unit: index 0 pages, 1 KB, 2 MB, 3 GB.
	 * An empty label gives "".
	 */
	public String getRemainingSpace() { // return the remaining space in KB
		double rSpace = 0.0;
		int idx = _go.amountInPoolUnitComboBox.getSelectedIndex();
		String blah = _go.remainingTextLabel.getText();
		if (blah.length() == 0) {
			return "";
		}// if no selected item
		if (idx == 0) {
			rSpace = _so.getPageToKB((new Double(_go.remainingTextLabel.getText())).doubleValue());
		}
		else if (idx == 1) {
			rSpace = (new Double(_go.remainingTextLabel.getText())).doubleValue();
		}
		else if (idx == 2) {
			rSpace = _so.getMBToKB((new Double(_go.remainingTextLabel.getText())).doubleValue());
		}
		else if (idx == 3) {
			rSpace = _so.getGBToKB((new Double(_go.remainingTextLabel.getText())).doubleValue());
		}
		return String.valueOf(rSpace);
	}

	public String affectedPoolName() {
		return (String)_go.takeFromComboBox.getSelectedItem();
	}

	/**
	 * Index 0 is treated as pages and index 1 is taken as KB unchanged. Empty or non-numeric text
	 * throws NumberFormatException from new Double.
	 */
	public String getAmountinPool() { // return the amount in KB for new Pool value
		int idx = _go.amountInPoolUnitComboBox.getSelectedIndex();
		double rSpace = 0.0;
		if (idx == 0) { // convert it to KB since this is in KB and sent thru this way.
			rSpace = _so.getPageToKB((new Double(_go.amountInPoolTextField.getText())).doubleValue());
		}
		else // all others convert to KB
			if (idx == 1) {
				rSpace = (new Double(_go.amountInPoolTextField.getText())).doubleValue();
			}
			else if (idx == 2) {
				rSpace = _so.getMBToKB((new Double(_go.amountInPoolTextField.getText())).doubleValue());
			}
			else if (idx == 3) {
				rSpace = _so.getGBToKB((new Double(_go.amountInPoolTextField.getText())).doubleValue());
			}
		return String.valueOf(rSpace);

	}

	/**
	 * An empty wash field returns "0.0" rather than failing.
	 */
	public String getAmountWashSize() { // return in KB
		int idx = _go.washUnitComboBox.getSelectedIndex();
		double rSpace = 0.0;
		if (_go.washSizeTextField.getText().length() > 0) {
			if (idx == 0) { // convert it to KB since this is in KB and sent thru this way.
				rSpace = _so.getPageToKB((new Double(_go.washSizeTextField.getText())).doubleValue());
			}
			else // all others convert to KB
				if (idx == 1) {
					rSpace = (new Double(_go.washSizeTextField.getText())).doubleValue();
				}
				else if (idx == 2) {
					rSpace = _so.getMBToKB((new Double(_go.washSizeTextField.getText())).doubleValue());
				}
				else if (idx == 3) {
					rSpace = _so.getGBToKB((new Double(_go.washSizeTextField.getText())).doubleValue());
				}
		}
		return String.valueOf(rSpace);
	}

	public String getBufferSize() {
		return (String)_go.ioBufferSizeComboBox.getSelectedItem(); // in KB
	}

	public String getPrefetchLimit() {
		return _go.asyncTextField.getText();
	}

	/**
	 * The remaining-space check runs first, so a pool using all of the source space is rejected
	 * before the 512 KB minimum is tested. getAmountinPool is in KB.
	 */
	public boolean onOk() {
		if ((_go.remainingTextLabel.getText().length() > 0) && ((new Double(_go.remainingTextLabel.getText())).doubleValue() <= 0)) {
			// in Add and Change Memory Pool dialogs
			Support.showError(_so.getConnection(), getClass(), getJPanel(), ASEUtils.getString("ERR_POOL_SIZE_TOO_BIG"));
			return false;
		}
		else if ((Double.valueOf(getAmountinPool())).doubleValue() < 512) {
			//512kb is the least space we allow
			Support.showError(_so.getConnection(), getClass(), getJPanel(), ASEUtils.getString("ERR_POOL_LEAST_SPACE"));
			return false;
		}
		((AddChangeMemoryPoolDialog)this.getParent()).setCloseState(AddChangeMemoryPoolDialog.DLG_OK);
		return true;
	}

	/**
	 * Updates the remaining space when the unit or the source pool selection changes.
	 */
	public void actionPerformed(ActionEvent e) {

		// Reloads the source pool's stored KB size in the new unit. When the amount field holds a
		// number, textValueChanged then overwrites this label from _origremainspace.
		if (e.getSource() == _go.amountInPoolUnitComboBox) {
			_go.remainingUnitLabel.setText((String)_go.amountInPoolUnitComboBox.getSelectedItem());
			// update the remaining as well
			int prevIdx = 0;
			prevIdx = _go.amountInPoolUnitComboBox.getSelectedIndex();
			if (prevIdx == 0) {
				_go.remainingTextLabel.setText(_so.getKBToPage(_so.getMemorySizeValue(new Integer((String)_go.takeFromComboBox.getSelectedItem()))));
			}
			else if (prevIdx == 1) {
				_go.remainingTextLabel.setText(_so.getKBToKB(_so.getMemorySizeValue(new Integer((String)_go.takeFromComboBox.getSelectedItem()))));
			}
			else if (prevIdx == 2) {
				_go.remainingTextLabel.setText(_so.getKBToMB(_so.getMemorySizeValue(new Integer((String)_go.takeFromComboBox.getSelectedItem()))));
			}
			else if (prevIdx == 3) {
				_go.remainingTextLabel.setText(_so.getKBToGB(_so.getMemorySizeValue(new Integer((String)_go.takeFromComboBox.getSelectedItem()))));
			}
			textValueChanged();
		}
		else if (e.getSource() == _go.takeFromComboBox) {
			int prevIdx = 0;
			prevIdx = _go.amountInPoolUnitComboBox.getSelectedIndex();
			if (prevIdx == 0) {
				_go.remainingTextLabel.setText((_so.getKBToPage(_so.getMemorySizeValue(new Integer((String)_go.takeFromComboBox.getSelectedItem())))));
			}
			else if (prevIdx == 1) {
				_go.remainingTextLabel.setText(_so.getKBToKB(_so.getMemorySizeValue(new Integer((String)_go.takeFromComboBox.getSelectedItem()))));
			}
			else if (prevIdx == 2) {
				_go.remainingTextLabel.setText(_so.getKBToMB(_so.getMemorySizeValue(new Integer((String)_go.takeFromComboBox.getSelectedItem()))));
			}
			else if (prevIdx == 3) {
				_go.remainingTextLabel.setText(_so.getKBToGB(_so.getMemorySizeValue(new Integer((String)_go.takeFromComboBox.getSelectedItem()))));
			}
			// The newly chosen source pool's size, in MB, becomes the base for later
			// recalculations.
			_origremainspace = _so.getKBToMB(_so.getMemorySizeValue(new Integer((String)_go.takeFromComboBox.getSelectedItem())));
			textValueChanged();
		}
	}

	public boolean onCancel() {
		((AddChangeMemoryPoolDialog)this.getParent()).setCloseState(AddChangeMemoryPoolDialog.DLG_CANCEL);
		return true;
	}

}
