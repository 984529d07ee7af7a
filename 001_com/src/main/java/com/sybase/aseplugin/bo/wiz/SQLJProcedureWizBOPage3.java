/*
 * Summary page of the SQLJ procedure wizard: each time it becomes active, it lists the procedure's
 * name, owner and external name and sets the finish line text.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.SQLJProcedureSO;

class SQLJProcedureWizBOPage3 extends SummaryWizBOPage {
    private SQLJProcedureSO _so;

    public SQLJProcedureWizBOPage3(SQLJProcedureWizard wizard) {
        super(wizard, ASEImages.getEspWizardImage());
        _so = (SQLJProcedureSO) getSO();
    }

    /**
     * Values come from the shared procedure SO rather than from page 1's fields, so they are what
     * page 1's deploy wrote there. Each entry is a labelled line followed by a blank line.
     */
    public boolean onSetActive() {
        StringBuffer summaryInfo
                = new StringBuffer(MessageText.getString("DISP_NAME_TEXT"));
        summaryInfo.append(": ");
        summaryInfo.append(_so.getName());
        summaryInfo.append("\n\n");
        summaryInfo.append(MessageText.getString("DISP_CREATOR_TEXT"));
        summaryInfo.append(": ");
        summaryInfo.append(_so.getOwner());
        summaryInfo.append("\n\n");
        summaryInfo.append(MessageText.getString("DISP_EXTERNAL_NAME"));
        summaryInfo.append(": ");
        summaryInfo.append(_so.getExternalName());
        setSummaryInfo(summaryInfo.toString());
        setFinishLineText(MessageText.getString("SUMMARY_WIZ_FINISH_EDITOR"));
        return true;
    }
}
