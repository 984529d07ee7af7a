/*
 * Builds the page sequence for the wizard that adds a segment, and assembles the text for its
 * summary page. getPages creates the name, device and summary pages, and adds the threshold and
 * expansion-policy pages only when the segment's database allows auto expansion.
 * setSummaryPageInfo reads the name page and the segment object, so it needs getPages to have run
 * first and set _page1 and _page5.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.sql.SQLException;

public class SegmentWizard extends ASEBaseWizardDialog2 {
SegmentWizNamePage _page1;
SegmentWizDevicePage _page2;
SegmentWizExpansionThresholdPage _page3;
SegmentWizExpansionPolicyPage _page4;
SegmentWizSummaryPage _page5;

public SegmentWizard(SegmentSO segmentSO, SCContainer2 container) {
    super(segmentSO, container, MessageText.getString("MSG_ADD_SEGMENT"));
}

public SCPageController[] getPages() {
    _page1 = new SegmentWizNamePage(this);
    _page2 = new SegmentWizDevicePage(this);
    _page5 = new SegmentWizSummaryPage(this);

    // If the auto-expansion check throws, the error is shown and the three-page sequence below is
    // returned, leaving _page3 and _page4 null.
    try {
        //only if auto expansion is applicable for the database,
        //add these two pages.
        if (((SegmentSO)getSO()).getDatabaseSO().isAutoExpansionApplicable()) {
            _page3 = new SegmentWizExpansionThresholdPage(this);
            _page4 = new SegmentWizExpansionPolicyPage(this);
            return new SCPageController[] {_page1, _page2, _page3, _page4, _page5};
        }
    } catch (SQLException e) {
        Support.showDetailsError(getClass(), getJDialog(), e.getMessage(), e);
    }
    
    //there is no autoexpansion available, so just leave these two page out.
    return new SCPageController[] {_page1, _page2, _page5};
}

/**
 * The text is rebuilt from scratch on every call, so each calling page simply overwrites the
 * earlier summary.
 */
public void setSummaryPageInfo() {
    String tmpStr;
    String summary = ""; //$NON-NLS-1$

    // name
    tmpStr = MessageText.getString("MSG_SEGMENT_NAME") + ":\t" + _page1.getObjectName(); //$NON-NLS-1$ //$NON-NLS-2$
    summary += tmpStr + "\n\n"; //$NON-NLS-1$

    //DB Device
    tmpStr = MessageText.getString("MSG_ON_DB_DEVICE") + ":\t" + ((SegmentSO)getSO()).getDBDeviceName(); //$NON-NLS-1$ //$NON-NLS-2$
    summary += tmpStr + "\n\n"; //$NON-NLS-1$

    _page5.setSummaryInfo(summary);
}
}
