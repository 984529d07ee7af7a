/*
 * Gives a system table node its own context menu and reports that it takes no part in DDL
 * generation; everything else comes from TableBO. SystemTablesCtrBO creates one of these for each
 * item its container lists.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.central.SCMenu;

class SystemTableBO extends TableBO
{
    SystemTableBO(TablesCtrBO parent, TableSO so)
    {
        super(parent, so);
    }

    @Override
    public SCMenu getContextMenu()
    {
        // The menu is built on the first call and cached in _contextMenu, so every later call
        // returns that same instance without rebuilding it.
        if (_contextMenu != null)
        {
            return _contextMenu;
        }

        _contextMenu = new ASEMenu();
        _contextMenu.addItem(new ASEMenuItem(3083,
            ASEUtils.getString("CONTEXT_MENU_VIEW_DATA_DBISQL_TEXT"),
            ASEUtils.getString("CONTEXT_MENU_VIEW_DATA_DBISQL_HINT")));
        _contextMenu.addItem(new ASEMenuItem());

        // check consistency command
        ASEMenuItem mi = new ASEMenuItem(3069,
            ASEUtils.getString("CONTEXT_MENU_CHECK_CONSISTENCY_TEXT"),
            ASEUtils.getString("CONTEXT_MENU_CHECK_CONSISTENCY_HINT"),
            Support.getMnemonic("CC_DATABASE_MNEM"));
        _contextMenu.addItem(mi);
        _contextMenu.addItem(new ASEMenuItem());

        _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

        return _contextMenu;
    }

    @Override
    public boolean includeDDLGen()
    {
        // Returns false, where TableFunctionBO returns true.
        return false;
    }
}
