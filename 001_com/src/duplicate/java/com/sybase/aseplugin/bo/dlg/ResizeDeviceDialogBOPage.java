/*
 * Page controller that reads an increment and a unit, converts the increment to megabytes and asks
 * the device SO to grow the device. The constructor shows the current size and gives the increment
 * field a NumericsOnlyDocument. init disables OK, listens to that field, preselects the unit at
 * index 2 and makes Cancel the default. Each edit of the field sets OK's enabled state and makes
 * it the default. onOk converts, resizes and refreshes the parent container, and returns false
 * after showing the error on SQLException.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DatabaseDeviceBO;
import com.sybase.aseplugin.bo.DatabaseDevicesCtrBO;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.ResizeDeviceDlgGOPage;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.central.SCDialogSupport;

import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class ResizeDeviceDialogBOPage extends ASEPageController implements DocumentListener {

    private ResizeDeviceDlgGOPage _go;
    private SCDialogSupport _ds;
    private DatabaseDeviceSO _so;
    private DatabaseDeviceBO _bo;

    public ResizeDeviceDialogBOPage(SCDialogSupport ds,
                           ResizeDeviceDlgGOPage go,
                           DatabaseDeviceBO bo,
                           DatabaseDeviceSO so) {
        super(ds, go);

        _go = go;
        _ds = ds;
        _bo = bo;
        _so = so;
        _go.sizeTextLabel.setText(_so.getSize());
        _go.incrementalSizeText.setDocument(new NumericsOnlyDocument(false));
    }

    // returns the help id assocaited with this page
    public String getHelpID() {
        return "HELP_DATABASE_DEVICE_DLG_RESIZE_1252";
    }

    public void init() {

        // 1 is the OK button, 2 the Cancel button
        _ds.getStandardButtonById(1).setEnabled(false);
        // The listener is attached here rather than in the constructor so that it goes on the
        // numeric document installed there, not on the field's earlier one.
        _go.incrementalSizeText.getDocument().addDocumentListener(this);
        _go.unitComboBox.setSelectedIndex(2);
        _ds.setDefaultButtonById(2);
    }

    public void insertUpdate(DocumentEvent ev) {
        textValueChanged();
    }

    public void removeUpdate(DocumentEvent ev) {
        textValueChanged();
    }

    public void changedUpdate(DocumentEvent ev) {
        textValueChanged();
    }

    public void textValueChanged() {
        // Only emptiness is checked: any non-empty text enables OK, and clearing the field
        // disables it again.
        _ds.getStandardButtonById(1).setEnabled(_go.incrementalSizeText.getText().length() > 0);
        _ds.setDefaultButtonById(1);
    }

    public boolean onOk() 
    {
        double inc = 0;
        double incSize=0;
        String inc_sizestr=_go.incrementalSizeText.getText();
        inc = new Double(inc_sizestr).doubleValue();

        String incUnit= (String)_go.unitComboBox.getSelectedItem();
        // convert the increment to MB

        if (MessageText.getString("MSG_PAGES").equals(incUnit)) {
            // Pages depend on the device's page size, so the conversion is left to the SO.
            incSize=_so.getPageSizeToMB(inc);
        } else if (MessageText.getString("MSG_KB").equals(incUnit)) {
            incSize=inc / 1024;
        } else if (MessageText.getString("MSG_GB").equals(incUnit)) {
            incSize=inc * 1024;
        } else {
            incSize=inc;
        }

        try {
            // only resize when the increment is larger than 0
            if (incSize > 0)
            {
                _so.increaseDiskSize(incSize);
                // The device BO's parent is cast to the devices container and refreshed only after
                // increaseDiskSize returns without an exception.
                DatabaseDevicesCtrBO  bo = (DatabaseDevicesCtrBO)_bo.getParent();
                bo.refresh();
             }
        } catch (SQLException e) {
            Support.showDetailsError(this.getClass(), getJDialog(), e.getMessage(), e);
            return false;
        }

        // Also reached when the converted increment is zero or less, in which case nothing was
        // resized or refreshed.
        return true;

    }
}
