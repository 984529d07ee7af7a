package com.sybase.aseplugin.go;

import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.asa.ASATextField;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.text.DefaultHighlighter;

/**
 * A spin box that mimics JSpinner functionality using a numeric text field
 * and a panel of up/down arrow buttons. It exports a similar API set to
 * JSpinner in addition to other more applicable APIs.
 */
public class ASESpinBox extends JPanel implements ActionListener, FocusListener
{
    /**
     * Action command strings for the Up and Down key bindings; actionPerformed tells them apart by
     * equals().
     */
    private static final String INCREMENT_COMMAND = "0";
    private static final String DECREMENT_COMMAND = "1";

    /**
     *	A JTextField that handles the Numeric Only document editor which
     *  filters out non-Numeric values and keys.
     */
    private final class SpinTextField extends ASEIntTextField implements KeyListener
    {
        SpinTextField()
        {
            super();
            addKeyListener( this );
        }
        
        private void _updateCurrentValue()
        {
            _commitValue();
        }
        
        public void releaseResources()
        {
            removeKeyListener( this );
        }
        
        public void keyPressed( KeyEvent ke ) {}
        
        /**
         * Only an in-range number is committed; a partial entry out of range, e.g. "5" on the way
         * to "50" with a minimum of 10, waits for focus loss, where _commitValue clamps it.
         */
        public void keyReleased( KeyEvent ke )
        {
            int value = getValue();
            if (value >= _minimumValue && value <= _maximumValue)
                _updateCurrentValue();
        }
        
        public void keyTyped( KeyEvent ke ) {}
    }
    
    /**
     *	A JPanel that contains two buttons - up and down arrows - located to the right
     *  of the Spin Text Field.
     */
    private final class SpinButtonPanel extends JPanel implements MouseListener, MouseMotionListener
    {
        /**
         * Repeats the step while a button is held: steps at 0, 300, 600 and 900 ms, then every 100
         * ms. The loop ends only when both pressed flags are cleared by a mouse release or the
         * sleep is interrupted.
         */
        private final class SpinButtonThread extends Thread
        {
            private final int LONG_SLEEP_TIME  = 300;
            private final int SHORT_SLEEP_TIME = 100;
            private final int LONG_SLEEP_COUNT =   2;
            
            public void run()
            {
                int sleepTime = LONG_SLEEP_TIME;
                int count = 0;
                
                while (_upPressed || _downPressed)
                {
                    // A step needs the pointer to be over the pressed half. Dragging off the
                    // button pauses stepping without ending the thread, and
                    // _upEntered/_downEntered are set only by motion events. Each step is handed
                    // to the event thread.
                    if (_upEntered && _upPressed)
                        SwingUtilities.invokeLater(() -> increment()); 
                    else if (_downEntered && _downPressed)
                        SwingUtilities.invokeLater(() -> decrement()); 
                        
                    try
                    {
                        Thread.sleep( sleepTime );
                    }
                    catch (Exception e) 
                    {  
                        break;
                    }
                    
                    // The switch to the short delay happens after the third sleep, when count
                    // reaches 3.
                    if (++count > LONG_SLEEP_COUNT) sleepTime = SHORT_SLEEP_TIME;
                }
            }
        }
        
        boolean upEnabled 		= true;
        boolean downEnabled 	= true;
        /**
         * The entered flags record which half the pointer is over; the pressed flags record which
         * half the button went down on. A half is drawn sunken only when both are true.
         * SpinButtonThread polls them from its own thread, so they are volatile.
         */
        volatile boolean _upEntered  	= false;
        volatile boolean _downEntered  	= false;
        volatile boolean _upPressed  	= false;
        volatile boolean _downPressed	= false;
        // The repeat thread of the last press.
        private SpinButtonThread _spinThread;

        public void setEnabled( boolean enabled )
        {
            super.setEnabled( enabled );
            ASESpinBox.this._buttonPanel.repaint();
        }
        
