/*
 * Builds a read-only properties page for a scheduled job. It shows an ID beside a large icon, then
 * a fixed two-row table with one row for the job and one for the schedule, then the owner, the
 * creation date and the enabled status. Most setters write straight into their label or field. The
 * job and schedule IDs and names are only stored in fields, and the inner table model reads those
 * fields whenever the table asks for a cell. The owner text field is the only input control, and
 * the listeners passed to addAllListener are attached to its document.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;

/**
 * The general page of the scheduled job properties dialog.
 * 
 */
public class ScheduledJobPropGOPage1 extends ASEBaseGridBagPanel
{    
    /**
     * Each header string is looked up once, when the class loads. TABLE_HEADERS lists them in this
     * order, so column 0 is the type, column 1 the ID and column 2 the name.
     */
    private static String TABHDR_TYPE = ASEUtils.getString("DISP_TYPE_TEXT");
    private static String TABHDR_ID = ASEUtils.getString("LABC_HA_ID");
    private static String TABHDR_NAME = ASEUtils.getString("DISP_NAME_TEXT");

    /**
     * These are the type labels shown in column 0: JOB in the first row and SCHEDULE in the
     * second.
     */
    private static String JOB = ASEUtils.getString("DISP_JOB_TEXT");
    private static String SCHEDULE = ASEUtils.getString("DISP_SCHEDULE_TEXT");
    
    /** column headers in a String array */
    private static String[] TABLE_HEADERS = { TABHDR_TYPE, TABHDR_ID, TABHDR_NAME};

    /** text component to hold job/schedule ID */
    private ASETextLabel _idTextLabel;

    /** text component to hold created date */
    private ASETextLabel _createdTextLabel;
    
    /** text component to hold status */
    private ASETextLabel  _enabledTextLabel;
    
    /** text component to hold owner name */
    private ASETextField _ownerTextField;
    /**
     * Backs the job/schedule table and reads _jobID, _scheduleID, _jobName and _scheduleName on
     * every getValueAt call.
     */
    private IDsTableModel _model;
    
    /**
     * Nothing on the page shows these four fields except the table model. Until their setters run,
     * the names are null and the IDs are 0, so the ID cells read "0".
     */
    private String _jobName;
    private String _scheduleName;
    private int _jobID;
    private int _scheduleID;

