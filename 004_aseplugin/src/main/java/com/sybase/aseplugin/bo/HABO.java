package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.HAProperties;
import com.sybase.aseplugin.so.HASO;
import com.sybase.aseplugin.so.HAsCtrSO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * A High Availabilities Business Object is an item in a High 
 * Availabilities Folder Business Object. A High Availabilities 
 * Business Object represents a certain High Availability in the 
 * system.
 * 
 */
public class HABO extends ASEBaseItem2 {

	/**
	 * These ids must stay distinct from 107 and from any other ids that reach the superclass
	 * through the default case.
	 */
	private final int CMD_DROP = 3001, 
		CMD_SUSPEND = 3002, 
		CMD_RESUME = 3003,
		CMD_FAILBACK = 3004;

  /**
   * The constructor accepts the underlying Sybase Object and the 
   * parent Business Object of this High Availabilities Business 
   * Object.
   * 
   * @param haitem The underlying Sybase Object of this High 
   *                Availabilities Business Object.
   * @param parent The parent Business Object of this High 
   *                Availabilities Business Object.
   */
	public HABO(HASO haitem, ASEBaseContainer2 parent) {
		// The HA item reuses the engine group icon.
		super(haitem, parent, EngineGroupBO.ENGINE_GROUP_ICON);
	}

	/**
	 * Obtains the properties sheet dialog for this High 
   * Availabilities Business Object for display to the user.
	 *
	 * @return The properties sheet dialog for this 
   *          High Availabilities Business Object.
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		return new HAProperties(getSO(), getParent());
	}

	/**
	 * Obtains the context menu of this High Availabilities 
   * Business Object. 
	 * 
	 * @return The context menu of this High Availabilities 
	 *          Business Object.
	 */
	public SCMenu getContextMenu() {
		
		boolean suspend = true;
		boolean resume = true;
		boolean drop = true;
		boolean failback = true;
		// The SO's parent must be an HAsCtrSO, or this cast fails. The state it reports is read
		// fresh every time the menu is built.
		HAsCtrSO hactrso = (HAsCtrSO)getSO().getParent();
		String serverState = hactrso.getHAServerState();
	
		// The state is compared with localized resource strings, so both sides must come from the
		// same locale. A state that matches no branch leaves all four actions enabled.
		if(serverState.equals(ASEUtils.getString("IDS_SYB_HA_MODE_SSM"))) {
			//do nothing, everything is enabled
		} else if(serverState.equals(ASEUtils.getString("IDS_SYB_HA_MODE_APNC"))) {
			//only enable the create action for HAs
			drop = false;
			suspend = false;
			resume = false;
			failback = false;
		} else if(serverState.equals(ASEUtils.getString("IDS_SYB_HA_MODE_APSU"))) {
			drop = false;
			suspend = false;
			failback = false;
		} else if(serverState.equals(ASEUtils.getString("IDS_SYB_HA_MODE_APFB"))) {
			drop = false;
			suspend = false;
			failback = false;
		} else if(serverState.equals(ASEUtils.getString("IDS_SYB_HA_MODE_ASFO"))) {
			drop = false;
			suspend = false;
			resume = false;
		} else if(serverState.equals(ASEUtils.getString("IDS_SYB_HA_MODE_ASNC"))) {
			resume = false;
			failback = false;
		} else if(serverState.equals(ASEUtils.getString("IDS_SYB_HA_MODE_ASSU"))) {
			drop = false;
			suspend = false;
			failback = false;
		} else if(serverState.equals(ASEUtils.getString("IDS_SYB_HA_MODE_SNC"))) {
			suspend = false;
			resume = false;
			failback = false;
		} else if(serverState.equals(ASEUtils.getString("IDS_SYB_HA_MODE_SFO"))) {
			drop = false;
			suspend = false;
			resume = false;
		} else if(serverState.equals(ASEUtils.getString("IDS_SYB_HA_MODE_SFB"))) {
			drop = false;
			suspend = false;
			failback = false;
		} else if(serverState.equals(ASEUtils.getString("IDS_SYB_HA_MODE_SSU"))) {
			drop = false;
			suspend = false;
			failback = false;
		}

		// A new menu is built on every call and replaces the previous _contextMenu.
		_contextMenu = new ASEMenu();
		
		//create the menu items
		int command = CMD_DROP;
		String disp = ASEUtils.getString("IDS_SYB_HA_DROP");
		String hint = ASEUtils.getString("IDS_SYB_HA_DROP_HINT");
		char mnemonic = Support.getMnemonic("IDS_SYB_HA_DROP_MNEM");
		ASEMenuItem item = new ASEMenuItem(command, disp, hint, mnemonic);
		item.setEnabled(drop);
		_contextMenu.addItem(item);
		
		//suspend
		command = CMD_SUSPEND;
		disp = ASEUtils.getString("IDS_SYB_HA_SUSPEND");
		hint = ASEUtils.getString("IDS_SYB_HA_SUSPEND_HINT");
		mnemonic = Support.getMnemonic("IDS_SYB_HA_SUSPEND_MNEM");
		item = new ASEMenuItem(command, disp, hint, mnemonic);
		item.setEnabled(suspend);
		_contextMenu.addItem(item);
		
		//resume
		command = CMD_RESUME;
		disp = ASEUtils.getString("IDS_SYB_HA_RESUME");
		hint = ASEUtils.getString("IDS_SYB_HA_RESUME_HINT");
		mnemonic = Support.getMnemonic("IDS_SYB_HA_RESUME_MNEM");
		item = new ASEMenuItem(command, disp, hint, mnemonic);
		item.setEnabled(resume);
		_contextMenu.addItem(item);
		
		//failback
		command = CMD_FAILBACK;
		disp = ASEUtils.getString("IDS_SYB_HA_FAILBACK");
		hint = ASEUtils.getString("IDS_SYB_HA_FAILBACK_HINT");
		mnemonic = Support.getMnemonic("IDS_SYB_HA_FAILBACK_MNEM");
		item = new ASEMenuItem(command, disp, hint, mnemonic);
		item.setEnabled(failback);
		_contextMenu.addItem(item);

		// This adds a separator. Properties (107) follows it and is always enabled, whatever the
		// server state.
		_contextMenu.addItem(new ASEMenuItem());

		command = 107;
		disp = ASEUtils.getString("CONTEXT_MENU_PROPERTIES_TEXT");
		hint = ASEUtils.getString("CONTEXT_MENU_PROPERTIES_HINT");
		mnemonic = Support.getMnemonic("PROPERTIES_MNEM");
		item = new ASEMenuItem(command, disp, hint, mnemonic);
		_contextMenu.addItem(item);

		return _contextMenu;
	}