        /* (non-Javadoc)
         * @see java.awt.Component#paint(java.awt.Graphics)
         */
        public void paint( Graphics g )
        {
            super.paint( g );
            
            Color color = getForeground();
            int w = getWidth();
            int h = getHeight();
            int lineLength = 10;
            int panelHeight = 5;
            // Centres the 10-pixel arrow box; with the 16-pixel width set in _init, x is 3. y
            // centres the up arrow in the top half.
            int x = w/2 - lineLength/2;
            int y = h/4 - panelHeight/2 + 1;
            
            // Selected cell
            //
            if (upEnabled && _upEntered && _upPressed)
            {
                getBorder().paintBorder( this, g, 0, 0, w, h/2 );
                g.setColor( SystemColor.controlShadow );
                g.fillRect( 1, 1, w - 2, h/2 - 2 );
            }
            if (downEnabled && _downEntered && _downPressed)
            {
                getBorder().paintBorder( this, g, 0, h/2, w, h/2 );
                g.setColor( SystemColor.controlShadow );
                g.fillRect( 1, h/2 + 1, w - 2, h/2 - 2 );
            }
            
            // Up Arrow ( /\ )
            //
            g.translate( x, y );
            if (isEnabled() && upEnabled)
                g.setColor( color );
            else
                g.setColor( SystemColor.textInactiveText );
            // Rows widen by two pixels each: 2, 4, 6 and 8 pixels wide, all centred between x = 4
            // and x = 5, giving the /\ shape. The down arrow draws the same rows in reverse order.
            g.drawLine( lineLength - 6, 0, lineLength - 6 + (lineLength - 9), 0 ); 		
            g.drawLine( lineLength - 7, 1, lineLength - 7 + (lineLength - 7), 1 );	
            g.drawLine( lineLength - 8, 2, lineLength - 8 + (lineLength - 5), 2 ); 		
            g.drawLine( lineLength - 9, 3, lineLength - 9 + (lineLength - 3), 3 ); 		
            g.translate( -x, -y );
            
            // Down Arrow ( \/ )
            //
            g.translate( x, 3*h/4 - (panelHeight + 1)/2 - 1 );
            if (isEnabled() && downEnabled)
                g.setColor( color );
            else
                g.setColor( SystemColor.textInactiveText );
            g.drawLine( lineLength - 9, 1, lineLength - 9 + (lineLength - 3), 1 ); 		
            g.drawLine( lineLength - 8, 2, lineLength - 8 + (lineLength - 5), 2 ); 		
            g.drawLine( lineLength - 7, 3, lineLength - 7 + (lineLength - 7), 3 ); 		
            g.drawLine( lineLength - 6, 4, lineLength - 6 + (lineLength - 9), 4 ); 		
        }
        
        private void _pressButton( MouseEvent e)
        {
            // The top half is the up button and the bottom half (including the middle row for odd
            // heights) is the down button. Each press starts a new repeat thread and interrupts
            // the one before it, which a quick press again would find still held.
            if (e.getY() < getHeight()/2) _upPressed   = true; else _downPressed = true;
            if (_spinThread != null) _spinThread.interrupt();
            _spinThread = new SpinButtonThread();
            _spinThread.start();
        }
        
        private void _releaseButtons()
        {
            _upPressed = _downPressed = false;
            // Sends focus back to the text field so the arrow keys and focus-lost commit keep
            // working after a click.
            ASESpinBox.this._textField.requestFocusInWindow();
            repaint();
        }
        
        private void _updateButtons( MouseEvent e )
        {
            int x = e.getX();
            int y = e.getY();
            int w = getWidth();
            int h = getHeight();
            // Dragging reports coordinates outside the panel, so the bounds are tested explicitly
            // to clear both entered flags when the pointer leaves.
            boolean entered = (x >= 0) && (x < w) && (y >= 0) && (y < h);
            if (!entered)
            {
                _upEntered   = _downEntered = false;
            }
            else
            {
                if (y < h/2)
                {
                    _upEntered   = true;
                    _downEntered = false;
                }
                else
                { 
                    _upEntered   = false;
                    _downEntered = true;
                }
            }
            repaint();
        }
        
