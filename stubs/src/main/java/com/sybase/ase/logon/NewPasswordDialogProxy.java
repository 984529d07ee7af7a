// Stand-in for the database server's logon classes (not in the repository).
package com.sybase.ase.logon;

import com.sybase.util.ReflectionProxy;
import com.sybase.util.ReflectionProxyException;

import javax.swing.JFrame;

/** Reaches the directory services' new-password dialog (com.sybase.util.ds.ui.NewPasswordDialog) by name. */
public class NewPasswordDialogProxy extends ReflectionProxy {
    public NewPasswordDialogProxy(JFrame owner, String oldPassword, ClassLoader loader) throws ReflectionProxyException {
        super("com.sybase.util.ds.ui.NewPasswordDialog", new Class[] { JFrame.class, String.class },
            new Object[] { owner, oldPassword }, loader);
    }

    public void setNewPassword(String password) throws ReflectionProxyException {
        invokeMethod("setNewPassword", new Class[] { String.class }, new Object[] { password });
    }

    /** Shows the dialog; the new password, or null when it was cancelled. */
    public String create() throws ReflectionProxyException {
        return (String) invokeMethod("create", null, null);
    }
}
