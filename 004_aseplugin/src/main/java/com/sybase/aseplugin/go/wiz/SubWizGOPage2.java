/*
 * Builds the second Subscription wizard page: a description, a labelled connection combo box, and
 * a publication row whose value label starts empty. The combo box is created with no items and
 * Publication with no text; the page itself fills neither.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The panel associated with the second page of the Subscription wizard.
 */
public class SubWizGOPage2 extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel textp_1;
	public ASALabel labelConnection;
	public ASAComboBox comboConnection;
	public ASALabel labelPublication;
	/**
	 * Value label shown in column 2 beside labelPublication; it is created without text.
	 */
	public ASALabel Publication;


    public SubWizGOPage2()
    {
        super(ASEImages.getDatabaseWizardImage());
        
        textp_1 = new ASEMultiLineLabel(ASEUtils.getString("SUB_WIZ_DESC2"));
        labelConnection = new ASALabel(ASEUtils.getString("SUB_WIZ_CONN_LABEL"));
        labelConnection.setDisplayedMnemonic(ASEUtils.getMnemonic("SUB_WIZ_CONN_LABEL_MNEM"));
        comboConnection = new ASAComboBox();
        labelConnection.setLabelFor(comboConnection);
        labelPublication = new ASALabel(ASEUtils.getString("SUB_WIZ_PUBLICATION") );
        Publication = new ASALabel();
        
        // Each label and value pair shares a row because y is incremented only on the second add
        // of the pair. The connection pair takes row 1 and the publication pair row 2. The glue
        // from row 3 has both weights at 1.0, so it keeps these rows at the top.
        int y = 0;
        add(textp_1, 1, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                INSETS, 0, 0);
        add(labelConnection, 1, y,1, 1, 0.0, 0.0,
        		GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        add(comboConnection, 2, y++, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(labelPublication, 1, y,1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        add(Publication, 2, y++, 0, 1, 0.0, 0.0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(Box.createGlue(), 0, y, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, INSETS, 0, 0);
        
    }

}
