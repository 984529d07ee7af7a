/*
 * Builds a wizard page for the quiesce hold flow. It shows a three-column table of selected
 * database, device name and unselected database between an introductory note and an auto-select
 * note. The table allows one row to be selected at a time, and the constructor leaves it empty for
 * other wizard code to fill through the public field.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ListSelectionModel;

public class DBQuiesceHoldWizGODependencyMatrixPage extends ASEBaseWizGOPage {
    
    // Widgets
    public ASAMultiList    _tableMultiList;
    
    public ASEMultiLineLabel _autoSelectLabel;
    
    public DBQuiesceHoldWizGODependencyMatrixPage() {
        
        super( ASEImages.getDatabaseWizardImage() );

        // Allocate the components
        ASEMultiLineLabel label = new ASEMultiLineLabel( ASEUtils.getString("DB_WIZ_SENT_INTRO_DEPENDENCY_LIST") );            
        
        _tableMultiList                     = new ASAMultiList();
        String selectedDatabaseHeader       = ASEUtils.getString("DB_WIZ_TABLE_HEADER_SELECTED_DATABASE");
        String deviceNameHeader             = ASEUtils.getString("DB_WIZ_TABLE_HEADER_DEVICE_NAME");
        String unselectedDatabaseHeader     = ASEUtils.getString("DB_WIZ_TABLE_HEADER_UNSELECTED_DATABASE");       
        // The column headers come from the three resource strings, in this left-to-right order.
        _tableMultiList                     = new ASAMultiList( new String[]{selectedDatabaseHeader, deviceNameHeader, unselectedDatabaseHeader} ); 
        _tableMultiList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION ); 
        // Requests 200 by 130 pixels for the scroll pane; with weighty 0.0 on its row the table
        // does not grow taller, and the glue takes the extra height instead.
        _tableMultiList.getScrollPane().setPreferredSize( new Dimension( 200, 130 ) );
        
        _autoSelectLabel = new ASEMultiLineLabel(ASEUtils.getString("DB_WIZ_AUTO_SELECT_LABEL_DEPENDENCIES"));  

        int y = 0;

        // y++ places the three widgets at rows 0, 1 and 2 and leaves y at 3.
        add( label,                            1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        add( _tableMultiList.getScrollPane(),  1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.BOTH, INSETS, 0, 0 );
        add( _autoSelectLabel,                 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        
        // ++y puts the glue at row 4; row 3 holds nothing and gets no height, so the glue sits
        // right under the note and soaks up the spare space.
        add( Box.createGlue(),       0, ++y, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0 );
    }
}
