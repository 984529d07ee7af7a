package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

public class ProviderPropGeneralGOPage extends ASEMnemGridBagPanel {

    public ProviderPropGeneralGOPage() {
        super();

        int row = 0;

        // CJK text is not word-wrapped
        Locale locale = Locale.getDefault();
        // Only the language part of the default locale is compared, so every country variant of
        // Japanese, Chinese or Korean matches. For example, Chinese as used in Taiwan matches as
        // well as Chinese as used in China.
        if (locale.getLanguage().equals(Locale.JAPAN.getLanguage())
            || locale.getLanguage().equals(Locale.CHINA.getLanguage())
            || locale.getLanguage().equals(Locale.KOREA.getLanguage())) {
            copyrightTextArea.setWrapStyleWord(false);
        } else {
            copyrightTextArea.setWrapStyleWord(true);
        }

        // The text comes from the ABOUT_ASEP_DLG_SENT_COPYRIGHT resource. The look-and-feel
        // Label.font makes the area match the labels around it rather than using the text-area
        // font.
        copyrightTextArea.setText(ASEUtils.getString("ABOUT_ASEP_DLG_SENT_COPYRIGHT"));
        copyrightTextArea.setFont(UIManager.getFont("Label.font"));
        copyrightTextArea.getScrollPane().setPreferredSize(new Dimension(300, 100));
        // The area is made read-only, and the caret is set to 0 after setText so the scroll pane
        // opens at the top of the text.
        copyrightTextArea.setEditable(false);
        copyrightTextArea.setCaretPosition(0);

        // Icon label
        add(iconLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        // Name label
        add(nameLabel, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        final ASASeparator separatorLabel = new ASASeparator();
        row++;
        // A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the separator runs from column
        // 0 to the end of row 1. The name label above uses the same value to fill the rest of row
        // 0.
        add(separatorLabel, 0, row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
            0);

        // Version
        row++;
        add(versionLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Each value label takes weightx 1.0 and horizontal fill, so column 1 absorbs extra width
        // while the captions in column 0 keep their preferred size.
        add(versionTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
            0, 0);

        // Build option
        row++;
        add(buildOptionLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(buildOptionTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);

        // Build date
        row++;
        add(buildDateLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(buildDateTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);

        // Copyright
        row++;
        add(copyrightLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(copyrightTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);

        row++;
        // The text area's scroll pane is placed in the grid, not the bare area. It sits in column
        // 1 of row 6, below the caption, spans to the end of the row, and grows in both
        // directions.
        add(copyrightTextArea.getScrollPane(), 1, row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, INSETS, 0, 0);

        // For empty space
        row++;
        final Component verticalGlue = Box.createGlue();
        // The glue on row 7 also has weighty 1.0, so it and the text area split the surplus height
        // between them.
        add(verticalGlue, 0, row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0,
            0);

    }

    public ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getASEPluginLargeImage()));
    /**
     * The name comes from the MSG_ASEP resource, and the icon above uses the plugin's large image
     * from ASEImages.
     */
    public ASALabel nameLabel = new ASALabel(ASEUtils.getString("MSG_ASEP"));
    public ASALabel versionLabel = new ASALabel(ASEUtils.getString("LABC_VERSION"));
    public ASETextLabel versionTextLabel = new ASETextLabel();
    public ASALabel buildOptionLabel = new ASALabel(ASEUtils.getString("LABC_BUILD_OPTION"));
    public ASETextLabel buildOptionTextLabel = new ASETextLabel();
    public ASALabel buildDateLabel = new ASALabel(ASEUtils.getString("LABC_BUILD_DATE"));
    public ASETextLabel buildDateTextLabel = new ASETextLabel();
    public ASALabel copyrightLabel = new ASALabel(ASEUtils.getString("ABOUT_ASEP_DLG_LABC_COPYRIGHT"));
    /**
     * This caption uses the ABOUT_ASEP_DLG_SENC_COPYRIGHT key, which is separate from the
     * ABOUT_ASEP_DLG_SENT_COPYRIGHT key used for the text area's body.
     */
    public ASETextLabel copyrightTextLabel = new ASETextLabel(ASEUtils
        .getString("ABOUT_ASEP_DLG_SENC_COPYRIGHT"));
    public ASATextArea copyrightTextArea = new ASATextArea();

}
