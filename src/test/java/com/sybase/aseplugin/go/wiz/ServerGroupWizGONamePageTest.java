/*
 * Starts the plug-in inside a viewer, builds the server group wizard against the top business
 * object, and inspects the panel of its first page. The plug-in's initialize and then startup must
 * both succeed before Support.getTopBO() is used. The page's texts are gathered depth-first in
 * component order and compared as one string, and two label mnemonics are checked. The plug-in is
 * shut down at the end.
 */
package com.sybase.aseplugin.go.wiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sybase.aseplugin.ASEPlugin;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.wiz.ServerGroupWizard;
import com.sybase.aseplugin.so.ServerGroupSO;
import com.sybase.central.SCPageController;
import com.sybase.central.viewer.PropertiesProfile;
import com.sybase.central.viewer.Viewer;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The new-server-group wizard, as the top container opens it, shows its texts on the name page. */
public class ServerGroupWizGONamePageTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void namePageShowsItsLabels() throws Exception {
        Viewer viewer = new Viewer();
        ASEPlugin plugin = new ASEPlugin();
        // initialize has to succeed before startup; both results are asserted.
        assertTrue(plugin.initialize(viewer.getViewerFrame(), viewer));
        // The profile file lives in the temporary folder, and the lambda hands startup the
        // folder's root path.
        assertTrue(plugin.startup(viewer.getViewerFrame(), new PropertiesProfile(dir.newFile("profile.properties")),
                                  () -> dir.getRoot().getPath()));
        SCPageController[] pages = new ServerGroupWizard(new ServerGroupSO(), Support.getTopBO()).getPages();
        ServerGroupWizGONamePage go = (ServerGroupWizGONamePage) pages[0].getJPanel();
        List<String> texts = new ArrayList<String>();
        collect(go, texts);
        // An exact comparison: adding, removing or reordering a label or read-only text on the
        // page breaks it.
        assertEquals("[Welcome to the Server Group wizard., Enter a name and a comment for the new server group.,"
                     + " Name of the server group:, Comment:]", texts.toString());
        // getDisplayedMnemonic returns an int key code, and the char 'N' widens to its code, so
        // the mnemonic must be the upper-case letter.
        assertEquals('N', go.nameLabel.getDisplayedMnemonic());
        assertEquals('C', go.commentLabel.getDisplayedMnemonic());
        plugin.shutdown();
    }

    /** The texts of the page's labels, in the order they were added; the wizard's picture and input fields left out. */
    private static void collect(Container c, List<String> texts) {
        // Branch order matters because JLabel and JTextComponent are themselves Containers.
        // Without the first two tests, labels and text fields would be descended into instead of
        // read.
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel) {
                // Labels carrying an icon, such as the wizard's picture, are skipped.
                if (((JLabel) child).getIcon() == null) {
                    texts.add(((JLabel) child).getText());
                }
            } else if (child instanceof JTextComponent && !((JTextComponent) child).isEditable()) {
                texts.add(((JTextComponent) child).getText());
            } else if (child instanceof Container) {
                collect((Container) child, texts);
            }
        }
    }
}
