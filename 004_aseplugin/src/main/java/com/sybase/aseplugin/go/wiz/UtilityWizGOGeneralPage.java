/*
 * Builds a two-column wizard page: a welcome paragraph across the top, then a name field and a
 * multi-line description, each with its label in column 1 and its input in column 2. The
 * constructor creates and places every component, and the inputs are public fields that code
 * holding the page can fill and read. y advances only inside the add of each input, so each label
 * shares a row with its input: welcome on row 0, name on row 1, description on row 2.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

/**
 * GUI Object Class for the General page of the ASE Utility Wizard.
 *
 */
public class UtilityWizGOGeneralPage extends ASEBaseWizGOPage
{
    /**
     * Constructor.
     */
    public UtilityWizGOGeneralPage()
    {
        super(ASEImages.getUtilityWizardImage());

        welcomeMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("UTILITY_WIZ_WELCOME"));

        nameLabel = new ASALabel(ASEUtils.getString("LABC_NAME"));
        nameTextField = new ASETextField();
        // 320 is only the starting preferred width; the field is added in column 2 with HORIZONTAL
        // fill and weight 1, so it can grow.
        nameTextField.setPreferredWidth(320);
        descriptionLabel = new ASALabel(ASEUtils.getString("LABC_DESCRIPTION"));
        // The page adds this area's scroll pane, not the area itself, with vertical weight 1 and
        // BOTH fill, so it takes all spare height; this page has no bottom glue.
        descriptionTextArea = new ASATextArea();

        int y = 0;

        // Welcome text
        add(welcomeMultiLineLabel, 1, y++, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Utility Name text label
        add(nameLabel, 1, y, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        // Utility name text field
        add(nameTextField, 2, y++, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Description text label
        add(descriptionLabel, 1, y, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        // Description text field
        add(descriptionTextArea.getScrollPane(), 2, y++, 0, 1, 1, 1,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }

    public ASEMultiLineLabel welcomeMultiLineLabel;
    public ASALabel nameLabel;
    public ASETextField nameTextField;
    public ASALabel descriptionLabel;
    public ASATextArea descriptionTextArea;
}
