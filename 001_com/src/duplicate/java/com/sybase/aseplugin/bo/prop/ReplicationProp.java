package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.ReplicationBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.RepPropGOPage1;
import com.sybase.aseplugin.go.prop.RepPropGOPage2;
import com.sybase.aseplugin.go.prop.RepPropGOPage3;
import com.sybase.aseplugin.so.ReplicationSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellEditor;

/**
 * Class to support the editing and viewing of run-time properties of the monitor.
 */

public class ReplicationProp extends ASEBasePropertiesDialog2
{

	//
	// Private members
	//
	private ReplicationBO _repBO;

	/**
	 * One help topic is shared by all three pages; each page's getHelpID returns it.
	 */
	private static final String HELP_MAP_ID = "HELP_ASE_REPLICATOR_PROP_GENERAL_1252";

	public ReplicationProp( ReplicationSO so, SCContainer2 container,
	    ReplicationBO bo )
	{
		super( so, container );

		_repBO = bo;
	}

	/**
	 * Return all pages displayed in the Properties view.
	 */
	public SCPageController[] getPages()
	{
		// Pages appear in this order: general, configuration parameters, trace flags. Each call
		// builds new page objects.
		return new SCPageController[] { new RepPropBOPage1( this ),
		    new RepPropBOPage2( this ), new RepPropBOPage3( this ) };
	}

	public void releaseResources()
	{
		// The business object reference is dropped before the base class releases its own
		// resources.
		_repBO = null;
		super.releaseResources();
	}

	/**
	 * This class is used to display information about the Replication plug-in.
	 */
	class RepPropBOPage1 extends ASEBasePropertiesPage2 implements
	    ActionListener, ASASpinBoxChangeListener
	{

		RepPropGOPage1 _panel;

		public RepPropBOPage1( ReplicationProp prop )
		{
			// create the page using the RepPropGOPage1 panel
			super( prop, new RepPropGOPage1(), MessageText
			    .getString( "MSG_GENERAL" ) );

			_panel = (RepPropGOPage1)getJPanel();

			// set the replicator icon
			_panel.label1.setIcon( new ImageIcon( RLImages
			    .getReplicatorLargeImage() ) );
		}

		/**
		 * Initializes the page with the data from the database server.
		 */
		public void init() throws SQLException
		{
			// set the title
			_panel.repTitle.setText( ((ReplicationSO)getSO()).getDisplayName() );

			// set DDB
			_panel.DDB.setText( ((ReplicationSO)getSO()).getDDB() );

			// set monitor checkbox
			_panel.cbMonitor.setSelected( _repBO.isMonitorRunning() );
			// The listener is attached only after the checkbox holds the loaded state, so loading
			// the page cannot reach actionPerformed and enable Apply.
			_panel.cbMonitor.addActionListener( this );
			// Interval controls start enabled or disabled to match the loaded monitor state.
			setMonitoringControls();

			// set up the spin box
			_panel.spinInterval.setValue( ((ReplicationSO)getSO())
			    .getMonitorDelay() );
			// Attached after setValue for the same reason as the checkbox listener: the loaded
			// delay must not enable Apply.
			_panel.spinInterval.addSpinBoxChangeListener( this );

			// set version
			_panel.version.setText( ((ReplicationSO)getSO()).getVersionString() );

			_panel.spinInterval.requestFocus();

		}

		/**
		 * Handles the button selection
		 */
		public void actionPerformed( ActionEvent e )
		{
			// Only the monitor checkbox changes the interval controls, but any action event
			// enables Apply.
			if( e.getSource() == _panel.cbMonitor )
			{
				setMonitoringControls();
			}

			enableApplyButton( true );
		}

		public void valueChanged( ASASpinBoxChangeEvent e )
		{
			enableApplyButton( true );
		}

		/**
		 * Sets the new values in the database server.
		 */
		public boolean deploy()
		{
			// only set the monitor delay if it has changed
			if( _panel.spinInterval.getValue() != ((ReplicationSO)getSO())
			    .getMonitorDelay() )
			{
				((ReplicationSO)getSO()).setMonitorDelay( _panel.spinInterval
				    .getValue() );

			}

			// The monitor is started or stopped only when the checkbox differs from its running
			// state, so applying twice does not start or stop it a second time.
			if( _panel.cbMonitor.isSelected() && !_repBO.isMonitorRunning() )
			{
				_repBO.startMonitor();
			} else if( !_panel.cbMonitor.isSelected()
			    && _repBO.isMonitorRunning() )
			{
				_repBO.stopMonitor();
			}

			// Always reports success; no failure from the calls above is turned into a false
			// result here.
			return true;
		}

		/**
		 * Enables or disables the information about the measurement interval,
		 * based on the state of the monitor checkbox.
		 */
		private void setMonitoringControls()
		{
			// The interval label, spin box and seconds label all follow the checkbox, so the delay
			// is editable only while monitoring is selected.
			_panel.labelInterval.setEnabled( _panel.cbMonitor.isSelected() );

			_panel.spinInterval.setEnabled( _panel.cbMonitor.isSelected() );

			_panel.spinInterval.setEditable( _panel.cbMonitor.isSelected() );

			_panel.labelSeconds.setEnabled( _panel.cbMonitor.isSelected() );
		}

		public String getHelpID()
		{
			return HELP_MAP_ID;
		}
	}

