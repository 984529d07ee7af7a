/*
 * Last page of the add-device wizard: each time it is shown, it rebuilds a summary from the values
 * earlier pages stored on the shared DatabaseDeviceSO. Name, path, size in pages and device number
 * always appear. The mirror path appears only when one was stored, and the starting address only
 * when it is non-empty.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseDeviceSO;

// fifth page
class DatabaseDeviceWizBOPage5 extends SummaryWizBOPage {
    private DatabaseDeviceSO _so;

    public DatabaseDeviceWizBOPage5(DatabaseDeviceWizard parent) {
        super(parent, ASEImages.getDatabaseDeviceWizardImage());
        _so = (DatabaseDeviceSO) getSO();
    }

    public boolean onSetActive() {
        String summaryText = MessageText.getString("DISP_NAME_TEXT") + ":\t" + _so.getDatabaseDeviceName() + "\n\n"
                + MessageText.getString("MSG_PATH") + ":\t" + _so.getDatabaseDevicePhysicalName() + "\n\n"
                + MessageText.getString("MSG_SIZE") + ":\t" + _so.getDatabaseDeviceSize() + " "
                + MessageText.getString("MSG_PAGES") + "\n\n" + MessageText.getString("LABC_DEVICE_NUMBER")
                + " " + _so.getDatabaseDeviceNumber();

        // The mirror path is shown whenever it is non-null, regardless of the mirror-checked flag.
        if (_so.getMirrorPath() != null)
            summaryText += ("\n\n" + MessageText.getString("MSG_MIRROR_PATH") + ":\t" + _so.getMirrorPath());

        // Does the device have a starting address? If yes, display it on the summary page
        if (_so.getDatabaseDeviceStartingAddress() != null && !_so.getDatabaseDeviceStartingAddress().equals(""))
            summaryText += ("\n\n" + MessageText.getString("LABC_STARTING_ADDRESS") + " " + _so
                    .getDatabaseDeviceStartingAddress());

        setSummaryInfo(summaryText);
        return true;
    }
} // end of class DatabaseDeviceWizBOPage5
