package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DumpDeviceSO;

/** Custom summary wizard page for the Dump Device Wizard */
class DumpDeviceSummaryPage extends SummaryWizBOPage
{
    /** Constructor */
    public DumpDeviceSummaryPage(DumpDeviceWizard parent)
    {
    	super(parent, ASEImages.getDumpDeviceWizardImage());
    }
    
    /** Create the summary info from the SO and set it in the summary page */
    public boolean onSetActive()
    {
    	// Assumes the wizard's SO is a DumpDeviceSO. The text is rebuilt on each activation, so it
    	// reflects edits made on earlier pages.
    	DumpDeviceSO so = (DumpDeviceSO)getSO();
        setSummaryInfo(MessageText.getString("DISP_NAME_TEXT") + ": "
        		+ so.getDumpDeviceName() + "\n\n"
        		+ MessageText.getString("MSG_PATH") + ": "
        		+ so.getPath() + "\n\n"
        		+ MessageText.getString("MSG_CAPACITY") + ": "
        		+ so.getCapacityText());
    	return true;
    }
}
