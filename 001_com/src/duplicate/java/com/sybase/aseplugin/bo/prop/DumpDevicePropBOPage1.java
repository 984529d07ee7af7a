/*
 * Read-only general property page for a dump device. The constructor copies the name, capacity,
 * physical name and device type from the DumpDeviceSO into labels. No listeners are registered, so
 * nothing on this page can be edited or applied.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.DumpDevicePropGOGeneralPage;
import com.sybase.aseplugin.so.DumpDeviceSO;

class DumpDevicePropBOPage1 extends ASEBasePropertiesPage2 
{
	public DumpDevicePropBOPage1(DumpDeviceProperties prop) 
	{
		super(prop, new DumpDevicePropGOGeneralPage(), MessageText.getString("MSG_GENERAL"));

		DumpDevicePropGOGeneralPage go = (DumpDevicePropGOGeneralPage) getJPanel();

		go.nameTextLabel.setText(((DumpDeviceSO) getSO()).getDumpDeviceName());
		go.capacityTextLabel.setText(((DumpDeviceSO) getSO()).getCapacity());
		go.physicalTextLabel.setText( ((DumpDeviceSO) getSO()).getPhysicalName());
		go.typeTextLabel.setText(((DumpDeviceSO) getSO()).getDeviceType());
	}

	public String getHelpID() 
	{
		return "HELP_DUMP_DEVICE_PROP_GENERAL_1252";
	}
}
