/*
 * Lays out the opening page of an upgrade wizard. From top to bottom it shows an intro text, an
 * information icon beside a note, a separator, and a nested panel pairing server and
 * source-version labels with their values. Below those sit a label with an error icon about
 * needing an SA login, then glue. The value labels start as fixed text ("server name") and empty,
 * and are public so other code can fill them in. The nested panel is built lazily by getTypePanel.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class UpgradeWizGOIntroPage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel introMultiLineLabel;
    public ASALabel noteIconLabel;
    public ASEMultiLineLabel noteMultiLineLabel;
    public ASALabel serverLabel;
    public ASALabel serverNameLabel;
    public ASALabel upgradeFromLabel;
    public ASALabel sourceVersionLabel;
    public ASALabel identityLabel;
    
    /**
     * Stays null until getTypePanel first runs; the constructor's call creates it.
     */
    public ASEMnemGridBagPanel typePanel = null;    


    public UpgradeWizGOIntroPage() {
        super(ASEImages.getUpgradeWizardImage());        

        introMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("UPGRADE_WIZ_INTRO"));
        
        // The icon comes from the current look and feel's option-pane information icon.
        noteIconLabel = new ASALabel( UIManager.getIcon("OptionPane.informationIcon"));
        noteMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("UPGRADE_WIZ_NOTE"));       
        
        serverLabel = new ASALabel(ASEUtils.getString("UPGRADE_SERVER"));
        serverNameLabel = new ASALabel("server name");
        // Uses the error icon with centered alignment; its visibility is not changed here.
        identityLabel = new ASALabel( ASEUtils.getString("MSG_NEED_SA_LOGIN_TO_UPGRADE"),
        								UIManager.getIcon("OptionPane.errorIcon"), SwingConstants.CENTER);
        
	int row=0;
        
        add(introMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Icon in column 1 and note in column 2 share a row; row advances only after the note.
        add(noteIconLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(noteMultiLineLabel, 2, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);        
        add(new ASASeparator(), 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        // Must come after serverLabel and serverNameLabel are assigned, because createTypePanel
        // adds them to the nested panel; moving this call earlier would add them while still null.
        // Zero insets here avoid extra spacing around a panel whose cells already use INSETS.
        add(getTypePanel(), 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 0, 0);
        add(identityLabel, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(Box.createGlue(),1,row++,0,1,0.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,INSETS_NONE,0,0);
    }


    /**
     * Creates the panel on the first call and returns that same instance on every later call.
     */
    public ASABaseGridBagPanel getTypePanel() {
        if (typePanel == null) {
            createTypePanel();
        }
        return typePanel;
    }

    
    /**
     * Builds two rows, server and upgrade-from. Each has a caption in column 0 and a value in
     * column 1 that spans the remainder and takes the extra width (weightx 1.0).
     */
    private void createTypePanel() {
    typePanel = new ASEMnemGridBagPanel(INSETS_NONE);
    upgradeFromLabel = new ASALabel(ASEUtils.getString("UPGRADE_FROM"));
    sourceVersionLabel = new ASALabel();
        int row=0;
    typePanel.add(serverLabel, 0,row,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE, INSETS,0,0);
    typePanel.add(serverNameLabel, 1,row++,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
    typePanel.add(upgradeFromLabel, 0,row,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE, INSETS,0,0);
    typePanel.add(sourceVersionLabel, 1,row++,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
    }
}
