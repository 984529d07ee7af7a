/*
 * Builds a wizard page that offers three mutually exclusive durability choices (none, at shutdown
 * and full), each followed by an indented description. The components are created in field
 * initializers and in an instance initializer. Java runs these right after super() returns and
 * before the constructor body, so every field is set by the time the add calls use it. The page
 * holds no selection logic; the radio buttons are public so their state can be reached from
 * outside.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class DatabaseWizDurabilityGOPage extends ASEBaseWizGOPage 
{
    public DatabaseWizDurabilityGOPage()
    {
        super(ASEImages.getDatabaseWizardImage());

        // curRow is pre-incremented in each later call, so the seven components take rows 0 to 6
        // and the glue takes row 7.
        int curRow = 0;

        add(descLabel,         1, curRow, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(noneRadioButton,   1, ++curRow, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(noneDesc,          1, ++curRow, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(0, 22, 0, 0), 0, 0);
        add(shutdownRadioButton,         1, ++curRow, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(shutdownDesc,          1, ++curRow, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(0, 22, 0, 0), 0, 0);
        add(fullRadioButton,   1, ++curRow, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(fullDesc,          1, ++curRow, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(0, 22, 0, 0), 0, 0);
        // The glue is the only cell here with vertical weight, so it takes any extra height and
        // keeps the choices packed at the top.
        add(Box.createGlue(),  1, ++curRow, 0, 1, 0, 1, GridBagConstraints.CENTER,
            GridBagConstraints.VERTICAL,   INSETS_NONE, 0, 0);

    }

    public ASAMultiLineLabel descLabel     = new ASAMultiLineLabel(ASEUtils.getString("LABC_DURABILITY_INFO"));
    public ASARadioButton noneRadioButton  = new ASARadioButton(ASEUtils.getString("DB_WIZ_RADB_DURABILITY_NONE"));
    public ASAMultiLineLabel noneDesc;
    public ASARadioButton fullRadioButton;
    public ASARadioButton shutdownRadioButton;
    public ASAMultiLineLabel fullDesc;
    public ASAMultiLineLabel shutdownDesc;

    {
        // This instance initializer runs after the descLabel and noneRadioButton initializers, in
        // textual order, so noneRadioButton already exists when its mnemonic is set; the remaining
        // fields are created here.
        noneRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DURABILITY_NONE"));
        noneDesc          = new ASAMultiLineLabel(ASEUtils.getString("DB_WIZ_RADB_DURABILITY_NONE_DESC"));
        shutdownRadioButton = new ASARadioButton(ASEUtils.getString("DB_WIZ_RADB_DURABILITY_SHUTDOWN"));
        shutdownRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DURABILITY_SHUTDOWN"));
        shutdownDesc        = new ASAMultiLineLabel(ASEUtils.getString("DB_WIZ_RADB_DURABILITY_SHUTDOWN_DESC"));
        fullRadioButton   = new ASARadioButton(ASEUtils.getString("DB_WIZ_RADB_DURABILITY_FULL"));
        fullRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DURABILITY_FULL"));
        fullDesc          = new ASAMultiLineLabel(ASEUtils.getString("DB_WIZ_RADB_DURABILITY_FULL_DESC"));
        // The group is a local variable and is not kept, yet each button's model still refers to
        // it, which keeps the three buttons mutually exclusive. No button is selected until some
        // code selects one.
        ButtonGroup group   = new ButtonGroup();
        group.add(noneRadioButton);
        group.add(shutdownRadioButton);
        group.add(fullRadioButton);
    }
}
