/*
 * Builds a server configuration page. At the top is a combo box for choosing which settings to
 * show. Below it is a large scroll pane for the settings, then four read-only value fields
 * (default, minimum, maximum and restart required) and a read-only explanation area. The fields
 * use a four-column grid, with captions in columns 0 and 2 and values in columns 1 and 3. The
 * constructor does layout only, and every component is a public field that is filled and updated
 * from outside the class.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.UIManager;

/**
 * ServerPropGOConfigPage class
 */
public class ServerPropGOConfigPage extends ASABaseGridBagPanel {


    //==============================
    //  Config panel components
    //==============================
    //Configuration
    public ASALabel showConfigLabel = new ASALabel(MessageText.getString("SERVER_CFG_DLG_LABC_SHOW_CONFIG"));
    public ASAComboBox configComboBox = new ASAComboBox();
    public ASAScrollPane configScrollPane;
    public ASALabel defaultLabel;
    public ASETextLabel defaultTextLabel;
    public ASALabel minLabel;
    public ASETextLabel minTextLabel;
    public ASALabel maxLabel;
    public ASETextLabel maxTextLabel;
    public ASALabel restartLabel;
    public ASETextLabel restartTextLabel;
    public ASALabel commentLabel;
    public ASATextArea commentTextArea;



    /**
    *   Instantiates an ServerPropGOConfigPage object.
    */
    public ServerPropGOConfigPage(){
        showConfigLabel.setDisplayedMnemonic(Support.getMnemonic("SERVER_CFG_DLG_MNEM_SHOW_CONFIG"));
        // Because the label is tied to the combo box, its mnemonic moves focus straight to the
        // configuration selector.
        showConfigLabel.setLabelFor(configComboBox);
        configScrollPane = new ASAScrollPane();
        // 500 by 230 pixels is only the starting size. The pane also takes most of the extra
        // height through its vertical weight below.
        configScrollPane.setPreferredSize(new Dimension(500,230));
        defaultLabel = new ASALabel(MessageText.getString("SERVER_CFG_DLG_LABC_DEFAULT_VALUE"));
        defaultTextLabel = new ASETextLabel();
        minLabel = new ASALabel(MessageText.getString("SERVER_CFG_DLG_LABC_MINIMUM_VALUE"));
        minTextLabel = new ASETextLabel();
        maxLabel = new ASALabel(MessageText.getString("SERVER_CFG_DLG_LABC_MAXIMUM_VALUE"));
        maxTextLabel = new ASETextLabel();
        restartLabel = new ASALabel(MessageText.getString("SERVER_CFG_DLG_LABC_RESTART_REQUIRED"));
        restartTextLabel = new ASETextLabel();
        commentLabel = new ASALabel(MessageText.getString("SERVER_CFG_DLG_LABC_EXPLANATION"));
        commentTextArea = new ASATextArea();
        // The text area takes the look and feel's label font, so the explanation text matches the
        // captions around it rather than using a text-area font.
        commentTextArea.setFont(UIManager.getFont("Label.font"));
        commentTextArea.getScrollPane().setPreferredSize(new Dimension(510,70));
        // The explanation area is read-only and its caret is put at position 0, so the view opens
        // at the start of the text. Position 0 is valid even when the text is empty.
        commentTextArea.setEditable(false);
        commentTextArea.setCaretPosition(0);
        int rowNo = 0;
        // The caption and the combo box each span two columns, so the combo box covers columns 2
        // and 3. With a horizontal weight of 1.0 it takes the spare width of that row.
        add(showConfigLabel,                   0, rowNo, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(configComboBox,                    2, rowNo, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // A width of 4 spans the whole grid. Its vertical weight of 0.7 pairs with 0.3 on the
        // explanation area, so spare height is split 70/30. For example, 100 extra pixels gives 70
        // to this pane and 30 to the explanation.
        add(configScrollPane,                  0, ++rowNo, 4, 1, 1.0, 0.7, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
        add(defaultLabel,                      0, ++rowNo, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Value labels in columns 1 and 3 have a weight of 1.0 and captions have 0, so extra width
        // goes to the value columns and the captions keep their natural width.
        add(defaultTextLabel,                  1, rowNo, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(minLabel,                          2, rowNo, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(minTextLabel,                3, rowNo, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(maxLabel,                    0, ++rowNo, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(maxTextLabel,                1, rowNo, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(restartLabel,                      2, rowNo, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(restartTextLabel,                  3, rowNo, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // A grid width of 0 is GridBagConstraints.REMAINDER, so the explanation caption runs from
        // column 0 to the end of its row.
        add(commentLabel,                          0, ++rowNo, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // A width of 4 spans all columns, and this area takes the remaining 0.3 share of the spare
        // height.
        add(commentTextArea.getScrollPane(),   0, ++rowNo, 4, 1, 1.0, 0.3, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    }
}