        /**
         * Undoes the listener registration done in the constructor.
         */
        public void releaseResources()
        {
            removeMouseListener( this );
            removeMouseMotionListener( this );
        }
        
        /* (non-Javadoc)
         * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
         */
        public void mouseClicked( MouseEvent e ) {}

        /* (non-Javadoc)
         * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
         */
        public void mouseEntered( MouseEvent e ) {}

        /* (non-Javadoc)
         * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
         */
        public void mouseExited( MouseEvent e ) {}

        /* (non-Javadoc)
         * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
         */
        public void mousePressed( MouseEvent e )
        {
            if (isEnabled()) _pressButton( e );
        }

        /* (non-Javadoc)
         * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
         */
        public void mouseReleased( MouseEvent e )
        {
            _releaseButtons();
        }

        /* (non-Javadoc)
         * @see java.awt.event.MouseMotionListener#mouseMoved(java.awt.event.MouseEvent)
         */
        public void mouseMoved( MouseEvent e )
        {
            if (isEnabled()) _updateButtons( e );
        }

        /* (non-Javadoc)
         * @see java.awt.event.MouseMotionListener#mouseDragged(java.awt.event.MouseEvent)
         */
        public void mouseDragged( MouseEvent e )
        {
            if (isEnabled()) _updateButtons( e );
        }

        SpinButtonPanel()
        {
            super();
            this.setBorder( new LineBorder( SystemColor.controlShadow ) );
            addMouseListener( this );
            addMouseMotionListener( this );
        }
    }

    SpinTextField    _textField;	
    SpinButtonPanel  _buttonPanel;

    int _currentValue;
    int _minimumValue;
    int _maximumValue;

    private int  _incrementValue;
    
    private Vector _spinBoxChangeListeners;
    
    /**
     * When true, leaving the field commits the typed text; when false, leaving it restores the
     * text to the current value.
     */
    private boolean _commitOnFocusLost = true;
    
    public ASESpinBox()
    {
        _textField            = new SpinTextField();
        _buttonPanel          = new SpinButtonPanel(); 
        // Defaults are range 0 to Integer.MAX_VALUE and step 1; the no-argument form starts at 0,
        // which _init clamps into range.
        _maximumValue         = Integer.MAX_VALUE;
        _minimumValue         = 0;
        _incrementValue       = 1;
        _spinBoxChangeListeners = new Vector();
        _init();
    }
    
    public ASESpinBox( int value )
    {
        _textField            = new SpinTextField();
        _buttonPanel          = new SpinButtonPanel(); 
        _maximumValue         = Integer.MAX_VALUE;
        _minimumValue         = 0;
        _incrementValue       = 1;
        _spinBoxChangeListeners = new Vector();
        _currentValue         = value;
        _init();
    }
    
    public ASESpinBox( int value, int minimum, int maximum )
    {
        _textField            = new SpinTextField();
        _buttonPanel          = new SpinButtonPanel(); 
        _incrementValue       = 1;
        _spinBoxChangeListeners = new Vector();
        _currentValue         = value;
        _minimumValue         = minimum;
        _maximumValue         = maximum;
        _init();
    }
    
    public ASESpinBox( int value, int minimum, int maximum, int increment )
    {
        _textField            = new SpinTextField();
        _buttonPanel          = new SpinButtonPanel();
        _spinBoxChangeListeners = new Vector();
        _currentValue         = value;
        _minimumValue         = minimum;
        _maximumValue         = maximum;
        _incrementValue       = increment;
        _init();
    }
    
