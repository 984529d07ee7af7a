/*
 * Wizard page with one explanatory label and one checkbox for recompiling a procedure, both
 * exposed as public fields. They go in rows 0 and 1, counted by rowCounter, with glue in row 2 to
 * take the spare height. The checkbox starts unselected, and the page adds no listeners.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class StoredProcedureWizGOPage2 extends ASEBaseWizGOPage implements ASEConstants
{
	public StoredProcedureWizGOPage2()
	{
		super(ASEImages.getEspWizardImage());
        
		{
	        // The inner block only scopes creation; both fields are assigned here, before the add
	        // calls below use them.
	        recompileTextMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("PROC_WIZ_SENT_RECOMPILE_PROCEDURE"));
			recompileCheckBox = new ASACheckBox(MessageText.getString("PROC_WIZ_CHKC_RECOMPILE_PROCEDURE"));
			recompileCheckBox.setMnemonic(Support.getMnemonic("PROC_WIZ_MNEM_RECOMPILE_PROCEDURE"));
		}

		int rowCounter = 0;
		// A gridwidth of 0 equals GridBagConstraints.REMAINDER, so each row spans to the end of
		// the grid.
		add(recompileTextMultiLineLabel, 1, rowCounter++, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);

		// NONE fill keeps the checkbox at its natural width even though weightx is 1.0.
		add(recompileCheckBox,			 1, rowCounter++, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

		// Glue takes up the remaining vertical space.
		add(Box.createGlue(),						 1, rowCounter++, 0, 1, 0.0, 1.0, 
			GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
        
	} // end of constructor
    
    /**
     * Null until the constructor body assigns it.
     */
    public ASEMultiLineLabel recompileTextMultiLineLabel;
    public ASACheckBox recompileCheckBox;
}