	/**
	 * This class works with the configuration parameters page.
	 */
	class RepPropBOPage2 extends ASEBasePropertiesPage2 implements
	    ListSelectionListener
	{
		RepPropGOPage2 _panel;

		/**
		 * Index of the appended copy of each row's original current value. It is set from the row
		 * length before the append, so a row of 8 values gets its copy at index 8. Only the last
		 * row's length is kept, so all rows are expected to have the same length.
		 */
		private int STARTING_VALUE_COL;

		// the JTable that lists all the configuration parameters
		private JTable _jtParms = null;

		// the custom table model
		JLabelTableModel _jtModel;

		public RepPropBOPage2( ReplicationProp prop )
		{
			// create the page using the RepPropGOPage2 panel
			super( prop, new RepPropGOPage2(),
			    MessageText.getString( "DISP_CONFIG_PARM" ) );

			_panel = (RepPropGOPage2)getJPanel();
		}

		/**
		 * Initializes the page with the data from the database server.
		 */
		public void init() throws SQLException
		{
			// build the vector to hold our column headers
			Vector columnNames = new Vector();

			// add each column name to our vector for later
			// passing to the JLabelTableModel
			columnNames.addElement( MessageText.getString( "DISP_REP_PARM_NAME" ) );
			// The row vectors hold more values than these three headers. setDetails reads indices
			// 3 to 7, and the copy sits after them.
			columnNames.addElement( MessageText.getString( "DISP_REP_CURR_VAL" ) );
			columnNames.addElement( MessageText.getString( "DISP_REP_PEND_VAL" ) );

			// Each row holds name at 0, current value at 1, type at 3, default at 4, legal values
			// at 5, restart at 6 and description at 7.
			Vector configParms = ((ReplicationSO)getSO()).getConfigParms();

			// append a copy of the current value to each row to keep the
			// original value, and remember the column it is stored in

			for( Enumeration e = configParms.elements(); e.hasMoreElements(); )
			{
				Vector v = (Vector)e.nextElement();
				STARTING_VALUE_COL = v.size();
				// The copy is compared with column 1 in validateParms and setParms to find rows
				// the user changed.
				v.addElement( v.elementAt( 1 ) );
			}

			// create our custom table model
			_jtModel = new JLabelTableModel( columnNames, configParms );

			// now that we have our table model set up,
			// create our JTable and add it to the display
			_jtParms = new JTable( _jtModel )
			{
				// override isCellEditable to return true for the currval column,
				// false for everything else
				public boolean isCellEditable( int row, int column )
				{
					// Only the current value column can be edited.
					return (column == 1) ? true : false;
				}

				// only accept string values for the currval column,
				// they are checked in validateParms()
				public void setValueAt( Object value, int row, int column )
				{
					// Non-String values and writes to other columns are dropped without notice.
					// String contents are not checked until validateParms.
					if( value instanceof String && column == 1 )
					{
						_jtModel.setValueAt( value, row, column );
					}
				}

				// the user has started editing a cell
				public Component prepareEditor( TableCellEditor editor,
				    int row, int column )
				{
					// enable the apply button
					enableApplyButton( true );

					// return the component
					return super.prepareEditor( editor, row, column );
				}
			};

			// add the JTable to the viewport
			_panel.scrollpParms.getViewport().setView( _jtParms );

			// tell the user they can only select one row at a time
			_jtParms.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );

			// add a listener to the table
			_jtParms.getSelectionModel().addListSelectionListener( this );
			// With an empty parameter list the detail fields stay blank.
			_jtParms.requestFocus();
			if( _jtParms.getRowCount() > 0 )
			{
				setDetails( 0 );
			}
		}

