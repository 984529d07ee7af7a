/*
 * Builds the page for a job's description and definition: a description field, a titled template
 * box showing the template name with a Browse button, and a command editor inside a scroll pane.
 * All the interactive widgets are public fields, so outside code fills them, reads them back and
 * attaches actions. The class itself wires no listeners or handlers.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAEditor;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.GridBagConstraints;
import java.awt.SystemColor;

import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class JobPropGOPage2 extends ASABaseGridBagPanel {

    private boolean traceThis = false;
    /**
     * Labelled Browse. No action is attached in this class, so pressing it does nothing until
     * outside code adds a listener.
     */
    public ASAButton recreateButton;
    public ASATextField templateNameTextField;
    public ASAEditor commandTextEditor;
    public ASATextField commentTextField;
    private ASABaseGridBagPanel _templatePanel;
    private ASALabel _templateLabel;
    private ASALabel _commandLabel;
    private ASAScrollPane _commandScrollPane;
    private ASALabel _commentLabel = new ASALabel(MessageText.getString("LABC_DESCRIPTION"));

    public JobPropGOPage2() {
        commentTextField = new ASATextField();

        recreateButton = new ASAButton(MessageText.getString("BTTN_BROWSE"));
        recreateButton.setMnemonic(Support.getMnemonic("MNEM_BROWSE"));

        _templateLabel = new ASALabel(MessageText.getString("LABC_TEMPLATE_USED"));
        templateNameTextField = new ASATextField();
        // The template name is shown but cannot be typed in. Its control-colour background marks
        // it as read-only, unlike the editable description field.
        templateNameTextField.setEditable(false);
        templateNameTextField.setBackground(SystemColor.control);

        _commandLabel = new ASALabel(MessageText.getString("LABC_JOB_DEFINITION"));
        _commandScrollPane = new ASAScrollPane();

        commandTextEditor = new ASAEditor();
        // Placing the editor in the scroll pane's viewport lets long job definitions scroll
        // instead of stretching the page.
        _commandScrollPane.setViewportView(commandTextEditor);

        _templatePanel = new ASABaseGridBagPanel();
        // Inside the template box, the caption takes the full first row. The name field spans
        // three columns of the next row, with the button in column 3 pinned to the right at its
        // natural size.
        _templatePanel.add(_templateLabel, 0, 1, 0, 1, 1.0, 0.0,
                           GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        _templatePanel.add(templateNameTextField, 0, 2, 3, 1, 1.0, 0.0,
                           GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        _templatePanel.add(recreateButton, 3, 2, 1, 1, 0.0, 0.0,
                           GridBagConstraints.EAST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        _templatePanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED), MessageText.getString("MSG_TEMPLATES"),
                                                  TitledBorder.LEFT, TitledBorder.TOP));

        add(_commentLabel, 0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // The description field spans two columns after its caption. Its 0.2 x weight lets it
        // absorb the extra width.
        add(commentTextField, 1, 0, 2, 1, 0.2, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(_templatePanel, 0, 1, 0, 1, 0.2, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(_commandLabel, 0, 2, 0, 1, 0.2, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // The scroll pane is the only component with a y weight (0.1) and fills in both
        // directions. It therefore takes all spare height, which is why this page needs no glue
        // row.
        add(_commandScrollPane, 0, 3, 0, 1, 0.3, 0.1,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    }
}
