/*
 * Represents one extended stored procedure in the browser tree, built by its container with the
 * shared ESP icon. It supplies a properties dialog and says DDL can be generated for it. Its
 * context menu puts an "execute with DBISQL" item and a separator ahead of the inherited items.
 * When that command arrives, onCommand builds an "exec" statement from the SO's owner and name and
 * asks the provider to open DBISQL on this item's connection and database. All other commands go
 * to the superclass.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ESPProperties;
import com.sybase.aseplugin.so.ESPSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuItem;

import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class ESPBO extends ASEBaseItem2 {

    public final static ImageIcon        ESP_ICON      = new ImageIcon(ASEImages.getEspSmallImage());

    public final static ImageIcon        NEW_ESP_ICON  = new ImageIcon(ASEImages.getNewESPImage());

    /**
     * Command id carried by the DBISQL menu item. onCommand tests it before delegating, so it must
     * not collide with ids the superclass handles.
     */
    private static final int CMD_OPEN_DBISQL = 3083;

    /**
     * Create a BO corresponding to the ESPSO.
     */
    public ESPBO(SOItemInterface so, ASEBaseContainer2 parent) {
        super(so, parent, ESP_ICON);
    }

    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new ESPProperties((ESPSO) getSO(), getParent());
    }

    /**
     * Returns true to indicate that this BO has a DDL generator associated
     * with it.
     */
    public boolean includeDDLGen() {
        return true;
    }

    /**
     * Returns the context menu for this BO: an item to execute the ESP in
     * DBISQL, a separator, and then the inherited menu items.
     */
    public SCMenu getContextMenu() {
        // The inherited menu is read first so its items can be copied in after the DBISQL entry
        // and the separator.
        SCMenuItem[] menuItems = super.getContextMenu().getMenuItems();
        ASEMenu menu = new ASEMenu();

        menu.addItem(new ASEMenuItem(CMD_OPEN_DBISQL, ASEUtils.getString("CONTEXT_MENU_EXEC_WITH_DBISQL_TEXT"),
                                     ASEUtils.getString("CONTEXT_MENU_EXEC_WITH_DBISQL_HINT")));

        // An ASEMenuItem built with no arguments serves as the separator between the DBISQL entry
        // and the inherited items.
        menu.addItem(new ASEMenuItem());

        for (int i = 0; i < menuItems.length; i++) {
            menu.addItem(menuItems[i]);
        }

        return menu;
    }

    public void onCommand(JFrame frame, int cmd, Enumeration items, int source) {

        if (cmd == CMD_OPEN_DBISQL) {
            ESPSO espso = (ESPSO)getSO();
            // The owner prefix is added only when the owner is non-null and non-empty. Owner "dbo"
            // and name "myesp" give "exec dbo.myesp", while an empty owner gives "exec myesp".
            String execStr = "exec ";
            String owner = espso.getOwner();
            if ((owner != null) && (owner.length() > 0)) {
                execStr += owner + ".";
            }
            execStr += espso.getName();

            Support.getProvider().openDBISQL(frame, getConnection(), espso.getDatabaseName(), execStr, true);
        } else {
            // Every command other than the DBISQL one keeps the inherited handling.
            super.onCommand(frame, cmd, items, source);
        }
    }

}
