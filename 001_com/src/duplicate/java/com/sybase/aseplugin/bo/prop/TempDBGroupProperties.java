package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.TempDBGroupBO;
import com.sybase.aseplugin.so.TempDBGroupSO;
import com.sybase.central.SCPageController;

/**
 * Properties dialog for a temporary database group.
 */
public class TempDBGroupProperties extends ASEBasePropertiesDialog2 {

    public TempDBGroupProperties(TempDBGroupSO so, TempDBGroupBO bo) {
        super(so, bo);
    }

    /**
     * Returns the pages for this dialog.
     * @return The pages for this dialog.
     */
    public SCPageController[] getPages() {
        TempDatabaseGroupPropBOPage propPage = new TempDatabaseGroupPropBOPage(this);
        TempDatabaseGroupDBsListBOPage dbsListPage = new TempDatabaseGroupDBsListBOPage(this);

        // The group's general properties page comes first, then its member database list.
        return (new SCPageController[] {propPage,dbsListPage});
    }

    public void releaseResources() {
        // This only delegates to the base class. Nothing extra is held here.
        super.releaseResources();
        
    }

}
