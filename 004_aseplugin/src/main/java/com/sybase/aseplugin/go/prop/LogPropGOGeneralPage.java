package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAEditor;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;
import com.sybase.aseplugin.go.ASETextPane;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;

/**
 * This class is the panel containing the properties for a Log.
 *
 */
public class LogPropGOGeneralPage extends ASEBaseGridBagPanel {


    /**
     *  This will display the large Message Log icon.
     */
    public ASALabel iconLabel = new ASALabel(new ImageIcon(
            ASEImages.getLogErrorLargeImage()));

    /**
     * This will display the Log Message date.
     */
    public ASETextLabel dateTextLabel = new ASETextLabel();

    /**
     * This will display 'Source'.
     */
    public ASALabel sourceLabel = new ASALabel(ASEUtils
            .getString("LOG_PROP_LABC_SOURCE"));
    public ASETextLabel sourceTextLabel = new ASETextLabel();

    /**
     * This will display 'SDC Instance Id'.
     */
    public ASALabel instanceIdLabel = new ASALabel(ASEUtils
            .getString("LOG_PROP_LABC_SDC_INSTANCE_ID"));
    /**
     * This will display the instance id of the Instance (related to the log)
     */
    public ASETextLabel instanceIdTextLabel = new ASETextLabel();

    /**
     * This will display 'Engine Number'.
     */
    public ASALabel engineNumberLabel = new ASALabel(ASEUtils
            .getString("LOG_PROP_LABC_ENGINE_NUMBER"));
    /**
     * This will display the engine number of the Log Message
     */
    public ASETextLabel engineNumberTextLabel = new ASETextLabel();

    /**
     * This will display 'Family Id:'.
     */
    public ASALabel familyIDLabel = new ASALabel(ASEUtils
            .getString("DISP_FAMILY_ID_TEXT") + ":");
    /**
     * This will display the family id of the Log
     */
    public ASETextLabel familyIDTextLabel = new ASETextLabel();

    /**
     * This will display 'Process Id:'.
     */
    public ASALabel processIDLabel = new ASALabel(ASEUtils
            .getString("DISP_PROCESS_ID_TEXT") + ":");

    /**
     * This will display the process id of the Log
     */
    public ASETextLabel processIDTextLabel = new ASETextLabel();

    /**
     * This will display 'Description:'.
     */
    public ASALabel descriptionLabel = new ASALabel(ASEUtils.getString("LABC_DESCRIPTION"));

    /**
     * This will display the log description.
     */
    public ASETextLabel descriptionTextLabel = new ASETextLabel();

    /**
     * This will display 'Message:'.
     */
    public ASALabel messageLabel = new ASALabel(ASEUtils
            .getString("LOG_PROP_LABC_MESSAGE"));

    /**
     * This will display the log message text.
     */
    public ASETextPane messageEditor = new ASETextPane();

    /**
     * Constructor of the LogPropGOGeneralPage class.
     */
    public LogPropGOGeneralPage() {
        super(BoxLayout.Y_AXIS);

        // This ASAEditor is created only to supply the font for the message pane.
        ASAEditor ed = new ASAEditor();
        // Read-only, because this page only displays a logged message.
        messageEditor.setEditable(false);
        messageEditor.setFont(ed.getFont());

        messageEditor.getScrollPane().setPreferredSize(
                new Dimension(300, 100));

        int indexRow = 0;
        // Header row: the icon in column 0, and the date spanning the rest of the row.
        add(iconLabel,
                0, indexRow, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,GridBagConstraints.NONE, INSETS, 0, 0);
        add( dateTextLabel,
                1, indexRow, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add( new ASASeparator(),
                0, ++indexRow, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Each following row pairs a caption in column 0 with its value in column 1. Only the
        // value column has horizontal weight, so captions keep their natural width.
        add( instanceIdLabel,
                0, ++indexRow, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add( instanceIdTextLabel,
                1, indexRow, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add( engineNumberLabel,
                0, ++indexRow, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add( engineNumberTextLabel,
                1, indexRow, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add( familyIDLabel,
                0, ++indexRow, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add( familyIDTextLabel,
                1, indexRow, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add( processIDLabel,
                0, ++indexRow, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        add( processIDTextLabel,
                1, indexRow, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add( descriptionLabel,
                0, ++indexRow, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add( descriptionTextLabel,
                1, indexRow, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Anchored NORTHWEST so the caption stays level with the first line of the message when
        // the scroll pane grows taller.
        add( messageLabel,
                0, ++indexRow, 1, 1, 0.0, 0.0,
                 GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                 INSETS, 0, 0);
        // The only component with vertical weight and fill BOTH, so it takes all spare height. The
        // 300x100 set above is only its preferred size.
        add( messageEditor.getScrollPane(),
                1, indexRow, 1, 1, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                INSETS, 0, 0);
    }

}
