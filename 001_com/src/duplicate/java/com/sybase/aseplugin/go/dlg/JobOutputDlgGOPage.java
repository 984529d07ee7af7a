/*
 * Builds a read-only job output panel: a title label sits above a 600 by 300 scroll pane that
 * wraps the public textArea. The constructor leaves textArea empty, so the text has to be set
 * through that field.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.MessageText;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * the panel where is typed the title and the output of a job
 */

public class JobOutputDlgGOPage extends ASABaseGridBagPanel {

  public ASATextArea textArea;

  public JobOutputDlgGOPage() {
    super();

    ASALabel titleLabel = new ASALabel(MessageText.getString("JOB_OUTPUT_DLG_TITLE"));
                        
    ASAScrollPane scrollPane = new ASAScrollPane();
    scrollPane.setPreferredSize(new Dimension(600,300));
  
    textArea = new ASATextArea();
    textArea.setEditable(false);
    
    scrollPane.getViewport().add(textArea);    
    
    add(titleLabel,   0, 0, 0, 1, 1,   0,
                              GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                              ASAGOConstants.INSETS, 0, 0);
    // Only the scroll pane has a vertical weight of 1 and BOTH fill, so extra height goes to the
    // output text rather than the title.
    add(scrollPane,   0, 1, 0, 1, 1,   1, 
                              GridBagConstraints.WEST, GridBagConstraints.BOTH,
                              ASAGOConstants.INSETS, 0, 0);
  }

}
