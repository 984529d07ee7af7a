/*
 * Builds the first page of the unmount wizard, which only shows text: a welcome message and two
 * intro paragraphs, one per row. A glue filler below them soaks up spare height so the text stays
 * at the top. The page has no input fields and keeps no components in fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DBUnmountWizGOIntroPage extends ASEBaseWizGOPage {

    public DBUnmountWizGOIntroPage() {
        super(ASEImages.getDatabaseWizardImage());

        ASEMultiLineLabel introMessageMultiLineLabel = new ASEMultiLineLabel(
            ASEUtils.getString("DB_UNMOUNT_WIZ_WELCOME_MESSAGE"));

        ASEMultiLineLabel introMessagePara1MultiLineLabel = new ASEMultiLineLabel(
            ASEUtils.getString("DB_UNMOUNT_WIZ_PAGE1_SENT_INTRO_MESSAGE_PARA1"));

        ASEMultiLineLabel introMessagePara2MultiLineLabel = new ASEMultiLineLabel(
            ASEUtils.getString("DB_UNMOUNT_WIZ_PAGE1_SENT_INTRO_MESSAGE_PARA2"));

        // Add components to panel page
        int row = 0;
        // The three labels take rows 0, 1 and 2 with horizontal weight 1.0 and horizontal fill, so
        // each one stretches across the page width.
        add(introMessageMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        add(introMessagePara1MultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(introMessagePara2MultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Add a filler at bottom to absorb extra vertical space
        Component c = Box.createGlue();
        // Row is 3 after the last post-increment, so ++row puts the glue on row 4.
        add(c, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
