/*
 * Shows one check constraint of a table, with its icon and a properties dialog. The toolbar
 * buttons depend on the parent container's system-table flag, and DDL generation is left out of
 * its actions.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.CheckConstraintProperties;
import com.sybase.aseplugin.so.CheckConstraintSO;

import java.util.Enumeration;

import javax.swing.ImageIcon;

public class CheckConstraintBO extends ASEBaseItem2 {

	/*
	 * ==================================================================== Public: the image displayed by any users of this class
	 */
	public static final ImageIcon CHECK_CONSTRAINT_ICON = new ImageIcon(ASEImages.getCheckConstraintSmallImage());


	/*
	 * ==================================================================== Constructors:
	 */
	public CheckConstraintBO(CheckConstraintSO chkSO, ASEBaseContainer2 parent) {
		super(chkSO, parent, CHECK_CONSTRAINT_ICON);
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog() {
	    return new CheckConstraintProperties(
	            (CheckConstraintSO)getSO(),
	            getParent());
	}

	public int getAttributes() {
		return -5;

	}

	public int getEnabledViewerToolBarButtons(Enumeration items) {
	    // system tables get a smaller set of toolbar buttons
	    if(((CheckConstraintsCtrBO) getParent()).isSystemTable()){
	        return 64;
	    }
	    return 96;
	}

	public boolean includeDDLGen() {
		return false;
	}

} // CheckConstraintBO
