/*
 * Wizard that adds partitions to a table. getPages reads the table's partition strategy and pairs
 * the intro page with either the range spec page or the list spec page. Each spec page loads the
 * table's existing partitions as locked rows. The user can add rows through a spec dialog or
 * delete new rows, and Finish is enabled once there is at least one new row and no row has an
 * empty value. A page's deploy turns the new rows into a partition clause and stores it on the
 * table SO, while the wizard's deploy calls addPartition on that table SO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.PartitionsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddListPartitionSpecDialog;
import com.sybase.aseplugin.bo.dlg.AddPartitionSpecDialog;
import com.sybase.aseplugin.go.wiz.AddPartitionWizGOIntroPage;
import com.sybase.aseplugin.go.wiz.PartitionWizGOSpecPage;
import com.sybase.aseplugin.so.PartitionSO;
import com.sybase.aseplugin.so.PartitionsCtrSO;
import com.sybase.aseplugin.util.ui.JComboBoxEditor;
import com.sybase.aseplugin.util.ui.JComboBoxRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The wizard dialog for Adding a partition.
 */
public class AddPartitionWizard extends ASEBaseWizardDialog2
{
    
    //Partition Screen Object
    private PartitionSO _pso;


    /**
     * Ctor for AddPartitionWizard
     * @param so the partition SO.
	 * @param bo the partition BO.
     */
    public AddPartitionWizard( PartitionSO so, PartitionsCtrBO bo)
    {
		super(so, bo, ASEUtils.getString("MSG_ADD_PARTITION")); //$NON-NLS-1$
        // Cached cast of getSO; both spec pages use it to reach the table SO and the partition
        // columns.
        _pso = (PartitionSO)this.getSO();
    }


    /**
     * Returns the pages for this wizard.
     */
    public SCPageController[] getPages()
    {
		// All three pages are constructed, but only two of them are returned.
		AddPartitionWizIntroPage intro = new AddPartitionWizIntroPage(this);
		AddPartitionWizRangeSpecPage range = new AddPartitionWizRangeSpecPage(this);
		AddPartitionWizListSpecPage list = new AddPartitionWizListSpecPage(this);

        // The empty default means a failed strategy lookup, after its error dialog, falls through
        // to the list page.
        String strategy = "";
        try
        {
            strategy = _pso.getTableSO().getPartitionStrategy();
        } catch(SQLException e)
        {
            Support.showDetailsError(this.getConnection(), this.getClass(), this.getJDialog(), e.toString(), e);
        }
        
        // Only the exact, case-sensitive value "range" selects the range page; any other strategy,
        // including an empty one, gets the list page.
        if(strategy.equals("range"))
        {
            return new SCPageController[] { intro, range };
        }
        return new SCPageController[] { intro, list };
        
    }


    /**
     * Releases the resources that were allocated by the wizard before it,
     * and its constituent pages, are disposed.
     */
     
    public void releaseResources()
    {
		// Drops the cached SO before the superclass releases the rest.
		_pso = null;
        super.releaseResources();
    }

        
    /**
     * called when the Finish button is pressed.
     * This should delegate the task of deploying to the SO.
	 * @return true if successfully added, false otherwise
     */
    public boolean deploy()
    {
		boolean success = true;

		// dialogSupport may be null, so both startWait and endWait are guarded.
		SCDialogSupport dialogSupport = this.getDialogSupport();
        try
        {
            if(dialogSupport != null)
            {
                dialogSupport.startWait();
            }
			((PartitionSO) getSO()).getTableSO().addPartition();
        }
        catch(SQLException e)
        {
			// On failure the boolean returned by showDetailsError becomes the result; when it is
			// true, the parent container is refreshed.
			success = Support.showDetailsError(this.getConnection(), this.getClass(), this.getJDialog(), e.getMessage(), e);
			if(success)
			{
				((ASEBaseContainer2)getParent()).refresh();				
			}
			// The finally block still runs endWait before this return, but the open-window entry
			// is not removed on this path.
			return success;
		}
        finally
        {
            if(dialogSupport != null)
            {
                dialogSupport.endWait();
            }
        }
		// Reached only after addPartition succeeds; it removes this wizard's open-window entry,
		// keyed by generateID.
		Support.removeOpenWindow(generateID(this));
        return success;
    }


