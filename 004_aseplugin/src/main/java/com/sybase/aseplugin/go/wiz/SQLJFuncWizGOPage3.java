/*
 * Builds a wizard page of Swing controls for a function's SQL properties: a behavior check box
 * with a pair of null-handling radio buttons, check boxes for modifying SQL data and for being
 * exportable, and a deterministic check box with its own radio pair. The constructor creates each
 * control, gives it a mnemonic, groups the two radio pairs and places everything on a grid row by
 * row. The controls are public fields, so other code reads and sets the user's choices through
 * them directly. The page itself keeps no other state.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class SQLJFuncWizGOPage3 extends ASEBaseWizGOPage
{
    /**
     * Only this label is private, because nothing outside the page needs to read it.
     */
    private ASALabel introLabel = new ASALabel(ASEUtils.getString("LABC_SENT_SELECT_SQL_PROP"));
    public ASARadioButton returnNullRadioButton;
    public ASARadioButton calledOnNullRadioButton;
    public ASACheckBox modifiesSQLDataCheckBox;
    public ASACheckBox exportableCheckBox;
    public ASACheckBox deterministicCheckBox;
    /**
     * Unlike the other controls, this one is built in its initializer, which runs before the
     * constructor body sets its mnemonic.
     */
    public ASACheckBox behaviorCheckBox = new ASACheckBox(ASEUtils.getString("LABC_SQLJ_BEHAVIOR_OPTION"));
    public ASARadioButton deterministicRadioButton;
    public ASARadioButton nonDeterministicRadioButton;


    public SQLJFuncWizGOPage3()
    {
        super(ASEImages.getEspWizardImage());

        behaviorCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_CHKB_BEHAVIOR"));

        returnNullRadioButton = new ASARadioButton(
                                      ASEUtils.getString("RADB_RETURN_NULL"));

        returnNullRadioButton.setMnemonic(ASEUtils.
                getMnemonic("MNEM_RADB_RETURN_NULL"));

        calledOnNullRadioButton = new ASARadioButton(
                                       ASEUtils.getString("RADB_CALLED_ON_NULL"));

        calledOnNullRadioButton.setMnemonic(ASEUtils.
                getMnemonic("MNEM_RADB_CALLED_ON_NULL"));

        // The group makes the two null-handling buttons exclusive: choosing one clears the other.
        // Neither starts selected, so "none chosen" is a possible state.
        ButtonGroup sameGroup = new ButtonGroup();

        sameGroup.add(returnNullRadioButton);
        sameGroup.add(calledOnNullRadioButton);

        modifiesSQLDataCheckBox = new ASACheckBox(ASEUtils.getString(
                                                      "CHKB_MODIFIES_SQL_DATA"));

        modifiesSQLDataCheckBox.setMnemonic(ASEUtils.
                getMnemonic("MNEM_CHKB_MODIFIES_SQL_DATA"));

        exportableCheckBox = new ASACheckBox(ASEUtils.getString("CHKB_EXPORTABLE"));
        exportableCheckBox.setMnemonic(ASEUtils.
                getMnemonic("MNEM_CHKB_EXPORTABLE"));

        deterministicCheckBox = new ASACheckBox(ASEUtils.getString(
                                     "LABC_DETERMINISTIC_OPTION"));
        deterministicCheckBox.setMnemonic(ASEUtils.
                getMnemonic("MNEM_CHKB_DETERMINISTIC"));

        deterministicRadioButton = new ASARadioButton(ASEUtils.getString(
                                        "RADB_DETERMINISTIC"));

        deterministicRadioButton.setMnemonic(
            ASEUtils.getMnemonic("MNEM_RADB_DETERMINISTIC"));

        nonDeterministicRadioButton = new ASARadioButton(ASEUtils.getString(
                                           "RADB_NON_DETERMINISTIC"));

        nonDeterministicRadioButton.setMnemonic(
            ASEUtils.getMnemonic("MNEM_RADB_NON_DETERMINISTIC"));

        ButtonGroup sameGroup2 = new ButtonGroup();

        sameGroup2.add(deterministicRadioButton);
        sameGroup2.add(nonDeterministicRadioButton);

        // The row counter gives intro 0, behavior 1, null-handling pair 2, modifies-data 3,
        // exportable 4, deterministic 5, deterministic pair 6 and glue 7.
        int i = 0;

        // The integer arguments line up with the GridBagConstraints constructor, in which a width
        // of 0 equals REMAINDER, so this label fills the rest of its row.
        add(introLabel, 1, i, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_NONE, 0, 0);
        add(behaviorCheckBox, 1, ++i, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_NONE, 0, 0);
        add(returnNullRadioButton, 1, ++i, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_INDENT_LAST, 0, 0);
        // This reuses i without incrementing it, which puts this button in column 2 of the same
        // row as its partner.
        add(calledOnNullRadioButton, 2, i, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_INDENT_LAST, 0, 0);
        add(modifiesSQLDataCheckBox, 1, ++i, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_NONE, 0, 0);
        add(exportableCheckBox, 1, ++i, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_NONE, 0, 0);
        add(deterministicCheckBox, 1, ++i, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_NONE, 0, 0);
        add(deterministicRadioButton, 1, ++i, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT_LAST, 0,
            0);
        add(nonDeterministicRadioButton, 2, i, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT_LAST, 0,
            0);

        // The glue carries weight 1.0 in both directions with BOTH fill, so it takes up the spare
        // space and keeps the controls packed at the top.
        Component rigid2 = Box.createGlue();

        add(rigid2, 1, ++i, 0, 1, 1.0D, 1.0D, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
