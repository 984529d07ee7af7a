/*
 * Builds the confirmation page: a question icon beside an intro text, a check list of servers with
 * name and host:port columns, and a Preview button. The grid has two columns. The icon is in
 * column 0 and the text in column 1, the list spans both, and the button sits at the right under
 * column 1.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.UIManager;

/**
 *  This is the page containing the fields for the QP tune fix confirmation dialog.
 */
public class QPTuneFixConfirmDlgGOPage extends ASEMnemGridBagPanel {
    /*---------------------------------------------------------------------
     | Member Variables
    '--------------------------------------------------------------------*/
    public ASALabel iconLabel;
    public ASAMultiLineLabel introLabel;
    public ASAButton previewButton;
    public ASAMultiCheckList serversCheckList;


    public QPTuneFixConfirmDlgGOPage() {
        // The icon is taken from the look and feel's option pane question icon, so it matches the
        // standard question dialogs.
        iconLabel = new ASALabel(UIManager.getIcon("OptionPane.questionIcon"));

        introLabel = new ASAMultiLineLabel(ASEUtils.getString("QPTUNE_FIX_DLG_SENT_FIX"));

        String serverNameColumn = ASEUtils.getString("DISP_SERVER_TEXT");
        String hostPortColumn = ASEUtils.getString("DISP_HOST_PORT_TEXT");

        serversCheckList = new ASAMultiCheckList(new String[] { serverNameColumn, hostPortColumn });
        // Column 0, the server name, holds icon and text data.
        serversCheckList.setColumnHasIconTextData(0, true);
        serversCheckList.setSorting(false);
        
        // The size is set on the scroll pane because that, not the list, is what the grid holds.
        serversCheckList.getScrollPane().setPreferredSize(new Dimension(300,150));
        
        previewButton = new ASAButton(ASEUtils.getString("BTTN_PREVIEW"));
        previewButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PREVIEW"));

        int row = 0;
        add(iconLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        
        // Only the intro has weightx 1, so extra width goes to the text while the icon keeps its
        // natural size.
        add(introLabel, 1, row, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        ++row;

        // The list spans both columns with weights 1, so it grows in both directions.
        add(serversCheckList.getScrollPane(), 0, row++, 2, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        
        // An EAST anchor with no fill keeps the button at its natural size at the right edge.
        add(previewButton, 1, row++, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
        
    }

}