    /**
     * The intro page.
     */
    class AddPartitionWizIntroPage extends ASEBaseWizardPage2
    {        
        /**
         * Shows the intro panel with the generic wizard title and adds no behaviour of its own.
         */
        public AddPartitionWizIntroPage(AddPartitionWizard parent)
        {
            super(  parent, 
                    new AddPartitionWizGOIntroPage(),
                    ASEUtils.getString("WIZ_INTRO_PAGE_TITLE")); //$NON-NLS-1$
        }


    }


    /**
     * Range Partition spec page.
     */
    class AddPartitionWizRangeSpecPage extends ASEBaseWizardPage2 implements ActionListener,
                                                                        DocumentListener
    {
        /**
         * Panel cast from getJPanel, which holds the table, the add, delete, up and down buttons,
         * and the explanation label.
         */
        private PartitionWizGOSpecPage _go;       
        private String _name;
        /**
         * Heading of the value column, completed in init with the partition column names; it is
         * also the key used to look up that column.
         */
        private String _values;
        private String _segment;            
        /**
         * Rows hold name, value text and a segment combo box, in that order; rows below
         * _noExistingPartitions are the table's current partitions.
         */
        private ASAMultiList _specList;
        /**
         * Boundary between locked and new rows: isCellEditable, the delete button and deploy all
         * compare row indexes against it.
         */
        private int _noExistingPartitions; 
    
        public AddPartitionWizRangeSpecPage(AddPartitionWizard parent)
        {
            super(  parent,
					new PartitionWizGOSpecPage(),
                    ASEUtils.getString("PT_WIZ_RANGE_SPEC_PAGE_TITLE")); //$NON-NLS-1$
            // The panel was created in the super call; it is kept here with its own type so its
            // components can be reached.
            _go = (PartitionWizGOSpecPage)this.getJPanel();            
        }


        /**
         * Builds the spec table, its editors and its listeners; enableComponents and deploy use
         * _specList, which stays null until this runs.
         */
        public void init()
			throws SQLException
        {
            _name = ASEUtils.getString("DISP_NAME_TEXT"); //$NON-NLS-1$
            _values = ASEUtils.getString("MSG_VALUES"); //$NON-NLS-1$
            _segment = ASEUtils.getString("MSG_SEGMENT_TYPE"); //$NON-NLS-1$


            String columns[] =  _pso.getPartitionColumns();
            // Example: heading "Values" with columns a and b becomes "Values (" and then "Values
            // (a, b, ". Cutting the last two characters and adding ")" gives "Values (a, b)".
            _values += " ("; //$NON-NLS-1$

            for(int i = 0; i < columns.length; i++)
            {
                _values += columns[i] + ", "; //$NON-NLS-1$
            }

            _values = _values.substring(0, _values.length() - 2);
            _values += ")"; //$NON-NLS-1$

            PartitionsCtrSO partitions = new PartitionsCtrSO(getConnection(), _pso.getTableSO());
            // get the existing partitions of the table
            List pList = partitions.open(1, 1);
            // Fixed here for the life of the page; rows added later always sit at or after this
            // index.
            _noExistingPartitions = pList.size();

            _specList = new ASAMultiList()
            {
                // Example: with 3 existing partitions, rows 0 to 2 are locked and row 3 onward is
                // editable, in every column.
                public boolean isCellEditable(int row, int column)
                {
                    // the partitions before this row are existing and should not be
                    // editable
                    if(row >= _noExistingPartitions)
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
            };
            // The heading order fixes the column indexes used by getStringAt and getValueAt: 0 is
            // the name, 1 the value, 2 the segment combo box.
            String[] comunFlSpecHeadings = new String[]
            {
                _name, _values, _segment
            };

            _specList.setColumnHeadings(comunFlSpecHeadings);

            // put existing partitions into the List
            for(int i = 0; i < _noExistingPartitions; i++)
            {
                PartitionSO partition = (PartitionSO)pList.get(i); 
                String condition = partition.getPartitionCondition();
                // Keeps the text between the first '(' and the last character, so a condition such
                // as "values <= (100)" becomes "100".
                String condVal = condition.substring(condition.indexOf("(") + 1, condition.length() - 1);

                // Each row gets its own combo box of the table's segments as the cell value; it is
                // fetched back at index i, which is valid because rows are appended in order to an
                // empty list.
                _specList.addRow(   new Object[]
                                    {
                                        new ASAIconTextUserData(partition.getName()),
                                        new ASAIconTextUserData(condVal),
                                        new ASAComboBox(partition.getTableSO().getSegmentsForPartition())
                                    }
                );

                ((ASAComboBox)_specList.getValueAt(i, 2))
                        .setSelectedItem(partition.getSegment());
            }

            //Setup the table list, column renderer, celleditor and size.
            _go.tableScrollPane.getViewport().setView(_specList);
            _specList.setPreferredScrollableViewportSize(_go.tableScrollPane.getPreferredSize());

            // The column is found by heading text, so _values must equal the heading set above.
            final TableColumn conditionColumn = _specList.getColumn(_values);
            conditionColumn.setCellRenderer(new DefaultTableCellRenderer());
            // A plain text editor whose document listener, added below, re-runs the Finish check
            // on every edit.
            conditionColumn.setCellEditor(new DefaultCellEditor(new JTextField()));

            ((JTextField)((DefaultCellEditor)conditionColumn.getCellEditor()).getComponent()).
                getDocument().addDocumentListener(this);

            final TableColumn segments = _specList.getColumn(_segment);

            // Segment cells hold ASAComboBox objects, so they render and edit through combo box
            // adapters.
            segments.setCellRenderer(new JComboBoxRenderer());
            segments.setCellEditor(new JComboBoxEditor(new ASAComboBox()));
            // Delete starts disabled and is enabled only when the selection starts on a new row.
            _go.deleteButton.setEnabled(false);
            // This page handles both buttons in actionPerformed and tells them apart by event
            // source.
            _go.addButton.addActionListener(this);
            _go.deleteButton.addActionListener(this);

            //action associated the delete button
            TableSelectionListener tableSelectionListener = new TableSelectionListener()
            {
                public void deSelectAction()
                {
                    _go.deleteButton.setEnabled(false);
                }

                public void selectAction()
                {
                    // the partitions before this row are existing and should not be
                    // allowed to remove
                    if(_specList.getSelectedRow() >= _noExistingPartitions)
                    {
                        _go.deleteButton.setEnabled(true);
                    }
                    else
                    {
                        _go.deleteButton.setEnabled(false);
                    }
                }
            };

            _specList.addListSelectionListener(tableSelectionListener);

            // Reordering is not offered on this page, so the up and down buttons and the
            // explanation are hidden.
            _go.downButton.setVisible(false);
            _go.upButton.setVisible(false);
            _go.explainationLabel.setVisible(false);
        }

        /**
         * determines whenever the finish button in the wizard can be enabled
         */
        public void enableComponents()
        {
            try
            {
                // Commits any edit in progress so getStringAt sees the typed text. When nothing is
                // being edited, getCellEditor returns null and the resulting NullPointerException
                // is ignored.
                _specList.getCellEditor().stopCellEditing();
            }
            catch(NullPointerException e)
            {
            }

            // Example: 2 existing rows plus 1 new row with value "50" enables Finish. No new rows,
            // or an empty value in any row, disables it.
            boolean enableFinish = _specList.getRowCount() > this._noExistingPartitions;

            for(int i = 0; i < _specList.getRowCount(); i++)
            {
                // Existing rows are checked too, so an existing partition with empty value text
                // also keeps Finish disabled.
                if(_specList.getStringAt(i, 1).equals(""))
                {
                    enableFinish = false;
                    break;
                }
            }
            // enable ok button in wizard
            this.enableFinishButton(enableFinish);
        }


		/**
		 * @see java.awt.event.ActionListener#actionPerformed
		 */
        public void actionPerformed(ActionEvent e)
        {
            // Any source other than the add button is treated as the delete button.
            if(e.getSource() == _go.addButton)
            {
                // The dialog is handed _specList itself; afterwards the table is redrawn and the
                // Finish state re-checked.
                new AddPartitionSpecDialog(
                        Support.createDialogSupport(getJDialog()),
                        _pso.getTableSO(),
                        _specList);
                _specList.tableChanged(new TableModelEvent(_specList.getModel()));
                this.enableComponents();
            }
			else
            {
                // Selected indexes are captured before the edit is stopped.
                int[] rowIndexs = _specList.getSelectedRows();

                try
                {
                    _specList.getCellEditor().stopCellEditing();
                }
                catch(NullPointerException ex)
                {
                }


                // remove from the end so the remaining row indexes stay valid

                for(int i = rowIndexs.length - 1; i >= 0; i--)
                {
                    _specList.removeRow(rowIndexs[i]);
                }
                // A whole-table change event makes the view redraw after the removals.
                _specList.tableChanged(new TableModelEvent(_specList.getModel()));
                this.enableComponents();
            }
        }


		/**
		 * @see javax.swing.event.DocumentListener#insertUpdate
		 */
        public void insertUpdate(DocumentEvent e)
        {
            // Every document event, whether insert, change or remove, re-runs the Finish check.
            this.enableComponents();
        }


		/**
		 * @see javax.swing.event.DocumentListener#changedUpdate
		 */
        public void changedUpdate(DocumentEvent e)
        {
            this.enableComponents();
        }


		/**
		 * @see javax.swing.event.DocumentListener#removeUpdate
		 */
        public void removeUpdate(DocumentEvent e)
        {
            this.enableComponents();
        }

        /*
         * This should delegate the task of deploying to the SO.
         */
        public boolean deploy()
        {
            try
            {
                // The strategy is read again; if it is not "range", nothing is stored and true is
                // still returned.
                String strategy = _pso.getTableSO().getPartitionStrategy();
                if(strategy.equals("range"))
                {
                    //Preparing the specification for the partition.
                    //Getting the size of the list.
                    int listSize = _specList.getRowCount();
                    //The string carrying the actual condition.
                    String condition = "";
                    //Looping throught the list.
                    for(int i = _noExistingPartitions; i < listSize; i++)
                    {
                        // An empty segment selection produces no "on" clause.
                        String seg = ((ASAComboBox)_specList.getValueAt(i, 2)).getSelectedString();
                        // Example: new row p4 with value 400 and segment s1 appends "p4 values <=
                        // (400) on 's1', " followed by a newline.
                        condition += _specList.getStringAt(i, 0)
                            + " values <= ("
                            + _specList.getStringAt(i, 1)
                            + ")"
                            + (seg.equals("") ? "" : " on " + "'" + seg + "'")
                            + ", \n";
                    }
                    //Removing the last ", " from the string.
                    condition = condition.substring(0, condition.lastIndexOf(","));
                    // The text is cut at the last comma, which is the trailing one, and then
                    // wrapped; one row gives "(p4 values <= (400) on 's1')".
                    condition = "(" + condition + ")";
    
                    // Only the clause is stored here; the wizard's deploy calls addPartition on
                    // the same table SO.
                    _pso.getTableSO().setPartitionSpec(condition); 
                }
                    
                return true;
            }
            catch(SQLException e)
            {
                // The SQL error is shown in a details dialog and the page returns false.
                Support.showDetailsError(this.getConnection(), this.getClass(), this.getJDialog(), e.toString(), e);
            }
            return false;
        }

        public void releaseResources()
        {
            // Button listeners are detached before the panel is released and the references are
            // cleared.
            _go.addButton.removeActionListener(this);
            _go.deleteButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;

            _specList = null;

            super.releaseResources();
        }
    }

    /**
     * List Partition spec page.
     */
    class AddPartitionWizListSpecPage extends ASEBaseWizardPage2 implements ActionListener,
                                                                        DocumentListener
    {
        /**
         * Same fields as the range page, with the same meaning.
         */
        private PartitionWizGOSpecPage _go;
        private String _name;
        private String _values;
        private String _segment;
        private ASAMultiList _specList;
        private int _noExistingPartitions;

        public AddPartitionWizListSpecPage(AddPartitionWizard parent)
        {
            super(  parent,
					new PartitionWizGOSpecPage(),
                    ASEUtils.getString("PT_WIZ_LIST_SPEC_PAGE_TITLE")); //$NON-NLS-1$
            _go = (PartitionWizGOSpecPage)this.getJPanel();
        }


        /**
         * Same setup as the range page's init; only the page title and the add dialog differ.
         */
        public void init()
			throws SQLException
        {
            _name = ASEUtils.getString("DISP_NAME_TEXT"); //$NON-NLS-1$
            _values = ASEUtils.getString("MSG_VALUES"); //$NON-NLS-1$
            _segment = ASEUtils.getString("MSG_SEGMENT_TYPE"); //$NON-NLS-1$

            String columns[] =  _pso.getPartitionColumns();
            //Constructing the Value column
            _values += " ("; //$NON-NLS-1$

            for(int i = 0; i < columns.length; i++)
            {
                _values += columns[i] + ", "; //$NON-NLS-1$
            }

            _values = _values.substring(0, _values.length() - 2);
            _values += ")"; //$NON-NLS-1$


            PartitionsCtrSO partitions = new PartitionsCtrSO(getConnection(), _pso.getTableSO());
            // get the existing partitions of the table
            List pList = partitions.open(1, 1);
            // to check if there are partitions on current table
            _noExistingPartitions = pList.size();

            _specList = new ASAMultiList()
            {
                public boolean isCellEditable(int row, int column)
                {
                    // the partitions before this row are existing and should not be
                    // editable
                    if(row >= _noExistingPartitions)
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
            };
            String[] specListHeaders = new String[]
            {
                _name, _values, _segment
            };

            _specList.setColumnHeadings(specListHeaders);

            // put existing partitions into the List
            for(int i = 0; i < _noExistingPartitions; i++)
            {
                PartitionSO partition = (PartitionSO)pList.get(i);
                String condition = partition.getPartitionCondition();
                // For a condition such as "values (1, 2)", this keeps "1, 2", the text between the
                // first '(' and the final character.
                String condVal = condition.substring(condition.indexOf("(") + 1, condition.length() - 1);

                _specList.addRow(   new Object[]
                                    {
                                        new ASAIconTextUserData(partition.getName()),
                                        new ASAIconTextUserData(condVal),
                                        new ASAComboBox(partition.getTableSO().getSegmentsForPartition())
                                    }
                );

                ((ASAComboBox)_specList.getValueAt(i, 2))
                        .setSelectedItem(partition.getSegment());
            }

            //Add the table to the dialog
            _go.tableScrollPane.getViewport().setView(_specList);
            _specList.setPreferredScrollableViewportSize(_go.tableScrollPane.getPreferredSize());

            //Set the cell editor for the values column
            final TableColumn conditionColumn = _specList.getColumn(_values);
            conditionColumn.setCellRenderer(new DefaultTableCellRenderer());
            conditionColumn.setCellEditor(new DefaultCellEditor(new JTextField()));

            ((JTextField)((DefaultCellEditor)conditionColumn.getCellEditor()).getComponent()).
                getDocument().addDocumentListener(this);

            //Set the cell editor for the segment column
            final TableColumn segments = _specList.getColumn(_segment);
            segments.setCellRenderer(new JComboBoxRenderer());
            segments.setCellEditor(new JComboBoxEditor(new ASAComboBox()));

             _go.deleteButton.setEnabled(false);
             _go.addButton.addActionListener(this);
             _go.deleteButton.addActionListener(this);

            //action associated the delete button
            TableSelectionListener tableSelectionListener = new TableSelectionListener()
            {
                public void deSelectAction()
                {
                    _go.deleteButton.setEnabled(false);
                }


                public void selectAction()
                {
                    // the partitions before this row are existing and should not be
                    // allowed to remove
                    if(_specList.getSelectedRow() >= _noExistingPartitions)
                    {
                        _go.deleteButton.setEnabled(true);
                    }
                    else
                    {
                        _go.deleteButton.setEnabled(false);
                    }
                }
            };

            _specList.addListSelectionListener(tableSelectionListener);

            _go.downButton.setVisible(false);
            _go.upButton.setVisible(false);
		    _go.explainationLabel.setVisible(false);
		}

		
        /**
         * determines whenever the finish button in the wizard can be enabled
         */
        public void enableComponents()
        {
            try
            {
                _specList.getCellEditor().stopCellEditing();
            }
            catch(NullPointerException e)
            {
            }

            // Same Finish rule as the range page: at least one new row, and no row with an empty
            // value.
            boolean enableFinish = _specList.getRowCount() > this._noExistingPartitions;

            for(int i = 0; i < _specList.getRowCount(); i++)
            {
                if(_specList.getStringAt(i, 1).equals(""))
                {
                    enableFinish = false;
                    break;
                }
            }

            // enable ok button in wizard
            this.enableFinishButton(enableFinish);
        }
		
		
		/**
		 * @see java.awt.event.ActionListener#actionPerformed
		 */
        public void actionPerformed(ActionEvent e)
        {
            if(e.getSource() == _go.addButton)
            {
                // The list-partition variant of the add dialog, given the same table SO and list.
                new AddListPartitionSpecDialog(
                        Support.createDialogSupport(getJDialog()),
                        _pso.getTableSO(),
                        _specList);
                _specList.tableChanged(new TableModelEvent(_specList.getModel()));
                this.enableComponents();
            }
			else
            {
                int[] rowIndexs = _specList.getSelectedRows();

                try
                {
                    _specList.getCellEditor().stopCellEditing();
                }
                catch(NullPointerException ex)
                {
                }


                // remove from the end so the remaining row indexes stay valid

                for(int i = rowIndexs.length - 1; i >= 0; i--)
                {
                    _specList.removeRow(rowIndexs[i]);
                }
                _specList.tableChanged(new TableModelEvent(_specList.getModel()));
                this.enableComponents();
            }
        }


		/**
		 * @see javax.swing.event.DocumentListener#insertUpdate
		 */
        public void insertUpdate(DocumentEvent e)
        {
            this.enableComponents();
        }


		/**
		 * @see javax.swing.event.DocumentListener#changedUpdate
		 */
        public void changedUpdate(DocumentEvent e)
        {
            this.enableComponents();
        }


		/**
		 * @see javax.swing.event.DocumentListener#removeUpdate
		 */
        public void removeUpdate(DocumentEvent e)
        {
            this.enableComponents();
        }
        
        /*
         * This should delegate the task of deploying to the SO.
         */
        public boolean deploy()
        {
            try
            {
                String strategy = _pso.getTableSO().getPartitionStrategy();
                // A clause is built only for the "list" strategy; for any other strategy the
                // method still returns true with nothing stored.
                if(strategy.equals("list"))
                {
                    //Collecting information from the list dialog - condition.
                    //Getting the size of the list.
                    int listSize = _specList.getRowCount();
                    //The string carrying the actual condition.
                    String condition = "";
                    //Looping throught the list.
                    for(int i = _noExistingPartitions; i < listSize; i++)
                    {
                        String seg = ((ASAComboBox)_specList.getValueAt(i, 2)).getSelectedString();
                        // Example: new row p5 with value 1, 2 and no segment appends "p5 values
                        // (1, 2), " and a newline; the two spaces come from " values " followed by
                        // " (".
                        condition += _specList.getStringAt(i, 0) +
                                    " values " +
                                    " (" + _specList.getStringAt(i, 1) + ")" +
                                    (seg.equals("") ? "" : " on " + "'" + seg + "'") +
                                    ", \n";
                    }
                    //Removing the last ", " from the condition string.
                    condition = condition.substring(0, condition.lastIndexOf(","));
                    // Example: rows p5 (1) and p6 (2) on s1 give "(p5 values  (1), " then a
                    // newline and "p6 values  (2) on 's1')".
                    condition = "(" + condition + ")";
    
                    _pso.getTableSO().setPartitionSpec(condition);      
                }
            
                return true;
            }
            catch(SQLException e)
            {
                Support.showDetailsError(this.getConnection(), this.getClass(), this.getJDialog(), e.toString(), e);
            }
            return false;
        }

		/**
		 * @see ASEBaseWizardPage2#releaseResources
		 */
		public void releaseResources()
		{
            // Detaches the button listeners, then releases the panel and clears the references.
            _go.addButton.removeActionListener(this);
            _go.deleteButton.removeActionListener(this);

            _go.releaseResources();
            _go = null;
            _specList = null;
			super.releaseResources();
		}
		
	}
}
