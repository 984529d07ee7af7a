/*
 * Lists the log entries of a cluster, or of one of its instances, as LogBO items in eight columns,
 * including instance, engine, family and process IDs. populate puts the log filter text on the
 * status bar and returns early if isOpened is true. Otherwise it clears the list, fetches the
 * entries from the server object and adds one item per entry. If the fetch fails, it shows an
 * error dialog whose text names either the instance operation or the cluster operation.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.LogSO;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.ua.AuthorizationException;

public class SDCLogsDetailsBO extends LogsDetailsBO {
    /**
     * Instantiates a new SDC logs details bo.
     *
     * @param parent the parent
     */
    public SDCLogsDetailsBO(ServerBO parent) {
        super(parent);
    }

    @Override
    public ASEBaseHeader[] getHeadings() {
        // Only the date column is typed ASEBaseHeader.DATE. Columns take indices 0 to 7 in the
        // order of the array.
        ASEBaseHeader date = new ASEBaseHeader(ASEUtils.getString("DISP_DATE_TEXT"), 0, 170, ASEBaseHeader.DATE);

        ASEBaseHeader source = new ASEBaseHeader(ASEUtils.getString("DISP_SOURCE_TEXT"), 1, 80);

        ASEBaseHeader message = new ASEBaseHeader(ASEUtils.getString("DISP_MESSAGE_TEXT"), 2, 280);

        ASEBaseHeader instanceId = new ASEBaseHeader(ASEUtils.getString("DISP_SDC_INSTANCE_ID_TEXT"),
                3, 80);

        ASEBaseHeader engineNumber = new ASEBaseHeader(ASEUtils.getString("DISP_ENGINE_NUMBER_TEXT"),
                4, 80);

        ASEBaseHeader familyId = new ASEBaseHeader(ASEUtils.getString("DISP_FAMILY_ID_TEXT"), 5, 80);

        ASEBaseHeader processId = new ASEBaseHeader(ASEUtils.getString("DISP_PROCESS_ID_TEXT"), 6, 80);

        ASEBaseHeader desc = new ASEBaseHeader(ASEUtils.getString("DISP_DESC_TEXT"), 7, 80);

        ASEBaseHeader[] heads =
                new ASEBaseHeader[] { date, source, message, instanceId, engineNumber, familyId, processId, desc };

        return heads;
    }

    /*
     * (non-Javadoc)
     * @see com.sybase.aseplugin.bo.LogsDetailsBO#populate()
     */
    @Override
    void populate() {
        ServerSO serverSO = (ServerSO) ((ServerBO) getParent()).getSO();
        // The filter message is set before the isOpened check, so the status bar is updated even
        // when no reload happens.
        _helper.setStatusBarMessage(serverSO.getServerLogsFilterMessage());
        if (isOpened())
            return;

        // The list is emptied before the fetch, so it stays empty after a failure.
        clearItems();

        String msg = null;
        String[] entries = null;
        Exception exception = null;

        try {
            entries = serverSO.getLogEntries();
        } catch (AuthorizationException ae) {
            if (serverSO instanceof SDCInstanceSO) {
                msg = ServerBO.getAuthenticationErrorMessage("getInstanceLogFiltered", serverSO);
            } else {
                msg = ServerBO.getAuthenticationErrorMessage("getClusterLogFiltered", serverSO);
            }
            exception = ae;
        } catch (Exception e) {
            if (serverSO instanceof SDCInstanceSO) {
                msg =
                        new ASEMessageText(ASEUtils.getString("MSG_OPERATION_FAILED"), "getInstanceLogFiltered",
                                serverSO.getName()).toString();
            } else {
                msg =
                        new ASEMessageText(ASEUtils.getString("MSG_OPERATION_FAILED"), "getClusterLogFiltered",
                                serverSO.getName()).toString();
            }
            exception = e;
        }

        // msg is set only by a catch block, so a non-null value means the fetch failed; a null
        // entries array adds no items.
        if (msg != null) {
            Support.showDetailsError(serverSO.getConnection(), getClass(), msg, exception);
        } else {
            if (entries != null) {
                for (int i = 0; i < entries.length; i++) {
                    String logEntry = entries[i];
                    LogSO logSO = new LogSO(serverSO, logEntry);
                    LogBO log = new LogBO(this, logSO);
                    addItem(log);
                }
            }
        }
    }

}
