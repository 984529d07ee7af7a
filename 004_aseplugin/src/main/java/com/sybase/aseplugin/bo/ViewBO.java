/*
 * Business object for a database view, shown with a code panel and a result-set panel. Its context
 * menu puts a DBISQL query of the view and a bulk-copy-out submenu ahead of the items inherited
 * from the code container. onCommand handles those two commands and passes every other command up.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ViewProperties;
import com.sybase.aseplugin.bo.wiz.BCPWizard;
import com.sybase.aseplugin.so.ViewSO;
import com.sybase.central.SCMenu;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import sybase.isql.ISQLImages;

public class ViewBO
extends ASEBaseCodeContainer {

    public static final ImageIcon VIEW_ICON = new ImageIcon(ASEImages.getViewSmallImage());
    public static final ImageIcon NEW_VIEW_ICON = new javax.swing.ImageIcon(ASEImages.getNewViewImage());

    /**
     * Command ids local to this class, matched in onCommand against the menu items built in
     * getContextMenu.
     */
    private static final int CMD_OPEN_DBISQL = 3083;
    private static final int CMD_BCP_OUT = 3084;

    public ViewBO(ViewSO vso, ASEBaseContainer2 parent) {
        super(parent, vso, VIEW_ICON);
        setTitleImage(ASEUtils.getString("MSG_ADD_VIEW"), ASEImages.getViewSmallImage());
        setMenuToolTipText(ASEUtils.getString("EDIT_MENU_SAVE_VIEW"),
                           Support.getMnemonic("EDIT_MNEM_SAVE_VIEW"),
                           ASEUtils.getString("EDIT_TTIP_SAVE_VIEW"),
                           ViewSO.TMPL_DEFAULT_NAME);
    }

    /**
     * Provides the properties panel for this view.
     * @return  the panel
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new ViewProperties((ViewSO) getSO(), getParent());
    }

    public Object[] getDetailsPanels() {
        return new Object[] {
            getCodeDetailsPanel(),
            new ResultSetDetailsPanel((ViewSO) getSO())
        };

    }

    /**
     * Retrieves the context menu for this business object.
     * @return  the menu
     */
    public SCMenu getContextMenu() {
        // Built fresh on each call, in this order: the DBISQL item with no mnemonic, a separator,
        // the BCP submenu, another separator, then the superclass menu's items.
        ASEMenu menu = new ASEMenu();
        menu.addItem(new ASEMenuItem(
                CMD_OPEN_DBISQL,
                ASEUtils.getString("CONTEXT_MENU_VIEW_DATA_DBISQL_TEXT"),
                ASEUtils.getString("CONTEXT_MENU_VIEW_DATA_DBISQL_HINT"),
                (char) 0,
                ISQLImages.getImageIcon("isql16")));

        menu.addItem(new ASEMenuItem());

        ASEMenu bcpMenu = new ASEMenu(ASEUtils.getString("CONTEXT_MENU_BCP_TEXT"));
        bcpMenu.setMnemonic(Support.getMnemonic("BCP_MNEM"));


        bcpMenu.addItem(new ASEMenuItem(CMD_BCP_OUT,
                        ASEUtils.getString("CONTEXT_MENU_BCP_OUT_TEXT"),
                        new ASEMessageText(ASEUtils.getString("CONTEXT_MENU_BCP_INOUT_HINT"),
                                           ASEUtils.getString("CONTEXT_MENU_BCP_OUT_TEXT")).toString(),
                        Support.getMnemonic("CONTEXT_MENU_BCP_OUT_MNEM")
                        ));

        menu.addItem(bcpMenu);

        menu.addItem(new ASEMenuItem());

        menu.addItems(super.getContextMenu());
        return menu;
    }

    /**
     * Handles context/toolbar menu clicks on this object.
     */
    public void onCommand(JFrame frame, int id, Enumeration items, int context) {
        if (id == CMD_OPEN_DBISQL) {
            ViewSO vso = (ViewSO) getSO();
            // Opens DBISQL on this view's database with a query selecting all rows and columns of
            // the view by its fully qualified name.
            Support.getProvider().openDBISQL(frame, getConnection(), vso.getDatabaseName(), "select * from " + vso.getFullyQualifiedName(), true);
        } else if (id == CMD_BCP_OUT) {
            // BCP out shows an error unless TableBO confirms bcp for this connection. The
            // selection must be non-empty and start with a ViewBO, since the first element's
            // server object is cast to ViewSO, and the whole selection goes to the wizard.
            if (TableBO.isBCPVerified(getConnection(), getClass()) == false) {
                Support.showError(getConnection(), getClass(), ASEUtils.getString("ERR_NO_BCP"));
            } else {
                ArrayList itemList = Support.enumToArrayList(items);
                ViewSO vso = (ViewSO) ((ViewBO) itemList.get(0)).getSO();
                ASEBaseDialog2.showDialog(frame, new BCPWizard(vso, itemList, getParent()));
            }
        } else {
            super.onCommand(frame, id, items, context);
        }
    }

    /**
     * Gets whether this object specifies to include DDL generation.
     * @return  flag to include or not
     */
    public boolean includeDDLGen() {
        // DDL generation is offered for every view except one named exactly sysquerymetrics; the
        // comparison is case-sensitive.
        return !_so.getName().equals("sysquerymetrics");
    }

}
