package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASAPasswordField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.event.DocumentListener;

/**
 * SDC Cluster Wizard/GO Page class for selecting nodes for the new cluster dialog used in
 * wiz-style panel
 */
public class SDCClusterWizGOSelectAgentsPage extends ASEBaseWizGOPage 
{

	public ASEMultiLineLabel nodeIntroMultiLineLabel;
	public ASEMultiLineLabel agentListMultiLineLabel;
	public ASAMultiCheckList agentMultiList;
	public ASEMultiLineLabel discoveryMultiLineLabel;
	public ASAButton discoveryButton;
	public ASEMultiLineLabel addAgentMultiLineLabel;
	public ASAButton addAgentButton;
	/*
	 * Connection panel
	 */
	public ASEMultiLineLabel usernameDescMultiLineLabel;
	public ASALabel usernameLabel;
	public ASETextField usernameTextField;
	public ASALabel passwdLabel;
	public ASAPasswordField passwdTextField;

	private ASEMnemGridBagPanel connectPanel= null;
	private ASEMnemGridBagPanel agentMultiListPanel= null;

	/**
	 * Constructor
	 */
	public SDCClusterWizGOSelectAgentsPage() {

		// Super classe
		super(ASEImages.getUtilityWizardImage());

		// init
		nodeIntroMultiLineLabel = new ASEMultiLineLabel();

		// agent multi list panel
		int row = 0; // starting row
		// nodeIntroMultiLineLabel must already exist here because building the list panel adds it.
		// Pre-increment puts the list panel in row 1, the connect panel in row 2 and the glue in
		// row 3, leaving row 0 empty.
		add(getAgentMultiListPanel(), 1, ++row, 0, 1, 1.0, 0.2,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				INSETS, 0, 0);

		// connext panel
		add(getConnectPanel(), 1, ++row,
				0, 1, 1.0, 0.2,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);

		// force elements to be adjacent to each other
		add(Box.createGlue(), 1, ++row, 0, 1, 1.0, 1.0, 
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				INSETS_NONE, 0, 0);
	}

	/**
	 * Gets the agent/nodes list and Discovery panel
	 */
	public ASABaseGridBagPanel getAgentMultiListPanel() {
		// Built once on first call. The constructor calls this, so every list panel field is set
		// once construction finishes.
		if ( agentMultiListPanel == null ) {
			createAgentMultiListPanel();
		}
		return agentMultiListPanel;
	}

