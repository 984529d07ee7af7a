/*
 * Backs the properties dialog for one utility entry, with a general page (name, description,
 * command, options) and a type page (a list of utility type names that can be added, renamed or
 * removed). getPages builds both pages and stores them in fields that deploy reads later. The
 * general page's init scans the sub-profile names and sets the shared profileExist flag; the type
 * page's init and deploy read that flag. On OK, deploy writes the page contents to the sub-profile
 * "PROF_UTILITY_" plus the utility name and copies them into the UtilItemSO. It also writes any
 * type renames recorded by the type page to the profiles of every utility filed under the old type
 * in the parent's typeH.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UtilItemBO;
import com.sybase.aseplugin.bo.UtilitiesDetailsBO;
import com.sybase.aseplugin.go.prop.UtilityPropGOGeneralPage;
import com.sybase.aseplugin.go.prop.UtilityPropGOTypePage;
import com.sybase.aseplugin.so.UtilItemSO;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import sybase.isql.ISQLImages;

public class UtilityProperties extends ASEBasePropertiesDialog2
{
	/**
	 * Command identifier given at construction. UtilItemBO.isPartofSybaseUtil(_cmdID) decides
	 * whether the name and description are editable fields or fixed labels. The specific values
	 * 3001 to 3006 choose the general page layout and the restore defaults.
	 */
	int _cmdID;
	// Are profiles existed for this utility
	boolean profileExist = false;

	/**
	 * typeH maps a type name to a Vector of the names of utilities using it; the parent also holds
	 * the new type vector that deploy replaces and the type page's init reads.
	 */
	UtilitiesDetailsBO _parent; //used by the pages
	private UtilityPropBOGeneralPage _generalPage;    //the general page
	private UtilityPropBOTypePage _typePage;  //the type page

	/**
	 * Only stores its arguments; the pages are not created until getPages is called.
	 */
	public UtilityProperties(UtilItemSO so,UtilitiesDetailsBO parent,int cmdID)
	{
		super(so,parent);
		_cmdID = cmdID;
		_parent = parent;		
	}

	/**
	 * Fills the MSG_UTILITY_TITLE pattern with the current name of the utility object.
	 */
	public String getTitle()
	{
		ASEMessageText text = new ASEMessageText(ASEUtils.getString("MSG_UTILITY_TITLE"), getSO().getName());
		return text.toString();		
	}

    //invoked when user clicks on OK button
	public boolean deploy()
	{
		// Both pages must already exist (getPages assigns them), or these casts fail on null
		// fields.
		UtilityPropGOGeneralPage gopage = 
			(UtilityPropGOGeneralPage)_generalPage.getGO();
		UtilityPropGOTypePage gopage1 = 
			(UtilityPropGOTypePage)_typePage.getGO();

		// The rename check applies only to user utilities that already have a profile. An
		// all-blank name such as "  " trims to length 0 and returns false, so the dialog stays
		// open. If the raw field text differs from the stored name, the sub-profile under the old
		// name is deleted, and the code below writes a new one under the new name.
		if ((profileExist == true)&&(UtilItemBO.isPartofSybaseUtil(_cmdID)==false))
		{
			//they changed the name of their utility
			//we need to delete the old profiles
			String name = gopage.nameTextField.getText().trim();
			if (name.length() == 0)
			{
				ASEMessageText text = new ASEMessageText(ASEUtils.getString("ERR_INVALID_NAME_ENTRY"), name);						
				Support.showError(getConnection(), getClass(), getJDialog(), text.toString());
				return false;
			}
			else if (!gopage.nameTextField.getText().equals(((UtilItemSO)getSO()).getName()))
			{
				//delete old profiles
				ProfileHelper.getProfile().openSubProfile("PROF_UTILITY_" + ((UtilItemSO)getSO()).getName());
				ProfileHelper.getProfile().deleteSubProfile("PROF_UTILITY_" +((UtilItemSO)getSO()).getName());
			}
		}

		// The profile written is the one named after the name currently shown. User utilities take
		// it from the editable field, built-in ones from the label.
		SCProfile prof = null;
		//user utilities take name and description from the editable fields
		if (UtilItemBO.isPartofSybaseUtil(_cmdID) == false)
		{
			prof = ProfileHelper.getProfile().openSubProfile("PROF_UTILITY_" + gopage.nameTextField.getText());
			prof.writeString("UTILITY_NAME", gopage.nameTextField.getText());
			prof.writeString("UTILITY_DESCRIPTION", gopage.descriptionTextArea.getText());

			//store the changes
			((UtilItemSO)getSO()).setName(gopage.nameTextField.getText());
			((UtilItemSO)getSO()).setDescription(gopage.descriptionTextArea.getText());
		}
		else
		{
			prof = ProfileHelper.getProfile().openSubProfile("PROF_UTILITY_" + gopage.nameLabel.getText());
			prof.writeString("UTILITY_NAME", gopage.nameLabel.getText());
			prof.writeString("UTILITY_DESCRIPTION", gopage.descriptionMultiLineLabel.getText());
			
			//store the changes
			((UtilItemSO)getSO()).setName(gopage.nameLabel.getText());
			((UtilItemSO)getSO()).setDescription(gopage.descriptionMultiLineLabel.getText());
		}

		// Command and options come from the text areas for both kinds of utility.
		prof.writeString("UTILITY_COMMANDS", gopage.commandTextArea.getText());
		prof.writeString("UTILITY_OPTIONS", gopage.optionsTextArea.getText());

		//store the changes
		((UtilItemSO)getSO()).setCommand(gopage.commandTextArea.getText());
		((UtilItemSO)getSO()).setOptions(gopage.optionsTextArea.getText());
		
		// With no row selected, the utility keeps its existing type and only rewrites it to the
		// profile.
		if (gopage1.typeMultiList.getSelectedRow() == -1)
		{
			prof.writeString("UTILITY_TYPE", ((UtilItemSO)getSO()).getUtilType());
		}
		else
		{
			// key is the type the utility had before this dialog; type is the name on the selected
			// row.
			String key = ((UtilItemSO)getSO()).getUtilType();
			String type = gopage1.typeMultiList.getStringAt(gopage1.typeMultiList.getSelectedRow(), 0);			

			// If the old type was renamed on the type page, every utility filed under it gets the
			// new name. For example, with Tools renamed to Admin and typeH["Tools"] = [A, B],
			// PROF_UTILITY_A and PROF_UTILITY_B get UTILITY_TYPE "Admin". own keeps this utility's
			// profile because the loop reuses prof, and that profile then gets the selected row's
			// name.
			if ( _typePage.getModifyType().containsKey(key) )
			{
				SCProfile own = prof;
				Vector utils = (Vector) _parent.typeH.get(key);
				//update each utility that used this type, when you change the type name				
				for (int i = 0; i<utils.size(); i++)
				{
					prof = ProfileHelper.getProfile().openSubProfile
						("PROF_UTILITY_" + utils.elementAt(i));					
					prof.writeString("UTILITY_TYPE", (String) _typePage.getModifyType().get(key));

					//store the changes
					((UtilItemSO)getSO()).setUtilType(type);
				}				
				own.writeString("UTILITY_TYPE", type);
			}
			else
			{
				// No rename of the old type, so the selected row's name is written directly.
				prof.writeString("UTILITY_TYPE", type);
				//store the changes
				((UtilItemSO)getSO()).setUtilType(type);
			}
		}

		//update info in parent dialog
		_parent.setNewTypeV((Vector) gopage1.typeMultiList.getDataVector().clone());
		// By here the parent holds a clone of the table's row vector; the type page's init reads
		// it back through getNewTypeV to list types that no utility uses yet.
		return true;
	}

    //add the pages
	public SCPageController[] getPages()
	{

		// Assigning the fields inside the array initializer is what makes them available to
		// deploy.
		return new SCPageController[] {
			_generalPage = new UtilityPropBOGeneralPage(this),
			_typePage = new UtilityPropBOTypePage(this)
		};
	}

	/**
	 * Editing page for name, description, command and options. The four documents and the restore
	 * and browse buttons are wired to this page here and unwired in releaseResources.
	 */
	class UtilityPropBOGeneralPage extends ASEBasePropDocPage
		implements ActionListener
	{
		private UtilityPropGOGeneralPage _go;

		public UtilityPropBOGeneralPage(UtilityProperties parent)
		{
			// The GO panel needs _cmdID from the enclosing dialog to build its layout.
			super(parent,new UtilityPropGOGeneralPage(_cmdID), 
				ASEUtils.getString("MSG_GENERAL"));			
			_go = (UtilityPropGOGeneralPage)getJPanel();

			getGO().setDisplayPreviewButton(false);
			_go.nameTextField.getDocument().addDocumentListener(this);
			_go.descriptionTextArea.getDocument().addDocumentListener(this);
			_go.restoreButton.addActionListener(this);
			_go.browseButton.addActionListener(this);
			_go.commandTextArea.getDocument().addDocumentListener(this);
			_go.optionsTextArea.getDocument().addDocumentListener(this);
		}

		//init all the components
		public void init()
		{
			// There are three layouts. User utilities lose the restore button. IDs 3003 and 3004
			// lose the command and options areas and the restore and browse buttons, and get glue
			// that takes up the freed space; 3004 also gets a different icon. All other IDs keep
			// everything.
			if (UtilItemBO.isPartofSybaseUtil(_cmdID) == false)
			{
				//no restore button
				_go.restoreButton.setVisible(false);
			}
			else if ((_cmdID == 3003) ||
				(_cmdID == 3004))
			{
				//no commands, no edit button, no user edit field				
				_go.commandLabel.setVisible(false);
				_go.commandTextArea.getScrollPane().setVisible(false);
				_go.optionsLabel.setVisible(false);
				_go.optionsTextArea.getScrollPane().setVisible(false);
				_go.restoreButton.setVisible(false);
				_go.browseButton.setVisible(false);
				_go.add(
					Box.createGlue(), 
					0, 20, 0, 1, 1.0, 1.0, 
					GridBagConstraints.CENTER,
					GridBagConstraints.BOTH, 
					ASABaseGridBagPanel.INSETS_NONE, 
					0, 0);
				if (_cmdID == 3004)
				{
					_go.iconLabel.setIcon(ISQLImages.getImageIcon("dbisql32.png"));
				}
			}

			// Sets the shared profileExist flag when a sub-profile named exactly "PROF_UTILITY_"
			// plus the current name exists. A null name list leaves the flag false.
			String[] list = ProfileHelper.getProfile().getSubProfileNames();
			if (list != null)
			{
				for (int i = 0; i < list.length; i++)
				{
					if (("PROF_UTILITY_" + ((UtilItemSO)getSO()).getName()).equals(list[i]))
					{
						//there are profiles for this utility
						profileExist = true;
						break;
					}
				}
			}

			// Stored profile values take precedence over the values on the utility object.
			if (profileExist)
			{
				SCProfile prof = ProfileHelper.getProfile().openSubProfile("PROF_UTILITY_" +
					((UtilItemSO)getSO()).getName());

				if (UtilItemBO.isPartofSybaseUtil(_cmdID) == false)
				{
					//get utility info from user's profile
					_go.nameTextField.setText(prof.readString("UTILITY_NAME"));
					_go.descriptionTextArea.setText(prof.readString("UTILITY_DESCRIPTION"));
				}
				else
				{
					_go.nameLabel.setText(prof.readString("UTILITY_NAME"));
					_go.descriptionMultiLineLabel.setText(prof.readString("UTILITY_DESCRIPTION"));					
				}

				_go.commandTextArea.setText(prof.readString("UTILITY_COMMANDS"));
				_go.optionsTextArea.setText(prof.readString("UTILITY_OPTIONS"));
			}
			else
			{
				if (UtilItemBO.isPartofSybaseUtil(_cmdID) == false)
				{				
					_go.nameTextField.setText(((UtilItemSO)getSO()).getName());
					_go.descriptionTextArea.setText(((UtilItemSO)getSO()).getDescription());
				}
				else
				{
					_go.nameLabel.setText(((UtilItemSO)getSO()).getName());
					_go.descriptionMultiLineLabel.setText(((UtilItemSO)getSO()).getDescription());					
				}
				_go.commandTextArea.setText(((UtilItemSO)getSO()).getCommand());
				_go.optionsTextArea.setText(((UtilItemSO)getSO()).getOptions());
			}			
		}

		public String getHelpID()
		{
			return "HELP_UTILITY_PROP_GENERAL_15";
		}

		//invoked when the user clicks on the restore or browse button
		public void actionPerformed(ActionEvent event)
		{
			// Restore resets the label, description and command to the parent's default text for
			// IDs 3001, 3002, 3004, 3005 and 3006, and clears the options. Any other ID changes
			// nothing here.
			if (event.getSource() == _go.restoreButton)
			{
				if (_cmdID == 3001)
				{			
					_go.nameLabel.setText(ASEUtils.getString("MSG_SYCONFIG"));
					_go.descriptionMultiLineLabel.setText(ASEUtils.getString("MSG_SYCONFIG_DETAIL"));
					_go.commandTextArea.setText(_parent.getDefaultText(_cmdID));
					_go.optionsTextArea.setText("");
				}
				else if (_cmdID == 3002)
				{
					_go.nameLabel.setText(ASEUtils.getString("MSG_DSEDIT"));
					_go.descriptionMultiLineLabel.setText(ASEUtils.getString("MSG_DSEDIT_DETAIL"));
					_go.commandTextArea.setText(_parent.getDefaultText(_cmdID));
					_go.optionsTextArea.setText("");
				}
				else if (_cmdID == 3005)
				{
					_go.nameLabel.setText(ASEUtils.getString("MSG_SERVER_DISCOVERY"));
					_go.descriptionMultiLineLabel.setText(ASEUtils.getString("MSG_SERVER_DISCOVERY_DETAIL"));
					_go.commandTextArea.setText(_parent.getDefaultText(_cmdID));
					_go.optionsTextArea.setText("");
				}
				else if (_cmdID == 3006)
				{
					_go.nameLabel.setText(ASEUtils.getString("MSG_SAMREPORT"));
					_go.descriptionMultiLineLabel.setText(ASEUtils.getString("MSG_SAMREPORT_DESC"));
					_go.commandTextArea.setText(_parent.getDefaultText(_cmdID));
					_go.optionsTextArea.setText("");
                }
				else if (_cmdID == 3004)
				{
					_go.nameLabel.setText(ASEUtils.getString("MSG_DBISQL"));
					_go.descriptionMultiLineLabel.setText(ASEUtils.getString("MSG_DBISQL_DETAIL"));
					_go.commandTextArea.setText(_parent.getDefaultText(_cmdID));
					_go.optionsTextArea.setText("");
				}
			}
			else if (event.getSource() == _go.browseButton)
			{
				//browse for the command file
				String filename = Support.browseForFile(Support.getViewerFrame(), ASEProvider.getSybaseOrSybrootDir(), null, JFileChooser.FILES_ONLY);				
				// A null result from the file browser leaves the command unchanged.
				if (filename != null)
				{
					_go.commandTextArea.setText(filename);					
				}
			}
			// Apply is enabled after either button, even when nothing was changed.
			enableApplyButton(true);
		}

		public void nameUpdate()
		{
			enableApplyButton(true);
		}

		public void releaseResources()
		{
			// The null check and the nulling of _go make a second call do nothing but the super
			// call.
			if (null != _go)
			{
				_go.nameTextField.getDocument().removeDocumentListener(this);
				_go.descriptionTextArea.getDocument().removeDocumentListener(this);
				_go.restoreButton.removeActionListener(this);
				_go.browseButton.removeActionListener(this);

				_go.commandTextArea.getDocument().removeDocumentListener(this);
				_go.optionsTextArea.getDocument().removeDocumentListener(this);

				_go.releaseResources();
				_go = null;
			}
			super.releaseResources();
		}
	}

	/**
	 * Page listing the utility types. It records renames made in this dialog in modifyType, which
	 * deploy reads through getModifyType.
	 */
	class UtilityPropBOTypePage extends ASEBasePropertiesPage2
		implements ActionListener
	{
		private UtilityPropGOTypePage _go;
		/**
		 * Maps each type's original name to its current name. A second rename of the same type
		 * updates the value instead of adding a key, so renaming A to B and then B to C is stored
		 * as A to C.
		 */
		private Hashtable modifyType = new Hashtable(); //rename types

		public UtilityPropBOTypePage(UtilityProperties parent)
		{
			super(parent,new UtilityPropGOTypePage(), 
				ASEUtils.getString("DISP_TYPE_TEXT"));			
			_go = (UtilityPropGOTypePage)getJPanel();

			getGO().setDisplayPreviewButton(false);
			_go.addTypeButton.addActionListener(this);
			_go.removeTypeButton.addActionListener(this);
			_go.modifyTypeButton.addActionListener(this);

			// On selection, default types can be neither removed nor modified. A renamed type can
			// be removed only if its original name has no users in typeH. Any other type can be
			// removed only if no utility uses it.
			TableSelectionListener listener = new TableSelectionListener() {
	    			public void selectAction() {
						String selectUtilType = _go.typeMultiList.getStringAt(_go.typeMultiList.getSelectedRow(), 0);						
						if (UtilItemBO.isDefaultType(selectUtilType))
						{
							_go.removeTypeButton.setEnabled(false);
							_go.modifyTypeButton.setEnabled(false);
							ASEMessageText text = new ASEMessageText(ASEUtils.getString("ERR_DEL_DEFAULT_TYPE"),
								selectUtilType);	
							_go.usebyUtilsLabel.setText(text.toString());
						}
						else
						{
	   						// The selected name is a rename result, so the original name is found
	   						// by a reverse search of modifyType.
	   						if ( modifyType.containsValue(selectUtilType) ) {
								//disabled delete button, enabled modify button
								_go.removeTypeButton.setEnabled(false);
								_go.modifyTypeButton.setEnabled(true);
								//modify hashtable is <old name, new name>								

								String key = "";
								// search for the old name
								Enumeration e = modifyType.keys();
								while( e.hasMoreElements() )
								{
									String tmp = (String)e.nextElement();
									if ( ((String)modifyType.get(tmp)).equals(selectUtilType) )
									{									
										key = tmp;
									}
								}
								//utils is all the utilities that used the old utility type
								Vector utils = (Vector) _parent.typeH.get(key);

								if (utils == null)
								{
									//enabled delete button too
									_go.removeTypeButton.setEnabled(true);
									_go.usebyUtilsLabel.setText("");									
								}
								else
								{
									//List the utilities that used this type								
									String tmp = new String("");
									// Joins the names with ", ", so [A, B, C] becomes "A, B, C".
									for (int i = 0; i<utils.size(); i++)
									{
										tmp += (String) utils.elementAt(i);
										if (i < (utils.size()-1))
											tmp += ", ";
									}
									ASEMessageText text = new ASEMessageText(ASEUtils.getString("ERR_DEL_USED_TYPE"),									
										selectUtilType, tmp);
									_go.usebyUtilsLabel.setText(text.toString());
								}
	   						}
	   						else
	   						{
								Object obj = _parent.typeH.get(selectUtilType);
								if (obj == null)
								{
									_go.removeTypeButton.setEnabled(true);
									_go.usebyUtilsLabel.setText("");
								}
								else
								{
									//this type is used in other options, can't be remove
									Vector utils = (Vector) obj;
									if (utils.size() == 0)
									{
										//remove the type
										_go.removeTypeButton.setEnabled(true);
										_go.usebyUtilsLabel.setText("");
									}
									else
									{
										_go.removeTypeButton.setEnabled(false);
									
										//List the utilities that used this type								
										String tmp = new String("");
										for (int i = 0; i<utils.size(); i++)
										{
											tmp += (String) utils.elementAt(i);
											if (i < (utils.size()-1))
												tmp += ", ";
										}
										ASEMessageText text = new ASEMessageText(ASEUtils.getString("ERR_DEL_USED_TYPE"),									
											selectUtilType, tmp);
										_go.usebyUtilsLabel.setText(text.toString());
									}
								}
								//enabled modify button too
								_go.modifyTypeButton.setEnabled(true);
	   						}
	   					}

	   					// Any selection in a non-empty list enables Apply.
	   					if ( _go.typeMultiList.getRowCount() > 0 ) {
	   						enableApplyButton(true);
	   					}
	    			}

	    			// When the selection is cleared, the first row is selected again, so remove
	    			// and modify keep a selected row.
	    			public void deSelectAction() {
	    				if ( _go.typeMultiList.getRowCount() > 0 ) {
	    					_go.typeMultiList.selectRow(0);
	    				}
	    			}
	    		};
				_go.typeMultiList.getSelectionModel().addListSelectionListener(listener);			
		}

		public void init()
		{
			// Rebuilds the list from typeH's keys, then adds the types from the parent's new type
			// vector that typeH lacks; each element of that vector is a row Vector whose first
			// element is the name. The list is sorted before a row is selected.
			_go.typeMultiList.clear();
			ASEMessageText text = new ASEMessageText(ASEUtils.getString("LABC_ASSIGN_UTIL_TYPE"),
				((UtilItemSO)getSO()).getName());
			_go.typeLabel.setText(text.toString());
			//insert the utility types toMultiListTable
			ArrayList arList = new ArrayList(_parent.typeH.keySet());
			for(int list=0;list<arList.size();list++){
			  _go.typeMultiList.addRow(new Object[] { (String)arList.get(list) });
			}
			Vector vc = _parent.getNewTypeV();
			for (int u = 0; u < vc.size(); u++)
			{
				String typeName = (String) ((Vector)vc.elementAt(u)).elementAt(0);
				Object ob = _parent.typeH.get(typeName);
				if ( ob == null ) {
					_go.typeMultiList.addRow(new Object[] { typeName });
				} 
			}
			_go.typeMultiList.sort();			
			
			//get utility type from user's profile, select the appropriate row
			if (profileExist)
			{
				SCProfile prof = ProfileHelper.getProfile().openSubProfile(
					"PROF_UTILITY_" + ((UtilItemSO)getSO()).getName());
				if (prof.readString("UTILITY_TYPE") != null)
				{
					_go.typeMultiList.selectRow(_go.typeMultiList.findRow(prof.readString("UTILITY_TYPE")));
				}
			}
			else
			{
				_go.typeMultiList.selectRow(_go.typeMultiList.findRow(((UtilItemSO)getSO()).getUtilType()));
			}
		}

		public String getHelpID()
		{
			return "HELP_UTILITY_PROP_TYPE_15";
		}

		public Hashtable getModifyType()
		{
			return modifyType;
		}

		/**
		*	invoked when the user is pressing any of three buttons
		*/
		public void actionPerformed(ActionEvent event)
		{
			if (event.getSource() == _go.addTypeButton)
			{
				String typeName = JOptionPane.showInputDialog (
					_go,
					ASEUtils.getString("LABC_NAME_TYPE_INPUT_DIALOG"),
					ASEUtils.getString("TITLE_NAME_TYPE_INPUT_DIALOG"),
					JOptionPane.QUESTION_MESSAGE);			
				// Cancel returns null and adds nothing. Any other input, including an empty string
				// or a name already listed, is inserted at the top.
				if (typeName != null)
				{
					_go.typeMultiList.insertRow(0, new Object[] {typeName});
					//the use by label does not need to be changed when a new type is created
				}
			}
			else if (event.getSource() == _go.removeTypeButton)
			{
				// Removes the selected row, then selects the first row.
				_go.typeMultiList.removeRow(_go.typeMultiList.getSelectedRow());
				_go.typeMultiList.selectRow(0);
			}
			else if (event.getSource() == _go.modifyTypeButton)
			{
				String oldName = _go.typeMultiList.getStringAt(_go.typeMultiList.getSelectedRow(), 0);
				// Default types are refused. Other types are renamed in place on the list, and the
				// rename is recorded in modifyType.
				if (UtilItemBO.isDefaultType(oldName))
				{
					ASEMessageText text = new ASEMessageText(ASEUtils.getString("ERR_MODIFY_DEFAULT_TYPE"),
						oldName);
					Support.showError(getConnection(), getClass(), getJDialog(), text.toString());
				}
				else
				{
					ASEMessageText text = new ASEMessageText(ASEUtils.getString("LABC_NAME_TYPE_MODIFY_DIALOG"),
						oldName);
					String typeName = JOptionPane.showInputDialog (
						_go,
						text.toString(),
						ASEUtils.getString("TITLE_NAME_TYPE_MODIFY_DIALOG"),
						JOptionPane.QUESTION_MESSAGE);
					if (typeName != null)
					{
						_go.typeMultiList.setRow(_go.typeMultiList.getSelectedRow(), new Object[] {typeName});						
						
						//if there was no modification done to this utility type
						if ( modifyType.containsValue(oldName) == false )
						{
							modifyType.put(oldName, typeName);
							//disabled delete button, enabled modify button
							_go.removeTypeButton.setEnabled(false);
							_go.modifyTypeButton.setEnabled(true);
						}
						else
						{
							//there has been modification made to this utility type
							Enumeration keys = modifyType.keys();
							while (keys.hasMoreElements())
							{
								String key = (String) keys.nextElement();
								if (((String)modifyType.get(key)).equals(oldName))
								{
									modifyType.put(key, typeName);								
									//disabled delete button, enabled modify button
									_go.removeTypeButton.setEnabled(false);
									_go.modifyTypeButton.setEnabled(true);
									break;
								}
							}
						}
					}
				}
			}
		}

		public void releaseResources()
		{
			if (null != _go)
			{
				_go.addTypeButton.removeActionListener(this);
				_go.removeTypeButton.removeActionListener(this);
				_go.modifyTypeButton.removeActionListener(this);

				_go.releaseResources();
				_go = null;
			}
			super.releaseResources();
		}
	}
}
