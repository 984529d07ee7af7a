/*
 * Builds an export page with intro text, a checkbox for including passwords, and a file chooser
 * that filters for XML files and requires a file that does not yet exist.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ExportServerGroupsDlgGOPage extends ASEMnemGridBagPanel
{
	public ASEMultiLineLabel featureMultiLineLabel =
		new ASEMultiLineLabel(ASEUtils.getString("EXPORT_DLG_SENT_INTRO"));
	
	public ASALabel exportFileNameLabel;
	
	public ASACheckBox exportPasswordCheckBox = 
		new ASACheckBox(ASEUtils.getString("EXPORT_DLG_CHKB_PASSWORD"));
	
	public ASEFileNameEditor exportFileNameEditor;
	
	public ExportServerGroupsDlgGOPage() 
	{
		//set the password chkbox mnemonic
		exportPasswordCheckBox.setMnemonic(ASEUtils.getMnemonic("EXPORT_DLG_MNEM_PASSWORD"));
		
		//create the fileEditor
		exportFileNameEditor = new ASEFileNameEditor(4, ASEFileNameEditor.FILE_MUST_NOT_EXIST, ASEFileFilter.XML_FILES);

		exportFileNameEditor.setDefaultExtension("xml");
		exportFileNameEditor.getTextField().setPreferredWidth(200);

		//set the file name gubbins
		exportFileNameEditor.getButton().setMnemonic(ASEUtils.getMnemonic("MNEM_BROWSE"));
		exportFileNameLabel = new
		    ASALabel(ASEUtils.getString("EXPORT_DLG_LABC_EXPORT_FILE_NAME"));
		exportFileNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("EXPORT_DLG_MNEM_EXPORT_FILE_NAME"));
		// Linking the label to the text field lets its mnemonic move focus into the file name.
		exportFileNameLabel.setLabelFor(exportFileNameEditor.getTextField());
		exportFileNameEditor.alignLeftLabel(exportFileNameLabel);
	    
		// y is post-incremented, so the intro sits on row 0, the checkbox on row 1, the label on
		// row 2 and the editor on row y-1, which is also 2, beside it; the glue then takes row 3
		// and absorbs spare space.
		int y=0;
		add(featureMultiLineLabel,  0,y++, 2,1, 1,0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,0,0);
		add(exportPasswordCheckBox, 0,y++, 2,1, 0,0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,0,0);
		add(exportFileNameLabel,    0,y++, 1,1, 0,0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS,0,0);
		add(exportFileNameEditor,   1,y-1, 1,1, 1,0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE,0,0);
		
		add(Box.createGlue(),0,y++, 0,1, 1,1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE,0,0);
	}
}
