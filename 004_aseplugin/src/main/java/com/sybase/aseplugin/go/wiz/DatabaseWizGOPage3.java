/*
 * Builds a wizard page of database creation options: an override check box, a for-load check box
 * with its explanation, and a template database picked from a combo box. Fields that have
 * initializers are created before the constructor body runs. The rest are built in the
 * constructor, ahead of the layout calls that use them. Each component takes its own row from
 * curRow, and a glue row at the bottom soaks up spare space.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DatabaseWizGOPage3 extends ASEBaseWizGOPage
{

    public DatabaseWizGOPage3()
    {
        super(ASEImages.getDatabaseWizardImage());

        // overrideCheckBox is already built here, even though it is declared below the
        // constructor, because Java runs field initializers right after super() returns.
        overrideCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_DATABASE_WITH_OVERRIDE"));
        forLoadLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_FOR_LOAD_INFO"));
        forLoadCheckBox = new ASACheckBox(ASEUtils.getString("CHKB_FOR_LOAD"));
        forLoadCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_FOR_LOAD"));
        templateDBDesc = new ASEMultiLineLabel(ASEUtils.getString("DATABASE_WIZ_DB_TEMPLATE_DESC"));
        specifyTemplateDBLabel = new ASALabel(ASEUtils.getString("IM_DATABASE_WIZ_OPTION_SPECIFY_TEMPLATE_TEXT"));
        // The combo box starts empty; nothing on this page fills it.
        templateDBComboBox = new ASAComboBox();
        templateDBPropertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        templateDBPropertiesButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PROPERTIES"));
        // The properties button gets its mnemonic but is hidden. GridBagLayout skips invisible
        // components, so its row takes no space while it stays hidden.
        templateDBPropertiesButton.setVisible(false);
        // Passes false to the inherited setVisibleScheduleButton before anything is laid out.
        setVisibleScheduleButton(false);
        // With pre-increment, the eight components take rows 0 to 7 and the glue takes row 8.
        int curRow = 0;

        add(introMultiLineLabel,         1, curRow, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The check boxes and the template label use fill NONE, so they keep their preferred width
        // instead of stretching across the row.
        add(overrideCheckBox,         1, ++curRow, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(forLoadLabel,    1, ++curRow, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(forLoadCheckBox,   1, ++curRow, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(templateDBDesc,  1, ++curRow, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(specifyTemplateDBLabel,  1, ++curRow, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(templateDBComboBox,  1, ++curRow, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Only the properties button starts in column 2, anchored east, which places it on the
        // right in its own row under the combo box.
        add(templateDBPropertiesButton, 2, ++curRow, 0, 1, 0, 0, GridBagConstraints.EAST,
            GridBagConstraints.NONE,       INSETS, 0, 0);
        // Weight 1 in both directions with fill BOTH lets this glue take all leftover space,
        // keeping the options at the top.
        add(Box.createGlue(),            1, ++curRow, 0, 1, 1, 1, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH,       INSETS_NONE, 0, 0);

    }

    public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_DATA_TYPE_INFO"));
    /** The 12.5.4 page's label of the database's name; this page does not lay it out. */
    public ASALabel currentDatabaseLabel = new ASALabel();
    public ASACheckBox overrideCheckBox = new ASACheckBox(ASEUtils.getString("CHKB_DATABASE_WITH_OVERRIDE"));
    public ASEMultiLineLabel forLoadLabel;
    public ASACheckBox forLoadCheckBox;
    public ASEMultiLineLabel templateDBDesc;
    public ASALabel specifyTemplateDBLabel;
    public ASAComboBox templateDBComboBox;
    public ASAButton templateDBPropertiesButton;

}
