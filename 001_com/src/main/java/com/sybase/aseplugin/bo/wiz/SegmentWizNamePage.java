package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;

/**
 * Name-only first page of the segment wizard: it shows the segment wizard image, a welcome
 * sentence, an empty intro and the name question.
 */
class SegmentWizNamePage extends NameWizBOPage {
    public SegmentWizNamePage(SegmentWizard wizard) {
        super(wizard,
            ASEImages.getSegmentWizardImage(),
            MessageText.getString("SEGMENT_WIZ_SENT_WELCOME"),
            "",
            MessageText.getString("SEGMENT_WIZ_QUES_NAME"));
    }
}
