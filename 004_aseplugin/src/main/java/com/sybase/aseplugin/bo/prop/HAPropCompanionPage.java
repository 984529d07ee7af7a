/*
 * Lets the user change the state of a companion server. init shows the current state text and
 * fills the combo box with only the actions allowed from the numeric server state reported by the
 * parent container. Some states offer one or more actions; others disable the combo. Choosing any
 * item enables Apply, and deploy calls the HASO operation whose label matches the chosen item.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.HAPropGOCompanionPage;
import com.sybase.aseplugin.so.HASO;
import com.sybase.aseplugin.so.HAsCtrSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

class HAPropCompanionPage
	extends ASEBasePropertiesPage2
	implements ActionListener
{

	// state strings

	String _dropStr;
	String _suspendStr;
	String _resumeStr;
	String _failbackStr;

	private HAPropGOCompanionPage _go =
	        (HAPropGOCompanionPage) getJPanel();

	// public constructor
	public HAPropCompanionPage(ASEBasePropertiesDialog2 props)
	{
		super (props, new HAPropGOCompanionPage(), ASEUtils
		        .getString("DISP_STATE_TEXT"));
		// The labels are loaded once and reused both for the combo items and for the comparisons
		// in deploy, so matching relies on these four strings being distinct.
		_dropStr = ASEUtils.getString("IDS_SYB_HA_DROP");
		_suspendStr = ASEUtils.getString("IDS_SYB_HA_SUSPEND");
		_resumeStr = ASEUtils.getString("IDS_SYB_HA_RESUME");
		_failbackStr = ASEUtils.getString("IDS_SYB_HA_FAILBACK");
		_go.alterStateToComboBox.addActionListener(this);
	}

	/**
	 * Fires for any combo box action, so any selection enables Apply.
	 */
	public void actionPerformed(ActionEvent applyButton)
	{
		enableApplyButton(true);
	}

	public String getHelpID()
	{
		return "HELP_HA_PROP_STATE_1252";
	}

	public void init()
	{
		_go.typeTextLabel.setText(((HAsCtrSO) ((HASO) getSO()).getParent())
		        .getHAServerState());
		_go.typeTextLabel.setEditable(false);
		// Clearing first keeps a repeated init from duplicating items.
		_go.alterStateToComboBox.clear();
		// offer only the state changes allowed from the current server state
		switch (((HAsCtrSO) ((HASO) getSO()).getParent()).getServerState())
		{
			case 0:
				_go.alterStateToComboBox.addItem(_dropStr);
				_go.alterStateToComboBox.addItem(_suspendStr);
				_go.alterStateToComboBox.addItem(_resumeStr);
				_go.alterStateToComboBox.addItem(_failbackStr);
				break;
			case 1:
				// States 1, 5, 6, 7, 10 and 15 disable the combo and leave it empty. A state not
				// listed falls to default and leaves the combo empty but enabled.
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
			default:
				break;
		}
	}

	public boolean deploy()
	        throws SQLException
	{
		try
		{
			String alterString = (String) _go.alterStateToComboBox.getSelectedItem();
			// The four checks are independent, but with distinct labels only one of them can match
			// the selected item.
			if (alterString.equals(_dropStr))
			{
				((HASO) getSO()).dropCompanion();
			}
			if (alterString.equals(_suspendStr))
			{
				((HASO) getSO()).suspendCompanion();
			}
			if (alterString.equals(_resumeStr))
			{
				((HASO) getSO()).resumeCompanion();
			}
			if (alterString.equals(_failbackStr))
			{
				((HASO) getSO()).failbackCompanion();
			}
			return true;
		}
		catch (SQLException ex)
		{
			// A failed operation is shown in a details dialog and false is returned, instead of
			// the exception propagating.
			Support
			        .showDetailsError(getConnection(), this
			                .getClass(), getJDialog(), ex.getMessage(), ex);
			return false;
		}
	}
}
