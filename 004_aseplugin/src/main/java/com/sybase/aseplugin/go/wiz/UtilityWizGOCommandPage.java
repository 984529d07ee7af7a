package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.GridBagConstraints;

/**
 * GUI Object Class for the Command page of the ASE Utility Wizard.
 *
 */
public class UtilityWizGOCommandPage extends ASEBaseWizGOPage
{
    /**
     * Constructor.
     */
    public UtilityWizGOCommandPage()
    {
        super(ASEImages.getUtilityWizardImage());

        // Create the UI components
        commandLabel = new ASALabel(ASEUtils.getString("LABC_COMMAND"));
        commandTextArea = new ASATextArea();
        optionsLabel = new ASALabel(ASEUtils.getString("LABC_OPTIONS"));
        // Both text areas are added with vertical weight 0.5, so they split spare height equally;
        // 200 extra pixels give each area 100.
        optionsTextArea = new ASATextArea();
        browseButton = new ASAButton(ASEUtils.getString("BTTN_BROWSE"));

        // Put in mnemonics
        browseButton.setMnemonic(ASEUtils.getMnemonic("MNEM_BROWSE"));

        // Two columns: labels go in column 1 and editors in column 2. A y++ inside an add places
        // that component on the current row and then advances, so each label shares a row with the
        // area added after it.
        int y = 0;

        // Label for command text
        add(commandLabel, 1, y, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        // Text Area for command text
        add(commandTextArea.getScrollPane(), 2, y++, 0, 1, 1, 0.5,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

        // Browse button to the right of command text area
        add(browseButton, 2, y++, 1, 1, 1, 0, GridBagConstraints.EAST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        // Label for options text area
        add(optionsLabel, 1, y, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        // Text Area for optional options string
        add(optionsTextArea.getScrollPane(), 2, y++, 0, 1, 1, 0.5,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    /*
     * Data members
     */
    public ASAButton browseButton;
    public ASALabel commandLabel;
    public ASATextArea commandTextArea;
    public ASALabel optionsLabel;
    public ASATextArea optionsTextArea;
}
