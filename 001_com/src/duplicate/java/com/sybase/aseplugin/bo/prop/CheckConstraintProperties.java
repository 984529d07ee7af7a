/*
 * Properties dialog for a check constraint: the base dialog gets the constraint object and
 * container, and getPages returns one general page bound to this dialog.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.CheckConstraintSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * @hidden
 */
public class CheckConstraintProperties extends ASEBasePropertiesDialog2 {

	public CheckConstraintProperties(CheckConstraintSO so, SCContainer2 container) {
		super(so, container);
	}

	public SCPageController[] getPages() {
		return new SCPageController[] { new CheckConstraintPropGeneralpage(this) };
	}

}
