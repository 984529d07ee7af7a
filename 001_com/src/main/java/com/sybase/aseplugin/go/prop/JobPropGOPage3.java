/*
 * Builds the options page for a job: three check boxes and a timeout entry with a minutes caption,
 * grouped in one titled box. The check boxes and the timeout field are public so that outside code
 * can set and read them. The class registers no listeners and does not check the values.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMaskedTextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class JobPropGOPage3 extends ASABaseGridBagPanel {

    private boolean traceThis = false;
    public ASACheckBox concurrencyCheckBox;
    public ASACheckBox sharedCheckBox;
    public ASACheckBox runAsOwnerCheckBox;
    public ASAMaskedTextField timeoutTextField;
    private ASALabel _timeoutLabel;
    private ASALabel _minutesLabel;
    private ASABaseGridBagPanel _optionPanel;

    public JobPropGOPage3() {
        concurrencyCheckBox = new ASACheckBox(MessageText.getString("JOB_PROP_CHKB_CONCURRENCY"));
        concurrencyCheckBox.setMnemonic(Support.getMnemonic("JOB_PROP_MNEM_CONCURRENCY"));

        sharedCheckBox = new ASACheckBox(MessageText.getString("JOB_PROP_CHKB_SHARED"));
        sharedCheckBox.setMnemonic(Support.getMnemonic("JOB_PROP_MNEM_SHARED"));

        runAsOwnerCheckBox = new ASACheckBox(MessageText.getString("JOB_PROP_CHKB_RUN_AS_OWNER"));
        runAsOwnerCheckBox.setMnemonic(Support.getMnemonic("JOB_PROP_MNEM_RUN_AS_OWNER"));

        _timeoutLabel = new ASALabel(MessageText.getString("LABC_TIMEOUT"));

        // The mask has five '#' positions and a space as the fill character. setColumns(5) sizes
        // the field to match those five positions.
        timeoutTextField = new ASAMaskedTextField("#####", ' ');
        timeoutTextField.setColumns(5);
        _minutesLabel = new ASALabel(MessageText.getString("MSG_MINUTES"));

        // Each check box starts at column 0 and uses the remaining width. This gives each one a
        // row to itself above the timeout row.
        _optionPanel = new ASABaseGridBagPanel();
        _optionPanel.add(concurrencyCheckBox, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        _optionPanel.add(sharedCheckBox, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        _optionPanel.add(runAsOwnerCheckBox, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // A 10-pixel vertical strut in row 3 adds a gap between the check boxes and the timeout
        // row.
        _optionPanel.add(Box.createVerticalStrut(10), 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_NONE, 0, 0);
        // The timeout row starts at column 1, so its caption, field and minutes label sit in
        // columns 1 to 3. The minutes label uses the remaining width.
        _optionPanel.add(_timeoutLabel, 1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        _optionPanel.add(timeoutTextField, 2, 4, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        _optionPanel.add(_minutesLabel, 3, 4, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        _optionPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED), MessageText.getString("MSG_OPTIONS"), TitledBorder.LEFT,
                                                TitledBorder.TOP));

        add(_optionPanel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // The glue is in row 2, leaving row 1 empty. Its y weight of 1.0 takes the spare height,
        // which keeps the options box at the top.
        add(Box.createGlue(), 1, 2, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
