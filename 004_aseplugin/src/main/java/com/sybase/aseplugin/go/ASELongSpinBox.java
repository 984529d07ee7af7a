/*
 * Combines a right-aligned numeric text field with a narrow panel of up and down arrow buttons to
 * form one spin box holding a long value. The value lives in _currentValue. Every way of changing
 * it ends in _updateValue: typing, the Up and Down keys, the buttons, the setters and focus loss.
 * _updateValue clamps the value to the minimum and maximum, rewrites the field text, greys or
 * enables each arrow and notifies change listeners. Holding a button runs a background thread that
 * posts steps to the Swing event queue. Each constructor must create the field, the button panel
 * and the listener vector before calling _init.
 */
package com.sybase.aseplugin.go;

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
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.text.DefaultHighlighter;

public class ASELongSpinBox extends JPanel implements ActionListener,
        FocusListener {
    /**
     * Action commands bound to the Up and Down keys in _init and told apart in actionPerformed.
     */
    private static final String INCREMENT_COMMAND = "0";

    private static final String DECREMENT_COMMAND = "1";

    SpinTextField _textField;

    SpinButtonPanel _buttonPanel;

    /**
     * The committed value, which _updateValue pulls back inside _minimumValue to _maximumValue;
     * the field text may meanwhile hold uncommitted input.
     */
    long _currentValue;

    long _minimumValue;

    long _maximumValue;

    /**
     * Step used by increment and decrement; setIncrement changes it without touching the current
     * value.
     */
    private int _incrementValue;

    /**
     * ASELongSpinBoxChangeListener objects in the order added; every constructor creates this
     * before _init, because _init already fires a change.
     */
    private Vector _spinBoxChangeListeners;

    /**
     * Decides on focus loss between committing the typed text and restoring the text of the
     * committed value.
     */
    private boolean _commitOnFocusLost = true;

    // Private class for managing ASELongSpinBox text field behavior.
    private final class SpinTextField extends ASELongTextField implements
            KeyListener {
        /**
         * This runs on key releases that leave an in-range number. An out-of-range entry is
         * clamped on focus loss: for example, with maximum 100, "150" becomes "100" then.
         */
        private void _updateCurrentValue() {
            ASELongSpinBox.this._commitValue();
        }

        public void releaseResources() {
            removeKeyListener(this);
        }

        // KeyListener implementation.
        public void keyReleased(KeyEvent evt) {
            // An empty or non-numeric field reads as 0, so with a minimum of 0, clearing the field
            // commits 0 and _updateValue writes "0" back into it.
            long value = getValue();
            if (value >= _minimumValue && value <= _maximumValue)
                _updateCurrentValue();
        }

        public void keyPressed(KeyEvent evt) {
        }

        public void keyTyped(KeyEvent evt) {
        }

        // Construction
        SpinTextField() {
            super();
            addKeyListener(this);
        }
    }

    // Private internal class for managing ASELongSpinBox button behavior.
    private final class SpinButtonPanel extends JPanel implements
            MouseListener, MouseMotionListener {
        // Public state.
        boolean upEnabled = true;

        /**
         * Both flags are set by _updateValue from the value's place between the limits and only
         * affect painting; a press on a greyed arrow still steps, and _updateValue clamps the
         * result back to the limit.
         */
        boolean downEnabled = true;

        // Private state. SpinButtonThread polls these from its own thread, so they are volatile.
        volatile boolean _upEntered;

        volatile boolean _downEntered;

        volatile boolean _upPressed;

        volatile boolean _downPressed;

        // The autoscroll thread of the last press.
        private SpinButtonThread _spinThread;

        // Private class for performing autoscroll when up or down button is
        // held.
        private final class SpinButtonThread extends Thread {
            private final int LONG_SLEEP_TIME = 300;

            private final int SHORT_SLEEP_TIME = 100;

            private final int LONG_SLEEP_COUNT = 2;

            /**
             * Loops until _releaseButtons clears both pressed flags. A step is posted only while
             * the pointer is over the pressed half, so dragging off the button pauses stepping
             * without ending the thread. increment and decrement run on the event thread through
             * invokeLater, not on this thread.
             */
            public void run() {
                // Steps land at 0, 300, 600 and 900 ms and then every 100 ms, because after the
                // third sleep comeInCount is 3, which exceeds LONG_SLEEP_COUNT.
                int sleepTime = LONG_SLEEP_TIME, comeInCount = 0;
                while (_upPressed || _downPressed) {
                    if (_upEntered && _upPressed)
                        SwingUtilities.invokeLater(() -> increment());
                    else if (_downEntered && _downPressed)
                        SwingUtilities.invokeLater(() -> decrement());
                    try {
                        Thread.sleep(sleepTime);
                    } catch (Exception x) {
                        // An interrupt from a later press ends this thread at its sleep.
                        return;
                    }

                    if (++comeInCount > LONG_SLEEP_COUNT)
                        sleepTime = SHORT_SLEEP_TIME;
                }
            }
        }

        // Overrides to render state.
        public void setEnabled(boolean b) {
            super.setEnabled(b);
            // After construction _buttonPanel is this panel, so this repaints the arrows in their
            // new enabled or inactive colour.
            _buttonPanel.repaint();
        }

        public void paint(Graphics g) {
            super.paint(g);

            // Get colors.
            Color fg = getForeground();

            // Get dimensions.
            int w = getWidth();
            int h = getHeight();

            // Draw arrows.
            int ASWidth = 10, ASHeight = 5;
            // For the 16-pixel width set in _init, xOffset is 8 - 5 = 3, centring the 10-pixel
            // arrow box; the up arrow sits near a quarter of the height and the down arrow near
            // three quarters.
            int xOffset = w / 2 - ASWidth / 2;
            int yOffset = h / 4 - ASHeight / 2 + 1;

            // Paint button down background if pressed.
            if (upEnabled && _upEntered && _upPressed) {
                // Only a half that is both pressed and under the pointer is shaded and outlined,
                // so it looks pushed in.
                Border border = getBorder();
                border.paintBorder(this, g, 0, 0, w, h / 2);
                g.setColor(SystemColor.controlShadow);
                g.fillRect(1, 1, w - 2, h / 2 - 2);
            }
            if (downEnabled && _downEntered && _downPressed) {
                Border border = getBorder();
                border.paintBorder(this, g, 0, h / 2, w, h / 2);
                g.setColor(SystemColor.controlShadow);
                g.fillRect(1, h / 2 + 1, w - 2, h / 2 - 2);
            }

            // Draw up arrow.
            g.translate(xOffset, yOffset);
            if (isEnabled() && upEnabled)
                g.setColor(fg);
            else
                g.setColor(SystemColor.textInactiveText);
            // Four rows 2, 4, 6 and 8 pixels wide, widest at the bottom, form an upward triangle;
            // the down arrow draws the same rows in reverse order.
            g.drawLine(4, 0, 4 + (ASWidth - 9), 0);
            g.drawLine(3, 1, 3 + (ASWidth - 7), 1);
            g.drawLine(2, 2, 2 + (ASWidth - 5), 2);
            g.drawLine(1, 3, 1 + (ASWidth - 3), 3);
            // The translation is undone so the down arrow's offset is measured from the panel
            // origin.
            g.translate(-xOffset, -yOffset);

            // Draw down arrow.
            g.translate(xOffset, ((3 * h) / 4) - ((ASHeight / 2) + 2));
            if (isEnabled() && downEnabled)
                g.setColor(fg);
            else
                g.setColor(SystemColor.textInactiveText);
            g.drawLine(1, 1, 1 + (ASWidth - 3), 1);
            g.drawLine(2, 2, 2 + (ASWidth - 5), 2);
            g.drawLine(3, 3, 3 + (ASWidth - 7), 3);
            g.drawLine(4, 4, 4 + (ASWidth - 9), 4);
        }

        // Helpers.
        private void _pressButton(MouseEvent e) {
            // The top half is the up button and the bottom half is the down button. Each press
            // starts its own autoscroll thread, which stops when the buttons are released, and
            // interrupts the one before it, which a quick press again would find still held.
            if (e.getY() < (getHeight() / 2))
                _upPressed = true;
            else
                _downPressed = true;
            if (_spinThread != null)
                _spinThread.interrupt();
            _spinThread = new SpinButtonThread();
            _spinThread.start();
        }

        /**
         * Runs on every mouse release, even when disabled. Clearing both pressed flags ends the
         * stepping thread's loop. Focus goes back to the text field, so the Up and Down bindings,
         * which are registered WHEN_FOCUSED, apply next.
         */
        private void _releaseButtons() {
            // Clear state.
            _upPressed = false;
            _downPressed = false;

            // Transfer focus to the text field then repaint.
            _textField.requestFocusInWindow();
            repaint();
        }

        private void _updateButtons(MouseEvent e) {
            // Get mouse coordinates in relation to component.
            int x = e.getX();
            int y = e.getY();

            // Get component bounds.
            int w = getWidth();
            int h = getHeight();

            // Track which button the mouse is over.
            boolean inBounds = x >= 0 && x < w && y >= 0 && y < h;
            // Outside the panel neither half counts as entered, which stops stepping and shading
            // until the pointer returns while the button is still held.
            if (!inBounds) {
                _upEntered = false;
                _downEntered = false;
            } else {
                // y equal to h / 2 belongs to the down half, matching the test in _pressButton.
                if (y < (h / 2)) {
                    _upEntered = true;
                    _downEntered = false;
                } else {
                    _upEntered = false;
                    _downEntered = true;
                }
            }
            repaint();
        }

        // Methods.
        public void releaseResources() {
            removeMouseListener(this);
            removeMouseMotionListener(this);
        }

        // MouseListener implementation.
        public void mouseClicked(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

        /**
         * A disabled panel ignores presses, so no stepping thread starts.
         */
        public void mousePressed(MouseEvent e) {
            if (isEnabled())
                _pressButton(e);
        }

        public void mouseReleased(MouseEvent e) {
            _releaseButtons();
        }

        // MouseMotionListener implementation.
        public void mouseMoved(MouseEvent e) {
            if (isEnabled())
                _updateButtons(e);
        }

        public void mouseDragged(MouseEvent e) {
            if (isEnabled())
                _updateButtons(e);
        }

        // Construction.
        SpinButtonPanel() {
            super();

            // Set border.
            setBorder(new LineBorder(SystemColor.controlShadow));

            // Add listener.
            addMouseListener(this);
            addMouseMotionListener(this);
        }
    }

    // Methods
    public ASELongSpinBox() {
        // Create child components.
        _textField = new SpinTextField();
        _buttonPanel = new SpinButtonPanel();

        // Defaults
        _maximumValue = Long.MAX_VALUE;
        // With no value argument _currentValue starts at 0, the default minimum.
        _minimumValue = 0;
        _incrementValue = 1;

        // Create vectors
        _spinBoxChangeListeners = new Vector();

        // Construct.
        _init();
    }

    // Methods
    public ASELongSpinBox(long value) {
        // Create child components.
        _textField = new SpinTextField();
        _buttonPanel = new SpinButtonPanel();

        // Defaults
        _maximumValue = Long.MAX_VALUE;
        // With the default range of 0 to Long.MAX_VALUE, a negative value is raised to 0 by
        // _updateValue in _init.
        _minimumValue = 0;
        _incrementValue = 1;

        // Create vectors
        _spinBoxChangeListeners = new Vector();

        // Construct.
        _currentValue = value;
        _init();
    }

    /**
     * The value is clamped in _init, so for example (50, 0, 10) shows 10.
     */
    public ASELongSpinBox(long value, long minValue, long maxValue) {
        // Create child components.
        _textField = new SpinTextField();
        _buttonPanel = new SpinButtonPanel();

        // Defaults
        _incrementValue = 1;

        // Create vectors
        _spinBoxChangeListeners = new Vector();

        // Construct.
        _currentValue = value;
        _minimumValue = minValue;
        _maximumValue = maxValue;
        _init();
    }

    /**
     * Same as the three-argument form but with the step of increment and decrement set as well.
     */
    public ASELongSpinBox(long value, long minValue, long maxValue,
            int incrementValue) {
        // Create child components.
        _textField = new SpinTextField();
        _buttonPanel = new SpinButtonPanel();

        // Create vectors
        _spinBoxChangeListeners = new Vector();

        // Construct.
        _currentValue = value;
        _minimumValue = minValue;
        _maximumValue = maxValue;
        _incrementValue = incrementValue;
        _init();
    }

    /**
     * Reads the limits and value set by the constructor. The panel takes over the field's border
     * so one outline wraps field and buttons; the border is read before the field's own is
     * cleared. The digit width then counts that moved border, and sizes for as many digits as the
     * maximum has, for example 3 for 100.
     */
    private void _init() {
        // Set layout.
        setLayout(new BorderLayout());

        // Set border.
        setBorder(_textField.getBorder());

        // Clear text field border.
        _textField.setBorder(null);

        // Constrain button panel width.
        _buttonPanel.setPreferredSize(new Dimension(16, _buttonPanel
                .getPreferredSize().height));

        // Assemble control.
        add(_textField, BorderLayout.CENTER);
        add(_buttonPanel, BorderLayout.EAST);

        // Constraint width of SpinBox.
        setPreferredWidthToDigits(String.valueOf(_maximumValue).length());

        // Add listeners.
        _textField.registerKeyboardAction(this, INCREMENT_COMMAND, KeyStroke
                .getKeyStroke(KeyEvent.VK_UP, 0),
                JComponent.WHEN_FOCUSED);
        _textField.registerKeyboardAction(this, DECREMENT_COMMAND, KeyStroke
                .getKeyStroke(KeyEvent.VK_DOWN, 0),
                JComponent.WHEN_FOCUSED);
        _textField.addFocusListener(this);
        _textField.setHorizontalAlignment(JTextField.RIGHT);

        // Update values.
        _textField.setValue(_currentValue);
        // Clamps the value and fires the first change notification, which is why the listener
        // vector must already exist.
        _updateValue(false);

        // Use a highlighter that ignores exceptions thrown while painting.
        _textField.setHighlighter(new TFHighLighter());
    }

    /**
     * Detaches the key bindings and listeners and drops the child references; afterwards any
     * method touching the field or buttons throws NullPointerException, so this must be the last
     * call on the box.
     */
    public void releaseResources() {
        // Unregister keyboard actions.
        _textField.unregisterKeyboardAction(KeyStroke.getKeyStroke(
                KeyEvent.VK_UP, 0));
        _textField.unregisterKeyboardAction(KeyStroke.getKeyStroke(
                KeyEvent.VK_DOWN, 0));
        // Remove listeners.
        _textField.removeFocusListener(this);

        // Release components.
        _textField.releaseResources();
        _buttonPanel.releaseResources();

        // Release references.
        _textField = null;
        _buttonPanel = null;
        _spinBoxChangeListeners = null;
    }

    public ASELongTextField getTextField() {
        return _textField;
    }

    public long getMinimum() {
        return _minimumValue;
    }

    public void setMinimum(long value) {
        _minimumValue = value;
        _updateValue(false);
    }

    public long getMaximum() {
        return _maximumValue;
    }

    public void setMaximum(long value) {
        // The value is reclamped at once, but the preferred width computed in _init from the old
        // maximum's digit count stays.
        _maximumValue = value;
        _updateValue(false);
    }

    public int getIncrement() {
        return _incrementValue;
    }

    public void setIncrement(int increment) {
        _incrementValue = increment;
    }

    public long getValue() {
        return _currentValue;
    }

    /**
     * Clamped like every change, and listeners are notified even when the value is unchanged.
     */
    public void setValue(long value) {
        _currentValue = value;
        _updateValue(false);
    }

    public void setEnabled(boolean b) {
        super.setEnabled(b);
        _textField.setEnabled(b);
        _buttonPanel.setEnabled(b);
    }

    public boolean isEditable() {
        return _textField.isEditable();
    }

    public void setEditable(boolean b) {
        _textField.setEditable(b);
    }

    public boolean getCommitOnFocusLost() {
        return _commitOnFocusLost;
    }

    public void setCommitOnFocusLost(boolean b) {
        _commitOnFocusLost = b;
    }

    /**
     * Measures a string of that many 9s in the box's font, for example 999 for 3, and adds the
     * field's and the box's border insets. The cast to int caps the sample at 2147483647, so any
     * count of 10 or more digits, including the 19 of Long.MAX_VALUE, is measured on that
     * ten-digit string.
     */
    public void setPreferredWidthToDigits(int digits) {

        FontMetrics f = getFontMetrics(getFont());
        try {
            int width = f.stringWidth(""
                    + (int) (Math.pow(10, digits) - 1));
            Insets insets = _textField.getInsets();
            if (insets != null)
                width += insets.left + insets.right;
            Border border = getBorder();
            if (border != null) {
                insets = border.getBorderInsets(this);
                if (insets != null)
                    width += insets.left + insets.right;
            }
            _textField.setPreferredSize(new Dimension(width, _textField
                    .getPreferredSize().height));
        } catch (ArithmeticException e) {
            return;
        }
    }

    /**
     * A disabled box refuses focus; requestFocus goes through here too, so focus goes to the text
     * field rather than the panel.
     */
    public boolean requestFocusInWindow() {
        return isEnabled() ? _textField.requestFocusInWindow() : false;
    }

    public void requestFocus() {
        requestFocusInWindow();
    }

    public void addSpinBoxChangeListener(
            ASELongSpinBoxChangeListener listener) {
        _spinBoxChangeListeners.add(listener);
    }

    public void removeSpinBoxChangeListener(
            ASELongSpinBoxChangeListener listener) {
        _spinBoxChangeListeners.remove(listener);
    }

    /**
     * Listeners are called in the order they were added, on the event thread; autoscroll hands
     * each step to the event queue.
     */
    protected void fireSpinBoxValueChanged(long value) {
        ASELongSpinBoxChangeEvent
                e = new ASELongSpinBoxChangeEvent(this, value);
        int c = _spinBoxChangeListeners.size();
        for (int i = 0; i < c; ++i) {
            ((ASELongSpinBoxChangeListener) _spinBoxChangeListeners.get(i))
                    .valueChanged(e);
        }
    }

    /**
     * A step that would pass Long.MAX_VALUE is dropped, for example at Long.MAX_VALUE - 1 with
     * step 5; otherwise the step is added and _updateValue clamps to the maximum. When enabled the
     * new text is selected, so typing replaces it. synchronized serialises it with decrement on
     * this box's lock.
     */
    public synchronized void increment() {
        if (_currentValue > (Long.MAX_VALUE - _incrementValue))
            return;
        _currentValue += _incrementValue;
        _updateValue(isEnabled());
    }

    public synchronized void decrement() {
        _currentValue -= _incrementValue;
        _updateValue(isEnabled());
    }

    /**
     * Takes whatever the field parses to, 0 if it does not parse, and reclamps it.
     */
    private void _commitValue() {
        _currentValue = _textField.getValue();
        _updateValue(false);
    }

    /**
     * Applies a value in a fixed order: clamp, sync text, set arrow flags, notify listeners,
     * repaint. Listeners are notified on each call, whether or not the value changed.
     */
    private void _updateValue(boolean selectText) {
        // Conform new value to current range limits.
        if (_currentValue <= _minimumValue)
            _currentValue = _minimumValue;
        else if (_currentValue >= _maximumValue)
            _currentValue = _maximumValue;

        // Update text field with new value.
        if (_textField.getText().trim().length() == 0
                || (_textField.getValue() != _currentValue)) {
            // Rewritten only when the text is blank or parses to another value, so input such as
            // "007" that reads as the current 7 keeps its form and caret.
            _textField.setValue(_currentValue);
        }

        // Select all the text if requested.
        if (selectText)
            _textField.selectAll();

        // Update buttons state.
        _buttonPanel.upEnabled = _currentValue < _maximumValue;
        _buttonPanel.downEnabled = _currentValue > _minimumValue;

        // Notify listeners.
        fireSpinBoxValueChanged(_currentValue);

        // Repaint buttons.
        _buttonPanel.repaint();
    }

    // ActionListener implementation.
    public void actionPerformed(ActionEvent evt) {
        // The key bindings from _init arrive here with their command strings; other commands are
        // ignored.
        String command = evt.getActionCommand();
        if (command != null) {
            if (command.equals(INCREMENT_COMMAND))
                increment();
            else if (command.equals(DECREMENT_COMMAND))
                decrement();
        }
    }

    // FocusListener implementation.
    public void focusGained(FocusEvent e) {
        if (isEnabled())
            _textField.selectAll();
    }

    /**
     * With committing on, text typed out of range is clamped now. With it off, or while disabled,
     * the field is reset to the committed value, for example "150" goes back to the previous 40.
     */
    public void focusLost(FocusEvent e) {
        if (isEnabled() && _commitOnFocusLost)
            _commitValue();
        else
            _updateValue(false);
    }

    // Highlighter that swallows exceptions thrown while painting highlights.
    class TFHighLighter extends DefaultHighlighter {
        /**
         * Any exception from painting a highlight is dropped, so the field still paints.
         */
        public void paint(Graphics g) {
            try {
                super.paint(g);
            } catch (Exception e) {
            }
        }

        /**
         * Returning false makes DefaultHighlighter paint every highlight through paint above
         * instead of while text views render, so each passes through the try block.
         */
        public boolean getDrawsLayeredHighlights() { return false; }
    }

    /**
     * Text field whose value is its text parsed as a long; as a non-static inner class it can only
     * be created through an ASELongSpinBox instance.
     */
    public class ASELongTextField extends ASATextField {

        public ASELongTextField() {
            super();
            _init();
        }

        public ASELongTextField(String text) {
            super(text);
            _init();
        }

        public ASELongTextField(int columns) {
            super(columns);
            _init();
        }

        public ASELongTextField(String text, int columns) {
            super(text, columns);
            _init();
        }

        private void _init() {
            setDocument(new NumericsOnlyDocument(true));
            setHorizontalAlignment(JTextField.RIGHT);
        }

        /**
         * Empty, non-numeric or out-of-range text all read as 0, which callers cannot tell apart
         * from a typed 0.
         */
        public long getValue() {
            try {
                return Long.parseLong(getText());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public void setValue(long value) {
            setText(String.valueOf(value));
        }

        /**
         * Uses the same digit measure as the spin box's method, without border insets, and also
         * sets the minimum width to it.
         */
        public void setPreferredWidthToDigits(int digits) {

            FontMetrics f = getFontMetrics(getFont());
            try {
                int width = f.stringWidth(""
                        + (int) (Math.pow(10, digits) - 1));
                setPreferredWidth(width, true);
                setMinimumSize(new Dimension(width, getMinimumSize().height));
            } catch (ArithmeticException e) {
                return;
            }
        }
    }

}
