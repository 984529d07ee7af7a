/*
 * Builds a page that lists a stored procedure's parameters in a four-column table (name, type,
 * mode and index order) under a caption. The caption goes on row 0, and the table's scroll pane on
 * row 1 takes all spare space.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.MessageText;

import java.awt.Dimension;

public class StoredProcedurePropGOParamsPage extends ASABaseGridBagPanel
{

    public ASALabel paramsLabel =
        new ASALabel(MessageText.getString("PROC_PROP_SENT_PARAMETERS"));
    public ASAMultiList paramsMultiList;

    public StoredProcedurePropGOParamsPage()
    {
        String name = MessageText.getString("DISP_NAME_TEXT");
        String type = MessageText.getString("DISP_TYPE_TEXT");
        String mode = MessageText.getString("DISP_MODE_TEXT");
        String index = MessageText.getString("MSG_INDEX_ORDER");

        // The heading array fixes the column order, so rows given to this list must supply values
        // in the same order.
        paramsMultiList = new ASAMultiList(new String[] {name, type, mode, index});
        paramsMultiList.getScrollPane().setPreferredSize(new Dimension(300, 200));
        // The list is the caption's target, but the scroll pane is what goes into the grid, so the
        // list shows inside its scroller.
        paramsLabel.setLabelFor(paramsMultiList);

        add(paramsLabel, 0, 0, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        // Weights of 1 on both axes with BOTH fill let the table grow with the page, so no glue
        // row is needed.
        add(paramsMultiList.getScrollPane(), 0, 1, 1, 1, 1, 1, 17, 1, ASAGOConstants.INSETS,
            0, 0);
    }
}
