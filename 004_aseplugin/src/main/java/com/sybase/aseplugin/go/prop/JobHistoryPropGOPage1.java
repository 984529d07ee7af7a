/*
 * Builds the first page of a job-history entry's properties. An icon spans the two id rows at the
 * top, followed by captioned values for job, schedule and server; run-as and requested-by users;
 * and start and end times. The captions are private and fixed, while the value labels are public
 * and start empty for the page's owner to fill. Each grid row is an explicit number rather than a
 * counter, so inserting a row means renumbering every add call below it.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

/**
 * Caption labels are private; only the value labels are exposed to callers.
 */
public class JobHistoryPropGOPage1 extends ASEBaseGridBagPanel {
    /**
     * The icon and id label are built in field initializers. These run after the super call and
     * before the constructor body, so both exist when add is called.
     */
    private ASALabel       _iconLabel = new ASALabel(new ImageIcon(ASEImages.getScheduledJobLargeImage()), SwingConstants.LEFT);
    /**
     * Built at declaration like the icon, so it also exists before the constructor body adds it at
     * column 1 of row 0.
     */
    private ASALabel       _idLabel  = new ASALabel(ASEUtils.getString("LABC_EXECUTION_ID"));
    private ASALabel       _sjobidLabel;
    private ASALabel       _jobNameLabel;
    private ASALabel       _schedNameLabel;
    private ASALabel       _serverLabel;
    private ASALabel       _reqUserLabel;
    private ASALabel       _runUserLabel;
    private ASALabel       _startedLabel;
    private ASALabel       _endedLabel;

    /**
     * Created at declaration, while the other value labels are created in the constructor. Either
     * way, all of them exist before the first add call.
     */
    public ASETextLabel  idTextLabel       = new ASETextLabel();
    public ASETextLabel  sjobidTextLabel;
    public ASETextLabel  jobNameTextLabel;
    public ASETextLabel  schedNameTextLabel;
    public ASETextLabel  serverTextLabel;
    public ASETextLabel  reqUserTextLabel;
    public ASETextLabel  runUserTextLabel;
    public ASETextLabel  startedTextLabel;
    public ASETextLabel  endedTextLabel;
    
    public JobHistoryPropGOPage1() {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // Builds the remaining captions and values. Each caption text comes from a LABC key.
        _sjobidLabel = new ASALabel(ASEUtils.getString("LABC_SJOB_ID"));
        sjobidTextLabel = new ASETextLabel();
        _jobNameLabel = new ASALabel(ASEUtils.getString("LABC_JOB_NAME"));
        jobNameTextLabel = new ASETextLabel();
        _schedNameLabel = new ASALabel(ASEUtils.getString("LABC_SCHED_NAME"));
        schedNameTextLabel = new ASETextLabel();
        _serverLabel = new ASALabel(ASEUtils.getString("LABC_SERVER_NAME"));
        serverTextLabel = new ASETextLabel();
        
        // The run-as pair is built after the requested-by pair but placed above it at row 7.
        // Screen order follows the row numbers in the add calls, not the order of construction.
        _reqUserLabel = new ASALabel(ASEUtils.getString("LABC_REQUESTED_BY"));
        reqUserTextLabel = new ASETextLabel();
        _runUserLabel = new ASALabel(ASEUtils.getString("LABC_RUN_AS"));
        runUserTextLabel = new ASETextLabel();
        
        _startedLabel = new ASALabel(ASEUtils.getString("LABC_START_TIME"));
        startedTextLabel = new ASETextLabel();
        _endedLabel = new ASALabel(ASEUtils.getString("LABC_END_TIME"));
        endedTextLabel = new ASETextLabel();
        
        // A height of 2 makes the icon occupy column 0 of rows 0 and 1, so the id and
        // scheduled-job-id rows both sit to its right in columns 1 and 2.
        add(_iconLabel, 0, 0, 1, 2, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(_idLabel, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        // Width 0 equals GridBagConstraints.REMAINDER, so each value label runs from column 2 to
        // the end of its row and takes the extra width with its 1.0 weight.
        add(idTextLabel, 2, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(_sjobidLabel, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(sjobidTextLabel, 2, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The separators here get a horizontal weight of 1.0, while the caption labels beside them
        // use 0.0.
        add(new ASASeparator(), 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        
        // Captions below the header have width 2 and cover columns 0 and 1, under both the icon
        // and the id captions. This keeps every value label starting at column 2.
        add(_jobNameLabel, 0, 3, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(jobNameTextLabel, 2, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(_schedNameLabel, 0, 4, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(schedNameTextLabel, 2, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(_serverLabel, 0, 5, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(serverTextLabel, 2, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(new ASASeparator(), 0, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        add(_runUserLabel, 0, 7, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(runUserTextLabel, 2, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(_reqUserLabel, 0, 8, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(reqUserTextLabel, 2, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(new ASASeparator(), 0, 9, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        add(_startedLabel, 0, 10, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(startedTextLabel, 2, 10, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(_endedLabel, 0, 11, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(endedTextLabel, 2, 11, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        // add glue at the bottom to assign extra space
        add(Box.createGlue(), 0, 12, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);        
    }
}