  /**
   * Interprets and performs the operations specified in the given 
   * action item, on the given parent frame. 
   * <p>
   * For the drop, suspend, resume and failback items the method asks
   * the user for confirmation, performs the operation on the companion
   * server and refreshes the parent High Availabilities Folder
   * Business Object.
   * <p>
   * Any other action is passed on to the superclass
   * <code>onCommand()</code> method.
   * 
   * @param frame The parent frame.
   * @param item The menu item to interpret and perform.
   * @param contents This parameter is used when editing properties.
   * @param tabIndex This parameter is used when editing properties.
   */
  public void onCommand(JFrame frame, int item, Enumeration contents, 
  int tabIndex) {
		
		switch (item) {

			case CMD_DROP:
				try {
					// Only a NO_OPTION answer cancels, and it returns before the refresh. Any
					// other result goes ahead with the drop.
					if (Support.showQuestionYesNo(ASEUtils.getString("IDS_SYB_WARN_COMPSVR_DROP")) == JOptionPane.NO_OPTION) return;
					HASO so = (HASO)getSO();
					so.dropCompanion();
				} catch (SQLException e) {
					Support.showDetailsError(getConnection(), getClass(), Support.getViewerFrame(), e.toString(), e);
				}
				((HAsCtrBO)getParent()).refresh();
				break;

			case CMD_SUSPEND:
				try {
					// The suspend, resume and failback cases below follow the same pattern as
					// drop: confirm, run, report any SQL error, then refresh.
					if (Support.showQuestionYesNo(ASEUtils.getString("IDS_SYB_WARN_COMPSVR_SUSPEND")) == JOptionPane.NO_OPTION) return;
					HASO so = (HASO)getSO();
					so.suspendCompanion();
				} catch (SQLException e) {
					Support.showDetailsError(getConnection(), getClass(), Support.getViewerFrame(), e.toString(), e);
				}
				((HAsCtrBO)getParent()).refresh();
				break;

			case CMD_RESUME:
				try {
					if (Support.showQuestionYesNo(ASEUtils.getString("IDS_SYB_WARN_COMPSVR_RESUME")) == JOptionPane.NO_OPTION) return;
					HASO so = (HASO)getSO();
					so.resumeCompanion();
				} catch (SQLException e) {
					Support.showDetailsError(getConnection(), getClass(), Support.getViewerFrame(), e.toString(), e);
				}
				((HAsCtrBO)getParent()).refresh();
				break;

			case CMD_FAILBACK:
				try {
					if (Support.showQuestionYesNo(ASEUtils.getString("IDS_SYB_WARN_COMPSVR_FAILBACK")) == JOptionPane.NO_OPTION) return;
					HASO so = (HASO)getSO();
					so.failbackCompanion();
				} catch (SQLException e) {
					Support.showDetailsError(getConnection(), getClass(), Support.getViewerFrame(), e.toString(), e);
				}
				((HAsCtrBO)getParent()).refresh();
				break;

			default:
				super.onCommand(frame, item, contents, tabIndex);
				break;
		}
	}
}