		/**
		 * Update the GO components with the selected row
		 */
		public void valueChanged( ListSelectionEvent e )
		{
			// we only want to fire this event when the user has
			// selected an object. If they are just dragging
			// their mouse we don't need to execute this code
			if( e.getValueIsAdjusting() == false )
			{
				// get the index of the selected row
				int index = _jtParms.getSelectedRow();

				// is the index in a valid range
				if( index >= 0 && index < _jtParms.getRowCount() )
				{
					// Index checked because getSelectedRow returns -1 when nothing is selected.
					setDetails( index );
				}
			}
		}

		/**
		 * Sets the new values in the database server.
		 */
		public boolean deploy()
		{
			boolean retVal = true;

			if( _jtParms != null )
			{
				try
				{
					// Commits a value still open in the cell editor so it is validated and saved.
					// When no cell is being edited, getCellEditor returns null and the exception
					// is swallowed, so deploy continues.
					_jtParms.getCellEditor().stopCellEditing();
				} catch( Exception ex )
				{
				}

				// validate the parms
				retVal = validateParms();

				// if OK then set the parms
				if( retVal == true )
				{
					// now use the model to set the values for the parameters
					retVal = setParms();
				}
			}
			return retVal;
		}

		/**
		 * Update the controls with the details of the selected object
		 */
		private void setDetails( int index )
		{
			// Column indices follow the row layout returned by getConfigParms.
			_panel.defValue.setText( (String)_jtModel.getValueAt( index, 4 ) );
			_panel.legal.setText( (String)_jtModel.getValueAt( index, 5 ) );
			_panel.type.setText( (String)_jtModel.getValueAt( index, 3 ) );
			_panel.restart.setText( (String)_jtModel.getValueAt( index, 6 ) );
			_panel.desc.setText( (String)_jtModel.getValueAt( index, 7 ) );
		}

		/**
		 * Updates the configuration parameters
		 */
		private boolean setParms()
		{
			// retVal stays true unless there is an error
			// while setting a parameter.

			boolean retVal = true;

			// Only changed rows are sent. After each success the copy is updated, so a later Apply
			// does not resend it. If a call fails, rows before it stay applied and the loop stops
			// at that row.
			try
			{
				// get each one of the rows in our model
				for( int i = 0; i < _jtModel.getRowCount(); i++ )
				{
					// get the original value
					String origVal = (String)_jtModel.getValueAt( i,
					    STARTING_VALUE_COL );

					// and now get the data from our model that
					// may have been altered by the user
					String newVal = (String)_jtModel.getValueAt( i, 1 );

					// was there a change
					if( !newVal.equals( origVal ) )
					{
						// if so get the name of the parm
						String parm = (String)_jtModel.getValueAt( i, 0 );
						// and set the new value
						((ReplicationSO)getSO()).setConfigParm( parm, newVal );
						// reset the original value
						_jtModel.setValueAt( newVal, i, STARTING_VALUE_COL );
					}
				}
			} catch( SQLException ex )
			{
				// The error is shown here and the false result keeps the dialog from treating
				// Apply as successful.
				Support.showDetailsError( getSO().getClass(), getJDialog(),
				    MessageText.toString( ex ), ex );
				retVal = false;
			}

			return retVal;
		}

		/**
		 * Checks that changed int parameters hold a valid int and changed
		 * boolean parameters hold true or false. If not, shows an error.
		 */
		private boolean validateParms()
		{

			boolean retVal = true;

			// The loop stops at the first invalid row, so only one error message is shown per
			// Apply.
			for( int i = 0; i < _jtModel.getRowCount() && retVal == true; i++ )
			{
				// get the original value
				String origVal = (String)_jtModel.getValueAt( i,
				    STARTING_VALUE_COL );

				// and now get the data from our model
				// that may have been altered by the user
				String newVal = (String)_jtModel.getValueAt( i, 1 );

				// was there a change
				if( !newVal.equals( origVal ) )
				{
					// if so get the name of the parm
					String parm = (String)_jtModel.getValueAt( i, 0 );

					// if so get the type
					String type = (String)_jtModel.getValueAt( i, 3 );

					if( type.equalsIgnoreCase( "int" ) )
					{
						try
						{
							// Accepts only values that fit a 32-bit int: "3000000000" is rejected.
							// Types other than int and boolean are not checked.
							new Integer( newVal );
						} catch( NumberFormatException nfe )
						{
							retVal = false;
							Support.showError( MessageFormat.format( MessageText
							    .getString( "ERR_INVALID_INT_PARM" ),
							    new String[] { parm } ) );
						}
					}

					if( type.equalsIgnoreCase( "boolean" ) )
					{
						// Case is ignored, so "TRUE" and "False" are accepted.
						if( !newVal.equalsIgnoreCase( "true" )
						    && !newVal.equalsIgnoreCase( "false" ) )
						{
							retVal = false;
							Support.showError( MessageFormat.format( MessageText
							    .getString( "ERR_INVALID_BOOL_PARM" ),
							    new String[] { parm } ) );
						}
					}

				}
			}

			return retVal;
		}

