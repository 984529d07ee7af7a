package com.sybase.aseplugin.go;

import com.sybase.asa.ASAIntegerTextField;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;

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
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * An ASESpinBox combines an ASAIntegerTextField with up/down arrow buttons.
 * Clicking on the buttons moves the value up and down within a specified range.
 *
 * The ASESpinBox also supports keyboard actions.  The Up and Down arrow keys
 * increment or decrement the current value.
 */

public class ASESpinBox
    extends    JPanel
    implements ActionListener, FocusListener
{
    /**
     * Direction of increment/decrement.
     */
    private static final String INCREMENT_COMMAND = "0";
    private static final String DECREMENT_COMMAND = "1";

    /**
    * Text field containing the spin box value.
    */
    private SpinTextField     _textField;

    /**
     * Spin box button panel.
     */
    private SpinButtonPanel   _buttonPanel;

    /**
     * Current value of the spin box.
     */
    private int _currentValue;

    /**
     * The minimum value allowed in the spin box.
     */
    private int _minimumValue;

    /**
     * The maximum value allowed in the spin box.
     */
    private int _maximumValue;

    /**
     * Increment/decerement value.
     */
    private int _incrementValue;

    /**
     * Boolean indicating if the current value should be committed on focus
     * lost.
     */
    private boolean _commitOnFocusLost;

    /**
     * List of registered spin box change listeners.  Each time the text
     * contained in the spin box changes, all registered spin box change
     * listeners are notified of the change.
     */
    private Vector  _spinBoxChangeListeners;

    public ASESpinBox()
    {
        this(0);
    }

    public ASESpinBox(int initialValue)
    {
        // The default range is 0 to Integer.MAX_VALUE with a step of 1.
        this(initialValue, 0, Integer.MAX_VALUE);
    }

    public ASESpinBox(int initialValue, int minimum, int maximum)
    {
        this(initialValue, minimum, maximum, 1);
    }

    public ASESpinBox(int initialValue, int minimum, int maximum, int increment)
    {
        _textField = new SpinTextField(this);
        _buttonPanel = new SpinButtonPanel(this);
        // Values must be stored before _init, which clamps and displays them.
        _currentValue = initialValue;
        _minimumValue = minimum;
        _maximumValue = maximum;
        _incrementValue = increment;
        _commitOnFocusLost = true;
        _spinBoxChangeListeners = new Vector();

        _init();
    }

    private void _init()
    {
        // The field's border moves to this panel so one outline encloses both the field and the
        // arrows. This must come before setPreferredWidthToDigits, which adds this panel's border
        // insets to the width.
        setBorder(_textField.getBorder());
        _textField.setBorder(null);

        // Both bindings apply only while the field itself has focus.
        _textField.registerKeyboardAction(this, INCREMENT_COMMAND,
                KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),
                JComponent.WHEN_FOCUSED);
        _textField.registerKeyboardAction(this, DECREMENT_COMMAND,
                KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0),
                JComponent.WHEN_FOCUSED);

        _textField.addFocusListener(this);

        setLayout(new BorderLayout());

        add(_textField, BorderLayout.CENTER);
        add(_buttonPanel, BorderLayout.EAST);

        // Two digits are measured as "99", plus insets.
        setPreferredWidthToDigits(2 /* digits */);
        // Only the width is fixed; BorderLayout.EAST stretches the buttons to the panel's height.
        _buttonPanel.setPreferredSize(new Dimension(16 /* width */,
                _buttonPanel.getPreferredSize().height /* height */));

        // Clamps an out-of-range initial value and sets the arrows' state without notifying
        // listeners.
        _updateValue(false);
    }

    public void releaseResources()
    {
        // After this call, any method that touches the field or the buttons throws
        // NullPointerException.
        _textField.unregisterKeyboardAction(KeyStroke.getKeyStroke(
                KeyEvent.VK_UP, 0));
        _textField.unregisterKeyboardAction(KeyStroke.getKeyStroke(
                KeyEvent.VK_DOWN, 0));
        _textField.removeFocusListener(this);
        _textField.releaseResources();
        _buttonPanel.releaseResources();
        _textField = null;
        _buttonPanel = null;
        _spinBoxChangeListeners = null;
    }

    public ASAIntegerTextField getTextField()
    {
        return _textField;
    }

    public int getMinimum()
    {
        return _minimumValue;
    }

    public void setMinimum(int minimum)
    {
        _minimumValue = minimum;
        // Reclamps the current value at once; listeners are not notified.
        _updateValue(false);
    }

    public int getMaximum()
    {
        return _maximumValue;
    }

    public void setMaximum(int maximum)
    {
        // The same reclamp as setMinimum, without notification.
        _maximumValue = maximum;
        _updateValue(false);
    }

    public int getIncrement()
    {
        return _incrementValue;
    }

    public void setIncrement(int increment)
    {
        // Takes effect on the next step; the current value is not reclamped. A negative step
        // reverses both directions.
        _incrementValue = increment;
    }

    /**
     * Returns the integer value of the spin box.
     *
     * @return int the integer value of the spin box.
     */
    public int getValue()
    {
        return _currentValue;
    }

    /**
     * Sets the integer value of the spin box.
     *
     * @param value The integer value to set the spin box to.
     */
    public void setValue(int value)
    {
        // Out-of-range values are clamped; unlike increment and decrement, listeners are not
        // notified.
        _currentValue = value;
        _updateValue(false);
    }

    public void setEnabled(boolean value)
    {
        // The parts are switched too, so the arrows draw gray and ignore the mouse.
        super.setEnabled(value);
        _textField.setEnabled(value);
        _buttonPanel.setEnabled(value);
    }

    public boolean isEditable()
    {
        return _textField.isEditable();
    }

    public void setEditable(boolean flag)
    {
        _textField.setEditable(flag);
    }

    public boolean getCommitOnFocusLost()
    {
        return _commitOnFocusLost;
    }

    public void setCommitOnFocusLost(boolean value)
    {
        _commitOnFocusLost = value;
    }

    public void setPreferredWidthToDigits(int digits)
    {
        // Digits of 10 or more all measure as Integer.MAX_VALUE, since the int cast saturates.
        FontMetrics fontMetrics = getFontMetrics(getFont());

        try
        {
            // Width of the largest number with the given count of digits
            int preferredWidth = fontMetrics.stringWidth(
                String.valueOf((int)(Math.pow(10, digits) - 1)));
            Insets insets = null;

            if ((insets = _textField.getInsets()) != null)
            {
                preferredWidth += (insets.left + insets.right);
            }

            Border border = null;
            Insets borderInsets = null;

            // This is the outline _init moved onto this panel, so its insets count toward the
            // field's width.
            if (((border = this.getBorder()) != null) &&
                ((borderInsets = border.getBorderInsets(this)) != null))
            {
                preferredWidth += (borderInsets.left + borderInsets.right);
            }

            // Height is kept; only the width follows the digit count.
            _textField.setPreferredSize(new Dimension(preferredWidth,
                _textField.getPreferredSize().height /* height */));
        }
        catch (ArithmeticException e)
        {}
    }

    /**
     * The spin box panel itself does not manage focus.
     * @return boolean - always return false.
     */
    public boolean isManagingFocus()
    {
        return false;
    }

    // Override the JPanel's requestFocus method so that it gives the text
    // field focus if it is enabled. If it is not enabled passing on the
    // request to the text field would circumvent the non-enabled logic.
    public void requestFocus()
    {
        if (this.isEnabled())
        {
            _textField.requestFocus();
        }
    }

    public void addSpinBoxChangeListener(ASASpinBoxChangeListener listener)
    {
        _spinBoxChangeListeners.add(listener);
    }

    public void removeSpinBoxChangeListener(ASASpinBoxChangeListener listener)
    {
        _spinBoxChangeListeners.remove(listener);
    }

    /**
     * Listeners run in registration order on the event thread; the repeat thread hands each step
     * to the event queue while an arrow is held. The count is read once, before the loop.
     */
    protected void fireSpinBoxValueChanged(int value)
    {
        ASASpinBoxChangeEvent spinBoxEvent =
            new ASASpinBoxChangeEvent(this,value);

        int listenerCount = _spinBoxChangeListeners.size();

        for (int i = 0; i < listenerCount; i++)
        {
            ASASpinBoxChangeListener spinBoxChangeListener = (ASASpinBoxChangeListener)
                _spinBoxChangeListeners.get(i);

            spinBoxChangeListener.valueChanged(spinBoxEvent);
        }
    }

    /* This function increments by _incrementValue while insuring never going
     * over _maximumValue.  It updates the number and repaints the buttons.
     */
    public synchronized void increment()
    {
        // Runs on the event thread, for the key bindings and for SpinButtonThread (through the
        // event queue) while an arrow is held. Listeners are notified on every call, even when
        // clamping left the value unchanged.
        _currentValue += _incrementValue;
        _updateValue(this.isEnabled());
        fireSpinBoxValueChanged(_currentValue);
    }

    /* This function decrements by _incrementValue while insuring never going
     * below _minimumValue.  It updates the number and repaints the buttons.
     */
    public synchronized void decrement()
    {
        // Mirror of increment; the same threads and notification rules apply.
        _currentValue -= _incrementValue;
        _updateValue(this.isEnabled());
        fireSpinBoxValueChanged(_currentValue);
    }

    /**
     * Adopts whatever the field now holds and clamps it; called on key releases that leave an
     * in-range number and on focus loss.
     */
    private void _commitValue()
    {
        _currentValue = _textField.getValue();

        _updateValue(false);
    }

    /**
     * Update the spin box instance variable based on a set value.  This may range
     * check to make sure current value is within maximum and minimum value.
     */
    private void _updateValue(boolean selectText)
    {
        // Clamp first, so the arrow flags and the text below are derived from the stored value.
        if (_currentValue <= _minimumValue)
        {
            _currentValue = _minimumValue;
        }
        else if (_currentValue >= _maximumValue)
        {
            _currentValue = _maximumValue;
        }

        // An arrow is live only while a step that way can still change the value; at the maximum
        // the up arrow draws gray.
        _buttonPanel.upEnabled = (_currentValue < _maximumValue);
        _buttonPanel.downEnabled = (_currentValue > _minimumValue);

        // Rewriting only when the values differ leaves the caret and selection alone when the
        // field already matches.
        if (_textField.getValue() != _currentValue)
        {
            _textField.setValue(_currentValue);
        }

        // Steps from keys or buttons pass true when enabled, so the next keystroke replaces the
        // whole number.
        if (selectText)
        {
            _textField.selectAll();
        }

        _buttonPanel.repaint();
    }

    public void actionPerformed(ActionEvent event)
    {
        String actionCommand = event.getActionCommand();

        if (actionCommand != null)
        {
            // Commands come from the Up and Down bindings registered in _init; any other command
            // is ignored.
            if (actionCommand.equals(INCREMENT_COMMAND))
            {
                increment();
            }
            else if (actionCommand.equals(DECREMENT_COMMAND))
            {
                decrement();
            }
        }
    }

    public void focusGained(FocusEvent event)
    {
        if (this.isEnabled())
        {
            // Selecting on entry lets typing replace the whole number.
            _textField.selectAll();
        }
    }

    public void focusLost(FocusEvent event)
    {
        if (this.isEnabled() && _commitOnFocusLost)
        {
            _commitValue();
        }
        else
        {
            // The stored value stands, and the field text is reset to it when the two differ.
            _updateValue(false);
        }
    }

    /**
     * Spin Box text field.
     */
    private static class SpinTextField
        extends    ASAIntegerTextField
        implements KeyListener
    {
        private final ASESpinBox spinBox;

        SpinTextField(ASESpinBox spinBox)
        {
            this.spinBox = spinBox;
            this.addKeyListener(this);
        }
        public boolean isManagingFocus()
        {
            return true;
        }

        private void _updateCurrentValue()
        {
            spinBox._commitValue();
            spinBox.fireSpinBoxValueChanged(spinBox._currentValue);
            spinBox._buttonPanel.repaint();
        }

        public void releaseResources()
        {
            this.removeKeyListener(this);
        }

        public void keyPressed(KeyEvent event)
        {}

        public void keyReleased(KeyEvent event)
        {
            // A key release, including Up and Down, commits the text and notifies listeners when
            // the field holds an in-range number, so one arrow press notifies once on press and
            // again on release. Out-of-range partial entries wait for focus loss.
            int value = getValue();

            if ((value >= spinBox._minimumValue) && (value <= spinBox._maximumValue))
            {
                _updateCurrentValue();
            }
        }

        public void keyTyped(KeyEvent event)
        {}
    }

    /**
     * Panel containing the buttons used to increment and decrement spin box
     * values, and does all the drawing and color shifting nessecary for the
     * buttons.
     *
     */
    private static class SpinButtonPanel
        extends    JPanel
        implements MouseListener, MouseMotionListener
    {
        /**
         * Set by _updateValue from the range, apart from the component's enabled state, which
         * paint also checks.
         */
        boolean upEnabled;
        boolean downEnabled;
        /**
         * Entered flags track which half the pointer is over, pressed flags which half was
         * pressed; the repeat thread steps only when both name the same half. It polls them from
         * its own thread, so they are volatile.
         */
        private volatile boolean _upEntered;
        private volatile boolean _downEntered;
        private volatile boolean _upPressed;
        private volatile boolean _downPressed;
        private final ASESpinBox spinBox;
        /**
         * The repeat thread of the last press.
         */
        private SpinButtonThread _spinThread;

        SpinButtonPanel(ASESpinBox spinBox)
        {
            this.spinBox = spinBox;
            upEnabled = true;
            downEnabled = true;
            _upEntered = false;
            _downEntered = false;
            _upPressed = false;
            _downPressed = false;

            this.setBorder(new LineBorder(SystemColor.controlShadow));
            this.addMouseListener(this);
            this.addMouseMotionListener(this);
        }

        public void setEnabled(boolean enabled)
        {
            super.setEnabled(enabled);
            spinBox._buttonPanel.repaint();
        }

        /**
         * Arrows and the pressed highlight are drawn over the normal panel painting. Example with
         * width 16 and height 20: the up arrow's origin is (3, 4) and the down arrow's (3, 11).
         */
        public void paint(Graphics g)
        {
            super.paint(g);

            // Get the proper color
            Color control = getForeground();

            // Get the dimensions
            int width = getWidth();
            int height = getHeight();

            // Variables for drawing arrows
            int startX = 10;
            int startY = 5;

            int upStartX = (width / 2) - (startX / 2);
            int upStartY = (height / 4) - (startY / 2) + 1;

            // change the colors if need be
            if (upEnabled && _upEntered && _upPressed)
            {
                // draws lines, not really the border
                getBorder().paintBorder(this, g, 0, 0,
                        width, height / 2);
                g.setColor(SystemColor.controlShadow);
                // Inset by one pixel so the border lines drawn just above stay visible.
                g.fillRect(1, 1, width - 2, (height / 2) - 2);
            }

            if (downEnabled && _downEntered && _downPressed)
            {
                // draws lines, not really the border
                getBorder().paintBorder(this, g, 0, height / 2,
                        width, height / 2);
                g.setColor(SystemColor.controlShadow);
                g.fillRect(1, (height / 2) + 1, width - 2, (height / 2) - 2);
            }

            // draws the up arrow
            g.translate(upStartX, upStartY);

            if (this.isEnabled() && upEnabled)
            {
                g.setColor(control);
            }
            else
            {
                g.setColor(SystemColor.textInactiveText);
            }

            // Each row is centered and two pixels wider than the one above: rows 0 to 3 span x
            // 4-5, 3-6, 2-7 and 1-8, a 2, 4, 6, 8 pixel triangle. The terms multiplied by 0 add
            // nothing.
            g.drawLine(4 + ((startX - 9) * 0), 0,
                    4 + ((startX - 9) * 1), 0);
            g.drawLine(3 + ((startX - 7) * 0), 1,
                    3 + ((startX - 7) * 1), 1);
            g.drawLine(2 + ((startX - 5) * 0), 2,
                    2 + ((startX - 5) * 1), 2);
            g.drawLine(1 + ((startX - 3) * 0), 3,
                    1 + ((startX - 3) * 1), 3);

            // translate is cumulative, so the offset is undone before moving to the down arrow.
            g.translate(-upStartX, -upStartY);

            g.translate(upStartX, (3 * height / 4)
                    - ((startY / 2) + 2));

            if (this.isEnabled() && downEnabled)
            {
                g.setColor(control);
            } else
            {
                g.setColor(SystemColor.textInactiveText);
            }

            // draws the down arrow
            g.drawLine(1 + ((startX - 3) * 0), 1,
                    1 + ((startX - 3) * 1), 1);
            g.drawLine(2 + ((startX - 5) * 0), 2,
                    2 + ((startX - 5) * 1), 2);
            g.drawLine(3 + ((startX - 7) * 0), 3,
                    3 + ((startX - 7) * 1), 3);
            g.drawLine(4 + ((startX - 9) * 0), 4,
                    4 + ((startX - 9) * 1), 4);
        }

        private static class SpinButtonThread
            extends Thread
        {
            private final int LONG_SLEEP_TIME;
            private final int SHORT_SLEEP_TIME;
            private final int LONG_SLEEP_COUNT;
            private final SpinButtonPanel panel;

            private SpinButtonThread(SpinButtonPanel panel)
            {
                this.panel = panel;
                LONG_SLEEP_TIME = 300;
                SHORT_SLEEP_TIME = 100;
                LONG_SLEEP_COUNT = 2;
            }

            /**
             * Auto-repeat for a held arrow: it steps once at once, then again after each sleep
             * while the button stays down. The first three pauses last 300 ms and later ones 100
             * ms. Stepping pauses while the pointer is off the pressed half and resumes when it
             * returns. The loop ends only when a release clears both pressed flags, up to one
             * sleep later.
             */
            public void run()
            {
                int sleepTime = LONG_SLEEP_TIME;
                int count = 0;

                while (panel._upPressed || panel._downPressed)
                {
                    if (panel._upEntered && panel._upPressed)
                    {
                        SwingUtilities.invokeLater(() -> panel.spinBox.increment());
                    }
                    else if (panel._downEntered && panel._downPressed)
                    {
                        SwingUtilities.invokeLater(() -> panel.spinBox.decrement());
                    }

                    try
                    {
                        Thread.sleep(sleepTime);
                    }
                    catch (Exception e)
                    {
                        // An interrupt ends the repeat at once.
                        return;
                    }

                    if (++count > LONG_SLEEP_COUNT)
                    {
                        sleepTime = SHORT_SLEEP_TIME;
                    }
                }
            }
        }

        private void _pressButton(MouseEvent evt)
        {
            // The same split at height / 2 as paint and _updateButtons. Each press starts a new
            // repeat thread and interrupts the one before it, which a quick press again would
            // find still held.
            if (evt.getY() < this.getHeight() / 2)
            {
                _upPressed = true;
            }
            else
            {
                _downPressed = true;
            }

            if (_spinThread != null)
            {
                _spinThread.interrupt();
            }

            _spinThread = new SpinButtonThread(this);
            _spinThread.start();
        }

        private void _releaseButtons()
        {
            _upPressed = false;
            _downPressed = false;
            // Focus returns to the field so the Up and Down keys work after a click.
            spinBox._textField.requestFocus();

            // change colors back
            this.repaint();
        }

        private void _updateButtons(MouseEvent evt)
        {
            int mouseX = evt.getX();
            int mouseY = evt.getY();
            int width = this.getWidth();
            int height = this.getHeight();
            // The right and bottom edges, x == width and y == height, count as outside.
            boolean inRange = ((mouseX >= 0) && (mouseX < width) &&
                (mouseY >= 0) && (mouseY < height)) ? true : false;

            if (inRange == false)
            {
                // Outside the panel neither half is entered, which pauses a running repeat without
                // ending it.
                _upEntered = false;
                _downEntered = false;
            }
            else if (mouseY < height / 2)
            {
                _upEntered = true;
                _downEntered = false;
            }
            else
            {
                _upEntered = false;
                _downEntered = true;
            }

            this.repaint();
        }

        public void releaseResources()
        {
            this.removeMouseListener(this);
            this.removeMouseMotionListener(this);
        }

        public void mouseClicked(MouseEvent evt)
        {}

        public void mouseEntered(MouseEvent evt)
        {}

        public void mouseExited(MouseEvent evt)
        {}

        public void mousePressed(MouseEvent evt)
        {
            // A disabled panel ignores presses and pointer movement; a release always counts, so a
            // box disabled while a button is held still stops repeating.
            if (this.isEnabled())
            {
                this._pressButton(evt);
            }
        }

        public void mouseReleased(MouseEvent evt)
        {
            this._releaseButtons();
        }

        public void mouseMoved(MouseEvent evt)
        {
            if (this.isEnabled())
            {
                this._updateButtons(evt);
            }
        }

        public void mouseDragged(MouseEvent evt)
        {
            if (this.isEnabled())
            {
                this._updateButtons(evt);
            }
        }
    }
}
