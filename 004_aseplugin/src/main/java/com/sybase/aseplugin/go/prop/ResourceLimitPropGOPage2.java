/*
 * Builds the second resource limit properties page and turns its controls into the integer codes
 * callers read back. The limit type is shown as text, and the limit value is edited in a spin box.
 * getEnforced, getAction and getScope convert the check boxes and combo box into numbers.
 * setActions fills the action combo box once. Until it runs, the box has no items and getAction
 * returns 0.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASESpinBox;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/** Second property panel for resource-limits, containing type, value, enforced, action and scope
 */
public class ResourceLimitPropGOPage2 extends ASEBaseGridBagPanel
{
    /**
     * These field initializers read ASEUtils resources as soon as an instance is created, before
     * the constructor body runs.
     */
    public ASALabel limittypeLabel = new ASALabel(ASEUtils.getString("LABC_RESOURCELIMIT_LIMITTYPE"));
    public ASETextLabel limittypeTextLabel = new ASETextLabel();
    public ASALabel limitvalueLabel = new ASALabel(ASEUtils.getString("LABC_RESOURCELIMIT_LIMITVALUE"));
    public ASESpinBox limitvalueSpinBox = new ASESpinBox();

    public ASALabel enforcedLabel;
    public ASACheckBox enforced_preexecution_CheckBox;
    public ASACheckBox enforced_execution_CheckBox;

    public ASALabel actionLabel;
    public ASAComboBox actionComboBox;

    public ASALabel scopeLabel;
    public ASACheckBox scope_query_CheckBox;
    public ASACheckBox scope_query_batch_CheckBox;
    public ASACheckBox scope_transaction_CheckBox;

    public ResourceLimitPropGOPage2()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // The limit value ranges from 1 to Integer.MAX_VALUE
        limitvalueSpinBox.setMinimum(1);
        limitvalueSpinBox.setMaximum(Integer.MAX_VALUE);
        limitvalueLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_RESOURCELIMIT_LIMITVALUE"));
        // setLabelFor ties the displayed mnemonic to the spin box, so pressing it moves focus to
        // the spin box, as Swing labels do.
        limitvalueLabel.setLabelFor(limitvalueSpinBox);

        enforcedLabel = new ASALabel(ASEUtils.getString("LABC_RESOURCELIMIT_ENFORCED"));
        // The enforced check boxes carry their own mnemonics instead of taking them through a
        // label.
        enforced_preexecution_CheckBox = new ASACheckBox(ASEUtils.getString("RESOURCELIMIT_CHKB_PRIORTO_QUERY_EXECUTION"));
        enforced_preexecution_CheckBox.setMnemonic(ASEUtils.getMnemonic("RESOURCELIMIT_MNEM_PRIORTO_QUERY_EXECUTION"));
        enforced_execution_CheckBox = new ASACheckBox(ASEUtils.getString("RESOURCELIMIT_CHKB_DURING_QUERY_EXECUTION"));
        enforced_execution_CheckBox.setMnemonic(ASEUtils.getMnemonic("RESOURCELIMIT_MNEM_DURING_QUERY_EXECUTION"));

        actionLabel = new ASALabel(ASEUtils.getString("LABC_RESOURCELIMIT_ACTION"));
        actionComboBox = new ASAComboBox();
        actionLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_RESOURCELIMIT_ACTION"));
        actionLabel.setLabelFor(actionComboBox);

        scopeLabel = new ASALabel(ASEUtils.getString("LABC_RESOURCELIMIT_SCOPE"));
        scope_query_CheckBox = new ASACheckBox(ASEUtils.getString("RESOURCELIMIT_CHKB_SCOPE_QUERY"));
        scope_query_CheckBox.setMnemonic(ASEUtils.getMnemonic("RESOURCELIMIT_MNEM_SCOPE_QUERY"));
        scope_query_batch_CheckBox = new ASACheckBox(ASEUtils.getString("RESOURCELIMIT_CHKB_SCOPE_QUERY_BATCH"));
        scope_query_batch_CheckBox.setMnemonic(ASEUtils.getMnemonic("RESOURCELIMIT_MNEM_SCOPE_QUERY_BATCH"));
        scope_transaction_CheckBox = new ASACheckBox(ASEUtils.getString("RESOURCELIMIT_CHKB_SCOPE_TRANSACTION"));
        scope_transaction_CheckBox.setMnemonic(ASEUtils.getMnemonic("RESOURCELIMIT_MNEM_SCOPE_TRANSACTION"));


