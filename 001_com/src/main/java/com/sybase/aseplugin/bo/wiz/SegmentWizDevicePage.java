package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.SegmentBO;
import com.sybase.aseplugin.go.wiz.SegmentWizGOPage2;
import com.sybase.aseplugin.so.SegmentSO;

import java.sql.SQLException;

//The GO are passed to the parent constructor.
//They are also accessible by the _go attribute.

class SegmentWizDevicePage extends ASEBaseWizardPage2 {
    SegmentSO _so;
    SegmentWizGOPage2 _go;

    public SegmentWizDevicePage(SegmentWizard parentWiz) {
        super(parentWiz, new SegmentWizGOPage2(), MessageText.getString("MSG_SEGMENT_WIZ_PAGE2"));
        _so = (SegmentSO)getSO(); //init _so from the parent baseso.
        _go = (SegmentWizGOPage2)getJPanel();
    }

    /**
     * Adds one combo item per device, each with the segment icon; onWizardNext reads the name back
     * through the item's toString().
     */
    public void init() throws SQLException {
        String deviceNames[] = _so.getDBDevices();

        //add names to _go.deviceComboBox
        for ( int i = 0; i < deviceNames.length; i++) {
            //deviceNames[i] icon and name
            ASAIconTextData deviceIconName = new ASAIconTextData(SegmentBO.SEGMENT_ICON,deviceNames[i]); 
            _go.deviceComboBox.addItem(deviceIconName);
        }
    }

    /**
     * Stores the chosen device in the segment and rebuilds the summary text at once, so the
     * summary shows this device even when the wizard has no expansion pages. Always returns 0.
     */
    public int onWizardNext() {
        //added the selected device to the segment
        String deviceName = _go.deviceComboBox.getSelectedItem().toString();
        _so.setDBDeviceName(deviceName);
        SegmentWizard parentWizard = (SegmentWizard) getParent();
        parentWizard.setSummaryPageInfo();
        return 0;
    }
}
