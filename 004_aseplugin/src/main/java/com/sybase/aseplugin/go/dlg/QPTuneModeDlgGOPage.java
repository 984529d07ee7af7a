/*
 * Builds the tuning mode page. It has an intro, basic and customized radio buttons, and a nested
 * panel with a name, an optimization goal, and a rule check list with add, remove, edit,
 * select-all and clear-all buttons. Below these are an XML file chooser row and a row with a query
 * count and a Preview button. The constructor only creates and places the components; the public
 * fields are left for other code to fill the combo and list and respond to the controls. The outer
 * grid has two columns, and the rule area and the query row each use their own nested grid.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class QPTuneModeDlgGOPage extends ASEMnemGridBagPanel {
    /*---------------------------------------------------------------------
     | Member Variables
    '--------------------------------------------------------------------*/
    public ASEMultiLineLabel infoMultiLineLabel;
    public ASARadioButton basicRadioButton;
    public ASARadioButton customRadioButton;
    
    public ASEMnemGridBagPanel customPanel;

    public ASALabel nameLabel;
    public ASETextField nameTextField;
    
    public ASALabel optgoalLabel;
    public ASAComboBox optgoalComboBox;
    
    public ASALabel selectRuleLabel;
    public ASAMultiCheckList rulesMultiCheckList;
    public ASAButton addButton;
    public ASAButton removeButton;
    public ASAButton editButton;
    public ASAButton selectAllButton;
    public ASAButton clearAllButton;
    
    public ASALabel appliesToLabel;
    public ASEFileNameEditor inputFileEditor;
    
    public ASALabel queryNumberLabel;
    public ASASpinBox queryNumberSpinBox;
    
    public ASAButton previewButton;

    public QPTuneModeDlgGOPage() {
    	// The row counts the outer panel's grid rows; the nested panels keep their own counters.
    	int row;

    	infoMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("QPTUNE_MODE_DLG_SENT_INTRO"));
    	
    	basicRadioButton = new ASARadioButton(ASEUtils.getString("QPTUNE_MODE_DLG_RADB_BASIC_OPTIMIZATION"));
    	basicRadioButton.setMnemonic(ASEUtils.getMnemonic("QPTUNE_MODE_DLG_MNEM_BASIC_OPTIMIZATION"));
    	customRadioButton = new ASARadioButton(ASEUtils.getString("QPTUNE_MODE_DLG_RADB_CUSTOMIZED"));
    	customRadioButton.setMnemonic(ASEUtils.getMnemonic("QPTUNE_MODE_DLG_MNEM_CUSTOMIZED"));
    	
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
        		basicRadioButton,
        		customRadioButton
            });
        
        nameLabel = new ASALabel(ASEUtils.getString("LABC_NAME"));
        nameTextField = new ASETextField();
        nameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_NAME"));
        // Each setLabelFor call here ties a label's mnemonic to its field, so the key moves focus
        // to that field.
        nameLabel.setLabelFor(nameTextField);
        nameTextField.setPreferredWidth(250);
        
        optgoalLabel = new ASALabel(ASEUtils.getString("QPTUNE_MODE_DLG_LABC_OPTIMIZATION_GOAL"));
        optgoalLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("QPTUNE_MODE_DLG_MNEM_OPTIMIZATION_GOAL"));
        optgoalComboBox = new ASAComboBox();
        optgoalLabel.setLabelFor(optgoalComboBox);


        selectRuleLabel = new ASALabel(ASEUtils.getString("QPTUNE_MODE_DLG_LABC_SELECT_RULES"));
        // The rules list has two columns, rule type and enabled; sorting is turned off.
        rulesMultiCheckList = new ASAMultiCheckList(
        				new String[] { 
        					ASEUtils.getString("MSG_RULE_TYPE"),
        					ASEUtils.getString("DISP_ENABLED_TEXT")});
        rulesMultiCheckList.setSorting(false);
        rulesMultiCheckList.getScrollPane().setPreferredSize(new Dimension(250,150));

        addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));        
        addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));

        removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));        
        removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));
        
        editButton = new ASAButton(ASEUtils.getString("CONTEXT_MENU_EDIT_TEXT"));
        editButton.setMnemonic(ASEUtils.getMnemonic("EDIT_MNEM"));
        
        selectAllButton = new ASAButton(ASEUtils.getString("BTTN_SELECT_ALL"));
        selectAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SELECT_ALL"));
        
        clearAllButton = new ASAButton(ASEUtils.getString("BTTN_CLEAR_ALL"));
        clearAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLEAR_ALL"));

        inputFileEditor = new ASEFileNameEditor(
        		4,
        		ASEFileNameEditor.FILE_MUST_EXIST, 
        		ASEFileFilter.XML_FILES,
        		false,
        		true);        
        
        appliesToLabel = new ASALabel(ASEUtils.getString("QPTUNE_MODE_DLG_LABC_APPLY_TO"));
        appliesToLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("QPTUNE_MODE_DLG_MNEM_APPLY_TO"));
        // The mnemonic targets the editor's inner text field rather than the editor itself, so
        // focus lands where the path is typed.
        appliesToLabel.setLabelFor(inputFileEditor.getTextField());
        
        inputFileEditor.alignLeftLabel(appliesToLabel);

        
        queryNumberLabel = new ASALabel(ASEUtils.getString("QPTUNE_MODE_DLG_LABC_NUMBER_QUERY"));        
        queryNumberSpinBox = new ASASpinBox(10); 
        queryNumberLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("QPTUNE_MODE_DLG_MNEM_NUMBER_QUERY"));
        queryNumberLabel.setLabelFor(queryNumberSpinBox);
        
        previewButton = new ASAButton(ASEUtils.getString("BTTN_PREVIEW"));
        previewButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PREVIEW"));
        // The Preview button and the file editor's button are in neighbouring rows at the right,
        // so matching their widths makes them line up.
        makeComponentsSameWidth(new ASAButton[] {previewButton, inputFileEditor.getButton()});
        
        row = 0;
        // The intro spans both columns.
        add(infoMultiLineLabel ,0, row, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row += 1;
        // Both radio buttons span the two outer columns, like the intro above them.
        add(basicRadioButton, 0, row, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        row += 1;
        add(customRadioButton, 0, row, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
        
        // The rule area has its own grid, so its label and button column sizes do not depend on
        // the outer grid's columns.
        customPanel = new ASEMnemGridBagPanel(INSETS_NONE);
        // Pre-increments below move to the next sub-row before placing a label or button. The
        // field that follows each one reuses the same sub-row.
        int subRow = 0;
        customPanel.add(nameLabel, 0, subRow, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        customPanel.add(nameTextField, 1, subRow, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        customPanel.add(optgoalLabel, 0, ++subRow, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        customPanel.add(optgoalComboBox, 1, subRow, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The list starts at sub-row 2 and has grid height 8, so it covers sub-rows 2 through 9.
        // That is the rule label's row plus the seven rows of glue and buttons below it, all in
        // column 0 to its left.
        customPanel.add(rulesMultiCheckList.getScrollPane(), 1, ++subRow, 2, 8, 1, 1, GridBagConstraints.EAST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // The NORTHWEST anchor pins the caption to the top of the list's first row.
        customPanel.add(selectRuleLabel, 0, subRow, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        
        // This glue takes vertical weight 1, so spare height opens here and pushes the add, remove
        // and edit buttons down.
        customPanel.add(Box.createGlue(), 0, ++subRow, 1, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
        // The three buttons use horizontal fill, so they take the width of column 0.
        customPanel.add(addButton, 0, ++subRow, 1, 1, 0, 0, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        customPanel.add(removeButton, 0, ++subRow, 1, 1, 0, 0, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        customPanel.add(editButton, 0, ++subRow, 1, 1, 0, 0, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // This glue has weight 0.1, a tenth of the first glue's, so it leaves a smaller gap
        // between the edit button and the select-all group.
        customPanel.add(Box.createGlue(), 0, ++subRow, 1, 1, 0, 0.1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
        customPanel.add(selectAllButton, 0, ++subRow, 1, 1, 0, 0, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        customPanel.add(clearAllButton, 0, ++subRow, 1, 1, 0, 0, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        // The pre-increment puts the custom panel in row 3. It spans both columns, and its weights
        // of 1 give it the page's spare space.
        add(customPanel, 0, ++row, 2, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_INDENT_LAST, 0, 0);
        
        // The label is anchored NORTHWEST so it stays at the top if the editor row grows taller.
        add(appliesToLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The horizontal fill stretches the editor across column 1.
        add(inputFileEditor, 1, row, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);


        // The count label, spin box and Preview button share one nested row, so their sizes do not
        // affect the outer columns.
        ASEMnemGridBagPanel queryPanel = new ASEMnemGridBagPanel(INSETS_NONE);
        queryPanel.add(queryNumberLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        queryPanel.add(queryNumberSpinBox, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        queryPanel.add(previewButton, 2, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
        
        // In column 1 at row 5, the EAST anchor with no fill keeps this group at its natural size
        // against the right edge.
        add(queryPanel, 1, ++row, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);
    }
}
