/*
 * Builds a panel that lists sessions in a two-column table, headed by the SPID and login texts
 * from MessageText, with a kill button beside it. It has no behaviour of its own, so other code
 * fills the list and handles the button through the public fields.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class TempDBSessionListDlgGOPage extends ASABaseGridBagPanel
                                   implements ASEConstants
{
    public ASALabel     sessionLabel   = new ASALabel(MessageText.getString("MSG_SESSION_LIST"));
    public ASAButton      killButton     = new ASAButton(MessageText.getString
                                          ("CONTEXT_MENU_KILL_TEXT"));

    public ASAMultiList  sessionList    = new ASAMultiList();


    public TempDBSessionListDlgGOPage()
    {
        int  y  = 0;

        // The label spans two columns and has zero weights, so it keeps its natural width above
        // the list.
        add(sessionLabel, 
	    0, y, 2, 1, 0, 0, 
	    GridBagConstraints.WEST, 
	    GridBagConstraints.BOTH,
	    ASAGOConstants.INSETS, 0, 0);

        ASABaseGridBagPanel topPanel = 
	    new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        y++;
        // Replaces the empty list made by the field initializer, so after construction sessionList
        // refers to this two-column list.
        sessionList
	    = new ASAMultiList(new String[]
			     {MessageText.getString("MSG_SPID"),
			      MessageText.getString("DISP_LOGIN_TEXT")});

        sessionList.getScrollPane()
	    .setPreferredSize(new Dimension(125,100));


        topPanel.add(sessionList.getScrollPane(), 0, 0, 4, 5, 1, 1,
                  GridBagConstraints.WEST,
                  GridBagConstraints.BOTH,
                  ASAGOConstants.INSETS,0, 0);
        // The wrapper covers columns 0 to 3 and rows 1 to 5; its weightx of 0.5 matches the
        // button's 0.5, so the list and the button column share extra width evenly.
        add(topPanel, 0, y, 4, 5, (double)0.5, 1,
                  GridBagConstraints.WEST,
                  GridBagConstraints.BOTH,
                  ASAGOConstants.INSETS,0, 0);

                  
        add(killButton, 
            4, y, 1, 1, 0.5, 1, 
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        killButton.setPreferredSize(new Dimension(75,25));        
    }
}
