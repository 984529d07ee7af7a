/*
 * Builds the unmount options page: an override paragraph and check box, then a wait-for delay
 * entered as hours, minutes and seconds. The three delay fields sit on one row, separated by colon
 * labels, and each field's document is given numeric bounds. The check box and the three fields
 * are public so their values can be read later. The delay fields share the delay label's row by
 * using row - 1, because the counter has already moved past that row.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DBUnmountWizGOOptionsPage extends ASEBaseWizGOPage {

    public ASACheckBox withOverrideCheckBox;

    public ASETextField waitForDelayHrsTextField;

    public ASETextField waitForDelayMinTextField;

    public ASETextField waitForDelaySecTextField;

    public DBUnmountWizGOOptionsPage() {
        super(ASEImages.getDatabaseWizardImage());

        // Reuses the quiesce-hold override sentence, paired with the unmount operation name; the
        // label shows the toString of the combined message.
        ASEMessageText withOverrideMessageText =
                new ASEMessageText(
            ASEUtils.getString("DB_QUIESCE_HOLD_WIZ_PAGE3_SENT_INTRO_WITH_OVERRIDE"), ASEUtils
            .getString("DB_UNMOUNT"));

        ASEMultiLineLabel withOverrideMultiLineLabel = new ASEMultiLineLabel(withOverrideMessageText.toString());

        withOverrideCheckBox = new ASACheckBox(ASEUtils.getString("MSG_WITH_OVERRIDE"));
        withOverrideCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_WITH_OVERRIDE"));

        ASEMultiLineLabel waitForLabel = new ASEMultiLineLabel(ASEUtils
                .getString("DB_UNMOUNT_WIZ_PAGE5_INTRO_WAITFOR_TIME_DELAY"));

        ASALabel waitForDelayLabel = new ASALabel(ASEUtils.getString("WAIT_FOR_DELAY") + " ( "
                + ASEUtils.getString("HHMMSS") + " )");

        waitForDelayHrsTextField = new ASETextField();
        waitForDelayHrsTextField.setPreferredWidth(20);

        waitForDelayMinTextField = new ASETextField();
        waitForDelayMinTextField.setPreferredWidth(20);

        waitForDelaySecTextField = new ASETextField();
        waitForDelaySecTextField.setPreferredWidth(20);

        // The documents get bounds 0 and 23 for hours and 0 and 59 for minutes and seconds,
        // matching a clock-style HH:MM:SS delay such as 01:30:15 entered as 1, 30 and 15.
        waitForDelayHrsTextField.setDocument(new NumericsOnlyDocument(true, 0.0f, 23.0f));

        waitForDelayMinTextField.setDocument(new NumericsOnlyDocument(true, 0.0f, 59.0f));
        waitForDelaySecTextField.setDocument(new NumericsOnlyDocument(true, 0.0f, 59.0f));

        ASALabel waitForUdel1Label = new ASALabel(ASEUtils.getString("COLON"));
        ASALabel waitForUdel2Label = new ASALabel(ASEUtils.getString("COLON"));

        // Add components to panel page
        int row = 0;
        add(withOverrideMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(withOverrideCheckBox, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(waitForLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        // row++ puts the delay label on row 3 and leaves row at 4, which is why every field and
        // colon after it uses row - 1.
        add(waitForDelayLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        // Columns 2 to 6 hold hours, colon, minutes, colon and seconds; zero horizontal weight
        // keeps them narrow while the delay label in column 1 takes the spare width.
        add(waitForDelayHrsTextField, 2, row - 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(waitForUdel1Label, 3, row - 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        add(waitForDelayMinTextField, 4, row - 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(waitForUdel2Label, 5, row - 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        add(waitForDelaySecTextField, 6, row - 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Add a filler at bottom to absorb extra vertical space
        Component c = Box.createGlue();
        // ++row moves from 4 to 5, so the glue lands below the delay row and absorbs the remaining
        // height.
        add(c, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