        // The pre-increment starts the rows at 1: type, value, enforced, action and scope take
        // rows 1 to 5, and the glue ends up on row 6.
        int i = 0;
        add(limittypeLabel, 0, ++i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(limittypeTextLabel, 1, i, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(limitvalueLabel, 0, ++i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(limitvalueSpinBox, 1, i, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(enforcedLabel, 0, ++i, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(enforced_preexecution_CheckBox, 1, i, 1, 1,1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(enforced_execution_CheckBox, 2, i, 0, 1,1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(actionLabel, 0, ++i, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(actionComboBox, 1, i, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(scopeLabel, 0, ++i, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The three scope boxes share one row in columns 1 to 3. The transaction box takes the
        // remainder of that row.
        add(scope_query_CheckBox, 1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(scope_query_batch_CheckBox, 2, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(scope_transaction_CheckBox, 3, i, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(Box.createGlue(), 0, ++i, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }

    /**
     * Adds 1 for the before-execution box and 2 for the during-execution box, so the result is 0
     * to 3. For example, both selected gives 1 + 2 = 3, and only the during-execution box gives 2.
     */
    public int getEnforced()
    {
        int enforcedValue = 0;
        int enforcedStep1Value = 0;
        int enforcedStep2Value = 0;

        if (enforced_preexecution_CheckBox.isSelected()) enforcedStep1Value = 1;
        if (enforced_execution_CheckBox.isSelected())    enforcedStep2Value = 2;

        enforcedValue = enforcedStep1Value + enforcedStep2Value;

        return enforcedValue;
    }

    /**
     * Depends on the item order set by setActions. The default second item gives 1 + 1 = 2. When
     * nothing is selected, getSelectedIndex returns -1, so the result is 0.
     */
    public int getAction()
    {
        // Action codes start at 1, in the order of the combo box items

        int actionValue = actionComboBox.getSelectedIndex()+1;

        return actionValue;
    }

    /**
     * Sums the selected bits into a value from 0 to 7. For example, query and transaction selected
     * give 1 + 0 + 4 = 5, and none selected gives 0.
     */
    public int getScope()
    {
        // Scope bits: query = 1, batch = 2, transaction = 4

        int scopeValue = 0;
        int scope_query = 0;
        int scope_query_batch = 0;
        int scope_transaction = 0;

        if (scope_query_CheckBox.isSelected())       scope_query = 1;
        if (scope_query_batch_CheckBox.isSelected()) scope_query_batch = 2;
        if (scope_transaction_CheckBox.isSelected()) scope_transaction = 4;

        scopeValue = scope_query + scope_query_batch + scope_transaction;

        return scopeValue;
    }

    /**
     * Adds the four action strings only when the box is empty. Calling it again neither duplicates
     * the items nor resets the current selection.
     */
    public void setActions()
    {
        if (actionComboBox.getItemCount() == 0)
        {
            actionComboBox.addItem(ASEUtils.getString("RESOURCELIMIT_ACTION_1"));
            actionComboBox.addItem(ASEUtils.getString("RESOURCELIMIT_ACTION_2"));
            actionComboBox.addItem(ASEUtils.getString("RESOURCELIMIT_ACTION_3"));
            actionComboBox.addItem(ASEUtils.getString("RESOURCELIMIT_ACTION_4"));
            // Index 1 makes the second action the default, which getAction reports as code 2.
            actionComboBox.setSelectedIndex(1);
        }
    }
}
