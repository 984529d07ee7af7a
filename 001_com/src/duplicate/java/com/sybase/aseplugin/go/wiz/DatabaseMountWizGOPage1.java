/*
 * Builds the first page of the database mount wizard: three messages, an editor for the manifest
 * file location, a note on verification and a with-verify check box, stacked one per row. This
 * page creates every widget in the constructor instead of in field initializers. Only the editor
 * and the check box are kept as public fields, so they stay null until the constructor has run.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JFileChooser;

public class DatabaseMountWizGOPage1 extends ASEBaseWizGOPage {

    public DatabaseMountWizGOPage1() {
        super(ASEImages.getDatabaseWizardImage());
        ASEMultiLineLabel welcomeLabel = new ASEMultiLineLabel(MessageText.getString("DB_MOUNT_WIZ_PAGE1_SENT_WELCOME"));
        ASEMultiLineLabel introMountLabel = new ASEMultiLineLabel(MessageText.getString("DB_MOUNT_WIZ_PAGE1_SENT_INTRO_MOUNT"));
        ASEMultiLineLabel fileLocLabel = new ASEMultiLineLabel(MessageText.getString("DB_MOUNT_WIZ_PAGE1_QUES_FILE_LOCATION"));
        manifestFileNameEditor = new ASEFileNameEditor(3, false, JFileChooser.OPEN_DIALOG);
        ASEMultiLineLabel introVerifyLabel = new ASEMultiLineLabel(MessageText.getString("DB_MOUNT_WIZ_PAGE1_SENT_INTRO_WITH_VERIFY"));
        _chkWithVerify = new ASACheckBox(MessageText.getString("WITH_VERIFY"));
        _chkWithVerify.setMnemonic(Support.getMnemonic("MNEM_WITH_VERIFY"));
        int row = 0;
        add(welcomeLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(introMountLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(fileLocLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // Unlike the rows around it, the editor spans one column, so it fills only the column 1
        // cell, stretched horizontally by its weight of 1.
        add(manifestFileNameEditor, 1, row++, 1, 1, 1, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(introVerifyLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(_chkWithVerify, 1, row++, GridBagConstraints.REMAINDER, 1, 1, 0.0, 
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        Component filler = Box.createGlue();
        // Content uses rows 0 to 5; this skip puts the filler at row 7, and row 6, holding no
        // component, gets no height in GridBagLayout.
        row++;
        // The filler starts in column 0 and weighs 1.0 both ways, so it absorbs spare width and
        // height below the content.
        add(filler, 0, row, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.CENTER, 
                GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
    }

    public ASACheckBox _chkWithVerify;
    public ASEFileNameEditor manifestFileNameEditor;
}
