/*
 * Shows a segment's thresholds in a single-selection table and turns the user's edits into
 * threshold drops and adds on the server. init must run first: it builds the table from the rows
 * SegmentSO supplies, loads the list of stored procedures offered when adding, and snapshots the
 * starting rows into beforeset. The add, remove and properties buttons then edit only the table
 * model. deploy compares that snapshot with the current model rows to decide what to drop and add,
 * and afterwards makes the current rows the new snapshot. Each row carries the type label in
 * column 0, the name in 1, the free MB text in 2, an Integer level in 3 and the page count text in
 * 4.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.SegmentsCtrBO;
import com.sybase.aseplugin.bo.StoredProcedureBO;
import com.sybase.aseplugin.bo.dlg.AvailableThresholdsDialog;
import com.sybase.aseplugin.go.prop.SegmentPropGOPage4;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;

/**
 * This is to display thresholds in segments dialog.
 * 
 */
class SegmentPropBOPage4 extends ASEBasePropertiesPage2 implements ActionListener
{
    
    //thresholds of the segment
    JLabelTableModel _tableModel;
    /**
     * Created by init over _tableModel, so any button handler or deploy needs init to have run
     * first.
     */
    JTable _table;
    private SegmentSO _so;
    /**
     * Panel whose add, remove and properties buttons the constructor wires to actionPerformed.
     */
    SegmentPropGOPage4 _go;
    //list of all stored procedures
    private Vector dialogVector;
    //rows before and after editing, used to track changes
    Vector beforeset=new Vector();
    /**
     * Replaced in deploy by a copy of the model's data vector; holds the rows being compared
     * against beforeset.
     */
    Vector afterset=new Vector();
    
    /**
     * Registers this page on all three buttons; their handlers use the table, so they only work
     * after init.
     */
    public SegmentPropBOPage4(ASEBasePropertiesDialog2 dialog)
    {
        super(dialog, new SegmentPropGOPage4(),
                MessageText.getString("MSG_THRESHOLDS"));
        _so = (SegmentSO) getSO();
        _go = (SegmentPropGOPage4) getJPanel();
        _go.addButton.addActionListener(this);
        _go.removeButton.addActionListener(this);
        _go.propertiesButton.addActionListener(this);
    }
    
    public String getHelpID()
    {
        return "HELP_SEGMENT_PROP_THRESHOLDS_1252";
    }
    
