/*
 * Presents the dump devices of a server as a container whose children are listed under four
 * columns. getItems asks a DumpDevicesCtrSO on the parent's connection for the devices. It puts an
 * add-device wizard template first and then one DumpDeviceBO for each device, in the order
 * returned. getCreationMenu builds a one-entry menu for creating a dump device once and reuses it
 * on later calls.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DumpDeviceSO;
import com.sybase.aseplugin.so.DumpDevicesCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Vector;

public class DumpDevicesCtrBO extends ASEBaseContainer2 {

    /**
     * Column indices used by getHeadings. Each header pairs a label with one of these indices and
     * a pixel width, so names appear in column 0 and physical names in column 3.
     */
    protected final static int DEVICE_NAME = 0;
    protected final static int DEVICE_TYPE = 1;
    protected final static int DEVICE_CAPACITY = 2;
    protected final static int DEVICE_PHYNAME = 3;


    public DumpDevicesCtrBO(ServerBO parent) {
        super(MessageText.getString("DNAME_DUMPDEVICES"), parent);
    } // end Constructor


    public ASEBaseHeader[] getHeadings() {
        return new ASEBaseHeader[] { new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT") , DEVICE_NAME , 170)
                                    ,new ASEBaseHeader(MessageText.getString("MSG_TYPE")       , DEVICE_TYPE , 130)
                                    ,new ASEBaseHeader(MessageText.getString("DISP_CAPACITY_TEXT") , DEVICE_CAPACITY , 80 , 1)
                                    ,new ASEBaseHeader(MessageText.getString("DISP_PHYSICAL_NAME_TEXT") , DEVICE_PHYNAME , 180)
        };
    } // end getHeadings()


    /**
     * A new DumpDeviceSO is made on the current connection on every call, so each template gets
     * its own SO rather than one shared with a listed device.
     */
    public AddWizTemplateBO2 getWizTemplateBO() {
        DumpDeviceSO so = new DumpDeviceSO(getConnection());
        return new DumpDeviceWizTemplateBO(so , this);
    } // end getWizTemplateBO()


    /**
     * for the container to obtain all of its containees.
     * 
     */
    public Vector getItems(int mode) throws SQLException {
        DumpDevicesCtrSO ctrSO = new DumpDevicesCtrSO(getConnection());
        Vector result = new Vector();

        // The result is cast to Vector and each element later to DumpDeviceSO, so open must return
        // those types here or a ClassCastException follows.
        Vector devices = (Vector) ctrSO.open(1);
        // The template is added before the devices, so it is always element 0. For example, two
        // devices give a result of size 3, with the devices at indices 1 and 2.
        result.addElement(getWizTemplateBO());

        for (int i = 0; i < devices.size(); i++) {
            DumpDeviceSO device = (DumpDeviceSO) devices.elementAt(i);
            result.addElement(new DumpDeviceBO(device, this));
        }

        return result;
    } // end getItems()


    /**
     * create a menu for the user to create a dump device
     * 
     */
    public SCMenu getCreationMenu() {

        // The menu lives in the inherited _creationMenu field and is built only on the first call.
        // Every later call returns that same instance.
        if (_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new DefaultSCMenu();

        String tempString = MessageText.getString("MSG_DUMP_DEVICE_TYPE");
        String tempHint   = MessageText.getString("CREATION_HINT_NEW_DUMP_DEVICE");
        // The item carries command id 3060 and uses the dump device icon, with its label, hint and
        // mnemonic all taken from message resources.
        ASEMenuItem dumpDeviceItem = new ASEMenuItem(3060,
                                                     tempString ,
                                                     tempHint,
                                                     Support.getMnemonic("CREATION_MNEM_NEW_DUMP_DEVICE") ,
                                                     DumpDeviceBO.DUMP_DEVICE_ICON);
        _creationMenu.addItem(dumpDeviceItem);

        return _creationMenu;

    } // end getCreationMenu()

} // end of class: DumpDevicesCtrBO
