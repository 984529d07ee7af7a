/*
 * Serves as the Engines tab of the engine-group dialog. init builds a four-column table of the
 * engines now in the group, then computes selections: the SO's candidate engines minus those
 * already in the table. Add moves rows chosen in AddObjectDialog from selections into the table,
 * and Remove moves table rows back into selections. The groups named ANYENGINE and LASTONLINE get
 * fixed contents with Add disabled. At the end of init, _beforeset records the table's rows.
 * deploy compares the table with that snapshot by engine-number text, drops engines that are gone,
 * adds new ones, then replaces the snapshot.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.go.prop.EngineGroupPropGOPage2;
import com.sybase.aseplugin.so.EngineGroupSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

/**
 * engine group properties 2: engine tab
 */
class EngineGroupPropBOPage2 extends ASEBasePropertiesPage2
		             implements ActionListener {

    /**
     * selections holds the rows the Add dialog offers, and deletechoice holds the candidate rows
     * found already in the table; getDialogVector fills both.
     */
    private Vector selections, deletechoice;
    private JLabelTableModel _tableModel;
    private JTable table;
    private EngineGroupSO _so;
    private EngineGroupPropGOPage2 _go;
    Vector heading;
    /**
     * Row copies as last loaded or deployed; deploy diffs the live table against them.
     */
    Vector _beforeset = new Vector();
    Vector _afterset = new Vector();

    /**
     * page 2 of the engine group properties
     */
    public EngineGroupPropBOPage2(ASEBasePropertiesDialog2 parent) {
        super(parent, new EngineGroupPropGOPage2(), MessageText.getString("MSG_ENGINES")); //$NON-NLS-1$
        _so = (EngineGroupSO)getSO();
        _go = (EngineGroupPropGOPage2)getJPanel();
    }

    public String getHelpID() {
		return "HELP_ENGINE_GROUP_PROP_ENGINES_1252"; //$NON-NLS-1$
	}
    
    /**
     * initialize the page; override the init() method of the base class
     */
    public void init() throws SQLException {
        heading = new Vector();
	    heading.addElement(MessageText.getString("DISP_ENGINE_NUMBER_TEXT")); //$NON-NLS-1$
	    heading.addElement(MessageText.getString("DISP_STATUS_TEXT")); //$NON-NLS-1$
	    heading.addElement(MessageText.getString("MSG_ATTACHED_PROCESS")); //$NON-NLS-1$
	    heading.addElement(MessageText.getString("MSG_ENGINE_START_TIME")); //$NON-NLS-1$
	    
	    Vector engines = _so.getEngineList();
		_tableModel = new JLabelTableModel(heading, engines);
		table = new JTable(_tableModel);
        // The renderer is keyed on the JLabel class, so cells holding a JLabel, such as the engine
        // number in column 0, go through MyCellRenderer.
        table.setDefaultRenderer(new javax.swing.JLabel().getClass(), new MyCellRenderer());
		_go.scroll.getViewport().setView(table);
	    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    
	    // Must run after _tableModel is built, because it reads the model's data.
	    getDialogVector();
	    if(deletechoice.size()>0){
	      	table.tableChanged(new TableModelEvent(_tableModel));
		}	
	    String anyengine = "ANYENGINE";
	    String lastonline = "LASTONLINE";

	    // For ANYENGINE, every candidate row is copied into the table and Add is disabled; those
	    // rows stay in selections.
	    if(_so.getName().equals(anyengine)){
	      	for(int i=0; i < selections.size(); i++){
	      		Vector rowdata = (Vector)((Vector)selections.elementAt(i)).clone();
		      	_tableModel.addRow(rowdata);
		    }	  
	      	_go.addButton.setEnabled(false);
	    }
	    // For LASTONLINE, the table shows a copy of the SO's last-online engine row, and Add is
	    // disabled.
	    if(_so.getName().equals(lastonline))
	    {
	    	Vector rowdata = (Vector)_so.getLastOnlineEngine().clone();
	    	_tableModel.addRow(rowdata);
	    	_go.addButton.setEnabled(false);
	    }	
	    // The snapshot is taken after the special rows are added, so deploy treats them as already
	    // present and issues no addEngine for them.
	    for(int i=0; i<_tableModel.getData().size();i++){
	      	Vector v=(Vector)_tableModel.getRow(i).clone();
	      	_beforeset.addElement(v);
	    }	
        //to handle button enable/disable in the Remove button
	    _go.removeButton.setEnabled (false);
        
	    _go.addButton.addActionListener(this);
		_go.removeButton.addActionListener(this);
    
	    TableSelectionListener listener = new TableSelectionListener() {
	    	public void deSelectAction() {
	        	_go.removeButton.setEnabled(false);
	    	}
 			public void selectAction() {
	      		// Remove is offered only when more than one engine remains and the group is not
	      		// ANYENGINE, which keeps at least one engine in the group.
	      		if(getNoOfEngines() > 1 && !_so.getName().equals("ANYENGINE")){
		    		_go.removeButton.setEnabled(true);	
				}

 			}		    
		};
	          
        table.getSelectionModel().addListSelectionListener(listener);

	    // With no candidates left, there is nothing to add.
	    if (selections.size() == 0) {
	        _go.addButton.setEnabled (false);
   	    }
    }

	private int getNoOfEngines(){
		Vector data = _tableModel.getData();
		// Returns -1 when the model has no data vector; callers test for more than 1, so -1 counts
		// as too few engines.
		int num = -1;
		if(data!=null)
			num = data.size();
		return num;
	}
    /**
     * compare the table data in the dialog with the engines in the ESO
     */
    private void getDialogVector() throws SQLException {
	int i, j, k;
	Vector temp, head, ltmp;
	String au1="", au2="", au3="";
	String bu1="", bu2="", bu3="";

	// get the engine list in the dialog table
	selections = ((EngineGroupSO)getSO()).getEngineSelectionList();

	ltmp = _tableModel.getData();

	deletechoice = new Vector();

	for (i=0; i<selections.size(); i++) {
	    temp = (Vector) selections.elementAt(i);
	    au1 = ((JLabel)temp.elementAt(0)).getText();
	    au2 = (String) temp.elementAt(1);
	    au3 = (String) temp.elementAt(2);

	    for (j=0; j<ltmp.size();j++) {
		head = (Vector) ltmp.elementAt(j);
		bu1 = ((JLabel)head.elementAt(0)).getText();
		bu2 = (String) head.elementAt(1);
	        bu3 = (String) head.elementAt(2);

		if ((0==au1.compareTo(bu1))
		    && (0==au2.compareTo(bu2))
		    && (0==au3.compareTo(bu3)))
		    deletechoice.addElement(selections.elementAt(i));
	    }
	}

	for (k=0; k<deletechoice.size(); k++) {
	    // Vector.removeElement removes the first element equal to the argument.
	    selections.removeElement(deletechoice.elementAt(k));
	}
    }
		
    /**
     * button action handling
     */
    public void actionPerformed(ActionEvent ae) {
	int i, j;
	if (ae.getSource() == _go.addButton){
	    // selections is passed as the dialog's data, so the row indices the dialog returns refer
	    // to it.
	    AddObjectDialog dlg = AddObjectDialog.getDialog(getJDialog(),
		  MessageText.getString("MSG_AVAILABLE_ENGINES"), MessageText.getString("MSG_ADD_ENGINE_TO_ENGINE_GROUP"), 
		   heading, selections, "HELP_ENGINE_GROUP_DLG_AVAILABLE_ENGINES_1252");

	    if (dlg.render()) {
	      int[] selectedRows = dlg.getDataTable().getSelectedRows();
	      for(i=0; i<selectedRows.length; i++){
			// Each earlier removal shifts the later rows up by one. For example, selected rows 1
			// and 3: index 1 is removed first, and the original row 3 is then at 3 - 1 = 2. This
			// relies on the indices being in ascending order.
			j = selectedRows[i] - i;
			Vector rowdata = (Vector)((Vector)selections.elementAt(j)).clone();
			_tableModel.addRow(rowdata);
			selections.removeElementAt(j);
			table.tableChanged(new TableModelEvent(_tableModel));
	      } 
            
	      table.clearSelection();
	      _go.removeButton.setEnabled (false);

	      if(selectedRows.length>0)enableApplyButton(true);
	    }
	}
	else if (ae.getSource() == _go.removeButton){
	    int[] selected = table.getSelectedRows();
	  	for (i=0; i<selected.length; i++){
			Vector rowdata = (Vector)_tableModel.getRow(selected[i]).clone();
			_tableModel.removeRow(selected[i]);
			// A removed engine goes back into selections, so Add can offer it again.
			selections.addElement(rowdata);
	    }	
	    table.tableChanged(new TableModelEvent(_tableModel));
	    table.clearSelection();
	    _go.removeButton.setEnabled(false);
	    if(selected.length>0)enableApplyButton(true);
		_go.removeButton.setEnabled (getNoOfEngines() > 1);	// at least one engine in a engine group
        }
        // Runs after either button. For LASTONLINE, Add keeps the disabled state set in init;
        // otherwise Add is enabled exactly while candidates remain.
        if(!_so.getName().equals("LASTONLINE")){
	  	if(selections.size()==0){
			_go.addButton.setEnabled(false);
	    }	
	    else
			_go.addButton.setEnabled(true);
	}	
    }

    public boolean deploy() throws SQLException {
    	EngineGroupSO so = (EngineGroupSO)getSO();

	    // A shallow copy of the model's row vector; the row Vectors themselves are shared with the
	    // model.
	    _afterset = (Vector)_tableModel.getData().clone();

	    String exitid;
	    int    index;
	    // An engine in the snapshot whose number text matches no table row is dropped. For
	    // example, before {0, 1} and after {1, 2} drops 0, and the next loop adds 2.
	    for(int m=0;m<_beforeset.size();m++){
	        exitid=((JLabel)((Vector)_beforeset.elementAt(m)).elementAt(0)).getText();
	        index=-1;
	        for(int n=0; n<_afterset.size();n++){
		    if( ((JLabel)((Vector)_afterset.elementAt(n)).elementAt(0)).getText().compareTo(exitid)==0)
		        index=n;
	        }	
	        if(index==-1){
    		  so.dropEngine(exitid);
		    }	    
	     }

	    for(int m=0;m<_afterset.size();m++){
	        exitid=((JLabel)((Vector)_afterset.elementAt(m)).elementAt(0)).getText();
		    index=-1;
	        for(int n=0; n<_beforeset.size();n++){
		        if( exitid.compareTo(((JLabel)((Vector)_beforeset.elementAt(n)).elementAt(0)).getText())==0)
		            index=n;
      		}	
	        if(index==-1){
		        so.addEngine(exitid);
	        }	
 	     }

	    // The snapshot is replaced with the deployed rows, so a second deploy without changes
	    // issues no further drop or add calls.
	    _beforeset.removeAllElements();
	    for(int n=0;n<_afterset.size();n++){
				Vector v=(Vector)_afterset.elementAt(n);
				_beforeset.addElement(v);
	    }

        enableApplyButton(true);
    return true;
    }
}
