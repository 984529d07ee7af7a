/* Stand-in for the console that loads the plug-in: its own part, not host API. */
package com.sybase.central.viewer;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

/**
 * Shows a dialog controller's pages in a JDialog. A wizard (type 1) shows one page at a time with
 * Back, Next, Finish, Cancel and Help; other dialogs show their pages in tabs (one page alone)
 * with OK, Cancel, Apply (property sheets, type 2) and Help. OK, Cancel and Finish go to the
 * controller, which closes the dialog by returning true; Help goes to the page shown. A wizard's
 * Finish is off until its pages turn it on (or its last page is shown), and keeps their setting
 * from page to page.
 */
public class DialogSupport implements SCDialogSupport2 {
    public static final int OK = 1;
    public static final int CANCEL = 2;
    public static final int APPLY = 4;
    public static final int HELP = 8;
    public static final int BACK = 16;
    public static final int NEXT = 32;
    public static final int FINISH = 16777280;

    private final Window _parent;
    private final JDialog _dialog;
    private final Map<Integer, JButton> _buttons = new LinkedHashMap<Integer, JButton>();
    private SCDialogController _controller;
    private SCPageController[] _pages;
    private boolean _standardButtons = true;
    private boolean _helpButton = true;
    private int _current = -1;
    /** The wizard pages shown before the current one, for Back. */
    private final java.util.Deque<Integer> _visited = new java.util.ArrayDeque<>();
    /** The pages whose onInitDialog has run: a wizard's page is set up when it is first shown, after the pages before it. */
    private final java.util.Set<SCPageController> _initialized = new java.util.HashSet<>();
    private JTabbedPane _tabs;
    private CardLayout _cards;
    private JPanel _cardPanel;
    private boolean _result;
    private boolean _closed;

