/*
 * Builds a wizard page that asks for a quorum device path. The constructor lays out a description,
 * a labelled text field and bottom glue on the base page's grid. A separate LDAP panel holds an
 * information icon, a message and a note that starts hidden. That panel is built only on the first
 * getLDAPPanel call and is cached in ldapPanel, so its label fields stay null until then.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.UIManager;

/**
 * GO version of quorum disk page
 */
public class SDCClusterWizGOQuorumDiskPage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel descMultiLineLabel = new ASEMultiLineLabel(
        ASEUtils.getString("SDC_CLUSTER_WIZ_QUORUM_DESC")
        );
    public ASALabel pathLabel = new ASALabel(ASEUtils.getString("LABC_SDC_QUORUM_DEVICE")); 
    public ASETextField pathTextField = new ASETextField(); 
    public ASABaseGridBagPanel ldapPanel;
    public ASALabel            ldapIconLabel;
    public ASEMultiLineLabel ldapMultiLineLabel;
    public ASEMultiLineLabel noteMultiLineLabel;
    

    /**
     * Builds the panel lazily on the first call; later calls return the same instance.
     */
    public ASABaseGridBagPanel getLDAPPanel() {
	if ( ldapPanel == null ) {
	    createLDAPPanel();
	}
	return ldapPanel;
    }

    // create LDAP panel
    private void createLDAPPanel() {    
	ldapPanel = new ASABaseGridBagPanel(INSETS_NONE);
        ldapIconLabel = new ASALabel(UIManager.getIcon("OptionPane.informationIcon"));
	ASEMessageText text = new ASEMessageText(ASEUtils.getString("SDC_CLUSTER_INVALID_LDAP_DESC"));
        ldapMultiLineLabel = new ASEMultiLineLabel(text.toString());

	// Note: this will only be displayed if local mode is selected.
	noteMultiLineLabel = new ASEMultiLineLabel(
	    ASEUtils.getString("SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_NOTE"));
	// GridBagLayout gives no space to invisible components, so the note takes no room until
	// setVisible(true) is called on it.
	noteMultiLineLabel.setVisible(false); // default


	int row = 1; // starting row
        ldapPanel.add(ldapIconLabel,        1, row, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,     GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	// A grid width of 0 equals GridBagConstraints.REMAINDER, so the message spans from column 2 to
	// the end of the row, beside the icon in column 1.
	ldapPanel.add(ldapMultiLineLabel,   2, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,     GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	ldapPanel.add(noteMultiLineLabel,   2, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,     GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }

    public SDCClusterWizGOQuorumDiskPage() {
	super(ASEImages.getUtilityWizardImage());

	pathLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SDC_QUORUM_DEVICE"));
	// Ties the mnemonic to the field, so pressing that key moves focus into the path field.
	pathLabel.setLabelFor(pathTextField);
	
	int row = 0; // starting row
	// Quorum device panel
	add(descMultiLineLabel,   1,     row++, 0, 1, 1.0, 0.0,
	    GridBagConstraints.WEST,     GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(pathLabel,              1, row++, 1, 1, 0.0, 0.0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	// The glue placed on the next row gets weighty 1.0 and takes all spare height, which keeps
	// these three rows packed at the top of the page.
	add(pathTextField, 	     1, row++, 0, 1, 1.0, 0.0,
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	// force elements to be adjacent to each other
	add(Box.createGlue(), 1, row, 0, 1, 0.0, 1.0, 
	    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
	    INSETS_NONE, 0, 0);
    }
    
}
