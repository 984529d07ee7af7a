/*
 * Name page for the execution class wizard, set up with its image and its localized welcome,
 * introduction and name-question texts.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;

class ExecutionClassWizBOPage1 extends NameWizBOPage {

    public ExecutionClassWizBOPage1
	( ExecutionClassWizard wizard )
    {
	super( wizard,
	       ASEImages.getExecutionClassWizardImage(),
	       MessageText.getString
	       ( "EXECUTION_CLASS_WIZ_SENT_WELCOME" ),
	       MessageText.getString
	       ( "EXECUTION_CLASS_WIZ_SENT_INTRO" ),
	       MessageText.getString
	       ( "EXECUTION_CLASS_WIZ_QUES_NAME" ) );
    }
}
