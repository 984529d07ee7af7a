/*
 * Shows the server log as a details list: populate asks the parent ServerBO's ServerSO for its log
 * entries and wraps each one in a LogBO, while getHeadings gives the seven columns those rows
 * fill. Any failure to fetch the entries reaches the caller as a SQLException that carries a
 * readable message.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.LogSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.ua.AuthorizationException;

import java.sql.SQLException;

import javax.swing.SwingConstants;

// ====================================================
// Main class of LogsDetailsBO

public class LogsDetailsBO extends ASEBaseDetailsContainer {
    // ================================================
    // Constructing

    /**
     * Constructs a logs details BO from parent bo.
     * 
     * @param parent
     *            a <code>ServerBO</code> of its parent.
     */
    public LogsDetailsBO(ServerBO parent) {

        super(ASEUtils.getString("DNAME_SERVER_LOG"), parent);

    }

    // ====================================================
    /*
     * (non-Javadoc)
     * 
     * @see com.sybase.aseplugin.bo.ASEBaseDetailsContainer#getHeadings()
     */
    public ASEBaseHeader[] getHeadings() {
        // Each heading's second argument equals its array slot, so a new column needs the next
        // index in both places; only the date column passes an explicit alignment, left.
        ASEBaseHeader[] headings = new ASEBaseHeader[7];

        headings[0] = new ASEBaseHeader(ASEUtils.getString("DISP_DATE_TEXT"),
                0, 170, SwingConstants.LEFT);
        headings[1] = new ASEBaseHeader(ASEUtils.getString("DISP_SOURCE_TEXT"),
                1, 80);
        headings[2] = new ASEBaseHeader(ASEUtils
                .getString("DISP_MESSAGE_TEXT"), 2, 280);
        headings[3] = new ASEBaseHeader(ASEUtils
                .getString("DISP_ENGINE_NUMBER_TEXT"),
                3, 80);
        headings[4] = new ASEBaseHeader(ASEUtils
                .getString("DISP_FAMILY_ID_TEXT"), 4,
                80);
        headings[5] = new ASEBaseHeader(ASEUtils
                .getString("DISP_PROCESS_ID_TEXT"),
                5, 80);
        headings[6] = new ASEBaseHeader(ASEUtils.getString("DISP_DESC_TEXT"),
                6, 80);

        return headings;
    }

    // ====================================================

    void populate() throws SQLException {

        final ServerSO sso = (ServerSO) ((ServerBO) getParent()).getSO();
        // The filter message is shown before the isOpened check, so it is refreshed even when the
        // entries already loaded are kept.
        _helper.setStatusBarMessage(sso.getServerLogsFilterMessage());

        if (isOpened()) {
            return;
        }
        clearItems();

        String msg = null;
        String[] lentries = null;
        // An AuthorizationException gives the server's authentication message, and any other
        // exception gives the generic operation-failed text naming the server; both are thrown
        // below as one SQLException.
        try {
            lentries = sso.getLogEntries();
        } catch (AuthorizationException e) {
            msg = ServerBO.getAuthenticationErrorMessage("getASELogFiltered",
                    sso);

        } catch (Exception e) {
            msg = new ASEMessageText(ASEUtils.getString("MSG_OPERATION_FAILED"),
                    "getASELogFiltered", sso.getName()).toString();
        }
        if (msg != null) {

            throw new SQLException(msg);
        }

        // A null array adds nothing, so the list stays empty after clearItems.
        if (lentries != null)
            for (int i = 0; i < lentries.length; i++) {
                String lentry = lentries[i];
                addItem(new LogBO(this, new LogSO(sso, lentry)));
            }

    }

}