		public String getHelpID()
		{
			return HELP_MAP_ID;
		}
	}

	class RepPropBOPage3 extends ASEBasePropertiesPage2 implements
	    ListSelectionListener, ActionListener
	{
		private RepPropGOPage3 _panel;

		/**
		 * Same role as in the parameters page. A row of 4 values (name, Boolean value, file,
		 * description) gets its copy at index 4.
		 */
		private int STARTING_VALUE_COL;

		// the JTable that lists all the trace flags
		private JTable _jtFlags = null;

		// the custom table model
		JLabelTableModel _jtModel;

		public RepPropBOPage3( ReplicationProp prop )
		{
			// create the page using the RepPropGOPage3 panel
			super( prop, new RepPropGOPage3(), MessageText
			    .getString( "DISP_TRACE" ) );

			_panel = (RepPropGOPage3)getJPanel();
		}

		/**
		 * Initializes the page with the data from the database server.
		 */
		public void init() throws SQLException
		{
			// build the vector to hold our column headers
			Vector columnNames = new Vector();

			// add each column name to our vector for later
			// passing to the JLabelTableModel
			columnNames.addElement( MessageText.getString( "DISP_REP_TRACE_FLAG" ) );
			columnNames.addElement( MessageText.getString( "DISP_REP_CURR_VAL" ) );

			// Column 1 of each row must hold a Boolean. setFlags, the space key action and the
			// table's setValueAt all rely on it.
			Vector traceParms = ((ReplicationSO)getSO()).getTraceFlags();

			// append a copy of the current value to each row to keep the
			// original value, and remember the column it is stored in

			for( Enumeration e = traceParms.elements(); e.hasMoreElements(); )
			{
				Vector v = (Vector)e.nextElement();
				STARTING_VALUE_COL = v.size();
				v.addElement( v.elementAt( 1 ) );
			}

			// create our custom table model
			_jtModel = new JLabelTableModel( columnNames, traceParms );

			// now that we have our table model set up,
			// create our JTable and add it to the display
			_jtFlags = new JTable( _jtModel )
			{
				// override isCellEditable to return true for the currval column,
				// false for everything else
				public boolean isCellEditable( int row, int column )
				{
					return (column == 1) ? true : false;
				}

				// only accept Boolean values for the currval column
				public void setValueAt( Object value, int row, int column )
				{
					// Only Boolean values reach the model, which keeps the Boolean casts in
					// setFlags and the space key action valid.
					if( value instanceof Boolean && column == 1 )
					{
						_jtModel.setValueAt( value, row, column );
					}
				}

				// the user has started editing a cell
				public Component prepareEditor( TableCellEditor editor,
				    int row, int column )
				{
					// enable the apply button
					enableApplyButton( true );

					// return the component
					return super.prepareEditor( editor, row, column );
				}
			};

			// add the JTable to the viewport
			_panel.scrollpFlag.getViewport().setView( _jtFlags );

			// tell the user they can only select one row at a time
			_jtFlags.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );

			// add a listener to the table
			_jtFlags.getSelectionModel().addListSelectionListener( this );
			_jtFlags.requestFocus();

			// Space toggles the flag of the focused table, in addition to editing through the cell
			// editor.
			addTableKeyboardActions();

			if( _jtFlags.getRowCount() > 0 )
			{
				setDetails( 0 );
			}

			_panel.cbClearAll.addActionListener( this );
			_panel.cbSelectAll.addActionListener( this );

		}

		/**
		 * The cbClearAll, cbSelectAll checkbox calls this routine
		 * 
		 */
		public void actionPerformed( ActionEvent e )
		{
			if( e.getSource() == _panel.cbClearAll
			    || e.getSource() == _panel.cbSelectAll )
			{
				// Select all sets every flag to true and clear all sets every flag to false,
				// whatever their earlier state.
				for( int i = 0; i < _jtModel.getRowCount(); i++ )
				{
					_jtModel.setValueAt(
					    new Boolean(
					        (e.getSource() == _panel.cbSelectAll) ? true
					            : false ), i, 1 );
				}

				// The model is written row by row, so the view is refreshed once afterwards.
				_jtModel.fireTableDataChanged();
				enableApplyButton( true );
			}
		}

		/**
		 * Update the GO components with the selected row
		 */
		public void valueChanged( ListSelectionEvent e )
		{
			// we only want to fire this event when the user has
			// selected an object. If they are just dragging
			// their mouse we don't need to execute this code
			if( e.getValueIsAdjusting() == false )
			{
				// get the index of the selected row
				int index = _jtFlags.getSelectedRow();

				// is the index in a valid range
				if( index >= 0 && index < _jtFlags.getRowCount() )
				{
					setDetails( index );
				}
			}
		}

		/**
		 * Pressing the space bar while a grid element has focus is the
		 * equivalent to clicking in the corresponding check box
		 */
		private void addTableKeyboardActions()
		{
			// create an instance of the ActionListener
			ActionListener actionListener = new ActionListener()
			{
				// this will be called when the user presses
				// Space on a cell.
				public void actionPerformed( ActionEvent e )
				{
					// get the index of the selected row
					int i = _jtFlags.getSelectedRow();

					// valid range?
					if( i >= 0 )
					{
						// flip the value
						boolean bValue = !((Boolean)_jtModel.getValueAt( i, 1 ))
						    .booleanValue();

						// set the new value
						_jtModel.setValueAt( new Boolean( bValue ), i, 1 );

						// notify the model that is has changed
						_jtModel.fireTableCellUpdated( i, 1 );

						// enable the apply method because we may have
						// changed a value
						enableApplyButton( true );
					}
				}
			};

			// map our table
			_jtFlags.registerKeyboardAction(
			    actionListener,
			    KeyStroke.getKeyStroke( KeyEvent.VK_SPACE, 0 ),
			    JComponent.WHEN_FOCUSED );
		}

		/**
		 * Sets the new values in the database server.
		 */
		public boolean deploy()
		{
			boolean retVal = true;

			if( _jtFlags != null )
			{
				try
				{
					// Commits a checkbox still being edited. When no cell is being edited, the
					// exception from the null editor is swallowed.
					_jtFlags.getCellEditor().stopCellEditing();
				} catch( Exception ex )
				{
				}

				// now use the model to set the values for the flags
				retVal = setFlags();
			}
			return retVal;
		}

		/**
		 * Update the controls with the details of the selected object
		 */
		private void setDetails( int index )
		{
			// Trace flag rows hold the file at index 2 and the description at index 3.
			_panel.file.setText( (String)_jtModel.getValueAt( index, 2 ) );
			_panel.desc.setText( (String)_jtModel.getValueAt( index, 3 ) );
		}

		/**
		 * Updates the trace flags
		 */
		private boolean setFlags()
		{
			// retVal stays true unless there is an error
			// while setting a flag.

			boolean retVal = true;

			// No validation step is needed because only Boolean values can reach column 1. Failure
			// handling matches setParms.
			try
			{
				// get each one of the rows in our model
				for( int i = 0; i < _jtModel.getRowCount(); i++ )
				{
					// get the original value
					Boolean origVal = (Boolean)_jtModel.getValueAt( i,
					    STARTING_VALUE_COL );

					// and now get the data from our model that
					// may have been altered by the user
					Boolean newVal = (Boolean)_jtModel.getValueAt( i, 1 );

					// was there a change
					if( !newVal.equals( origVal ) )
					{
						// if so get the name of the flag
						String flag = (String)_jtModel.getValueAt( i, 0 );
						// and set the new value
						((ReplicationSO)getSO()).setTraceFlag( flag, newVal );
						// reset the original value
						_jtModel.setValueAt( newVal, i, STARTING_VALUE_COL );
					}
				}
			} catch( SQLException ex )
			{
				Support.showDetailsError( getSO().getClass(), getJDialog(),
				    MessageText.toString( ex ), ex );
				retVal = false;
			}

			return retVal;
		}

		public String getHelpID()
		{
			return HELP_MAP_ID;
		}
	}
}
