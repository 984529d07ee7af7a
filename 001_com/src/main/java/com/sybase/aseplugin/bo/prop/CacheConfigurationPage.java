package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.CachePropGOPage2;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.Utility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * <font color="#FF8C00"><b><i>UI Configuration Tab</i></b></font><br>
 * Contains all of the logic which manipulates the User Interface pane in the
 * properties sheet for Data Caches.
 */
class CacheConfigurationPage extends ASEBasePropertiesPage2 implements ActionListener, DocumentListener {
	private static final String MSG_PAGES = MessageText.getString("MSG_PAGES");
	private static final String MSG_KB = MessageText.getString("MSG_KB");
	private static final String MSG_MB = MessageText.getString("MSG_MB");
	private static final String MSG_GB = MessageText.getString("MSG_GB");

	/** The cache server object */
	private CacheSO _cacheSO = (CacheSO) getSO();
	/** Hold available space */
	private double _leftSpace;
	/** Hold intended changing value in KB */
	private double _newConfigSize;

	/**
	 * Field initializers run after super(...) returns, so getSO() and getJPanel() already hold the
	 * panel passed to the constructor.
	 */
	private CachePropGOPage2 _go = (CachePropGOPage2) getJPanel();

	/**
	 * Constructor for UI Configuration Pane<br>
	 * Also adds the action listeners for the overhead button, the combo box
	 * and the two radio buttons;<br>
	 * Fill values for combox box<br>
	 * and set default value.
	 * 
	 * @param container
	 *            Cache properties container
	 */
	public CacheConfigurationPage(CacheProperties container) {
		super(container, new CachePropGOPage2(), MessageText.getString("MSG_CONFIGURATION"));
		Support.fillUnitList(_go.showInComboBox);

		// Set Default value for combo box
		_go.showInComboBox.setSelectedIndex(2);

		_go.availableSpaceUnitLabel.setText(MSG_MB);
		_go.currentSizeUnitLabel.setText(MSG_MB);
		_go.configuredUnitLabel.setText(MSG_MB);

		_go.overheadButton.addActionListener(this);
		_go.showInComboBox.addActionListener(this);
		_go.dataLogRadioButton.addActionListener(this);
		_go.onlyLogRadioButton.addActionListener(this);

	}

	/*
	 * @see ASEBasePropertiesPage2#getHelpID()
	 */
	public String getHelpID() {
		return "HELP_CACHE_PROP_CONFIGURATION_1252";
	}

	/**
	 * Load information to GUI.<br>
	 * Set property values, such as cache type and sizes which got from SO.
	 * 
	 * @throws SQLException
	 *             thrown when reading the cache state fails
	 */
	public void init() throws SQLException {
		// Default caches and caches pending deletion cannot change log type, so both radio buttons
		// are disabled and cleared.
		if (!_cacheSO.isDefault() && !_cacheSO.isDeletePending()) {
			if (_cacheSO.isMixed()) {
				_go.dataLogRadioButton.setSelected(true);
			} else if (_cacheSO.isLogOnly()) {
				_go.onlyLogRadioButton.setSelected(true);
			}

		} else {
			_go.dataLogRadioButton.setEnabled(false);
			_go.onlyLogRadioButton.setEnabled(false);
			_go.dataLogRadioButton.setSelected(false);
			_go.onlyLogRadioButton.setSelected(false);
		}

		_go.currentSizeTextLabel.setText(_cacheSO.getRunningSize());
		// Remaining space is kept in KB and converted only for display.
		_leftSpace = _cacheSO.getRemainingSpace();
		_go.availableSpaceTextLabel.setText("" + Utility.getPrecision(_cacheSO.dividedByMB(_leftSpace), 2));

		// The configured size string is in MB; _newConfigSize always holds KB.
		double doubleValue = Double.valueOf(_cacheSO.getConfiguredSize()).doubleValue();
		_newConfigSize = _cacheSO.multipleByMB(doubleValue);

		// The document is replaced before the text is filled and the listener is attached
		// afterwards. The initial fill therefore does not call textValueChanged or enable Apply,
		// and the listener lands on the new document.
		_go.configuredTextField.setDocument(new NumericsOnlyDocument(false));
		_go.configuredTextField.setText(_cacheSO.getConfiguredSize());

		// A configured size of zero leaves nothing to compute overhead for.
		if (Double.parseDouble(_cacheSO.getConfiguredSize()) == (double) 0) {
			_go.overheadButton.setEnabled(false);
		}

		_go.configuredTextField.getDocument().addDocumentListener(this);
	}

