/*
 * A read-only General page for a dump device. The constructor fills every label once from the
 * DumpDeviceSO: name, capacity, physical name and device type. The capacity row is hidden for disk
 * dump devices.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.DumpDevicePropGOGeneralPage;
import com.sybase.aseplugin.so.DumpDeviceSO;

class DumpDevicePropBOPage1 extends ASEBasePropertiesPage2 {


    public DumpDevicePropBOPage1(DumpDeviceProperties _dump) {
        super(_dump, new DumpDevicePropGOGeneralPage(), 
			  ASEUtils.getString("MSG_GENERAL"));
       
        // Kept as a local variable because the labels are used only here.
        DumpDevicePropGOGeneralPage _go = (DumpDevicePropGOGeneralPage) getJPanel();
        _go.nameTextLabel.setText(((DumpDeviceSO)getSO()).getDumpDeviceName());                                                                                    
        _go.capacityTextLabel.setText(((DumpDeviceSO)getSO()).getCapacity());
        _go.physicalTextLabel.setText(((DumpDeviceSO)getSO()).getPhysicalName());
        _go.typeTextLabel.setText(((DumpDeviceSO)getSO()).getDeviceType());
        // Only an exact match with this type string hides the capacity value and its caption; any
        // other type keeps the capacity shown.
        if(((DumpDeviceSO)getSO()).getDeviceType().equals("Disk Dump Device")) {
           _go.capacityTextLabel.setVisible(false);
           _go.capacityLabel.setVisible(false);
	    }
    }

    public String getHelpID() {
        return "HELP_DUMP_DEVICE_PROP_GENERAL_1252";
    }


}