    public void init() throws SQLException
    {
        Vector columnNames = new Vector();
        columnNames.addElement(MessageText.getString("MSG_PROC_TYPE"));
        columnNames.addElement(MessageText.getString("DISP_CREATOR_TEXT"));
        columnNames.addElement(MessageText.getString("DISP_FREE_MB_TEXT"));
        // The mouse listener reads column 3 of these rows as an Integer and deploy reads column 0
        // as a JLabel and columns 2 and 4 as Strings, so the rows must carry that shape.
        Vector thresholdList=_so.SegmentTableInit();
        _tableModel = new JLabelTableModel(columnNames, thresholdList);
        _table = new JTable(_tableModel);
        JLabel foo = new JLabel();
        // The renderer is keyed on the JLabel class, so cells whose column class is JLabel, such
        // as the procedure type with its icon, draw through MyCellRenderer.
        _table.setDefaultRenderer(foo.getClass(), new MyCellRenderer());
        _go.thresholdsScrollPane.getViewport().setView(_table);
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Rows offered by the add dialog; the add branch reads element 0 as a JLabel and element 1
        // as the procedure name.
        dialogVector=_so.SegmentDialogInit();
       
        // A click after the selection listener has run overrides it: rows whose level column is 1
        // keep remove and properties disabled, while rows of any other level, including newly
        // added level 0 rows, enable them.
        _table.addMouseListener(
                new MouseAdapter()
                {
                    public void mouseClicked(MouseEvent e)
                    {
                        int row=_table.getSelectedRow();
                        Integer level=(Integer)_tableModel.getValueAt(row, 3);
                        if (level.intValue()==1)
                        {
                            _go.removeButton.setEnabled(false);
                            _go.propertiesButton.setEnabled(false);
                        }
                        else
                        {
                            _go.removeButton.setEnabled(true);
                            _go.propertiesButton.setEnabled(true);
                        }
                    }
                }
        );
        
        //a copy of segment _thresholdlist
        //for any subsequent add,drop
        for(int i=0;i<_tableModel.getData().size();i++){
            // Each row is cloned so the snapshot keeps its own row vectors; removing or adding
            // model rows later does not change beforeset.
            Vector temp=(Vector)((Vector)_tableModel.getRow(i)).clone();
            beforeset.addElement(temp);
        }
        
        // Enables remove and properties whenever a row becomes selected and disables them when the
        // selection is cleared.
        TableSelectionListener selectionListener = new TableSelectionListener()
        {
            public void deSelectAction()
            {
            	_go.removeButton.setEnabled(false);
            	_go.propertiesButton.setEnabled(false);
            }
            
            public void selectAction()
            {
            	_go.removeButton.setEnabled(true);
            	_go.propertiesButton.setEnabled(true);
            }
        };              
        // Nothing is selected yet, so both row actions start disabled.
        _go.removeButton.setEnabled(false);
    	_go.propertiesButton.setEnabled(false);
        _table.getSelectionModel().addListSelectionListener(
                selectionListener);
    }
    
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == _go.addButton)
        {
            // The parent container must be a SegmentsCtrBO whose parent is a DatabaseBO; the casts
            // throw otherwise.
            DatabaseBO database=((DatabaseBO)(((SegmentsCtrBO)getParentCtr()).getParent()));
            AvailableThresholdsDialog thresholdDialog=AvailableThresholdsDialog.getDialog(getJDialog(),_so,dialogVector,database);
            // Rows are added only when render returns true; the Apply button is enabled in either
            // case.
            if (thresholdDialog.render())
            {
                int[] selections=thresholdDialog.getSelected();
                for(int i=0;i<selections.length;i++)
                {
                	int temp=selections[i];
                    Vector row=(Vector)dialogVector.elementAt(temp);
                    String type=((JLabel)row.elementAt(0)).getText();
                    String name=(String)row.elementAt(1);
                    // One size, in KB, is shared by every selected procedure; it is shown in MB
                    // rounded to three digits in column 2 and converted to pages for column 4.
                    double freespace=thresholdDialog.getThresholdSize();
                    Vector thresholdRow=new Vector();
                    thresholdRow.addElement(new JLabel(type,StoredProcedureBO.PROC_ICON,SwingConstants.CENTER));
                    thresholdRow.addElement(name);
                    thresholdRow.addElement(String.valueOf(Utility.getPrecision(Utility.getKBToMB(freespace),3)));
                    // New rows get level 0, which the mouse listener treats as removable and
                    // viewable.
                    thresholdRow.addElement(new Integer("0"));
                    thresholdRow.addElement(String.valueOf(_so.KBToPage(freespace)));
                    _tableModel.addRow(thresholdRow);
                    _table.tableChanged(new TableModelEvent(_tableModel));
                }
            }
            enableApplyButton(true);
        }
        else if (e.getSource() == _go.removeButton)
        {
            // With single selection this array holds at most one index.
            int[] selectedRows = _table.getSelectedRows();
            for (int i = 0; i < selectedRows.length; i++)
            {
                _tableModel.removeRow(selectedRows[i]);
            }
            _table.tableChanged(new TableModelEvent(_tableModel));
            _go.removeButton.setEnabled(false);
            _go.propertiesButton.setEnabled(false);
            enableApplyButton(true);
        }
        else if (e.getSource() == _go.propertiesButton)
        {
            showProperties();
        }
   
    }

    /**
     * Display properties of selected user stored procedures.
     */
    private void showProperties()
    {
        // Opens the stored procedure property sheet for the selected row, using the type text from
        // column 0 and the name from column 1 under the segment's database.
        DatabaseBO parent=((DatabaseBO)(((SegmentsCtrBO)getParentCtr()).getParent()));
        int[] selectedRows = _table.getSelectedRows();
        for (int i = 0; i < selectedRows.length; i++)
        {
            String type=((JLabel)_tableModel.getValueAt(selectedRows[i], 0)).getText();
            String name = (String) _table.getValueAt(selectedRows[i], 1);
            ContainerViewBO.openStoredProcedureProperties(parent, name,type);
        }
    }
    
    //all chages are made to the vector afterset inside dialog
    //the changes are then sneaked into beforeset
    public boolean deploy() throws SQLException
    {
        // Rows are matched on type text and MB text only; name and page count are ignored. The
        // first pass drops, by its page value, each snapshot row with no match among the current
        // rows; the second adds each current row with no match in the snapshot, passing its type
        // and page value. For example, with snapshot {A, 1.0} and current rows {A, 1.0} and {B,
        // 2.0}, nothing is dropped and only B is added.
        int i,j;
        // The data vector is copied so rows the user removes from the model after this point do
        // not change the list being compared.
        afterset=(Vector)_tableModel.getData().clone();
        for (i=0;i<beforeset.size();i++){
            Vector cur=(Vector)beforeset.elementAt(i);            
            String freespace=(String)cur.elementAt(2);
            String result1=((JLabel)cur.elementAt(0)).getText();
            String threshPage=(String)cur.elementAt(4);
            int same=-1;
            for (j=0;j<afterset.size();j++){
                Vector cur2=(Vector)afterset.elementAt(j);
                String result2=((JLabel)cur2.elementAt(0)).getText();
                String freespace2=(String)cur2.elementAt(2);
                if ((result2.compareTo(result1)==0) && (freespace2.compareTo(freespace)==0 ) )
                    same=j;
            }
            if (same==-1)
                _so.dropThresholdFromSegment(threshPage);
        }
        for (i=0;i<afterset.size();i++){
            Vector cur=(Vector)afterset.elementAt(i);            
            String result1=((JLabel)cur.elementAt(0)).getText();
            String freespace=(String)cur.elementAt(2);
            String threshPage=(String)cur.elementAt(4);
            int same=-1;
            for (j=0;j<beforeset.size();j++){
                Vector cur2=(Vector)beforeset.elementAt(j);
                String freespace2=(String)cur2.elementAt(2);
                String result2=((JLabel)cur2.elementAt(0)).getText();
                if ((result1.compareTo(result2)==0) && (freespace.compareTo(freespace2)==0 ) )
                    same=j;
            }
            if (same==-1){
                _so.addThresholdToSegment(result1,threshPage);
            }
        }
        // The snapshot now holds the same row vectors as the model, so the next deploy compares
        // against what was just applied.
        beforeset.removeAllElements(); 
        for (j=0;j<afterset.size();j++){
            Vector cur2=(Vector)afterset.elementAt(j);
            beforeset.addElement(cur2);
        }

        enableApplyButton(true);
        // Always reports success; a SQLException from the segment calls propagates to the caller
        // instead.
        return true;
    }
    
}
