/*
 * Summary page for the view wizard that shows the view name and owner and replaces the finish line
 * text with the editor message.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.ViewSO;

class SummaryViewWizPage extends SummaryWizBOPage {
    private ViewSO _so;
    
    public SummaryViewWizPage(ViewWizard w) {
        super(w, ASEImages.getViewWizardImage());
        _so = (ViewSO) getSO();
    }
    
    public boolean onSetActive() {
        String nameStr = new StringBuffer().append(MessageText.getString("DISP_NAME_TEXT")).append(": ").append(_so.getName()).toString();
        String ownerStr = new StringBuffer().append(MessageText.getString("MSG_OWNER")).append(": ").append(_so.getOwner()).toString();
        setSummaryInfo(new StringBuffer().append(nameStr).append("\n\n").append(ownerStr).toString());
        // The finish text is set on every activation, overwriting what the base page shows there.
        setFinishLineText(MessageText.getString("SUMMARY_WIZ_FINISH_EDITOR"));
        return true;
    }

}
