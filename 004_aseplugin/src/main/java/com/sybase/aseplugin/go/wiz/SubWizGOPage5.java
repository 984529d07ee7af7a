/*
 * Builds the fifth Subscription wizard page: a description above two side-by-side scroll panes,
 * for articles and fields, with an Advanced button under the first and Clear All and Select All
 * buttons under the second. Both scroll panes are created without a view, and the buttons get no
 * listeners here.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * The panel associated with the fifth page of the Subscription wizard.
 */
public class SubWizGOPage5 extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel textp_1;
    public ASAScrollPane scrollpArticles;
	public ASAScrollPane scrollpFields;
	public ASAButton cbAdvanced;
	public ASAButton cbClearAll;
	public ASAButton cbSelectAll;

    public SubWizGOPage5()
    {
        super(ASEImages.getDatabaseWizardImage());
        
        textp_1 = new ASEMultiLineLabel(ASEUtils.getString("SUB_WIZ_DESC5"));
        scrollpArticles = new ASAScrollPane();
        // Each pane asks for 150 by 150 pixels as its starting size; the layout can stretch both
        // because they use fill BOTH.
        scrollpArticles.setPreferredSize(new Dimension(150,150));
        scrollpFields = new ASAScrollPane();
        scrollpFields.setPreferredSize(new Dimension(150,150));
        
        cbAdvanced = new ASAButton(ASEUtils.getString("SUB_WIZ_BUTTON_ADVANCED"));
        cbAdvanced.setMnemonic(ASEUtils.getMnemonic("SUB_WIZ_BUTTON_ADVANCED_MNEM"));
        
        cbClearAll = new ASAButton(ASEUtils.getString("SUB_WIZ_BUTTON_CLEAR"));
        cbClearAll.setMnemonic(ASEUtils.getMnemonic("SUB_WIZ_BUTTON_CLEAR_MNEM"));
        
        cbSelectAll = new ASAButton(ASEUtils.getString("SUB_WIZ_BUTTON_SELECT"));
        cbSelectAll.setMnemonic(ASEUtils.getMnemonic("SUB_WIZ_BUTTON_SELECT_MNEM"));
        
        int y = 0;
        add(textp_1, 1, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                INSETS, 0, 0);
        // The articles pane spans columns 1 and 2 and the fields pane columns 3 and 4. The buttons
        // below line up with them: Advanced at column 1, Clear All at 3, Select All at 4. The
        // panes carry horizontal weights of 0.6 and 0.4, and each has weighty 0.5, so their shared
        // row receives extra height.
        add(scrollpArticles,1,y,2,1,0.6,0.5,
        		GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
        		INSETS, 0, 0);
        add(scrollpFields,3,y++,2,1,0.4,0.5,
        		GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
        		INSETS, 0, 0);
        add(cbAdvanced,1,y,1,1,0.0,0.0,
        		GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        		INSETS, 0, 0);
        add(cbClearAll,3,y,1,1,0.0,0.0,
        		GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        		INSETS, 0, 0);
        add(cbSelectAll,4,y++,1,1,0.0,0.0,
        		GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        		INSETS, 0, 0);
    }

}
