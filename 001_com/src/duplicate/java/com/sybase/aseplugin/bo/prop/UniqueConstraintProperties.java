/*
 * Supplies the pages of a unique constraint's properties dialog: the base dialog receives the
 * constraint object and container, and getPages builds three page controllers that each take this
 * dialog as parent.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.UniqueConstraintSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class UniqueConstraintProperties extends ASEBasePropertiesDialog2 {

    public UniqueConstraintProperties(UniqueConstraintSO so,
			      SCContainer2 container) {
	super(so, container);
    }

    public SCPageController[] getPages() {
	// Create and return the array of controllers:
	
	int numPages = 3;
	// The array length must match the three assignments below, or a fourth page would throw
	// ArrayIndexOutOfBoundsException.
	SCPageController[] pageControllers = new SCPageController[numPages];
        pageControllers[0] = new UniqueConstraintPropGeneralPage(this);
	pageControllers[1] = new UniqueConstraintPropBOPage2(this);
	pageControllers[2] = new UniqueConstraintPropBOPage3(this);
	return pageControllers;
    }
  
}
