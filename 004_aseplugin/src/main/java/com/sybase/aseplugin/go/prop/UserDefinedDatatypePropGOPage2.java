/*
 * Builds the second property page for a user-defined datatype: a system datatype selector,
 * precision and size fields, a titled group of three exclusive null and identity choices, and
 * default and rule selectors that each have a check box. The constructor first creates and labels
 * every control, then lays them all out on one grid. It ends with a glue component that absorbs
 * spare space. The controls are public fields so other code can fill and read them; the page
 * itself attaches no listeners and loads no data.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Create UI panel for user-defined data type property.
 */
public class UserDefinedDatatypePropGOPage2 extends ASEBaseGridBagPanel {
    private ASALabel systemDatatypeLabel = new ASALabel(ASEUtils.getString("MSG_UD_SYSTEM_DATATYPE"));
    public ASAComboBox systemDatatypeComboBox;
    public ASALabel scaleCumSizeLabel;
    public ASETextField scaleCumSizeTextField;
    public ASALabel precisionLabel;
    public ASETextField precisionTextField;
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
     * constructor
     */
    public UserDefinedDatatypePropGOPage2() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        // One row counter serves both grids. The null-setting panel advances it to 3, and the main
        // layout continues from there. GridBagLayout places cells only by their relative order and
        // gives empty rows no height, so starting at 3 instead of 0 changes nothing on screen.
        int row = 0;
        systemDatatypeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_UD_SYSTEM_DATATYPE"));
        systemDatatypeComboBox = new ASAComboBox();
        systemDatatypeLabel.setLabelFor(systemDatatypeComboBox);

        scaleCumSizeLabel = new ASALabel(ASEUtils.getString("LABC_SIZE"));
        scaleCumSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SIZE"));
        scaleCumSizeTextField = new ASETextField();
        // The size and precision fields both start disabled, and nothing on this page enables
        // them.
        scaleCumSizeTextField.setEnabled(false);
        scaleCumSizeTextField.setPreferredWidth(100);
        scaleCumSizeLabel.setLabelFor(scaleCumSizeTextField);

        precisionLabel = new ASALabel(ASEUtils.getString("MSG_PRECISION_LABEL"));
        precisionLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PRECISION"));
        precisionTextField = new ASETextField();
        precisionTextField.setEnabled(false);
        precisionTextField.setPreferredWidth(100);
        precisionLabel.setLabelFor(precisionTextField);

        nullSettingPanel = new ASABaseTitledGridBagPanel(ASEUtils.getString("TPNL_NULL_IDENTITY_SETTING"));

        allowNullsRadioButton = new ASARadioButton(ASEUtils.getString("CHKC_ALLOW_NULLS"));
        allowNullsRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ALLOW_NULLS"));
        doNotAllowNullsRadioButton = new ASARadioButton(ASEUtils.getString("RADB_DO_NOT_ALLOW_NULLS"));
        doNotAllowNullsRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DO_NOT_ALLOW_NULLS"));
        identityRadioButton = new ASARadioButton(ASEUtils.getString("CHKC_IDENTITY"));
        identityRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_IDENTITY"));
        // Putting the three buttons in one group makes the choices exclusive, so selecting
        // identity clears both allow nulls and do not allow nulls.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {allowNullsRadioButton,
                doNotAllowNullsRadioButton, identityRadioButton});
        // Pre-increment places the buttons in rows 1, 2 and 3 of the titled panel. The first,
        // middle and last inset constants are applied in that same stack order.
        nullSettingPanel.add(allowNullsRadioButton, 0, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
               GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        nullSettingPanel.add(doNotAllowNullsRadioButton, 0, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
               GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
        nullSettingPanel.add(identityRadioButton, 0, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
               GridBagConstraints.NONE, INSETS_LAST, 0, 0);

        defaultLabel = new ASALabel(ASEUtils.getString("LABC_DEFAULT"));
        defaultLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DEFAULT"));
        defaultComboBox = new ASAComboBox();
        defaultLabel.setLabelFor(defaultComboBox);
        defaultInFutureOnlyCheckBox = new ASACheckBox(ASEUtils.getString("MSG_UD_IN_FUTURE_USE"));
        defaultInFutureOnlyCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_UD_IN_FUTURE_USE"));

        ruleLabel = new ASALabel(ASEUtils.getString("CHKC_RULE"));
        ruleLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_RULE"));
        ruleComboBox = new ASAComboBox();
        ruleLabel.setLabelFor(ruleComboBox);
        ruleInFutureOnlyCheckBox = new ASACheckBox(ASEUtils.getString("MSG_UD_IN_FUTURE_USE"));
        // Both check boxes show the same text, so the rule box takes a separate mnemonic key and
        // does not share a shortcut with the default box.
        ruleInFutureOnlyCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_UD_IN_FUTURE_USE_WITH_SECOND_LETTER"));

        //layout all components on this panel
        add(systemDatatypeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // A grid width of 0 equals GridBagConstraints.REMAINDER, so the combo box runs to the end
        // of the row and covers the column the check boxes use further down. Its weightx of 1.0
        // makes it take the extra width.
        add(systemDatatypeComboBox, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        // Precision is laid out above size, the reverse of the order in which the two were built.
        add(precisionLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(precisionTextField, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(scaleCumSizeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(scaleCumSizeTextField, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        // Starting at column 0 with width 0 (REMAINDER), the null-setting panel spans every column
        // as one full-width block.
        add(nullSettingPanel, 0, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(defaultLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(defaultComboBox, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
                0);
        // The default and rule rows use a third column. The combo box at column 1 stretches, while
        // the check box at column 2 keeps its natural size because its weightx is 0 and it has no
        // fill.
        add(defaultInFutureOnlyCheckBox, 2, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        add(ruleLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(ruleComboBox, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(ruleInFutureOnlyCheckBox, 2, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        // The glue is the only component with weighty 1.0 and fills BOTH, so it takes all leftover
        // height and keeps the rows above packed at the top.
        Component gluePanel = Box.createGlue();
        add(gluePanel, 0, row++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
