/*
 * Builds a wizard page with two sub-panels: one holds the network protocol, the starting port and
 * a port-check button, and the other holds help text and a check box for a secondary network. Each
 * sub-panel is built on first request through its getter. The constructor calls both getters, so
 * every control exists once construction ends and the accessors can use them. Callers read and set
 * choices through the accessor methods, switch controls on and off, hook a single listener object
 * onto all interactive controls with addListeners, and detach it again with removeListenters.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASpinBox;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.so.SDCDefaultsInterface;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;

import javax.swing.Box;

/**
 * This class provides the network protocol information:
 * the protocol, the starting port and whether a
 * secondary network is available.
 */
public class SDCClusterWizGOProtocolPage extends ASEBaseWizGOPage implements SDCDefaultsInterface {

	private ASEMultiLineLabel descMultiLineLabel = 
		new ASEMultiLineLabel(ASEUtils.getString("CLUSTER_WIZ_PROTOCOL_DESC"));
	
	private ASABaseGridBagPanel protocolPanel;
	private ASALabel networkProtoLabel;
	private ASAComboBox networkProtoComboBox;
	public ASASpinBox startingPortSpinBox ;
	public ASAButton checkPortButton;
	private ASABaseGridBagPanel networkPanel;
	private ASABaseGridBagPanel secondaryPanel;
	public ASACheckBox secProtocolCheckBox;
	
