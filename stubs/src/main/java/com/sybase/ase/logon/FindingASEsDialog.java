// Stand-in for the database server's logon classes (not in the repository).
package com.sybase.ase.logon;

import com.sybase.util.ReflectionProxy;
import com.sybase.util.ReflectionProxyException;

import java.awt.Cursor;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * Finds the database servers that agents manage, through each discovery setting in turn (the
 * directory services' com.sybase.util.ds.uaf.SyUAF, reached by name). The servers found are kept
 * in _entries; with showResults they are listed in a message dialog.
 */
public class FindingASEsDialog {
    /** The servers found by the last search (SyUAFASEEntryProxy). */
    public static TreeSet _entries = new TreeSet();

    public FindingASEsDialog(JDialog owner, DiscoverySettingProxy[] settings, boolean showResults) {
        TreeSet found = new TreeSet();
        Cursor old = owner != null ? owner.getCursor() : null;
        if (owner != null) {
            owner.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
        try {
            for (int i = 0; i < settings.length; i++) {
                try {
                    String[] s = settings[i].getServiceHostPort();
                    ReflectionProxy uaf = new ReflectionProxy("com.sybase.util.ds.uaf.SyUAF", null, null,
                            Thread.currentThread().getContextClassLoader());
                    uaf.invokeMethod("init", new Class[] { Object.class, Object.class, Object.class },
                            new Object[] { s[0], s[1], s[2] });
                    for (Iterator e = ((List) uaf.invokeMethod("discover", null, null)).iterator(); e.hasNext();) {
                        found.add(new SyUAFASEEntryProxy(e.next()));
                    }
                } catch (ReflectionProxyException e) {
                    // A setting whose discovery fails adds nothing; the next one is tried.
                }
            }
        } finally {
            if (owner != null) {
                owner.setCursor(old);
            }
        }
        _entries = found;
        if (showResults && !found.isEmpty()) {
            JOptionPane.showMessageDialog(owner, new JScrollPane(new JList(found.toArray())));
        }
    }

    public boolean hasEntries() {
        return !_entries.isEmpty();
    }
}