	/**
	 * Check if the user inputs the valid numeric value in the text field, the
	 * checking is already finished by NumericsOnlyDocument.<br>
	 * So if the the length is not 0, the input is the valid float value.<br>
	 */
	public void textValueChanged() {
		double doubleValue = 0;
		// Empty text leaves _newConfigSize unchanged but disables Apply and overhead.
		if (_go.configuredTextField.getText().length() != 0) {
			int selectedIndex = _go.showInComboBox.getSelectedIndex();
			doubleValue = Double.valueOf(_go.configuredTextField.getText()).doubleValue();
			switch (selectedIndex) {
			// Convert to KB according to the selected unit.
			case 0 :
				_newConfigSize = _cacheSO.multipleByPage(doubleValue);
				break;
			case 1 :
				_newConfigSize = doubleValue;
				break;
			case 2 :
				_newConfigSize = _cacheSO.multipleByMB(doubleValue);
				break;
			case 3 :
				_newConfigSize = _cacheSO.multipleByGB(doubleValue);
				break;
		}
		// Zero is still stored in _newConfigSize, but only positive values enable Apply and
		// overhead.
		enableApplyButton(doubleValue > (double) 0);
		_go.overheadButton.setEnabled(doubleValue > (double) 0);
		} else {
			enableApplyButton(false);
			_go.overheadButton.setEnabled(false);
		}

	}

	/**
	 * Handles the radio buttons, the unit combo box and the overhead button.
	 * Changing the unit redisplays all sizes in the selected unit; the
	 * overhead button shows the overhead of the configured size.
	 * 
	 * @param event
	 *            the ActionEvent from the user interaction.
	 */
	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		double d;

