/*
 * Builds a read-only page that shows how a job run ended: state, log size and process id as
 * caption/value rows, a titled status box of four result codes, and two titled read-only text
 * areas for a short and a long message. Every value widget is a public field that outside code
 * fills. The text areas copy the state label's colours so they read like labels rather than input
 * fields. Row positions in the main grid come from the two message row counts, so the layout
 * changes if those constants change.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class JobHistoryPropGOPage2 extends ASABaseGridBagPanel {

    /**
     * Column count given to both message areas. It sets their preferred width, so they stay the
     * same width.
     */
    private static final int TEXT_WIDTH = 32;
    /**
     * Used twice: as the short area's visible text rows and as the number of grid rows it spans.
     * The long area's start row (8) assumes this value is 2.
     */
    private static final int SHORT_MSG_ROWS = 2;
    /**
     * Also used twice, like SHORT_MSG_ROWS. Together with it, this decides the glue row: 6 + 2 + 8
     * = 16.
     */
    private static final int LONG_MSG_ROWS = 8;
    private ASALabel _stateLabel = new ASALabel(MessageText.getString("LABC_STATE"));
    private ASALabel _logSizeLabel = new ASALabel(MessageText.getString("LABC_LOG_SIZE"));
    private ASALabel _spidLabel = new ASALabel(MessageText.getString("LABC_SPID"));
    private ASALabel _exitCodeLabel = new ASALabel(MessageText.getString("LABC_EXIT_CODE"));
    private ASALabel _userCodeLabel = new ASALabel(MessageText.getString("LABC_USER_CODE"));
    /**
     * Only this caption is right-aligned inside its cell. The other captions use the default
     * alignment.
     */
    private ASALabel _osCodeLabel = new ASALabel(MessageText.getString("LABC_OS_CODE"), SwingConstants.RIGHT);
    private ASALabel _atatErrorLabel = new ASALabel(MessageText.getString("LABC_ATAT_ERROR"));
    public ASETextLabel stateTextLabel = new ASETextLabel();
    public ASETextLabel logSizeTextLabel = new ASETextLabel();
    public ASETextLabel spidTextLabel = new ASETextLabel();
    public ASETextLabel exitCodeTextLabel = new ASETextLabel();
    public ASETextLabel userCodeTextLabel = new ASETextLabel();
    public ASETextLabel osCodeTextLabel = new ASETextLabel();
    public ASETextLabel atatErrorTextLabel = new ASETextLabel();
    /**
     * These are created in the constructor instead of at declaration, because they also need their
     * borders and colours set there.
     */
    public ASATextArea shortMsgTextArea;
    public ASATextArea longMsgTextArea;
    public ASABaseGridBagPanel statusPanel;

    public JobHistoryPropGOPage2() {
        shortMsgTextArea = new ASATextArea(SHORT_MSG_ROWS, TEXT_WIDTH);
        // The message areas are for display only. Setting them read-only stops users from editing
        // text that outside code puts in them.
        shortMsgTextArea.setEditable(false);
        shortMsgTextArea.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED),
                                                    MessageText.getString("LABC_SHORT_MESSAGE"),
                                                    TitledBorder.LEFT, TitledBorder.TOP));

        // Colors match the labels
        shortMsgTextArea.setBackground(_stateLabel.getBackground());
        shortMsgTextArea.setForeground(_stateLabel.getForeground());
        longMsgTextArea = new ASATextArea(LONG_MSG_ROWS, TEXT_WIDTH);
        longMsgTextArea.setEditable(false);
        longMsgTextArea.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED),
                                                   MessageText.getString("LABC_LONG_MESSAGE"),
                                                   TitledBorder.LEFT, TitledBorder.TOP));

        // Colors match the labels
        longMsgTextArea.setBackground(_stateLabel.getBackground());
        longMsgTextArea.setForeground(_stateLabel.getForeground());

        // The status box is its own six-column grid: a caption in column 0 or 3, and its value
        // spanning two columns after it. Captions weigh 0.1 and values weigh 0.2, so each value
        // gets twice its caption's share of extra width.
        statusPanel = new ASABaseGridBagPanel();
        // The status box uses its own 3-pixel gaps on every side, not the page's shared insets.
        Insets insets = new Insets(3, 3, 3, 3);
        statusPanel.add(_exitCodeLabel, 0, 0, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, insets, 0,
                        0);
        statusPanel.add(exitCodeTextLabel, 1, 0, 2, 1, 0.2, 0.0, GridBagConstraints
                        .WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0);
        statusPanel.add(_userCodeLabel, 3, 0, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, insets, 0,
                        0);
        statusPanel.add(userCodeTextLabel, 4, 0, 2, 1, 0.2, 0.0, GridBagConstraints
                        .WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0);
        statusPanel.add(_osCodeLabel, 0, 1, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, insets, 0,
                        0);
        statusPanel.add(osCodeTextLabel, 1, 1, 2, 1, 0.2, 0.0, GridBagConstraints
                        .WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0);
        statusPanel.add(_atatErrorLabel, 3, 1, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, insets, 0,
                        0);
        statusPanel.add(atatErrorTextLabel, 4, 1, 2, 1, 0.2, 0.0, GridBagConstraints
                        .WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0);
        statusPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED),
                                               MessageText.getString("LABC_STATUS"), TitledBorder.LEFT,
                                               TitledBorder.TOP));

        // The main grid has two columns: captions with no x weight, and values that fill the rest
        // of the row (a width of 0 equals REMAINDER).
        add(_stateLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(stateTextLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(_logSizeLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(logSizeTextLabel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(_spidLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(spidTextLabel, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // A height of 3 reserves rows 3 to 5 for the status box, so the message areas start at row
        // 6.
        add(statusPanel, 0, 3, 0, 3, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // The short area spans rows 6 and 7, and the long area starts right after it, at row 8. If
        // SHORT_MSG_ROWS changes, that hard-coded 8 must change with it, or the two areas will
        // overlap or leave a gap.
        add(shortMsgTextArea, 0, 6, 0, SHORT_MSG_ROWS, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(longMsgTextArea, 0, 8, 0, LONG_MSG_ROWS, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // Placing the glue at row 6 + 2 + 8 = 16 puts it just below the long message area, which
        // ends at row 15. Its y weight of 1.0 takes all the spare height, so the content stays at
        // the top.
        add(Box.createGlue(), 0, 6 + SHORT_MSG_ROWS + LONG_MSG_ROWS, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
