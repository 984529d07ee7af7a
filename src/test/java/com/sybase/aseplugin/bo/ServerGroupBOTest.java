/*
 * Drives the server-group commands through a live Console, answering each dialog a command opens
 * with Console.answer and then checking either the groups ServerGroupSO keeps or the items under
 * the tree's business objects. Each test gets a fresh Console rooted in a temporary folder. stop
 * removes every group that is not the default one, so groups made by one test never reach the
 * next. The group and server lookups reopen tree items on the event thread before walking them, so
 * every read sees current children. find and all search a window's components recursively for the
 * fields the tests fill in.
 */
package com.sybase.aseplugin.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sybase.aseplugin.Console;
import com.sybase.aseplugin.so.ServerGroupSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.viewer.TransferableItems;
import com.sybase.central.viewer.TransferableSCItem;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The server groups' commands, from the top container and a group's menu, as the console sends them. */
public class ServerGroupBOTest {
    /**
     * Each test gets an empty root directory, which is passed to the Console and also receives the
     * exported groups file.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Console console;
    private JFrame frame;

    @Before
    public void start() throws Exception {
        console = new Console(dir.getRoot());
        // Every onCommand call below takes this frame as the parent of the dialogs it opens.
        frame = console.viewer.getViewerFrame();
    }

    @After
    public void stop() {
        console.stop();
        // ServerGroupSO.getGroups outlives the console, so without this loop Group1 or Group2
        // would still exist in the next test; groups for which isDefault is true are skipped.
        for (Object g : ServerGroupSO.getGroups())
            if (!((ServerGroupSO) g).isDefault())
                ((ServerGroupSO) g).remove();
    }

    /**
     * Each group becomes "name:comment", for example "Group1:first", so one contains call checks
     * both parts and a failing assertion prints the whole list.
     */
    private static List<String> groups() {
        List<String> out = new ArrayList<>();
        for (Object g : ServerGroupSO.getGroups())
            out.add(((ServerGroupSO) g).getName() + ":" + ((ServerGroupSO) g).getComment());
        return out;
    }

    /** The group, read in the event thread, where the tree's refreshes run. */
    static ServerGroupBO group(String name) {
        return Console.edt(() -> groupNow(name));
    }

    /**
     * Closing and then opening the top item drops its cached groups and loads them again, so a
     * group made or deleted a moment ago appears or vanishes; the matching group is reopened the
     * same way so its servers are current. Returns null when no display name equals name.
     */
    private static ServerGroupBO groupNow(String name) {
        TopBO top = Support.getTopBO();
        top.close();
        top.open(1);
        for (Enumeration e = top.getItems(); e.hasMoreElements();) {
            ServerGroupBO g = (ServerGroupBO) e.nextElement();
            if (g.getDisplayName(0).equals(name)) {
                g.close();
                g.open(1);
                return g;
            }
        }
        return null;
    }

    /** The group's server whose name ends with name. */
    static ServerBO server(ServerGroupBO group, String name) {
        return Console.edt(() -> serverNow(group, name));
    }

    /**
     * The match is on the end of the display name because the start varies, as noted at its use.
     * The first match wins and null means none. The group is not reopened here, so callers pass
     * one fresh from group().
     */
    private static ServerBO serverNow(ServerGroupBO group, String name) {
        for (Enumeration e = group.getItems(); e.hasMoreElements();) {
            ServerBO s = (ServerBO) e.nextElement();
            if (s.getDisplayName(0).endsWith(name))
                return s;
        }
        return null;
    }

    /**
     * onCommand takes its selection as an Enumeration, and Vector.elements supplies one over this
     * single item.
     */
    private static Enumeration one(Object item) {
        return new Vector(Collections.singletonList(item)).elements();
    }

    @Test
    public void aGroupIsCreatedEditedExportedDeletedAndImported() throws Exception {
        TopBO top = Support.getTopBO();
        // The first Finish is refused because Default already names a group, and the dialog stays
        // open, so the same dialog is then filled in with Group1; the refusal shows up in
        // console.errors.
        Console.answer("Add Server Group", w -> {
            Console.type(w, "Name of the server group:", "Default"); // the name of a group that exists: refused
            Console.click(w, "Finish");
            Console.type(w, "Name of the server group:", "Group1");
            Console.type(w, "Comment:", "first");
            Console.click(w, "Finish");
        }, () -> top.onCommand(frame, 3004, null, 0));
        // Exactly one error was reported, the duplicate name, and nothing else.
        assertEquals("[An object named Default already exists.]", console.errors.toString());
        assertTrue(groups().toString(), groups().contains("Group1:first"));

        // group1 is looked up once and reused for the edit, export and delete, each time passing
        // the group itself as the selection.
        ServerGroupBO group1 = group("Group1");
        Console.answer("Group1 Properties", w -> {
            Console.type(w, "Comment:", "second");
            Console.click(w, "OK");
        }, () -> group1.onCommand(frame, 107, one(group1), 0));
        assertTrue(groups().toString(), groups().contains("Group1:second"));

        File file = new File(dir.getRoot(), "groups.xml");
        Console.answer("Export", w -> {
            Console.type(w, "Export file name:", file.getPath());
            Console.click(w, "OK");
        }, () -> group1.onCommand(frame, ServerGroupBO.CMD_EXPORT, one(group1), 0));
        // The file is checked by its text: the comment must appear as an entry keyed Comment
        // holding "second", the edited value rather than the original "first".
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("<entry key=\"Comment\" value=\"second\"/>"));

        // The group is deleted before the import, so a Group1:second found afterwards can only
        // have come from the file.
        Console.answer("Confirm Delete", w -> Console.click(w, "Yes"), () -> group1.onCommand(frame, 106, one(group1), 0));
        assertFalse(groups().toString(), groups().contains("Group1:second"));

