/*
 * Shows a block of read-only text in a monospaced, scrollable area below a row holding a
 * select-all button, a copy button and stretchable glue. The constructor builds that button row
 * first, then lays it out on top with the scrolled text area underneath taking all spare space.
 * The copy button starts disabled and is enabled when select-all is pressed, or when a mouse click
 * or release leaves a non-empty selection. After either button acts, keyboard focus returns to the
 * text area.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Monolithic panel for text result sets.
 */
class TextRSPanel extends JPanel implements ActionListener, ASAGOConstants {
	
	//---  fields ............................................................................
	
	JTextArea _textArea;
	private ASAButton _selectAllButton = null;
	private ASAButton _copyButton = null;
	private ASALabel _selectedLabel = null;
	private ASALabel _rowLabel = null;
	
	private GridBagConstraints _gbc = null;
	private ASEMnemGridBagPanel _panel = null;
    private GridBagLayout _layout = null;
    

	//---  methods ...........................................................................
    
    /**
     * Constructor.
     * @param text Message text.
     */
    TextRSPanel(String text) {

		//  handle buttons first... create them first
		_selectAllButton = new ASAButton(ASEUtils.getString("BTTN_SELECT_ALL")); //$NON-NLS-1$
		_selectAllButton.setMnemonic( Support.getMnemonic("MNEM_SELECT_ALL") ); //$NON-NLS-1$
		_copyButton = new ASAButton(ASEUtils.getString("DATA_DTLSPANEL_BTTN_COPY_ROW")); //$NON-NLS-1$
		_copyButton.setMnemonic( Support.getMnemonic("DATA_DTLSPANEL_MNEM_COPY_ROW") ); //$NON-NLS-1$

		_copyButton.setToolTipText(ASEUtils.getString("DATA_DTLSPANEL_TTIP_COPY_ROW")); //$NON-NLS-1$
		_copyButton.setEnabled(false);

		//  handle listener
		_selectAllButton.addActionListener(this);
		_copyButton.addActionListener(this);
				        
        //---  render GUI with buttons and text area
        
        //  make a util panel with buttons
        _panel = new ASEMnemGridBagPanel(INSETS_NONE);

		// Column counter, post-incremented on each add, so the buttons land in columns 0 and 1 and
		// the glue in column 2.
		int c = 0;

		_panel.add(_selectAllButton,/*col, row, rowSpan, colSpan*/ c++,0, 1, 1,
               /*wx,wy*/0.0,0.0,GridBagConstraints.WEST, GridBagConstraints.NONE,
               INSETS, 0, 0);

		_panel.add(_copyButton,/*col, row, rowSpan, colSpan*/ c++,0, 1, 1,
               /*wx,wy*/0.0,0.0,GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        
		// The glue fills horizontally with a positive weight, so it absorbs extra width and keeps
		// both buttons pressed to the left.
		_panel.add( Box.createGlue(), c++,0, 1, 1,
               /*wx,wy*/0.5,0.0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        	   INSETS, 0, 0);

        
        //  use GridBag Layout...
        
        _layout = new GridBagLayout();
        this.setLayout(_layout);
        
        _gbc = new GridBagConstraints();
        
        _gbc.anchor = GridBagConstraints.NORTHWEST;
        _gbc.fill = GridBagConstraints.HORIZONTAL;        
        _gbc.gridheight = 1;
        // REMAINDER makes the button row span the full width; the zero weights keep it at its
        // preferred height.
        _gbc.gridwidth = GridBagConstraints.REMAINDER;
        _gbc.gridx = 0;
        _gbc.gridy = 0;
        _gbc.ipadx = 0;
        _gbc.ipady = 0;
        _gbc.weightx = 0.0;
        _gbc.weighty = 0.0;
        
        this.add( _panel, _gbc );
		
        //  prepare remaining size-space for the message text area
        _gbc.anchor = GridBagConstraints.NORTHWEST;
        // Reusing the same constraints object is allowed because GridBagLayout keeps its own copy
        // of the constraints given when a component is added.
        _gbc.fill = GridBagConstraints.BOTH;
        _gbc.gridheight = GridBagConstraints.REMAINDER;
        _gbc.gridwidth = GridBagConstraints.REMAINDER;
        _gbc.gridx = 0;
        _gbc.gridy = 1;
        _gbc.ipadx = 0;
        _gbc.ipady = 0;
        // With BOTH fill and weights of 1.0, the scrolled text area takes all remaining width and
        // height.
        _gbc.weightx = 1.0;
        _gbc.weighty = 1.0;

        //  add the JTextArea to scroller and add to panel
		_textArea = new JTextArea(text);
		// Equal-width characters keep column-aligned text lined up.
		Font f = new Font("Monospaced", Font.PLAIN, 12);		 //$NON-NLS-1$
		_textArea.setFont(f);
		_textArea.setEditable(false);
		// Keeps the copy button in step with mouse-made selections.
		_textArea.addMouseListener(new MouseHandler());
        this.add( new JScrollPane(_textArea), _gbc );
    }
    
    
	
    /*---------------------------------------------------------------------------------*
     *  Handle actions to buttons.
     *---------------------------------------------------------------------------------*/
	public void actionPerformed(ActionEvent theEvent) {
        if (theEvent.getSource() == _selectAllButton) {
            //  select everything
            _textArea.selectAll();
            // Select-all creates a selection without any mouse event, so the copy button is
            // enabled here directly.
            _copyButton.setEnabled( true);
	     } else if (theEvent.getSource() == _copyButton) {
            // Puts the current selection on the system clipboard.
            _textArea.copy();
	     }

        // grab focus
        _textArea.grabFocus();
	  }


    /*---------------------------------------------------------------------------------*
     *  MouseHandler: enable the copy button when text is selected.
     *---------------------------------------------------------------------------------*/
    private class MouseHandler extends MouseAdapter {
    	
        public void mouseClicked(MouseEvent evt) {
            // getSelectedText returns null when there is no selection, so it is checked before
            // length is read.
            if( _textArea.getSelectedText() != null) {
        		_copyButton.setEnabled( _textArea.getSelectedText().length() > 0 );
            } else {
        		_copyButton.setEnabled( false );
            }
        }
        
        public void mouseReleased(MouseEvent evt) {
        	// A drag selection ends with a release that may not also produce a click, so the
        	// release runs the same check.
        	mouseClicked( evt);
        }
    }
}
