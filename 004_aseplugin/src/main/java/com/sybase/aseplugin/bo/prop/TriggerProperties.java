package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.TriggersCtrBO;
import com.sybase.aseplugin.so.TriggerSO;
import com.sybase.central.SCPageController;

/**
 * Provides the graphical user interface (GUI) for the general functionality of
 * the Trigger property pages.
 */

public class TriggerProperties extends ASEBasePropertiesDialog2 {

    private TriggerPropBOPage1 _page1;

	public TriggerProperties (TriggerSO so, TriggersCtrBO bo) {
		super(so,bo);
	}
	
	public SCPageController[] getPages() {
		
		// Every call builds a new General page and replaces the one kept in _page1.
		_page1 = new TriggerPropBOPage1(this);
		
		return new SCPageController[] {_page1};
		
	}

}
