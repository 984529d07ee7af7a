package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.CachePropGOPage1;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.Utility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <font color="#FF8C00"><b><i>UI General Tab</i></b></font><br>
 * Contains all of the logic which manipulates the User Interface pane in the
 * properties sheet for Data Caches.
 */
class CacheGeneralPage extends ASEBasePropertiesPage2 implements ActionListener {

	private CachePropGOPage1 _go;

	/** The cache server object */
	private CacheSO _cacheSO = (CacheSO) getSO();

	/**
	 * Constructor for UI General Pane<br>
	 * @param container Cache Properties Container
	 */
	public CacheGeneralPage(CacheProperties container) {
		super(container, new CachePropGOPage1(), MessageText.getString("MSG_GENERAL"));
		// _go is assigned after super(...) has stored the panel.
		_go = (CachePropGOPage1) getJPanel();
	}

	/**
	 * Override the getHelpID method from ASEBasePropertiesPage2
	 * @return Help ID String
	 */
	public String getHelpID() {
		return "HELP_CACHE_PROP_GENERAL_1252";
	}

	/**
	 * Load information to GUI.<br>
	 * Set property values, such as name, status, etc which got from SO.
	 */
	public void init() {
		_go.nameTextLabel.setText(_cacheSO.getDisplayName());
		_go.statusTextLabel.setText(_cacheSO.getStatus());
		Support.fillUnitList(_go.showInComboBox);

		_go.currentSizeTextLabel.setText(_cacheSO.getRunningSize());
		// Index 2 is MB, the unit the running size string is first shown in. It is selected before
		// the listener is attached, so it does not fire a redisplay.
		_go.showInComboBox.setSelectedIndex(2);

		if (_cacheSO.isDefault()) {
			_go.typeTextLabel.setText(MessageText.getString("MSG_DEFAULT_CACHE"));
		} else {
			_go.typeTextLabel.setText(MessageText.getString("MSG_NAMED_CACHE"));
		}

		_go.showInComboBox.addActionListener(this);
	}

	/*
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public void actionPerformed(ActionEvent event) {
		// Only the unit combo box has this listener, so the event source is not checked.
		int selectedIndex = _go.showInComboBox.getSelectedIndex();
		double currentMBSize,
			   kbSize = _cacheSO.getKBRunningSize();
		double d;

		if (selectedIndex == 0) {
			// Converting to pages uses the connection, unlike the KB, MB and GB cases.
			d = Utility.getKBToPageSize(_cacheSO.getConnection(), kbSize);
			d = Utility.getPrecision(d, 2);
			_go.currentSizeTextLabel.setText("" + d);
		} else if (selectedIndex == 1) {
			d = Utility.getPrecision(kbSize, 3);
			_go.currentSizeTextLabel.setText("" + d);
		} else if (selectedIndex == 2) {
			// Despite its name, currentMBSize also holds the GB value below.
			currentMBSize = Utility.getKBToMB(kbSize);
			d = Utility.getPrecision(currentMBSize, 3);
			_go.currentSizeTextLabel.setText("" + d);
		} else if (selectedIndex == 3) {
			currentMBSize = Utility.getKBToGB(kbSize);
			d = Utility.getPrecision(currentMBSize, 4);
			_go.currentSizeTextLabel.setText("" + d);
		}
	}
}
