/*
 * Builds the options page of a dialog for logging SQL statements. The page holds a description,
 * the server name, and a choice between logging to a window or to a file, with the file name. It
 * also offers text options for wrapping, date and time, skipping SELECTs and logging output. All
 * work happens in the constructor: it creates each control, sets its text and mnemonic from
 * message keys through MessageText and Support, and places it on the panel's grid. The controls
 * are public fields so the owning dialog can read and fill them. This page adds no listeners and
 * selects no radio button.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class LogSqlStatementsDlgGOPage extends ASABaseGridBagPanel {

    /**
     * Created at field initialization, before the constructor body runs, so it already exists when
     * the constructor places it in row 0.
     */
    public ASEMultiLineLabel        featureMultiLineLabel =
                                        new ASEMultiLineLabel(
                                            MessageText.getString("LOG_SQL_DLG_SENT_FEATURE"));

    public ASALabel                 serverNameLabel;
    /**
     * Created in the constructor without text; nothing on this page ever sets it, so it shows
     * whatever the code that opens the page puts there.
     */
    public ASALabel                 serverNameTextLabel;
    public ASARadioButton           logToWindowRadioButton;
    public ASARadioButton           logToFileRadioButton;
    public ASALabel                 logFileNameLabel;
    public ASEFileNameEditor        logFileNameEditor;

    public ASACheckBox              wrapTextCheckBox;
    public ASESpinBox               wrapTextSpinBox;
    public ASALabel                 charactersLabel;
    public ASACheckBox              addDateAndTimeCheckBox;
    public ASACheckBox              noSelectCheckBox;
    public ASACheckBox              logOutputCheckBox;

    public LogSqlStatementsDlgGOPage() {
        // The arguments follow the GridBagConstraints constructor order: x, y, width, height,
        // weightx, weighty, anchor, fill, insets, ipadx, ipady. A width of 0 equals
        // GridBagConstraints.REMAINDER, so the label spans the rest of row 0, and weightx 1 with
        // HORIZONTAL fill lets it stretch.
        add(featureMultiLineLabel,
            0, 0, 0, 1,
            1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS,
            0, 0);

        // A nested panel keeps the caption and the server name on one line with their own columns.
        // This keeps them apart from the label and editor columns used by the file name row below.
        ASABaseGridBagPanel serverPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        serverNameLabel = new ASALabel(MessageText.getString("LABC_SERVER"));
        serverNameTextLabel = new ASALabel();
        serverPanel.add(serverNameLabel,
            0, 0, 1, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS,
            0, 0);
        // Only this column has weightx 1, so extra width inside serverPanel goes to the server
        // name and not to the caption.
        serverPanel.add(serverNameTextLabel,
            1, 0, 1, 1,
            1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS,
            0, 0);
        // Zero weight and NONE fill keep serverPanel at its preferred width, at the left of row 1.
        add(serverPanel,
            0, 1, 0, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_NONE,
            0, 0);

        logToWindowRadioButton = new ASARadioButton(MessageText.getString("LOG_SQL_DLG_RADB_LOG_TO_WINDOW"));
        logToWindowRadioButton.setMnemonic(Support.getMnemonic("LOG_SQL_DLG_MNEM_LOG_TO_WINDOW"));
        logToFileRadioButton = new ASARadioButton(MessageText.getString("LOG_SQL_DLG_RADB_LOG_TO_FILE"));
        logToFileRadioButton.setMnemonic(Support.getMnemonic("LOG_SQL_DLG_MNEM_LOG_TO_FILE"));
        // Grouping makes the two radio buttons mutually exclusive; neither is selected here, so
        // the dialog must choose the initial one.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[]{
            logToWindowRadioButton,
            logToFileRadioButton,
        });

        logFileNameEditor = new ASEFileNameEditor(3, false, 0);
        // The 250-pixel preferred width gives the path field a usable starting width; the editor's
        // column has weightx 1, so it can grow beyond that.
        logFileNameEditor.getTextField().setPreferredWidth(250);
        logFileNameEditor.getButton().setMnemonic(Support.getMnemonic("MNEM_BROWSE"));
        logFileNameLabel = new ASALabel(MessageText.getString("LABC_LOG_FILE_NAME"));
        logFileNameLabel.setDisplayedMnemonic(Support.getMnemonic("LOG_SQL_DLG_MNEM_LOG_FILE_NAME"));
        // Binding the label to the editor's text field makes its mnemonic focus the path field
        // rather than the browse button.
        logFileNameLabel.setLabelFor(logFileNameEditor.getTextField());
        logFileNameEditor.alignLeftLabel(logFileNameLabel);

        // INSETS_FIRST here and INSETS_LAST on the next button frame the two radio buttons as one
        // spaced group; optionsPanel uses the same FIRST, MIDDLE, LAST pattern.
        add(logToWindowRadioButton,
            0, 2, 0, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_FIRST,
            0, 0);
        add(logToFileRadioButton,
            0, 3, 0, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_LAST,
            0, 0);
        // Row 4 puts the label in column 0 with an indent and the editor in column 1, taking the
        // rest of the row. NORTHWEST keeps the label at the top if the editor is taller.
        add(logFileNameLabel,
            0, 4, 1, 1,
            0, 0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_INDENT,
            0, 0);
        add(logFileNameEditor,
            1, 4, 0, 1,
            1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS_NONE,
            0, 0);

        ASABaseGridBagPanel optionsPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        wrapTextCheckBox = new ASACheckBox(MessageText.getString("LOG_SQL_DLG_CHKB_WRAP_TEXT"));
        wrapTextCheckBox.setMnemonic(Support.getMnemonic("LOG_SQL_DLG_MNEM_WRAP_TEXT"));
        wrapTextSpinBox = new ASESpinBox(1);
        // A minimum of 40, with a width sized for three digits, fits values such as 40 up to 999
        // without clipping.
        wrapTextSpinBox.setMinimum(40);
        wrapTextSpinBox.setPreferredWidthToDigits(3);
        charactersLabel = new ASALabel(MessageText.getString("LOG_SQL_DLG_SENF_CHARACTERS"));
        // Row 0 of optionsPanel reads as one phrase: the check box, the spin box, then the
        // characters label. Each sits in its own column and none stretches.
        optionsPanel.add(wrapTextCheckBox,
            0, 0, 1, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_FIRST,
            0, 0);
        optionsPanel.add(wrapTextSpinBox,
            1, 0, 1, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_FIRST,
            0, 0);
        optionsPanel.add(charactersLabel,
            2, 0, 1, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_FIRST,
            0, 0);

        addDateAndTimeCheckBox = new ASACheckBox(MessageText.getString("LOG_SQL_DLG_CHKB_ADD_DATE_AND_TIME"));
        addDateAndTimeCheckBox.setMnemonic(Support.getMnemonic("LOG_SQL_DLG_MNEM_ADD_DATE_AND_TIME"));
        noSelectCheckBox = new ASACheckBox(MessageText.getString("LOG_SQL_DLG_CHKB_NOT_LOG_SELECT"));
        noSelectCheckBox.setMnemonic(Support.getMnemonic("LOG_SQL_DLG_MNEM_NOT_LOG_SELECT"));
        logOutputCheckBox = new ASACheckBox(MessageText.getString("LOG_SQL_DLG_CHKB_LOG_OUTPUT"));
        logOutputCheckBox.setMnemonic(Support.getMnemonic("LOG_SQL_DLG_MNEM_LOG_OUTPUT"));
        // The remaining check boxes take width 0, so each spans all three columns of optionsPanel
        // on its own row. Their INSETS_MIDDLE continues the spacing begun by INSETS_FIRST in row 0
        // and closed by INSETS_LAST.
        optionsPanel.add(addDateAndTimeCheckBox,
            0, 1, 0, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_MIDDLE,
            0, 0);
        optionsPanel.add(noSelectCheckBox,
            0, 2, 0, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_MIDDLE,
            0, 0);
        optionsPanel.add(logOutputCheckBox,
            0, 3, 0, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_LAST,
            0, 0);
        // Placed with zero weight and NONE fill, optionsPanel keeps its preferred size at the left
        // of row 5.
        add(optionsPanel,
            0, 5, 0, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_NONE,
            0, 0);

        // Rows 6 to 10 are empty, and GridBagLayout gives empty rows no height, so the glue sits
        // directly under the options. Its weights of 1 take all spare space and keep the controls
        // packed at the top left.
        add(Box.createGlue(),
            0, 11, 0, 1,
            1, 1,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE,
            0, 0);
    }
}
