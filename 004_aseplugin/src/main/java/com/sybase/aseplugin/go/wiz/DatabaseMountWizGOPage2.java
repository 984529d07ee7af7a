/*
 * Builds a wizard page with an intro label, an empty scroll pane and a button, stacked full-width
 * on rows 0 to 2 with glue on row 4. The scroll pane and the button are left without a view or a
 * listener and are exposed through getters.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JScrollPane;

public class DatabaseMountWizGOPage2 extends ASEBaseWizGOPage
{
    private JScrollPane _scrollPane;
    private ASAButton _refreshButton;
    
    public DatabaseMountWizGOPage2()
    {
        super(ASEImages.getDatabaseWizardImage());
        
        ASEMultiLineLabel introLabel = new ASEMultiLineLabel(ASEUtils.getString("DEVICE_SPECIFICATION_SENT_INTRO"));
        _scrollPane = new JScrollPane();
        // A preferred width of 1 keeps the pane from widening the page, because weightx 1.0 and
        // fill BOTH stretch it across the row anyway. With weighty 0.0 its height stays at the
        // preferred 85 pixels.
        _scrollPane.setPreferredSize(new Dimension(1, 85));
        _refreshButton = new ASAButton(ASEUtils.getString("REFRESH_LIST_FROM_MANIFEST_FILE"));
        
        int rowNum = 0;

        add(introLabel, 1, rowNum++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(_scrollPane, 1, rowNum++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.BOTH, INSETS, 0, 0);
        add(_refreshButton, 1, rowNum++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
                
        add(Box.createGlue(), 0, ++rowNum, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    public JScrollPane getScrollPane()
    {
        return _scrollPane;
    }

    public ASAButton getRefreshButton()
    {
        return _refreshButton;
    }    
}
