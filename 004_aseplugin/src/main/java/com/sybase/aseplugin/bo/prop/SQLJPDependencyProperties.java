/*
 * Opens a two-page dependencies dialog for a SQLJ procedure, with both pages built over the
 * procedure object from getSO. The title text is replaced with the localized dependencies label.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.SQLJProcedureSO;
import com.sybase.central.SCPageController;

class SQLJPDependencyProperties extends ASEBasePropertiesDialog2 {
    /**
     * Creates the dependencies dialog for the given SQLJ procedure.
     */
    public SQLJPDependencyProperties(SQLJProcedureProperties parent,
            SQLJProcedureSO procSO) {
        // The parent dialog's own container becomes this dialog's container.
        super(procSO, parent.getParent());
    }

    /**
     * Returns the PageControllers for this dialog.
     */
    public SCPageController[] getPages() {
        return new SCPageController[] {
                new SQLPReferencedBOPage(this, (SQLJProcedureSO) getSO()),
                new SQLPReferencesBOPage(this, (SQLJProcedureSO) getSO())

        };
    }

    public String getDialogDisplayName() {
        return ASEUtils.getString("CONTEXT_MENU_DEPENDENCIES_TEXT");
    }
}
