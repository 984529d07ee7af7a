package com.sybase.asa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sybase.aseplugin.go.ASELongSpinBox;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.swing.ImageIcon;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The Swing kit's lists (the column class that sorting relies on, selection by user data, button groups), spin box and text area. */
public class ASAListsTest {

    @Test
    public void multiListSortsItsColumnsByTheClassOfTheirValues() {
        ASAMultiList list = new ASAMultiList(new Object[] { "name" });
        list.addRow(new Object[] { new ASAIconTextData("beta") });
        list.addRow(new Object[] { new ASAIconTextData("Alpha") });
        assertEquals(ASAIconTextData.class, list.getModel().getColumnClass(0));
        list.setSorting(true);
        list.tableModel.sortByColumn(0, true);
        assertEquals("Alpha", list.getStringAt(0, 0));
        assertTrue(!list.getModel().isCellEditable(0, 0));
    }

    @Test
    public void comboBoxSelectsByUserDataAndKeepsItsSelectionWhenNoneMatches() {
        ASAComboBox combo = new ASAComboBox();
        combo.addItem(new ASAIconTextUserData(null, "first", "1"));
        combo.addItem(new ASAIconTextUserData(null, "second", "2"));
        combo.setSelectedUserData("2");
        assertEquals("second", combo.getSelectedString());
        combo.setSelectedUserData("3");
        assertEquals("second", combo.getSelectedString());
        combo.clear();
        assertEquals(null, combo.getSelectedString());
    }

