/*
 * Builds a general page for a server group: a large icon beside an editable name field, a fixed
 * type caption, and a labeled comment text area. Components are created at declaration and placed
 * in a two-column grid in the constructor. No values or listeners are set here.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;

public class ServerGroupPropGOGeneralPage extends ASEBaseGridBagPanel
{
   public ASALabel iconLabel = new ASALabel(new ImageIcon(
            ASEImages.getServerGroupLargeImage()));

   public ASETextField nameTextField = new ASETextField();

   public ASALabel typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));

   public ASALabel typeTextLabel = new ASALabel(ASEUtils
            .getString("DISP_SERVER_GROUP_TEXT"));

   public ASALabel commentLabel = new ASALabel(ASEUtils
            .getString("SERVER_GROUP_WIZ_LABC_COMMENT"));

   public ASATextArea commentTextArea = new ASATextArea();

   public ServerGroupPropGOGeneralPage()
   {
      super(ASEBaseGridBagPanel.PROPERTIES);

      // The text area is sized and placed through its own scroll pane, and 300×100 is that pane's
      // preferred size.
      commentTextArea.getScrollPane().setPreferredSize(new Dimension(300, 100));

      int row = 0;

      add(iconLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
               GridBagConstraints.NONE, INSETS, 0, 0);

      add(nameTextField, 1, row++, 0, 1, 1, 0, GridBagConstraints.WEST,
               GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

      add(new ASASeparator(), 0, row++, 0, 1, 0, 0, GridBagConstraints.WEST,
               GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

      add(typeLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
               GridBagConstraints.NONE, INSETS, 0, 0);

      add(typeTextLabel, 1, row++, 1, 1, 0, 0, GridBagConstraints.WEST,
               GridBagConstraints.NONE, INSETS, 0, 0);

      // NORTHWEST keeps the caption at the top of its row, level with the first line of the
      // comment area, which can grow taller.
      add(commentLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
               GridBagConstraints.NONE, INSETS, 0, 0);

      // With both weights 1 and fill BOTH, this is the only component that takes spare height, so
      // the page needs no trailing glue.
      add(commentTextArea.getScrollPane(), 1, row++, 1, 1, 1, 1,
               GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS,
               0, 0);
   }
}
