/*
 * Edits every server property as a key/value table. init loads all properties from the server into
 * a two-column model, puts the table in the panel's scroll pane, and snapshots each row into
 * beforeset. The Add and Delete buttons append a blank row or remove the selected row. deploy
 * compares the table with the snapshot: it removes keys that are gone, puts keys that are new or
 * whose value changed, writes the whole Properties object back, saves, and rebuilds the snapshot.
 * getAllProperties returns that Properties object only when the cluster load-balancing intervals
 * pass DLBPropsValid.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBServerPropGOPage6;
import com.sybase.aseplugin.so.EJBServerSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.jaguar.management.JServer;
import com.sybase.jaguar.util.JException;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

class EJBServerPropBOPage6 extends ASEBasePropertiesPage2 implements ActionListener
{
    private JLabelTableModel                  tableModel;
    private JTable                            jtable;
    private JServer                           _jagServer;
    private EJBServerSO                       _so;
    /**
     * Holds the server's Properties as loaded by InitTable. deploy edits it in place and then
     * writes the whole object back to the server.
     */
    Properties _allP;
    private EJBServerPropGOPage6              _go;
    // preserve map IDs before table manipulation
    Vector beforeset = new Vector();
    Vector afterset = new Vector();
    
    public  EJBServerPropBOPage6(ASEBasePropertiesDialog2 d)
    {
        super(d, new EJBServerPropGOPage6(), MessageText.getString("MSG_ALL_PROPERTIES"));
        _go = (EJBServerPropGOPage6)getJPanel();
    }

    public void init() throws SQLException
    {
        try
        {
            this._so = (EJBServerSO)getSO();
            this._jagServer = this._so.getConnection().getEJBServerReference();
            // InitTable must run first because it creates tableModel, which the JTable below is
            // built on.
            InitTable();
            jtable = new JTable(tableModel)
            {
                public boolean isCellEditable(int row, int column)
                {
                    // Every cell is editable, keys included. Renaming key A to A2 therefore
                    // deploys as a removal of A plus a put of A2.
                    return true;
                }

                public boolean managerFocus()
                { return true; }

            };
            jtable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            TableSelectionListener tsl = new TableSelectionListener()
            {
                public void deSelectAction()
                {
                    _go.deleteButton.setEnabled(false);
                }

                // Selecting a row enables Apply even without an edit. A deploy with no differences
                // still calls setAllProperties and saveRepository.
                public void selectAction()
                {
                    EJBServerPropBOPage6.this.enableApplyButton(true);
                    _go.deleteButton.setEnabled(true);
                }
            };
            _go.deleteButton.setEnabled(false);
            jtable.getSelectionModel().addListSelectionListener(tsl);
            _go.valueSetScrollPane.getViewport().setView(jtable);
            //compile "before" data set
            for(int i=0; i<tableModel.getData().size(); i++)
            {
                // Each row Vector is cloned so that the snapshot does not share the row objects
                // the model keeps editing.
                Vector rowvector = (Vector)tableModel.getRow(i).clone();
                beforeset.addElement(rowvector);
             }                
            _go.addButton.addActionListener(this);
            _go.deleteButton.addActionListener(this);
        } //end try   
        catch (Exception e) 
        {         
            Support.showDetailsError(null, getClass(), getJDialog(),
                                     MessageText.getString("PROBLEM_GET_NAMING_SERVICE_PROPERTY"), e);
        }
	}
    
    //----------Build the table model from the server's properties----------//
    public void InitTable()
    {
         try
         {
            Vector columnNames = new Vector();
            //to set col names
            String disp_property = MessageText.getString("DISP_PROPERTY_TEXT");
            String disp_value = MessageText.getString("DISP_VALUE_TEXT");
            columnNames.addElement(disp_property);
            columnNames.addElement(disp_value);
                                                                                                        
            Vector rowValues = new Vector(); // initialize to empty Vector
            // Keys are enumerated from the Properties object, and each value is fetched through
            // getProperty on the server. The table order follows the Properties enumeration order.
            _allP = _jagServer.getAllProperties();
            Enumeration e = _allP.keys();
            while(e.hasMoreElements())
            {
                  Vector rowvector = new Vector();
                  String key = (String)e.nextElement();
                  String value = _jagServer.getProperty(key);
                  rowvector.addElement( key );
                  rowvector.addElement( value );
                  rowValues.addElement( rowvector );
            }
	    tableModel = new JLabelTableModel(columnNames,rowValues);
         }
         catch (JException exe)
         {
             Support.showDetailsError(null, getClass(),getJDialog(),exe.getMessage(), exe);            
         }
    }

    //----------implements ActionListener----------//
    public void actionPerformed(ActionEvent e) 
    {
        try
        {
            enableApplyButton(true);
            // Add appends a blank key/value row. Unless the user fills in the key, deploy will
            // reject it with the required-field message.
            if(e.getSource() == _go.addButton)
            {
                Vector rowVector = new Vector();
                rowVector.addElement("");
                rowVector.addElement("");
                tableModel.addRow(rowVector);
                jtable.tableChanged(new TableModelEvent(tableModel));
            }
	    else if(e.getSource() == _go.deleteButton)
            {
                // An active editor is stopped first so that its pending text is committed before
                // rows shift under it.
                stopCellEditing();
                int[] selectedRows = jtable.getSelectedRows();
                for(int i = 0; i < selectedRows.length; i++)
                {
                    Vector old_rowVector = (Vector)tableModel.getRow(selectedRows[i]).clone();
                    tableModel.removeRow(selectedRows[i]);
                }
                jtable.tableChanged(new TableModelEvent(tableModel));
                // The table has no selection after removing the row, so Delete is disabled until a
                // row is selected again.
                _go.deleteButton.setEnabled(false);
            }
        } //end try   
        catch (Exception exe) 
        {         
            Support.showDetailsError(null, getClass(), getJDialog(),exe.getMessage(), exe);            
        }
    }

    /**
         *  Stops any active cell edit in the table.
         */
    public void stopCellEditing()
    {
        // JTable.getCellEditor returns null when no cell is being edited, and the empty catch
        // absorbs the resulting NullPointerException in that case.
        try
        { jtable.getCellEditor().stopCellEditing(); } //fire edit stop if in edit mode
        catch( NullPointerException npe ) {}
    }

    //----------SCPageController deploy()----------//
    public boolean deploy()
    {
        stopCellEditing(); //fire edit stop if in edit mode

        try
        {
            // This is a shallow copy of the model's row list, taken after the edit has been
            // committed.
            afterset = (Vector)tableModel.getData().clone();

            //remove deleted entries
            for(int i=0; i<beforeset.size(); i++)
            {          
                // Example: the snapshot has keys {A, B} and the table has {A, C}. B is not found
                // among the table keys, so it is removed from _allP. C is handled in the next
                // loop.
                String map_before = (String)(((Vector)beforeset.elementAt(i)).elementAt(0));
                int repeated = -1;
                for(int j=0; j<afterset.size(); j++)
                {
                   String map_after = (String)(((Vector)afterset.elementAt(j)).elementAt(0));
                   // Only whether a match exists matters; the index stays -1 when the key is
                   // absent.
                   if(map_after.compareTo(map_before)==0) 
                                  repeated = j;
                }
                if(repeated == -1)
                { 
                   // deleted 
                   _allP.remove(map_before);
                }
            }
            
            //set only added or updated entries
            for(int i=0; i<afterset.size(); i++)
            {
                Vector after_e = (Vector)afterset.elementAt(i);
                String namevalue_after = (String)after_e.elementAt(0);
                String value = (String)after_e.elementAt(1);
                int keep = -1;
                for(int j=0; j<beforeset.size(); j++)
                {
                    Vector before_e = (Vector)beforeset.elementAt(j);
                    String namevalue_before = (String)before_e.elementAt(0);
                    // A matching key sets keep, but a different value resets it to -1. For
                    // example, before A=1 and after A=2 puts A=2, while an unchanged A=1 is
                    // skipped.
                    if(namevalue_after.compareTo(namevalue_before)==0)
                    {
                        keep=j;
                        String valuevalue_before = (String)before_e.elementAt(1);
                        if(value.compareTo(valuevalue_before)!=0)
                                keep=-1;
                    }
                }
                if(keep == -1)
                { //added or updated
                   // Only rows that are new or changed are checked for an empty key. The first
                   // such row stops the deploy with an error and returns false before anything is
                   // written to the server.
                   if(namevalue_after.length()==0)
                   {
                       JOptionPane.showMessageDialog(new Frame(),MessageText.getString("ERR_PROPERTY_FIELD_REQUIRE"),MessageText.getString("MSG_ERROR"),JOptionPane.ERROR_MESSAGE);
                       return false;
                   }

                   _allP.put(namevalue_after,value);

                   // Each key and value that is put is also printed to standard output.
                   System.out.println("name_after: "+namevalue_after);
                   System.out.println("value_after: "+value);

                }
            }
            //set back to JagServer
            _jagServer.setAllProperties(_allP);
            // The whole Properties object is written back in one call and then persisted.
            _so.saveRepository();

            //rebuild "before" data set
            beforeset.removeAllElements();
            // The snapshot is rebuilt from the model so that the next deploy compares against what
            // was just saved.
            for(int j=0; j<tableModel.getData().size(); j++)
            {
                Vector tmpVector = (Vector)tableModel.getRow(j).clone();
                beforeset.addElement(tmpVector);                
            } 
            // Clearing the selection fires deSelectAction, which disables the Delete button.
            jtable.clearSelection();
        }
        catch( Exception e )
        {
            Support.showDetailsError(null, getClass(),getJDialog(),
                                     e.getMessage(),
                                     e);
            return false;
        }
        return true;
    }

    /**
     * Checks the cluster load-balancing intervals in _allP, using defaults 5, 5, 10, 10 and 5 for
     * missing keys. It requires sample ≤ broadcast, 2×broadcast ≤ calculate and calculate ≤
     * refresh, and shows the message for the first rule that fails. With the defaults, 5 ≤ 5, 10 ≤
     * 10 and 10 ≤ 10, so it returns true. With broadcast=6, 12 > 10 fails the calculate rule.
     */
    protected boolean DLBPropsValid()
    {
        boolean valid = true;
        String dblSample = _allP.getProperty("com.sybase.jaguar.cluster.DLBsampleInterval",  "5" );
        String dblBroadcast = _allP.getProperty("com.sybase.jaguar.cluster.DLBbroadcastInterval", "5");
        String dblCalculate = _allP.getProperty("com.sybase.jaguar.cluster.DLBcalculateInterval", "10");   
        String dblRefresh = _allP.getProperty("com.sybase.jaguar.cluster.DLBrefreshInterval", "10");
        String dblMaxWeight = _allP.getProperty("com.sybase.jaguar.cluster.DLBmaxWeight", "5");    

        try
        {
            // Any value that is not an integer, including the max-weight value, throws here and
            // leads to the ERR_DLB_POSITIVE message.
            int sample = Integer.parseInt(dblSample);
            int broadcast = Integer.parseInt(dblBroadcast);
            int calculate = Integer.parseInt(dblCalculate);
            int refresh = Integer.parseInt(dblRefresh);
            int maxWeight = Integer.parseInt(dblMaxWeight);

            if ( sample > broadcast )
            {
                JOptionPane.showMessageDialog(new Frame(),MessageText.getString("ERR_DBLSAMPLE_LESSTHAN_DLBBROADCAST"),MessageText.getString("MSG_ERROR"),JOptionPane.ERROR_MESSAGE);
                valid = false;
            }
            else if ( broadcast*2 > calculate )
            {
                JOptionPane.showMessageDialog(new Frame(),MessageText.getString("ERR_DBLCALCULATE_GREATERTHAN_2DBLBROADCAST"),MessageText.getString("MSG_ERROR"),JOptionPane.ERROR_MESSAGE);
                valid = false;            
            }
            else if ( calculate > refresh  )
            {
                JOptionPane.showMessageDialog(new Frame(),MessageText.getString("ERR_DBLCALCULATE_LESSTHAN_DLBREFRESH"),MessageText.getString("MSG_ERROR"),JOptionPane.ERROR_MESSAGE);
                valid = false;                      
            }
            else if ( refresh < calculate  )
            {
                JOptionPane.showMessageDialog(new Frame(),MessageText.getString("ERR_DLBREFRESH_GREATERTHAN_DBLCALCULATE"),MessageText.getString("MSG_ERROR"),JOptionPane.ERROR_MESSAGE);
                valid = false;                      
            }            
        }
        catch ( NumberFormatException nfe )
        {
            JOptionPane.showMessageDialog(new Frame(),MessageText.getString("ERR_DLB_POSITIVE"),MessageText.getString("MSG_ERROR"),JOptionPane.ERROR_MESSAGE);            
            valid = false;        
        }
        
        return valid;
    }
    
    /**
     * Returns null when validation fails, and each failed call shows its own error dialog.
     */
    Properties getAllProperties()
    {
        if ( DLBPropsValid() )
        {
            return _allP;
        }
        
        return null;
    
    }

    /**
     * No help topic, as the 12.5.4 pages had.
     */
    public String getHelpID() {
        return null;
    }
}
