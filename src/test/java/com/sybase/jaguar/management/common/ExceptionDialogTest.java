/*
 * Shows an ExceptionDialog from a separate thread, because show returns the chosen option and so
 * cannot return before a button is pressed. Meanwhile the test thread checks the dialog: its
 * preferred size before and after the details check box is ticked, the stack trace text, and that
 * its default button makes show return OK_OPTION.
 */
package com.sybase.jaguar.management.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ExceptionDialogTest {

    /**
     * Depth-first search that returns the first component of the type in component order, or null
     * if there is none.
     */
    private static Component find(Container c, Class type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ExceptionDialog waitForDialog() throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 s, for the dialog to appear.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof ExceptionDialog && w.isShowing()) {
                    return (ExceptionDialog) w;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the dialog did not show");
    }

    @Test
    public void showsTraceBehindDetailsAndReturnsOk() throws Exception {
        final JFrame frame = new JFrame();
        final AtomicInteger result = new AtomicInteger();
        Thread shower = new Thread(() -> result.set(ExceptionDialog.show(frame, "Error",
            "An exception occurred.", ExceptionDialog.ERROR_MESSAGE, new Exception("Something bad happened"))));
        shower.start();
        final ExceptionDialog dialog = waitForDialog();
        // The preferred size is 400×160 with details hidden and grows to 500×300 once they are
        // shown.
        assertEquals(new Dimension(400, 160), dialog.getPreferredSize());
        // The trace area is the view of the first scroll pane found; its text begins with the
        // exception's toString.
        JTextArea trace = (JTextArea) ((JScrollPane) find(dialog.getContentPane(), JScrollPane.class)).getViewport().getView();
        assertTrue(trace.getText().startsWith("java.lang.Exception: Something bad happened"));

        // The first JCheckBox in the content pane is the details toggle, and it is clicked on the
        // event thread.
        SwingUtilities.invokeAndWait(() -> ((JCheckBox) find(dialog.getContentPane(), JCheckBox.class)).doClick());
        assertTrue(dialog.getShowDetails());
        assertEquals(new Dimension(500, 300), dialog.getPreferredSize());

        SwingUtilities.invokeAndWait(() -> dialog.getRootPane().getDefaultButton().doClick());
        // join waits at most 10 s for show to return before the result is read.
        shower.join(10000);
        assertEquals(ExceptionDialog.OK_OPTION, result.get());
        SwingUtilities.invokeAndWait(() -> dialog.setShowDetails(false));
        frame.dispose();
    }
}
