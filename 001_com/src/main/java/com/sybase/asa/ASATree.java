package com.sybase.asa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/** Swing tree, with its own custom scrollpane.  Overrides of processKeyBinding
 *  and actionPerformed have been added to provide tree navigation
 *  capabilities based on keyboard input.
 */
public class ASATree
extends JTree
implements ActionListener
{
    private ASAScrollPane  _scrollPane;
    /**
     * Ticks every 500 ms; two ticks with no typing clear the typed prefix.
     */
    private Timer          _timer 		 = null;
    private StringBuffer   _typedSoFar   = null;
    private boolean        _sameKeyChar	 = true;
    private int            _ticksWithoutActivity = 0;

    // -----------------------------------------------------------------------
    public ASATree()
    /* Constructor.
     */
    {
        super();
        _init();
    }

    // -----------------------------------------------------------------------
    private void _init()
    /* Initializes the tree.
     */
    {
        _scrollPane = new ASAScrollPane(this);
		_typedSoFar = new StringBuffer();
		// Started once here and runs until releaseResources.
		_timer = new Timer(500, this);
		_timer.start();
    }

    // -----------------------------------------------------------------------
    public void releaseResources()
    /* Disposes of the comp's resources.
     */
    {
		if (_timer.isRunning())
		{
			_timer.stop();
		}
		_timer.removeActionListener(this);
		_timer = null;
		// The tree must not process typed keys after this.
		_typedSoFar = null;
    }

    // -----------------------------------------------------------------------
    public ASAScrollPane getScrollPane()
    /* Gets the tree's scroll pane.
     */
    {
        return _scrollPane;
    }

    // -----------------------------------------------------------------------
    protected boolean processKeyBinding(
		KeyStroke ks,
		KeyEvent e,
		int condition,
		boolean pressed
	)
    /* Handles keyboard input which may be entered by the user to select tree
     * nodes based on what the user types.
     */
    {		
		/*
		 * process key bindings manually only if:
		 *    we're dealing with unmodified keystrokes or with shift-modified
		 *       keystrokes
		 *    AND
		 *    this is a plain KEY_PRESSED or KEY_TYPED event
		 *    AND
		 *    we don't have a KEY_CODE, only the sequence of characters the 
		 *       key represents
		 */
		if (((e.getModifiers() == 0) || 
			((e.getModifiers() & InputEvent.SHIFT_MASK) != 0)
		) && (condition == JComponent.WHEN_FOCUSED) && 
			(e.getKeyCode() == KeyEvent.VK_UNDEFINED) && (e.getKeyChar() != KeyEvent.CHAR_UNDEFINED)
		)
		{
			// Stopped while a key is handled and restarted at the end, so the idle count starts
			// again from the last keystroke.
			_timer.stop();
			
			char ch = e.getKeyChar();
			_ticksWithoutActivity = 0;

			// _sameKeyChar stays true while one character repeats. For example, "a", "a" cycles
			// through rows starting with "a", while "a", "b" searches for the prefix "ab".
			if (_typedSoFar.length() > 0 &&
				_typedSoFar.charAt(_typedSoFar.length()-1) != ch)
			{
				_sameKeyChar = false;
			}

			_typedSoFar.append(ch);

			/* figure out where we are in the tree, so that we know which row
			 * to start searching from
			 */
			int row = 0;
			TreePath treePath = getSelectionPath();
			if (treePath != null)
				row = getRowForPath(treePath);

			boolean match = false;
			if (_sameKeyChar)
			{
				// The repeated-key search starts after the selection so repeats move on; the
				// prefix search starts at the selection so a still-matching row stays selected.
				row++;
				match = selectMatchingRow(row, getRowCount(),
					String.valueOf(ch));
			}
			else
				match = selectMatchingRow(row, getRowCount(),
					_typedSoFar.toString());
			
			/* if no match, have to search from start of the list to the 
			 * starting position
			 */
			if (!match)
			{
				// Wraps around, searching from row 0 up to but not including the starting row.
				if (_sameKeyChar)
					selectMatchingRow(0, row, String.valueOf(ch));
				else
					selectMatchingRow(0, row, _typedSoFar.toString());
			}
			
			_timer.restart();
		}

		// The key still reaches JTree's own bindings.
		return (super.processKeyBinding(ks, e, condition, pressed));
	}

    // -----------------------------------------------------------------------
    private boolean selectMatchingRow(int startingRow, int endingRow,
		String text)
	/* Selects the row matching the specified text.
	 */
    {
		// endingRow is exclusive. The match is a case-insensitive prefix test on the node's
		// toString.
		for (int i = startingRow; i < endingRow; ++i)
		{
			TreePath treePath = getPathForRow(i);
			if (treePath != null)
			{
				Object item = treePath.getLastPathComponent();
				if (item.toString().toLowerCase().indexOf(
					text.toLowerCase()) == 0)
				{
					setSelectionInterval(i,i);
					scrollRowToVisible(i); 
					return (true);
				}
			}
		}
		return (false);
	}

    // -----------------------------------------------------------------------
	public void actionPerformed(ActionEvent e)
	/* Handles action performed events.
	 */
    {
		if (e.getSource() == _timer)
		{
			_ticksWithoutActivity++;
			// Equality makes the reset happen once, about one second after the last key; the
			// counter keeps growing until the next key sets it back to zero.
			if (_ticksWithoutActivity == 2)
			{
				_typedSoFar.setLength(0);
				_sameKeyChar = true;
			}
		}
	}

    // -----------------------------------------------------------------------
    public void setSelectionMode(int mode)
    /* Sets the selection mode of the tree's selection model.
     */
    {
        getSelectionModel().setSelectionMode(mode);
    }

    // -----------------------------------------------------------------------
    public void setRoot(TreeNode root)
    /* Makes the node the root of the tree's model.
     */
    {
        ((DefaultTreeModel) getModel()).setRoot(root);
    }
}
