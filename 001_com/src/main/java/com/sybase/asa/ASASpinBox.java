package com.sybase.asa;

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
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Swing spinner box (incrementable integer field).
 */
public class ASASpinBox
extends JPanel
implements ActionListener, FocusListener
{
    /**
     * Command strings that tell the up and down arrow key bindings apart in actionPerformed; they
     * only need to differ from each other.
     */
    private static final String  INCREMENT_COMMAND = "0";
    private static final String  DECREMENT_COMMAND = "1";

    /**
     * Both helpers keep a reference back to this box and read and write its private fields
     * directly.
     */
    private SpinTextField     _textField = new SpinTextField(this);
    private SpinButtonPanel   _buttonPanel = new SpinButtonPanel(this);

    /**
     * _updateValue keeps this within [_minimumValue, _maximumValue]; by default the range is 0 to
     * Integer.MAX_VALUE with a step of 1.
     */
    private int               _currentValue = 0;
    private int               _minimumValue = 0;
    private int               _maximumValue = Integer.MAX_VALUE;
    private int               _incrementValue = 1;
    private boolean           _commitOnFocusLost = true;
    /**
     * Holds ASASpinBoxChangeListener objects; releaseResources sets it to null, and the box must
     * not be used after that.
     */
    private Vector            _spinBoxChangeListeners = new Vector();

    // ------------------------------------------------------------------------
    public ASASpinBox()
    /* Constructor.
     */
    {
        super();
        _init();
    }

    // ------------------------------------------------------------------------
    public ASASpinBox(int initialValue)
    /* Constructor.
     */
    {
        super();
        _currentValue = initialValue;
        _init();
    }

    // ------------------------------------------------------------------------
    public ASASpinBox(int initialValue, int minimumValue, int maximumValue)
    /* Constructor.
     */
    {
        super();
        // Fields are set before _init, so the first _updateValue clamps an out-of-range initial
        // value.
        _currentValue = initialValue;
        _minimumValue = minimumValue;
        _maximumValue = maximumValue;
        _init();
    }

    // ------------------------------------------------------------------------
    public ASASpinBox(int initialValue, int minimumValue, int maximumValue, int incrementValue)
    /* Constructor.
     */
    {
        super();
        _currentValue = initialValue;
        _minimumValue = minimumValue;
        _maximumValue = maximumValue;
        _incrementValue = incrementValue;
        _init();
    }

    // ------------------------------------------------------------------------
    private void _init()
    /* Initializes the spinbox.
     */
    {
        // The panel takes over the text field's border and the field drops its own, so a single
        // border frames the field and the buttons together.
        setBorder(_textField.getBorder());
        _textField.setBorder(null);

        // The arrow keys step the value only while the text field has focus; the commands arrive
        // in actionPerformed.
        _textField.registerKeyboardAction(
            this,
            INCREMENT_COMMAND,
            KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),
            WHEN_FOCUSED
        );
        _textField.registerKeyboardAction(
            this,
            DECREMENT_COMMAND,
            KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0),
            WHEN_FOCUSED
        );
        _textField.addFocusListener(this);

        setLayout(new BorderLayout());
        add(_textField, BorderLayout.CENTER);
        add(_buttonPanel, BorderLayout.EAST);

        // This must follow the border swap, because the width calculation adds this panel's border
        // insets, which are the text field's original border.
        setPreferredWidthToDigits(2);
        // The buttons are fixed at 16 pixels wide and keep the panel's own preferred height.
        _buttonPanel.setPreferredSize(
            new Dimension(16, _buttonPanel.getPreferredSize().height)
        );
        // Clamps and shows the initial value without selecting the text.
        _updateValue(false);
    }

    // ------------------------------------------------------------------------
    public void releaseResources()
    /* Disposes of the spin box's resources.
     */
    {
        // Removes the same keystrokes _init registered. The helpers and the listener list are
        // cleared below, so nothing may call into the box afterwards.
        _textField.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0));
        _textField.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0));
        _textField.removeFocusListener(this);
        _textField.releaseResources();
        _buttonPanel.releaseResources();
        _textField = null;
        _buttonPanel = null;
        _spinBoxChangeListeners = null;
    }

    // ------------------------------------------------------------------------
    public ASAIntegerTextField getTextField()
    /* Returns the spinbox's internal text field.
     */
    {
        return _textField;
    }

    // ------------------------------------------------------------------------
    public int getMinimum()
    /* Retrieves the spin box's minimum.
     */
    {
        return _minimumValue;
    }

    // ------------------------------------------------------------------------
    public void setMinimum(int min)
    /* Sets the spin box's minimum.
     */
    {
        _minimumValue = min;
        // Re-clamps the current value into the new range at once; setMaximum does the same.
        _updateValue(false);
    }

    // ------------------------------------------------------------------------
    public int getMaximum()
    /* Retrievies the spin box's maximum.
     */
    {
        return _maximumValue;
    }

    // ------------------------------------------------------------------------
    public void setMaximum(int max)
    /* Sets the spin box's maximum.
     */
    {
        _maximumValue = max;
        _updateValue(false);
    }

    // ------------------------------------------------------------------------
    public int getIncrement()
    /* Gets the spin box's increment value.
     */
    {
        return _incrementValue;
    }

    // ------------------------------------------------------------------------
    public void setIncrement(int i)
    /* Sets the spin box's increment value.
     */
    {
        // This is not validated and does not re-clamp. A step of 0 makes increment and decrement
        // leave the value unchanged; a negative step swaps their directions.
        _incrementValue = i;
    }

    // ------------------------------------------------------------------------
    public int getValue()
    /* Retrieves the spin box's value.
     */
    {
        return _currentValue;
    }

    // ------------------------------------------------------------------------
    public void setValue(int newValue)
    /* Sets the spin box's value.
     */
    {
        _currentValue = newValue;
        _updateValue(false);
    }

    // ------------------------------------------------------------------------
    public void setEnabled(boolean isEnabled)
    /* Enables/disables the spin box.
     */
    {
        super.setEnabled(isEnabled);
        _textField.setEnabled(isEnabled);
        _buttonPanel.setEnabled(isEnabled);
    }

    // ------------------------------------------------------------------------
    public boolean isEditable()
    /* Determines whether the spinbox's value can be changed manually.
     */
    {
        return _textField.isEditable();
    }

    // ------------------------------------------------------------------------
    public void setEditable(boolean isEditable)
    /* Sets whether the spinbox's value can be changed manually.
     */
    {
        _textField.setEditable(isEditable);
    }

    // ------------------------------------------------------------------------
    public boolean getCommitOnFocusLost()
    /* Determines whether the spinbox's text is parsed to get the new value
     * when the spinbox loses focus.
     */
    {
        return _commitOnFocusLost;
    }

    // ------------------------------------------------------------------------
    public void setCommitOnFocusLost(boolean commit)
    /* Sets whether the spinbox's text is parsed to get the new value
     * when the spinbox loses focus.
     */
    {
        _commitOnFocusLost = commit;
    }

    // ------------------------------------------------------------------------
    public void setPreferredWidthToDigits(int digits)
    /* Sets the preferred width of the spinbox to be wide enough to display a 
     * number of digits.
     */
    {
        FontMetrics fontMetrics = getFontMetrics(getFont());

        try
        {
            // This is the widest all-nines number of that many digits. For example, 2 digits gives
            // 99, and the pixel width of "99" plus the field and border insets becomes the field's
            // width.
            int max = (int)((Math.pow(10.0, digits)) - 1);
            int width = fontMetrics.stringWidth(String.valueOf(max));
            Insets insets;

            if ((insets = _textField.getInsets()) != null)
            {
                width += (insets.left + insets.right);
            }

            Border border;
            Insets borderInsets;

            if ((border = getBorder()) != null &&
                (borderInsets = border.getBorderInsets(this)) != null)
            {
                width += (borderInsets.left + borderInsets.right);
            }
                    
            // Only the width changes; the field keeps its preferred height.
            _textField.setPreferredSize(
                new Dimension(width, _textField.getPreferredSize().height)
            );
        }

        catch (ArithmeticException x)
        {
            /* just don't set width if there's an overflow */
        }
    }
    
    // ------------------------------------------------------------------------
    public boolean isManagingFocus()
    /* Users of the spinbox will not want to manage the focus themselves.
     */
    {
        return false;
    }

    // ------------------------------------------------------------------------
    public void requestFocus()
    /* Gives focus to the spinbox.
     */
    {
        // Focus goes to the inner field, and a disabled box never takes it.
        if (isEnabled()) _textField.requestFocus();
    }

    // ------------------------------------------------------------------------
    public void addSpinBoxChangeListener(ASASpinBoxChangeListener l)
    /* Adds a listener for change events.
     */
    {
        _spinBoxChangeListeners.add(l);
    }

    // ------------------------------------------------------------------------
    public void removeSpinBoxChangeListener(ASASpinBoxChangeListener l)
    /* Removes a listener for change events.
     */
    {
        _spinBoxChangeListeners.remove(l);
    }

    // ------------------------------------------------------------------------
    protected void fireSpinBoxValueChanged(int newValue)
    /* Notifies listeners that the spin box value has changed.
     */
    {
        ASASpinBoxChangeEvent e = new ASASpinBoxChangeEvent(this, newValue);
        // The count is read once before the loop, so listeners must not remove entries from the
        // list while they are being notified. Listeners are called in the order they were added,
        // on the calling thread.
        int n = _spinBoxChangeListeners.size();

        for (int i = 0; i < n; i++)
        {
            ((ASASpinBoxChangeListener)_spinBoxChangeListeners.get(i)).valueChanged(e);
        }
    }

    // ------------------------------------------------------------------------
    public synchronized void increment()
    /* Increases the spinbox's value by the spinbox's increment value.
     */
    {
        // The arrow keys and SpinButtonThread (through the event queue) both call this on the
        // event thread.
        _currentValue += _incrementValue;
        // The text is selected after a step only when the box is enabled.
        _updateValue(isEnabled());
    }

    // ------------------------------------------------------------------------
    public synchronized void decrement()
    /* Decreases the spinbox's value by the spinbox's increment value.
     */
    {
        _currentValue -= _incrementValue;
        _updateValue(isEnabled());
    }

    // ------------------------------------------------------------------------
    private void _commitValue()
    /* Commits the value entered into the text field.
     */
    {
        // Takes whatever the field parses, then clamps it into range.
        _currentValue = _textField.getValue();
        _updateValue(false);
    }

    // ------------------------------------------------------------------------
    private void _updateValue(boolean selectAll)
    /* Updates the spinbox display.
     */
    {
        // The minimum test runs first, so if the minimum is above the maximum, the value always
        // ends up at the minimum and both arrows are disabled.
        if (_currentValue <= _minimumValue)
        {
            _currentValue = _minimumValue;
        }

        else if (_currentValue >= _maximumValue)
        {
            _currentValue = _maximumValue;
        }
        
        // The arrows grey out at the bounds; SpinButtonPanel.paint reads these flags.
        _buttonPanel.upEnabled = (_currentValue < _maximumValue);
        _buttonPanel.downEnabled = (_currentValue > _minimumValue);
        // Skipping an identical value avoids a needless document edit and the change event that
        // SpinTextField raises for it.
        if (_textField.getValue() != _currentValue)
        {
            _textField.setValue(_currentValue);
        }

        if (selectAll)
        {
            _textField.selectAll();
        }

        _buttonPanel.repaint();
    }

    // ------------------------------------------------------------------------
    public void actionPerformed(ActionEvent e)
    {
        String command = e.getActionCommand();

        if (command != null)
        {
            if (command.equals(INCREMENT_COMMAND))
            {
                increment();
            }

            else if (command.equals(DECREMENT_COMMAND))
            {
                decrement();
            }
        }
    }

    // ------------------------------------------------------------------------
    public void focusGained(FocusEvent e)
    {
        // Selecting everything on focus means typing replaces the old number.
        if (isEnabled()) _textField.selectAll();
    }

    // ------------------------------------------------------------------------
    public void focusLost(FocusEvent e)
    {
        // When the box is disabled or commit-on-focus-loss is off, the stored value is just
        // clamped and shown again; otherwise the text is parsed again first.
        if (!isEnabled() || (isEnabled() && !_commitOnFocusLost))
        {
            _updateValue(false);
        }

        else
        {
            _commitValue();
        }
    }

    // ------------------------------------------------------------------------
    private static class SpinTextField
    extends ASAIntegerTextField
    implements DocumentListener
    {
        private final ASASpinBox spinBox;
        
        SpinTextField(ASASpinBox spinBox)
        {
            super();
            this.spinBox = spinBox;
            // Every document edit, including one made by setValue, updates the box's value and
            // notifies listeners.
            getDocument().addDocumentListener(this);
        }
        
        // --------------------------------------------------------------------
        public boolean isManagingFocus()
        /* Users of the class will want to manage the focus themselves.
         */
        {
            return true;
        }

        // --------------------------------------------------------------------
        private void _updateCurrentValue()
        /* Updates the value of the spinbox based on the value entered into the
         * text edit.
         */
        {
            // The parsed value is stored unclamped, so typed text outside the range stays in
            // effect until focus loss or the next step clamps it.
            spinBox._currentValue = spinBox._textField.getValue();
            spinBox.fireSpinBoxValueChanged(spinBox._currentValue);
            spinBox._buttonPanel.repaint();
        }
        
        // --------------------------------------------------------------------
        public void releaseResources()
        /* Disposes of the spinbox text field's resources.
         */
        {
            getDocument().removeDocumentListener(this);
        }
        
        // --------------------------------------------------------------------
        public void changedUpdate(DocumentEvent e)
        /* Handles change of a character's attributes.
         */
        {
            // All three document callbacks parse the whole text again.
            _updateCurrentValue();
        }
    
        // --------------------------------------------------------------------
        public void insertUpdate(DocumentEvent e)
        /* Handles insertion of a character into the text edit.
         */
        {
            _updateCurrentValue();
        }
    
        // --------------------------------------------------------------------
        public void removeUpdate(DocumentEvent e)
        /* Handles removal of a character from the text edit.
         */
        {
            _updateCurrentValue();
        }
    }

    // ------------------------------------------------------------------------
    private static class SpinButtonPanel
    extends JPanel
    implements MouseListener, MouseMotionListener
    {
        /**
         * ASASpinBox._updateValue sets these at the range limits; here they only affect painting
         * and do not block presses.
         */
        boolean                 upEnabled;
        boolean                 downEnabled;
        /**
         * Entered means the pointer is over that half. Pressed means a mouse button went down in
         * that half; SpinButtonThread polls the flags from its own thread, so they are volatile.
         */
        private volatile boolean _upEntered;
        private volatile boolean _downEntered;
        private volatile boolean _upPressed;
        private volatile boolean _downPressed;
        /**
         * The repeat thread of the last press.
         */
        private SpinButtonThread _spinThread;
        private final ASASpinBox spinBox;
    
        // --------------------------------------------------------------------
        private static class SpinButtonThread
        extends Thread
        {
            /**
             * Holding a button steps at 0, 300, 600 and 900 ms, then every 100 ms.
             */
            private final int LONG_SLEEP_TIME  =  300;
            private final int SHORT_SLEEP_TIME =  100;
            private final int LONG_SLEEP_COUNT =2;
            private final SpinButtonPanel buttonPanel;
        
            private SpinButtonThread(SpinButtonPanel buttonPanel)
            /* Constructor.
             */
            {
                super();
                this.buttonPanel = buttonPanel;
            }
        
            // ----------------------------------------------------------------
            public void run()
            /* Entry point.
             */
            {
                int sleepTime = LONG_SLEEP_TIME;
                int loopCount = 0;

                // The loop ends within one sleep period after _releaseButtons clears both flags.
                // Moving the pointer off the half pauses stepping but keeps the thread running.
                while (buttonPanel._upPressed || buttonPanel._downPressed)
                {
                    if (buttonPanel._upEntered && buttonPanel._upPressed)
                    {
                        SwingUtilities.invokeLater(() -> buttonPanel.spinBox.increment());
                    }
        
                    else if (buttonPanel._downEntered && buttonPanel._downPressed)
                    {
                        SwingUtilities.invokeLater(() -> buttonPanel.spinBox.decrement());
                    }
        
                    try
                    {
                        Thread.sleep(sleepTime);
                    }
        
                    catch (Exception x)
                    {
                        // An interrupted sleep ends the repeat.
                        return;
                    }
        
                    // The third pass switches to the short delay, so the first three steps are 300
                    // ms apart.
                    if (++loopCount > LONG_SLEEP_COUNT)
                    {
                        sleepTime = SHORT_SLEEP_TIME;
                    }
                }
            }
        }
    
        // --------------------------------------------------------------------
        SpinButtonPanel(ASASpinBox spinBox)
        /* Constructor.
         */
        {
            super();
            this.spinBox = spinBox;
            upEnabled = true;
            downEnabled = true;
            _upEntered = false;
            _downEntered = false;
            _upPressed = false;
            _downPressed = false;
            setBorder(new LineBorder(SystemColor.controlShadow));
            addMouseListener(this);
            addMouseMotionListener(this);
        }
    
        // --------------------------------------------------------------------
        public void setEnabled(boolean isEnabled)
        /* Sets whether the button panel is enabled.
         */
        {
            super.setEnabled(isEnabled);
            // Repaints so the arrows redraw in the enabled or inactive colour.
            spinBox._buttonPanel.repaint();
        }
    
        // --------------------------------------------------------------------
        public void paint(Graphics g)
        /* Paints the spin buttons.
         */
        {
            super.paint(g);
    
            Color foreground = getForeground();
            int width = getWidth();
            int height = getHeight();
            int iconWidth = 10;
            int iconHeight = 5;
            // The 10 by 5 arrow is centred horizontally in the upper quarter. For a 16 by 20
            // panel, transx = 3 and transy = 4; the down arrow's transy below becomes 11.
            int transx = (width / 2) - (iconWidth / 2);
            int transy = (height / 4) - (iconHeight / 2) + 1;
    
            // A half looks pressed only when it is enabled, under the pointer and held down;
            // dragging off it drops the look but does not release it.
            if (this.upEnabled && this._upEntered && this._upPressed)
            {
                getBorder().paintBorder(this, g, 0, 0, width, height / 2);
                g.setColor(SystemColor.controlShadow);
                g.fillRect(1, 1, width - 2, (height / 2) - 2);
            }
    
            if (this.downEnabled && this._downEntered && this._downPressed)
            {
                getBorder().paintBorder(this, g, 0, height / 2, width, height / 2);
                g.setColor(SystemColor.controlShadow);
                g.fillRect(1, (height / 2) + 1, width - 2, (height / 2) - 2);
            }
    
            /* draw up arrow */
            g.translate(transx, transy);
    
            if (isEnabled() && this.upEnabled)
            {
                g.setColor(foreground);
            }
    
            else
            {
                g.setColor(SystemColor.textInactiveText);
            }

            // The up arrow's rows are 2, 4, 6 and 8 pixels wide, widening downward from x = 4 to x
            // = 1.
            g.drawLine(4, 0, 4 + ((iconWidth-1)-8), 0);
            g.drawLine(3, 1, 3 + ((iconWidth-1)-6), 1);
            g.drawLine(2, 2, 2 + ((iconWidth-1)-4), 2);
            g.drawLine(1, 3, 1 + ((iconWidth-1)-2), 3);
    
            /* draw down arrow */
            g.translate(-transx, -transy);
            transx =(width / 2) - (iconWidth / 2);
            transy =((3 * height) / 4) - (iconHeight / 2 + 2);

            g.translate(transx, transy);
    
            if (isEnabled() && this.downEnabled)
            {
                g.setColor(foreground);
            }
    
            else
            {
                g.setColor(SystemColor.textInactiveText);
            }
            // The mirror image of the up arrow: rows 8, 6, 4 and 2 pixels wide.
            g.drawLine(1, 1, 1 + (iconWidth-1-2), 1);
            g.drawLine(2, 2, 2 + (iconWidth-1-4), 2);
            g.drawLine(3, 3, 3 + (iconWidth-1-6), 3);
            g.drawLine(4, 4, 4 + (iconWidth-1-8), 4);
        }
    
        // --------------------------------------------------------------------
        private void _pressButton(MouseEvent e)
        /* Starts a thread to perform repeated presses of the selected button
         * (either up or down arrow).
         */
        {
            int y = e.getY();
            int height = getHeight();
    
            // The top half counts as up. With a height of 20, y values 0 to 9 are up and 10 to 19
            // are down.
            if (y < height / 2)
            {
                this._upPressed = true;
            }
    
            else
            {
                this._downPressed = true;
            }
    
            // Each press starts a new thread and interrupts the one before it, which a quick press
            // again would find still held. It steps only while the matching Entered flag is
            // true, and mouseMoved and mouseDragged set those flags.
            if (_spinThread != null)
            {
                _spinThread.interrupt();
            }

            _spinThread = new SpinButtonThread(this);
            _spinThread.start();
        }
    
        // --------------------------------------------------------------------
        private void _releaseButtons()
        /* Signals the thread to stop performing repeated button clicks.
         */
        {
            // Clearing both flags ends the thread's loop. Focus goes back to the text field so the
            // arrow keys keep working.
            this._upPressed = false;
            this._downPressed = false;
            spinBox._textField.requestFocus();
            repaint();
        }
    
        // --------------------------------------------------------------------
        private void _updateButtons(MouseEvent e)
        /* Updates the button display based on the current mouse location.
         */
        {
            int x = e.getX();
            int y = e.getY();
            int width = getWidth();
            int height = getHeight();
            // Outside the panel neither half counts as entered, which pauses auto-repeat during a
            // drag.
            boolean inBounds = (x>=0 && x<width && y>=0 && y<height);
    
            if (!inBounds)
            {
                this._upEntered = false;
                this._downEntered = false;
            }
    
            else if (y < height / 2)
            {
                this._upEntered = true;
                this._downEntered = false;
            }
    
            else
            {
                this._upEntered = false;
                this._downEntered = true;
            }
    
            repaint();
        }
        
        // --------------------------------------------------------------------
        public void releaseResources()
        /* Disposes of the spinbox text field's resources.
         */
        {
            removeMouseListener(this);
            removeMouseMotionListener(this);
        }
    
        // --------------------------------------------------------------------
        public void mouseClicked(MouseEvent e)
        /* Handles clicking of a mouse button.  Currently unused.
         */
        {
        }
    
        // --------------------------------------------------------------------
        public void mouseEntered(MouseEvent e)
        /* Handles the mouse entering the spin button panel.  Currently unused.
         */
        {
        }
    
        // --------------------------------------------------------------------
        public void mouseExited(MouseEvent e)
        /* Handles the mouse exiting the spin button panel.  Currently unused.
         */
        {
        }
    
        // --------------------------------------------------------------------
        public void mousePressed(MouseEvent e)
        /* Handles pushing down a mouse button.
         */
        {
            if (isEnabled()) _pressButton(e);
        }
    
        // --------------------------------------------------------------------
        public void mouseReleased(MouseEvent e)
        /* Handles releasing a mouse button.
         */
        {
            _releaseButtons();
        }
    
        // --------------------------------------------------------------------
        public void mouseMoved(MouseEvent e)
        /* Handles moving the mouse.
         */
        {
            if (isEnabled()) _updateButtons(e);
        }
    
        // --------------------------------------------------------------------
        public void mouseDragged(MouseEvent e)
        /* Handles dragging the mouse (moving the mouse while holding down a
         * button).
         */
        {
            if (isEnabled()) _updateButtons(e);
        }
    }
}