    /**
     * The panel takes over the text field's border so the arrow buttons appear inside the same
     * frame. The preferred width fits as many digits as the maximum has, e.g. 10 digits for
     * Integer.MAX_VALUE. The value is written before _updateValue so that clamping and the button
     * states apply to it.
     */
    private void _init()
    {
        setLayout( new BorderLayout() );
        setBorder( _textField.getBorder() );
        _textField.setBorder( null );
        _buttonPanel.setPreferredSize( new Dimension( 16, _buttonPanel.getPreferredSize().height ) );
        add( _textField, BorderLayout.CENTER );
        add( _buttonPanel, BorderLayout.EAST );
        setPreferredWidthToDigits( String.valueOf( _maximumValue ).length() );
        _textField.registerKeyboardAction( this, INCREMENT_COMMAND, 
        			KeyStroke.getKeyStroke( KeyEvent.VK_UP, 0 ), JComponent.WHEN_FOCUSED);
        _textField.registerKeyboardAction( this, DECREMENT_COMMAND, 
        			KeyStroke.getKeyStroke( KeyEvent.VK_DOWN, 0 ), JComponent.WHEN_FOCUSED);
        _textField.addFocusListener( this );
        _textField.setHorizontalAlignment( SwingConstants.RIGHT );
        _textField.setValue( _currentValue );
        _updateValue( false );
        _textField.setHighlighter( new TFHighLighter());
    }
    
    public void releaseResources()
    {
        _textField.unregisterKeyboardAction( KeyStroke.getKeyStroke( KeyEvent.VK_UP, 0 ) );
        _textField.unregisterKeyboardAction( KeyStroke.getKeyStroke( KeyEvent.VK_DOWN, 0 ) );
        _textField.removeFocusListener( this );
        _textField.releaseResources();
        _buttonPanel.releaseResources();
        // After this call the spin box cannot be used again; the fields it relies on are null.
        _textField 			= null;
		_buttonPanel 		= null;
        _spinBoxChangeListeners = null;
    }
    
    /**
     * Returns the JTextField component being used for the Spin Box. This function
     * is provided for environments that require direct access to the JTextField
     * although this is not recommended to be used since Spin Box component will
     * not work as designed if used this way.
     * 
     * @return JTextField The JTextField Spin Box GUI component
     */
    public ASEIntTextField getTextField()
    {
        return _textField;
    }

    public int getMinimum()
    {
        return _minimumValue;
    }

    /**
     * The current value is re-clamped right away against the new bound, which also fires a change
     * event.
     */
    public void setMinimum( int minimum )
    {
        _minimumValue = minimum;
        _updateValue( false );
    }
        
    public int getMaximum()
    {
        return _maximumValue;
    }
    
    public void setMaximum( int maximum )
    {
        _maximumValue = maximum;
        _updateValue( false );
    }
    
    public int getIncrement()
    {
        return _incrementValue;
    }
        
    /**
     * Takes effect on the next step only; the current value is left as it is.
     */
    public void setIncrement( int increment )
    {
        _incrementValue = increment;
    }
        
    public int getValue()
    {
        return _currentValue;
    }
        
    public void setValue( int value )
    {
        _currentValue = value;
        _updateValue( false );
    }
    
    // Overide method setEnabled to enable/disable, at the same time, both
    // the Spin Box and the Text Field.
    //
    public void setEnabled( boolean enabled )
    {
        super.setEnabled( enabled );
        _textField.setEnabled( enabled );
        _buttonPanel.setEnabled( enabled );
    }
       
    /**
     *	Return the editable state of the Spin Box.
     *
     *	@return True to indicate that the text field portion
     			of the Spin Box is editable, meaning that the user
     *			can change the text value of the Spin Box; false
     *			if the text field portion is not editable.
     *
     * @see setEditable
     */
    public boolean isEditable()
    {
        return _textField.isEditable();
    }
        
    /**
     *  Set the editable state of the Spin Box. The text field
     *  portion of the Spin Box may be editable. This propert is true by
     *  default.
     *
     *  @param	editable If true, make the text field portion of the Spin Box
     *			be editable; otherwise, false to make the text field
     *          portion not editable.
     */
    public void setEditable( boolean editable )
    {
        _textField.setEditable( editable );
    }

