/* Stand-in for the console that loads the plug-in: its own part, not host API. */
package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCContainer3;
import com.sybase.central.SCContainerEvent;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem;
import com.sybase.central.SCItem2;
import com.sybase.central.SCLogEntry;
import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuExtender;
import com.sybase.central.SCMenuItem;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider4;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerManager;
import com.sybase.central.SCViewerSupport4;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.Parser;
import com.sybase.central.editor.SCEditor;
import com.sybase.central.editor.SCEditorFrame;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntConsumer;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The console's window and its services to one provider: the registered top containers as a
 * tree (opened with notification 100 when expanded, redrawn from the containers' events), the
 * details tabs of the selected container, each item's context menu, the provider's top-level and
 * help menus, its tool bar and status bar components, the log, the registered connections, dialogs
 * and editor windows. Closing the window asks the provider isOkToShutdown, then shutdown.
 */
public class Viewer implements SCViewerSupport4 {
    /** Commands the console itself sends: properties on double-click, cut, copy, paste. */
    static final int CMD_PROPERTIES = 100;
    static final int CMD_CUT = 101;
    static final int CMD_COPY = 102;
    static final int CMD_PASTE_FIRST = 103;
    static final int CMD_PASTE_LAST = 105;

    private final JFrame _frame = new JFrame("Console");
    private final DefaultMutableTreeNode _root = new DefaultMutableTreeNode("Console");
    private final DefaultTreeModel _model = new DefaultTreeModel(_root);
    private final JTree _tree = new JTree(_model);
    private final JTabbedPane _details = new JTabbedPane();
    private final JToolBar _toolBar = new JToolBar();
    private final List<AbstractButton> _contextButtons = new ArrayList<AbstractButton>();
    private final JLabel _status = new JLabel(" ");
    private final JPanel _statusBar = new JPanel(new BorderLayout());
    private final JMenu _connectionsMenu = new JMenu("Connections");
    private final JFrame _logViewer = new JFrame("Console Log");
    private final JTextArea _log = new JTextArea(20, 80);
    private final Clipboard _clipboard = new Clipboard("console");
    private final AtomicInteger _appCounter = new AtomicInteger();
    private final Map<SCItem, ItemNode> _nodes = new IdentityHashMap<SCItem, ItemNode>();
    private final Map<Object, String> _connections = new LinkedHashMap<Object, String>();
    private final Manager _manager = new Manager();
    private SCProvider4 _provider;
    private SCProfile _profiles;
    private JComponent _statusComponent;
    private ItemNode _selected;
    private List<Object> _shownPanels = new ArrayList<Object>();
    private int _shownTab = -1;
    private int _waits;

    public Viewer() {
        _frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        _tree.setRootVisible(false);
        _tree.setShowsRootHandles(true);
        _tree.setCellRenderer(new ItemRenderer());
        _tree.addTreeWillExpandListener(new TreeWillExpandListener() {
            public void treeWillExpand(TreeExpansionEvent event) {
                Object node = event.getPath().getLastPathComponent();
                if (node instanceof ItemNode) {
                    load((ItemNode) node);
                }
            }

            public void treeWillCollapse(TreeExpansionEvent event) {
            }
        });
        _tree.addTreeSelectionListener(e -> selected());
        _tree.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                treePopup(e);
            }

            public void mouseReleased(MouseEvent e) {
                treePopup(e);
            }

            public void mouseClicked(MouseEvent e) {
                TreePath path = _tree.getPathForLocation(e.getX(), e.getY());
                if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e) && path != null
                        && path.getLastPathComponent() instanceof ItemNode) {
                    doubleClicked(((ItemNode) path.getLastPathComponent())._item, 0);
                }
            }
        });
        _details.addChangeListener(e -> tabChanged());
        _statusBar.add(_status, BorderLayout.CENTER);
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(_tree), _details);
        split.setDividerLocation(300);
        _frame.getContentPane().add(_toolBar, BorderLayout.NORTH);
        _frame.getContentPane().add(split, BorderLayout.CENTER);
        _frame.getContentPane().add(_statusBar, BorderLayout.SOUTH);
        _frame.setSize(1000, 700);
        _log.setEditable(false);
        _logViewer.getContentPane().add(new JScrollPane(_log));
        _logViewer.pack();
        _frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                exit();
            }
        });
    }

    /** Fills the menu bar from the provider (after its startup) and shows the window. */
    public void show(SCProvider4 provider) {
        _provider = provider;
        _frame.setTitle("Console - " + provider.getDisplayName());
        JMenuBar bar = new JMenuBar();
        JMenu file = new JMenu("File");
        JMenuItem refreshItem = file.add("Refresh"); // reads the selected container again
        refreshItem.setAccelerator(KeyStroke.getKeyStroke("F5"));
        refreshItem.addActionListener(e -> {
            TreePath selected = _tree.getSelectionPath();
            if (selected != null && selected.getLastPathComponent() instanceof ItemNode) {
                refresh((ItemNode) selected.getLastPathComponent());
            }
        });
        file.add("Exit").addActionListener(e -> exit());
        bar.add(file);
        if (provider instanceof SCMenuExtender) {
            SCMenuExtender extender = (SCMenuExtender) provider;
            JMenuItem swing = extender.getTopLevelMenu().getJMenuItem();
            JMenu top = swing instanceof JMenu ? (JMenu) swing : new JMenu(extender.getTopLevelMenu().getName());
            // Built again each time it opens: the provider's menu follows its current state.
            top.addMenuListener(new MenuListener() {
                public void menuSelected(MenuEvent e) {
                    top.removeAll();
                    addItems(top, extender.getTopLevelMenu().getMenuItems(),
                            id -> extender.onCommand(_frame, id, null));
                }

                public void menuDeselected(MenuEvent e) {
                }

                public void menuCanceled(MenuEvent e) {
                }
            });
            bar.add(top);
        }
        bar.add(_connectionsMenu);
        showConnections();
        JMenu help = new JMenu("Help");
        SCMenu providerHelp = provider.getHelpMenu();
        if (providerHelp != null) {
            addItems(help, providerHelp.getMenuItems(), id -> provider.onHelpCommand(_frame, id));
            help.addSeparator();
        }
        help.add("Log").addActionListener(e -> _logViewer.setVisible(true));
        help.add("About " + provider.getDisplayName()).addActionListener(e -> JOptionPane.showMessageDialog(_frame,
                provider.getDisplayName() + " " + provider.getDisplayVersion() + "\n\n" + provider.getCopyrightMessage(),
                "About " + provider.getDisplayName(), JOptionPane.INFORMATION_MESSAGE));
        bar.add(help);
        _frame.setJMenuBar(bar);
        _frame.setLocationRelativeTo(null);
        _frame.setVisible(true);
    }

    /** Asks the provider; when it agrees it is shut down and the console ends. */
    void exit() {
        if (_provider != null && !_provider.isOkToShutdown(_frame)) {
            return;
        }
        if (_provider != null) {
            _provider.shutdown();
        }
        _frame.dispose();
        _logViewer.dispose();
        System.exit(0);
    }

    // ---- menus ----

    /** Adds the Swing items of a plug-in menu; sub-menus are filled from their items. */
    void addItems(JComponent menu, SCMenuItem[] items, IntConsumer command) {
        for (SCMenuItem item : items) {
            if (item == null) {
                continue;
            }
            JMenuItem swing = item.getJMenuItem();
            if (swing == null) {
                if (menu instanceof JMenu) {
                    ((JMenu) menu).addSeparator();
                } else {
                    ((JPopupMenu) menu).addSeparator();
                }
                continue;
            }
            if (item instanceof SCMenu && swing instanceof JMenu) {
                addItems(swing, ((SCMenu) item).getMenuItems(), command);
            } else {
                int id = item.getCommandId();
                swing.addActionListener(e -> command.accept(id));
            }
            String hint = item.getHintText();
            swing.addChangeListener(e -> {
                if (swing.isArmed()) {
                    setStatusBarMessage(hint == null ? "" : hint);
                }
            });
            menu.add(swing);
        }
    }

    /** The item's context menu, its commands sent to the item; null when it has none. */
    JPopupMenu contextMenu(SCItem item, int displayMode) {
        if (item instanceof SCItem2) {
            ((SCItem2) item).getEnabledViewerToolBarButtons(clipboardItems().elements());
        }
        SCMenu menu = item.getContextMenu();
        SCMenu creation = item instanceof SCContainer2 ? ((SCContainer2) item).getCreationMenu() : null;
        boolean hasCreation = creation != null && creation.getMenuItems().length > 0;
        if (!hasCreation && (menu == null || menu.getMenuItems().length == 0)) {
            return null;
        }
        JPopupMenu popup = new JPopupMenu();
        if (hasCreation) {
            JMenu newMenu = new JMenu("New");
            addItems(newMenu, creation.getMenuItems(), id -> runCommand(item, id, displayMode));
            popup.add(newMenu);
        }
        if (menu != null) {
            addItems(popup, menu.getMenuItems(), id -> runCommand(item, id, displayMode));
        }
        return popup;
    }

    /**
     * Runs a command on an item. Cut and copy get the item as a clipboard entry, the paste
     * commands get the entries on the console's clipboard, every other command the item itself.
     */
    void runCommand(SCItem item, int commandId, int displayMode) {
        Vector items = new Vector();
        if (commandId == CMD_CUT || commandId == CMD_COPY) {
            items.add(new TransferableSCItem(item));
        } else if (commandId >= CMD_PASTE_FIRST && commandId <= CMD_PASTE_LAST) {
            items = clipboardItems();
        } else {
            items.add(item);
        }
        try {
            item.onCommand(_frame, commandId, items.elements(), displayMode);
        } catch (RuntimeException e) {
            showDetailsErrorDialog(_frame, String.valueOf(e.getMessage()), e);
        }
    }

    /** The entries on the console's clipboard. */
    private Vector clipboardItems() {
        Vector items = new Vector();
        Transferable contents = _clipboard.getContents(this);
        if (contents instanceof TransferableItems) {
            items.addAll(Collections.list(((TransferableItems) contents).elements()));
        }
        return items;
    }

    /** A container is told (201 in the tree, 202 in a details list); another item opens its properties. */
    void doubleClicked(SCItem item, int displayMode) {
        if (item instanceof SCContainer) {
            ((SCContainer) item).onNotify(_frame, displayMode == 0 ? 201 : 202, displayMode);
            ItemNode node = _nodes.get(item);
            if (displayMode == 1 && node != null) {
                _tree.setSelectionPath(new TreePath(node.getPath()));
            }
        } else {
            runCommand(item, CMD_PROPERTIES, displayMode);
        }
    }

    private void treePopup(MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        TreePath path = _tree.getPathForLocation(e.getX(), e.getY());
        if (path == null || !(path.getLastPathComponent() instanceof ItemNode)) {
            return;
        }
        _tree.setSelectionPath(path);
        JPopupMenu menu = contextMenu(((ItemNode) path.getLastPathComponent())._item, 0);
        if (menu != null) {
            menu.show(_tree, e.getX(), e.getY());
        }
    }

    // ---- tree ----

    /** A tree node for an item; a container's node listens to it once it is loaded. */
    private class ItemNode extends DefaultMutableTreeNode implements SCContainerListener {
        final SCItem _item;
        boolean _loaded;

        ItemNode(SCItem item) {
            super(item, item instanceof SCContainer);
            _item = item;
            if (item instanceof SCContainer) {
                add(new DefaultMutableTreeNode("..."));
            }
        }

        public void containerChanged(SCContainerEvent event) {
            if (SwingUtilities.isEventDispatchThread()) {
                changed(this, event);
            } else {
                SwingUtilities.invokeLater(() -> changed(this, event));
            }
        }
    }

    private ItemNode addNode(DefaultMutableTreeNode parent, SCItem item) {
        ItemNode node = new ItemNode(item);
        _nodes.put(item, node);
        _model.insertNodeInto(node, parent, parent.getChildCount());
        return node;
    }

    private void removeChildren(ItemNode node) {
        for (int i = node.getChildCount() - 1; i >= 0; i--) {
            Object child = node.getChildAt(i);
            if (child instanceof ItemNode) {
                forget((ItemNode) child);
            }
            _model.removeNodeFromParent((DefaultMutableTreeNode) child);
        }
    }

    private void forget(ItemNode node) {
        for (int i = 0; i < node.getChildCount(); i++) {
            if (node.getChildAt(i) instanceof ItemNode) {
                forget((ItemNode) node.getChildAt(i));
            }
        }
        if (node._loaded) {
            ((SCContainer) node._item).removeContainerListener(node);
            ((SCContainer) node._item).close();
        }
        _nodes.remove(node._item);
    }

    /** Opens the container (notification 100) and shows its items, once. */
    private void load(ItemNode node) {
        if (node._loaded || !(node._item instanceof SCContainer)) {
            return;
        }
        SCContainer container = (SCContainer) node._item;
        startWait();
        try {
            container.onNotify(_frame, 100, 0);
            node._loaded = true;
            container.addContainerListener(node);
            fill(node);
        } finally {
            endWait();
        }
    }

    private void fill(ItemNode node) {
        removeChildren(node);
        Enumeration items = ((SCContainer) node._item).getItems();
        while (items != null && items.hasMoreElements()) {
            Object item = items.nextElement();
            if (item instanceof SCItem) {
                addNode(node, (SCItem) item);
            }
        }
    }

    /** A container's event: 1 added, 2 removed, 3 refresh, 4 expand, 5 collapse, 6 redisplay, 7 select. */
    private void changed(ItemNode node, SCContainerEvent event) {
        if (_nodes.get(node._item) != node) {
            return;
        }
        SCItem item = event.getItem();
        ItemNode target = item == null ? node : _nodes.get(item);
        switch (event.getType()) {
        case 1:
            if (item != null && target == null) {
                addNode(node, item);
            }
            break;
        case 2:
            if (target != null && target != node) {
                forget(target);
                _model.removeNodeFromParent(target);
            }
            break;
        case 3:
            refresh(target == null ? node : target);
            break;
        case 4:
            _tree.expandPath(new TreePath((target == null ? node : target).getPath()));
            break;
        case 5:
            _tree.collapsePath(new TreePath((target == null ? node : target).getPath()));
            break;
        case 6:
            if (target != null) {
                _model.nodeChanged(target);
            }
            break;
        case 7:
            if (target != null) {
                TreePath path = new TreePath(target.getPath());
                _tree.expandPath(path.getParentPath());
                _tree.setSelectionPath(path);
                _tree.scrollPathToVisible(path);
            }
            break;
        default:
            break;
        }
    }

    /** Reads a loaded container again: closed, opened with notification 100, its items shown anew. */
    private void refresh(ItemNode node) {
        _model.nodeChanged(node);
        if (!node._loaded) {
            return;
        }
        boolean expanded = _tree.isExpanded(new TreePath(node.getPath()));
        // the sub-containers that were open are read again too, and stay expanded as they were
        Map<String, Boolean> open = new LinkedHashMap<String, Boolean>();
        for (int i = 0; i < node.getChildCount(); i++) {
            if (node.getChildAt(i) instanceof ItemNode && ((ItemNode) node.getChildAt(i))._loaded) {
                ItemNode child = (ItemNode) node.getChildAt(i);
                open.put(child._item.getDisplayName(0), _tree.isExpanded(new TreePath(child.getPath())));
            }
        }
        SCContainer container = (SCContainer) node._item;
        container.close();
        container.onNotify(_frame, 100, 0);
        fill(node);
        if (expanded) {
            _tree.expandPath(new TreePath(node.getPath()));
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            Boolean childExpanded = open.get(((ItemNode) node.getChildAt(i))._item.getDisplayName(0));
            if (childExpanded != null) {
                load((ItemNode) node.getChildAt(i));
                if (childExpanded) {
                    _tree.expandPath(new TreePath(((ItemNode) node.getChildAt(i)).getPath()));
                }
            }
        }
        if (node == _selected) {
            showDetails(node);
        }
    }

    private class ItemRenderer extends DefaultTreeCellRenderer {
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                boolean expanded, boolean leaf, int row, boolean hasFocus) {
            super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
            if (value instanceof ItemNode) {
                SCItem item = ((ItemNode) value)._item;
                setText(item.getDisplayName(0));
                setIcon(item.getImage(expanded));
            }
            return this;
        }
    }

    // ---- details ----

    private void selected() {
        TreePath path = _tree.getSelectionPath();
        ItemNode node = path != null && path.getLastPathComponent() instanceof ItemNode
                ? (ItemNode) path.getLastPathComponent() : null;
        if (node == _selected) {
            return;
        }
        if (_selected != null && _selected._item instanceof SCContainer) {
            ((SCContainer) _selected._item).onNotify(_frame, 204, 0);
        }
        _selected = node;
        if (node != null && node._item instanceof SCContainer) {
            load(node);
            ((SCContainer) node._item).onNotify(_frame, 203, 0);
        }
        showDetails(node);
    }

    /** Shows the details tabs of the selected container: its own panels or the plain list. */
    private void showDetails(ItemNode node) {
        hideDetails();
        if (node == null || !(node._item instanceof SCContainer)) {
            return;
        }
        SCContainer container = (SCContainer) node._item;
        if (container instanceof SCContainer3) {
            showContextButtons((SCContainer3) container);
        }
        Object[] panels = container.getDetailsPanels(_frame);
        if (panels == null || panels.length == 0) {
            panels = new Object[] {new DetailsListPanel(null)};
        }
        for (Object panel : panels) {
            if (panel instanceof DetailsListPanel) {
                DetailsListPanel list = (DetailsListPanel) panel;
                list.show(this, container);
                _details.addTab(list.getPanelName(), list);
            } else if (panel instanceof SCDetailsPanel4) {
                SCDetailsPanel4 own = (SCDetailsPanel4) panel;
                own.setViewerManager(_manager);
                own.onOpen(container);
                _details.addTab(own.getPanelName(), own.getJComponent());
            } else {
                continue;
            }
            _shownPanels.add(panel);
        }
        _shownTab = _details.getSelectedIndex();
        if (_shownTab >= 0 && _shownPanels.get(_shownTab) instanceof SCDetailsPanel4) {
            ((SCDetailsPanel4) _shownPanels.get(_shownTab)).onSetActive();
        }
    }

    /** The selected container's own tool bar buttons follow the provider's; each sends its command to the container. */
    private void showContextButtons(SCContainer3 container) {
        SCToolBarButton[] buttons = container.getContextToolBarButtons();
        int[] enabled = container.getEnabledContextCmdIds();
        for (int i = 0; buttons != null && i < buttons.length; i++) {
            if (!(buttons[i] instanceof AbstractButton) || buttons[i].getCommandId() < 0) {
                continue;
            }
            AbstractButton button = (AbstractButton) buttons[i];
            int id = buttons[i].getCommandId();
            button.setEnabled(enabled != null && Arrays.stream(enabled).anyMatch(e -> e == id));
            for (ActionListener l : button.getActionListeners()) {
                button.removeActionListener(l);
            }
            button.addActionListener(e -> runCommand(container, id, 0));
            _contextButtons.add(button);
            _toolBar.add(button);
        }
        _toolBar.revalidate();
        _toolBar.repaint();
    }

    private void hideDetails() {
        for (AbstractButton button : _contextButtons) {
            _toolBar.remove(button);
        }
        _contextButtons.clear();
        _toolBar.revalidate();
        _toolBar.repaint();
        if (_shownTab >= 0 && _shownPanels.get(_shownTab) instanceof SCDetailsPanel4) {
            SCDetailsPanel4 own = (SCDetailsPanel4) _shownPanels.get(_shownTab);
            own.onKillActiveNotification();
            own.onKillActive();
        }
        for (Object panel : _shownPanels) {
            if (panel instanceof DetailsListPanel) {
                ((DetailsListPanel) panel).hidePanel();
            }
        }
        _shownPanels = new ArrayList<Object>();
        _shownTab = -1;
        _details.removeAll();
    }

    private void tabChanged() {
        int tab = _details.getSelectedIndex();
        if (tab == _shownTab || tab < 0 || tab >= _shownPanels.size()) {
            return;
        }
        if (_shownTab >= 0 && _shownPanels.get(_shownTab) instanceof SCDetailsPanel4) {
            SCDetailsPanel4 own = (SCDetailsPanel4) _shownPanels.get(_shownTab);
            if (!own.onKillActiveNotification()) {
                _details.setSelectedIndex(_shownTab);
                return;
            }
            own.onKillActive();
        }
        _shownTab = tab;
        if (_shownPanels.get(tab) instanceof SCDetailsPanel4) {
            ((SCDetailsPanel4) _shownPanels.get(tab)).onSetActive();
        }
    }

    /** The console's side of a provider's own details tab. */
    private class Manager extends SCViewerManager {
        private SCItem[] _items = new SCItem[0];

        public JFrame getViewerFrame() {
            return _frame;
        }

        public void setSelectedDetailsItems(SCItem[] items) {
            _items = items == null ? new SCItem[0] : items;
        }

        public JMenuItem[] buildContextMenuItems() {
            if (_items.length == 0) {
                return new JMenuItem[0];
            }
            JPopupMenu menu = contextMenu(_items[0], 1);
            List<JMenuItem> entries = new ArrayList<JMenuItem>();
            for (int i = 0; menu != null && i < menu.getComponentCount(); i++) {
                if (menu.getComponent(i) instanceof JMenuItem) {
                    entries.add((JMenuItem) menu.getComponent(i));
                }
            }
            return entries.toArray(new JMenuItem[0]);
        }
    }

    // ---- SCViewerSupport4 ----

    public JFrame getViewerFrame() {
        return _frame;
    }

    /** A top container is shown open: its items, and those of its sub-containers, are loaded as it is registered. */
    public void registerTopLevelContainer(SCContainer container, SCProvider4 provider) {
        ItemNode node = addNode(_root, container);
        _model.reload(_root);
        load(node);
        for (int i = 0; i < node.getChildCount(); i++) {
            if (node.getChildAt(i) instanceof ItemNode) {
                load((ItemNode) node.getChildAt(i));
            }
        }
    }

    public void unregisterTopLevelContainer(SCContainer container) {
        ItemNode node = _nodes.get(container);
        if (node != null) {
            forget(node);
            _model.removeNodeFromParent(node);
        }
    }

    public void registerConnection(SCProvider4 provider, String displayName, String description,
            Object connection) {
        _connections.put(connection, displayName + " (" + description + ")");
        showConnections();
    }

    public void unregisterConnection(Object connection) {
        _connections.remove(connection);
        showConnections();
    }

    /** The connection profiles the console keeps, one sub-profile each; set by the example start. */
    public void setConnectionProfiles(SCProfile profiles) {
        _profiles = profiles;
        showConnections();
    }

    /** Connect..., a Disconnect entry for each open connection, and New/Connect/Edit/Delete of the profiles. */
    private void showConnections() {
        _connectionsMenu.removeAll();
        if (_provider == null) {
            return;
        }
        _connectionsMenu.add("Connect...").addActionListener(e -> _provider.connect(_frame));
        for (Map.Entry<Object, String> c : _connections.entrySet()) {
            _connectionsMenu.add("Disconnect " + c.getValue()).addActionListener(e -> _provider.disconnect(_frame, c.getKey()));
        }
        if (_profiles == null || !_provider.supportsConnectionProfiles()) {
            return;
        }
        _connectionsMenu.addSeparator();
        _connectionsMenu.add("New Profile...").addActionListener(e -> {
            String name = JOptionPane.showInputDialog(_frame, "Profile name:");
            if (name != null && name.trim().length() > 0 && !_provider.editConnection(_frame, _profiles.openSubProfile(name.trim()))) {
                _profiles.deleteSubProfile(name.trim());
            }
            showConnections();
        });
        for (String name : _profiles.getSubProfileNames()) {
            JMenu profile = new JMenu("Profile " + name);
            profile.add("Connect").addActionListener(e -> _provider.restoreConnection(_frame, _profiles.openSubProfile(name)));
            profile.add("Edit...").addActionListener(e -> _provider.editConnection(_frame, _profiles.openSubProfile(name)));
            profile.add("Delete").addActionListener(e -> {
                _profiles.deleteSubProfile(name);
                showConnections();
            });
            _connectionsMenu.add(profile);
        }
    }

    public void setToolBarJComponents(JComponent[] components, SCProvider4 provider) {
        _toolBar.removeAll();
        for (JComponent component : components) {
            if (component != null) {
                _toolBar.add(component);
            }
        }
        _toolBar.revalidate();
        _toolBar.repaint();
    }

    public void setStatusBarJComponent(JComponent component, SCProvider4 provider) {
        if (_statusComponent != null) {
            _statusBar.remove(_statusComponent);
        }
        _statusComponent = component;
        if (component != null) {
            _statusBar.add(component, BorderLayout.EAST);
        }
        _statusBar.revalidate();
    }

    public void setStatusBarMessage(String message) {
        _status.setText(message == null || message.length() == 0 ? " " : message);
    }

    public String getSelectedDetailsTabName() {
        int tab = _details.getSelectedIndex();
        return tab < 0 ? null : _details.getTitleAt(tab);
    }

    public SCDialogSupport getDialogSupport(JFrame parent) {
        return new DialogSupport(parent == null ? _frame : parent);
    }

    public SCDialogSupport getDialogSupport(JDialog parent) {
        return new DialogSupport(parent == null ? _frame : parent);
    }

    public int messageBoxString(Container parent, String message, int messageType) {
        JOptionPane.showMessageDialog(parent, message, _frame.getTitle(), messageType);
        return JOptionPane.OK_OPTION;
    }

    public int messageBoxString(Container parent, String message, int optionType, int messageType) {
        return JOptionPane.showConfirmDialog(parent, message, _frame.getTitle(), optionType, messageType);
    }

    /** The message, with the error's stack trace below it in a scrolling area. */
    public void showDetailsErrorDialog(Container parent, String message, Throwable error) {
        StringWriter trace = new StringWriter();
        if (error != null) {
            error.printStackTrace(new PrintWriter(trace));
        }
        JTextArea details = new JTextArea(trace.toString(), 10, 60);
        details.setEditable(false);
        JPanel panel = new JPanel(new BorderLayout(0, 8));
        panel.add(new JLabel(message), BorderLayout.NORTH);
        panel.add(new JScrollPane(details), BorderLayout.CENTER);
        JOptionPane.showMessageDialog(parent, panel, _frame.getTitle(), JOptionPane.ERROR_MESSAGE);
    }

    public void addLogEntry(SCLogEntry entry) {
        _log.append(entry + "\n");
    }

    public Window getLogViewer() {
        return _logViewer;
    }

    public Clipboard getClipboard() {
        return _clipboard;
    }

    public Object getAppCounter() {
        return _appCounter;
    }

    public void startWait() {
        if (_waits++ == 0) {
            _frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
    }

    public void endWait() {
        if (_waits > 0 && --_waits == 0) {
            _frame.setCursor(Cursor.getDefaultCursor());
        }
    }

    public EditorFrame getEditor(String title, Image image, String text, Parser parser, boolean option1,
            boolean option2, boolean option3, boolean option4, boolean option5, boolean option6,
            boolean option7) {
        SCEditorFrame editor = new SCEditorFrame();
        editor.create();
        editor.setTitle(title);
        if (image != null) {
            editor.setIconImage(image);
        }
        ((SCEditor) editor.getEditor()).setEditorType(parser);
        editor.setText(text == null ? "" : text);
        editor.setChanged(false);
        editor.setLocationRelativeTo(_frame);
        editor.setVisible(true);
        return editor;
    }
}
