/*
 * Builds a form page for a column's default and rule bindings. A three-way exclusive choice offers
 * none, a binding chosen in a combo with a Properties button, or a typed value in an editable
 * combo. Below a separator, a rule binding combo has its own Properties button. Public fields let
 * other code fill the combos and read the selection; the constructor adds no listeners and selects
 * no radio button itself.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ColumnPropGOPage2 extends ASABaseGridBagPanel
{
    /**
     * The two captions are private because nothing outside needs them; every interactive widget is
     * public.
     */
    private ASALabel defaultLabel;
    public ASARadioButton defaultNoneRadioButton;
    public ASARadioButton defaultBindingRadioButton;
    public ASAComboBox defaultBindingComboBox;
    public ASAButton defaultPropertiesButton;
    public ASARadioButton defaultValueRadioButton;
    public ASAComboBox defaultValueComboBox;
    private ASALabel ruleBindingLabel;
    public ASAComboBox ruleBindingComboBox;
    public ASAButton rulePropertiesButton;

    public ColumnPropGOPage2()
    {
        defaultLabel = new ASALabel(MessageText.getString("LABC_DEFAULT"));

        defaultNoneRadioButton = new ASARadioButton(MessageText.getString("RADB_NONE"));
        defaultNoneRadioButton.setMnemonic(Support.getMnemonic("MNEM_NONE"));

        defaultBindingRadioButton = new ASARadioButton(MessageText.getString("RADB_BINDING"));
        defaultBindingRadioButton.setMnemonic(Support.getMnemonic("MNEM_BINDING"));

        // The binding combo stays non-editable, so only listed entries can be picked. The value
        // combo below is editable, so arbitrary text can be typed.
        defaultBindingComboBox = new ASAComboBox();

        defaultPropertiesButton = new ASAButton(MessageText.getString("BTTN_PROPERTIES"));
        defaultPropertiesButton.setMnemonic(Support.getMnemonic("MNEM_PROPERTIES"));

        defaultValueRadioButton = new ASARadioButton(MessageText.getString("RADB_VALUE"));
        defaultValueRadioButton.setMnemonic(Support.getMnemonic("MNEM_VALUE"));

        defaultValueComboBox = new ASAComboBox();
        defaultValueComboBox.setEditable(true);

        ruleBindingLabel = new ASALabel(MessageText.getString("LABC_RULE_BINDING"));
        ruleBindingLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_RULE_BINDING"));
        ruleBindingComboBox = new ASAComboBox();
        // The rule caption gets a mnemonic bound to its combo. The default caption gets neither,
        // because each radio button under it carries its own mnemonic.
        ruleBindingLabel.setLabelFor(ruleBindingComboBox);

        rulePropertiesButton = new ASAButton(MessageText.getString("BTTN_PROPERTIES"));
        // Both Properties buttons show the same text but use different mnemonic keys, so their
        // keyboard shortcuts don't collide on this page.
        rulePropertiesButton.setMnemonic(Support.getMnemonic("MNEM_PROPERTIES_WITH_SECOND_LETTER"));

        ASAButtonGroup.createButtonGroup (new ASARadioButton[]{ defaultNoneRadioButton, defaultBindingRadioButton, defaultValueRadioButton});

        // Full-width rows use REMAINDER width (0); each combo/button pair shares a row, with the
        // combo in column 0 and its button in column 1.
        int row = 0;

        add (defaultLabel, 0, row, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // The radio buttons use indent insets while the caption uses plain insets, offsetting the
        // choices under their caption.
        add (defaultNoneRadioButton, 0, ++row, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT, 0, 0);

        add (defaultBindingRadioButton, 0, ++row, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT, 0, 0);
        // The combo gets width 1 and weight 1 and its button weight 0, so extra horizontal space
        // widens the combo, not the button.
        add (defaultBindingComboBox, 0, ++row, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT, 0, 0);
        add (defaultPropertiesButton, 1, row, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        add (defaultValueRadioButton, 0, ++row, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT, 0, 0);
        add (defaultValueComboBox, 0, ++row, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT, 0, 0);

        ASASeparator seps0 = new ASASeparator();
        add (seps0, 0, ++row, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add (ruleBindingLabel, 0, ++row, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add (ruleBindingComboBox, 0, ++row, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT, 0, 0);
        add (rulePropertiesButton, 1, row, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        Component filler0 = Box.createGlue();
        // Final glue row with weights 1 and 1 soaks up the spare space and holds the content at
        // the top.
        add (filler0, 0, ++row, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    }
}
