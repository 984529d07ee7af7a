/*
 * Builds a page for viewing and setting password configuration: a two-column name and value list,
 * the maximum and minimum allowed for a setting, and a read-only explanation area. The list and
 * text area each add their own scroll pane to the grid rather than the bare component, and the 0.7
 * and 0.3 vertical weights split spare height between the two.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;

import javax.swing.UIManager;

/**
 * Every widget is a public field, so the min, max and explanation labels start empty until code
 * outside this page sets them.
 */
public class ServerPropGOPasswdConfigPage extends ASABaseGridBagPanel
{

    public ASALabel showConfigLabel =
        new ASALabel(MessageText.getString("SERVER_CFG_DLG_LABC_SHOW_PWD_CONFIG"));
    /**
     * The list is an anonymous subclass only so that it can change cell editing; column 0 holds
     * names and column 1 holds values.
     */
    public ASAMultiCheckList configList =
        new ASAMultiCheckList()
        {
            // Only the value column can be edited
            public boolean isCellEditable(int row, int column)
            {
                return(column == 1);
            }
        };
    public ASALabel minLabel;
    public ASETextLabel minTextLabel;
    public ASALabel maxLabel;
    public ASETextLabel maxTextLabel;
    public ASALabel commentLabel;
    public ASATextArea commentTextArea;

    public ServerPropGOPasswdConfigPage()
    {
        String nameTitle = MessageText.getString("DISP_NAME_TEXT");
        String valueTitle = MessageText.getString("DISP_VALUE_TEXT");

        // The two headings follow the same order as the editable column index, name at 0 and value
        // at 1.
        configList.setColumnHeadings(new String[] { nameTitle, valueTitle });
        // Turning sorting off keeps rows in the order they were added, so a row index keeps
        // pointing at the same setting.
        configList.setSorting(false);
        configList.getScrollPane().setPreferredSize(new Dimension(400, 110));

        minLabel =
            new ASALabel(MessageText.getString("SERVER_CFG_DLG_LABC_MINIMUM_VALUE"));
        minTextLabel = new ASETextLabel();
        maxLabel =
            new ASALabel(MessageText.getString("SERVER_CFG_DLG_LABC_MAXIMUM_VALUE"));
        maxTextLabel = new ASETextLabel();
        commentLabel =
            new ASALabel(MessageText.getString("SERVER_CFG_DLG_LABC_EXPLANATION"));

        commentTextArea = new ASATextArea();
        // The label font makes the read-only explanation look like label text rather than an input
        // box.
        commentTextArea.setFont(UIManager.getFont("Label.font"));
        commentTextArea.getScrollPane().setPreferredSize(new Dimension(510, 70));
        commentTextArea.setEditable(false);
        // Moving the caret to 0 keeps the area scrolled to the start instead of jumping to the end
        // of long text.
        commentTextArea.setCaretPosition(0);

        int y = 0;

        add(showConfigLabel, 0, y, 2, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        ASAScrollPane listScrollPane = configList.getScrollPane();
        // Width 4 covers all four columns below (max caption, max value, min caption, min value);
        // weight y 0.7 with BOTH fill gives the list 70% of spare height.
        add(listScrollPane, 0, ++y, 4, 1, 1, 0.7, 17, 1, ASAGOConstants.INSETS,
            0, 0);
        // Maximum takes columns 0 and 1 and minimum takes columns 2 and 3; each value label gets
        // weight x 1, so the two values split spare width evenly.
        add(maxLabel, 0, ++y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(maxTextLabel, 1, y, 1, 1, 1, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(minLabel, 2, y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(minTextLabel, 3, y, 1, 1, 1, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(commentLabel, 0, ++y, 0, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        ASAScrollPane commentScrollPane = commentTextArea.getScrollPane();
        // Weight y 0.3 gives the explanation the other 30% of spare height, so no glue row is
        // needed to keep the layout at the top.
        add(commentScrollPane, 0, ++y, 4, 1, 1, 0.3, 17, 1,
            ASAGOConstants.INSETS, 0, 0);
    }
}
