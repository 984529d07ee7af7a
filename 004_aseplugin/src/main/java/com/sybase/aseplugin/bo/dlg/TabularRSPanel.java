package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETable;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Monolithic panel for tabular result sets.
 */
class TabularRSPanel extends JPanel implements ActionListener, ASAGOConstants, ListSelectionListener {
	
	//---  fields ............................................................................
	
	private ASETable _table;
	private ASAButton _selectAllButton = null;
	private ASAButton _copyButton = null;
	private ASALabel _selectedLabel = null;
	private ASALabel _rowLabel = null;
	
	private GridBagConstraints _gbc = null;
	private ASEMnemGridBagPanel _panel = null;
    private GridBagLayout _layout = null;
    

	//---  methods ...........................................................................
    
    /**
     *  Constructor. Lays out the table and initializes the buttons.
     * @param table Table holding the result set.
     */
    TabularRSPanel(ASETable table) {

		//  copy the inputs
		this._table = table;

		//  handle buttons first... create them first
		_selectAllButton = new ASAButton(ASEUtils.getString("BTTN_SELECT_ALL")); //$NON-NLS-1$
		_selectAllButton.setMnemonic( Support.getMnemonic("MNEM_SELECT_ALL") ); //$NON-NLS-1$
		_copyButton = new ASAButton(ASEUtils.getString("DATA_DTLSPANEL_BTTN_COPY_ROW")); //$NON-NLS-1$
		_copyButton.setMnemonic( Support.getMnemonic("DATA_DTLSPANEL_MNEM_COPY_ROW") ); //$NON-NLS-1$
		_selectedLabel = new ASALabel();
		_rowLabel = new ASALabel();

		_copyButton.setToolTipText(ASEUtils.getString("DATA_DTLSPANEL_TTIP_COPY_ROW")); //$NON-NLS-1$
		_copyButton.setEnabled(false);

		//  handle listener
		_selectAllButton.addActionListener(this);
		_copyButton.addActionListener(this);
		// Selection changes on the table drive valueChanged, which keeps the "selected" label and
		// the copy button in step with the table.
		_table.getSelectionModel().addListSelectionListener(this);
				        
        //---  render GUI with buttons and table
        
        //  make a util panel with buttons
        _panel = new ASEMnemGridBagPanel(INSETS_NONE);

		// Column counter for the button strip. Each add takes the next column, so the order of the
		// add calls is the left-to-right order.
		int c = 0;

		_panel.add(_selectAllButton,/*col, row, rowSpan, colSpan*/ c++,0, 1, 1,
               /*wx,wy*/0.0,0.0,GridBagConstraints.WEST, GridBagConstraints.NONE,
               INSETS, 0, 0);

		_panel.add(_copyButton,/*col, row, rowSpan, colSpan*/ c++,0, 1, 1,
               /*wx,wy*/0.0,0.0,GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        
		// col, row, rowSpan, colSpan
        _panel.add(_selectedLabel, c++,0, 1, 1,
               /*wx,wy*/0.5,0.0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        	   INSETS, 0, 0);

		// Both labels have weightx 0.5, so they split any extra width evenly while the buttons
		// keep their preferred size.
		_panel.add(_rowLabel, c++,0, 1, 1,
               /*wx,wy*/0.5,0.0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        	   INSETS, 0, 0);

        
        //  use GridBag Layout...
        
        _layout = new GridBagLayout();
        this.setLayout(_layout);
        
        _gbc = new GridBagConstraints();
        
        _gbc.anchor = GridBagConstraints.NORTHWEST;
        _gbc.fill = GridBagConstraints.HORIZONTAL;        
        _gbc.gridheight = 1;
        // REMAINDER makes the button strip the last cell of row 0, so the table placed next goes
        // into its own row underneath.
        _gbc.gridwidth = GridBagConstraints.REMAINDER;
        _gbc.gridx = 0;
        _gbc.gridy = 0;
        _gbc.ipadx = 0;
        _gbc.ipady = 0;
        _gbc.weightx = 0.0;
        // With weighty 0 the strip keeps its preferred height, and the table row gets all the
        // vertical slack.
        _gbc.weighty = 0.0;
        
        this.add( _panel, _gbc );
		
        //  prepare remaining size-space for the table
        _gbc.anchor = GridBagConstraints.NORTHWEST;
        _gbc.fill = GridBagConstraints.BOTH;
        // The table spans the remaining rows and columns and has weight 1.0 both ways, so it fills
        // whatever the strip does not use.
        _gbc.gridheight = GridBagConstraints.REMAINDER;
        _gbc.gridwidth = GridBagConstraints.REMAINDER;
        _gbc.gridx = 0;
        _gbc.gridy = 1;
        _gbc.ipadx = 0;
        _gbc.ipady = 0;
        _gbc.weightx = 1.0;
        _gbc.weighty = 1.0;

        //  add the table to scroller and add to panel
        this.add( new JScrollPane(_table), _gbc );

		//  set row count label
		ASEMessageText ast = new ASEMessageText(ASEUtils.getString("MSG_NUM_ROWS"), new Integer(_table.getRowCount())); //$NON-NLS-1$
		// The row count is set only here, from the table's row count when the panel is built.
		_rowLabel.setText(ast.toString());
		
		//  update buttons
		updateToolbarButtons();
    }
    
    
	
    /*---------------------------------------------------------------------------------*
     *  Update the status of buttons.
     *---------------------------------------------------------------------------------*/
	private void updateToolbarButtons() {
		// getSelectedRow returns -1 when nothing is selected, so copy is enabled only while at
		// least one row is selected.
		_copyButton.setEnabled(_table.getSelectedRow() > -1);
    }
    
	/*---------------------------------------------------------------------------------*
	 *  Handle table event to update buttons/labels.
	 *---------------------------------------------------------------------------------*/
	public void valueChanged(ListSelectionEvent e) {
		// The label chooses the singular or plural message from the number of selected rows, for
		// example 1 gives the one-row text and 3 gives the rows text with 3 filled in.
		int r = _table.getSelectedRows().length;
		if (r > 0) {
			String np;
			if (r > 1) {
				np = ASEUtils.getString("DATA_DTLSPANEL_LABC_ROWS_SELECTED");  //$NON-NLS-1$
			} else {
				np = ASEUtils.getString("DATA_DTLSPANEL_LABC_ONE_ROW_SELECTED");  //$NON-NLS-1$
			}
			ASEMessageText ast = new ASEMessageText(np, new Integer(r));
			_selectedLabel.setText(ast.toString());
			
			updateToolbarButtons();
		}
    }

    
    /*---------------------------------------------------------------------------------*
     *  Handle actions to buttons.
     *---------------------------------------------------------------------------------*/
	public void actionPerformed(ActionEvent theEvent) {
        // Both buttons share this listener, so the event source tells them apart by identity.
        if (theEvent.getSource() == _selectAllButton) {
            //  select everything
            _table.selectAll();
	     } else if (theEvent.getSource() == _copyButton) {
            _table.copy();
	     }
	  }

}
