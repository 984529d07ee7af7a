/*
 * Builds a two-page property sheet for a resource limit. The general page only displays the login,
 * application and range the limit applies to. The advanced page shows the limit type, enforcement
 * and scope read-only and lets the limit value and action be changed. Listeners on the spin box
 * and action combo enable Apply, and deploy copies both values back to the ResourceLimitSO and
 * calls update.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.ResourceLimitPropGOPage1;
import com.sybase.aseplugin.go.prop.ResourceLimitPropGOPage2;
import com.sybase.aseplugin.so.ResourceLimitSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

//------------------------------------------------------------------------
// The main class for the Properties dialog
//
public class ResourceLimitProperties extends ASEBasePropertiesDialog2
{
	public ResourceLimitProperties(ResourceLimitSO so, SCContainer2 container)
	{
		super(so,container);
	}

	public SCPageController[] getPages()
	{
		SCPageController[] pages = {
			new ResourceLimitPropGeneralPage(this),
			new ResourceLimitPropAdvancedPage(this),
		};
		return pages;
	}

	//
	//	Resource Limit general Page - UI side
	//
	class ResourceLimitPropGeneralPage extends ASEBasePropDocPage 
	{
	    private ResourceLimitPropGOPage1 _gopage1;

		public ResourceLimitPropGeneralPage(ResourceLimitProperties RLProp)
		{
			super(RLProp, new ResourceLimitPropGOPage1(), ASEUtils.getString("MSG_GENERAL"));

			_gopage1 = (ResourceLimitPropGOPage1)getJPanel();
			_gopage1.setDisplayPreviewButton(false);
		}

		public String getHelpID()
		{
			return "HELP_RESOURCE_LIMIT_PROP_GENERAL_1502";
		}


		/**
		 * An empty login or application name is shown as the localized all-users or
		 * all-applications text; all three fields are then made read-only.
		 */
		public void init()
		{
		    ResourceLimitSO so = (ResourceLimitSO)getSO();

			if(so.getName().equals(""))
			{
				_gopage1.loginnameTextLabel.setText(
					ASEUtils.getString("RESOURCELIMIT_ALL_USERS"));
			}
			else
			{
				_gopage1.loginnameTextLabel.setText(so.getName());
			}

			if(so.getAppName().equals(""))
			{
				_gopage1.appnameTextLabel.setText(
					ASEUtils.getString("RESOURCELIMIT_ALL_APPLICATIONS"));
			}
			else
			{
				_gopage1.appnameTextLabel.setText(so.getAppName());
			}

			_gopage1.rangenameTextLabel.setText(so.getRangeName());


			_gopage1.loginnameTextLabel.setEditable(false);
			_gopage1.appnameTextLabel.setEditable(false);
			_gopage1.rangenameTextLabel.setEditable(false);
			
		}

	}

	//
	//	Resource Limit Advanced Page
	//
	class ResourceLimitPropAdvancedPage 
		extends ASEBasePropDocPage
		implements ActionListener, ASASpinBoxChangeListener
	{
	    private ResourceLimitPropGOPage2 _gopage2 = null;
	    /**
	     * Last limit value seen; valueChanged uses it to ignore events that leave the number
	     * unchanged.
	     */
	    int oldvalue=0;
	    
		/**
		 * Listeners are attached once here rather than in init, so they are live during init's own
		 * setValue and setSelectedItem calls; init ends by disabling Apply.
		 */
		public ResourceLimitPropAdvancedPage(ResourceLimitProperties RLProp)
		{
			super(RLProp, new ResourceLimitPropGOPage2(), ASEUtils.getString("MSG_ADVANCED"));

			_gopage2 = (ResourceLimitPropGOPage2)getJPanel();
			_gopage2.setDisplayPreviewButton(false);

			
			_gopage2.limitvalueSpinBox.addSpinBoxChangeListener( this );
			_gopage2.actionComboBox.addActionListener(this);
		}

		public String getHelpID()
		{
			return "HELP_RESOURCE_LIMIT_PROP_ADVANCED_1502";
		}

		public void init() 
		{
			ResourceLimitSO so = (ResourceLimitSO)getSO();

			_gopage2.limittypeTextLabel.setText(so.getLimitType());
	
			_gopage2.limittypeTextLabel.setEditable(false);


			// The stored limit value must be a decimal integer string, or parseInt throws
			// NumberFormatException. oldvalue takes the same number, so a spin event only counts
			// once it moves away from it.
			_gopage2.limitvalueSpinBox.setValue(Integer.parseInt(so.getLimitValue()));
			oldvalue=Integer.parseInt(so.getLimitValue());
			
			// Both boxes are cleared first, so an enforcement code outside 1 to 3 leaves both
			// unchecked. They are disabled afterwards, which makes enforcement display-only.
			_gopage2.enforced_preexecution_CheckBox.setSelected(false);
			_gopage2.enforced_execution_CheckBox.setSelected(false);

			// 1 = pre-execution, 2 = execution, 3 = both
			switch(Integer.parseInt(so.getEnforced()))
			{
			case 1:
				_gopage2.enforced_preexecution_CheckBox.setSelected(true);
				break;
			case 2:
				_gopage2.enforced_execution_CheckBox.setSelected(true);
				break;
			case 3:
				_gopage2.enforced_preexecution_CheckBox.setSelected(true);
				_gopage2.enforced_execution_CheckBox.setSelected(true);
				break;
			}

			_gopage2.enforced_preexecution_CheckBox.setEnabled(false);
			_gopage2.enforced_execution_CheckBox.setEnabled(false);
			
			// The action list is loaded before the stored action name is selected, because a
			// non-editable combo can only select an item it already holds.
			_gopage2.setActions();
			
			_gopage2.actionComboBox.setSelectedItem(so.getActionName());

			// Any scope code other than those listed leaves all three boxes clear; the boxes are
			// then disabled, so scope cannot be edited here.
			_gopage2.scope_query_CheckBox.setSelected(false);
			_gopage2.scope_query_batch_CheckBox.setSelected(false);
			_gopage2.scope_transaction_CheckBox.setSelected(false);

			// 1 = query, 2 = query batch, 4 = transaction, 6 = query batch and transaction
			switch(Integer.parseInt(so.getScope())) 
			{
			case 1:
				_gopage2.scope_query_CheckBox.setSelected(true);
			    break;

			case 2:
				_gopage2.scope_query_batch_CheckBox.setSelected(true);
			    break;

			case 4:
				_gopage2.scope_transaction_CheckBox.setSelected(true);
			    break;

			case 6:
				_gopage2.scope_query_batch_CheckBox.setSelected(true);
				_gopage2.scope_transaction_CheckBox.setSelected(true);
			    break;

			}

			_gopage2.scope_query_CheckBox.setEnabled(false);
			_gopage2.scope_query_batch_CheckBox.setEnabled(false);
			_gopage2.scope_transaction_CheckBox.setEnabled(false);

			
			enableApplyButton( false );
		}

		/**
		 * The action is stored as the combo's position plus one, so selecting the first entry
		 * stores "1". update then writes both values, and an SQLException propagates to the
		 * caller.
		 */
		public boolean deploy() throws SQLException
		{
			ResourceLimitSO so = (ResourceLimitSO)getSO();

			so.setLimitValue(String.valueOf(_gopage2.limitvalueSpinBox.getValue()));

			so.setAction(String.valueOf((_gopage2.actionComboBox.getSelectedIndex()+1)));
			
			so.update();

			return true;
		}

		public void actionPerformed(ActionEvent e)
		{
			 enableApplyButton( true );
		}


		/**
		 * Apply is enabled only when the spin box reports a number different from the last one
		 * seen, for example from 10 to 11; oldvalue then moves to the new value.
		 */
		public void valueChanged(ASASpinBoxChangeEvent spin_event)
		{
			int value= _gopage2.limitvalueSpinBox.getValue();

			if(spin_event.getSource() == _gopage2.limitvalueSpinBox && value!=oldvalue)
			{
				oldvalue=value;
				enableApplyButton( true );
			}
		}

		public void releaseResources(){
			if ( _gopage2 != null ){
		    _gopage2.limitvalueSpinBox.removeSpinBoxChangeListener( this );
				_gopage2.actionComboBox.removeActionListener(this);
		    _gopage2.releaseResources();
		    _gopage2 = null;
			}
			super.releaseResources();
		}

	}

	//---- end of Advanced Page ------

}
