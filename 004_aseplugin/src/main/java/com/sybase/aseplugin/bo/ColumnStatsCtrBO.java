/*
 * Re-lists a table's columns as statistics rows. getItems takes the ColumnBO rows the inherited
 * listing yields and rebuilds each over a ColumnStatSO, and ColumnBO.getDisplayName then defers
 * those rows to the base item's text.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ColumnStatSO;

import java.util.Vector;

/**
 * Column list used for statistics, with three fixed headings, which ColumnStatSO's attributes feed.
 */
public class ColumnStatsCtrBO extends ColumnsCtrBO {
    public ColumnStatsCtrBO(final TableBO parent) {
        super(parent);
    }

    public ASEBaseHeader[] getHeadings() {
        return new ASEBaseHeader[] { new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170), new ASEBaseHeader(ASEUtils.getString("DISP_TYPE_TEXT"), 1, 80), new ASEBaseHeader(ASEUtils.getString("DISP_STATISTICS_UPDATED_TEXT"), 2, 80) };
    }

    /**
     * Items that are not ColumnBO are dropped. A refreshTmpVariables failure propagates and aborts
     * the listing, unlike the rebuild in ColumnBO.onCommand, which ignores it.
     */
    public Vector getItems(final int mode) throws Exception {
        final Vector orItems = super.getItems(mode);
        final Vector ret = new Vector();
        for (final Object obj : orItems) {
            if (obj instanceof ColumnBO) {
                final ColumnSO colSO = (ColumnSO) ((ColumnBO) obj).getSO();
                final ColumnStatSO csSO = new ColumnStatSO(colSO.getConnection(), colSO.getName(), colSO.getTableSO());
                csSO.load(colSO);
                ret.add(new ColumnBO(csSO, this));
                csSO.refreshTmpVariables();
            }
        }
        return ret;
    }
}
