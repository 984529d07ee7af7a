/*
 * Feeds argument lists to UserArguments.processStandardArguments and inspects the seven-slot array
 * it returns. A null result means refusal, and the error text is captured through a Message
 * callback that appends each message to a list.
 */
package com.sybase.ase.sdcadmin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UserArgumentsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> messages = new ArrayList<String>();
    /**
     * The callback ignores the host, records the text and returns 0.
     */
    private final Message message = new Message((host, msg) -> {
        messages.add(msg);
        return 0;
    });
    private final ResourceBundle rb = ResourceBundle.getBundle("com.sybase.ase.sdcadmin.lang.Res");

    private Object[] parse(String... args) {
        // A fresh seven-slot array is passed each time, so no parse sees values left by another.
        return UserArguments.processStandardArguments(message, rb, "sdcadmin start", args, new Object[7]);
    }

    @Test
    public void readsTargetNamesAndHomes() {
        String home = tmp.getRoot().getPath();
        Object[] a = parse("Server", "mycluster", "NULL", "sa", "pw", home, home);
        // "Server" is accepted in mixed case and gives false in slot 0. The server name "NULL"
        // becomes an empty string in slot 2.
        assertEquals(Boolean.FALSE, a[0]);
        assertEquals("mycluster", a[1]);
        assertEquals("", a[2]);
        assertEquals(new File(home), a[5]);
        assertEquals(new File(home), a[6]);
    }

    @Test
    public void refusesAnUnknownTarget() {
        // A target other than cluster or server gives null, and the first message names the
        // accepted targets.
        assertNull(parse("node", "mycluster", "ase1", "sa", "pw", tmp.getRoot().getPath()));
        assertTrue(messages.get(0).contains("the target must be \"cluster\" or \"server\", not \"node\""));
    }

    @Test
    public void theServerHomeDefaultsUnderTheSybaseHome() {
        // With only six arguments, the server home defaults to ASE-15_0 under the Sybase home.
        // That folder is absent in the temporary folder, so the parse fails.
        assertNull(parse("cluster", "mycluster", "ase1", "sa", "pw", tmp.getRoot().getPath()));
        assertTrue(messages.get(0).contains(new File(tmp.getRoot(), "ASE-15_0").getPath() + " does not exist"));
    }
}
