package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.HAPropGONamePage;
import com.sybase.aseplugin.so.HASO;
import com.sybase.aseplugin.so.HAsCtrSO;

/**
 * properties page for general properties of the companion server.
 */
class HAPropNamePage extends ASEBasePropertiesPage2 {
	private HASO _so;
	private HAPropGONamePage _go;

	/** 
	 * Constructs 
	 *
	 * 	@param dlg
	 */
	public HAPropNamePage(ASEBasePropertiesDialog2 dlg) {
		super(dlg, new HAPropGONamePage(), MessageText.getString("MSG_GENERAL"));
		_so = (HASO) this.getSO();
		_go = (HAPropGONamePage)this.getJPanel(); 
	}

	/** 
	 * Get the help id
	 * 
	 * 	@return String
	 */
	public String getHelpID() {
		return "HELP_HA_PROP_GENERAL_1252";
	}

	/** 
	 * Initializes the page.  
	 */
	public void init() {
		// These fields are display only. The state text comes from the parent container, not from
		// the HASO.
		_go.nameTextLabel.setText(_so.getName());
		_go.idTextLabel.setText(_so.getID());
		_go.stateTextLabel.setText(((HAsCtrSO)_so.getParent()).getHAServerState());
		_go.classNameTextLabel.setText(_so.getClassName());
		// The type is always the fixed companion server text.
		_go.typeTextLabel.setText(MessageText.getString("MSG_COMPANION_SERVER"));
	}
}
