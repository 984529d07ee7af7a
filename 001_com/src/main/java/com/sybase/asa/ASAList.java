package com.sybase.asa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.Timer;

/**
 * The ASAList class is a customized JList that is placed in its own
 * ASAScrollPane and selects rows matching the keys the user types.
 */
public class ASAList extends JList implements ActionListener {

    // private fields
    //------------------------------------------------------------------------------

    /**
     * The ListModel that the list is using inside of it.
     */
    private ListModel _model = null;

    /**
     * A flag to indicate if the auto key selection is on or not.
     */
    private boolean _autoKeySelectionEnabled = true;

    /**
     * A timer that clears the string buffer.
     */
    private Timer _timer = null;

    /**
     * A string buffer that stores all of the characters that the user has
     * pressed on the keyboard.
     */
    private StringBuffer _typedSoFar = null;

    /**
     * Number of timer ticks since the last key; controls how long the string is kept.
     */
    private int _ticksWithoutActivity = 0;

    /**
     * A flag to indicate if the user has only pressed the same key char,
     * and so we just want to select the next item that starts with the key
     * char that was pressed.
     */
    private boolean _sameKeyChar = true;

    /**
     * The scrollpane on which this list sits;
     */
    private ASAScrollPane _scrollPane = null;

    // constructors
    //------------------------------------------------------------------------------

    /**
     * Constructs an ASAList with an empty default model.
     */
    public ASAList() {
        this(new DefaultListModel());
    }

    /**
     * Constructs an ASAList holding the items in a default model.
     */
    public ASAList(Object[] items) {
        this(new DefaultListModel());
        for (int i = 0; i < items.length; i++) {
            ((DefaultListModel) _model).addElement(items[i]);
        }
    }

    /**
     * Constructs an ASAList with the given data model.  Anytime the data model
     * is changed it should be changed through the setModel method.  This is to
     * make sure that the key events work properly.
     */
    public ASAList(ListModel dataModel) {
        super(dataModel);
        setCellRenderer(new ASAIconTextDataListCellRenderer());

        // The list places itself in its own scroll pane; add getScrollPane() to layouts rather
        // than the list.
        _scrollPane = new ASAScrollPane(this);
        // The key search reads _model, so it must always match the list's model; setModel updates
        // both.
        _model = dataModel;
        _typedSoFar = new StringBuffer();
        // Ticks every 500 ms. Two ticks without a key, about 1 s, clear the typed prefix.
        _timer = new Timer(500, this);
        _timer.start();
    }

  /**
   * Sets the model that represents the contents or "value" of the
   * list, notifies property change listeners, and then clears the
   * list's selection.
   *
   * @see #getModel
   */
  public void setModel(final ListModel model) {
    super.setModel(model);
    _model = model;
  }


    /**
     * Get the scroll pane in which this list is contained
     */
    public ASAScrollPane getScrollPane() {
        return _scrollPane;
    }

    /**
     * This method processes a key event.
     * @param e The key event to process.
     */
    protected void processKeyEvent(KeyEvent e) {
        // The typed-prefix selection runs before JList's own key handling.
        handleKey(e);
        super.processKeyEvent(e);
    }

    /**
     * This method handles the key event sent in.
     */
    private void handleKey(KeyEvent e) {
        // Skipped when the timer is stopped, when a modifier other than Shift is held, and for
        // events other than KEY_TYPED, the only ones with VK_UNDEFINED code and a defined char.
        if (!_timer.isRunning() ||
            (e.getModifiers() != 0 && (e.getModifiers() & KeyEvent.SHIFT_MASK) == 0) ||
            e.getKeyCode() != KeyEvent.VK_UNDEFINED ||
            e.getKeyChar() == KeyEvent.CHAR_UNDEFINED)
            return;

        int size = _model.getSize();
        if (size == 0)
            return;

        // Stopped so no tick clears the buffer mid-search; the restart below also resets the full
        // 500 ms delay.
        _timer.stop();

        char ch = e.getKeyChar();
        _ticksWithoutActivity = 0;

        // Once a different char is typed, prefix mode stays on until the timeout or setEnabled
        // resets it.
        if (_typedSoFar.length() > 0 &&
            _typedSoFar.charAt(_typedSoFar.length() - 1) != ch)
            _sameKeyChar = false;
        _typedSoFar.append(ch);

        int index = 0;

        // The search starts at the last selected row, or row 0 with no selection.
        int[] indices = getSelectedIndices();
        if (indices.length > 0) {
            index = indices[indices.length - 1];
        }

        boolean selectedSomething = false;

        // Repeating one key cycles through rows starting with it, beginning after the current row.
        // A longer prefix searches from the current row, so that row stays selected if it still
        // matches.
        if (_sameKeyChar) {
            index++;
            selectedSomething = selectMatchingRow(index, size, String.valueOf(ch));
        } else {
            selectedSomething = selectMatchingRow(index, size, _typedSoFar.toString());
        }

        // Wraps to rows 0 up to but excluding index. With one matching row selected at 3, index is
        // 4, and the wrap reselects row 3.
        if (!selectedSomething) {
            if (_sameKeyChar) {
                selectMatchingRow(0, index, String.valueOf(ch));
            } else {
                selectMatchingRow(0, index, _typedSoFar.toString());
            }
        }

        _timer.restart();
    }

