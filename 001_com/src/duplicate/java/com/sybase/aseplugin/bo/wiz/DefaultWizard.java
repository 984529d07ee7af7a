package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DefaultSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class DefaultWizard extends ASEBaseWizardDialog2 {

    DefaultWizBOPage1 _page1;

    DefaultWizBOPage2 _page2;

    DefaultWizBOPage3 _page3;

    /**
     * Constructs a Defaults wizard.
     * 
     * @param default_so:
     *            Defaults SO.
     * @param parent:
     *            SCContainer.
     */
    public DefaultWizard(DefaultSO default_so, SCContainer2 parent) {
        super(default_so, parent, MessageText.getString("MSG_ADD_DEFAULT"));
    }

    /**
     * Returns the pages that the wizard will display.
     */
    public SCPageController[] getPages() {
        // Pages are kept in fields because setSummaryPageInfo reads the name, owner and expression
        // from them, so getPages must run before it.
        _page1 = new DefaultWizBOPage1(this);

        _page2 = new DefaultWizBOPage2(this);

        _page3 = new DefaultWizBOPage3(this);

        SCPageController[] pageControllers = {_page1, _page2, _page3};

        return pageControllers;
    }

    /**
     * Builds a summary of the information that the user just entered and
     * shows it on the summary page.
     */
    public void setSummaryPageInfo() {
        // Each label is followed by a tab and its value. The expression starts on its own line,
        // indented by a tab.
        String summarystr = MessageText.getString("MSG_DEFAULT_NAME") + ":\t" + _page1.getObjectName() + "\n\n";

        summarystr += MessageText.getString("DISP_CREATOR_TEXT") + ":\t" + _page1.getOwnerName() + "\n\n";

        summarystr += MessageText.getString("MSG_DEFAULT_EXPRESSION") + "\n\t" + _page2.getExpression() + "\n\n";

        _page3.setSummaryInfo(summarystr);
    }
}
