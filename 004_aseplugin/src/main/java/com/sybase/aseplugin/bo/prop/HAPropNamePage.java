/*
 * Shows read-only general facts about a companion server: its name, ID and class name from the
 * HASO, and its current state from the parent container.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.HAPropGONamePage;
import com.sybase.aseplugin.so.HASO;
import com.sybase.aseplugin.so.HAsCtrSO;

class HAPropNamePage
	extends ASEBasePropertiesPage2
{

	private HAPropGONamePage _go =
	        (HAPropGONamePage) getJPanel();

	// public constructor
	public HAPropNamePage(ASEBasePropertiesDialog2 props)
	{
		super(props, new HAPropGONamePage(), ASEUtils
		        .getString("MSG_GENERAL"));
		// The type label is fixed text, so it is set once in the constructor rather than in init.
		_go.typeTextLabel.setText(ASEUtils
		        .getString("MSG_COMPANION_SERVER"));
	}

	public String getHelpID()
	{
		return "HELP_HA_PROP_GENERAL_1252";
	}

	public void init()
	{
		_go.nameTextLabel.setText(((HASO) getSO()).getName());
		_go.idTextLabel.setText(((HASO) getSO()).getID());
		_go.stateTextLabel.setText(((HAsCtrSO) ((HASO) getSO()).getParent())
		        .getHAServerState());
		_go.classNameTextLabel.setText(((HASO) getSO()).getClassName());
	}

}
