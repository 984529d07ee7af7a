package com.sybase.aseplugin.table;

import com.sybase.aseplugin.bo.TableBO;

/**
 * The table editor page of a proxy table, whose columns map those of a remote table.
 */
public class ProxyTableEditBOPage extends TableEditBOPage {

    /**
     * Column length the remote table browser gave, or -1 when the editor was not opened from it.
     */
    private int _colLenFromBrowser;

    ProxyTableEditBOPage(TableEditGOPage tableEditGo, int editType, TableEditor editor, TableBO tableBO,
            int colLenFromBrowser) throws java.sql.SQLException {
        super(tableEditGo, editType, editor, tableBO);
        _colLenFromBrowser = colLenFromBrowser;
    }

    public int getColLenFromBrowser() {
        return _colLenFromBrowser;
    }
}