    /**
     * This method searches the list for the next match of text.
     *
     * @param startingRow index of the row we want to start searching from.
     * @param endingRow index of the row we want to stop looking for.
     * @param  text String to search the list for.
     * @return True if the search string was found.
     */
    private boolean selectMatchingRow(int startingRow, int endingRow, String text) {
        Object value;
        String textValue = null;
        // Case-insensitive prefix match; null elements are skipped.
        int matchLength = text.length();

        for (int i=startingRow; i < endingRow; i++) {
            if ((value = _model.getElementAt(i)) != null &&
                (textValue = value.toString()).length() >= matchLength &&
                textValue.regionMatches(true, 0, text, 0, matchLength)) {
                ensureIndexIsVisible(i);
                setSelectedIndex(i);
                return true;
            }
        }

        return false;
    }
    /**
     * Sets whether or not this component is enabled.
     * Enabling restarts the automatic key selection if it is turned on;
     * disabling stops it.
     *
     * @param enabled     a boolean value, true to enable
     *                    this component, false to disable it
     * @see #isEnabled
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Enabling starts a fresh prefix, but only when auto key selection is on.
        if (enabled && !_timer.isRunning() && _autoKeySelectionEnabled) {
            _typedSoFar.setLength(0);
            _sameKeyChar = true;
            _timer.restart();
        } else if (!enabled && _timer.isRunning()) {
            _timer.stop();
        }
    }

    /**
     * This method is to set the Automatic Key Selection on.  This allows the user to
     * hit a key and make the list scroll to that area.
     *
     * @param on Flag that indicates if the Automatic Key Selection should be turned on or off.
     */
    public void setAutoKeySelectionEnabled(boolean on) {
        if (on && !_timer.isRunning()) {
            _timer.restart();
        }
        if (!on && _timer.isRunning()) {
            _timer.stop();
        }
        this._autoKeySelectionEnabled = on;
    }

    /**
     * Release the resources allocated to the List.
     */
    public void releaseResources() {
        // Afterwards the list must not get keys or enable changes, because those paths use the
        // timer and buffer that are set to null here.
        _model = null;
        if (_timer.isRunning()) {
            _timer.stop();
        }
        // Removes the listener so the timer no longer refers to this list.
        _timer.removeActionListener(this);
        _timer = null;
        _typedSoFar = null;

        setCellRenderer(null);
    }

    /**
     * Invoked when an action occurs.
     */
    public void actionPerformed(ActionEvent e) {
        // The counter is zeroed by each handled key, so the clear happens once per pause.
        if ((e.getSource() == _timer) && (++_ticksWithoutActivity == 2)) {
            _typedSoFar.setLength(0);
            _sameKeyChar = true;
        }
    }

    /**
     * Draws items that are ASAIconTextData as icon and text, or every item as plain text.
     */
    public void setHasIconTextData(boolean hasIconTextData) {
        setCellRenderer(hasIconTextData ? new ASAIconTextDataListCellRenderer()
                                        : new javax.swing.DefaultListCellRenderer());
    }

    /**
     * Adds an item to the end of the list; the list must hold its default model.
     */
    public void addItem(Object item) {
        ((DefaultListModel) _model).addElement(item);
    }
}
