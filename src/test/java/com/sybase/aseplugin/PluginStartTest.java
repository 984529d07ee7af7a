/*
 * Starts ASEPlugin in a Viewer that records what the plug-in registers, then checks the top
 * container, the tool bar and the menu. The overridden methods still call super, so the viewer
 * behaves as it normally would.
 */
package com.sybase.aseplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sybase.aseplugin.so.ServerGroupSO;
import com.sybase.central.SCContainer;
import com.sybase.central.SCItem;
import com.sybase.central.SCProvider4;
import com.sybase.central.viewer.PropertiesProfile;
import com.sybase.central.viewer.Viewer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JComponent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The console loads the plug-in: its top container lists the server groups, its menu and tool bar are handed over. */
public class PluginStartTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void topContainerShowsTheDefaultServerGroupAndTheToolBarIsHandedOver() throws Exception {
        // Raw lists capture what the viewer is handed: the top containers, and each tool bar
        // array.
        final List registered = new ArrayList();
        final List toolBar = new ArrayList();
        Viewer viewer = new Viewer() {
            public void registerTopLevelContainer(SCContainer container, SCProvider4 provider) {
                registered.add(container);
                super.registerTopLevelContainer(container, provider);
            }
            public void setToolBarJComponents(JComponent[] components, SCProvider4 provider) {
                toolBar.add(components);
                super.setToolBarJComponents(components, provider);
            }
        };
        ASEPlugin plugin = new ASEPlugin();
        assertTrue(plugin.initialize(viewer.getViewerFrame(), viewer));
        // The profile file and the folder path from the supplier both lie in the temporary folder.
        assertTrue(plugin.startup(viewer.getViewerFrame(), new PropertiesProfile(dir.newFile("profile.properties")),
                                  () -> dir.getRoot().getPath()));
        assertEquals(1, registered.size());
        SCContainer top = (SCContainer) registered.get(0);
        List names = new ArrayList();
        // getItems gives an Enumeration of SCItem, and each display name is read with argument 0.
        for (Enumeration e = top.getItems(); e.hasMoreElements();) {
            names.add(((SCItem) e.nextElement()).getDisplayName(0));
        }
        // The default server group must be among the top container's items.
        assertTrue(names.toString(), names.contains(ServerGroupSO.DEFAULT_SERVER_GROUP));
        assertTrue(((JComponent[]) toolBar.get(0)).length > 0);
        assertNotNull(plugin.getTopLevelMenu());
        // Shut down so that the plug-in does not outlive the test.
        plugin.shutdown();
    }
}