	/**
	 * creates the agent/nodes list and Discovery panel
	 */
	private void createAgentMultiListPanel() {

		this.agentMultiListPanel = new ASEMnemGridBagPanel(INSETS_NONE);

		// description label
		agentListMultiLineLabel = new ASEMultiLineLabel(
				ASEUtils.getString("SDC_CLUSTER_NODES_LIST_DESC"));

		// List
		agentMultiList = new ASAMultiCheckList(new String[] {
				ASEUtils.getString("SDC_CLUSTER_SELECTED"),
				ASEUtils.getString("DISP_HOST_TEXT"),
				ASEUtils.getString("DISP_AGENT_PORT")
		});
		// set list size
		agentMultiList.getScrollPane().
			setPreferredSize(new Dimension(300, 100));

		// discovery button
		discoveryButton = new ASAButton(
				ASEUtils.getString("SDC_CLUSTER_WIZ_DISCOVERY_BUTTON_TEXT"));
		discoveryButton.setMnemonic(
				ASEUtils.getMnemonic("SDC_CLUSTER_WIZ_DISCOVERY_BUTTON_MNEM"));

		// discovery mltiline label
		discoveryMultiLineLabel = new ASEMultiLineLabel();

		// add agent button
		addAgentButton = new ASAButton(
				ASEUtils.getString("SDC_CLUSTER_WIZ_ADD_AGENT_BUTTON_TEXT"));
		addAgentButton.setMnemonic(
				ASEUtils.getMnemonic("SDC_CLUSTER_WIZ_ADD_AGENT_BUTTON_MNEM"));

		// info multiline label
		addAgentMultiLineLabel = new ASEMultiLineLabel();

		// The intro goes in row 0 and the description in row 1. The list then starts at row 3 (row
		// 2 stays empty) and spans rows 3 to 7 with width 1, leaving column 2 free. The Add Agent
		// button sits in row 3 and Discovery in row 4 beside the list.
		int row = 0;
		// agent introduction
		agentMultiListPanel.add(nodeIntroMultiLineLabel, 1, row++,
				0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, 
				GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		// nodes list description
		agentMultiListPanel.add(agentListMultiLineLabel, 1, row++,
				0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, 
				GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		// nodes list
		agentMultiListPanel.add(agentMultiList.getScrollPane(), 1, ++row, 
				1, 5, 1.0, 1.0, 
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				INSETS, 0, 0);
		// add agent button
		agentMultiListPanel.add(addAgentButton, 2, row, 
				1, 1, 0.0, 0.0, 
				GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);	  
		// agent discovery button
		agentMultiListPanel.add(discoveryButton, 2, ++row, 
				1, 1, 0.0, 0.0, 
				GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);	  
	}

	/*
	 * Username and password panel 
	 */
	public ASABaseGridBagPanel getConnectPanel() {
		// Built once on first call. The constructor calls this, so getName, setName and the
		// listener methods can rely on these fields being set.
		if ( connectPanel == null ) {
			createConnectPanel();
		}
		return connectPanel;
	}

	/*
	 * creates the username/password panel used for connecting to other nodes
	 */
	private void createConnectPanel() {
		// init panel
		connectPanel = 
			new ASEMnemGridBagPanel(INSETS_NONE);

		// Username
		usernameDescMultiLineLabel = new ASEMultiLineLabel(
				ASEUtils.getString("SDC_CLUSTER_AGENT_USERNAME_DESC"));
		usernameLabel = new ASALabel(ASEUtils.getString("LABC_USER_NAME")); 
		usernameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_USER_NAME"));
		usernameTextField = new ASETextField();
		// 120 is the fixed field width. With fill NONE below, the field keeps this width even
		// though its column has weightx 1.0.
		usernameTextField.setPreferredWidth(120);		
		usernameLabel.setLabelFor(usernameTextField);  

		// Password
		passwdLabel = new ASALabel(ASEUtils.getString("LABC_PASSWORD")); 
		passwdLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PASSWORD"));
		passwdTextField = new ASAPasswordField();
		// Keeps the field's own preferred height but fixes the width at 120 to match the user name
		// field.
		passwdTextField.setPreferredSize(
				new Dimension(120, passwdTextField.getPreferredSize().height)
		);
		passwdLabel.setLabelFor(passwdTextField);

		// The description spans all columns from column 0 in row 0. User name is row 1 and
		// password is row 2, with each label in column 0 and its field in column 1.
		int row = 0; 
		// description label
		connectPanel.add(usernameDescMultiLineLabel, 0, row++, 
				0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS_NONE, 0, 0);
		// Username
		connectPanel.add(usernameLabel, 0, row, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 5, 0), 0, 0);
		connectPanel.add(usernameTextField, 1, row++, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 5, 5, 0), 0, 0);
		// Password
		connectPanel.add(passwdLabel, 0, row, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 0), 0, 0);
		connectPanel.add(passwdTextField, 1, row++, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 5, 0, 0), 0, 0);
	}

	/*
	 * Gets the connection user name
	 */
	@Override
	public String getName() {
		// Overrides Component.getName to return the user name. Surrounding spaces are trimmed, and
		// the result is "" rather than null.
		String user = usernameTextField.getText();
		return (user == null) ? "" : user.trim();
	}

	/*
	 * Gets the connection password
	 */
	public String getPassword() {
		char[] passwd = passwdTextField.getPassword();
		// Leading and trailing spaces are dropped from the password, and null becomes "".
		return (passwd == null) ? "" : (new String(passwd)).trim();
	}

	/*
	 * Sets the introduction description for the nodes list
	 */
	public void setNodesIntro(String text) {
		// Null clears the intro instead of leaving the previous text.
		if ( text == null )
			text = "";
		nodeIntroMultiLineLabel.setText(text);
	}

	/**
	 * Sets the user name
	 * @param name
	 */
	@Override
	public void setName(String name) {
		// Null leaves the current user name unchanged, unlike setNodesIntro, which clears its text
		// on null. Any other value is stored trimmed.
		if ( name == null )
			return;
		usernameTextField.setText( name.trim());
	}	

	/**
	 * Gives the focus to the text field
	 */
	public void setNameFocus() {
		// Selecting all lets the first keystroke replace any existing name.
		usernameTextField.requestFocus();
		usernameTextField.selectAll();
	}

	/**
	 * Sets the password field
	 * @param name
	 */
	public void setPassword(String name) {
		// Passed through as given, with no trimming, unlike setName.
		passwdTextField.setText(name);
	}

	/**
	 * The cells follow the column order set when the list is built: Selected, host, agent port.
	 * The Selected cell is given an empty string.
	 */
	public void addHost(boolean connectableHost, String host, String port) {
		agentMultiList.addRow(connectableHost, new Object[]{"",host, port });
	}

	/**
	 * Adds listeners.
	 * The following Listeners are added: 
	 * <UL>
	 *   <LI> DocumentListener: on username/password changes
	 *   <LI> ActionListener: when the Discovery or Add Agent button is pressed
	 *   <LI> ASAListCheckListener: when a list item is checked
	 * </UL> 
	 */
	public void addListeners(Object listener) {
		// The checks are independent, so one object implementing several of these interfaces is
		// registered for each of them. An object matching none is ignored. The document listener
		// is registered on both fields.
		if (listener instanceof DocumentListener) {
			usernameTextField.getDocument().addDocumentListener((DocumentListener) listener);
			passwdTextField.getDocument().addDocumentListener((DocumentListener) listener);
		}
		if (listener instanceof ActionListener) {
			discoveryButton.addActionListener((ActionListener) listener);
			addAgentButton.addActionListener((ActionListener) listener);
		}      
		if (listener instanceof ASAListCheckListener) {
			agentMultiList.addListCheckListener((ASAListCheckListener) listener);
		}
	}

	/**
	 * Remove listeners.
	 * @param listener
	 */
	public void removeListeners(Object listener) {
		// Mirrors addListeners. The same object must be passed for each registration to be
		// removed.
		if (listener instanceof DocumentListener) {
			usernameTextField.getDocument().removeDocumentListener((DocumentListener) listener);
			passwdTextField.getDocument().removeDocumentListener((DocumentListener) listener);
		}
		if (listener instanceof ActionListener) {
			discoveryButton.removeActionListener((ActionListener) listener);
			addAgentButton.removeActionListener((ActionListener) listener);
		}      
		if (listener instanceof ASAListCheckListener) {
			agentMultiList.removeListCheckListener((ASAListCheckListener) listener);
		}
	}   
}
