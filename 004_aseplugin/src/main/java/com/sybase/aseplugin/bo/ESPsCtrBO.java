/*
 * Folder node that lists the extended stored procedures of one database. The constructor gives it
 * a localized display name and attaches an ESPsCtrSO built from the inherited connection and
 * database SO. getItemBO then wraps each child SO as an ESPBO. It defines four list columns and
 * offers creation through both a menu item and a toolbar button that share command id 3062.
 * onCommand answers that id by opening the ESP wizard on a new ESPSO and passes everything else to
 * the superclass.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.ESPWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.ESPSO;
import com.sybase.aseplugin.so.ESPsCtrSO;

import java.util.Enumeration;

import javax.swing.JFrame;

public class ESPsCtrBO extends ASEBaseDBContainer {

    public ESPsCtrBO(DatabaseBO db) {
        super(ASEUtils.getString("DNAME_ESPS"), db);
        // The container SO is set after super() has run, because it is built from the connection
        // and database SO that the superclass provides.
        setCtrSO(new ESPsCtrSO(getConnection(), getDatabaseSO()));
    }


    /**
     * Column indexes 0 to 3 are name, file name, creator and creation date. Only the creation-date
     * header is tagged ASEBaseHeader.DATE.
     */
    public ASEBaseHeader[] getHeadings() {
        ASEBaseHeader header0 = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170);
        ASEBaseHeader header1 = new ASEBaseHeader(ASEUtils.getString("DISP_FILENAME_TEXT"), 1,
                                                  80);
        ASEBaseHeader header2 = new ASEBaseHeader(ASEUtils.getString("DISP_CREATOR_TEXT"), 2, 70);
        ASEBaseHeader header3 = new ASEBaseHeader(ASEUtils.getString("DISP_CREATION_DATE_TEXT"), 3, 140,
                                                  ASEBaseHeader.DATE);
        return new ASEBaseHeader[] {header0, header1, header2, header3 };
    }

    public ASEBaseItem2 getItemBO(ASEBaseItemSO itemSO) {
        // Every child SO becomes an ESPBO whose parent is this container.
        return new ESPBO(itemSO, this);
    }

    public ASEMenuItem[] getCreationMenuItems() {
        String text = ASEUtils.getString("MSG_ESP_TYPE");
        String hint = ASEUtils.getString("CREATION_HINT_NEW_ESP");

        // Uses id 3062, the same as the toolbar button and the test in onCommand, so both controls
        // reach the wizard.
        ASEMenuItem menuItem = new ASEMenuItem(3062, text, hint,
                Support.getMnemonic("CREATION_MNEM_NEW_ESP"), ESPBO.ESP_ICON);

        return new ASEMenuItem[] {menuItem};
    }

    public ASEToolBarButton[] getCreationButtons() {
        ASEToolBarButton button = new ASEToolBarButton(3062, ESPBO.NEW_ESP_ICON,
                                                       ASEUtils.getString("MSG_ESP_TYPE"), ASEUtils.getString("CREATION_HINT_NEW_ESP"));

        return new ASEToolBarButton[] {button};
    }

    public void onCommand(JFrame parentFrame, int command, Enumeration items,
                          int presentation) {
        // Both creation controls send 3062, which is handled here instead of by the superclass.
        if (command == 3062) {

            // The wizard gets a fresh ESPSO bound to this container's connection and database SO,
            // with null passed as the second constructor argument.
            ESPSO esp = new ESPSO(getConnection(), null, getDatabaseSO());
            ASEBaseDialog2.showDialog(parentFrame, new ESPWizard(esp, this));
        } else {
            // use the default behavior
            super.onCommand(parentFrame, command, items, presentation);
        }
    }

}
