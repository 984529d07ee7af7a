/*
 * Shows how a database's space is split into total size, reserved, data, index, unused and
 * unreserved, and lets the user pick the unit these are shown in. init() refreshes the
 * DatabaseSO's allocation figures, keeps them as plain numbers in fields, and writes every label
 * in megabytes. After that, each change in the unit combo box runs updateSpaceText(), which
 * reformats the same stored numbers in the chosen unit without going back to the database. The
 * combo box's listener stays detached while init() runs, so no reformat can happen before the
 * fields are filled.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.DatabasePropGOUsagePage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.sql.ASConnection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

class DatabasePropUsagePage extends ASEBasePropertiesPage2 implements
        ActionListener {

    /**
     * Field initializers run after the super constructor, so getJPanel() already returns the
     * DatabasePropGOUsagePage that the constructor passed to super.
     */
    private DatabasePropGOUsagePage _go = (DatabasePropGOUsagePage) getJPanel();
    /**
     * _total is held in megabytes, as getTotalSpaceinMB returns it; the other five are held in
     * kilobytes, which is why they go through getKBTo... conversions. init() writes these fields
     * and updateSpaceText() reads them.
     */
    private double _total, _reserved, _data, _index, _unused, _unreserved;

    public DatabasePropUsagePage(DatabaseProperties owner) {
        super(owner, new DatabasePropGOUsagePage(), ASEUtils
                .getString("MSG_USAGE"));
    }

    public String getHelpID() {
        return "HELP_DATABASE_PROP_USAGE_1252";
    }


    public void init() throws SQLException {
        // Detaching first stops setSelectedIndex(2) below from calling updateSpaceText() while the
        // fields are still unset or stale. It also stops a repeated init() from registering this
        // listener a second time.
        removeListeners();

        Support.fillUnitList(_go.showInComboBox);
		// Index 2 is the megabyte branch of updateSpaceText(), so the selected unit matches the
		// megabyte text that init() writes.
		_go.showInComboBox.setSelectedIndex(2);

        DatabaseSO db = (DatabaseSO) getSO();
		// Refreshes allocations before any getter is read, so all six figures come from the same
		// snapshot.
		db.refreshAllocations();

		// The unreserved value is parsed as returned, with no suffix stripped, unlike the
		// reserved, data, index and unused strings below.
		_unreserved = Double.valueOf(db.getUnreservedSpace()).doubleValue();
		String strSpace = " " + ASEUtils.getString("MSG_MB");
        String strUnreserved = String.valueOf(Utility.getPrecision(
				Utility.getKBToMB(_unreserved), 2));
        strUnreserved += strSpace;

        ASEMessageText message = new ASEMessageText(ASEUtils
                .getString("DB_PROP_SENT_SPACE"), strUnreserved);
        _go.infoMultiLineLabel.setText(message.toString());

        _go.unreservedTextLabel.setText(strUnreserved);

		// The total is already in megabytes, so it is shown as returned, with no conversion or
		// rounding.
		_total = db.getTotalSpaceinMB();
        _go.databaseSizeTextLabel.setText(_total + strSpace);

		String reserve = db.getReserveSpace();
		// Drops the last three characters before parsing, so the string must end in a
		// three-character suffix; for example "2048 KB" parses to 2048.0. A string shorter than
		// three characters throws StringIndexOutOfBoundsException, and a non-numeric remainder
		// throws NumberFormatException.
		_reserved = Double.valueOf(reserve.substring(0, reserve.length() - 3))
                .doubleValue();
        String strReserved = String.valueOf(Utility.getPrecision(Utility
				.getKBToMB(_reserved), 2));
        strReserved += strSpace;
        _go.reservedTextLabel.setText(strReserved);

		String data = db.getSpaceUsedByData();
		_data = Double.valueOf(data.substring(0, data.length() - 3))
                .doubleValue();
        String strData = String.valueOf(Utility.getPrecision(Utility
				.getKBToMB(_data), 2));
        strData += strSpace;
        _go.dataTextLabel.setText(strData);

		String index = db.getSpaceUsedByIndex();
		_index = Double
				.valueOf(index.substring(0, index.length() - 3)).doubleValue();
        String strIndex = String.valueOf(Utility.getPrecision(Utility
				.getKBToMB(_index), 2));
        strIndex += strSpace;
        _go.indexTextLabel.setText(strIndex);

		String unused = db.getUnusedSpace();
		_unused = Double.valueOf(unused.substring(0, unused.length() - 3))
                .doubleValue();
        String strUnused = String.valueOf(
				Utility.getPrecision(Utility.getKBToMB(_unused), 2));
        strUnused += strSpace;
        _go.unusedTextLabel.setText(strUnused);
        // Reattached only after every field and label is set, so later unit changes reformat
        // complete data.
        addListeners();
    }

    private void removeListeners() {
        _go.showInComboBox.removeActionListener(this);
    }

    private void addListeners() {
        _go.showInComboBox.addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _go.showInComboBox) {
			updateSpaceText();
        }
    }

    /**
     * Every branch rewrites all six labels and the info message from the stored fields. Index 0
     * gives pages, 1 gives kilobytes, 2 gives megabytes, and any other index gives gigabytes. Each
     * value is rounded to two decimals by getPrecision.
     */
    private void updateSpaceText() {
        int index = _go.showInComboBox.getSelectedIndex();
        String PAGES = " " + ASEUtils.getString("MSG_PAGES");
        String KB = " " + ASEUtils.getString("MSG_KB");
        String MB = " " + ASEUtils.getString("MSG_MB");
        String GB = " " + ASEUtils.getString("MSG_GB");

        // The connection is used only by the page conversions in branch 0.
        ASConnection con = getConnection();

        if (index == 0) {
			String str = String.valueOf(Utility.getPrecision(Utility
					.getKBToPageSize(con, _unreserved), 2));
            str += PAGES;
            ASEMessageText message = new ASEMessageText(ASEUtils
                    .getString("DB_PROP_SENT_SPACE"), str);
            _go.infoMultiLineLabel.setText(message.toString());

            _go.unreservedTextLabel.setText(str);

            _go.databaseSizeTextLabel.setText(String.valueOf(Utility
					.getPrecision(Utility.getMBToPageSize(con, _total), 2))
                    + PAGES);

			_go.reservedTextLabel.setText(String.valueOf(Utility
					.getPrecision(Utility.getKBToPageSize(con, _reserved), 2))
                    + PAGES);

			_go.dataTextLabel.setText(String.valueOf(Utility.getPrecision(
					Utility.getKBToPageSize(con, _data), 2))
					+ PAGES);

			_go.indexTextLabel.setText(String.valueOf(Utility.getPrecision(
					Utility.getKBToPageSize(con, _index), 2))
					+ PAGES);

			_go.unusedTextLabel.setText(String.valueOf(Utility.getPrecision(
					Utility.getKBToPageSize(con, _unused), 2))
					+ PAGES);
		} else if (index == 1) {
			// The kilobyte fields are shown rounded but unconverted; only _total needs getMBToKB.
			String str = String.valueOf(Utility.getPrecision(_unreserved, 2));
            str += KB;
            ASEMessageText message = new ASEMessageText(ASEUtils
                    .getString("DB_PROP_SENT_SPACE"), str);
            _go.infoMultiLineLabel.setText(message.toString());

            _go.unreservedTextLabel.setText(str);

			_go.databaseSizeTextLabel.setText(String.valueOf(Utility
					.getPrecision(Utility.getMBToKB(_total), 2))
					+ KB);

			_go.reservedTextLabel.setText(String.valueOf(Utility.getPrecision(
					_reserved, 2))
					+ KB);

			_go.dataTextLabel.setText(String.valueOf(Utility.getPrecision(
					_data, 2))
					+ KB);

			_go.indexTextLabel.setText(String.valueOf(Utility.getPrecision(
					_index, 2))
					+ KB);

			_go.unusedTextLabel.setText(String.valueOf(Utility.getPrecision(
					_unused, 2))
					+ KB);
		} else if (index == 2) {
			String str = String.valueOf(Utility.getPrecision(Utility
					.getKBToMB(_unreserved), 2));
            str += MB;
            ASEMessageText message = new ASEMessageText(ASEUtils
                    .getString("DB_PROP_SENT_SPACE"), str);
            _go.infoMultiLineLabel.setText(message.toString());

            _go.unreservedTextLabel.setText(str);

            // In the megabyte branch it is the other way round: _total is shown as stored and the
            // kilobyte fields are converted.
            _go.databaseSizeTextLabel.setText(String.valueOf(Utility
					.getPrecision(_total, 2))
                    + MB);

			_go.reservedTextLabel.setText(String.valueOf(Utility.getPrecision(
					Utility.getKBToMB(_reserved), 2))
					+ MB);

			_go.dataTextLabel.setText(String.valueOf(Utility.getPrecision(
					Utility.getKBToMB(_data), 2))
					+ MB);

			_go.indexTextLabel.setText(String.valueOf(Utility.getPrecision(
					Utility.getKBToMB(_index), 2))
					+ MB);

			_go.unusedTextLabel.setText(String.valueOf(Utility.getPrecision(
					Utility.getKBToMB(_unused), 2))
					+ MB);
        } else {
			// This else catches index 3 and also any unexpected index, such as -1 when nothing is
			// selected, so every such case is shown in gigabytes.
			String str = String.valueOf(Utility.getPrecision(Utility
					.getKBToGB(_unreserved), 2));
            str += GB;
            ASEMessageText message = new ASEMessageText(ASEUtils
                    .getString("DB_PROP_SENT_SPACE"), str);
            _go.infoMultiLineLabel.setText(message.toString());

            _go.unreservedTextLabel.setText(str);

			_go.databaseSizeTextLabel.setText(String.valueOf(Utility
					.getPrecision(Utility.getMBToGB(_total), 2))
					+ GB);

			_go.reservedTextLabel.setText(String.valueOf(Utility.getPrecision(
					Utility.getKBToGB(_reserved), 2))
					+ GB);

			_go.dataTextLabel.setText(String.valueOf(Utility.getPrecision(
					Utility.getKBToGB(_data), 2))
					+ GB);

			_go.indexTextLabel.setText(String.valueOf(Utility.getPrecision(
					Utility.getKBToGB(_index), 2))
					+ GB);

			_go.unusedTextLabel.setText(String.valueOf(Utility.getPrecision(
					Utility.getKBToGB(_unused), 2))
					+ GB);
		}

    }

}