    /**
     * Constructor
     */
    public ScheduledJobPropGOPage1()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);
        
        // Icon for "ID"
        ImageIcon scheduledJobIcon = new ImageIcon(ASEImages.getScheduledJobLargeImage());
        
        ASALabel _idLabel = new ASALabel(scheduledJobIcon, ASALabel.LEFT);
        _idTextLabel = new ASETextLabel();
        
        // Table for Job and Schedule ID/Name
        _model = new IDsTableModel();
        ASETable idsTable = new ASETable(_model);
        idsTable.setRowSelectionAllowed(false);
        idsTable.setColumnSelectionAllowed(false);
        idsTable.getTableHeader().setReorderingAllowed(false);
        ASAScrollPane tableScrollPane = new ASAScrollPane(idsTable);
        
        // JTable.addNotify configures the enclosing scroll pane and installs the table header as
        // its column header. That has to happen before getColumnHeader() on the next lines can be
        // measured.
        idsTable.addNotify();
        Dimension vpSize = tableScrollPane.getViewport().getViewSize();
        Dimension chSize = tableScrollPane.getColumnHeader().getViewSize();
        // The preferred height is the full table height plus the header plus 4 pixels, so both
        // rows fit without a vertical scrollbar. For example, a 32 px table and a 20 px header
        // give 56.
        vpSize.height += chSize.height + 4;
        
        tableScrollPane.setPreferredSize(vpSize);
        
        // Controls for "Owner"
        ASALabel _ownerLabel = new ASALabel(ASEUtils.getString("LABC_OWNER"));
        _ownerTextField = new ASETextField();
        // The owner starts read-only; setOwnerEditable is the only method here that changes this.
        _ownerTextField.setEditable(false);
        
        // Controls for "Created"
        ASALabel _createdLabel = new ASALabel(ASEUtils.getString("LABC_CREATION_DATE"));
        _createdTextLabel = new ASETextLabel();
                
        // Controls for "Status"
        ASALabel _enabledLabel = new ASALabel(ASEUtils.getString("LABC_STATUS"));
        _enabledTextLabel = new ASETextLabel();
                
        // layout the components
        add(_idLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE,INSETS, 0, 0);
        add(_idTextLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL,INSETS, 0, 0);
        
        add(tableScrollPane, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL,INSETS, 0, 0);
        add(_ownerLabel, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE,INSETS, 0, 0);
        add(_ownerTextField, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL,INSETS, 0, 0);
        
        add(_createdLabel, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE,INSETS, 0, 0);
        add(_createdTextLabel, 1, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL,INSETS, 0, 0);
        add(new ASASeparator(), 0, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL,INSETS, 0, 0);
        
        add(_enabledLabel, 0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE,INSETS, 0, 0);
        add(_enabledTextLabel, 1, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL,INSETS, 0, 0);
        
        // The glue in the last row carries the only vertical weight, so spare height goes to it
        // and the rows above stay packed at the top.
        add(Box.createGlue(), 0, 9, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, 
            GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);

        // default settings for this page
        setPreferredSize(new Dimension(300, 0)); // to provide horizontal space

    }

    /**
     * Access the current value of the owner field
     */
    public String getOwnerField()
    {
        // Returns the field's current text, which includes user edits when the field has been made
        // editable.
        return _ownerTextField.getText();
    }
    
    /**
     * Set Scheduled Job ID
     * 
     * @param id
     */
    public void setIDField(int id)
    {
     // Fills the label beside the icon at the top. This is separate from the job ID and schedule
     // ID, which are shown only in the table.
     _idTextLabel.setText(String.valueOf(id));   
    }
    
    public void setJobIDField(int jobID)
    {
        // Read back as the ID cell of row 0 of the table.
        _jobID = jobID;
    }
    
    public void setScheduleIDField(int scheduleID)
    {
        // Read back as the ID cell of row 1 of the table.
        _scheduleID = scheduleID;
    }
    
    public void setJobNameField(String name)
    {
        // Read back as the name cell of row 0; a null name gives a null cell value.
        _jobName = name;   
    }
    
    public void setScheduleNameField(String name)
    {
        // Read back as the name cell of row 1 of the table.
        _scheduleName = name;   
    }
    
    /**
     * Set the initial value of the owner field.
     */
    public void setOwnerField(String owner)
    {
        _ownerTextField.setText(owner);
    }

    /**
     * Set the initial value in the created field.
     */
    public void setCreatedField(String created)
    {
        _createdTextLabel.setText(created);        
    }
    
    /**
     * Set the initial value in the enabled/disabled field.
     */
    public void setEnabledField(boolean enabled)
    {
        String statusText;
        
        // Maps the flag to one of two localized strings rather than showing true or false.
        if(enabled){
            statusText = ASEUtils.getString("DISP_ENABLED_TEXT");
         }else{
            statusText = ASEUtils.getString("DISP_DISABLED_TEXT");
         }

        _enabledTextLabel.setText(statusText);
    }
    
   
    /**
     * Set whether the owner is editable.
     */
    public void setOwnerEditable(boolean isEditable)
    {
        _ownerTextField.setEditable(isEditable);
    }
    
    /**
     * Add the listeners.
     */
    public void addAllListener(Object listener)
    {
    	// Only a DocumentListener is registered; any other listener type is ignored because the
    	// owner field is this page's only input.
    	if (listener instanceof DocumentListener)
    	{
    		addDocumentListener((DocumentListener)listener);
    	}
    }
    
    public void addDocumentListener(DocumentListener listener)
    {
    	// The listener receives the owner field's document changes.
    	_ownerTextField.getDocument().addDocumentListener(listener);
    }
    
    /**
     * Remove the listeners.  
     */
    public void removeAllListener(Object listener)
    {
    	if (listener instanceof DocumentListener)
    	{
    		// Mirrors addAllListener: only a DocumentListener is removed, and only from the owner
    		// field's document.
    		_ownerTextField.getDocument().removeDocumentListener((DocumentListener)listener);
    	}
    }
    
    /**
     * Table model for Job and Schedule 
     */
    class IDsTableModel extends AbstractTableModel 
    {
        /**
         * @see javax.swing.table.TableModel#getRowCount()
         */
        public int getRowCount()
        {
            // The row count is fixed: row 0 is the job and row 1 is the schedule.
            return 2;
        }

        /**
         * @see javax.swing.table.TableModel#getColumnCount()
         */
        public int getColumnCount()
        {
            // Matches the three entries in TABLE_HEADERS.
            return 3;
        }

        /**
         * @see javax.swing.table.TableModel#getColumnName(int)
         */
        public String getColumnName (int column)
        {
            // An index outside 0 to 2 yields null instead of an array index exception.
            return ((column >= 0) && (column < TABLE_HEADERS.length)) ? TABLE_HEADERS[column] : null;
        }
    
        /**
         * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
         */
        public boolean isCellEditable(int rowIndex, int columnIndex) 
        {
            // No cell is editable, so the table stays display-only.
            return false;
        }

        /**
         * @see javax.swing.table.TableModel#getValueAt(int, int)
         */
        public Object getValueAt(int row, int col)
        {
            // Any index outside the two rows and three columns ends at a null result, either here
            // or at the final return.
            if ((row > getRowCount()) || (col > getColumnCount())) return null;
            
            // For example, getValueAt(1, 1) with _scheduleID = 7 returns "7", and getValueAt(0, 0)
            // returns the localized job label.
            if (row == 0) {
                switch(col){
                    case 0: return JOB;
                    case 1: return String.valueOf(_jobID);
                    case 2: return _jobName;
                }
            } else if (row == 1) {
                switch (col){
                    case 0: return SCHEDULE;
                    case 1: return String.valueOf(_scheduleID);
                    case 2: return _scheduleName;
                }
            }
            return null;
        }
       
    }
    
}
