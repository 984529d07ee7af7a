/*
 * Builds a server property page: a labelled initial context field, a titled naming server section,
 * and a titled strategy section. The naming server section holds an enable check box and a nested
 * heartbeat section with its own check box and frequency field. The strategy section holds two
 * grouped radio buttons and a nested section with LDAP URL, manager DN and manager password
 * fields. Inner panels are filled first and then placed in their parents, and the page rows end
 * with glue. The constructor wires no listeners and sets no values; that is left to users of the
 * public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class EJBServerPropGOPage2  extends ASABaseGridBagPanel implements EJBConstants{
	/**
	 * This label is created at field initialisation; its mnemonic and its binding to the text
	 * field are set in the constructor, once the field exists.
	 */
	public ASALabel initialContextLabel = new ASALabel(MessageText.getString("LABC_INITIAL_CONTEXT"));
	public ASATextField initialContextTextField;
	
	/**
	 * This titled panel contains the naming server check box and, below it, the whole heartbeat
	 * panel.
	 */
	public ASABaseTitledGridBagPanel namingServerPanel;
	public ASACheckBox namingServerCheckBox;
	
	public ASABaseTitledGridBagPanel heartbeatPanel;
	public ASACheckBox heartbeatCheckBox;
	
	public ASALabel heartbeatFrequencyLabel;
	public ASATextField heartbeatFrequencyTextField;
	
	/**
	 * This titled panel contains the two radio buttons and, below them, the persistent properties
	 * panel.
	 */
	public ASABaseTitledGridBagPanel namingServerStrategyPanel;
	public ASARadioButton transientRadioButton;
	public ASARadioButton persistentRadioButton;
	
	public ASABaseTitledGridBagPanel presistentPropertiesPanel;
	public ASALabel LDAPURLLabel;
	public ASATextField LDAPURLTextField;
	
	public ASALabel managerDNLabel;
	public ASATextField managerDNTextField;
	
	public ASALabel managerPasswordLabel;
	public ASAPasswordField managerPasswordTextField;
	
	public EJBServerPropGOPage2(){
		initialContextLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_INITIAL_CONTEXT"));
		initialContextTextField = new ASATextField();
		initialContextLabel.setLabelFor(initialContextTextField);
		
		namingServerPanel = new ASABaseTitledGridBagPanel(MessageText.getString("LABC_NAMING_SERVER"));
		namingServerCheckBox = new ASACheckBox(MessageText.getString("CHKC_ENABLE_NAME_SERVER"));
		namingServerCheckBox.setMnemonic(Support.getMnemonic("MNEM_ENABLE_NAME_SERVER"));
		
		heartbeatPanel = new ASABaseTitledGridBagPanel(MessageText.getString("LABC_HEARTBEAT"));
		heartbeatCheckBox = new ASACheckBox(MessageText.getString("CHKC_ENABLE_HEARTBEAT"));
		heartbeatCheckBox.setMnemonic(Support.getMnemonic("MNEM_ENABLE_HEARTBEAT"));
		
		heartbeatFrequencyLabel = new ASALabel(MessageText.getString("LABC_HEARTBEAT_FREQUENCY"));
		heartbeatFrequencyLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_HEARTBEAT_FREQUENCY"));
		heartbeatFrequencyTextField = new ASATextField();
		heartbeatFrequencyLabel.setLabelFor(heartbeatFrequencyTextField);
		
		// The counter is post-incremented. The check box takes row 0 and leaves the counter at 1,
		// so the frequency label and field then share row 1.
		int heartbeatImport = 0;
		heartbeatPanel.add(heartbeatCheckBox, 0, heartbeatImport++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		heartbeatPanel.add(heartbeatFrequencyLabel, 0, heartbeatImport, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		heartbeatPanel.add(heartbeatFrequencyTextField,1, heartbeatImport, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		int namingServerImportY = 0;
		// The same post-increment pattern puts the check box on row 0 and the heartbeat panel on
		// row 1. The heartbeat panel starts in column 1 rather than 0 and runs to the row's end.
		namingServerPanel.add(namingServerCheckBox, 0, namingServerImportY++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		namingServerPanel.add(heartbeatPanel, 1, namingServerImportY++, 0,1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		LDAPURLLabel = new ASALabel(MessageText.getString("LABC_LDAP_URL"));
		LDAPURLLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LDAP_URL"));
		LDAPURLTextField = new ASATextField();
		LDAPURLLabel.setLabelFor(LDAPURLTextField);
		
		managerDNLabel = new ASALabel(MessageText.getString("LABC_MANAGER_DN"));
		managerDNLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_MANAGER_DN"));
		managerDNTextField = new ASATextField();
		managerDNLabel.setLabelFor(managerDNTextField);
		
		managerPasswordLabel = new ASALabel(MessageText.getString("LABC_MANAGER_PASSWORD"));
		managerPasswordLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_MANAGER_PASSWORD"));
		managerPasswordTextField = new ASAPasswordField();
		// Each label is bound with setLabelFor to the field to its right, so its mnemonic moves
		// focus there.
		managerPasswordLabel.setLabelFor(managerPasswordTextField);
		
		presistentPropertiesPanel = new ASABaseTitledGridBagPanel(MessageText.getString("LABC_PERSISTENT_PROPERTIES"));
		
		
		// The counter is pre-incremented, so the three label and field pairs fill rows 1, 2 and 3.
		// Each field reuses the row its label just opened.
		int presistentImportY = 0;
		presistentPropertiesPanel.add(LDAPURLLabel, 0, ++presistentImportY, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		presistentPropertiesPanel.add(LDAPURLTextField,1, presistentImportY, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		presistentPropertiesPanel.add(managerDNLabel, 0, ++presistentImportY, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		presistentPropertiesPanel.add(managerDNTextField,1, presistentImportY, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		presistentPropertiesPanel.add(managerPasswordLabel, 0, ++presistentImportY, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		presistentPropertiesPanel.add(managerPasswordTextField,1, presistentImportY, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		
		transientRadioButton = new ASARadioButton(MessageText.getString("RADB_TRANSIENT"));
		transientRadioButton.setMnemonic(Support.getMnemonic("MNEM_TRANSIENT"));
		persistentRadioButton = new ASARadioButton(MessageText.getString("RADB_PRESISTENT"));
		persistentRadioButton.setMnemonic(Support.getMnemonic("MNEM_RESISTENT"));
		// Both radio buttons are passed as one array, so they are grouped together rather than
		// each forming its own group.
		ASAButtonGroup.createButtonGroup(new ASARadioButton[]{transientRadioButton, persistentRadioButton});
	
		int namingServerStrategyImportY = 0;
		namingServerStrategyPanel = new ASABaseTitledGridBagPanel(MessageText.getString("LABC_NAMING_SERVER_STRATEGY"));
		// Transient takes column 0 and persistent takes column 1 on row 1. Only persistent has an
		// x weight, so it takes the row's spare width.
		namingServerStrategyPanel.add(transientRadioButton, 0, ++namingServerStrategyImportY, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		namingServerStrategyPanel.add(persistentRadioButton, 1, namingServerStrategyImportY, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// The persistent properties panel goes on row 2 across the full width, under the radio
		// buttons.
		namingServerStrategyPanel.add(presistentPropertiesPanel, 0, ++namingServerStrategyImportY,0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
	

		
		// Here the counter is post-incremented. The label uses importY unchanged, and the field's
		// importY++ advances it only after placing, so both land on row 0. Swapping the two calls
		// would split them onto rows 0 and 1.
		int importY = 0;
		add(initialContextLabel, 0, importY, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(initialContextTextField,1, importY++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		// Both section panels have y weights of 0.5 and the glue has 1.0, so each section row gets
		// a quarter of spare height and the glue gets half. Because fill is HORIZONTAL, the panels
		// keep their preferred height inside the taller cells.
		add(namingServerPanel, 0, importY++, 0, 1, 0.5, 0.5, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		add(namingServerStrategyPanel, 0, importY++, 0, 1, 0.5, 0.5, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		
		
		// The glue sits on row 3, after the two sections, and absorbs the largest share of spare
		// height.
		add(Box.createGlue(), 0, importY++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
	}//end
}
