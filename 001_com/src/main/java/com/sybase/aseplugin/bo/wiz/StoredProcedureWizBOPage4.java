/*
 * Final page of the procedure wizard. Each time it becomes active it rebuilds the summary from the
 * procedure object's name, group number, owner and recompile choice, with a blank line between
 * entries.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.StoredProcedureSO;

class StoredProcedureWizBOPage4 extends SummaryWizBOPage {
private StoredProcedureSO _so;

public StoredProcedureWizBOPage4(StoredProcedureWizard wiz) {
    super(wiz,
            ASEImages.getEspWizardImage());
    _so = (StoredProcedureSO)getSO();
}

public boolean onSetActive() {

    // name
    String summary = MessageText.getString("DISP_NAME_TEXT") + ": " + _so.getName();

    // group
    String groupSummary = MessageText.getString("DISP_GROUP_TEXT") + ": ";
    // When the procedure isn't grouped, the group line holds only the label and the colon.
    if (_so.getGroup()) {
        groupSummary += _so.getNumber();
    }
    summary += "\n\n" + groupSummary;

    // owner
    summary += "\n\n" + MessageText.getString("DISP_CREATOR_TEXT") + ": " + _so.getOwner();

    // recompile
    String recompileSummary = MessageText.getString("MSG_COMPILATION") + ": ";
    if (_so.getRecompile()) {
        recompileSummary += MessageText.getString("MSG_COMPILE_PROCEDURE_EVERY_TIME");
    } else {
        recompileSummary += MessageText.getString("MSG_COMPILE_PROCEDURE_ONCE");
    }
    summary += "\n\n" + recompileSummary;

    setSummaryInfo(summary);
    // The finish line is replaced with text about the editor, matching the wizard's finish step,
    // which opens the editor with the generated procedure text.
    setFinishLineText(MessageText.getString("SUMMARY_WIZ_FINISH_EDITOR"));
    return true;
}
}
