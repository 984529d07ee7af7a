/*
 * Lays out a device number lookup. It holds intro text, a list of device numbers, and two label
 * and value pairs for the maximum allowed and suggested device numbers, with glue at the bottom.
 * The list, intro and value labels are public fields, while the captions are private.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ListSelectionModel;

public class DatabaseDeviceLookupDlgGOPage extends ASABaseGridBagPanel
{
  public ASAMultiList devNoMultiList;
  
  public ASEMultiLineLabel introLabel;
  private ASALabel maxDevicesLabel;
  public ASETextLabel maxDevNoTextLabel;

  private ASALabel suggestedDevNoLabel;
  public ASETextLabel suggestedDevNoTextLabel;
  
  public DatabaseDeviceLookupDlgGOPage()
  {
    introLabel = new ASEMultiLineLabel(MessageText.getString("LABC_SENT_DBDEV_LOOKUP_INTRO"));
    
    devNoMultiList = new ASAMultiList();
    // SINGLE_SELECTION lets only one device number be selected at a time.
    devNoMultiList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    devNoMultiList.getScrollPane().setPreferredSize(new Dimension(200, 130));
    
    maxDevicesLabel = new ASALabel(MessageText.getString("LABC_SENT_MAX_DEV_ALLOWED"));
    maxDevNoTextLabel = new ASETextLabel();

    suggestedDevNoLabel = new ASALabel(MessageText.getString("LABC_SENT_SUGGESTED_DEV_NO"));
    suggestedDevNoTextLabel = new ASETextLabel();
    
    int row=0;
    
    // Each row++ uses the current row and then advances, so the trace is intro 0, list 1, maximum
    // 2, suggested 3 and glue 4.
    add(introLabel, 0, row++, 2, 1, 1.0, 0,
         GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(devNoMultiList.getScrollPane(), 0, row++, 2, 1, 1.0, 1.0,
         GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    
    add(maxDevicesLabel, 0, row,1,1,0,0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0,0);
    // The value labels sit in column 1 with width REMAINDER and horizontal weight, so they take
    // the width left over by the captions.
    add(maxDevNoTextLabel, 1,row++, 0,1,1.0,0,
        GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0,0);

    add(suggestedDevNoLabel, 0, row,1,1,0,0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0,0);
    add(suggestedDevNoTextLabel, 1,row++, 0,1,1.0,0,
        GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0,0);

    // The list row and this glue row both have vertical weight 1.0, so extra height is shared
    // between them.
    add(Box.createGlue(), 0, row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
  }
}
