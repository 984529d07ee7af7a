/*
 * Fills a two-column list of a server process's runtime figures, each row pairing a localized
 * label with a value read from the process object. init first calls setEngineParameter on the
 * process object, then adds fourteen rows in a fixed order, from engines through the execution
 * class name. releaseResources drops both references, after which init cannot be used.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.ProcessPropGOParamsPage;
import com.sybase.aseplugin.so.ProcessSO;

import java.sql.SQLException;

class ProcessPropParamsPage extends ASEBasePropertiesPage2
{
  private ProcessSO _so;
  private ProcessPropGOParamsPage _go;

  public ProcessPropParamsPage(ProcessProperties container)
  {
    super(container, new ProcessPropGOParamsPage(),
      MessageText.getString("MSG_PARAMETERS"));
    _so = (ProcessSO) getSO();
    _go = (ProcessPropGOParamsPage) getJPanel();
  }

  public String getHelpID()
  {
    return "HELP_PROCESS_PROP_PARAMETERS_1252";
  }

  public void init() throws SQLException
  {
    // Runs once per init, before every getter below, so all fourteen rows are filled after it.
    _so.setEngineParameter();

    ASAIconTextData inc_ant = new ASAIconTextData(MessageText.getString("MSG_ENGINES"));
    ASAIconTextData inc_but = new ASAIconTextData(_so.getProcessEngine());
    // Each row is a label cell followed by a value cell. The two variables are reused, but new
    // cell objects are built for every row. Rows are appended, and init does not clear the list.
    _go.paramsMultiList.addRow(new Object[]{inc_ant, inc_but});

    inc_ant = new ASAIconTextData(MessageText.getString("DNAME_DATABASES"));
    inc_but = new ASAIconTextData(_so.getProcessDatabase());
    _go.paramsMultiList.addRow(new Object[]{inc_ant, inc_but});

    inc_ant = new ASAIconTextData(MessageText.getString("MSG_CPU_TICKS"));
    inc_but = new ASAIconTextData(_so.getProcessCPUTicks());
    _go.paramsMultiList.addRow(new Object[]{inc_ant, inc_but});

    inc_ant = new ASAIconTextData(MessageText.getString("MSG_DISK_TICKS"));
    // The disk ticks label is paired with the value from getProcessDiskHits.
    inc_but = new ASAIconTextData(_so.getProcessDiskHits());
    _go.paramsMultiList.addRow(new Object[]{inc_ant, inc_but});

    inc_ant = new ASAIconTextData(MessageText.getString("MSG_MEMORY"));
    inc_but = new ASAIconTextData(_so.getProcessMemory());
    _go.paramsMultiList.addRow(new Object[]{inc_ant, inc_but});

    inc_ant = new ASAIconTextData(MessageText.getString("MSG_BLOCKING_ID"));
    inc_but = new ASAIconTextData(_so.getProcessBlockingId());
    _go.paramsMultiList.addRow(new Object[]{inc_ant, inc_but});

    inc_ant = new ASAIconTextData(MessageText.getString("MSG_BLOCKING_TIME"));
    inc_but = new ASAIconTextData(_so.getProcessBlockingTime());
    _go.paramsMultiList.addRow(new Object[]{inc_ant, inc_but});

    inc_ant = new ASAIconTextData(MessageText.getString("MSG_PACKET_SIZE"));
    inc_but = new ASAIconTextData(_so.getProcessPacketSize());
    _go.paramsMultiList.addRow(new Object[]{inc_ant, inc_but});

    inc_ant = new ASAIconTextData(MessageText.getString("MSG_HOST_COMPUTER"));
    inc_but = new ASAIconTextData(_so.getProcessHostComputer());
    _go.paramsMultiList.addRow(new Object[]{inc_ant, inc_but});

    inc_ant = new ASAIconTextData(MessageText.getString("MSG_HOST_PROCESS"));
    inc_but = new ASAIconTextData(_so.getProcessHostProcess());
    _go.paramsMultiList.addRow(new Object[]{inc_ant, inc_but});

    inc_ant = new ASAIconTextData(MessageText.getString("MSG_OLDEST_TRANSACTION"));
    inc_but = new ASAIconTextData(_so.getProcessOldestTransaction());
    _go.paramsMultiList.addRow(new Object[]{inc_ant, inc_but});

    inc_ant = new ASAIconTextData(MessageText.getString("MSG_TRANSACTION_TIME"));
    inc_but = new ASAIconTextData(_so.getProcessTransactionTime());
    _go.paramsMultiList.addRow(new Object[]{inc_ant, inc_but});

    inc_ant = new ASAIconTextData(MessageText.getString("MSG_TRANSACTION_NAME"));
    inc_but = new ASAIconTextData(_so.getProcessTransactionName());
    _go.paramsMultiList.addRow(new Object[]{inc_ant, inc_but});

    inc_ant = new ASAIconTextData(MessageText.getString("DNAME_EXECUTIONCLASSES"));
    inc_but = new ASAIconTextData(_so.getProcessExecClassName());
    // The last row shows the process's execution class name under the execution classes label.
    _go.paramsMultiList.addRow(new Object[]{inc_ant, inc_but});
  }

  public void releaseResources()
  {
    // init reads both fields, so it must not run after this.
    _go = null;
    _so = null;
  }
}
