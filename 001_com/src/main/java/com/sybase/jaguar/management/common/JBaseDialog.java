/*
 * Base class for this package's dialogs. It records the owning frame, closes the dialog on Escape
 * through a root-pane key binding, and centers the dialog before every show. Centering is over a
 * visible parent or else over the screen, then clamped so the dialog stays on screen.
 */
package com.sybase.jaguar.management.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

public class JBaseDialog extends JDialog {
    public JBaseDialog(Frame frame, String title, boolean modal) {
	super(frame, title, modal);
	_frame = frame;
    }

    protected void center(Component parent) {
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	Point parentLocation;
	Dimension parentSize;

	// Center over the parent.
	if(parent.isVisible()) {
	    parentLocation = parent.getLocationOnScreen();
	    parentSize = parent.getSize();
	}

	// Center over the screen.
	else {
	    parentLocation = new Point();
	    parentSize = screenSize;
	}

	Point location = new Point(parentLocation);
	Dimension size = getSize();

	// Example: a 1024-wide screen, a visible parent at x 900 that is 200 wide, and a dialog 400
	// wide give x = 900 + (200 - 400) / 2 = 800. Since 800 + 400 exceeds 1024, the check below
	// sets x to max(20, 1024 - 400 - 20) = 604.
	location.translate((parentSize.width - size.width) / 2, (parentSize.height - size.height) / 2);
	setLocation(location);

	// Keep the dialog on screen.
	boolean moved = false;
	// A dialog wider than the screen ends up at x 20 through the max.
	if(location.x < 0 || location.x + size.width > screenSize.width) {
	    moved = true;
	    if(location.x < 0) {
		location.x = 20;
	    }
	    else {
		location.x = Math.max(20, screenSize.width - size.width - 20);
	    }
	}

	if(location.y < 0 || location.y + size.height > screenSize.height) {
	    moved = true;
	    if(location.y < 0) {
		location.y = 20;
	    }
	    else if(location.y + size.height > screenSize.height) {
		location.y = Math.max(20, screenSize.height - size.height - 20);
	    }
	}

	// Reposition the dialog if it moved.
	if(moved == true) {
	    setLocation(location);
	}
    }

    /**
     * The JDialog constructor calls this, so every subclass gets the Escape binding. Escape
     * disposes the dialog without touching any selected option, which leaves the subclass at
     * CLOSED_OPTION.
     */
    protected JRootPane createRootPane() {
	ActionListener listener = new ActionListener() {
	    public void actionPerformed(ActionEvent event) {
		dispose();
	    }
	};

	KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
	JRootPane pane = new JRootPane();
	pane.registerKeyboardAction(listener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
	return(pane);
    }

    public Frame getFrame() { return(_frame); }

    /**
     * Centering uses the current size, so subclasses pack before they are shown.
     */
    public void show() {
	center(getParent());
	super.show();
    }

    public void show(Component parent) {
	center(parent);
	super.show();
    }

    protected Frame _frame;
}
