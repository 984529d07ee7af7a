/*
 * Shows the companion server's current state and lets the user apply one of the state changes
 * allowed for it. init() reads the state from the parent container and uses the numeric server
 * state to fill or disable the action combo box. When the user presses the alter button, the
 * chosen label is mapped to the matching call on the server object, and then the parent container
 * is refreshed and the page re-initialised. Any SQLException from these calls is shown in an error
 * dialog.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.HAsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.HAPropGOCompanionPage;
import com.sybase.aseplugin.so.HASO;
import com.sybase.aseplugin.so.HAsCtrSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

/**
 * properties page for the state of the companion server.
 */
class HAPropCompanionPage extends ASEBasePropertiesPage2 implements ActionListener {
	private HASO _so;
	private HAPropGOCompanionPage _go;
	/**
	 * These localized labels are both the combo items and the values that actionPerformed compares
	 * against, so both sides must use the same strings.
	 */
	String _dropStr;
	String _suspendStr;
	String _resumeStr;
	String _failbackStr;

	/** 
	 * Constructs 
	 *
	 * 	@param dlg
	 */
	public HAPropCompanionPage(ASEBasePropertiesDialog2 dlg) {
		super(dlg, new HAPropGOCompanionPage(), MessageText.getString("DISP_STATE_TEXT"));
		_so = (HASO) this.getSO();
		_go = (HAPropGOCompanionPage)this.getJPanel(); 
		_dropStr = MessageText.getString("IDS_SYB_HA_DROP");
		_suspendStr = MessageText.getString("IDS_SYB_HA_SUSPEND");
		_resumeStr = MessageText.getString("IDS_SYB_HA_RESUME");
		_failbackStr = MessageText.getString("IDS_SYB_HA_FAILBACK");
	}

	/** 
	 * Get the help id
	 * 
	 * 	@return String
	 */
	public String getHelpID() {
		return "HELP_HA_PROP_STATE_1252";
	}

	/** 
	 * Initializes the page.  
	 */
	public void init() {
		// The displayed text and the numeric state used below both come from the parent container,
		// not from this page's object.
		_go.typeTextLabel.setText(((HAsCtrSO)_so.getParent()).getHAServerState());
		_go.typeTextLabel.setEditable(false);		
		// Clearing first keeps repeated init() calls from adding the same items twice.
		if (_go.alterStateToComboBox.getItemCount() > 0) {
			_go.alterStateToComboBox.removeAllItems();						
		}				
		// offer only the state changes allowed for the current server state
		switch(((HAsCtrSO)_so.getParent()).getServerState()) {
			// Only this value offers all four actions.
			case 0:
				_go.alterStateToComboBox.addItem(_dropStr);
				_go.alterStateToComboBox.addItem(_suspendStr);
				_go.alterStateToComboBox.addItem(_resumeStr);
				_go.alterStateToComboBox.addItem(_failbackStr);
				break;
			// For this value the combo is disabled and gets no items, so pressing the button does
			// nothing.
			case 1:
				_go.alterStateToComboBox.setEnabled(false);
				break;
			case 2:
				_go.alterStateToComboBox.addItem(_dropStr);
				_go.alterStateToComboBox.addItem(_suspendStr);
				break;
			case 3:
				_go.alterStateToComboBox.addItem(_resumeStr);
				break;
			case 4:
				_go.alterStateToComboBox.addItem(_failbackStr);
				break;
			case 5:
				_go.alterStateToComboBox.setEnabled(false);
				break;
			case 6:
				_go.alterStateToComboBox.setEnabled(false);
				break;
			case 7:
				_go.alterStateToComboBox.setEnabled(false);
				break;
			case 8:
				_go.alterStateToComboBox.addItem(_resumeStr);
				break;
			case 9:
				_go.alterStateToComboBox.addItem(_resumeStr);
				break;
			case 10:
				_go.alterStateToComboBox.setEnabled(false);
				break;
			case 11:
				_go.alterStateToComboBox.addItem(_dropStr);
				break;
			case 12:
				_go.alterStateToComboBox.addItem(_failbackStr);
				break;
			case 13:
				_go.alterStateToComboBox.addItem(_resumeStr);
				break;
			case 14:
				_go.alterStateToComboBox.addItem(_resumeStr);
				break;
			case 15:
				_go.alterStateToComboBox.setEnabled(false);
				break;
			// Values not listed add no items and leave the combo's enabled state unchanged.
			default:
        	    break;				        	    
		}
		// Removing before adding keeps exactly one registration, so one click never runs the
		// action twice after init() is called again.
		_go.alterStateToButton.removeActionListener(this);
		_go.alterStateToButton.addActionListener(this);
		// Preselects the first allowed action only when the combo is enabled.
		if (_go.alterStateToComboBox.isEnabled()) {
			_go.alterStateToComboBox.setSelectedIndex(0);
		}
	}
	
	/** 
	 * actionPerformed event handler
	 * 
	 * 	@param e ActionEvent
	 * 	void 
	 */
	public void actionPerformed(ActionEvent e) {
		try {
			// Events from other sources are ignored.
			if (e.getSource() == _go.alterStateToButton) {
				if (_go.alterStateToComboBox.isEnabled()) {
					String selected = (String)_go.alterStateToComboBox.getSelectedItem();
					// Each label is checked in turn, and whichever one equals the selection calls
					// the matching server operation.
					if (selected.equals(_dropStr)) {
						_so.dropCompanion();
					}
					if (selected.equals(_suspendStr)) {
						_so.suspendCompanion();
					}
					if (selected.equals(_resumeStr)) {
						_so.resumeCompanion();						
					}
					if (selected.equals(_failbackStr)) {
						_so.failbackCompanion();
					}
					((HAsCtrBO)((ASEBasePropertiesDialog2)this.getParent()).getParent()).refresh();
					this.onInitDialog();
				}
			}
		}
		catch (SQLException ex) {
			// Shows the message and details; the refresh is skipped because the failing call threw
			// before it.
			Support.showDetailsError(this.getClass(),this.getJDialog(), ex.getMessage(), ex);
		}
	}
}