	/**
	 * Constructor: setup network protocol UI 
	 */
	public SDCClusterWizGOProtocolPage() {
		super(ASEImages.getUtilityWizardImage());
		int row = 0;
		add(descMultiLineLabel, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		row++;
		// The protocol panel gets no weight and fill NONE, so it keeps its natural width at the
		// left, while the network panel below spans the full row.
		ASABaseGridBagPanel lProtocolPanel = getProtocolPanel();
		add(lProtocolPanel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);

		row++;
		ASABaseGridBagPanel lNetworkPanel = getNetworkPanel();
	    add(lNetworkPanel, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);

		row++;
		Component lBoxGlue = Box.createGlue();
		add(lBoxGlue, 1, row, 0, 1, 0.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);		
	}

	/**
	 * Returns the same panel on every call; only the first call builds it, and with it
	 * networkProtoComboBox, startingPortSpinBox and checkPortButton.
	 */
	public ASABaseGridBagPanel getProtocolPanel() {
		if (protocolPanel == null) {
			createProtocolPanel();
		}
		return protocolPanel;
	}

	private void createProtocolPanel() {
		// construct network protocol panel
		int row = 0;
		protocolPanel = new ASABaseGridBagPanel(INSETS_NONE);
		networkProtoLabel = new ASALabel(ASEUtils.getString("LABC_NETWORK_PROTOCOL"));
		networkProtoComboBox = new ASAComboBox();
		networkProtoComboBox.setEditable(false);
		networkProtoComboBox.setPreferredWidth(120);
		// The combo gets a single entry, so it offers one protocol choice.
		networkProtoComboBox.addItem(ASEUtils.getString("SDC_CLUSTER_PROTOCOL_UDP"));
		networkProtoLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_NETWORK_PROTOCOL"));
		networkProtoLabel.setLabelFor(networkProtoComboBox);
		
		ASALabel startingPortLabel = new ASALabel(ASEUtils.getString("LABC_STARTING_PORT"));
		startingPortSpinBox = new ASASpinBox(49152, 1025, 65535);
		startingPortLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_STARTING_PORT"));
		startingPortLabel.setLabelFor(startingPortSpinBox);
		
		// Add check Button to check starting port is available or not
		checkPortButton = new ASAButton(ASEUtils.getString("BTTN_VALIDATE_PORTS"));
		checkPortButton.setMnemonic(ASEUtils.getMnemonic("MNEM_VALIDATE_PORTS"));
		checkPortButton.setToolTipText(ASEUtils.getString("BTTN_VALIDATE_PORTS_TOOLTIP"));

		// Column 0 holds the labels, column 1 holds the protocol combo and the port spin box, and
		// the check button sits in column 2 of the port row. Every cell has weighty 1.0, so extra
		// height is shared between the two rows.
		protocolPanel.add(networkProtoLabel, 0, row, 1, 1, 0.0d, 1.0d,
				GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		protocolPanel.add(networkProtoComboBox, 1, row, 0, 1, 1.0d,
				1.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		row++;
		protocolPanel.add(startingPortLabel, 0, row, 1, 1, 1.0d, 1.0d,
				GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		protocolPanel.add(startingPortSpinBox, 1, row, 1, 1, 1.0d,
						1.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// REMAINDER width makes the button the last cell of row 1.
		protocolPanel.add(checkPortButton, 2, row, 0, 1, 1.0d,
				1.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	}

	public ASABaseGridBagPanel getNetworkPanel(){
		if (networkPanel == null)
			createNetworkPanel();
		return networkPanel;
	}
	
	private void createNetworkPanel(){
			
		int row = 0;
		// Built on the first getNetworkPanel call; the check box created here is the one that
		// hasSecondaryNetwork and the listener methods use.
		networkPanel = new ASABaseGridBagPanel(INSETS_NONE);	

		// Add help text
		ASEMultiLineLabel networkMultiLineLabel = 
			new ASEMultiLineLabel(ASEUtils.getString("CLUSTER_WIZ_NETWORK_DESC"));
	
		secondaryPanel = new ASABaseGridBagPanel();
		secProtocolCheckBox = new ASACheckBox();
		secProtocolCheckBox.setText(ASEUtils.getString("DISP_SECONDARY_NETWORK_AVAIL_TEXT"));
		secProtocolCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_SEC_NETWORK"));	
		secondaryPanel.add(secProtocolCheckBox, 1, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		
		networkPanel.add(networkMultiLineLabel, 0, row, 0, 1, 1.0d, 1.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);		
		row++;
		// Placed in column 1 under the help text, which spans the whole first row from column 0.
		networkPanel.add(secProtocolCheckBox, 1, row, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	}

	
	/**
	 * This method is to return the network protocol type.
	 * 
	 * @return The String.
	 */
	public String getProtocol() {
		return networkProtoComboBox.getSelectedString();
	}


	/**
	 * This method is to set the network protocol type.
	 */
	public void setProtocol(String protocol) {
		// Null is ignored and the value is trimmed first, so padding around the stored name does
		// not stop it from matching the list entry.
		if(protocol != null) {
			networkProtoComboBox.setSelectedItem(protocol.trim());
		}
	}
	
	/**
	 * This method is to enable network protocol.
	 */
	public void enableProtocol(boolean val) {
		// Touches only the protocol combo; the port spin box and the check button keep their
		// state.
		networkProtoComboBox.setEnabled(val);
	}	
	
	
	/**
	 * This method is to enable/disable the network controls. 
	 */
	public void toggleNetworkControls(boolean val) {
		// Touches only the secondary network check box.
		secProtocolCheckBox.setEnabled(val);
	}	
	
	/**
	 * Indicate whether the user has specified a secondary network.
	 * 
	 * @return - true, user has specified a secondary network; false, otherwise.
	 */
	public boolean hasSecondaryNetwork() {		
		return secProtocolCheckBox.isSelected();
	}
	/**
	 * This method is add listeners.
	 */
	public void addListeners(Object lis){
		// These are two separate checks rather than else-if. An object implementing both
		// interfaces is registered on the spin box and on all three action sources. An object
		// implementing neither is ignored without error.
		if(lis instanceof ASASpinBoxChangeListener) {
			startingPortSpinBox.addSpinBoxChangeListener((ASASpinBoxChangeListener) lis);
		}
		if(lis instanceof ActionListener) {
			// One ActionListener serves the check button, the check box and the protocol combo, so
			// its actionPerformed is called for all three and has to tell them apart, for example
			// by the event source.
			checkPortButton.addActionListener((ActionListener) lis);
			secProtocolCheckBox.addActionListener((ActionListener) lis);
			networkProtoComboBox.addActionListener((ActionListener) lis);
		}			
		
	}	
	
	/**
	 * This method is to remove listeners.
	 */
	public void removeListenters(Object lis){
		// Mirrors addListeners, so passing the same object removes every registration that
		// addListeners made.
		if(lis instanceof ASASpinBoxChangeListener) {
			startingPortSpinBox.removeSpinBoxChangeListener((ASASpinBoxChangeListener) lis);
		}
		
		if(lis instanceof ActionListener) {
			checkPortButton.removeActionListener((ActionListener) lis);
			secProtocolCheckBox.removeActionListener((ActionListener) lis);
			networkProtoComboBox.removeActionListener((ActionListener) lis);
		}			
	}	
}
