/*
 * Builds the second page of the Job Scheduler administration dialog. It shows introductory text
 * followed by two sections, object sizes and free space. Each section holds a History and an
 * Output line, each with a percentage label and a slider beneath it. The constructor only creates
 * and places the controls. The sliders and percentage labels are public so other code can set
 * their values, and nothing here links a slider to its label.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESlider;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/*
 * Job Scheduler administration dialog, second page
 */
public class JobSchedulerAdminDlgGOPage2 extends ASEBaseGridBagPanel
{
    public ASESlider     historySizeSlider;
    public ASESlider     outputSizeSlider;
    public ASESlider     historyFreeSlider;
    public ASESlider     outputFreeSlider;

    /**
     * The percentage labels start empty, and this class never sets their text.
     */
    public ASALabel      historySizePCLabel;
    public ASALabel      outputSizePCLabel;
    public ASALabel      historyFreePCLabel;
    public ASALabel      outputFreePCLabel;
        
    public JobSchedulerAdminDlgGOPage2()
    {
        super( ASEBaseGridBagPanel.DIALOG );

        // Introductory text
        ASEMultiLineLabel lbl0 = new ASEMultiLineLabel(ASEUtils.getString("JS_DB_ADMIN_SENT_INTRO"));

        ASEMultiLineLabel lbl1 = new ASEMultiLineLabel(ASEUtils.getString("JS_DB_ADMIN_SENT_SIZE"));
        ASALabel lbl2 = new ASALabel(ASEUtils.getString("JS_DB_ADMIN_SENT_HISTORY_SIZE"));
        historySizePCLabel = new ASALabel();
        ASALabel lbl3 = new ASALabel(ASEUtils.getString("JS_DB_ADMIN_SENT_OUTPUT_SIZE"));
        outputSizePCLabel = new ASALabel();

        ASEMultiLineLabel lbl4 = new ASEMultiLineLabel(ASEUtils.getString("JS_DB_ADMIN_SENT_FREE"));
        ASALabel lbl5 = new ASALabel(ASEUtils.getString("JS_DB_ADMIN_SENT_HISTORY_FREE"));
        historyFreePCLabel = new ASALabel();
        ASALabel lbl6 = new ASALabel(ASEUtils.getString("JS_DB_ADMIN_SENT_OUTPUT_FREE"));
        outputFreePCLabel = new ASALabel();
        
        // Slider objects.
        
        historySizeSlider = new ASESlider( 0, 100, 0 );
        outputSizeSlider = new ASESlider( 0, 100, 0 );
        historyFreeSlider = new ASESlider( 0, 100, 0 );
        outputFreeSlider = new ASESlider( 0, 100, 0 );
               
        // Layout dialog on grid
        // Row  0   Introductory text
        add( lbl0, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        //Row  1    - Size of Job Scheduler Objects
        add( lbl1, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        // Row   2      * History
        add( lbl2, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        add( historySizePCLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        //Row  3      Slider bar
        add( historySizeSlider, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        // Row  4      * Output
        add( lbl3, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        add( outputSizePCLabel, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        //Row  5      Slider bar
        add( outputSizeSlider, 0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        //Row  6    - Free Space in Job Scheduler Objects
        add( lbl4, 0, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        // Row   7      * History
        add( lbl5, 0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        add( historyFreePCLabel, 1, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        //Row  8      Slider bar
        add( historyFreeSlider, 0, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        // Row 9       * Output
        add( lbl6, 0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        add( outputFreePCLabel, 1, 9, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        //Row  10      Slider bar
        add( outputFreeSlider, 0, 10, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        
        // The glue in row 11 is the only cell with a weighty, so it takes the leftover height and
        // the content stays at the top.
        add( Box.createGlue(), 0, 11, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0 );
    }   
  
}
