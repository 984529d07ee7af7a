/*
 * Summary page for the engine group wizard, rebuilt each time it opens.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.EngineGroupSO;

class EngineGroupWizBOPage3 extends SummaryWizBOPage {
    
    public EngineGroupWizBOPage3
	( EngineGroupWizard parent )
    {
	super( parent, ASEImages.getEngineGroupWizardImage() );
    }

    /**
     * Puts the group name from the object first, followed by page 2's current engine details,
     * taken through the wizard.
     */
    public boolean onSetActive()
    {
	EngineGroupSO eg = (EngineGroupSO) getSO();
	String name = MessageText.getString("DISP_ENGINE_GROUP_TEXT") + ": "
	    + eg.getName() + "\n\n";
	
	EngineGroupWizard wiz = (EngineGroupWizard) getParent();
	name = name + wiz.getPage2SummaryInfo();
	setSummaryInfo( name );
	return true;
    }
}
