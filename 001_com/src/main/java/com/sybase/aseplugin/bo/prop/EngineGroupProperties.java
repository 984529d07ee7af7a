package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * properties for an engine group in Central
 */
public class EngineGroupProperties extends ASEBasePropertiesDialog2 {

    public EngineGroupProperties(SOItemInterface soii, SCContainer2 cont) {
	super(soii, cont);
    }

    /**
     * add the pages to this property dialog
     */
    public SCPageController[] getPages() {
	EngineGroupPropBOPage1 page1 = new EngineGroupPropBOPage1(this);
	EngineGroupPropBOPage2 page2 = new EngineGroupPropBOPage2(this);

	return new SCPageController[] {page1, page2};
    }

}
