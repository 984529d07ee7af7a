/*
 * Builds a Swing page for one route: its name, its type (alias, application or login) and an entry
 * chosen in the LC combo box. In properties mode _init stacks the name, type and LC panels with
 * separators, and name and type are read-only labels. Otherwise _init places nothing, and the
 * caller takes the panels from the getters, which give a text field, a login table and three radio
 * buttons. Each getter builds its panel on first call, and the build depends on _isProperties
 * already being set. Callers fill the lists, read values back through the get methods, and attach
 * listeners with setListeners, then detach them with releaseResources.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.LoginBO;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentListener;

public class WrkldPropRoutePage extends ASEBaseGridBagPanel implements ASEConstants
{

	private ASEMnemGridBagPanel _typePanel;
	private ASEMnemGridBagPanel _namePanel;
	private ASEMnemGridBagPanel _lcPanel;
	public ASALabel _typeLabel;
	/**
	 * Component associated for properties.
	 */
	public ASALabel _typeTextLabel;
	public ASARadioButton _aliasRadioButton;
	public ASARadioButton _appRadioButton;
	public ASARadioButton _loginRadioButton;

	private ASALabel _nameLabel;
	private ASETextField _nameTextField;
	public ASAMultiList _loginList;

	private ASALabel _lcLabel;
	private ASAComboBox _lcComboBox;

	/**
	 * Chooses read-only labels (true) or editable wizard controls (false); _init sets it before
	 * any panel is built because every create method branches on it.
	 */
	private boolean _isProperties = false;

	/**
	 * Values returned by getRouteType; the order matches the radio buttons from left to right.
	 */
	public static final int ROUTE_ALIAS = 0;
	public static final int ROUTE_APP = 1;
	public static final int ROUTE_LOGIN = 2;

	/*********************************************************************************************
	 * Constructs a WrkldPropRoutePage.
	 *********************************************************************************************/
	public WrkldPropRoutePage()
	{
		// The no-argument form always builds properties mode. It passes WIZARD to the base class,
		// while the other constructor passes PROPERTIES.
		super(ASEBaseGridBagPanel.WIZARD);
		_init(true);
	}
	
	/*********************************************************************************************
	 * Constructs a WrkldPropRoutePage.
	 *********************************************************************************************/
	public WrkldPropRoutePage(boolean isProperties)
	{
		super(ASEBaseGridBagPanel.PROPERTIES);
		// The flag alone decides the controls; with false the page stays empty until the caller
		// adds the panels obtained from the getters.
		_init(isProperties);
	}

	private void _init(boolean isProperties)
	{
		
		_isProperties = isProperties;
		int verticalIndex = 0;
		
		// The getters are called before any add, so the panel fields exist and later getter calls
		// return these same instances.
		if (_isProperties)
		{
			_namePanel = getNamePanel();
			_typePanel = getTypePanel();
			_lcPanel = getLCPanel();
			add(_namePanel, 1, ++verticalIndex, 0, 1, 1, 1, GridBagConstraints.WEST,
    				GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
			
			ASASeparator separator1 = new ASASeparator();
	        add(separator1,	1, ++verticalIndex, 0, 1, 1, 0, GridBagConstraints.WEST, 
						 GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

			add(_typePanel, 1, ++verticalIndex, 0, 1, 1, 0, GridBagConstraints.WEST, 
					GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);

			ASASeparator separator2 = new ASASeparator();
	        add(separator2, 1, ++verticalIndex, 0, 1, 1, 0, GridBagConstraints.WEST, 
					GridBagConstraints.HORIZONTAL, INSETS, 0, 0);	        
			
			add(_lcPanel, 1, ++verticalIndex, 0, 1, 1, 1, GridBagConstraints.WEST,
    				GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
			
			Component glue = Box.createGlue();
			add(glue, 1, ++verticalIndex, 0, 1, 1, 1, GridBagConstraints.CENTER,
    				GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
		}
	}

	/**
	 * In properties mode the name is a route icon beside an empty label that setNameLabel or
	 * setRouteName fills later.
	 */
	private void createNamePanel()
	{
		_namePanel = new ASEMnemGridBagPanel(INSETS_NONE);

		int verticalIndex = 0;
		if (_isProperties)
		{
			ASALabel name = new ASALabel(new ImageIcon((ASEImages.getRouteLargeImage())), ASALabel.LEFT);
			_namePanel.add(name, 0, verticalIndex, 1, 1, 1, 0, GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
			_nameLabel = new ASALabel();
			_namePanel.add(_nameLabel, 1, verticalIndex, 1, 1, 1, 0, GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		}
		else
		{
			_nameLabel = new ASALabel(ASEUtils.getString("ROUTE_WIZ_QUES_NAME_ALIAS"));
			_nameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_NAME"));
			_nameTextField = new ASETextField();
			_nameLabel.setLabelFor(_nameTextField);
			_nameTextField.setEditable(true);
			
			// Logins shown in a table
			_loginList = new ASAMultiList();
			// The table has a single icon-and-text column, so a header would add nothing.
			_loginList.setTableHeader(null);
			_loginList.setColumnHasIconTextData(0, true);
			_loginList.getScrollPane().setPreferredSize(new Dimension(300, 75));
			// Single selection matters because getRouteName and getSelectedLoginRow read exactly
			// one row.
			_loginList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			_namePanel.add(_nameLabel, 0, verticalIndex, 1, 1, 1, 0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, INSETS, 0, 0);

			// The text field and the login list share the same cell
			_namePanel.add(_nameTextField, 0, ++verticalIndex, 1, 1, 1, 0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
			// Because both occupy row 1, the caller uses setNameVisible and setLoginVisible to
			// show only the control that suits the selected type.
			_namePanel.add(_loginList.getScrollPane(), 0, verticalIndex, 1, 1, 1, 0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		}

	}

	private void createTypePanel()
	{
		_typePanel = new ASEMnemGridBagPanel(INSETS_NONE);
		
		int verticalIndex = 0;
		// Properties mode shows the type as text only, so no radio buttons are created and those
		// fields stay null.
		if (_isProperties)
		{
			_typeLabel = new ASALabel(ASEUtils.getString("DISP_ROUTE_TYPE_COLON_TEXT"));
			_typePanel.add(_typeLabel, 0, verticalIndex, 1, 1, 1, 0, GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
			_typeTextLabel = new ASALabel();
			_typePanel.add(_typeTextLabel, 1, verticalIndex, 1, 1, 1, 0, GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		}
		else
		{
			_typeLabel = new ASALabel(ASEUtils.getString("ROUTE_WIZ_QUES_TYPE"));
			_typePanel.add(_typeLabel, 0, verticalIndex, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					INSETS, 0, 0);

			_typePanel.add(getButtonPanel(), 0, ++verticalIndex, 1, 1, 0, 0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, INSETS, 0, 0);
		}
		
	}
	
	/**
	 * Creates the three type buttons in one row and groups them so at most one is selected;
	 * getRouteType and getRouteTypeName rely on those fields.
	 */
	private ASABaseGridBagPanel getButtonPanel()
	{
		ASEMnemGridBagPanel buttonPanel = new ASEMnemGridBagPanel(INSETS_NONE);
		
		_aliasRadioButton = new ASARadioButton(ASEUtils.getString("ROUTE_WIZ_RADB_ALIAS"));
		_aliasRadioButton.setMnemonic(ASEUtils.getMnemonic("ROUTE_WIZ_MNEM_ALIAS"));

		_appRadioButton = new ASARadioButton(ASEUtils.getString("ROUTE_WIZ_RADB_APP"));
		_appRadioButton.setMnemonic(ASEUtils.getMnemonic("ROUTE_WIZ_MNEM_APP"));

		_loginRadioButton = new ASARadioButton(ASEUtils.getString("ROUTE_WIZ_RADB_LOGIN"));
		_loginRadioButton.setMnemonic(ASEUtils.getMnemonic("ROUTE_WIZ_MNEM_LOGIN"));

		ASAButtonGroup.createButtonGroup(new ASARadioButton[]
		{ _aliasRadioButton, _appRadioButton, _loginRadioButton });
		
		buttonPanel.add(_aliasRadioButton, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
		buttonPanel.add(_appRadioButton, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
		buttonPanel.add(_loginRadioButton, 2, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS_LAST, 0, 0);

		return buttonPanel;
	}
	
	private void createLCPanel()
	{
		_lcPanel = new ASEMnemGridBagPanel(INSETS_NONE);

		
		if (_isProperties)
		{
			_lcLabel = new ASALabel(ASEUtils.getString("DISP_ROUTE_LC_COLON_TEXT"));
		}
		else
		{
			_lcLabel = new ASALabel(ASEUtils.getString("ROUTE_WIZ_QUES_LC_ALIAS"));
		}
		_lcComboBox = new ASAComboBox();

		int verticalIndex = 0;
		_lcPanel.add(_lcLabel, 0, verticalIndex, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		_lcPanel.add(_lcComboBox, 0, ++verticalIndex, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		// The glue takes the leftover vertical space so the label and combo box stay at the top of
		// the panel.
		Component listGlue = Box.createGlue();
		_lcPanel.add(listGlue, 0, ++verticalIndex, 0, 1, 0, 1, GridBagConstraints.CENTER,
					 GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
		
	}
	
	public ASEMnemGridBagPanel getTypePanel()
	{
		// Lazy creation; repeated calls return the same panel rather than a new one.
		if (_typePanel == null)
		{
			createTypePanel();
		}
		return _typePanel;
	}

	public ASEMnemGridBagPanel getNamePanel()
	{
		if (_namePanel == null)
		{
			createNamePanel();
		}
		return _namePanel;
	}
	
	public ASEMnemGridBagPanel getLCPanel()
	{
		if (_lcPanel == null)
		{
			createLCPanel();
		}
		return _lcPanel;
	}

	/*********************************************************************************************
	 * Returns the name of the type of route.
	 * 
	 * @return A string that is the name of the type of this route.
	 *********************************************************************************************/
	public String getRouteTypeName()
	{
		String routeName = "";
		// Properties mode returns whatever text setRouteType stored; wizard mode maps the selected
		// button to a display string, and if neither alias nor application is selected, login is
		// assumed.
		if (_isProperties)
		{
			routeName = _typeTextLabel.getText();
		}
		else if (_aliasRadioButton.isSelected())
		{
			routeName = ASEUtils.getString("DNAME_SDC_LC_ROUTE_TYPE_ALIAS");
		}
		else if (_appRadioButton.isSelected())
		{
			routeName = ASEUtils.getString("DNAME_SDC_LC_ROUTE_TYPE_APPLICATION");
		}
		else
		{
			routeName = ASEUtils.getString("DNAME_SDC_LC_ROUTE_TYPE_LOGIN");
		}

		return routeName;
	}

	/*********************************************************************************************
	 * Returns the type of the route.
	 * 
	 * @return A int that is the type of this route.
	 *********************************************************************************************/
	public int getRouteType()
	{
		int routeType = ROUTE_ALIAS;
		
		if (_isProperties)
		{
			// The label text is compared with the same resource strings used elsewhere, so any
			// text other than alias or application counts as ROUTE_LOGIN.
			if (_typeTextLabel.getText().equals(ASEUtils.getString("DNAME_SDC_LC_ROUTE_TYPE_ALIAS")))
			{
				routeType = ROUTE_ALIAS;
			}
			else if (_typeTextLabel.getText().equals(ASEUtils.getString("DNAME_SDC_LC_ROUTE_TYPE_APPLICATION")))
			{
				routeType = ROUTE_APP;
			}
			else
			{
				routeType = ROUTE_LOGIN;
			}
		}
		else if (_aliasRadioButton.isSelected())
		{
			routeType = ROUTE_ALIAS;
		}
		else if (_appRadioButton.isSelected())
		{
			routeType = ROUTE_APP;
		}
		else
		{
			routeType = ROUTE_LOGIN;
		}		
		
		return routeType;
	}

	/*********************************************************************************************
	 * Gets the name of this route.
	 * 
	 * @return A String that is the name of the route.
	 *********************************************************************************************/
	public String getRouteName()
	{
		String routeName = ""; //$NON-NLS-1$
		
		// In properties mode the name label's text is returned.
		if (_isProperties)
		{
			routeName = _nameLabel.getText();
			return routeName;
		}

		// Alias and application routes take a typed name, which is trimmed; login routes take the
		// name from the table.
		if (_aliasRadioButton.isSelected() || _appRadioButton.isSelected())
		{
			if (_nameTextField != null)
			{
				routeName = _nameTextField.getText().trim();
			}
			else
			{
				_nameLabel.getText();
			}
		}
		else
		{
			// With no selection the first row is used. For example, three logins and nothing
			// selected returns row 0's name, and an empty table returns "".
			int row = _loginList.getSelectedRow();
			if (row < 0)
			{
				row = 0;
			}
			
			if (_loginList.getRowCount() > 0)
			{
				routeName = _loginList.getStringAt(row, 0);
			}
			
			if (routeName == null)
			{
				routeName = "";
			}
		}
		return routeName;
	}

	/*********************************************************************************************
	 * Gets the name of the LC of this route.
	 * 
	 * @return A String that is the name of the route LC.
	 *********************************************************************************************/
	public String getLCName()
	{
		return _lcComboBox.getSelectedString();
	}

	/*********************************************************************************************
	 * Gets the index of this route's LC.
	 * 
	 * @return A int that is the index of the route LC.
	 *********************************************************************************************/
	public int getLCIndex()
	{
		return _lcComboBox.getSelectedIndex();
	}

	/*********************************************************************************************
	 * Sets the name of the route.
	 * 
	 * @param name
	 *            The name to be used in the name field in this page.
	 *********************************************************************************************/
	public void setRouteName(String name)
	{
		// Neither wizard control is built only in properties mode, so the name goes straight to
		// the label.
		if (_loginRadioButton == null && _nameTextField == null)
		{
			_nameLabel.setText(name);
		}
		else if (_loginRadioButton.isSelected())
		{
			// Stops at the first row whose first column equals name; if no row matches, i ends
			// equal to the row count before selectRow is called.
			int i = 0;
			for (i = 0; i < _loginList.getRowCount(); i++)
			{
				if (name.equals(_loginList.getStringAt(i, 0)))
				{
					break;
				}
			}
			_loginList.selectRow(i);
		}
		else
		{
			// Trimmed to match the trimming that getRouteName applies when reading the field back.
			_nameTextField.setText(name.trim());
		}
	}
	
	public void setNameLabel(String text)
	{
		_nameLabel.setText(text);
	}

	public void setLCLabel(String text)
	{
		_lcLabel.setText(text);
	}
	/*********************************************************************************************
	 * Forces the focus on the name field.
	 *********************************************************************************************/
	public void setNameFocus()
	{
		// Selecting all the text lets typing replace the current name; only wizard mode creates
		// this field.
		_nameTextField.requestFocus();
		_nameTextField.selectAll();
	}

	public void setRouteType(String type)
	{
		String routeType = type;
		if( routeType == null)
			routeType = "";
		// The trimmed, lower-cased copy is used only for matching against the resource strings,
		// while the label at 457 receives the argument unchanged.
		routeType = routeType.trim();
		routeType = routeType.toLowerCase();

		// A non-null type label means properties mode; otherwise the radio buttons exist and one
		// of them is selected.
		if (_typeTextLabel != null)
		{
			_typeTextLabel.setText(type);
		}
		else
		{
			if (routeType.equals(ASEUtils.getString("DNAME_SDC_LC_ROUTE_TYPE_LOGIN")))
			{
				_loginRadioButton.setSelected(true);
			}
			else if (routeType.equals(ASEUtils.getString("DNAME_SDC_LC_ROUTE_TYPE_ALIAS")))
			{
				_aliasRadioButton.setSelected(true);
			}
			else if (routeType.equals(ASEUtils.getString("DNAME_SDC_LC_ROUTE_TYPE_APPLICATION")))
			{
				_appRadioButton.setSelected(true);
			}
			else
			{
				// Unrecognised text selects alias, the same default that getRouteType starts from.
				_aliasRadioButton.setSelected(true);
			}
		}
	}

	public void setRouteLC(int index)
	{
		_lcComboBox.setSelectedIndex(index);
	}

	public void setRouteLC(String index)
	{
		_lcComboBox.setSelectedItem(index);
	}

	public void fillLCList(Vector lcVect)
	{
		// The new model replaces all previous entries, and the first entry is selected so
		// getLCName has a value at once; with an empty vector nothing is selected.
		_lcComboBox.setModel(new DefaultComboBoxModel(lcVect));

		if ( _lcComboBox.getItemCount() > 0)
		{
			_lcComboBox.setSelectedIndex(0);
		}
	}

	public void fillLoginList(Vector loginVect)
	{
		ASAIconTextData listData;

		// Rows are appended without clearing the table, so calling this twice lists each login
		// twice; every element must be a String because of the cast.
		for (int i = 0; i < loginVect.size(); i++)
		{
			listData = new ASAIconTextData(LoginBO.LOGIN_ICON, (String)loginVect.elementAt(i));
			_loginList.addRow(new Object[] { listData } );
		}
	}
	
	public void setNameVisible(boolean visible)
	{
		_nameTextField.setVisible(visible);
	}

	public void setLoginVisible(boolean visible)
	{
		_loginList.getScrollPane().setVisible(visible);
	}

	public void setLCVisible(boolean visible)
	{
		_lcComboBox.setVisible(visible);
	}

	public void enableName(boolean enable)
	{
		_nameTextField.setEnabled(enable);
	}

	public void enableLogin(boolean enable)
	{
		_loginList.setEnabled(enable);
	}

	public void enableLC(boolean enable)
	{
		_lcComboBox.setEnabled(enable);
	}

	public void setListeners(Object listener)
	{
		// One object can implement several listener interfaces, and each instanceof test is
		// checked separately, so it may be registered on several controls.
		if (listener instanceof ActionListener)
		{
			// The radio buttons exist only outside properties mode, so action listeners go on them
			// only then; the LC combo box exists in both modes.
			if (!_isProperties)
			{
				_aliasRadioButton.addActionListener((ActionListener) listener);
				_appRadioButton.addActionListener((ActionListener) listener);
				_loginRadioButton.addActionListener((ActionListener) listener);
			}
			_lcComboBox.addActionListener((ActionListener) listener);
		}
		if (listener instanceof FocusListener)
		{
			_aliasRadioButton.addFocusListener((FocusListener) listener);
			_appRadioButton.addFocusListener((FocusListener) listener);
			_loginRadioButton.addFocusListener((FocusListener) listener);
		}
		// The document listener follows edits to the typed route name.
		if (listener instanceof javax.swing.event.DocumentListener)
		{
			_nameTextField.getDocument().addDocumentListener(
					(javax.swing.event.DocumentListener) listener);
		}

		// Selection changes in the login table reach the listener through the table's selection
		// model.
		if (listener instanceof TableSelectionListener)
		{
			_loginList.getSelectionModel().addListSelectionListener(
					(TableSelectionListener) listener);
		}
	}
	
	public int getSelectedLoginRow()
	{
		return _loginList.getSelectedRow();
	}

	public void releaseResources(Object listener)
	{
		// Undoes each registration made by setListeners, checking the same interfaces.
		if (listener instanceof javax.swing.event.DocumentListener)
		{
			_nameTextField.getDocument().removeDocumentListener(
					(javax.swing.event.DocumentListener) listener);
		}

		if (listener instanceof ActionListener)
		{
			if (!_isProperties)
			{
				_aliasRadioButton.removeActionListener((ActionListener) listener);
				_appRadioButton.removeActionListener((ActionListener) listener);
				_loginRadioButton.removeActionListener((ActionListener) listener);
			}
			_lcComboBox.removeActionListener((ActionListener) listener);
		}

		if (listener instanceof FocusListener)
		{
			_aliasRadioButton.removeFocusListener((FocusListener) listener);
			_appRadioButton.removeFocusListener((FocusListener) listener);
			_loginRadioButton.removeFocusListener((FocusListener) listener);
		}

		if (listener instanceof TableSelectionListener)
		{
			_loginList.getSelectionModel().removeListSelectionListener(
					(TableSelectionListener) listener);
		}
		// The base class release runs last, after this page's own listeners are removed.
		super.releaseResources();
	}
}
