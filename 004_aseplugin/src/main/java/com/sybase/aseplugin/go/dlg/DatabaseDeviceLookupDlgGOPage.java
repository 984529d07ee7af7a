/*
 * Builds a lookup page with an intro text across the top, a single-selection list that takes the
 * spare space, and two label/value rows for a maximum and a suggested device number. The
 * constructor only places components. It sets no values and adds no listeners, so the public list
 * and text labels are how other code puts data in and reads the chosen entry back.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ListSelectionModel;

public class DatabaseDeviceLookupDlgGOPage extends ASEMnemGridBagPanel {

  public ASEMultiLineLabel introLabel
    = new ASEMultiLineLabel(ASEUtils.getString("LABC_SENT_DBDEV_LOOKUP_INTRO"));

  public ASAMultiList devNoMultiList;

  private ASALabel maxDevicesLabel;

  public ASETextLabel maxDevNoTextLabel;

  private ASALabel suggestedDevNoLabel;

  public ASETextLabel suggestedDevNoTextLabel;

  public DatabaseDeviceLookupDlgGOPage() {
    devNoMultiList = new ASAMultiList();
    devNoMultiList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    devNoMultiList.setColumnHasIconTextData(0, true);
    devNoMultiList.getScrollPane().setPreferredSize(new Dimension(200, 130));

    maxDevicesLabel = new ASALabel(ASEUtils.getString("LABC_SENT_MAX_DEV_ALLOWED"));
    maxDevNoTextLabel = new ASETextLabel();

    suggestedDevNoLabel = new ASALabel(ASEUtils.getString("LABC_SENT_SUGGESTED_DEV_NO"));
    suggestedDevNoTextLabel = new ASETextLabel();

    int row = 0;

    // Full-width items advance the row with row++ right away. The two label/value rows add the
    // label at row and the value at row++, so both sit on the same row.
    add(introLabel, 0, row++, 2, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
      INSETS, 0, 0);

    // The list is added through its scroll pane, which becomes this panel's child. Its vertical
    // weight of 1.0 is the only one on the page, so all extra height goes to the list when the
    // dialog grows.
    add(devNoMultiList.getScrollPane(), 0, row++, 2, 1, 1.0, 1.0, GridBagConstraints.WEST,
      GridBagConstraints.BOTH, INSETS, 0, 0);

    add(maxDevicesLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS, 0, 0);

    // Only the value column has horizontal weight, so the value labels take the extra width while
    // the captions keep their natural size.
    add(maxDevNoTextLabel, 1, row++, 1, 1, 1.0, 0, GridBagConstraints.EAST,
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    add(suggestedDevNoLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS, 0, 0);

    add(suggestedDevNoTextLabel, 1, row++, 1, 1, 1.0, 0, GridBagConstraints.EAST,
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

  }
}
