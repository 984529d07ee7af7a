package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DefaultBO;
import com.sybase.aseplugin.bo.RuleBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UserTypesCtrBO;
import com.sybase.aseplugin.go.wiz.UserTypeWizGOPage2;
import com.sybase.aseplugin.go.wiz.UserTypeWizGOPage3;
import com.sybase.aseplugin.so.DomainDatatypes;
import com.sybase.aseplugin.so.UserTypeSO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class UserTypeWizard extends ASEBaseWizardDialog2
{		
	private	UserTypeSO _uso;
	
    /**
     * Constructor
     */
    public UserTypeWizard(UserTypeSO f, UserTypesCtrBO uccb)
    {
        super(f, uccb, ASEUtils.getString("MSG_ADD_UDT"));

        _uso = f;
    }

	public SCPageController[] getPages()
	{	
		// The summary reads values that earlier pages write in deploy, so it has to stay last.
		return new SCPageController[] {			
				new UserTypeWizNamePage(this),
				new UserTypeWizTypePage(this),
				new UserTypeWizOptionsPage(this),
				new UserTypeWizSummaryPage(this)};
	}

    /** Release the resources and null the references. */
    public void releaseResources()
    {
        _uso = null;        
        super.releaseResources();
    }

	class UserTypeWizNamePage extends NameOwnerWizBOPage
	{
		/** Constructor. */
		public UserTypeWizNamePage(UserTypeWizard utw)
		{				
			super(utw,
				  ASEImages.getUserTypeWizardImage(),
				  ASEUtils.getString("UDT_WIZ_SENT_WELCOME"),
			 	  ASEUtils.getString("UDT_WIZ_SENT_INTRO"),
			 	  ASEUtils.getString("UDT_WIZ_QUES_NAME"),
			 	  ASEUtils.getString("UDT_WIZ_QUES_CREATOR"));	
		}

		/** Gets a list of the owners. */
		public List<String[]> getOwnerList() throws SQLException
		{
			setDefaultOwner(_uso.getDatabaseSO().getCurrentUser());
			return _uso.getDatabaseSO().getOwnerList();
		}		
		
		/** Deploys the data entered in this page. */
		public boolean deploy()
		{
			_uso.setName(getObjectName());
			// The owner stays "%" while the name is checked and becomes the chosen owner only if
			// the check passes; on failure or SQLException it stays "%" and the page returns
			// false.
			_uso.setOwner("%");

			try
			{
				if(Support.verifyObjectName(_uso,getJDialog(),_go.nameTextField))
				{
					_uso.setOwner(getOwnerName());
					return true;
				}
			}
			catch(SQLException e)
			{
				Support.showDetailsError(getConnection(), 
										 getClass(), 
										 getJDialog(), 
										 e.getMessage(), 
										 e);
			}			
			
			return false;
		}
	}

	class UserTypeWizTypePage extends ASEBaseWizardPage2 implements ItemListener,ActionListener 
	{
		private DomainDatatypes _baseTypes;
		/**
		 * Field initializers run after the superclass constructor returns, so _go is usable in the
		 * constructor body but not from anything the superclass constructor calls.
		 */
		private	UserTypeWizGOPage2 _go = (UserTypeWizGOPage2) getJPanel();
		
		/** Constructor. */
		public UserTypeWizTypePage(UserTypeWizard utw)
		{
			super(utw,new UserTypeWizGOPage2(),ASEUtils.getString("MSG_UD_WIZ_PAGE2"));		

			_go.allowNullRadioButton.setSelected(true);

			_go.precisionLabel.setVisible(false);
			_go.scaleLabel.setVisible(false);
			_go.precisionSpinBox.setVisible(false);
			_go.scaleSpinBox.setVisible(false);

			// This assigns _baseTypes, which modifyScalePrecisionButtons reads, so it has to run
			// before the call below.
			setComboBoxContext();

			_go.dataTypeComboBox.addItemListener(this);
			modifyScalePrecisionButtons((String)_go.dataTypeComboBox.getSelectedItem());
			_go.identityRadioButton.addActionListener(this);
			_go.dataTypeComboBox.addItemListener(this);
			_go.allowNullRadioButton.addActionListener(this);
			_go.doNotAllowNullRadioButton.addActionListener(this);
		}

		/**
		 * Method that gets called when one of the radio buttons are pressed.
		 * The associated labels and spinner boxes get enabled or visible
		 * according to selected item.
		 */
		public void actionPerformed(ActionEvent e) 
		{
			if(e.getSource() == _go.identityRadioButton)
			{
				String mainRevision_minorRevision;
				String baseType;

				mainRevision_minorRevision = getConnection().getVersion();
				baseType = (String) _go.dataTypeComboBox.getSelectedItem();
				
				/*
				 *  Change the dataTypeComboBox to numeric
				 *	if the actual type is not an integer type, or if
				 *  the version is <=12.5.2
				 */
				
				if (mainRevision_minorRevision.compareTo("12.5.2")<=0|| (mainRevision_minorRevision.compareTo("12.5.3")>=0 && !(_baseTypes.isInteger(baseType)) ))
				{
					// Changing the selection fires itemStateChanged, which shows precision and
					// scale for numeric before they are set here to precision 1, scale 0, with
					// scale locked.
					_go.dataTypeComboBox.setSelectedItem("numeric");
					_go.precisionSpinBox.setValue(1);
					_go.scaleSpinBox.setValue(0);
					_go.scaleSpinBox.setEnabled(false);
				}
		    }
			else
			{
				// Any other radio button re-enables scale, undoing the lock applied for identity.
				_go.scaleSpinBox.setEnabled(true);
			}			
		}
		
		/**
		 * Method that gets called when an item has been selected on a combo box.
		 * The associated labels and spinner boxes get enabled or visible
		 * according to selected item.
		 */		 
		public void itemStateChanged(ItemEvent ie)
		{
			if(ie.getSource() == _go.dataTypeComboBox)
			{
				/*
				 *	If the data type combo box changes to something other than numeric
				 *  Set the allowNullRadioButton to Selected.
				 */
				
				if (!((String) _go.dataTypeComboBox.getSelectedItem()).equals("numeric"))
					_go.allowNullRadioButton.setSelected(true);

				modifyScalePrecisionButtons((String)_go.dataTypeComboBox.getSelectedItem());
			}
			
		}
		
		/**
		 * Local function to take an input datatype in a string and then
		 * set the associated labels and spinner box values.
		 */
		private void modifyScalePrecisionButtons(String type)
		{			
			// Width takes precedence, so a type reporting both width and scale shows only the size
			// field.
			if (_baseTypes.hasWidthType(type))
				sizeType();
			else
				if(_baseTypes.hasScaleType(type))
					precisionType();
				else
					noType();							
		}

		/** Sets up the combo box context for this page. */
		public void setComboBoxContext()
		{
			String connectedToDB;
			
			try
			{
				_baseTypes = _uso.getConnection().getDomainDatatypes();
				connectedToDB=_uso.getDatabaseName();
				Vector v = _baseTypes.getAllDomainTypes(connectedToDB);
												
				for(int i = 0; i < v.size(); i++ )
				{
					_go.dataTypeComboBox.addItem(v.elementAt(i));
				}
						
				/* remove timestamp choice in case there is one in the list */
				_go.dataTypeComboBox.removeItem("timestamp");				
			}
			catch(SQLException sqle)
			{
				Support.showDetailsError(getConnection(),getClass(),getJDialog(),sqle.getMessage(),sqle);
			}			
		}

		/** Sets the GUI for if no field visible. */
		private void noType()
		{
			_go.precisionLabel.setVisible(false);
			_go.scaleLabel.setVisible(false);
			_go.precisionSpinBox.setVisible(false);
			_go.scaleSpinBox.setVisible(false);
		}

		/** Sets the GUI for only the base field visible. */
		private void sizeType()
		{
			_go.scaleSpinBox.setVisible(false);
			_go.scaleLabel.setVisible(false);
			_go.precisionLabel.setText(ASEUtils.getString("LABC_SIZE"));
			_go.precisionLabel.setVisible(true);
			_go.precisionSpinBox.setVisible(true);
		}

		/** Sets the GUI for the base, and subjected fields visible. */
		private void precisionType()
		{
			_go.scaleLabel.setText(ASEUtils.getString("DISP_SCALE_TEXT"));
			_go.precisionLabel.setText(ASEUtils.getString("MSG_PRECISION_LABEL"));
			_go.precisionLabel.setVisible(true);
			_go.precisionSpinBox.setVisible(true);
			_go.scaleLabel.setVisible(true);
			_go.scaleSpinBox.setVisible(true);
		}
		
		/** Enables/disables the components on the wizard. */
		public void enableComponents()
		{
			enableFinishButton(true);
		}

		/** Deploys the data entered in this page. */
		public boolean deploy()
		{
			String type = (String)_go.dataTypeComboBox.getSelectedItem();
			
			_uso.setSystemType(type);
			
			// A hidden field leaves the earlier parameter on _uso untouched; the visibility flags
			// set below record whether each parameter applies.
			if(_go.precisionLabel.isVisible())
			{
				_uso.setParameter1(String.valueOf(_go.precisionSpinBox.getValue()));
			}

			if(_go.scaleLabel.isVisible())
			{
				_uso.setParameter2(String.valueOf(_go.scaleSpinBox.getValue()));
			}
			
			_uso.setParameter1Visible(_go.precisionLabel.isVisible());
			_uso.setParameter2Visible(_go.scaleLabel.isVisible());
			
			/*	check which radio button is selected and set the SO variable
			 * 	"selected" accordingly: "Allow Null" gives 0,
			 * 	"Do Not Allow Null" gives 1 and "Identity" gives 2
			 */			 
			 
			if(_go.allowNullRadioButton.isSelected())
				_uso.setSelected(new Integer(0));
			else if(_go.doNotAllowNullRadioButton.isSelected())
					_uso.setSelected(new Integer(1));
			else if(_go.identityRadioButton.isSelected())
				_uso.setSelected(new Integer(2));
					
			return true;
		}

		/** Release the resources and null the references. */
		public void releaseResources()
		{
			// Removed twice to match the two item listener registrations in the constructor.
			_go.dataTypeComboBox.removeItemListener(this);
			_go.identityRadioButton.removeActionListener(this);
			_go.dataTypeComboBox.removeItemListener(this);
			_go.allowNullRadioButton.removeActionListener(this);
			_go.doNotAllowNullRadioButton.removeActionListener(this);			

			// Listeners are detached before the panel is released and _go nulled; the reverse
			// order would dereference null.
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}

	class UserTypeWizOptionsPage extends ASEBaseWizardPage2
	{
		private	UserTypeWizGOPage3 _go = (UserTypeWizGOPage3) getJPanel();	
		
		/** Constructor. */
		public UserTypeWizOptionsPage(UserTypeWizard utw)
		{
			super(utw,new UserTypeWizGOPage3(),ASEUtils.getString("MSG_UD_WIZ_PAGE3"));

			// The future-use boxes stay disabled until an entry after index 0 is chosen.
			_go.futureDefaultCheckBox.setEnabled(false);
			_go.futureRuleCheckBox.setEnabled(false);

			setDefaultComboBox();
			setRuleComboBox();

			_go.defaultComboBox.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					// Index 0 is the ownerless first entry; any later entry enables the future-use
					// box.
					if(((ASAComboBox)ae.getSource()).getSelectedIndex() > 0)
					{
						_go.futureDefaultCheckBox.setEnabled(true);
					}
					else
					{
						_go.futureDefaultCheckBox.setEnabled(false);
					}
				}
			});

			_go.ruleComboBox.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					if(((ASAComboBox)ae.getSource()).getSelectedIndex() > 0)
					{
						_go.futureRuleCheckBox.setEnabled(true);
					}
					else
					{
						_go.futureRuleCheckBox.setEnabled(false);
					}
				}
			});
		}

		/** Sets combo box items dealing with sys Defaults. */
		public void setDefaultComboBox()
		{
			try
			{
				// Entry 0 is shown bare with an empty owner; entries from 1 on are labelled
				// "name(owner)", with the owner taken from getDefaultOwner(index-1). For example,
				// defs {a, b} gives "a" and "b(o)", where o is getDefaultOwner(0). Every item
				// carries a two-element {name, owner} array.
				String[] defs = _uso.getDefaults();
				String[] data = new String[]{defs[0],""};
				ASAIconTextUserData defitem = new ASAIconTextUserData(
						DefaultBO.DEFAULT_ICON,
						defs[0],
						data);
	
				_go.defaultComboBox.addItem(defitem);
				
				for(int index = 1; index < defs.length; index++)
				{
					data = new String[2];
					data[0] = defs[index];
					data[1] = _uso.getDefaultOwner(index-1);
					
					defitem = new ASAIconTextUserData(DefaultBO.DEFAULT_ICON,
											   data[0] + "(" + data[1] + ")",
											   data);
					_go.defaultComboBox.addItem(defitem);
				}
			}
			catch(SQLException sqle)
			{
				Support.showDetailsError(getConnection(),getClass(),getJDialog(),sqle.getMessage(),sqle);
			}
		}

		/** Sets combo box items dealing with sys Rules. */
		public void setRuleComboBox()
		{
			try
			{
				// Same layout as the defaults list: rules[0] has an empty owner, and later entries
				// take their owner from getRuleOwner(index-1).
				String[] rules = _uso.getRules();
				String[] data = new String[]{rules[0],""};
				ASAIconTextUserData ruleitem = new ASAIconTextUserData(
					RuleBO.RULE_ICON,
					rules[0],
					data);
	
				_go.ruleComboBox.addItem(ruleitem);
				
				for(int index = 1; index < rules.length; index++)
				{
					data = new String[2];
					data[0] = rules[index];
					data[1] = _uso.getRuleOwner(index-1);
					
					ruleitem = new ASAIconTextUserData(RuleBO.RULE_ICON,
											   data[0] + "(" + data[1] + ")",
											   data);
					_go.ruleComboBox.addItem(ruleitem);
				}
			}
			catch(SQLException sqle)
			{
				Support.showDetailsError(getConnection(),getClass(),getJDialog(),sqle.getMessage(),sqle);
			}
		}

		/** Deploys the data entered in this page. */
		public boolean deploy()
		{
			// Each item holds a two-element {name, owner} array, so indexes 0 and 1 are always
			// present once an item is selected.
			String[] defdata = (String[])_go.defaultComboBox.getSelectedUserData();
			_uso.setDefaultChoice(defdata[0]);
			_uso.setDefaultChoiceOwner(defdata[1]);

			String[] ruledata = (String[])_go.ruleComboBox.getSelectedUserData();
			_uso.setRuleChoice(ruledata[0]);
			_uso.setRuleChoiceOwner(ruledata[1]);

			_uso.setDefaultFuture(_go.futureDefaultCheckBox.isSelected());
			_uso.setRuleFuture(_go.futureRuleCheckBox.isSelected());

			return true;
		}

		/** Enables/disables the components on the wizard. */
		public void enableComponents()
		{
			enableFinishButton(true);
		}

		/** Release the resources and null the references. */
		public void releaseResources()
		{
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}

	class UserTypeWizSummaryPage extends SummaryWizBOPage
	{
		/** Constructor. */
		public UserTypeWizSummaryPage(UserTypeWizard utw)
		{
			super(utw,ASEImages.getUserTypeWizardImage());
		}
				
		/** Enables/disables the components on the wizard. */
		public void enableComponents()
		{
			// Items are cleared and rebuilt from _uso on each call, so repeated calls do not pile
			// up entries and always reflect the latest deploys.
			clearSummaryItems();
			addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"),
						   _uso.getName());
			addSummaryItem(ASEUtils.getString("USERTYPE_PROP_LABC_SYSTEM_DATATYPE"),
						   _uso.getSystemType());
			addSummaryItem();
			addSummaryItem(ASEUtils.getString("DNAME_DEFAULTS"),
						   _uso.getDefaultChoice());
			addSummaryItem(ASEUtils.getString("MSG_UD_IN_FUTURE_USE"),
						   _uso.isDefaultFutureUse());
			addSummaryItem();
			addSummaryItem(ASEUtils.getString("DNAME_RULES"),
						   _uso.getRuleChoice());
			addSummaryItem(ASEUtils.getString("MSG_UD_IN_FUTURE_USE"),
						   _uso.isRuleFutureUse());
			
			setSummaryInfo(getSummary());
		}
	}
}
