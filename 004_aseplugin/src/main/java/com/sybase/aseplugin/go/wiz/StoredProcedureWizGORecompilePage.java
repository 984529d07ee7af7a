/*
 * Shows one explanatory sentence and a recompile check box on the Stored Procedure wizard's
 * recompile page. Both constructors hand off to _init. Its boolean picks the procedure or the
 * function sentence for the label, while the check box text and mnemonic are the same either way.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The panel associated with the recompile page of the Stored Procedure wizard.
 */
public class StoredProcedureWizGORecompilePage extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel recompileTextMultiLineLabel;
    public ASACheckBox       recompileCheckBox;

    /**
     * The no-argument form builds the procedure variant, the same as passing true.
     */
    public StoredProcedureWizGORecompilePage()
    {
        super(ASEImages.getEspWizardImage());
        _init(true);
    }

    public StoredProcedureWizGORecompilePage(boolean procedure)
    {
        super(ASEImages.getEspWizardImage());
        _init(procedure);
    }

    private void _init(boolean procedure)
    {
        recompileTextMultiLineLabel = new ASEMultiLineLabel(procedure
                ? ASEUtils.getString("PROC_WIZ_SENT_RECOMPILE_PROCEDURE")
                : ASEUtils.getString("PROC_WIZ_SENT_RECOMPILE_FUNCTION"));
        recompileCheckBox = new ASACheckBox(
                ASEUtils.getString("PROC_WIZ_CHKC_RECOMPILE_PROCEDURE"));
        recompileCheckBox.setMnemonic(ASEUtils
                .getMnemonic("PROC_WIZ_MNEM_RECOMPILE_PROCEDURE"));

        add(recompileTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(recompileCheckBox, 1, 1, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,
                0, 0);
        // Glue in row 2 with weighty 1.0 absorbs extra height so the label and the check box stay
        // at the top.
        add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }

}
