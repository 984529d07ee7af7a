/*
 * Lays out a panel with a multi-line intro, a tag selection label and a 200 by 200 scroll pane for
 * the tag table, stacked in rows 0 to 2. The scroll pane is a public field.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JButton;

public class DatabaseQuiesceReleaseDlgGOPage extends ASABaseGridBagPanel
{
  public JButton releaseButton;
  public ASAScrollPane tagsScrollPane;
  
  private ASALabel tagsLabel;
  private ASEMultiLineLabel introLabel;

  public DatabaseQuiesceReleaseDlgGOPage()
  {
    // Intro label 
    introLabel = new ASEMultiLineLabel(MessageText.getString("DB_QUIESCE_RELEASE_DLG_SENT_INTRO"));

    // Tag list
    tagsLabel = new ASALabel(MessageText.getString("LABC_DB_QUIESCE_TAG_SELECTION"));

    // Tag table
    tagsScrollPane = new ASAScrollPane();
    tagsScrollPane.setPreferredSize(new Dimension(200, 200));
    
    // Doing the layouting

    int rows = 0;
    // A width of 0 equals GridBagConstraints.REMAINDER, so each of the three rows spans the full
    // panel width. Post-increments place them at rows 0, 1 and 2.
    add(introLabel, 0, rows++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
    ASAGOConstants.INSETS, 0, 0);
    
    add(tagsLabel, 0, rows++, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0,
    0);

    add(tagsScrollPane, 0, rows++, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0,
    0);
  }
}
