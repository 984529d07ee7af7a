/*
 * Collects the details for adding an extended stored procedure across three pages and shows them
 * on the last one. getPages creates the pages and keeps references to them, so it must run before
 * setSummaryPageInfo. The summary is built from the name and owner on page 1 and the library file
 * on page 2.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.ESPSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class ESPWizard extends ASEBaseWizardDialog2 {
    ESPWizBOPage1 _page1;
    ESPWizBOPage2 _page2;
    ESPWizBOPage3 _page3;

    public ESPWizard( ESPSO so, SCContainer2 container ) 
    {
	super( so, container, 
	       MessageText.getString( "MSG_ADD_ESP" ) );
    }

    /**
     * Each call builds new page instances and replaces the stored references, so the summary reads
     * from the pages built most recently.
     */
    public SCPageController[] getPages()
    {
	_page1 = new ESPWizBOPage1 ( this );
	_page2 = new ESPWizBOPage2 ( this );
	_page3 = new ESPWizBOPage3 ( this );

	return new SCPageController[] { _page1, _page2, _page3 };
    }

    /**
     * Builds three "label:\tvalue" lines, each followed by a blank line, and passes them to the
     * summary page; page 3 calls this every time it is shown.
     */
    public void setSummaryPageInfo()
    {
	String esp = MessageText.getString( "MSG_ESP_NAME" ) + ":\t" +
	    _page1.getObjectName() + "\n\n";

	esp = esp + MessageText.getString( "MSG_ESP_OWNER" ) + ":\t" +
	    _page1.getOwnerName() + "\n\n";

	esp = esp + MessageText.getString( "MSG_DLL_NAME" ) + ":\t" +
	    _page2.getDLLName() + "\n\n";

	_page3.setSummaryInfo( esp );
    }
}
