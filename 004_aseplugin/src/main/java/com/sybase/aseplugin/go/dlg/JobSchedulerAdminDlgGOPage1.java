/*
 * Builds the first page of the Job Scheduler administration dialog as a grid-bag panel. The page
 * holds a task-state line, Start and Stop buttons with an optional termination timeout, an
 * enable-at-boot check box, and numeric fields for the interval, the thread count and the
 * saved-output size. All the work happens in the constructor, which creates each control, gives
 * the buttons and check boxes their mnemonics, and lays them out on a seven-row grid. The
 * start/stop group is built first on its own nested panel and then placed as one cell. The
 * controls are public fields so code holding the page can read and set their values, and no
 * listeners are attached here.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/*
 * Job Scheduler administration dialog, first page
 */
public class JobSchedulerAdminDlgGOPage1 extends ASEBaseGridBagPanel
{
    /**
     * Starts with no text, and nothing in this class sets it, so the current state has to be
     * written in from outside.
     */
    public ASALabel      taskStateLabel;
    public ASAButton     startButton;
    public ASAButton     stopButton;
    public ASACheckBox   terminateCheckBox;
    public ASALabel      afterLabel;
    public ASETextField  timeoutTextField;
    public ASALabel      secondsLabel;
    public ASACheckBox   enableAtBootCheckBox;

    public ASETextField  intervalTextField;
    public ASETextField  threadsTextField;
    public ASETextField  outputTextField;
        
    public JobSchedulerAdminDlgGOPage1()
    {
        // INSETS and INSETS_NONE, used unqualified below, come from the base panel hierarchy
        // rather than being defined here.
        super( ASEBaseGridBagPanel.DIALOG );

        // JobScheduler Task State: <Latest Status>
        ASALabel lbl1 =
            new ASALabel(ASEUtils.getString("JS_ADMIN_SENT_JS_TASK_IS"));
        taskStateLabel = new ASALabel();
        
        // [START] [STOP] [] Terminate all JobScheduler jobs after [xxx] seconds
        startButton = new ASAButton(ASEUtils.getString("BTTN_START"));
        startButton.setMnemonic(ASEUtils.getMnemonic("MNEM_START"));
        stopButton = new ASAButton(ASEUtils.getString("BTTN_STOP"));
        stopButton.setMnemonic(ASEUtils.getMnemonic("MNEM_STOP"));
        terminateCheckBox = new ASACheckBox(ASEUtils.getString("JS_ADMIN_CHKB_TERMINATE_JOBS"));
        terminateCheckBox.setMnemonic(ASEUtils.getMnemonic("JS_ADMIN_MNEM_TERMINATE_JOBS"));
        afterLabel = new ASALabel( ASEUtils.getString( "MSG_AFTER" ) );
        timeoutTextField = new ASETextField();
        timeoutTextField.setColumns(4);
        // Each numeric field gets a NumericsOnlyDocument built with a lower bound of 0 and an
        // upper bound, here 9999 seconds. Setting a document replaces the field's old one, so any
        // text put in earlier would be lost.
        timeoutTextField.setDocument( new NumericsOnlyDocument(true,
                0.0F, 9999.0F) );
        secondsLabel = new ASALabel( ASEUtils.getString( "MSG_SECONDS" ) );

        // [x] Enable at boot time
        enableAtBootCheckBox = new ASACheckBox(ASEUtils.getString("JS_ADMIN_CHKB_ENABLE_AT_BOOT"));
        enableAtBootCheckBox.setMnemonic(ASEUtils.getMnemonic("JS_ADMIN_MNEM_ENABLE_AT_BOOT"));

        // Interval, in minutes
        ASALabel intLabel =
            new ASALabel(ASEUtils.getString("JS_ADMIN_SENT_INTERVAL"));
        intervalTextField = new ASETextField();
        intervalTextField.setColumns(10);
        // The interval and thread fields share the upper bound 32767.
        intervalTextField.setDocument( new NumericsOnlyDocument(true,
                0.0F, 32767.0F));
        ASALabel minLabel = new ASALabel( ASEUtils.getString( "MSG_MINUTES" ) );

        // Number of threads
        ASALabel thrdLabel = new ASALabel(ASEUtils.getString("JS_ADMIN_SENT_THREADS"));
        threadsTextField = new ASETextField();
        threadsTextField.setColumns(10);
        threadsTextField.setDocument( new NumericsOnlyDocument(true,
                0.0F, 32767.0F));

        // Maximum size of saved job output, in bytes
        ASALabel outLabel =
            new ASALabel(ASEUtils.getString("JS_ADMIN_SENT_OUTPUT_SIZE"));
        outputTextField = new ASETextField();
        outputTextField.setColumns(10);
        // The float 2.1474836E09 is about 2.147 billion. A float cannot hold every integer of that
        // size exactly, so the bound is only approximate.
        outputTextField.setDocument(
                new NumericsOnlyDocument(true, 0.0F,
                        2.1474836E09F));
        ASALabel bytesLabel = new ASALabel(ASEUtils.getString("MSG_BYTES"));

        // Layout Start / Stop / Terminate panel
        ASEMnemGridBagPanel termPanel = new ASEMnemGridBagPanel();
        // Arguments follow GridBagConstraints order: component, gridx, gridy, gridwidth,
        // gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady. Start sits alone in
        // row 0 and Stop begins row 1, so the termination options line up beside Stop.
        termPanel.add(startButton,0,0,1,1,0,0,GridBagConstraints.WEST,
                GridBagConstraints.NONE,INSETS,0,0);
        termPanel.add(stopButton,0,1,1,1,0,0,GridBagConstraints.WEST,
                GridBagConstraints.NONE,INSETS,0,0);
        // The check box and the timeout field both have weightx 1.0, so they split any spare width
        // in this row.
        termPanel.add(terminateCheckBox,1,1,1,1,1.0,0,GridBagConstraints.WEST,
                GridBagConstraints.NONE,INSETS,0,0);
        termPanel.add( afterLabel, 2, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        termPanel.add( timeoutTextField, 3, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        // A gridwidth of 0 equals GridBagConstraints.REMAINDER, making the seconds label the last
        // cell of its row; the same value closes rows throughout this file.
        termPanel.add( secondsLabel, 4, 1, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        
        // Layout dialog on grid
        // Row  0   JobScheduler Task State: <Latest Status>
        add( lbl1, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        add( taskStateLabel, 1, 0, 0, 1, 1, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        // Rows 1-2 Start/Stop buttons etc.
        add( termPanel, 0, 1, 0, 2, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0 );
        // Row  3   [x] Enable at Boot time
        add( enableAtBootCheckBox, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        // Row  4   Interval
        add( intLabel, 0, 4, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        add( intervalTextField, 2, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        add( minLabel, 3, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        // Row  5   Number of threads
        add( thrdLabel, 0, 5, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        add( threadsTextField, 2, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        // Row  6   Max size of job output messages
        add( outLabel, 0, 6, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        add( outputTextField, 2, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        add( bytesLabel, 3, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        
        // The glue in row 7 is the only cell with a nonzero weighty, so it absorbs extra height
        // and keeps rows 0 to 6 packed at the top.
        add( Box.createGlue(), 0, 7, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0 );
    }
}
