package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMaskedTextField;
import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.Document;

/**
 * The schedule page of Properties dialog 
 * 
 */
public class ScheduledJobPropGOPage2 extends ASEBaseGridBagPanel
    implements ActionListener, ListSelectionListener
{
    /** schedule selection panel */
    private ASEMnemGridBagPanel _schedPanel;

    /** server panel */
    private ASEMnemGridBagPanel _serverPanel;
    
    /** execution properties panel */
    private ASEMnemGridBagPanel _execPropPanel;
    
    /** post execution properties panel */
    private ASEMnemGridBagPanel _postPropPanel;
    
    private ASETable _schedTable;
    private ScheduleTableModel _schedTableModel;
    private ASAComboBox _serverComboBox;
    private ASAMaskedTextField _timeoutTextField;
    private ASACheckBox _nologCheckBox;
    private ASACheckBox _sharedCheckBox;
    private ASACheckBox _disableCheckBox;
    private ASACheckBox _deleteCheckBox;
    private ASALabel _warningLabel;
    
    /**
     * Constructor
     */
    public ScheduledJobPropGOPage2()
    {        
        super(ASEBaseGridBagPanel.PROPERTIES);

        // The panels must exist before the add calls below, which read them through the getters.
        // The schedule panel is built but not placed on this page; it is only reachable through
        // getSchedulePanel.
        createSchedulePanel();
        createServerPanel();
        createExecPropPanel();
        createPostPropPanel();
        
        // layout components:
        add(getServerPanel(), 0, 1, 0, 1, 1.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
            INSETS, 0, 0);
        // Rows 2 and 4 hold nothing and take no height in GridBagLayout.
        add(getExecPropPanel(), 0, 3, 0, 1, 1.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
            INSETS, 0, 0);
        add(getPostPropPanel(), 0, 5, 0, 1, 1.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
            INSETS, 0, 0);

        add(Box.createGlue(), 0, 6, 0, 1, 0.0, 1.0, 
            GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
            INSETS_NONE, 0, 0);
    }
    
    /**
     * Return the schedule page panel.
     * 
     * @return ASAPanel object
     */
    public ASAPanel getSchedulePanel()
    {
        return _schedPanel;
    }

    /**
     * Return the server page panel.
     * 
     * @return ASAPanel object
     */
    public ASAPanel getServerPanel()
    {
        return _serverPanel;
    }

    /**
     * Return the execution properties panel.
     * 
     * @return ASAPanel object
     */
    public ASAPanel getExecPropPanel()
    {
        return _execPropPanel;
    }
    
    /**
     * Return the post execution properties panel.
     * 
     * @return ASAPanel object
     */
    public ASAPanel getPostPropPanel()
    {
        return _postPropPanel;
    }
    
    /**
     * Returns the selected schedule owner
     * 
     * @return owner name
     */
    public String getScheduleOwner()
    {
        // Needs a selected row, because getSelectedRow gives -1 when none is selected. Index 1 is
        // a view column, and header reordering is not turned off for this table, so it is the
        // owner column only while the columns stay in model order.
        return (String) _schedTable.getValueAt(_schedTable.getSelectedRow(), 1);
    }
    
    /**
     * Returns the selected schedule name
     * 
     * @return schedule name
     */
    public String getScheduleName()
    {
        // Same selection rule as above; here view column 0 holds the name.
        return (String) _schedTable.getValueAt(_schedTable.getSelectedRow(), 0);
    }
    
    /**
     * Returns the selected schedule Row Number
     * 
     * @return schedule row number
     */
    public int getSelectedScheduleRow()
    {
        return _schedTable.getSelectedRow();
    }
    
    /**
     * Returns the selected schedule Column
     * 
     * @return schedule Column
     */
    public int getScheduleColumn()
    {
        return _schedTable.getSelectedColumn();        
    }
    
    /**
     * Returns the target ASE
     * 
     * @return target ASE
     */
    public String getServerField()
    {
        // Null when the list is empty and nothing is selected.
        return (String) _serverComboBox.getSelectedItem();
    }
    
    /**
     * Returns the timeout
     * 
     * @return timeout
     */
    public int getTimeoutField()
    {
        int timeout = 0; // default

        try
        {
            // The mask allows at most five digits with blanks as padding, so the trimmed text is 0
            // to 99999 and cannot overflow. " 15  " gives 15, while a blank field or a blank
            // between digits gives the default 0.
            timeout = Integer.parseInt(_timeoutTextField.getText().trim());
        }
        catch (NumberFormatException nfe)
        {
            // ignore the exception, take the default of 0
        }
        
        return timeout;
    }
    
    /**
     * Returns the timeout Document
     * 
     * @return timeout Document
     */
    public Document getTimeoutDocument()
    {
        // Lets a caller listen to this field alone; its "name" property is "timeout".
        return _timeoutTextField.getDocument();
    }
    
    /**
     * Returns the No Log Output flag
     * 
     * @return No Log Output
     */
    public boolean getNoLogOutputField()
    {
        return _nologCheckBox.isSelected();
    }
    
    /**
     * Returns the Shared flag
     * 
     * @return Shared
     */
    public boolean getSharedField()
    {
        return _sharedCheckBox.isSelected();
    }
    
    /**
     * Returns the Disable On Failure flag
     * 
     * @return Disable On Failure
     */
    public boolean getDisableOnFailureField()
    {
        return _disableCheckBox.isSelected();
    }

    /**
     * Returns the Delete On Completion flag
     * 
     * @return Delete On Completion
     */
    public boolean getDeleteOnCompletionField()
    {
        return _deleteCheckBox.isSelected();
    }

    /**
     * Fill the schedule table with the given schedules
     */    
    public void setScheduleField(Vector schedules)
    {
        // Null keeps the current model and selection.
        if(schedules == null)
            return;
        
        // A new model clears the selection but keeps the selection model, so listeners added
        // through addListSelectionListener stay attached.
        _schedTableModel = new ScheduleTableModel(schedules);
        _schedTable.setModel(_schedTableModel);
        _schedTable.setDefaultRenderer(this.getClass(), new MyCellRenderer());
        // With JTable's default of building columns from the model, the column model is rebuilt by
        // setModel. The width must therefore be set after it, on every call.
        _schedTable.getColumnModel().getColumn(0).setPreferredWidth(175);
        
        /* Allow only one selection at a time */
        _schedTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    
    /**
     * Set the list of target ASEs
     */    
    public void setServersField(Vector servers)
    {
        _serverComboBox.setModel(new DefaultComboBoxModel(servers));
        
        // An empty list leaves no selection. Otherwise the first server is chosen, which also
        // notifies any action listeners already added.
        if (_serverComboBox.getItemCount() > 0) 
            _serverComboBox.setSelectedIndex(0);
    }
    
    /**
     * Set the target ASE
     */    
    public void setServerField(String serverName)
    {
        ComboBoxModel model = _serverComboBox.getModel();
        boolean bFound = false;
        
        // serverName must not be null, since it is compared by equals against each entry. Call
        // setServersField first, or no match is found.
        for (int i = 0; i < model.getSize(); i++)
        {
            if(serverName.equals(model.getElementAt(i))) 
            {
                bFound = true;
                break;
            }
        }
        
        if(bFound)
            _serverComboBox.setSelectedItem(serverName);
        else 
        {
            // The combo box keeps its current selection, and the warning stays until an action
            // event comes from the combo box.
            _warningLabel.setVisible(true);
            _warningLabel.setForeground(Color.red);
            // Registered only after the selection is settled, so setting the selection does not
            // hide the warning at once.
            _serverComboBox.addActionListener(this);
        }
    }
    
    /**
     * Set the timeout
     */    
    public void setTimeoutField(int timeout)
    {
        _timeoutTextField.setText(String.valueOf(timeout));
    }
    
    /**
     * Set the No Log Output flag
     */    
    public void setNoLogOutputField(boolean selected)
    {
        _nologCheckBox.setSelected(selected);
    }
    
    /**
     * Set the Shared flag
     */    
    public void setSharedField(boolean selected)
    {
        _sharedCheckBox.setSelected(selected);
    }
    
    /**
     * Set the Disable On Failure flag
     */    
    public void setDisableOnFailureField(boolean selected)
    {
        _disableCheckBox.setSelected(selected);
    }
    
    /**
     * Set the Delete On Completion flag
     */    
    public void setDeleteOnCompletionField(boolean selected)
    {
        _deleteCheckBox.setSelected(selected);
    }

    /**
     * Create the schedule panel
     */
    private void createSchedulePanel()
    {
        _schedPanel = new ASEMnemGridBagPanel();
        
        // label for schedule list
        ASALabel schedLabel = new ASALabel(ASEUtils.getString("LABC_SCHED_NAME"));
        
        // schedule table controls and look
        _schedTable = new ASETable();
        // Asks for about 250 by 100 pixels of visible table before scroll bars appear.
        _schedTable.setPreferredScrollableViewportSize(new Dimension(250, 100));
        JScrollPane scrollPane = new JScrollPane(_schedTable);
        
        // layout components:
        _schedPanel.add(schedLabel, 0, 0, 0, 1, 1.0, 0.0, 
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
                INSETS, 0, 0);
        _schedPanel.add(scrollPane, 0, 1, 0, 1, 1.0, 0.0, 
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
            INSETS, 0, 0);
    }
    
    /**
     * Create the server panel
     */
    private void createServerPanel()
    {
        _serverPanel = new ASEMnemGridBagPanel();
        
        // label for server name(s) list
        ASALabel serverLabel = new ASALabel(ASEUtils.getString("LABC_TARGET_ASE")); 

        // server name(s) combo controls and look
        _serverComboBox = new ASAComboBox();

        // warning label for server that does not exist in sent server list
        _warningLabel = new ASALabel(ASEUtils.getString("SCHEDJOB_PROP_SENT_SERVER_WARNING"));
        // Hidden until setServerField gets a name missing from the list.
        _warningLabel.setVisible(false);
        
        // layout components:
        _serverPanel.add(serverLabel,     0, 0, 0, 1, 1.0, 0.0, 
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            INSETS_NONE, 0, 0);
        _serverPanel.add(_serverComboBox, 0, 1, 0, 1, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
            INSETS_NONE, 0, 0);
        _serverPanel.add(_warningLabel,   0, 2, 0, 1, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
            INSETS_NONE, 0, 0);
    }
    
    /**
     * Create the execution properties panel
     */
    private void createExecPropPanel()
    {
        _execPropPanel = new ASEMnemGridBagPanel();
        
        // timeout controls and look
        _timeoutTextField = new ASAMaskedTextField("#####", ' ');
        _timeoutTextField.setColumns(5);
        // A DocumentListener shared across pages can tell this document apart by its "name"
        // property.
        _timeoutTextField.getDocument().putProperty("name", "timeout");
        ASALabel timeoutLabel = new ASALabel(ASEUtils.getString("LABC_TIMEOUT"));
        ASALabel minutesLabel = new ASALabel(ASEUtils.getString("MSG_MINUTES"), ASALabel.CENTER);
        
        // no log checkbox
        _nologCheckBox = new ASACheckBox(ASEUtils.getString("SCHEDJOB_PROP_CHKB_LOG_OUTPUT"));
        _nologCheckBox.setMnemonic(ASEUtils.getMnemonic("SCHEDJOB_PROP_MNEM_LOG_OUTPUT"));
        
        // shared checkbox
        _sharedCheckBox = new ASACheckBox(ASEUtils.getString("SCHEDJOB_PROP_CHKB_SHARED"));
        _sharedCheckBox.setMnemonic(ASEUtils.getMnemonic("SCHEDJOB_PROP_MNEM_SHARED"));

        // layout components:
        _execPropPanel.add(timeoutLabel, 0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
                INSETS, 0, 0);
        _execPropPanel.add(_timeoutTextField, 1, 0, 1, 1, 1.0, 0.0, 
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        _execPropPanel.add(minutesLabel, 2, 0, 0, 1, 1.0, 0.0, 
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
            INSETS, 0, 0);

        _execPropPanel.add(_nologCheckBox, 0, 2, 0, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        // A grid height of 0 is REMAINDER, which makes this the last row of the panel.
        _execPropPanel.add(_sharedCheckBox, 0, 3, 0, 0, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
    }

    /**
     * Create the Post execution properties panel
     */
    private void createPostPropPanel()
    {
        _postPropPanel = new ASEMnemGridBagPanel();
        
        // disable on failure checkbox
        _disableCheckBox = new ASACheckBox(ASEUtils.getString("SCHEDJOB_PROP_CHKB_DISABLE_ON_FAILURE"));
        _disableCheckBox.setMnemonic(ASEUtils.getMnemonic("SCHEDJOB_PROP_MNEM_DISABLE_ON_FAILURE"));
        
        // delete on completion checkbox
        _deleteCheckBox = new ASACheckBox(ASEUtils.getString("SCHEDJOB_PROP_CHKB_DELETE_ON_COMPLETION"));
        _deleteCheckBox.setMnemonic(ASEUtils.getMnemonic("SCHEDJOB_PROP_MNEM_DELETE_ON_COMPLETION"));
        
        // layout components:
        _postPropPanel.add(_disableCheckBox, 0, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        _postPropPanel.add(_deleteCheckBox, 0, 2, 0, 0, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
    }
    
    /**
     * Hide the server warning once the target server selection changes.
     */
    public void actionPerformed(ActionEvent evt)
    {
        // Only events whose source is the combo box hide the warning.
        if(evt.getSource() == _serverComboBox){
            _warningLabel.setVisible(false);
        }
    }
    
    /**
     * Listener for the schedule table
     * 
     * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
     */
    public void valueChanged(final ListSelectionEvent e)
    {
        final ListSelectionModel source = (ListSelectionModel) e.getSource();
        if (source.isSelectionEmpty()) return; 
    }

    /**
     * Add the listeners belonging to this page 
     */
    public void addAllListener(Object listener)
    {
        // These are separate tests, not else-if, so a listener that implements several interfaces
        // is registered for each.
        if (listener instanceof ListSelectionListener)
            addListSelectionListener((ListSelectionListener) listener);
        if (listener instanceof ActionListener)
            addActionListener((ActionListener) listener);
        if (listener instanceof DocumentListener)
            addDocumentListener((DocumentListener) listener);
    }
    
	/**
	 * remove the listeners belonging to this page
	 */
    public void removeAllListener(Object listener)
    {
        // Mirrors addAllListener, so one object can be detached from every control it was attached
        // to.
        if (listener instanceof ListSelectionListener)
            _schedTable.getSelectionModel().removeListSelectionListener((ListSelectionListener) listener);
        if (listener instanceof ActionListener) {
            _serverComboBox.removeActionListener((ActionListener) listener);
            _nologCheckBox.removeActionListener((ActionListener) listener);
            _sharedCheckBox.removeActionListener((ActionListener) listener);
            _disableCheckBox.removeActionListener((ActionListener) listener);
            _deleteCheckBox.removeActionListener((ActionListener) listener);
        }
        if (listener instanceof DocumentListener)
            _timeoutTextField.getDocument().removeDocumentListener((DocumentListener) listener);
    }

    
    public void addActionListener(ActionListener listener)
    {
        // One listener goes on five controls and tells them apart by event source.
        _serverComboBox.addActionListener(listener);
        _nologCheckBox.addActionListener(listener);
        _sharedCheckBox.addActionListener(listener);
        _disableCheckBox.addActionListener(listener);
        _deleteCheckBox.addActionListener(listener);
    }
    
    public void addListSelectionListener(ListSelectionListener listener)
    {
        // Goes on the selection model, which setScheduleField keeps, so this works before or after
        // the table is filled.
        _schedTable.getSelectionModel().addListSelectionListener(listener);
    }

	public void addDocumentListener(DocumentListener listener) {
		// Only the timeout field reports document changes from this page.
		_timeoutTextField.getDocument().addDocumentListener(listener);
	}
}
