/*
 * Builds a form page that collects a name, an XML file that must not already exist, a target
 * database and a verbose flag. The rows stack down column 1, and the file and database rows put
 * their label in column 1 with the field in column 2. Every control is a public field, so other
 * code fills and reads them; the constructor only creates, labels and places them. Under the
 * controls sits a hidden panel holding the look-and-feel error icon and an empty multi-line label,
 * ready to be filled and shown. Trailing glue takes the spare height.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.UIManager;

/**
 * Name page for the QP tune wizard
 */
public class QPTuneWizGONamePage extends ASEBaseWizGOPage {

	public ASALabel			nameLabel;
	public ASETextField	nameTextField;
	public ASEMultiLineLabel	configMultiLineLabel;
	public ASEFileNameEditor			configFileEditor;
	public ASALabel 			configFileLabel;
	public ASALabel	databaseLabel;
	public ASAComboBox	databaseComboBox;
	public ASACheckBox	verboseCheckBox;
	
	public ASABaseGridBagPanel	messagePanel;
	public ASALabel	iconLabel;
	public ASEMultiLineLabel		messageMultiLineLabel;
	
	public QPTuneWizGONamePage() {
		
		nameLabel = new ASALabel(ASEUtils.getString("QPTUNE_WIZ_SENT_NAME") );
		nameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_NAME"));
		
		nameTextField = new ASETextField( );
		// Linking the label to the field makes the label's mnemonic move focus into the text
		// field.
		nameLabel.setLabelFor( nameTextField );
		
		configMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("QPTUNE_WIZ_SENT_CONFIG"));
		
		// The editor is told that the chosen file must not already exist and to filter the chooser
		// to XML files.
		configFileEditor = new ASEFileNameEditor( 4, ASEFileNameEditor.FILE_MUST_NOT_EXIST, ASEFileFilter.XML_FILES);
		configFileLabel = new ASALabel( ASEUtils.getString( "QPTUNE_WIZ_LABC_CONFIG" ) );

		configFileLabel.setDisplayedMnemonic( ASEUtils.getMnemonic( "QPTUNE_WIZ_MNEM_CONFIG"));

		// The mnemonic targets the editor's inner text field rather than the editor itself, so the
		// key press lands focus where the user types.
		configFileLabel.setLabelFor( configFileEditor.getTextField() );
		configFileEditor.alignLeftLabel( configFileLabel );
		
		databaseLabel = new ASALabel( ASEUtils.getString( "QPTUNE_WIZ_LABC_TARGET_DATABASE" ) );
		databaseLabel.setDisplayedMnemonic( ASEUtils.getMnemonic( "QPTUNE_WIZ_MNEM_TARGET_DATABASE"));
		
		databaseComboBox = new ASAComboBox();
		databaseComboBox.setHasIconTextData(true);
		databaseLabel.setLabelFor( databaseComboBox );
		
		verboseCheckBox = new ASACheckBox(ASEUtils.getString("QPTUNE_WIZ_CHKB_VERBOSE"));
		verboseCheckBox.setMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_VERBOSE"));
		
		messagePanel = new ASABaseGridBagPanel( INSETS_NONE );
		// The panel starts hidden and nothing in this constructor shows it, so other code must
		// make it visible when there is a message to display.
		messagePanel.setVisible(false);
		
		// UIManager.getIcon gives the current look-and-feel's error icon, or null if that key is
		// not defined.
		iconLabel =  new ASALabel( UIManager.getIcon( "OptionPane.errorIcon" ) );
		
		messageMultiLineLabel = new ASEMultiLineLabel();
		
		// The row counter goes up after each full line. Where a label and its field share a line,
		// only the second add advances it, giving: name label 0, name field 1, config text 2, file
		// label and editor 3, database 4, verbose 5, message panel 6, glue 7.
		int		row = 0;


		// A width of 0 equals GridBagConstraints.REMAINDER, so this cell runs from column 1 to the
		// end of the row.
		add( nameLabel, 1, row++, 0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
		add( nameTextField, 1, row++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		
		add( configMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		
		add( configFileLabel, 1, row, 1, 1, 0.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0 );
		// The editor goes in column 2 beside its label and stretches across the rest of the row.
		// It gets no insets, while its label keeps the standard ones.
		add( configFileEditor, 2, row++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0 );
		
		add( databaseLabel, 1, row, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
		add( databaseComboBox, 2, row++, 0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		
		add( verboseCheckBox, 1, row++, 0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
		
		// Anchoring NORTHWEST with vertical weight inside the message panel keeps the icon at the
		// top-left when the message text wraps over several lines.
		messagePanel.add(iconLabel, 0, 0, 1, 1, 0.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0 );
		
		// The message takes all of the panel's horizontal weight, so it widens and the icon stays
		// at its natural size.
		messagePanel.add(messageMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		add(messagePanel, 1, row++, 0 , 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		Component glue = Box.createGlue( );
		// The glue is the only row on the page with vertical weight, so all spare height goes to
		// it and the rows above stay packed at the top.
		add( glue, 1, row++, 0, 1, 0.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0 );
	}
	
}
