package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.StoredProcedureBO;
import com.sybase.aseplugin.bo.StoredProceduresCtrBO;
import com.sybase.aseplugin.so.StoredProcedureSO;
import com.sybase.central.SCPageController;

public class StoredProcedureWizard extends ASEBaseWizardDialog2 {
private StoredProcedureWizBOPage1 _page1;
private StoredProcedureWizBOPage2 _page2;
private StoredProcedureWizBOPage3 _page3;
private StoredProcedureWizBOPage4 _page4;

public StoredProcedureWizard(StoredProcedureSO storedProcedureSO, StoredProceduresCtrBO parent) {
    super(storedProcedureSO, parent, MessageText.getString("MSG_ADD_STORED_PROCEDURE"));
}

public SCPageController[] getPages() {
    _page1 = new StoredProcedureWizBOPage1(this);
    _page2 = new StoredProcedureWizBOPage2(this);
    _page3 = new StoredProcedureWizBOPage3(this);
    _page4 = new StoredProcedureWizBOPage4(this);

    return new SCPageController[] {_page1, _page2, _page3, _page4};
}

/**
 * Finish does not create the procedure. It sets the generated header as SQL text and opens it in
 * the editor, always returning true.
 */
public boolean onWizardFinish() {
    //open the editor for the new Procedure.
    String wizardText = getWizardText(); //build text from the wizard input.

    StoredProcedureSO so = (StoredProcedureSO)getSO();
    so.setSQLText(wizardText); //set header.
    new StoredProcedureBO(so, (StoredProceduresCtrBO)getParent()).openEditor(true); //open the editor with the generated text.

    return true;
}

/**
 * For example, owner dbo, name p, group 2 and recompile give "CREATE PROCEDURE dbo.p;2", the
 * parameter comment line, "WITH RECOMPILE", "AS", then an empty BEGIN/END body. The ";2" is
 * Transact-SQL's group number form.
 */
private String getWizardText() {
    StoredProcedureSO so = (StoredProcedureSO)getSO();
    String procedureHeader = "CREATE PROCEDURE " + so.getOwner() + "." + so.getName(); //Procedure CREATOR.name
    if (so.getGroup()) { //if the procedure in a group append the number
        procedureHeader += ";" + so.getNumber();
    }
    procedureHeader += "\n";
    procedureHeader += "/* [ (@param_name datatype [= default] [output] ), ... ] */" + "\n";
    if (so.getRecompile()) { //if the procedure recompiled append the recompiled keyword
        procedureHeader += "WITH RECOMPILE" + "\n";
    }
    procedureHeader += "AS" + "\n";
    procedureHeader += "\tBEGIN" + "\n";
    procedureHeader += "\t\t" + "\n";
    procedureHeader += "\tEND"; //procedure body is always empty
    return procedureHeader;
}
}
