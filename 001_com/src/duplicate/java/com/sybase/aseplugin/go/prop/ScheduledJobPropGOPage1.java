package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;

/**
 * The <code>ScheduledJobPropGOPage1</code> panel class contains
 * basic informations on a scheduled job.
 */

public class ScheduledJobPropGOPage1 extends ASABaseGridBagPanel implements ASEConstants {

    /**
     * Header texts are looked up once, when the class loads, so a change of message text needs a
     * new class load to show up here.
     */
    private static String TABHDR_TYPE = MessageText.getString("LABC_TYPE");
    private static String TABHDR_ID = MessageText.getString("LABC_ID");
    private static String TABHDR_NAME = MessageText.getString("LABC_NAME");
    private static String JOB = MessageText.getString("DISP_JOB_TEXT");
    private static String SCHEDULE = MessageText.getString("DISP_SCHEDULE_TEXT");
    /**
     * The order must match the column indices used in getValueAt: 0 is the type, 1 the ID and 2
     * the name.
     */
    private static String[] TABLE_HEADERS = {TABHDR_TYPE, TABHDR_ID, TABHDR_NAME};

    private ASETextLabel _idTextLabel;
    private ASETextLabel _createdTextLabel;
    private ASETextLabel _enabledTextLabel;
    private ASATextField _ownerTextField;
    /**
     * The table model reads the four fields below each time it asks for a cell value. The IDs
     * start as 0 and the names as null until their setters are called.
     */
    private IDsTableModel _model;
    private String _jobName;
    private String _scheduleName;
    private int _jobID;
    private int _scheduleID;

