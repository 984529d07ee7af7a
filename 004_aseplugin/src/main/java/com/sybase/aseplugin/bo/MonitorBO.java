package com.sybase.aseplugin.bo;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * PUBLIC CLASS: MonitorBO
 *
 *     Purpose: monitor target object, corresponding command ID
 *
 *    Usage: For MonitorsCtrBO insert monitor snap item
 */

public class MonitorBO extends AddWizTemplateBO2 {
	// -----------------------------Member Field--------------------------------//
	private int _cmdId = 0;

	// -----------------------------Constructors--------------------------------//
	/** construction function */
	public MonitorBO(MonitorsCtrBO container, int command, Icon icon,
			String dispName) {
		super(null, container, dispName, icon);
		this._cmdId = command;
	}

	// -------------------------Properties Retieve/Set--------------------------//
	/** retrieve command id */
	public final int getCmdId() {
		return _cmdId;
	}

	// ------------------------------Event Process------------------------------//

	/**
	 * Override function from ASEBaseBO. Forwards the command id of each
	 * selected monitor to the Monitors container
	 */
	public void onCommand(JFrame parentFrame, int commandId, Enumeration sheet,
			int index) {
		
		// The commandId argument is not used. Every selected element must be a MonitorBO, and each
		// one starts its own monitor through the container using that element's command id.
		while (sheet.hasMoreElements()) {
			MonitorBO bo = (MonitorBO) sheet.nextElement();
			int cmdId = bo.getCmdId();
		    ((MonitorsCtrBO)getParent()).onCommand(parentFrame,cmdId,sheet,index);
			
		}

		return;
	}

}