    /**
     * Gets the current Commit on Focus Lost state. This indicates where the Spin Box
     * will commit its value to the value that is currently in the text field portion
     * of the Spin Box.
     * @return boolean The Commit On Focus Lost property of the Spin Box.
     */
    public boolean getCommitOnFocusLost()
    {
        return _commitOnFocusLost;
    }
    
    /**
     * Sets the Commit on Focus Lost property of the Spin Box. This property is
     * set to true by default.
     * 
     * @param commitOnFocusLost boolean indicating whether the Spin Box's
     * 		  		text field portion's value is committed to be the current
     * 				value of the Spin Box when the Spin Box looses keyboard focus.
     */
    public void setCommitOnFocusLost( boolean commitOnFocusLost )
    {
        _commitOnFocusLost = commitOnFocusLost;
    }
    
    /**
     * This sets the preferred width of the Spin Box so that it can hold a
     * "digits" number of digits
     * 
     * @param digits The number of digits in which to stretch the Spin Box width to.
     */
    public void setPreferredWidthToDigits( int digits )
    {
        // The width is that of the string of nines, e.g. "999" for 3 digits, plus the field's
        // insets and this panel's border insets. A double cast to int saturates, so more than 9
        // digits measures "2147483647".
        FontMetrics fm = getFontMetrics( getFont() );
        
        try
        {
            int strLen = fm.stringWidth( String.valueOf((int )(Math.pow( 10, digits ) - 1D)) );
            Insets insets;

            if ( null != ( insets = _textField.getInsets() ))
                strLen += insets.left + insets.right;
            
            Border border;
            
            if (( null != ( border = getBorder() )) && ( null != ( insets = border.getBorderInsets( this ) )))
                strLen += insets.left + insets.right;
            
            _textField.setPreferredSize( new Dimension( strLen, _textField.getPreferredSize().height ));
        }
        catch (ArithmeticException ae) {}
    }
    
    // Redirect the request of focus to the text field portion of the Spin Box.
    //
    public boolean requestFocusInWindow()
    {
        // Focus always goes to the text field; when disabled nothing is requested and false is
        // returned.
        if (isEnabled())
            return _textField.requestFocusInWindow();
        else
            return false;
    }
    
    public void requestFocus()
    {
        requestFocusInWindow();
    }
    
    public void addSpinBoxChangeListener( ASASpinBoxChangeListener listener )
    {
        _spinBoxChangeListeners.add( listener );
    }
    
    public void removeSpinBoxChangeListener( ASASpinBoxChangeListener listener )
    {
        _spinBoxChangeListeners.remove( listener );
    }
    
    /**
     * Called on every _updateValue, including when the value did not change, so listeners may
     * receive repeated values.
     */
    protected void fireSpinBoxValueChanged( int value )
    {
        ASASpinBoxChangeEvent scee = new ASASpinBoxChangeEvent( this, value );
        int size = _spinBoxChangeListeners.size();
        
        for (int i = 0; i < size; i++)
            ((ASASpinBoxChangeListener )_spinBoxChangeListeners.get( i )).valueChanged( scee );
    }
    
    /**
     * The keyboard actions and the repeat thread (through the event queue) both step the value on
     * the event thread. The guard skips a step that would pass Integer.MAX_VALUE.
     */
    public synchronized void increment()
    {
        if (_currentValue > Integer.MAX_VALUE - _incrementValue)
            return;
            
        _currentValue += _incrementValue;
        _updateValue( isEnabled() );
    }
    
    public synchronized void decrement()
    {
        // A result below the minimum is raised back to the minimum by _updateValue.
        _currentValue -= _incrementValue;
        _updateValue( isEnabled() );
    }
    
    /**
     * Empty or unparsable text reads as 0 and is then clamped, so clearing the field with a
     * minimum of 5 shows "5".
     */
    public void _commitValue()
    {
        _currentValue = _textField.getValue();
        _updateValue(false);
    }
    
