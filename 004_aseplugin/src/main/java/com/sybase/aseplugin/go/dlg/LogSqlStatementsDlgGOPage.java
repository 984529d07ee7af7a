/*
 * Builds the Swing form for a dialog that logs SQL statements: a feature description, a server
 * name line, a window-or-file target choice with a file name editor, and a block of formatting
 * options. Everything is laid out in the constructor on a grid whose row counter climbs by one for
 * each full-width row. Two nested grid panels hold the server line and the options, so their inner
 * columns are sized apart from the outer grid. Each control is kept in a public field for use
 * outside the page.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class LogSqlStatementsDlgGOPage extends ASEMnemGridBagPanel
{
	/** The SQL logging functionality.
	 */
    public ASEMultiLineLabel featureMultiLineLabel = new ASEMultiLineLabel(ASEUtils.
			                                                           getString("LOG_SQL_DLG_SENT_FEATURE"));

	/** The server to log.
	 */
	public ASALabel serverNameLabel;
	
	/**
	 * Created with no text, so the server name it shows has to be set on it after construction.
	 */
	public ASALabel serverNameTextLabel;
	
	/** The target SQL section.
	 */
	public ASARadioButton logToWindowRadioButton;
	
	public ASARadioButton logToFileRadioButton;
	
	public ASALabel logFileNameLabel;
	
	public ASEFileNameEditor logFileNameEditor;
	
	/** The formatting options.
	 */
	public ASACheckBox wrapTextCheckBox;
	
	/**
	 * Spin box for the wrap width; the constructor gives it a minimum of 40 and a width sized for
	 * three digits.
	 */
	public ASESpinBox wrapTextSpinBox;
	
	public ASALabel charactersLabel;
	
	public ASACheckBox addDateAndTimeCheckBox;
	
	public ASACheckBox appendGoCheckBox;
	
	public ASACheckBox noSelectCheckBox;
	
	public ASACheckBox logOutputCheckBox;
	
	public ASACheckBox rowNumberCheckBox;

    //--------------------------------------------------------------------------
    public LogSqlStatementsDlgGOPage()
    {
        // Row counter for the outer grid, ending at 5 for the options panel. The add arguments
        // follow GridBagConstraints order: column, row, column span, row span, x and y weights,
        // anchor, fill, insets and padding. A span of 0 equals GridBagConstraints.REMAINDER, so
        // the feature label runs to the end of its row and, with x weight 1.0, takes the spare
        // width.
        int row = 0;

		// the SQL logging functionality
        add(featureMultiLineLabel,
            0,row,0,1,1.0,0.0,
            GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
            INSETS,0,0);
        
		// the server to log
		ASEMnemGridBagPanel serverPanel = new ASEMnemGridBagPanel(INSETS_NONE);
		// The server line lives in its own grid panel with no insets, so its caption and value
		// columns are sized apart from the outer grid's columns.
		serverNameLabel = new ASALabel(ASEUtils.getString("LABC_SERVER"));
		serverNameTextLabel = new ASALabel();
		serverPanel.add(serverNameLabel,
				        0,0,1,1,0.0,0.0,
					    GridBagConstraints.WEST,GridBagConstraints.NONE,
				        INSETS,0,0);
		// Only the value label gets x weight, so inside the server panel it takes any width left
		// after the caption.
		serverPanel.add(serverNameTextLabel,
				        1,0,1,1,1.0,0.0,
				        GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
				        INSETS,0,0);
        // Placed with no fill and zero weight, the server panel keeps its preferred width instead
        // of stretching across the page.
        add(serverPanel,
            0,++row,0,1,0.0,0.0,
            GridBagConstraints.WEST,GridBagConstraints.NONE,
            INSETS_NONE,0,0);
		
		// the target SQL section
		logToWindowRadioButton = new ASARadioButton(ASEUtils.
								                    getString("LOG_SQL_DLG_RADB_LOG_TO_WINDOW"));
		logToWindowRadioButton.setMnemonic(ASEUtils.getMnemonic("LOG_SQL_DLG_MNEM_LOG_TO_WINDOW"));
		logToFileRadioButton = new ASARadioButton(ASEUtils.
								                  getString("LOG_SQL_DLG_RADB_LOG_TO_FILE"));
		logToFileRadioButton.setMnemonic(ASEUtils.getMnemonic("LOG_SQL_DLG_MNEM_LOG_TO_FILE"));
        // The two target radio buttons are put into one button group built from this array.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[]{logToWindowRadioButton,
                                                              logToFileRadioButton});                         
        logFileNameEditor = new ASEFileNameEditor(3, ASEFileFilter.ALL_FILES);
		// Sets the text field's preferred width to 250, which sets how wide the file name row asks
		// to be.
		logFileNameEditor.getTextField().setPreferredWidth(250);
		logFileNameEditor.getButton().setMnemonic(ASEUtils.getMnemonic("MNEM_BROWSE"));
        
		logFileNameLabel = new ASALabel(ASEUtils.getString("LABC_LOG_FILE"));
		logFileNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("LOG_SQL_DLG_MNEM_LOG_FILE_NAME"));
		// Linking the caption to the editor's text field ties the caption's mnemonic to that field
		// rather than to the browse button.
		logFileNameLabel.setLabelFor(logFileNameEditor.getTextField());
		logFileNameEditor.alignLeftLabel(logFileNameLabel);
		
		add(logToWindowRadioButton,
		    0,++row,0,1,0.0,0.0,
		    GridBagConstraints.WEST,GridBagConstraints.NONE,
		    INSETS_FIRST,0,0);
		add(logToFileRadioButton,
		    0,++row,0,1,0.0,0.0,
		    GridBagConstraints.WEST,GridBagConstraints.NONE,
		    INSETS_LAST,0,0);
		// The file name row has two cells: the caption in column 0 with indented insets, anchored
		// top-left, and the editor from column 1 to the row's end, taking the spare width.
		add(logFileNameLabel,
		    0,++row,1,1,0.0,0.0,
		    GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
		    INSETS_INDENT,0,0);
		add(logFileNameEditor,
		    1,row,0,1,1.0,0.0,
		    GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
		    INSETS_NONE,0,0);
		
		// formatting options
		ASEMnemGridBagPanel wrapPanel = new ASEMnemGridBagPanel(INSETS_NONE);
		// The formatting options use a second nested grid: row 0 holds the wrap check box, the
		// spin box and the characters label in columns 0 to 2, and rows 1 to 5 each hold one check
		// box spanning the whole panel.
		wrapTextCheckBox = new ASACheckBox(ASEUtils.getString("LOG_SQL_DLG_CHKB_WRAP_TEXT"));
		wrapTextCheckBox.setMnemonic(ASEUtils.getMnemonic("LOG_SQL_DLG_MNEM_WRAP_TEXT"));
		wrapTextSpinBox = new ASESpinBox(1);
		wrapTextSpinBox.setMinimum(40);
		wrapTextSpinBox.setPreferredWidthToDigits(3);
		charactersLabel = new ASALabel(ASEUtils.getString("LOG_SQL_DLG_SENF_CHARACTERS"));
		wrapPanel.add(wrapTextCheckBox,
					  0,0,1,1,0.0,0.0,
					  GridBagConstraints.WEST,GridBagConstraints.NONE,
					  INSETS_FIRST,0,0);
		wrapPanel.add(wrapTextSpinBox,
					  1,0,1,1,0.0,0.0,
					  GridBagConstraints.WEST,GridBagConstraints.NONE,
                      INSETS_FIRST,0,0);
        wrapPanel.add(charactersLabel,
                      2,0,1,1,0.0,0.0,
                      GridBagConstraints.WEST,GridBagConstraints.NONE,
				      INSETS_FIRST,0,0);
        addDateAndTimeCheckBox = new ASACheckBox(ASEUtils.
										         getString("LOG_SQL_DLG_CHKB_ADD_DATE_AND_TIME"));
		addDateAndTimeCheckBox.setMnemonic(ASEUtils.getMnemonic("LOG_SQL_DLG_MNEM_ADD_DATE_AND_TIME"));
		appendGoCheckBox = new ASACheckBox(ASEUtils.
										   getString("LOG_SQL_DLG_CHKB_APPEND_GO"));
		appendGoCheckBox.setMnemonic(ASEUtils.getMnemonic("LOG_SQL_DLG_MNEM_APPEND_GO"));
		noSelectCheckBox = new ASACheckBox(ASEUtils.
										   getString("LOG_SQL_DLG_CHKB_NOT_LOG_SELECT"));
		noSelectCheckBox.setMnemonic(ASEUtils.getMnemonic("LOG_SQL_DLG_MNEM_NOT_LOG_SELECT"));
		logOutputCheckBox = new ASACheckBox(ASEUtils.
			                                getString("LOG_SQL_DLG_CHKB_LOG_OUTPUT"));
		logOutputCheckBox.setMnemonic(ASEUtils.getMnemonic("LOG_SQL_DLG_MNEM_LOG_OUTPUT"));
		rowNumberCheckBox = new ASACheckBox(ASEUtils.
			                                getString("TABLE_DATA_CHKB_SHOW_ROW_NUMBERS"));
		rowNumberCheckBox.setMnemonic(ASEUtils.getMnemonic("LOG_SQL_DLG_MNEM_SHOW_ROW_NUMBER"));
		// Option rows in the wrap panel start at 1 because row 0 holds the wrap width controls;
		// the fifth box, row numbers, lands on row 5.
		int wrapRow = 1;
		wrapPanel.add(addDateAndTimeCheckBox,
					  0,wrapRow,0,1,0.0,0.0,
					  GridBagConstraints.WEST,GridBagConstraints.NONE,
					  INSETS_MIDDLE,0,0);
		wrapPanel.add(appendGoCheckBox,
					  0,++wrapRow,0,1,0.0,0.0,
					  GridBagConstraints.WEST,GridBagConstraints.NONE,
					  INSETS_MIDDLE,0,0);
		wrapPanel.add(noSelectCheckBox,
					  0,++wrapRow,0,1,0.0,0.0,
					  GridBagConstraints.WEST,GridBagConstraints.NONE,
					  INSETS_MIDDLE,0,0);
		wrapPanel.add(logOutputCheckBox,
					  0,++wrapRow,0,1,0.0,0.0,
					  GridBagConstraints.WEST,GridBagConstraints.NONE,
					  INSETS_MIDDLE,0,0);
		// The row number box is the only option placed with INSETS_INDENT_LAST instead of
		// INSETS_MIDDLE.
		wrapPanel.add(rowNumberCheckBox,
					  0,++wrapRow,0,1,0.0,0.0,
					  GridBagConstraints.WEST,GridBagConstraints.NONE,
					  INSETS_INDENT_LAST,0,0);
        
        add(wrapPanel,
			0,++row,0,1,0.0,0.0,
			GridBagConstraints.WEST,GridBagConstraints.NONE,
			INSETS_NONE,0,0);
        
        // The glue sits at fixed row 11, below the last used row 5; GridBagLayout gives the empty
        // rows in between no height, and with both weights 1.0 the glue takes all spare space so
        // the controls stay packed at the top.
        add(Box.createGlue(),
            0,11,0,1,1.0,1.0,
            GridBagConstraints.CENTER,GridBagConstraints.BOTH,
            INSETS_NONE,0,0);
    }
}
