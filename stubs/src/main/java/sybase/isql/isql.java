// Stand-in for the interactive SQL tool (not in the repository): a plain window that does the
// tool's part for its database-server plug-in (com.sybase.aseisqlplugin.ASEISQLPlugin, loaded by
// name), and the launcher the server plug-in calls. Its main is the example start:
//   mvn -q exec:java -Dexec.mainClass=sybase.isql.isql -Dexec.args="-c UID=sa;PWD=;HOST=localhost;PORT=5000"
package sybase.isql;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizerHost;
import com.sybase.jdbcx.SybConnection;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.util.CommandLineOption;
import com.sybase.util.CommandLineOptionMetaData;
import com.sybase.util.CommandLineParser;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Vector;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

public class isql extends JFrame implements ISQLHost, ISQLIO {
    static final String PLUGIN_CLASS = "com.sybase.aseisqlplugin.ASEISQLPlugin";
    private static final int OTHER_OPTION = 9;
    /** The tool's own options; -c, -host and -port come back from the plug-in. */
    private static final CommandLineOptionMetaData[] OPTIONS = {
        new CommandLineOptionMetaData("c", CommandLineOptionMetaData.STRING_VALUE, 0),
        new CommandLineOptionMetaData("d", CommandLineOptionMetaData.STRING_VALUE, 1),
        new CommandLineOptionMetaData("host", CommandLineOptionMetaData.STRING_VALUE, 2),
        new CommandLineOptionMetaData("port", CommandLineOptionMetaData.INTEGER_VALUE, 3),
        new CommandLineOptionMetaData("ase", CommandLineOptionMetaData.NO_VALUE, 4),
        new CommandLineOptionMetaData("", CommandLineOptionMetaData.ANY_OTHER, OTHER_OPTION) };

    private static ISQLPlugin _loaded;
    private final ISQLPlugin _plugin;
    private final JTextArea _sql = new JTextArea(8, 70);
    private final JTextArea _messages = new JTextArea(8, 70);
    private final DefaultTableModel _results = new DefaultTableModel();
    private final JTabbedPane _tabs = new JTabbedPane();
    private Session _session;
    private ISQLPlanViewer _planViewer;

