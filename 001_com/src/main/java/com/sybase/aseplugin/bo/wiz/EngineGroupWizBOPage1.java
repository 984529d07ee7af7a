/*
 * Name page for the engine group wizard, built from the engine group image and localized welcome,
 * introduction and name-question texts.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;

class EngineGroupWizBOPage1 extends NameWizBOPage {

    public EngineGroupWizBOPage1 (
	EngineGroupWizard wizard
	)
    {
	super( wizard,
	       ASEImages.getEngineGroupWizardImage(),
	       MessageText.getString ( "ENGINE_GROUP_WIZ_SENT_WELCOME" ),
	       MessageText.getString ( "ENGINE_GROUP_WIZ_SENT_INTRO" ),
	       MessageText.getString ( "ENGINE_GROUP_WIZ_QUES_NAME" ) );
    }
}
