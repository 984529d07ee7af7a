/*
 * Builds a read-only property page that shows one job-history record: an execution id and
 * scheduled-job id beside a large icon, then the job and schedule names, server, the users, and
 * the start and end times. The layout is fixed once in the constructor, in three groups split by
 * separators. The nine public text labels start empty, and other code fills them by calling
 * setText on them directly. No other members exist, so the page neither reads data nor reacts to
 * events.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

/**
 * Each add call appears to pass its settings in GridBagConstraints order: column, row, width,
 * height, x and y weights, anchor, fill, insets, then x and y padding.
 */
public class JobHistoryPropGOPage1 extends ASABaseGridBagPanel {

    /**
     * The icon sits in column 0. The caption labels below are two columns wide, so their values
     * line up in column 2 with the id values.
     */
    private ASALabel _iconLabel = new ASALabel(new ImageIcon(ASEImages.getScheduledJobLargeImage()), SwingConstants.LEFT);
    private ASALabel _idLabel = new ASALabel(MessageText.getString("LABC_EXECUTION_ID"));
    private ASALabel _sjobidLabel = new ASALabel(MessageText.getString("LABC_SJOB_ID"));
    private ASALabel _jobNameLabel = new ASALabel(MessageText.getString("LABC_JOB_NAME"));
    private ASALabel _schedNameLabel = new ASALabel(MessageText.getString("LABC_SCHED_NAME"));
    private ASALabel _serverLabel = new ASALabel(MessageText.getString("LABC_SERVER_NAME"));
    private ASALabel _reqUserLabel = new ASALabel(MessageText.getString("LABC_REQUESTED_BY"));
    private ASALabel _runUserLabel = new ASALabel(MessageText.getString("LABC_RUN_AS"));
    private ASALabel _startedLabel = new ASALabel(MessageText.getString("LABC_START_TIME"));
    private ASALabel _endedLabel = new ASALabel(MessageText.getString("LABC_END_TIME"));
    /**
     * These are public, with no setters, so the code that fills the page writes to them directly.
     * Renaming one breaks those callers.
     */
    public ASETextLabel idTextLabel = new ASETextLabel();
    public ASETextLabel sjobidTextLabel = new ASETextLabel();
    public ASETextLabel jobNameTextLabel = new ASETextLabel();
    public ASETextLabel schedNameTextLabel = new ASETextLabel();
    public ASETextLabel serverTextLabel = new ASETextLabel();
    public ASETextLabel reqUserTextLabel = new ASETextLabel();
    public ASETextLabel runUserTextLabel = new ASETextLabel();
    public ASETextLabel startedTextLabel = new ASETextLabel();
    public ASETextLabel endedTextLabel = new ASETextLabel();

    public JobHistoryPropGOPage1() {
        // A height of 2 lets the icon cover rows 0 and 1, so both id rows sit to its right in
        // columns 1 and 2.
        add(_iconLabel, 0, 0, 1, 2, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(_idLabel, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // A width of 0 equals GridBagConstraints.REMAINDER, so the value runs to the end of the
        // row. Its x weight of 1.0 makes the value column take all the extra width, while the
        // captions (weight 0.0) stay at their preferred size.
        add(idTextLabel, 2, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(_sjobidLabel, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(sjobidTextLabel, 2, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // Separators start at column 0 with the remaining width, so each one spans the full page
        // between groups.
        add(new ASASeparator(), 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // The caption spans columns 0 and 1 (the icon column and the id caption column). This
        // keeps every value in column 2, under the id values.
        add(_jobNameLabel, 0, 3, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(jobNameTextLabel, 2, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(_schedNameLabel, 0, 4, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(schedNameTextLabel, 2, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(_serverLabel, 0, 5, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(serverTextLabel, 2, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(new ASASeparator(), 0, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Run-as is placed above requested-by, the reverse of the field order. Screen order comes
        // only from these row numbers.
        add(_runUserLabel, 0, 7, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(runUserTextLabel, 2, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(_reqUserLabel, 0, 8, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(reqUserTextLabel, 2, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(new ASASeparator(), 0, 9, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(_startedLabel, 0, 10, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(startedTextLabel, 2, 10, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(_endedLabel, 0, 11, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(endedTextLabel, 2, 11, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Row 12 is the only cell with a nonzero y weight. It takes all the spare height, which
        // keeps rows 0 to 11 packed at the top when the page grows.
        add(Box.createGlue(), 0, 12, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