        // The Import dialog is a file chooser with no labelled field to type into, so the file is
        // selected on the event thread, and approveSelection accepts it just as the chooser's
        // approve button would.
        Console.answer("Import", w -> Console.edt(() -> {
            JFileChooser chooser = (JFileChooser) find(w, JFileChooser.class);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
            return null;
        }), () -> top.onCommand(frame, 3003, null, 0));
        assertTrue(groups().toString(), groups().contains("Group1:second"));
    }

    @Test
    public void aGroupsServersAreConnectedMovedCopiedAndRunSql() throws Exception {
        Console.answer("Add Server Group", w -> {
            Console.type(w, "Name of the server group:", "Group2");
            Console.click(w, "Finish");
        }, () -> Support.getTopBO().onCommand(frame, 3004, null, 0));
        ServerGroupBO group2 = group("Group2");

        Console.answer("Connect", w -> {
            Console.type(w, "User name:", "testuser");
            Console.type(w, "Password:", "testpass");
            Console.type(w, "Host:", "localhost");
            Console.type(w, "Port:", "5000");
            Console.click(w, "OK");
        }, () -> group2.onCommand(frame, ServerGroupBO.CMD_NEW_CONNECTION, one(group2), 0));
        String name = "(testuser)"; // shown as TESTSRV or localhost:5000, by what the interfaces file names
        // Every check reads the group again through group(), so it sees the tree after the command
        // has run.
        assertTrue(server(group("Group2"), name).getSO().getConnection() != null);
        command("Group2", ServerGroupBO.CMD_DISCONNECT_ALL);
        assertTrue(server(group("Group2"), name).getSO().getConnection() == null);
        command("Group2", ServerGroupBO.CMD_CONNECT_ALL); // with the remembered password
        assertTrue(server(group("Group2"), name).getSO().getConnection() != null);

        // A one-element array lets the lambda pass a result out, since a lambda can capture only
        // effectively final locals.
        String[] output = new String[1];
        Console.answer("Server Group - SQL Execution", w -> {
            Console.edt(() -> {
                // Only the editable text areas get the query; read-only areas in the window are
                // left alone.
                for (javax.swing.JTextArea sql : all(w, javax.swing.JTextArea.class))
                    if (sql.isEditable())
                        sql.setText("select name from master..sysdatabases where dbid = 4");
                return null;
            });
            Console.click(w, "Execute");
            // Polls up to 100 times, 100 ms apart (about ten seconds), until two tables exist. The
            // first table's row 0, column 1 is joined to the second table's row 0, column 0, which
            // gives the "Successful testdb" asserted below.
            for (int i = 0; i < 100 && output[0] == null; i++) {
                output[0] = Console.edt(() -> {
                    List<javax.swing.JTable> tables = all(w, javax.swing.JTable.class);
                    return tables.size() < 2 ? null : tables.get(0).getValueAt(0, 1) + " " + tables.get(1).getValueAt(0, 0);
                });
                Console.pause(100);
            }
            // Close is clicked even if the polling ran out, so the dialog does not stay open;
            // output[0] is then null and the assertion fails.
            Console.click(w, "Close");
        }, () -> command("Group2", ServerGroupBO.CMD_SQL_EXECUTION));
        assertEquals("Successful testdb", output[0]);

        command("Group2", ServerGroupBO.CMD_DISCONNECT_ALL);
        ServerBO server = server(group("Group2"), name);
        // The cut leaves a TransferableSCItem for this server on the viewer's clipboard, and the
        // paste on Default reads it back through clipboard().
        server.onCommand(frame, 101, one(new TransferableSCItem(server)), 0); // cut
        group("Default").onCommand(frame, 104, clipboard(), 0); // moved
        Console.edt(() -> null); // the tree's refresh, queued by the paste, is done
        // The console's errors are the failure message, so a paste that was refused says why.
        assertTrue(console.errors.toString(), server(group("Default"), name) != null);
        assertTrue(server(group("Group2"), name) == null);
        ServerBO moved = server(group("Default"), name);
        // A copy leaves the server under Default, so after the paste both groups list it.
        moved.onCommand(frame, 102, one(new TransferableSCItem(moved)), 0); // copy
        group("Group2").onCommand(frame, 103, clipboard(), 0);
        Console.edt(() -> null);
        assertTrue(server(group("Default"), name) != null);
        assertTrue(server(group("Group2"), name) != null);
    }

    /** The command on the group's item, as the console sends it. */
    private void command(String group, int command) {
        // The group is looked up fresh on each call, so a command sees servers added or removed by
        // earlier commands.
        ServerGroupBO g = group(group);
        g.onCommand(frame, command, one(g), 0);
    }

    private Enumeration clipboard() throws Exception {
        // The clipboard contents are cast to TransferableItems, the form the cut and copy commands
        // leave there, and their elements become the paste's selection.
        return ((TransferableItems) console.viewer.getClipboard().getContents(this)).elements();
    }

    static java.awt.Component find(java.awt.Container c, Class<?> kind) {
        // Returns the first match in depth-first order and throws IndexOutOfBoundsException when
        // there is none.
        return (java.awt.Component) all(c, kind).get(0);
    }

    /**
     * Depth first, in component order, it recurses into every container, including ones that
     * match, so nested matches are found too, such as a JTable inside a scroll pane inside a
     * panel. The tests call it from inside Console.edt.
     */
    public static <T> List<T> all(java.awt.Container c, Class<T> kind) {
        List<T> out = new ArrayList<>();
        for (java.awt.Component child : c.getComponents()) {
            if (kind.isInstance(child))
                out.add(kind.cast(child));
            if (child instanceof java.awt.Container)
                out.addAll(all((java.awt.Container) child, kind));
        }
        return out;
    }
}
