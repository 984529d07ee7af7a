/*
 * Builds the Resource Limit Wizard page that sets when a limit is enforced, what action is taken
 * and what its scope is. Enforcement uses two check boxes side by side, the action is a combo box
 * created empty, and scope uses three check boxes on one row. None of the check boxes share a
 * button group, so any combination of them can be ticked, including none or all.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * ResourceLimitWizGOPage3:  Enforcement time, action and scope page of the Resource Limit Wizard
 *
 */
public class ResourceLimitWizGOPage3 extends ASEBaseWizGOPage
{
    /**
     * Field initializers run before the constructor body, so the mnemonic calls below can use
     * these two controls without null checks.
     */
    public ASALabel enforcedLabel= new ASALabel(ASEUtils.getString("LABC_RESOURCELIMIT_WIZ_ENFORCED"));
    public ASACheckBox enforced_preexecution_CheckBox= new ASACheckBox(ASEUtils.getString("RESOURCELIMIT_CHKB_PRIORTO_QUERY_EXECUTION"));
    public ASACheckBox enforced_execution_CheckBox;

    public ASALabel actionLabel;
    public ASAComboBox actionComboBox;

    public ASALabel scopeLabel;
    public ASACheckBox scope_query_CheckBox;
    public ASACheckBox scope_query_batch_CheckBox;
    public ASACheckBox scope_transaction_CheckBox;

    public ResourceLimitWizGOPage3() {
        super(ASEImages.getResourceLimitWizardImage());

        enforced_preexecution_CheckBox.setMnemonic(ASEUtils.getMnemonic("RESOURCELIMIT_MNEM_PRIORTO_QUERY_EXECUTION"));
        enforced_execution_CheckBox = new ASACheckBox(ASEUtils.getString("RESOURCELIMIT_CHKB_DURING_QUERY_EXECUTION"));
        enforced_execution_CheckBox.setMnemonic(ASEUtils.getMnemonic("RESOURCELIMIT_MNEM_DURING_QUERY_EXECUTION"));

        actionLabel= new ASALabel(ASEUtils.getString("LABC_RESOURCELIMIT_WIZ_ACTION"));
        actionLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_RESOURCELIMIT_WIZ_ACTION"));
        actionComboBox = new ASAComboBox();
        actionLabel.setLabelFor(actionComboBox);

        scopeLabel= new ASALabel(ASEUtils.getString("LABC_RESOURCELIMIT_WIZ_SCOPE"));
        scope_query_CheckBox = new ASACheckBox(ASEUtils.getString("RESOURCELIMIT_CHKB_SCOPE_QUERY"));
        scope_query_CheckBox.setMnemonic(ASEUtils.getMnemonic("RESOURCELIMIT_MNEM_SCOPE_QUERY"));
        scope_query_batch_CheckBox = new ASACheckBox(ASEUtils.getString("RESOURCELIMIT_CHKB_SCOPE_QUERY_BATCH"));
        scope_query_batch_CheckBox.setMnemonic(ASEUtils.getMnemonic("RESOURCELIMIT_MNEM_SCOPE_QUERY_BATCH"));
        scope_transaction_CheckBox = new ASACheckBox(ASEUtils.getString("RESOURCELIMIT_CHKB_SCOPE_TRANSACTION"));
        scope_transaction_CheckBox.setMnemonic(ASEUtils.getMnemonic("RESOURCELIMIT_MNEM_SCOPE_TRANSACTION"));

        int nLine = 0;

        // The enforcement heading spans the full row. nLine++ then moves down, so the two
        // enforcement check boxes share the next row at columns 1 and 2, and the second takes the
        // remainder.
        this.add (enforcedLabel,   1, nLine++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add (enforced_preexecution_CheckBox,  1, nLine, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add (enforced_execution_CheckBox,     2, nLine++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The action label and its combo box each take a full row of their own instead of sitting
        // side by side.
        this.add (actionLabel,     1, nLine++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add (actionComboBox,     1, nLine++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        this.add (scopeLabel, 1, nLine++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The three scope boxes occupy columns 1, 2 and 3 of one row. Only the last one advances
        // nLine, so the glue goes on the row after them.
        this.add (scope_query_CheckBox,  1, nLine, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add (scope_query_batch_CheckBox,     2, nLine, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add (scope_transaction_CheckBox,     3, nLine++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        Component comp = Box.createGlue();
        add (comp, 1, nLine++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
