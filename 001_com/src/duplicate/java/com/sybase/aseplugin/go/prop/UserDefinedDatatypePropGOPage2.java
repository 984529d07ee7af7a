/*
 * Lays out the second page of a user-defined datatype's property dialog. It holds the base system
 * datatype, precision and size fields, and a titled group of three exclusive null or identity
 * choices. It also holds default and rule selectors, each with its own in-future check box. The
 * constructor first builds every control with its caption and mnemonic and fills the titled
 * sub-panel. Only then does it place the rows on the page itself, ending with glue. Precision and
 * size start disabled. Nothing here enables them, selects a radio button or fills a combo box;
 * that is left to code working through the public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * GUI for the second page of the User-Defined Datatype Properties Dialog.
 */
public class UserDefinedDatatypePropGOPage2 extends ASABaseGridBagPanel {

    /**
     * The captions for system datatype, default and rule are private while their controls are
     * public. Outside code can therefore reach only the inputs and the precision and size
     * captions.
     */
    private ASALabel systemDatatypeLabel = new ASALabel(MessageText.getString("MSG_UD_SYSTEM_DATATYPE"));
    public ASAComboBox systemDatatypeComboBox;
    public ASALabel scaleCumSizeLabel;
    public ASATextField scaleCumSizeTextField;

    public ASALabel precisionLabel;
    public ASATextField precisionTextField;

    public ASABaseTitledGridBagPanel nullSettingPanel;

    public ASARadioButton allowNullsRadioButton;
    public ASARadioButton doNotAllowNullsRadioButton;
    public ASARadioButton identityRadioButton;

    private ASALabel defaultLabel;
    public ASAComboBox defaultComboBox;
    public ASACheckBox defaultInFutureOnlyCheckBox;

    private ASALabel ruleLabel;
    public ASAComboBox ruleComboBox;
    public ASACheckBox ruleInFutureOnlyCheckBox;


    /**
     * Constructor.
     */
    public UserDefinedDatatypePropGOPage2() {

        systemDatatypeLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_UD_SYSTEM_DATATYPE"));
        systemDatatypeComboBox = new ASAComboBox();
        systemDatatypeLabel.setLabelFor(systemDatatypeComboBox);

        scaleCumSizeLabel = new ASALabel(MessageText.getString("LABC_SIZE"));
        scaleCumSizeLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_SIZE"));
        scaleCumSizeTextField = new ASATextField();
        // The size field starts disabled and is 50 wide. The precision field below is set up the
        // same way.
        scaleCumSizeTextField.setEnabled(false);
        scaleCumSizeTextField.setPreferredWidth(50);
        scaleCumSizeLabel.setLabelFor(scaleCumSizeTextField);

        precisionLabel = new ASALabel(MessageText.getString("MSG_PRECISION_LABEL"));
        precisionLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PRECISION"));
        precisionTextField = new ASATextField();
        precisionTextField.setEnabled(false);
        precisionTextField.setPreferredWidth(50);
        precisionLabel.setLabelFor(precisionTextField);


        // The titled sub-panel has its own grid, so its row numbers are independent of the page's
        // rows.
        nullSettingPanel = new ASABaseTitledGridBagPanel(MessageText.getString("TPNL_NULL_IDENTITY_SETTING"));

        allowNullsRadioButton = new ASARadioButton(MessageText.getString("CHKC_ALLOW_NULLS"));
        allowNullsRadioButton.setMnemonic(Support.getMnemonic("MNEM_ALLOW_NULLS"));
        doNotAllowNullsRadioButton = new ASARadioButton(MessageText.getString("RADB_DO_NOT_ALLOW_NULLS"));
        doNotAllowNullsRadioButton.setMnemonic(Support.getMnemonic("MNEM_DO_NOT_ALLOW_NULLS"));
        identityRadioButton = new ASARadioButton(MessageText.getString("CHKC_IDENTITY"));
        identityRadioButton.setMnemonic(Support.getMnemonic("MNEM_IDENTITY"));
        // Grouping the three buttons makes selecting one clear the others. The setting is
        // therefore nullable, not nullable or identity, never two at once.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] { allowNullsRadioButton, doNotAllowNullsRadioButton,
                identityRadioButton });

        // The pre-increment puts the radio buttons in sub-panel rows 1, 2 and 3, leaving index at
        // 3. The same variable then carries on into the page layout below.
        int index = 0;
        // Each radio button spans the sub-panel's width. The first, middle and last buttons get
        // different inset constants.
        nullSettingPanel.add(allowNullsRadioButton, 0, ++index, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_FIRST, 0, 0);
        nullSettingPanel.add(doNotAllowNullsRadioButton, 0, ++index, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_MIDDLE, 0, 0);
        nullSettingPanel.add(identityRadioButton, 0, ++index, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_LAST, 0, 0);


        defaultLabel = new ASALabel(MessageText.getString("LABC_DEFAULT"));
        defaultLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_DEFAULT"));
        defaultComboBox = new ASAComboBox();
        defaultLabel.setLabelFor(defaultComboBox);
        defaultInFutureOnlyCheckBox = new ASACheckBox(MessageText.getString("MSG_UD_IN_FUTURE_USE"));
        defaultInFutureOnlyCheckBox.setMnemonic(Support.getMnemonic("MNEM_UD_IN_FUTURE_USE"));

        ruleLabel = new ASALabel(MessageText.getString("CHKC_RULE"));
        ruleLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_RULE"));
        ruleComboBox = new ASAComboBox();
        ruleLabel.setLabelFor(ruleComboBox);
        ruleInFutureOnlyCheckBox = new ASACheckBox(MessageText.getString("MSG_UD_IN_FUTURE_USE"));
        // This check box shares its caption key with the default row's check box but takes a
        // separate mnemonic key.
        ruleInFutureOnlyCheckBox.setMnemonic(Support.getMnemonic("MNEM_UD_IN_FUTURE_USE_WITH_SECOND_LETTER"));

        // index is 3 here, carried over from the radio buttons, so the page's rows run from 3 to
        // 8. GridBagLayout gives the empty rows 0 to 2 no height, so this row still appears first.
        add(systemDatatypeLabel, 0, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(systemDatatypeComboBox, 1, index, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        index++;

        // Precision takes columns 0 and 1 and size takes columns 2 and 3. The size field ends its
        // row with REMAINDER.
        add(precisionLabel, 0, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(precisionTextField, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(scaleCumSizeLabel, 2, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(scaleCumSizeTextField, 3, index, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        index++;
        // The sub-panel is one cell spanning all columns, with horizontal weight and fill, so it
        // widens with the page.
        add(nullSettingPanel, 0, index, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        index++;
        add(defaultLabel, 0, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(defaultComboBox, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // Each check box sits in column 2 to the right of its combo box. This is the same column
        // as the size caption in the row above.
        add(defaultInFutureOnlyCheckBox, 2, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        index++;
        add(ruleLabel, 0, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(ruleComboBox, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(ruleInFutureOnlyCheckBox, 2, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // The glue row takes all remaining space with weight 1.0 both ways, keeping the form at
        // the top of the page.
        Component glueComponent = Box.createGlue();
        index++;
        add(glueComponent, 0, index, GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);

    }
}