    /** One connection; its statements run on its own worker thread. */
    private static final class Session implements ISQLConnection {
        private final AbstractConnectionInfo _info;
        private final ExecutorService _worker = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "isql worker");
            t.setDaemon(true);
            return t;
        });
        private Connection _jdbc;

        Session(AbstractConnectionInfo info) {
            _info = info;
        }

        public Connection getJDBCConnection() {
            return _jdbc;
        }

        public AbstractConnectionInfo getConnectionInfo() {
            return _info;
        }

        public void executeOnWorkerThread(Runnable task, boolean wait) {
            Future<?> done = _worker.submit(task);
            if (wait) {
                try {
                    done.get();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } catch (ExecutionException e) {
                    if (e.getCause() instanceof RuntimeException)
                        throw (RuntimeException) e.getCause();
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
    }

    public isql() throws ReflectiveOperationException {
        if (_loaded == null) // loaded once, as the tool loads it: it keeps each window's connection data
            _loaded = (ISQLPlugin) Class.forName(PLUGIN_CLASS).getDeclaredConstructor().newInstance();
        _plugin = _loaded;
        if (!_plugin.setISQLHost(this))
            throw new IllegalStateException(PLUGIN_CLASS + " does not run in this version of the tool");
        setTitle("Interactive SQL - " + _plugin.getPluginName());
        setIconImage(_plugin.getPluginImage(16));
        _messages.setEditable(false);
        _tabs.addTab("Results", new JScrollPane(new JTable(_results)));
        _tabs.addTab("Messages", new JScrollPane(_messages));
        getContentPane().add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(_sql), _tabs));
        JMenuBar bar = new JMenuBar();
        bar.add(menu("File", item("Connect...", this::showLogon), item("Disconnect", this::disconnect),
            item("Open plan...", () -> planFile(true)), item("Save plan...", () -> planFile(false)),
            item("Exit", () -> dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING)))));
        bar.add(menu("SQL", item("Execute", () -> execute(_sql.getText())), item("Show plan", () -> showPlan(_sql.getText())),
            item("Connection properties", this::showConnectionProperties), item("Options...", () -> showOptions().setVisible(true))));
        bar.add(menu("Help", item("Plan viewer help", () -> planViewer().showHelp()), item("About", this::about)));
        setJMenuBar(bar);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                disconnect();
            }
        });
        pack();
    }

    private static JMenu menu(String name, JMenuItem... items) {
        JMenu menu = new JMenu(name);
        for (JMenuItem i : items)
            menu.add(i);
        return menu;
    }

    private static JMenuItem item(String name, Runnable action) {
        JMenuItem item = new JMenuItem(name);
        item.addActionListener(e -> action.run());
        return item;
    }

    public static void main(String[] args) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            try {
                isql window = new isql();
                window.setDefaultCloseOperation(EXIT_ON_CLOSE);
                window.setVisible(true);
                window.start(args);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Reads the command line through the plug-in, reports options nobody takes, and connects when it can. */
    public void start(String[] args) {
        String[] options = _plugin.processCommandLineOptions(args);
        try {
            for (CommandLineOption o : CommandLineParser.parse("dbisql", options, OPTIONS))
                if (o.getID() == OTHER_OPTION)
                    writeln("Unknown option: " + o.getValue(), ISQLIO.ERROR);
        } catch (IllegalArgumentException e) {
            writeln(e.getMessage(), ISQLIO.ERROR);
        }
        AbstractConnectionInfo info = _plugin.getConnectionInfoFromCommandLineOptions(options, ISQLPlugin.CommandLineOptionAffinity.NONE);
        if (info != null && info.canAttemptConnection())
            connect(info);
    }

    /** Opens the tool on a connection, with SQL in its editor that it runs when execute is set (the server plug-in's call). */
    public static isql openISQL(Object appCounter, AbstractConnectionInfo info, String sql, boolean execute, int windows) {
        isql window = open(info);
        if (sql != null) {
            window._sql.setText(sql);
            if (execute && window._session != null)
                window.execute(sql);
        }
        return window;
    }

    /** Opens the tool on a connection and runs a script file (read in the given charset, or the default one). */
    public static isql runScript(Window owner, AbstractConnectionInfo info, File script, String charset, boolean visible) throws IOException {
        String sql = new String(Files.readAllBytes(script.toPath()), charset == null ? Charset.defaultCharset() : Charset.forName(charset));
        isql window = openISQL(null, info, sql, true, 1);
        window.setVisible(visible);
        return window;
    }

    private static isql open(AbstractConnectionInfo info) {
        try {
            isql window = new isql();
            window.setVisible(true);
            if (info != null && info.canAttemptConnection())
                window.connect(info);
            else
                window.showLogon();
            return window;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void showLogon() {
        JTextField connectionString = new JTextField("UID=sa;HOST=localhost;PORT=5000", 30);
        JPasswordField password = new JPasswordField(30);
        JPanel panel = new JPanel(new GridLayout(0, 1));
        panel.add(new JLabel("Connection string (UID, HOST, PORT, SERVER, DBN, CHARSET):"));
        panel.add(connectionString);
        panel.add(new JLabel("Password:"));
        panel.add(password);
        if (JOptionPane.showConfirmDialog(this, panel, "Connect", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
            return;
        AbstractConnectionInfo info = _plugin.getConnectionInfoFromCommandLineOptions(
            new String[] { "-c", connectionString.getText() }, ISQLPlugin.CommandLineOptionAffinity.NONE);
        if (info == null)
            info = _plugin.getConnectionInfo();
        info.setPassword(new String(password.getPassword()));
        connect(info);
    }

    /** Connects through the plug-in; a failure is written to the messages. */
    public boolean connect(AbstractConnectionInfo info) {
        disconnect();
        Session session = new Session(info);
        try {
            session._jdbc = _plugin.connect(session, info);
        } catch (ISQLPluginException e) {
            writeln(e.getMessage(), ISQLIO.ERROR);
        }
        if (session._jdbc == null)
            return false;
        _session = session;
        applyAutoCommit();
        int[] version = _plugin.getDatabaseVersion(session);
        writeln("Connected to " + info.getURL() + " (database server version " + version[0] + "." + version[1] + ")", MESSAGE);
        return true;
    }

    public void disconnect() {
        if (_session == null)
            return;
        if (_planViewer != null) {
            _tabs.remove(_planViewer.getComponent());
            _planViewer.destroy();
            _planViewer = null;
        }
        try {
            _plugin.disconnect(_session);
            writeln("Disconnected.", MESSAGE);
        } catch (ISQLPluginException e) {
            writeln(e.getMessage(), ISQLIO.ERROR);
        }
        _session._worker.shutdown();
        _session = null;
    }

    public ISQLConnection getConnection() {
        return _session;
    }

    private String preference(String name) {
        return _plugin.getPreferenceValues(_session, name)[0];
    }

    private void applyAutoCommit() {
        if (_session == null)
            return;
        String autoCommit = preference("autoCommit");
        try {
            _session._jdbc.setAutoCommit("On".equalsIgnoreCase(autoCommit) || "1".equals(autoCommit));
        } catch (SQLException e) {
            writeln(e.getMessage(), ISQLIO.ERROR);
        }
    }

    /** Runs the statements of the text, split at the command delimiter, and shows results and messages. */
    public void execute(String text) {
        if (_session == null) {
            writeln("Not connected.", ISQLIO.ERROR);
            return;
        }
        String delimiter = preference("commandDelimiter");
        // A word such as "go" ends a statement on a line of its own; other delimiters at a line's end.
        // "go" on a line of its own ends one whatever the delimiter.
        String split = "(?im)^\\s*go\\s*$|" + (delimiter.matches("\\w+") ? "^\\s*" + Pattern.quote(delimiter) + "\\s*$"
            : Pattern.quote(delimiter) + "\\s*$");
        _session.executeOnWorkerThread(() -> {
            for (String sql : text.split(split)) {
                if (sql.trim().length() == 0)
                    continue;
                try (Statement statement = _session._jdbc.createStatement()) {
                    boolean isResultSet = statement.execute(sql.trim());
                    while (true) {
                        if (isResultSet) {
                            try (ResultSet rs = statement.getResultSet()) {
                                show(rs);
                            }
                        } else if (statement.getUpdateCount() != -1) {
                            writeln(statement.getUpdateCount() + " row(s) affected", MESSAGE);
                        } else {
                            break;
                        }
                        isResultSet = statement.getMoreResults();
                    }
                    // Without the plug-in's message handler, the server's messages come as warnings.
                    if (!(_session._jdbc instanceof SybConnection))
                        for (SQLWarning w = statement.getWarnings(); w != null; w = w.getNextWarning())
                            writeln(w.getMessage(), MESSAGE);
                } catch (SQLException e) {
                    writeln(e.getMessage(), ISQLIO.ERROR);
                    return;
                }
            }
        }, true);
    }

    /** Fills the results table, honouring the plug-in's nulls, maximumDisplayedRows and truncationLength. */
    private void show(ResultSet rs) throws SQLException {
        String[] p = _plugin.getPreferenceValues(_session, "nulls", "maximumDisplayedRows", "truncationLength");
        int maxRows = Integer.parseInt(p[1]);
        int width = Integer.parseInt(p[2]);
        ResultSetMetaData md = rs.getMetaData();
        Vector<String> columns = new Vector<String>();
        for (int i = 1; i <= md.getColumnCount(); i++)
            columns.add(md.getColumnLabel(i));
        Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
        while ((maxRows == 0 || rows.size() < maxRows) && rs.next()) {
            Vector<Object> row = new Vector<Object>();
            for (int i = 1; i <= columns.size(); i++) {
                String v = rs.getString(i);
                row.add(v == null ? p[0] : v.length() > width ? v.substring(0, width) : v);
            }
            rows.add(row);
        }
        _results.setDataVector(rows, columns);
        writeln(rows.size() + " row(s) shown", MESSAGE);
    }

    public DefaultTableModel getResults() {
        return _results;
    }

    public String getMessages() {
        return _messages.getText();
    }

    public ISQLPlanViewer planViewer() {
        if (_planViewer == null && _session != null && _plugin.supportsPlanViewer()) {
            _planViewer = _plugin.getPlanViewer(_session);
            _tabs.addTab("Plan", _planViewer.getComponent());
        }
        return _planViewer;
    }

    public void showPlan(String sql) {
        if (planViewer() == null) {
            writeln("Not connected.", ISQLIO.ERROR);
            return;
        }
        _planViewer.showPlan(sql);
        _tabs.setSelectedComponent(_planViewer.getComponent());
    }

    private void planFile(boolean open) {
        if (planViewer() == null)
            return;
        JFileChooser chooser = new JFileChooser();
        chooser.setSelectedFile(new File("plan." + _plugin.getPlanFileExtension()));
        if ((open ? chooser.showOpenDialog(this) : chooser.showSaveDialog(this)) != JFileChooser.APPROVE_OPTION)
            return;
        try {
            if (open && _planViewer.loadPlan(chooser.getSelectedFile())) {
                _sql.setText(_planViewer.getSQL());
                _tabs.setSelectedComponent(_planViewer.getComponent());
            }
            else if (!open)
                _planViewer.savePlan(chooser.getSelectedFile());
        } catch (IOException e) {
            writeln(e.getMessage(), ISQLIO.ERROR);
        }
    }

    public void showConnectionProperties() {
        if (_session == null) {
            writeln("Not connected.", ISQLIO.ERROR);
            return;
        }
        ISQLPlugin.ConnectionPropertyID[] ids = ISQLPlugin.ConnectionPropertyID.values();
        try {
            String[] values = _plugin.getConnectionProperties(_session, ids);
            for (int i = 0; i < ids.length; i++)
                writeln(ids[i] + " = " + values[i], MESSAGE);
        } catch (ISQLPluginException e) {
            writeln(e.getMessage(), ISQLIO.ERROR);
        }
    }

    private void about() {
        writeln("Interactive SQL (stand-in) " + getVersion()[0] + "." + getVersion()[1] + ", plug-in "
            + _plugin.getPluginID() + ": " + _plugin.getPluginName(), MESSAGE);
    }

    /** The plug-in's option pages in a dialog with OK, Cancel and Help. */
    public JDialog showOptions() {
        Customizable customizable = _plugin.getCustomizableObject(_session);
        JDialog dialog = new JDialog(this, "Options - " + customizable.getCustomizationGroupTitle(), true);
        customizable.setCustomizerHost(new CustomizerHost() {});
        CustomizationPage[] pages = customizable.getCustomizationPages();
        JTabbedPane tabs = new JTabbedPane();
        for (CustomizationPage page : pages) {
            page.initialize();
            tabs.addTab(page.getTitle(), page.getComponent());
        }
        JButton ok = new JButton("OK"), cancel = new JButton("Cancel"), help = new JButton("Help");
        ok.addActionListener(e -> {
            for (CustomizationPage page : pages)
                if (!page.validateChanges())
                    return;
            customizable.acceptChanges();
            applyAutoCommit();
            dialog.dispose();
        });
        cancel.addActionListener(e -> {
            customizable.rejectChanges();
            dialog.dispose();
        });
        help.addActionListener(e -> pages[tabs.getSelectedIndex()].showHelp());
        dialog.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                for (CustomizationPage page : pages)
                    page.destroy();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        buttons.add(help);
        dialog.getContentPane().add(tabs);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        return dialog;
    }

    // ISQLHost

    public int[] getVersion() {
        // This stub always reports 11.0.0, whatever is running, where the real tool reports its
        // own version.
        return new int[] { 11, 0, 0 };
    }

    public ISQLIO getDefaultIO() {
        return this;
    }

    public String getStringPreference(ISQLConnection connection, String pluginID, String name) {
        return null;
    }

    public ISQLPreference[] getSavedPluginPreferences(String pluginID) {
        return null;
    }

    public String[] getLockedPluginPreferences(String pluginID) {
        return null;
    }

    public String[] getOverriddenPluginPreferences(String pluginID) {
        return null;
    }

    // ISQLIO: the messages pane, echoed to the console.

    public void writeln(String text, int kind) {
        (kind == ISQLIO.ERROR ? System.err : System.out).println(text);
        _messages.append(text + "\n");
    }
}
