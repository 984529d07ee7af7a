/*
 * Second page of the procedure wizard, holding a single recompile check box. deploy copies its
 * state to the procedure object, which later decides whether the generated header contains WITH
 * RECOMPILE and how the summary describes compilation.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.StoredProcedureWizGOPage2;
import com.sybase.aseplugin.so.StoredProcedureSO;

class StoredProcedureWizBOPage2 extends ASEBaseWizardPage2 {
private StoredProcedureWizGOPage2 _go;
private StoredProcedureSO _so;

public StoredProcedureWizBOPage2(StoredProcedureWizard wiz) {
    super(wiz, new StoredProcedureWizGOPage2(), MessageText.getString("MSG_PROCEDURE_WIZ_PAGE2"));
    _go = (StoredProcedureWizGOPage2)getJPanel();
    _so = (StoredProcedureSO)getSO();
}

public boolean onSetActive() {
    enableFinishButton(true);
    return true;
}

public boolean deploy() {
    _so.setRecompile(_go.recompileCheckBox.isSelected());
    return true;
}
}
