/*
 * Builds a wizard page with three explanatory labels, a file-name editor, and a check box with its
 * own explanation. Only the editor and the check box are kept in fields; the labels are locals and
 * cannot be reached from outside the constructor. Rows are added in order with rowNum++, and a
 * glue filler closes the grid.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DatabaseMountWizGOPage1 extends ASEBaseWizGOPage
{
    public ASACheckBox _chkWithVerify;
    public ASEFileNameEditor manifestFileNameEditor;
    
    public DatabaseMountWizGOPage1()
    {
        super(ASEImages.getDatabaseWizardImage());
        
        ASEMultiLineLabel welcomeLabel = new ASEMultiLineLabel(ASEUtils.getString("DB_MOUNT_WIZ_PAGE1_SENT_WELCOME"));

        ASEMultiLineLabel introMountLabel = new ASEMultiLineLabel(ASEUtils.getString("DB_MOUNT_WIZ_PAGE1_SENT_INTRO_MOUNT"));
        
        ASEMultiLineLabel fileLocationLabel = new ASEMultiLineLabel(ASEUtils.getString("DB_MOUNT_WIZ_PAGE1_QUES_FILE_LOCATION"));
        
        manifestFileNameEditor = new ASEFileNameEditor(3, ASEFileFilter.ALL_FILES);        
        
        ASEMultiLineLabel introWithVerifyLabel = new ASEMultiLineLabel(ASEUtils.getString("DB_MOUNT_WIZ_PAGE1_SENT_INTRO_WITH_VERIFY"));
        
        _chkWithVerify = new ASACheckBox(ASEUtils.getString("WITH_VERIFY"));
        _chkWithVerify.setMnemonic(ASEUtils.getMnemonic("MNEM_WITH_VERIFY"));
        
        int rowNum = 0;
        
        // Post-increment puts the six components on rows 0 to 5 and leaves rowNum at 6, so the
        // glue's ++rowNum puts it on row 7. Row 6 holds nothing and so takes no height in a
        // grid-bag layout.
        add(welcomeLabel, 1, rowNum++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(introMountLabel, 1, rowNum++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(fileLocationLabel, 1, rowNum++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Unlike the labels, the editor has gridwidth 1, but weightx 1.0 and fill HORIZONTAL still
        // stretch it across its cell.
        add(manifestFileNameEditor, 1, rowNum++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(introWithVerifyLabel, 1, rowNum++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(_chkWithVerify, 1, rowNum++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        // Fill BOTH with weight 1.0 in both directions lets the glue absorb all spare space
        // below the rows.
        add(Box.createGlue(), 0, ++rowNum, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