		if (source == _go.dataLogRadioButton) {
			enableApplyButton(true);
		} else if (source == _go.onlyLogRadioButton) {
			enableApplyButton(true);
		} else if (source == _go.showInComboBox) {
			// Rewriting configuredTextField fires the document listener. That re-derives
			// _newConfigSize from the rounded text and enables Apply, so switching units can shift
			// the KB value by the rounding.
			switch (_go.showInComboBox.getSelectedIndex()) {
				case 0 :
					// Four decimals are used here, while init shows available space with two.
					d = Utility.getPrecision(_cacheSO.dividedByPage(_leftSpace), 4);
					_go.availableSpaceTextLabel.setText("" + d);
					d = Utility.getPrecision(_cacheSO.dividedByPage(_cacheSO.getKBRunningSize()), 4);

					_go.currentSizeTextLabel.setText("" + d);
					d = Utility.getPrecision(_cacheSO.dividedByPage(_newConfigSize), 4);

					_go.configuredTextField.setText("" + d);
					_go.availableSpaceUnitLabel.setText(MSG_PAGES);
					_go.currentSizeUnitLabel.setText(MSG_PAGES);
					_go.configuredUnitLabel.setText(MSG_PAGES);
					break;

				case 1 :
					d = Utility.getPrecision(_leftSpace, 4);
					_go.availableSpaceTextLabel.setText("" + d);
					d = Utility.getPrecision(_cacheSO.getKBRunningSize(), 4);

					_go.currentSizeTextLabel.setText("" + d);
					d = Utility.getPrecision(_newConfigSize, 4);

					_go.configuredTextField.setText("" + d);
					_go.availableSpaceUnitLabel.setText(MSG_KB);
					_go.currentSizeUnitLabel.setText(MSG_KB);
					_go.configuredUnitLabel.setText(MSG_KB);
					break;

				case 2 :
					d = Utility.getPrecision(_cacheSO.dividedByMB(_leftSpace), 4);
					_go.availableSpaceTextLabel.setText("" + d);
					d = Utility.getPrecision(_cacheSO.dividedByMB(_cacheSO.getKBRunningSize()), 4);

					_go.currentSizeTextLabel.setText("" + d);
					d = Utility.getPrecision(_cacheSO.dividedByMB(_newConfigSize), 4);

					_go.configuredTextField.setText("" + d);
					_go.availableSpaceUnitLabel.setText(MSG_MB);
					_go.currentSizeUnitLabel.setText(MSG_MB);
					_go.configuredUnitLabel.setText(MSG_MB);
					break;

				case 3 :
					d = Utility.getPrecision(_cacheSO.dividedByGB(_leftSpace), 4);
					_go.availableSpaceTextLabel.setText("" + d);
					d = Utility.getPrecision(_cacheSO.dividedByGB(_cacheSO.getKBRunningSize()), 4);

					_go.currentSizeTextLabel.setText("" + d);
					d = Utility.getPrecision(_cacheSO.dividedByGB(_newConfigSize), 4);

					_go.configuredTextField.setText("" + d);
					_go.availableSpaceUnitLabel.setText(MSG_GB);
					_go.currentSizeUnitLabel.setText(MSG_GB);
					_go.configuredUnitLabel.setText(MSG_GB);
					break;
			}
		} else if (source == _go.overheadButton) {
			try {
				// Without a positive size there is no overhead to show, so no dialog appears.
				if (_newConfigSize <= (double) 0) {
					return;
				}

				// The cast drops any fractional KB, e.g. 1024.7 becomes 1024.
				int value = _cacheSO.getOverheadInKB((int) _newConfigSize);
				double overhead = (double) 0;
				int selectedIndex = _go.showInComboBox.getSelectedIndex();

				switch (selectedIndex) {
					case 0 :
						overhead = Utility.getPrecision(_cacheSO.dividedByPage(value), 3);
						break;
					case 1 :
						overhead = Utility.getPrecision(value, 3);
						break;
					case 2 :
						overhead = Utility.getPrecision(_cacheSO.dividedByMB(value), 3);
						break;
					case 3 :
						// GB gets one extra decimal because overheads are small in that unit.
						overhead = Utility.getPrecision(_cacheSO.dividedByGB(value), 4);
						break;
				}

				// Both sizes are labelled with the combo's current unit name.
				String overheadText = overhead + " " + _go.showInComboBox.getSelectedItem();
				String configuredText = _go.configuredTextField.getText() + " " + _go.showInComboBox.getSelectedItem();
				MessageText o;

				o = new MessageText(MessageText.getString("CACHE_OVERHEAD_DLG_ANSWER"), configuredText, overheadText);

				Support.getViewerSupport().messageBoxString(_go, o.toString(), JOptionPane.INFORMATION_MESSAGE);
			} catch (SQLException e) {
				Support.showDetailsError(null, getClass(), _go, e.getMessage(), e);
			}
		}
	}

	/*
	 * @see DocumentListener#insertUpdate(DocumentEvent)
	 */
	public void insertUpdate(DocumentEvent e) {
		textValueChanged();
	}

	/*
	 * @see DocumentListener#changedUpdate(DocumentEvent)
	 */
	public void changedUpdate(DocumentEvent e) {
		textValueChanged();
	}

	/*
	 * @see DocumentListener#removeUpdate(DocumentEvent)
	 */
	public void removeUpdate(DocumentEvent e) {
		textValueChanged();
	}

	/**
	 * Check errors within the codes. If everything is ok then return true.<br>
	 * Otherwise return false and ocassionally display a message box for feedback<br>
	 * to the user.
	 * 
	 * @return true if no errors.
	 */
	public boolean checkErrors() {
		String errorMessage;
		String title;

		// An unmodified page passes without validation.
		if (!isModified()) {
			return true;
		}

		// A named cache must be at least 512 KB, since _newConfigSize is in KB. Default caches
		// skip this limit.
		if (!_cacheSO.isDefault() && (512 > _newConfigSize)) {
			errorMessage = MessageText.getString("ERR_CACHE_LEAST_SPACE");
			title = MessageText.getString("MSG_SYBASE_CENTRAL_TITLE");

			JOptionPane.showMessageDialog(new JFrame(), errorMessage, title, JOptionPane.WARNING_MESSAGE);
			return false;
		}

		return true;
	}

	/**
	 * Applies the changed cache log type and configured size.<br>
	 * @return true if is ok
	 * @throws SQLException thrown when SQL is unsuccessful.
	 */
	public boolean deploy() throws SQLException {
		// Changes are applied only when onKillActive returns true, but the result is true either
		// way.
		if (onKillActive()) {
			// Set up cache log type.
			if (!_cacheSO.isDefault() && !_cacheSO.isDeletePending() && (_go.dataLogRadioButton.isSelected() != _cacheSO.isMixed())) {
				if (_go.dataLogRadioButton.isSelected()) {
					_cacheSO.setMixed();
				} else {
					_cacheSO.setLogOnly();
				}
			}
			// Set up cache size in KBs.
			if (_cacheSO.isDefaultDataCache() && _newConfigSize == 0) {
				return true;
			}

			_cacheSO.setConfigSize(_newConfigSize);

			return true;
		}
		return true;
	}
}
