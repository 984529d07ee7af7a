/*
 * Drives a three-page wizard for adding a SQLJ procedure. getPages builds the name, options and
 * summary pages. On finish, the answers become a create procedure statement, which is stored on
 * the procedure's SO and opened in an editor. The page fields are set only in getPages, so it must
 * run before onWizardFinish reads them.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.SQLJProcedureBO;
import com.sybase.aseplugin.bo.SQLJProceduresCtrBO;
import com.sybase.aseplugin.so.SQLJProcedureSO;
import com.sybase.central.SCPageController;

public class SQLJProcedureWizard extends ASEBaseWizardDialog2 {
    private SQLJProcedureWizNamePage _page1;
    private SQLJProcedureWizBOPage2 _page2;
    private SQLJProcedureWizBOPage3 _page3;

    public SQLJProcedureWizard(SQLJProcedureSO so, SQLJProceduresCtrBO parent) {
        super(so, parent, MessageText.getString("MSG_ADD_SQLJ_PROCEDURE"));
    }

    /**
     * Creates new page objects on each call and keeps them in fields, because getWizardText reads
     * their values later.
     */
    public SCPageController[] getPages() {
        _page1 = new SQLJProcedureWizNamePage(this);
        _page2 = new SQLJProcedureWizBOPage2(this);
        _page3 = new SQLJProcedureWizBOPage3(this);

        return new SCPageController[]{_page1, _page2, _page3};
    }

    /**
     * The statement is not run here: it goes through the SO to a new BO whose editor is opened,
     * and true is returned.
     */
    public boolean onWizardFinish() {
        String wizardText = getWizardText();
        SQLJProcedureSO procSO = (SQLJProcedureSO) getSO();
        procSO.setSQLText(wizardText);
        SQLJProcedureBO boProc
                = new SQLJProcedureBO(procSO, (SQLJProceduresCtrBO) getParent());
        boProc.openEditor(true);
        return true;
    }

    /**
     * Example: owner owner1, name p, external name C.m, and only modifies SQL data checked give
     * create procedure owner1.p( ), then modifies SQL data, then language java parameter style
     * java, then external name 'C.m', each on its own line. The parameter list is always written
     * empty.
     */
    private String getWizardText() {
        StringBuffer wizardText = new StringBuffer("create procedure ");
        wizardText.append(_page1.getOwnerName()).append(".");
        wizardText.append(_page1.getProcedureName()).append("( )");
        wizardText.append("\n");

        if (_page2.isModifiesSQLData()) {
            wizardText.append("modifies SQL data\n");
        }

        // The value from getResultSet follows the keyword on the same line.
        if (_page2.isDynResultSet()) {
            wizardText.append("dynamic result sets ");
            wizardText.append(_page2.getResultSet()).append("\n");
        }

        if (_page2.isDeterministic()) {
            wizardText.append("deterministic\n");
        }

        if (_page2.isNonDeterministic()) {
            wizardText.append("non deterministic\n");
        }

        wizardText.append("language java parameter style java\n");
        wizardText.append("external name '");

        wizardText.append(_page1.getProcedureExternalName()).append("'");
        return wizardText.toString();
    }
}