    private void _updateValue(boolean selectText)
    {
        // If the minimum exceeds the maximum, the minimum wins because it is tested first.
        if (_currentValue <= _minimumValue)
            _currentValue = _minimumValue;
        else if (_currentValue >= _maximumValue)
            _currentValue = _maximumValue;
            
        // The text is rewritten only when it is empty, differs in value, or is not in canonical
        // form: "007" parses as 7 but is rewritten as "7".
        if (_textField.getText().trim().length() == 0 ||
        				_textField.getValue() != _currentValue  ||
        				_textField.getText().equals(String.valueOf(_currentValue)) == false)
        {
            _textField.setValue( _currentValue );
        }
            
        if (selectText) _textField.selectAll();
        
        // An arrow is drawn greyed once the value sits at that bound.
        _buttonPanel.upEnabled   = _currentValue < _maximumValue;
        _buttonPanel.downEnabled = _currentValue > _minimumValue;
        
        fireSpinBoxValueChanged( _currentValue );
        _buttonPanel.repaint();
    }
    
    public void actionPerformed( ActionEvent ae )
    {
        String command = ae.getActionCommand();
        
        if (command != null)
        {
            if (command.equals( INCREMENT_COMMAND ))
                increment();
            else if (command.equals( DECREMENT_COMMAND ))
                decrement();
        }
    }

    public void focusGained( FocusEvent fe )
    {
        if (isEnabled()) _textField.selectAll();
    }

    /**
     * A disabled box, or one with commit turned off, discards typed text and shows the current
     * value again.
     */
    public void focusLost( FocusEvent fe )
    {
        if (isEnabled() && _commitOnFocusLost)
            _commitValue();
        else
            _updateValue( false );
    }
    
	class TFHighLighter extends DefaultHighlighter
	{
		/**
		 * When false, DefaultHighlighter draws the selection in its own paint pass rather than
		 * during the text view's painting.
		 */
		public boolean getDrawsLayeredHighlights()
		{
			return false;
		}
        /**
         * Swallows any exception thrown while painting the highlights.
         */
        public void paint( Graphics g )
        {
            try 
            {    
                super.paint( g );        
            }
            catch (Exception e)
            {
            }
        }
	}
    /**
     * Augmented JTextField component
     * 
     * This is used for the text field portion of the SpinBox.
     * It controls only integer values.
     */
    public class ASEIntTextField extends ASATextField
    {
        public ASEIntTextField()
        {
            super();
            _init();
        }

        public ASEIntTextField(String text)
        {
            super(text);
            _init();
        }

        public ASEIntTextField(int columns)
        {
            super(columns);
            _init();
        }

        public ASEIntTextField(String text, int columns)
        {
            super(text, columns);
            _init();
        }

        private void _init()
        {
            setDocument(new NumericsOnlyDocument(true));
            setHorizontalAlignment(SwingConstants.RIGHT);
        }

        public int getValue()
        {
                try
                {
                    // Text over Integer.MAX_VALUE that still fits in a long reads as
                    // Integer.MAX_VALUE; empty text and any other unparsable text read as 0.
                    return Integer.parseInt(getText());
                }
                catch (NumberFormatException nfe)
                {
                    if (getText().length() > 0 && Long.parseLong(getText()) > Integer.MAX_VALUE)
                        return Integer.MAX_VALUE;
                    else
                        return 0;
                }
        }

        public void setValue(int value)
        {
            setText(String.valueOf(value));
        }

        public void setPreferredWidthToDigits(int digits)
        {
            FontMetrics fm = getFontMetrics(getFont());

            try
            {
                // Same string-of-nines measure as the spin box's own method, but without insets,
                // and it also sets the minimum width.
                int strLen = fm.stringWidth(String.valueOf((int) (Math.pow(10, digits) - 1d)));
                setPreferredWidth(strLen, true);
                setMinimumSize(new Dimension( strLen, getMinimumSize().height ) );
            }
            catch (ArithmeticException ae) {}
        }

    }
}
