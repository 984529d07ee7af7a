/*
 * Builds the proxy-database wizard page where the user picks how to set the default storage
 * location: type one path into a text field, or build a list of locations. The two radio buttons
 * share a ButtonGroup, and manual entry is selected at start, so exactly one option is active. The
 * text field and an example line sit directly under the manual option. The constructor only lays
 * out and initialises the controls; reading the choice and the typed path is left to whatever uses
 * the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class ProxyDBWizDefaultLocationGOPage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel introLabel = new ASEMultiLineLabel(ASEUtils
        .getString("PROXY_DB_WIZ_PAGE3_SENT_INTRO_LOCATION"));

    public ASARadioButton specifyManuallyRadioButton = new ASARadioButton(ASEUtils
        .getString("RADB_SPECIFY_LOCATION"));

    public ASARadioButton buildListRadioButton;

    /**
     * Holds the location typed for the manual option; it belongs with specifyManuallyRadioButton,
     * though this page does not enable or disable it when the selection changes.
     */
    public ASETextField storageLocationTextField;

    public ASALabel exampleLabel;

    /**
     * Creates a new instance of ProxyDBWizDefaultLocationGOPage
     */
    public ProxyDBWizDefaultLocationGOPage() {
        super(ASEImages.getDatabaseWizardImage());
        int row = 0;

        specifyManuallyRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SPECIFY_LOCATION"));
        // Manual entry is the default, so the text field below it applies when the page first
        // appears.
        specifyManuallyRadioButton.setSelected(true);
        exampleLabel = new ASALabel(ASEUtils
            .getString("PROXY_DB_WIZ_PAGE3_SENT_EXAMPLE_LOCATION"));

        buildListRadioButton = new ASARadioButton(ASEUtils
            .getString("RADB_BUILD_LOCATION_LIST"));
        buildListRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_BUILD_LOCATION"));

        // Grouping makes the two options exclusive: selecting the build-list button clears the
        // manual one.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(specifyManuallyRadioButton);
        buttonGroup.add(buildListRadioButton);

        storageLocationTextField = new ASETextField();

        // Rows are intro 0, manual radio 1, text field 2, example 3, build-list radio 4, glue 5;
        // the post-increments advance row after each add.
        add(introLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0d, 0d,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(specifyManuallyRadioButton, 1, row++, 1, 1, 0d, 0d, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        // A width of 0 equals GridBagConstraints.RELATIVE, so the text field and example label
        // each run to the next-to-last column of their row rather than to its end.
        add(storageLocationTextField, 1, row++, 0, 1, 1.0d, 0d, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS_INDENT_LAST, 0, 0);
        add(exampleLabel, 1, row++, 0, 1, 1.0d, 0d, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS_INDENT_LAST, 0, 0);
        // row is not post-incremented here, so the pre-increment on the glue below moves it from 4
        // to 5.
        add(buildListRadioButton, 1, row, 1, 1, 0d, 0d, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        add(Box.createGlue(), 0, ++row, GridBagConstraints.REMAINDER, 1, 1.0d, 1.0d,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
