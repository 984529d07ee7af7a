/*
 * Builds the three-page property sheet for a replication server object. The general page shows
 * name, database, version and the monitor switch and interval, the second page lists configuration
 * parameters with an editable current value, and the third lists trace flags that can be toggled.
 * Each page fills its widgets in init from the ReplicationSO and in deploy writes back only values
 * that changed, while its listeners enable the Apply button. The monitor is started and stopped
 * through the ReplicationBO given to the dialog. The two table pages keep a hidden copy of each
 * row's starting value so deploy can detect edits and move that baseline forward after a write.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.ReplicationBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETable;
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

public class ReplicationProp extends ASEBasePropertiesDialog2
{
	/**
	 * Controller used by the general page to query, start and stop the monitor; releaseResources
	 * sets it to null, so no page may use it after that.
	 */
	private ReplicationBO _repBO;

	// help map ID
	private static final String HELP_MAP_ID = "HELP_ASE_REPLICATOR_PROP_GENERAL_1252";
	public ReplicationProp(
		ReplicationSO	so,
		SCContainer2 container,
		ReplicationBO	repBO )
	{
		super(so,container);
		_repBO = repBO;
	}

	public SCPageController[] getPages()
	{
		return	new SCPageController[]{
				new RepPropBOPage1(this),
				new RepPropBOPage2(this),
				new RepPropBOPage3(this)
		};
	}

	public void releaseResources()
	{
		_repBO = null;
		super.releaseResources();
	}

	/**
	 * General page for replication server property sheet
	 *
	 */
	class RepPropBOPage1
		extends ASEBasePropertiesPage2
		implements ActionListener, ASASpinBoxChangeListener
	{
		/**
		 * Field initialisers run after the superclass constructor, so getJPanel already returns
		 * the RepPropGOPage1 passed to super and the cast holds.
		 */
		RepPropGOPage1 _panel = ( RepPropGOPage1 )getJPanel();
		public RepPropBOPage1(ReplicationProp pbo)
		{
			super(pbo, new RepPropGOPage1(), ASEUtils.getString("MSG_GENERAL"));
			_panel.label1.setIcon( new ImageIcon( RLImages.getReplicatorLargeImage()));
		}

		public void init()
			throws SQLException
		{
			_panel.repTitle.setText( (( ReplicationSO )getSO()).getDisplayName());
			_panel.DDB.setText( (( ReplicationSO )getSO()).getDDB());

			// The listener is detached while the checkbox is set from the live monitor state and
			// reattached afterwards, so loading is not handled as a user action;
			// setMonitoringControls then matches the interval widgets to that state.
			_panel.cbMonitor.removeActionListener( this );
			_panel.cbMonitor.setSelected( _repBO.isMonitorRunning() );
			_panel.cbMonitor.addActionListener( this );
			setMonitoringControls();

			// The same detach, set and reattach pattern seeds the interval from the object's
			// stored monitor delay.
			_panel.spinInterval.removeSpinBoxChangeListener( this );
			_panel.spinInterval.setValue( (( ReplicationSO )getSO() ).getMonitorDelay() );
			_panel.spinInterval.addSpinBoxChangeListener( this );

			_panel.version.setText( (( ReplicationSO )getSO() ).getVersionString() );

			_panel.spinInterval.requestFocus();
		}

		/**
		 * Any action enables Apply, but only the monitor checkbox also re-evaluates which interval
		 * controls are enabled.
		 */
		public void actionPerformed( ActionEvent e ){
			if ( e.getSource()==_panel.cbMonitor ){
				setMonitoringControls();
			}
			enableApplyButton( true );
		}

		public void valueChanged( ASASpinBoxChangeEvent spin_event ){
			enableApplyButton( true );
		}

		/**
		 * The interval is saved first, and only when it differs from the stored delay. The monitor
		 * is then started or stopped only when the checkbox disagrees with its running state:
		 * checked while stopped calls startMonitor, checked while running does nothing. The page
		 * always reports success.
		 */
		public boolean deploy()
		{
			if( _panel.spinInterval.getValue() != (( ReplicationSO )getSO() ).getMonitorDelay() ){
				(( ReplicationSO )getSO() ).setMonitorDelay( _panel.spinInterval.getValue() );
			}
			if ( _panel.cbMonitor.isSelected() ){
				if ( !_repBO.isMonitorRunning() ){
					_repBO.startMonitor();
				}
			}
			else {
				if ( _repBO.isMonitorRunning() ){
					_repBO.stopMonitor();
				}
			}
			return true;
		}

		/**
		 * All four interval widgets follow the checkbox, so the delay can be edited only while
		 * monitoring is selected.
		 */
		private void setMonitoringControls(){
			_panel.labelInterval.setEnabled( _panel.cbMonitor.isSelected() );
			_panel.spinInterval.setEnabled( _panel.cbMonitor.isSelected() );
			_panel.spinInterval.setEditable( _panel.cbMonitor.isSelected() );
			_panel.labelSeconds.setEnabled( _panel.cbMonitor.isSelected() );
		}

		public String getHelpID()
		{
			return HELP_MAP_ID;
		}

		/**
		 * Listeners are removed before the panel is released and nulled; the null check makes a
		 * second call go straight to the superclass.
		 */
		public void releaseResources(){
			if ( _panel != null ){
				_panel.cbMonitor.removeActionListener( this );
				_panel.spinInterval.removeSpinBoxChangeListener( this );
				_panel.releaseResources();
				_panel = null;

			}
			super.releaseResources();
		}
	}

	/**
	 * Replication Configuration parms page
	 *
	 */
	class RepPropBOPage2
		extends ASEBasePropertiesPage2
		implements ListSelectionListener
	{
		RepPropGOPage2 _panel;
		// When the table has been filled from the vector 
		// the colum is save off.  This is later used to 
		// update the vector with current values and used 
		// to check if the value has been updated at all
		private int STARTING_VALUE_COL;

			private JTable		_jtParms = null;
			private JLabelTableModel _jtModel;
		public RepPropBOPage2(ReplicationProp pbo)
		{
			super(pbo, new RepPropGOPage2(), ASEUtils.getString("DISP_CONFIG_PARM"));
			_panel = (RepPropGOPage2)getJPanel();
		}

		public void init()
			throws SQLException
		{
			// Only three headings are given; setDetails and the deploy checks also read row values
			// 3 to 7 and the appended starting-value column by index.
			Vector vCols = new Vector();
			vCols.addElement( ASEUtils.getString("DISP_REP_PARM_NAME") );
			vCols.addElement( ASEUtils.getString("DISP_REP_CURR_VAL") );
			vCols.addElement( ASEUtils.getString("DISP_REP_PEND_VAL") );

			// Each row gets a copy of its current value (index 1) appended at its end, and
			// STARTING_VALUE_COL records that index. It is taken from the last row, so all rows
			// must have the same length; with eight values per row the copy lands at index 8. With
			// no rows the column stays 0 and no loop ever reads it.
			Vector vData = (( ReplicationSO )getSO() ).getConfigParms();
			Enumeration e = vData.elements();
			while (e.hasMoreElements() ){
				Vector vRow = ( Vector )e.nextElement();
				STARTING_VALUE_COL = vRow.size();
				vRow.addElement( vRow.elementAt(1) );
			}

			_jtModel = new JLabelTableModel(vCols, vData);

			// Only the current-value column is editable, and only String values reach the model,
			// so any other edit is dropped.
			_jtParms = new ASETable( _jtModel ){
				public boolean isCellEditable(int row, int col){
					return ( col==1 );
				}

				public void setValueAt( Object value, int row, int col ){
					if ( value instanceof String && col==1){
						_jtModel.setValueAt( value, row, col );
					}
				}

				public Component prepareEditor( TableCellEditor editor, int row, int column ){

					// There is some weirdness with the table editing in combination
					// with the row selected.  If the value is edited the value 
					// goes to the table but it is not set in the jlabeltable until
					// the row is changed.  At this point the apply button goes away
					// so there is no way in the UI to cause the data to be written
					enableApplyButton(true);
					return super.prepareEditor( editor, row, column );
				}
			};

			_panel.scrollpParms.getViewport().setView( _jtParms );
			_jtParms.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			_jtParms.getSelectionModel().addListSelectionListener( this );
      _jtParms.requestFocus();
			// Details for row 0 are shown only when the table has rows, because setDetails reads
			// that row directly.
			if ( _jtParms.getRowCount() > 0 ){
				setDetails(0);
			}
		}

		/**
		 * Once the selection settles, fills the detail fields for the new row; a cleared selection
		 * gives -1 and is ignored.
		 */
		public void valueChanged(ListSelectionEvent event)
		{
			// Only when value have been 'finally' selected do anything
			if (!event.getValueIsAdjusting() ){
				int selection = _jtParms.getSelectedRow();
				if ( selection >= 0 && selection < _jtParms.getRowCount() ){
					setDetails( selection );
				}
			}
		}

		/**
		 * An edit still open in a cell is committed first. When no cell is being edited,
		 * getCellEditor returns null and the resulting exception is swallowed. Values are written
		 * only if every changed row passes validation.
		 */
		public boolean deploy()
		{
			boolean result=true;
			if ( _jtParms!=null ){
				try
				{
					_jtParms.getCellEditor().stopCellEditing();
				}catch(Exception e){}

				result = validateParms();
				if ( result ){
					result = setParms();
				}
			}
			return result;
		}

		/**
		 * Copies one row's details into the labels: index 3 is the type, 4 the default, 5 the
		 * legal values, 6 the restart text and 7 the description. Each must be a String or the
		 * cast fails.
		 */
		private void setDetails( int row ){
			_panel.defValue.setText( (String )_jtModel.getValueAt(row,4) );
			_panel.legal.setText( (String )_jtModel.getValueAt(row,5) );
			_panel.type.setText( (String )_jtModel.getValueAt(row,3) );
			_panel.restart.setText( (String )_jtModel.getValueAt(row,6) );
			_panel.desc.setText( (String )_jtModel.getValueAt(row,7) );
		}

		/**
		 * Writes each row whose current value no longer equals its starting copy, then moves the
		 * copy forward so a later Apply does not resend it. The first SQLException stops the loop,
		 * shows a detailed error and returns false; rows already written keep their new baseline.
		 */
		private boolean setParms(){
			boolean result = true;
			try
			{
				for ( int i = 0; i < _jtModel.getRowCount(); i++ ){
					String startingValue = (String )_jtModel.getValueAt(i, STARTING_VALUE_COL);
					String currentValue = (String )_jtModel.getValueAt(i, 1);
					if ( !currentValue.equals( startingValue ) ){
						String parmName = (String )_jtModel.getValueAt(i, 0);
						(( ReplicationSO )getSO() ).setConfigParm( parmName, currentValue );
						_jtModel.setValueAt( currentValue, i, STARTING_VALUE_COL );
				}
			}
		} catch( SQLException ex )
		{
				Support.showDetailsError( getConnection(), getSO().getClass(), getJDialog(), ASEMessageText.toString(ex), ex );
			result = false;
		}
			return result;
		}

		/**
		 * Checks only changed rows, and the loop ends at the first failure, so each Apply shows at
		 * most one error. An "int" row must parse with Integer.valueOf: "10" passes, but "ten" or
		 * "99999999999" fails. A "boolean" row accepts "true" or "false" in any case. Type names
		 * are compared ignoring case, and other types are not checked.
		 */
		private boolean validateParms(){
			boolean result = true;
			for ( int i = 0; i < _jtModel.getRowCount() && result; i++ ){
				String startingValue = (String )_jtModel.getValueAt(i, STARTING_VALUE_COL);
				String currentValue = (String )_jtModel.getValueAt(i, 1);
				if ( !currentValue.equals( startingValue ) ){
					String parmName = (String )_jtModel.getValueAt(i, 0);
					String parmType = (String )_jtModel.getValueAt(i,3);
					// validate integer values
					if ( parmType.equalsIgnoreCase("int") ){
						try
						{
							Integer.valueOf( currentValue );
						} catch( NumberFormatException ex )
						{
							result = false;
							String str = ASEUtils.getString("ERR_INVALID_INT_PARM");
							ASEMessageText msgText = new ASEMessageText(str,parmName);
							Support.showError( getConnection(), this.getClass(), getJDialog(), msgText.toString() );
						}
					}
					// validate boolean
					if ( parmType.equalsIgnoreCase("boolean") ){
						if ( !currentValue.equalsIgnoreCase("true") && !currentValue.equalsIgnoreCase("false") ){
							result = false;
							String str = ASEUtils.getString("ERR_INVALID_BOOL_PARM");
							ASEMessageText msgText = new ASEMessageText(str,parmName);
							Support.showError( getConnection(), this.getClass(), getJDialog(), msgText.toString() );
						}
					}
	}
			}
			return result;
		}

		public String getHelpID()
		{
			return HELP_MAP_ID;
		}
	}

	/**
	 * The trace flags page of the property sheet
	 *
	 */
	class RepPropBOPage3
		extends ASEBasePropertiesPage2
		implements ListSelectionListener, ActionListener
	{

		private RepPropGOPage3 _panel;
		// When the table has been filled from the vector
		// the colum is save off.  This is later used to
		// update the vector with current values and used
		// to check if the value has been updated at all
		private int STARTING_VALUE_COL;
		
		private JTable				_jtFlags = null;
		private JLabelTableModel	_jtModel;
		
		/**
		 * Select-all and clear-all listeners are attached once, here rather than in init, and
		 * releaseResources removes them.
		 */
		public RepPropBOPage3( ReplicationProp pbo )
		{
			super(pbo, new RepPropGOPage3(), ASEUtils.getString("DISP_TRACE"));
			_panel = (RepPropGOPage3)getJPanel();
			_panel.cbClearAll.addActionListener( this );
			_panel.cbSelectAll.addActionListener( this );
	}

		public void init() 
			throws SQLException
	{
			Vector vCols = new Vector();
			vCols.addElement( ASEUtils.getString("DISP_REP_TRACE_FLAG") );
			vCols.addElement( ASEUtils.getString("DISP_REP_CURR_VAL") );

			// As on the parameter page, each row's current flag (a Boolean at index 1) is copied
			// to the end of the row, and STARTING_VALUE_COL takes that index from the last row.
			Vector vData = (( ReplicationSO )getSO() ).getTraceFlags();
			Enumeration e = vData.elements();
			while (e.hasMoreElements() ){
				Vector vRow = ( Vector )e.nextElement();
				STARTING_VALUE_COL = vRow.size();
				vRow.addElement( vRow.elementAt(1) );
			}

			_jtModel = new JLabelTableModel(vCols, vData);

			// Only column 1 is editable and only Boolean values are accepted; opening an editor
			// enables Apply for the same reason as on the parameter page.
			_jtFlags = new ASETable( _jtModel ){
				public boolean isCellEditable(int row, int col){
					return ( col==1 );
				}

				public void setValueAt( Object value, int row, int col ){
					if ( value instanceof Boolean && col==1){
						_jtModel.setValueAt( value, row, col );
				}
			}

				public Component prepareEditor( TableCellEditor editor, int row, int column ){
					enableApplyButton(true);
					return super.prepareEditor( editor, row, column );
				}
			};

			_panel.scrollpFlag.getViewport().setView( _jtFlags );
			_jtFlags.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
			_jtFlags.getSelectionModel().addListSelectionListener(this);
      _jtFlags.requestFocus();
			addTableKeyboardActions();
			if ( _jtFlags.getRowCount() > 0 ){
				setDetails(0);
			}
			// Apply is switched off once loading ends, so setting up the table leaves the page
			// unchanged.
			enableApplyButton(false);
			}

		/**
		 * Both checkboxes share this handler. The flag written to every row is true only when the
		 * source is cbSelectAll, so clear-all writes false. The whole table is then redrawn and
		 * Apply enabled.
		 */
		public void actionPerformed( ActionEvent action_event ){
			if ( action_event.getSource()==_panel.cbClearAll || action_event.getSource()==_panel.cbSelectAll ){
				for ( int i = 0; i < _jtModel.getRowCount(); i++ ){
					_jtModel.setValueAt( new Boolean( action_event.getSource()==_panel.cbSelectAll ), i, 1 );
				}
				_jtModel.fireTableDataChanged();
				enableApplyButton( true );
			}
		}

		public void valueChanged( ListSelectionEvent event )
		{
			// Only when value have been 'finally' selected do anything
			if (!event.getValueIsAdjusting() ){
				int selection = _jtFlags.getSelectedRow();
				if ( selection >= 0 && selection < _jtFlags.getRowCount() ){
					setDetails( selection );
				}
			}
		}

		/**
		 * Space on the focused table flips the flag in the selected row, for example true to
		 * false, and repaints only that cell. With nothing selected the row is -1 and the key does
		 * nothing.
		 */
		private void addTableKeyboardActions()
		{
			//Define space bar action for table
			ActionListener actionListener = new ActionListener()
			{
				public void actionPerformed( ActionEvent actionEvent )
				{
					//When user presses space bar toggle check box in selected row
					int selectedRow = _jtFlags.getSelectedRow();
					if ( selectedRow >= 0 )
					{
						Boolean what = (Boolean)_jtModel.getValueAt( selectedRow, 1 );
						boolean newVal = !what.booleanValue();

						_jtModel.setValueAt(new Boolean(newVal), selectedRow, 1);
						_jtModel.fireTableCellUpdated( selectedRow, 1 );
						enableApplyButton( true );
					}
				}
			};
			_jtFlags.registerKeyboardAction
				( actionListener, KeyStroke.getKeyStroke( KeyEvent.VK_SPACE, 0), JComponent.WHEN_FOCUSED );
		}

		/**
		 * Commits any open cell edit as the parameter page does, then writes the changed flags
		 * with no validation step.
		 */
		public boolean deploy()
		{
			boolean result=true;
			if ( _jtFlags != null ){
				try
				{
					_jtFlags.getCellEditor().stopCellEditing();
				}catch(Exception e){}

				result = setFlags();
			}
			return result;
		}

		/**
		 * Row index 2 is shown as the file and index 3 as the description.
		 */
		private void setDetails( int row ){
			_panel.file.setText( (String )_jtModel.getValueAt(row, 2) );
			_panel.desc.setText( (String )_jtModel.getValueAt(row, 3) );
		}

		/**
		 * Calls setTraceFlag for each row whose Boolean differs from its starting copy, then
		 * updates the copy. An SQLException stops the loop, shows the error and returns false.
		 */
		private boolean setFlags(){
			boolean result = true;
			try
			{
				for ( int i = 0; i < _jtModel.getRowCount(); i++ ){
					Boolean startingValue = (Boolean )_jtModel.getValueAt(i, STARTING_VALUE_COL);
					Boolean currentValue = (Boolean )_jtModel.getValueAt(i, 1);
					if ( !currentValue.equals( startingValue ) ){
						String parmName = (String )_jtModel.getValueAt(i, 0);
						(( ReplicationSO )getSO() ).setTraceFlag( parmName, currentValue );
						_jtModel.setValueAt( currentValue, i, STARTING_VALUE_COL );
		}
				}
			} catch( SQLException ex )
			{
				Support.showDetailsError( getConnection(), getSO().getClass(), getJDialog(), ASEMessageText.toString(ex), ex );
				result = false;
			}
			return result;
		}

		public String getHelpID()
		{
			return HELP_MAP_ID;
		}

		public void releaseResources(){
			if ( _panel != null ){
				_panel.cbClearAll.removeActionListener( this );
				_panel.cbSelectAll.removeActionListener( this );
				_panel.releaseResources();
				_panel = null;
			}
			super.releaseResources();
		}
	}
}