    /**
     * Create the sub-panel for scheduled jobs basic information.
     */
    public ScheduledJobPropGOPage1()
    {
        // -------------------------------------
        // Create the LabelCells for the panel
        // -------------------------------------
        ASALabel imageLabel = new ASALabel(new ImageIcon(ASEImages.getScheduledJobLargeImage()), SwingConstants.LEFT);
        _idTextLabel = new ASETextLabel();
        // The model keeps a reference to this page so it can read the job and schedule fields
        // directly.
        _model = new IDsTableModel(this);
        JTable idsTable = new JTable(_model);
        idsTable.setRowSelectionAllowed(false);
        idsTable.setColumnSelectionAllowed(false);
        idsTable.getTableHeader().setReorderingAllowed(false);
        ASAScrollPane tableScrollPane = new ASAScrollPane(idsTable);
        // Makes the table displayable before the sizes below are read, so they come from a table
        // that has been set up rather than an empty one.
        idsTable.addNotify();
        Dimension sizeDim = tableScrollPane.getViewport().getViewSize();
        Dimension sizeDim2 = tableScrollPane.getColumnHeader().getViewSize();
        // The preferred height is the table rows plus the header plus 4 pixels. For example, two
        // rows of 16 pixels and a 20 pixel header give 32 + 20 + 4 = 56. This lets both rows show
        // without scrolling.
        sizeDim.height += sizeDim2.height + 4;
        tableScrollPane.setPreferredSize(sizeDim);
        ASALabel ownerLabel = new ASALabel(MessageText.getString("LABC_OWNER"));
        _ownerTextField = new ASATextField();
        _ownerTextField.setEditable(false);
        ASALabel createdLabel = new ASALabel(MessageText.getString("LABC_CREATION_DATE"));
        _createdTextLabel = new ASETextLabel();
        ASALabel enabledLabel = new ASALabel(MessageText.getString("LABC_STATUS"));
        _enabledTextLabel = new ASETextLabel();

        // -------------------------------------
        // Add the cells and fill the panel
        // -------------------------------------
        add(imageLabel,
            0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // A width of 0 is the value of GridBagConstraints.REMAINDER, so the field takes the rest
        // of row 0. The other components with width 0 below span their rows the same way.
        add(_idTextLabel,
            1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(new ASASeparator(),
            0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(tableScrollPane,
            0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(new ASASeparator(),
            0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(ownerLabel,
            0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(_ownerTextField,
            1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(new ASASeparator(),
            0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(createdLabel,
            0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(_createdTextLabel,
            1, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(new ASASeparator(),
            0, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(enabledLabel,
            0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(_enabledTextLabel,
            1, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Add a "glue" so the other components stay in place.
        Component glue = Box.createGlue();
        // The glue is the only cell with a vertical weight, so it takes all extra height and keeps
        // rows 0 to 8 packed at the top.
        add(glue,
            0, 9, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);

        // Sets the preferred width to 300 pixels. A preferred height of 0 leaves the height to the
        // enclosing layout.
        setPreferredSize(new Dimension(300, 0));
    }

    /**
     * Get the content of the owner text field.
     *
     * @return The content of the owner text field.
     */
    public String getOwnerField()
    {
        // Returns the text as it currently stands. The field is read-only unless
        // setOwnerEditable(true) has been called.
        return _ownerTextField.getText();
    }

    /**
     * Set the content of the id related field.
     *
     * @param id The id to be set.
     */
    public void setIDField(int id)
    {
        // The number is appended straight after the label text, and no separator is added here.
        _idTextLabel.setText(MessageText.getString("LABC_ID") + id);
    }

    /**
     * Set the data related field for job id.
     *
     * @param jobID The job id to be set.
     */
    public void setJobIDField(int jobID)
    {
        // This only stores the value. The IDs table shows it when it next reads row 0, column 1.
        _jobID = jobID;
    }

    /**
     * Set the data related field for schedule id.
     *
     * @param scheduleID The schedule id to be set.
     */
    public void setScheduleIDField(int scheduleID)
    {
        _scheduleID = scheduleID;
    }

    /**
     * Set the data related field for job name.
     *
     * @param jobName The job name to be set.
     */
    public void setJobNameField(String jobName)
    {
        _jobName = jobName;
    }

    /**
     * Set the data related field for schedule name.
     *
     * @param scheduleName The schedule name to be set.
     */
    public void setScheduleNameField(String scheduleName)
    {
        _scheduleName = scheduleName;
    }

    /**
     * Set the data related field for owner.
     *
     * @param owner The owner to be set.
     */
    public void setOwnerField(String owner)
    {
        _ownerTextField.setText(owner);
    }

    /**
     * Set the data related field for created.
     *
     * @param created The created field to be set.
     */
    public void setCreatedField(Date created)
    {
        // Formats the date in the default locale with medium date and time styles. The date must
        // not be null.
        DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
        _createdTextLabel.setText(fmt.format(created));
    }

    /**
     * Set the data related field for enabled.
     *
     * @param enabled The enabled field to be set.
     */
    public void setEnabledField(boolean enabled)
    {
        String enabledString;
        if (enabled) {
            enabledString = MessageText.getString("DISP_ENABLED_TEXT");
        }
        else {
            enabledString = MessageText.getString("DISP_DISABLED_TEXT");
        }
        _enabledTextLabel.setText(enabledString);
    }

    /**
     * Set the owner field editable or not.
     *
     * @param editable <code>true</code> if editable, or <code>false</code> .
     */
    public void setOwnerEditable(boolean editable)
    {
        // The constructor leaves the owner field read-only, so this is the only way to allow
        // edits.
        _ownerTextField.setEditable(editable);
    }

    /**
     * Adds listener to all items for this page.
     * 
     * @param listener The listener to be added.
     */
    public void addAllListener(Object listener)
    {
        // Any listener that is not a DocumentListener is ignored without notice.
        if (listener instanceof DocumentListener) {
            addDocumentListener((DocumentListener) listener);
        }
    }

    /**
     * Adds the specified Document listener to receive document events from the owner
     * text field.
     *
     * @param l The Document listener to be added.
     */
    public void addDocumentListener(DocumentListener l)
    {
        // Document events also fire when setOwnerField changes the text from code, not only when
        // the user types.
        _ownerTextField.getDocument().addDocumentListener(l);
    }

    // ---------------------
    //  Nested class
    // ---------------------

    /**
     * The <code>IDsTableModel</code> class is the model class for
     * the ID component.
     */
    static class IDsTableModel extends AbstractTableModel {

        /**
         * Through this reference the model reads the page's private ID and name fields.
         */
        private final ScheduledJobPropGOPage1 page;

        IDsTableModel(ScheduledJobPropGOPage1 page)
        {
            this.page = page;
        }

        /**
         * Return the row count of the table model.
         *
         * @return Row count of the table model.
         */
        @Override
        public int getRowCount()
        {
            // The row count is fixed: row 0 is the job and row 1 is the schedule.
            return 2;
        }

        /**
         * Return the column count of the table model.
         *
         * @return Column count of the table model.
         */
        @Override
        public int getColumnCount()
        {
            // Must stay equal to TABLE_HEADERS.length.
            return 3;
        }

        /**
         * Return the column name of the table model.
         *
         * @param column Column of the table model.
         * @return Column name at the specified column.
         */
        @Override
        public String getColumnName(int column)
        {
            if ((column < 0) || (column >= TABLE_HEADERS.length)) {
                return null;
            }
            else {
                return TABLE_HEADERS[column];
            }
        }

        /**
         * Whether the specified cell is editable or not.
         *
         * @param row The row index (0-based) of the to be checked cell.
         * @param column The column index (0-based) of the to be checked cell.
         * @return The specified cell editable state. Note: this method allway returns false.
         */
        @Override
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }

        /**
         * Return the value for the specified row and column.
         *
         * @param row Row of the table model.
         * @param column Column of the table model.
         * @return Table model's value at the specified row and column.
         */
        @Override
        public Object getValueAt(int row, int column)
        {
            // Indices equal to the counts still pass this check. They reach the default branches
            // below, which also return null.
            if ((row > getRowCount()) || (column > getColumnCount())) {
                return null;
            }

            switch(row) {
                case 0:             // job
                    switch(column) {
                        case 0:
                            return JOB;
                        case 1:
                            // IDs are shown as decimal text, for example "0" before setJobIDField
                            // has been called.
                            return String.valueOf(page._jobID);
                        case 2:
                            return page._jobName;
                        default :
                           return null;
                    }
                case 1:             // schedule
                    switch(column) {
                        case 0:
                            return SCHEDULE;
                        case 1:
                            return String.valueOf(page._scheduleID);
                        case 2:
                            return page._scheduleName;
                        default :
                           return null;
                    }
                default :
                    return null;
            }
        }
    }
}
