/*
 * Fills a one-page dialog with the processes running under a given login. The constructor sets the
 * question text using the login name. init hides the standard button, opens the processes
 * container on the login's connection and adds one row for each matching process. OK and Cancel
 * both close the dialog with true.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ProcessBO;
import com.sybase.aseplugin.go.dlg.LoginProcessesDlgGOPage;
import com.sybase.aseplugin.so.LoginSO;
import com.sybase.aseplugin.so.ProcessSO;
import com.sybase.aseplugin.so.ProcessesCtrSO;
import com.sybase.central.SCDialogSupport;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

class LoginProcessesDialogDialogPage extends ASEPageController
{
    private LoginProcessesDlgGOPage _go;

    private LoginSO _loginSO;

    LoginProcessesDialogDialogPage(SCDialogSupport supp, LoginSO loginSO)
    {
        super(supp, new LoginProcessesDlgGOPage());
        // The panel returned by getJPanel is the page object passed to super, cast back to its
        // concrete type.
        _go = (LoginProcessesDlgGOPage) getJPanel();
        _loginSO = loginSO;
        ASEMessageText mt = new ASEMessageText(ASEUtils
                .getString("MSG_LOGIN_IS_CURRENTLY_ACTIVE"), _loginSO.getName());
        _go.questionMultiLineLabel.setText(mt.toString());
    }

    public void init() throws SQLException
    {
        // Hide the cancel button
        _dialogSupport.getStandardButtonById(2)
                .setVisible(false);

        // Without a connection the list stays empty and the column widths are never set.
        if (_loginSO.getConnection() == null)
            return;

        ProcessesCtrSO ctr = new ProcessesCtrSO(_loginSO.getConnection());
        // Only processes whose login name is non-empty and equal to this login's name under
        // case-sensitive String.equals are shown.
        List processList = ctr.open(1, null);

        for (Iterator pit = processList.iterator(); pit.hasNext();)
        {
            ProcessSO processSO = (ProcessSO) pit.next();
            String loginName2Compare = processSO.getLogin();
            if (loginName2Compare != null && loginName2Compare.length() > 0
                    && loginName2Compare.equals(_loginSO.getName()))
            {
                String id = processSO.getID();
                String program = processSO.getProgram();
                String command = processSO.getCommand();
                String status = processSO.getStatus();
                String hostname = processSO.getHostName();
                String login = loginName2Compare;
                // The ID cell carries the process icon; cells go in the order id, program,
                // command, login, status, host.
                ASAIconTextData val = new ASAIconTextData(
                        ProcessBO.PROCESS_ICON, id);
                _go.processMultiList.addRow(new Object[]{val, program, command,
                        login, status, hostname});
            }
        }
        _go.processMultiList.setInitialColumnWidths();
    }

    public boolean onOk()
    {
        return closeDialog(true);
    }

    public boolean onCancel()
    {
        return closeDialog(true);
    }

    /**
     * Closes through the dialog support with true and reports the event as handled.
     */
    private boolean closeDialog(boolean val)
    {
        _dialogSupport.closeDialog(val);
        return true;
    }
}
