/*
 * Second page of the add-device wizard: it collects device number, size, starting address and the
 * sync flag. The size is held in _dActual_page as a page count. The text field shows that count in
 * the selected unit, switching units rewrites the text from the page count, and typing converts
 * the text back to pages. init must run before the page is used: it loads the device limit, the
 * existing devices and the unit list. deploy copies every value to the shared DatabaseDeviceSO,
 * with the size as whole pages.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAMultiListTableModel;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DatabaseDeviceBO;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.DatabaseDeviceWizGOPage2;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.Utility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// Second Page 
class DatabaseDeviceWizBOPage2 extends ASEBaseWizardPage2 implements ActionListener, DocumentListener {

    private DatabaseDeviceWizGOPage2 _go;

    private DatabaseDeviceWizard _parent;

    private DatabaseDeviceSO _so;

    /**
     * Table of existing devices (name, number) that the lookup dialog displays.
     */
    private ASAMultiListTableModel _multiListTableModel;

    /**
     * One more than the number of the last device in the server's list, not the largest. For
     * devices listed 0, 1, 3 it is 4, and with no devices it is 0.
     */
    private int _iSuggestedDevNo;

    /**
     * The spin box allows 0 to this value minus 1, so a limit of 256 gives 0..255.
     */
    private int _iMaxDevices;

    /**
     * Current size in pages. It is the single value that all unit conversions start from.
     */
    private double _dActual_page = 0.0;

    public DatabaseDeviceWizBOPage2(DatabaseDeviceWizard parent) {
        super(parent, new DatabaseDeviceWizGOPage2(), MessageText
                .getString("MSG_DBD_WIZ_PAGE2"));
        _parent = parent;
        _go = (DatabaseDeviceWizGOPage2) getJPanel();

        _go.deviceLookupButton.addActionListener(this);

        _go.deviceSizeTextField.setDocument(new NumericsOnlyDocument(false));

        // Set a default size of 2 MB
        _go.deviceSizeTextField.setText("2");
        _go.deviceSizeTextField.getDocument().addDocumentListener(this);

        _go.startingAddressTextField.setDocument(new NumericsOnlyDocument(true));

        _so = (DatabaseDeviceSO) getSO();
    }

    public boolean onSetActive() {
    	// Re-evaluates the buttons for whatever text the field holds when the page is shown.
    	textValueChanged();
        return true;
    }

    public void init() throws SQLException {
        _iMaxDevices = _so.getMaxCreatableDevices();
        _go.deviceNumberSpinBox.setMaximum(_iMaxDevices - 1);
        _go.deviceNumberSpinBox.setMinimum(0);

        // get the existing devices from the server object
        _multiListTableModel = getDeviceData();

        // fill the unit list
        Support.fillUnitList(_go.deviceSizeUnitComboBox);
        _go.deviceSizeUnitComboBox.setSelectedItem(MessageText
                .getString("MSG_MB"));
        // The listener is attached after MB is selected, so actionPerformed does not see the
        // initial selection.
        _go.deviceSizeUnitComboBox.addActionListener(this);
        // Set the actual size to 2MB in pages
        _dActual_page = _so.getMBToPageSize(2.0);
        _go.utilizeSystemCheckBox.setSelected(true);
    }

    /**
     * Builds the two-column table model. As a side effect it sets _iSuggestedDevNo and moves the
     * spin box to that value.
     */
    private ASAMultiListTableModel getDeviceData() throws SQLException {
        String devNo = "-1";

        // device data
        Vector data = new Vector();

        // get all the devices on the server
        Vector devData = _so.getDeviceData();

        // loop through all the devices on the server
        for (int i = 0; i < devData.size(); i++) {
            Vector oneDevice = new Vector();
            // icon and name
            String devValue[] = (String[]) devData.elementAt(i);
            // Each row array holds the device name at index 0 and its number, as text, at index 1.
            oneDevice.addElement(new ASAIconTextData(DatabaseDeviceBO.DATABASE_DEVICE_ICON, devValue[0]));

            // the last device number in the list is kept
            devNo = devValue[1];
            oneDevice.addElement(devValue[1]);

            data.addElement(oneDevice);
        }

        // the next database device number is one larger than the last one
        // in the list
        _iSuggestedDevNo = Integer.parseInt(devNo) + 1;
        _go.deviceNumberSpinBox.setValue(_iSuggestedDevNo);

        // columns
        Vector columns = new Vector();
        String name = MessageText.getString("MSG_DEVICE_NAME");
        String number = MessageText.getString("DEVICE_NUMBER");

        columns.addElement(name);
        columns.addElement(number);

        return new ASAMultiListTableModel(data, columns);
    }

    public void insertUpdate(DocumentEvent e) {
        textValueChanged();
    }

    public void changedUpdate(DocumentEvent e) {
        textValueChanged();
    }

    public void removeUpdate(DocumentEvent e) {
        textValueChanged();
    }

    /**
     * An empty field disables Next and Finish. Otherwise getDeviceSize runs only to update
     * _dActual_page from the typed text, and its returned string is not used here.
     */
    public void textValueChanged() {
        String size = _go.deviceSizeTextField.getText();

        if (size.length() != 0) {
            size = getDeviceSize();
            enableNextButton(true);
            enableFinishButton(true);
        } else {
            enableNextButton(false);
            enableFinishButton(false);
        }
    }

    /**
     * The unit list rewrites the text from the stored page count. Any other source is the lookup
     * button.
     */
    public void actionPerformed(ActionEvent event) {
        // the source is the unit selection list
        if (event.getSource() == _go.deviceSizeUnitComboBox) {
            // get the selected unit dependent on the user selection
            switch (getUnitIndex()) {
            // size is in pages
            case 0:
                // Pages are shown unconverted, through String.valueOf(double), so 1024 pages
                // appear as "1024.0".
                _go.deviceSizeTextField.setText(String.valueOf(_dActual_page));
                break;
            // size is in KBs
            case 1:
                double _dKB = _so.getPageSizeToKB(_dActual_page);
                // setText fires the document listener, so the rounded value shown is converted
                // back into _dActual_page.
                double dKB = Utility.getPrecision(_dKB, 3);
                _go.deviceSizeTextField.setText(String.valueOf(dKB));
                break;
            // size is in MBs
            case 2:
                double _dMB = _so.getPageSizeToMB(_dActual_page);
                double dMB = Utility.getPrecision(_dMB, 3);
                _go.deviceSizeTextField.setText(String.valueOf(dMB));
                break;
            // size is in GBs
            case 3:
                double _dGB = _so.getPageSizeToGB(_dActual_page);
                double dGB = Utility.getPrecision(_dGB, 4);
                _go.deviceSizeTextField.setText(String.valueOf(dGB));
                break;
            }
        } else {

            // The dialog gets the device table, the device limit and the suggested number.
            DatabaseDeviceLookupDialog lookupDialog = new DatabaseDeviceLookupDialog(
                    Support.createDialogSupport(getJDialog()),
                    _multiListTableModel, _iMaxDevices, _iSuggestedDevNo);
        }

    }

    // Device Number
    String getDeviceNumber() {
        int nNumber = _go.deviceNumberSpinBox.getValue();
        return String.valueOf(nNumber);
    }

    // Starting Address
    String getDeviceStartingAddress() {
        return _go.startingAddressTextField.getText();
    }

    // Size Unit
    String getUnit() {
        return (String) _go.deviceSizeUnitComboBox.getSelectedItem();
    }

    int getUnitIndex() {
        return _go.deviceSizeUnitComboBox.getSelectedIndex();
    }

    // Size
    public String getDeviceSize() {
        int iCurrentUnit = getUnitIndex();
        double dUserValue = Double.valueOf(_go.deviceSizeTextField.getText()).doubleValue();
        if (iCurrentUnit == 0) {
            _dActual_page = dUserValue;
        } else if (iCurrentUnit == 1) {
            _dActual_page = _so.getKBToPageSize(dUserValue);
        } else if (iCurrentUnit == 2) {
            _dActual_page = _so.getMBToPageSize(dUserValue);
        } else if (iCurrentUnit == 3) {
            _dActual_page = _so.getGBToPageSize(dUserValue);
        }
        return String.valueOf((int) _dActual_page);
    }

    /**
     * Writes all four values at once. The size comes from a fresh conversion of the current text.
     */
    public boolean deploy() {
        _so.setDatabaseDeviceNumber(getDeviceNumber());
        _so.setDatabaseDeviceSize(getDeviceSize());
        _so.setDatabaseDeviceStartingAddress(getDeviceStartingAddress());
        _so.setDatabaseDeviceSync(_go.utilizeSystemCheckBox.isSelected());
        return true;
    }
} // end of class DatabaseDeviceWizBOPage2
