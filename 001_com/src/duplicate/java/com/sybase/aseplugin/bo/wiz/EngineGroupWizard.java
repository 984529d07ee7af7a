/*
 * Adds an engine group in three pages: a name, a checked list of engines, and a summary. The
 * summary page gets page 2's engine text through getPage2SummaryInfo.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.EngineGroupsCtrBO;
import com.sybase.aseplugin.so.EngineGroupSO;
import com.sybase.central.SCPageController;

public class EngineGroupWizard extends ASEBaseWizardDialog2 {
    private EngineGroupWizBOPage2 _page2;

    public EngineGroupWizard
	( EngineGroupSO so, EngineGroupsCtrBO bo )
    {
	super ( so, bo, 
		MessageText.getString ( "MSG_ADD_ENGINEGROUP" ) );
    }

    public SCPageController[] getPages()
    {
	SCPageController result[];
	EngineGroupWizBOPage1 page1 = new EngineGroupWizBOPage1( this );
	// Kept in a field so the summary page can reach it later.
	_page2 = new EngineGroupWizBOPage2( this );
	EngineGroupWizBOPage3 page3 = new EngineGroupWizBOPage3( this );
	result = new SCPageController[] { page1, _page2, page3 };
	return result;
    }

    /**
     * Works only after getPages has run, since _page2 is assigned there.
     */
    public String getPage2SummaryInfo()
    {
	return _page2.getSummaryInfo();
    }
}
