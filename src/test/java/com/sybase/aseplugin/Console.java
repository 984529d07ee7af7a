/*
 * Starts ASEPlugin in a Viewer that records its error and message boxes in errors instead of
 * showing them, with its profile in a given folder. Static helpers drive the Swing UI from a test
 * thread. answer watches for a dialog by title and acts on it in a thread of its own, while click,
 * type and edt run their work on the event thread. A test creates the console, runs commands, then
 * calls stop.
 */
package com.sybase.aseplugin;

import com.sybase.aseplugin.so.ServerGroupSO;
import com.sybase.central.viewer.PropertiesProfile;
import com.sybase.central.viewer.Viewer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Test helper: the plug-in started in the console stand-in with a profile of its own, the error
 * dialogs it would show kept as messages, and answers to the modal dialogs its commands open.
 */
public class Console {
    /**
     * Every message that any of the three dialog methods was asked to show, in order.
     */
    public final List<String> errors = new ArrayList<>();
    public final Viewer viewer = new Viewer() {
        public void showDetailsErrorDialog(Container parent, String message, Throwable error) {
            errors.add(message);
        }

        public int messageBoxString(Container parent, String message, int optionType, int messageType) {
            // Every question gets the first option, so confirmations always go ahead.
            errors.add(message);
            return 0; // yes / OK
        }

        public int messageBoxString(Container parent, String message, int messageType) {
            errors.add(message);
            return 0;
        }
    };
    public final ASEPlugin plugin = new ASEPlugin();

    /** The plug-in started afresh: the server groups another test kept in the preferences are dropped first. */
    public Console(File dir) throws Exception {
        this(dir, false);
    }

    public Console(File dir, boolean keepGroups) throws Exception {
        // With keepGroups an empty list is iterated, so nothing is removed.
        for (Object group : keepGroups ? new ArrayList<>() : ServerGroupSO.getGroups())
            ((ServerGroupSO) group).remove();
        // startup runs only if initialize succeeded; the profile file and the folder path given to
        // startup both lie in dir.
        if (!plugin.initialize(viewer.getViewerFrame(), viewer)
                || !plugin.startup(viewer.getViewerFrame(), new PropertiesProfile(new File(dir, "profile.properties")), dir::getPath))
            throw new IllegalStateException("the plug-in did not start");
    }

    public void stop() {
        // Its answer is ignored; shutdown follows either way.
        plugin.isOkToShutdown(viewer.getViewerFrame());
        plugin.shutdown();
    }

    /**
     * Once a dialog whose title starts with title shows (within 30 s; an untitled one is passed over), runs action on it in a
     * thread of its own, returned to be joined; click, type and edt work from there.
     */
    public static Thread answer(String title, Consumer<Window> action) {
        // Polls 300 times at 100 ms; if no dialog matches, the thread ends without running action.
        Thread t = new Thread(() -> {
            for (int i = 0; i < 300; i++) {
                for (Window w : Window.getWindows())
                    if (w.isShowing() && w instanceof Dialog && ((Dialog) w).getTitle() != null && ((Dialog) w).getTitle().startsWith(title)) {
                        action.accept(w);
                        return;
                    }
                pause(100);
            }
        });
        // A daemon thread, so a watcher that is still waiting does not keep the JVM alive.
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** Runs the command, answering the dialog it opens with action; returns once both are done. */
    public static void answer(String title, Consumer<Window> action, Runnable command) throws InterruptedException {
        // The watcher starts before the command runs, because the command may block until its
        // modal dialog is answered.
        Thread answer = answer(title, action);
        command.run();
        answer.join();
    }

    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, so the sleep ends early but the interrupt is not lost.
            Thread.currentThread().interrupt();
        }
    }

    /** The value computed in the event thread. */
    public static <T> T edt(Callable<T> c) {
        try {
            FutureTask<T> task = new FutureTask<>(c);
            // invokeAndWait cannot be called from the event thread, so there the task runs
            // directly.
            if (SwingUtilities.isEventDispatchThread())
                task.run();
            else
                SwingUtilities.invokeAndWait(task);
            return task.get();
        } catch (Exception e) {
            // Anything c throws arrives here wrapped by the task and is wrapped once more.
            throw new IllegalStateException(e);
        }
    }

    /** Presses the button, and returns once the event thread has handled what it queued. */
    public static void click(Container c, String text) {
        AbstractButton b = edt(() -> button(c, text));
        // The click is queued for later on the event thread, so a modal dialog the button opens
        // does not block this caller.
        SwingUtilities.invokeLater(() -> b.doClick(0));
        // Waits until the event thread reaches an empty task queued after the click.
        edt(() -> null);
    }

    private static AbstractButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            // Depth-first; only showing buttons whose text equals text exactly are matched.
            if (child instanceof AbstractButton && child.isShowing() && text.equals(((AbstractButton) child).getText()))
                return (AbstractButton) child;
            AbstractButton b = child instanceof Container ? button((Container) child, text) : null;
            if (b != null)
                return b;
        }
        return null;
    }

    /** Types the value into the text field the label names, or the first one after it in its panel. */
    public static void type(Container c, String label, String value) {
        edt(() -> {
            typeIn(c, label, value);
            return null;
        });
    }

    private static void typeIn(Container c, String label, String value) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof JLabel && children[i].isShowing() && label.equals(((JLabel) children[i]).getText())) {
                // A field set with setLabelFor wins; otherwise the later siblings are scanned for
                // a text component or a container holding one.
                Component field = ((JLabel) children[i]).getLabelFor();
                for (int j = i + 1; field == null && j < children.length; j++)
                    if (children[j] instanceof JTextComponent)
                        field = children[j];
                    else if (children[j] instanceof Container && !texts((Container) children[j]).isEmpty())
                        field = texts((Container) children[j]).get(0);
                // For a combo box, the text goes into its editor component.
                if (field instanceof JComboBox)
                    field = ((JComboBox) field).getEditor().getEditorComponent();
                ((JTextComponent) field).setText(value);
                return;
            } else if (children[i] instanceof Container) {
                // Not the label, so the search descends into it to find labels nested in panels.
                typeIn((Container) children[i], label, value);
            }
        }
    }

    private static List<JTextComponent> texts(Container c) {
        // Collects all text components under c, depth-first in component order.
        List<JTextComponent> out = new ArrayList<>();
        for (Component child : c.getComponents())
            if (child instanceof JTextComponent)
                out.add((JTextComponent) child);
            else if (child instanceof Container)
                out.addAll(texts((Container) child));
        return out;
    }
}
