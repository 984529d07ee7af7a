/*
 * Lays out a password configuration page with a two-column name/value check list, a row of maximum
 * and minimum readouts, and an explanation text area below them. The page only builds and exposes
 * these public components, so filling them and reacting to edits is left to callers.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASETextLabel;

/**
 * This panel appears under "Server Properties".
 */

public class ServerPropGOPasswdConfigPage
  extends com.sybase.aseplugin.go.ASEBaseGridBagPanel
{

  public ASALabel showConfigLabel;

  public ASAMultiCheckList configList;

  public ASALabel minLabel;

  public ASETextLabel minTextLabel;

  public ASALabel maxLabel;

  public ASETextLabel maxTextLabel;

  public ASALabel commentLabel;

  public ASATextArea commentTextArea;

  public ServerPropGOPasswdConfigPage() {
    super(com.sybase.aseplugin.go.ASEBaseGridBagPanel.PROPERTIES);

    showConfigLabel = new ASALabel(ASEUtils
      .getString("SERVER_CFG_DLG_LABC_SHOW_PWD_CONFIG"));

    // Only the value column can be edited
    configList = new ASAMultiCheckList() {
      // Column 1 is the second heading set below, valueHeading, so only values can be edited and
      // names cannot.
      public boolean isCellEditable(int row, int column) {
        return (column == 1);
      }
    };

    String nameHeading = ASEUtils.getString("DISP_NAME_TEXT");
    String valueHeading = ASEUtils.getString("DISP_VALUE_TEXT");
    configList.setColumnHeadings(new String[] { nameHeading, valueHeading });
    configList.setSorting(false);
    // Change preferred size
    configList.getScrollPane().setPreferredSize(
      new java.awt.Dimension(400, 110));

    minLabel =
      new ASALabel(ASEUtils.getString("SERVER_CFG_DLG_LABC_MINIMUM_VALUE"));
    minTextLabel = new ASETextLabel();

    maxLabel =
      new ASALabel(ASEUtils.getString("SERVER_CFG_DLG_LABC_MAXIMUM_VALUE"));
    maxTextLabel = new ASETextLabel();

    commentLabel =
      new ASALabel(ASEUtils.getString("SERVER_CFG_DLG_LABC_EXPLANATION"));
    commentTextArea = new ASATextArea();
    // Label.font is the UIManager font for labels, so the explanation text matches the surrounding
    // label text.
    commentTextArea.setFont(javax.swing.UIManager.getFont("Label.font"));
    commentTextArea.getScrollPane().setPreferredSize(
      new java.awt.Dimension(510, 70));
    commentTextArea.setEditable(false);
    // The area is not editable, and the caret is set to 0 so the text starts scrolled to its
    // beginning.
    commentTextArea.setCaretPosition(0);

    int nRow = 0;

    add(showConfigLabel, 0, nRow, 2, 1, 0, 0, java.awt.GridBagConstraints.WEST,
      java.awt.GridBagConstraints.NONE, INSETS, 0, 0);
    ++nRow;

    // The list spans all four columns. Its weighty of .7, against .3 for the text area below,
    // shares extra height in a 70/30 split.
    add(configList.getScrollPane(), 0, nRow, 4, 1, 1, .7,
      java.awt.GridBagConstraints.WEST, java.awt.GridBagConstraints.BOTH,
      INSETS, 0, 0);
    ++nRow;

    // The maximum pair takes columns 0 and 1 and the minimum pair columns 2 and 3. Each text label
    // has weightx 1, so the two readouts share spare width equally.
    add(maxLabel, 0, nRow, 1, 1, 0, 0, java.awt.GridBagConstraints.WEST,
      java.awt.GridBagConstraints.NONE, INSETS, 0, 0);
    add(maxTextLabel, 1, nRow, 1, 1, 1, 0, java.awt.GridBagConstraints.WEST,
      java.awt.GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    add(minLabel, 2, nRow, 1, 1, 0, 0, java.awt.GridBagConstraints.WEST,
      java.awt.GridBagConstraints.NONE, INSETS, 0, 0);
    add(minTextLabel, 3, nRow, 1, 1, 1, 0, java.awt.GridBagConstraints.WEST,
      java.awt.GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    ++nRow;

    // A width of 0 equals GridBagConstraints.REMAINDER, so the label fills the rest of its row.
    add(commentLabel, 0, nRow, 0, 1, 0, 0, java.awt.GridBagConstraints.WEST,
      java.awt.GridBagConstraints.NONE, INSETS, 0, 0);
    ++nRow;

    add(commentTextArea.getScrollPane(), 0, nRow, 4, 1, 1, .3,
      java.awt.GridBagConstraints.WEST, java.awt.GridBagConstraints.BOTH,
      INSETS, 0, 0);
  }
}