    public DialogSupport(Window parent) {
        _parent = parent;
        if (parent instanceof Dialog) {
            _dialog = new JDialog((Dialog) parent);
        } else {
            _dialog = new JDialog((Frame) parent);
        }
        _dialog.setModal(true);
        _dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        _dialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                if (_buttons.get(CANCEL).isEnabled()) {
                    cancel();
                }
            }
        });
        button(OK, "OK").addActionListener(e -> ok());
        button(CANCEL, "Cancel").addActionListener(e -> cancel());
        button(APPLY, "Apply").addActionListener(e -> _controller.onApply());
        button(HELP, "Help").addActionListener(e -> help());
        button(BACK, "< Back").addActionListener(e -> back());
        button(NEXT, "Next >").addActionListener(e -> next());
        button(FINISH, "Finish").addActionListener(e -> finish());
        _buttons.get(APPLY).setEnabled(false);
    }

    private JButton button(int id, String text) {
        JButton button = new JButton(text);
        _buttons.put(id, button);
        return button;
    }

    public void setDialogController(SCDialogController controller) {
        _controller = controller;
    }

    public SCDialogController getDialogController() {
        return _controller;
    }

    public Window getParentWindow() {
        return _parent;
    }

    public void setTitle(String title) {
        _dialog.setTitle(title);
    }

    public void setModal(boolean modal) {
        _dialog.setModal(modal);
    }

    public void setResizable(boolean resizable) {
        _dialog.setResizable(resizable);
    }

    public void setStandardButtons(boolean standardButtons) {
        _standardButtons = standardButtons;
    }

    public void setHelpButton(boolean helpButton) {
        _helpButton = helpButton;
    }

    public void setDefaultButtonById(int id) {
        _dialog.getRootPane().setDefaultButton(_buttons.get(id));
    }

    public JButton getStandardButtonById(int id) {
        return _buttons.get(id);
    }

    public JDialog getJDialog() {
        return _dialog;
    }

    public boolean render() {
        _dialog.getContentPane().removeAll();
        _pages = _controller.getPageControllers();
        boolean wizard = _controller.getDialogType() == 1;
        boolean quick = _controller.getDialogType() == 3; // a quick wizard: its pages in tabs, with a wizard's buttons
        JComponent body;
        if (wizard) {
            _cards = new CardLayout();
            _cardPanel = new JPanel(_cards);
            for (int i = 0; i < _pages.length; i++) {
                _cardPanel.add(_pages[i].getJPanel(), String.valueOf(i));
            }
            body = _cardPanel;
        } else if (_pages.length == 1) {
            body = _pages[0].getJPanel();
        } else {
            _tabs = new JTabbedPane();
            for (SCPageController page : _pages) {
                _tabs.addTab(page.getPageTitle(), page.getJPanel());
            }
            _tabs.addChangeListener(e -> tabChanged());
            body = _tabs;
        }
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        int[] shown = wizard || quick ? new int[] {BACK, NEXT, FINISH, CANCEL, HELP}
                : _controller.getDialogType() == 2 ? new int[] {OK, CANCEL, APPLY, HELP}
                        : new int[] {OK, CANCEL, HELP};
        for (int id : shown) {
            if (id != HELP || _helpButton) {
                buttons.add(_buttons.get(id));
            }
        }
        _dialog.getContentPane().add(body, BorderLayout.CENTER);
        if (_standardButtons) {
            _dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
            _dialog.getRootPane().setDefaultButton(_buttons.get(wizard || quick ? NEXT : OK));
        }
        _dialog.pack(); // the pages' init sees the buttons laid out, as in the console
        _closed = false;
        _result = true;
        for (SCPageController page : _pages) {
            if (!wizard) {
                initialize(page);
            }
        }
        int first = Math.max(0, Math.min(_controller.getInitialPageNumber(), _pages.length - 1));
        if (wizard) {
            _buttons.get(FINISH).setEnabled(false); // until a page turns it on
            showWizardPage(first, 1);
        } else {
            _current = first;
            if (_tabs != null) {
                _tabs.setSelectedIndex(first);
            }
            _pages[first].onSetActive();
        }
        _dialog.pack();
        _dialog.setLocationRelativeTo(_parent);
        if (!_closed) { // a page's init may show the dialog itself, and it may be closed by then
            _dialog.setVisible(true);
        }
        return _result;
    }

    /** Shows the first page from index on, in direction step, whose onSetActive accepts it. */
    private void showWizardPage(int index, int step) {
        for (int i = index; i >= 0 && i < _pages.length; i += step) {
            _buttons.get(BACK).setEnabled(i > 0);
            _buttons.get(NEXT).setEnabled(i < _pages.length - 1);
            if (i == _pages.length - 1) {
                _buttons.get(FINISH).setEnabled(true); // the last page finishes unless it turns Finish off
            }
            _cards.show(_cardPanel, String.valueOf(i));
            _current = i;
            initialize(_pages[i]);
            if (_pages[i].onSetActive()) {
                return;
            }
        }
    }

    private void initialize(SCPageController page) {
        if (_initialized.add(page)) {
            page.onInitDialog();
        }
    }

    private void tabChanged() {
        int selected = _tabs.getSelectedIndex();
        if (selected == _current || _current < 0) {
            return;
        }
        if (!_pages[_current].onKillActive()) {
            _tabs.setSelectedIndex(_current);
            return;
        }
        _current = selected;
        _pages[selected].onSetActive();
    }

    private void back() {
        if (_pages[_current].onWizardBack()) {
            showPage(_visited.isEmpty() ? _current - 1 : _visited.pop(), -1);
        }
    }

    /** onWizardNext answers -1 to stay, 0 for the next page, or the number of the page to go to, counted from one. */
    private void next() {
        int target = _pages[_current].onKillActive() ? _pages[_current].onWizardNext() : -1;
        if (target >= 0 && _current < _pages.length - 1) {
            _visited.push(_current);
            showPage(target > 0 ? target - 1 : _current + 1, 1);
        }
    }

    /** A page of a wizard, or the tab of a quick wizard. */
    private void showPage(int index, int step) {
        if (_cards != null) {
            showWizardPage(index, step);
        } else if (index >= 0) {
            _current = index;
            _tabs.setSelectedIndex(index);
            _pages[index].onSetActive();
        }
    }

    /** Finish asks every page, in order, and then the controller; the wizard closes when all of them agree. */
    private void finish() {
        if (!_pages[_current].onKillActive()) {
            return;
        }
        boolean done = true;
        for (SCPageController page : _pages) {
            initialize(page);
            done &= page.onWizardFinish();
        }
        if (done && _controller.onWizardFinish()) {
            closeDialog(true);
        }
    }

    private void ok() {
        if (_current >= 0 && !_pages[_current].onKillActive()) {
            return;
        }
        if (_controller.onOk()) {
            closeDialog(true);
        }
    }

    private void cancel() {
        if (_controller.onCancel()) {
            closeDialog(false);
        }
    }

    private void help() {
        if (_current >= 0) {
            _pages[_current].onHelp();
        }
    }

    public void closeDialog(boolean okResult) {
        if (!_closed) {
            _closed = true;
            _result = okResult;
            _dialog.setVisible(false);
            _dialog.dispose();
        }
    }

    public void startWait() {
        _dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public void endWait() {
        _dialog.setCursor(Cursor.getDefaultCursor());
    }

    public void releaseResources() {
        _controller = null;
        _pages = null;
    }
}
