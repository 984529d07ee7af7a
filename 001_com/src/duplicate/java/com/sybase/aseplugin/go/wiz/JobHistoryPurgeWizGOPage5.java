/*
 * Builds a wizard page that collects one number through a numeric-only text field. The constructor
 * creates a description, a caption, the field and a unit caption, then lays them out on a grid
 * with glue in the last row. The page has no methods, so the typed text is reached only through
 * the public sizeTextField.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * A page in the Job History Purge (JHP) wizard to allow the user to enter
 * a size criterion so that they can purge all job history records that fit
 * it.<P>
 */

public class JobHistoryPurgeWizGOPage5 extends ASEBaseWizGOPage
{
    
    public JobHistoryPurgeWizGOPage5() {
        super(ASEImages.getJobHistoryPurgeWizardImage());
        // Create the objects
        final ASEMultiLineLabel 	descriptionLabel;
        final ASALabel				deleteBySizeLabel;
        final ASALabel				unitLabel;

        descriptionLabel 	= new ASEMultiLineLabel(MessageText.getString("JOBHISTPURGE_WIZ_SENT_BY_SIZE")); //$NON-NLS-1$
        deleteBySizeLabel 	= new ASALabel(MessageText.getString("LABC_SENT_DELETE_BY_SIZE")); //$NON-NLS-1$
        sizeTextField 	= new ASATextField();
        // The document limits what can be typed. The flag true and the bounds 0.0f and 1000000000f
        // are passed to it as given.
        sizeTextField.setDocument(new NumericsOnlyDocument(true, 0.0f, 1000000000f));
        unitLabel 		= new ASALabel(MessageText.getString("LABC_BYTES_UNIT")); //$NON-NLS-1$

        
        // Layout the objects
        add(descriptionLabel, 1, 0, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        // Row 1 holds the caption, field and unit in columns 1 to 3. Only the field gets
        // horizontal weight 1.0, so it alone widens with the page.
        add(deleteBySizeLabel, 1, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(sizeTextField, 2, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(unitLabel, 3, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        // Glue in the last row takes all vertical weight (1.0), which pushes the rows above it to
        // the top of the page.
        add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
            ASAGOConstants.INSETS_NONE, 0, 0);

       

    }

    /**
     * Public and assigned only in the constructor. Its text is the page's whole result.
     */
    public ASATextField sizeTextField;
    
}
