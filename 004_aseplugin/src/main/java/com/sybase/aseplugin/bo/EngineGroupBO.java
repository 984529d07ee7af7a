/*
 * Wraps one engine group as a list item with the small engine-group icon, opens its properties
 * dialog, and keeps system groups out of DDL generation.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.EngineGroupProperties;
import com.sybase.aseplugin.so.EngineGroupSO;

import javax.swing.ImageIcon;

public class EngineGroupBO extends ASEBaseItem2
{
	public static final ImageIcon ENGINE_GROUP_ICON 	 		= new ImageIcon(ASEImages.getEngineGroupSmallImage());
	public static final ImageIcon NEW_ENGINE_GROUP_ICON 		= new ImageIcon(ASEImages.getNewEngineGroupImage());

	public EngineGroupBO (EngineGroupSO so , EngineGroupsCtrBO ctrbo)
	{
		super(so, ctrbo, EngineGroupBO.ENGINE_GROUP_ICON);
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		return new EngineGroupProperties(getSO(), getParent());
	}
	
	public boolean includeDDLGen()
    {
		// Groups that the EngineGroupSO flags as system are excluded. The cast requires the
		// wrapped item to be an EngineGroupSO.
		return !((EngineGroupSO )getSO()).isSystem();
    }

}