    @Test
    public void checkListRowStaysCheckedAfterItsIconIsSet() {
        ASAMultiCheckList list = new ASAMultiCheckList(new Object[] { "name" });
        list.addRow(true, new Object[] { "row" });
        list.setIconAt(new ImageIcon(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)), 0, 0);
        assertTrue(list.isRowChecked(0));
    }

    @Test
    public void buttonGroupSelectsTheButtonAtTheIndex() {
        JRadioButton a = new JRadioButton();
        JRadioButton b = new JRadioButton();
        ASAButtonGroup.createButtonGroup(new JRadioButton[] { a, b }, 1);
        assertTrue(b.isSelected() && !a.isSelected());
    }

    @Test
    public void heldSpinButtonStepsTheValueOnTheEventThread() throws Exception {
        ASASpinBox box = new ASASpinBox(1);
        boolean[] onEventThread = new boolean[1];
        CountDownLatch stepped = new CountDownLatch(1);
        box.addSpinBoxChangeListener(e -> {
            onEventThread[0] = SwingUtilities.isEventDispatchThread();
            stepped.countDown();
        });
        holdUpperButtonUntilStepped(box.getComponent(1), stepped);
        assertTrue(onEventThread[0]);
    }

    @Test
    public void heldLongSpinButtonStepsTheValueOnTheEventThread() throws Exception {
        ASELongSpinBox box = new ASELongSpinBox(1);
        boolean[] onEventThread = new boolean[1];
        CountDownLatch stepped = new CountDownLatch(1);
        box.addSpinBoxChangeListener(e -> {
            onEventThread[0] = SwingUtilities.isEventDispatchThread();
            stepped.countDown();
        });
        holdUpperButtonUntilStepped(box.getComponent(1), stepped);
        assertTrue(onEventThread[0]);
    }

    @Test
    public void heldIntSpinButtonStepsTheValueOnTheEventThread() throws Exception {
        ASESpinBox box = new ASESpinBox(1);
        boolean[] onEventThread = new boolean[1];
        CountDownLatch stepped = new CountDownLatch(1);
        box.addSpinBoxChangeListener(e -> {
            onEventThread[0] = SwingUtilities.isEventDispatchThread();
            stepped.countDown();
        });
        holdUpperButtonUntilStepped(box.getComponent(1), stepped);
        assertTrue(onEventThread[0]);
    }

    @Test
    public void aQuickSecondPressLeavesOneRepeatThread() throws Exception {
        for (Container box : new Container[] { new ASELongSpinBox(1), new ASESpinBox(1), new ASASpinBox(1) }) {
            Component buttons = box.getComponent(1);
            MouseEvent upper = new MouseEvent(buttons, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 2, 1, false);
            Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
            SwingUtilities.invokeAndWait(() -> {
                buttons.setSize(16, 20);
                ((MouseListener) buttons).mousePressed(upper);
            });
            for (int i = 0; i < 100 && repeatThreads(box, before).noneMatch(t -> t.getState() == Thread.State.TIMED_WAITING); i++)
                Thread.sleep(10);
            SwingUtilities.invokeAndWait(() -> {
                ((MouseListener) buttons).mouseReleased(upper);
                ((MouseListener) buttons).mousePressed(upper);
            });
            // past the first press's 300 ms sleep, when its thread wakes to the button held again
            Thread.sleep(450);
            long repeating = repeatThreads(box, before).count();
            SwingUtilities.invokeAndWait(() -> ((MouseListener) buttons).mouseReleased(upper));
            assertEquals(box.getClass().getName(), 1, repeating);
        }
    }

    @Test
    public void releasingASpinButtonOfABoxDisabledWhileHeldEndsTheRepeat() throws Exception {
        for (Container box : new Container[] { new ASELongSpinBox(1), new ASESpinBox(1), new ASASpinBox(1) }) {
            Component buttons = box.getComponent(1);
            MouseEvent upper = new MouseEvent(buttons, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 2, 1, false);
            Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
            SwingUtilities.invokeAndWait(() -> {
                buttons.setSize(16, 20);
                ((MouseListener) buttons).mousePressed(upper);
                box.setEnabled(false);
                ((MouseListener) buttons).mouseReleased(upper);
            });
            // the repeat thread's first sleep is 300 ms
            Thread.sleep(450);
            assertEquals(box.getClass().getName(), 0, repeatThreads(box, before).count());
        }
    }

    private static Stream<Thread> repeatThreads(Component box, Set<Thread> before) {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getClass().getName().startsWith(box.getClass().getName() + "$"));
    }

    private static void holdUpperButtonUntilStepped(Component buttons, CountDownLatch stepped) throws Exception {
        MouseEvent upper = new MouseEvent(buttons, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 2, 1, false);
        SwingUtilities.invokeAndWait(() -> {
            buttons.setSize(16, 20);
            ((MouseMotionListener) buttons).mouseMoved(upper);
            ((MouseListener) buttons).mousePressed(upper);
        });
        assertTrue(stepped.await(5, TimeUnit.SECONDS));
        SwingUtilities.invokeAndWait(() -> ((MouseListener) buttons).mouseReleased(upper));
    }

    @Test
    public void aNumberTypedIntoALongSpinBoxWithAMinimumKeepsItsDigits() throws Exception {
        ASELongSpinBox box = new ASELongSpinBox(5, 1, 100);
        JTextField field = (JTextField) box.getComponent(0);
        SwingUtilities.invokeAndWait(() -> {
            field.setText("");
            for (String typed : new String[] { "", "2", "0" }) {
                field.replaceSelection(typed);
                for (KeyListener l : field.getKeyListeners())
                    l.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UNDEFINED, 'x'));
            }
        });
        assertEquals("20", field.getText());
        assertEquals(20, box.getValue());
    }

    @Test
    public void integerFieldKeepsTheSignOfANegativeValue() {
        ASAIntegerTextField field = new ASAIntegerTextField();
        field.setValue(-5);
        assertEquals("-5", field.getText());
        assertEquals(-5, field.getValue());
    }

    @Test
    public void enterBreaksTheLineInAnEditableTextArea() {
        ASATextArea area = new ASATextArea("ab");
        area.setCaretPosition(1);
        // what the area's key handling runs for Enter
        area.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0)).actionPerformed(new ActionEvent(area, ActionEvent.ACTION_PERFORMED, null));
        assertEquals("a\nb", area.getText());
    }
}
