/*
 * Fourth page of the add-device wizard: it sets the grow-by amount and maximum size for device
 * auto expansion. init reads the server's default grow-by text, splits it into a number and a
 * trailing unit letter, and preselects the unit lists from that letter. The checkbox turns the
 * four inputs on or off. On Next, nothing is written unless the checkbox is set. Grow-by is
 * written only when it differs from the default, and maximum size only when one was entered, each
 * with a lowercase unit suffix.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.DatabaseDeviceWizGOPage4;
import com.sybase.aseplugin.so.DatabaseDeviceSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

// fourth page
class DatabaseDeviceWizBOPage4 extends ASEBaseWizardPage2 implements ActionListener {
    private DatabaseDeviceWizGOPage4 _go;

    private DatabaseDeviceSO _so;

    /**
     * Numeric part of the server default, kept to tell whether the user changed it.
     */
    private String _initialGrowBy;

    /**
     * Unit index implied by the default's last letter. It stays 0 when the letter is not one the
     * switch handles.
     */
    private int _initialSelectedIndex;

    public DatabaseDeviceWizBOPage4(DatabaseDeviceWizard parent) {
        super(parent, new DatabaseDeviceWizGOPage4(), MessageText.getString("MSG_DBD_WIZ_PAGE4"));
        _so = (DatabaseDeviceSO) getSO();
        _go = (DatabaseDeviceWizGOPage4) getJPanel();
    }

    public void init() throws SQLException {
        Support.fillUnitList(_go.maxSizeUnitComboBox);
        Support.fillUnitList(_go.growByUnitComboBox);

        _go.growByTextField.setEnabled(false);
        _go.growByUnitComboBox.setEnabled(false);

        _go.maxSizeTextField.setEnabled(false);
        _go.maxSizeUnitComboBox.setEnabled(false);

        // Add a % unit selection only to the combobox "Grow By"
        _go.growByUnitComboBox.addItem("%");

        _go.growByTextField.setDocument(new NumericsOnlyDocument(false));
        _go.maxSizeTextField.setDocument(new NumericsOnlyDocument(false));

        _go.setCheckBox.addActionListener(this);

        // Retrieve the default auto expansion growby value from the server
        // and set it to the dialog.

        _initialGrowBy = _so.getDefaultGrowBySize();
        // Example: a default of "10M" gives 'M' here and "10" after the next step, so both lists
        // select index 2.
        char lastChar = _initialGrowBy.substring(_initialGrowBy.length() - 1).toUpperCase().charAt(0);

        // Extract the numeric value and set it to the text field
        _initialGrowBy = _initialGrowBy.substring(0, _initialGrowBy.length() - 1);
        _go.growByTextField.setText(_initialGrowBy);

        // Set the unit selection of the comboBoxes according to
        // the lastChar.
        switch (lastChar) {
        case 'K':
            _go.growByUnitComboBox.setSelectedIndex(1);
            _go.maxSizeUnitComboBox.setSelectedIndex(1);
            _initialSelectedIndex = 1;
            break;
        case 'M':
            _go.growByUnitComboBox.setSelectedIndex(2);
            _go.maxSizeUnitComboBox.setSelectedIndex(2);
            _initialSelectedIndex = 2;
            break;
        case 'G':
            _go.growByUnitComboBox.setSelectedIndex(3);
            _go.maxSizeUnitComboBox.setSelectedIndex(3);
            _initialSelectedIndex = 3;
            break;
        case 'P':
            _go.growByUnitComboBox.setSelectedIndex(0);
            _go.maxSizeUnitComboBox.setSelectedIndex(0);
            _initialSelectedIndex = 0;
            break;
        // For a percent default only the grow-by list moves, and the maximum-size list keeps its
        // earlier selection.
        case '%':
            _go.growByUnitComboBox.setSelectedIndex(4);
            _initialSelectedIndex = 4;
            break;
        }
    }

    /**
     * Only the checkbox has this listener, so every event just syncs the four inputs to its state.
     */
    public void actionPerformed(ActionEvent e) {
        if (_go.setCheckBox.isSelected()) {
            _go.growByTextField.setEnabled(true);
            _go.growByUnitComboBox.setEnabled(true);

            _go.maxSizeTextField.setEnabled(true);
            _go.maxSizeUnitComboBox.setEnabled(true);
        } else {
            _go.growByTextField.setEnabled(false);
            _go.growByUnitComboBox.setEnabled(false);

            _go.maxSizeTextField.setEnabled(false);
            _go.maxSizeUnitComboBox.setEnabled(false);
        }
    }

    public boolean onSetActive() {
        // Only Finish is enabled here. Every entry on this page is optional.
        enableFinishButton(true);
        return true;
    }

    public int onWizardNext() {
        String sizeStr = _go.maxSizeTextField.getText();
        String growByStr = _go.growByTextField.getText();
        int index = _go.growByUnitComboBox.getSelectedIndex();

        // Set the new Growby and Maxsize only if it is set
        if (_go.setCheckBox.isSelected()) {

            // Set the new growby size value/unit only if it is different
            // from default one
            if (!growByStr.equals(_initialGrowBy) || (index != _initialSelectedIndex)) {
                String unit = getUnitSuffix(_go.growByUnitComboBox.getSelectedIndex());
                _so.setGrowBySize(growByStr + unit);
            }
            // If user doesn' give any value for Maxsize, then dont set it
            if (!sizeStr.equals("")) {
                String unit = getUnitSuffix(_go.maxSizeUnitComboBox.getSelectedIndex());
                _so.setMaxSize(sizeStr + unit);
            }
        }
        return 0;
    }

    /**
     * Maps a list index to the suffix appended to the value, for example 2 gives "m", so 20 MB
     * becomes "20m". Any other index yields null.
     */
    private String getUnitSuffix(int index) {
        String suffix = null;
        switch (index) {
        case 0:
            suffix = "p";
            break;
        case 1:
            suffix = "k";
            break;
        case 2:
            suffix = "m";
            break;
        case 3:
            suffix = "g";
            break;
        case 4:
            suffix = "%";
            break;
        }
        return suffix;
    }
} // end of class DatabaseDeviceWizBOPage4
