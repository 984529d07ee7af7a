/*
 * Records SQL sent to a server, and optionally results and timings, into an editor window or by
 * appending to a file. Callers queue text through traceSQL, traceOutput and traceElapsedTime. A
 * background thread started by init drains the TextQueue and writes each piece to the chosen sink.
 * stopTracing queues a stop marker, and when the thread meets text beginning with that marker it
 * closes the file and ends. Closing the editor window calls the server object's stopSQLTracer.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.SQLListener;
import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.EditorListener;
import com.sybase.central.editor.WsqlParser;

import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.GregorianCalendar;

import javax.swing.JFrame;

public class SQLTracer implements SQLListener, EditorListener
{
	public static final int TRACE_STOP = 0;
	public static final int TRACE_TO_WINDOW = 1;
	public static final int TRACE_TO_FILE = 2;

	/**
	 * Chooses the sink the queue thread writes to. With any other value the thread takes messages
	 * off the queue and drops them.
	 */
	private int       _traceType = TRACE_TO_WINDOW;
	private EditorFrame _windowTracer = null;
	private String    _traceFileName;
	private FileWriter _traceFile = null;
	private ServerSO  _serverSO;
	private ServerBO  _serverBO;

	// Log and Editor properties
	private int        _outputWidth;
	private boolean    _logSelect;
	private boolean    _logOutput;
	private boolean    _showRowNumber;
	private boolean    _dateTime;
	/**
	 * Set by each traceSQL call and read by traceElapsedTime, so elapsed time counts from the last
	 * queued statement.
	 */
	private long       _startTime;
	private boolean    _appendGo;
	private JFrame     _frame;
	private TextQueue  _q;
	private String     _title;
	/**
	 * Set by init and cleared by stopTracing; the queue thread checks it before taking each
	 * message.
	 */
	private boolean    _running;


	public SQLTracer(int traceType, ServerBO bo, String traceFileName, int outputWidth,
		             boolean logSelect, boolean logOutput, boolean dateTime,
					 boolean appendGo, boolean showRowNumber, JFrame frame)
	{
		_traceType = traceType;
		_serverBO = bo;
		_serverSO = (ServerSO)_serverBO.getSO();
		_outputWidth = outputWidth;
		_logSelect = logSelect;
		_logOutput = logOutput;
		_showRowNumber = showRowNumber;
		_dateTime = dateTime;
		_appendGo = appendGo;
		_frame = frame;
		_traceFileName = traceFileName;
		_q = new TextQueue();
	}

	public void init() throws IOException
	{
		_running = true;

		// Start Trace queue Thread
		new Thread("tracer " + _serverSO.getDisplayName())
		{
		  public void run()
		  {
			String msg;
			boolean doit;

			// The thread ends when _running is false, when a sink write reports failure, or after
			// it handles the stop marker.
			while (_running == true)
			  {
				msg = _q.getText();
				doit = true;

				if (_traceType == TRACE_TO_WINDOW)
				  doit = traceToWindow(msg);
				else if (_traceType == TRACE_TO_FILE)
				  doit = traceToFile(msg);

				if (doit == false)
					break;

			    // check for stopping trace - close file to flush
			    if (msg.startsWith(getStopTraceMessageWithoutTime()))
			      {
				    if (_traceType == TRACE_TO_FILE &&
						_traceFile != null)
				      {
					    try
					      {
						    _traceFile.flush();
						    _traceFile.close();
					      }
					    catch (IOException e)
					      {
							Support.showDetailsError(_serverSO.getConnection(),
													 getClass(),
													 _frame, e.getMessage(), e);
					      }
				      }
				    break;
			      }
			  }
		  }
		}.start();

		// Only the chosen sink is prepared. An IOException from opening the file propagates to the
		// caller of init.
		switch (_traceType)
		  {
		    case TRACE_TO_WINDOW:
		      {
			    initTraceToWindow();
		      }
		    	break;

		    case TRACE_TO_FILE:
		      {
			    initTraceToFile();
		      }
		    	break;
		  }
	}

	public String getTitle()
	{
		return _title;
	}

	public void setTitle(String title)
	{
		_title = title;
	}

	private void initTraceToWindow()
	{
		String content = null;

		// A default title from localized text and the connection is used only when setTitle gave
		// none before init.
		if (_title == null ||
			_title.length() == 0)
			_title = Support.getFullTitle(ASEUtils.getString("LOG_SQL_EDIT_TITLE"),
										  _serverSO.getConnection());

		// An editor already registered under this title is reused, so its text is kept and the
		// start message is appended below it.
		_windowTracer = Support.getOpenEditor(_title);

		// Trace to window
		if (_windowTracer == null)
		  {
			// Only a newly created editor gets file filters, the "log" extension, registration and
			// this listener. With _logOutput true it gets no WsqlParser instance.
			_windowTracer = Support.getExtendedEditor(_title,
													  ServerBO.SERVER_ICON.getImage(),
													  "",
													  _logOutput == true ? null : WsqlParser.getInstance());

			// add file filters
			Support.addFileFiltersToEditor(ASEFileFilter.createFileFilters(1), _windowTracer);
			_windowTracer.setDefaultExtension("log");
			Support.addOpenEditor(_title, _windowTracer, _serverSO.getConnection());
			_windowTracer.addEditorListener(this);
			_windowTracer.setFileName(_serverSO.getDisplayName() + " SQL");
		  }

		if (_windowTracer.getText().length() > 0)
		    content = _windowTracer.getText() + "\n" + getStartTraceMessage();
		else
			content = getStartTraceMessage();

		_windowTracer.setText(content);
	}

	private String getDateTimeMessage()
	{
		String datetime = new GregorianCalendar().getTime().toString();
		return "/* " + datetime +" */\n";
	}

	private String getStartTraceMessage()
	{
		// Without a connection the start message is empty, so the window or file gets no header.
		if (_serverSO.getConnection() == null)
		    return "";

		ASEMessageText msg = new ASEMessageText(ASEUtils.getString("START_LOG_SQL"),
												_serverSO.getDisplayName());
		String startMsg = "/* " + msg.toString() + " */\n";
		startMsg += getDateTimeMessage();
		startMsg += ("/* " + _serverSO.getConnection().getVersionString() +
					  " */\n\n");
		return startMsg;
	}

	private String getStopTraceMessageWithoutTime()
	{
		ASEMessageText msg = new ASEMessageText(ASEUtils.getString("STOP_LOG_SQL"),
												_serverSO.getDisplayName());
		String stopMsg = "/* " + msg.toString() + " */\n";
		return stopMsg;
	}

	private String getStopTraceMessage()
	{
		String stopMsg = getStopTraceMessageWithoutTime();
		stopMsg += getDateTimeMessage();
		return stopMsg;
	}

	private void initTraceToFile() throws IOException
	{
		// Append mode keeps earlier traces in the file; setLoggingFile records the path on the
		// server object.
		_traceFile = new FileWriter(_traceFileName, true);
		_traceFile.write(getStartTraceMessage());
		_serverBO.setLoggingFile(_traceFileName);
	}

	public boolean traceSQL(String msg)
	{
		// throw away select queries if we are not logging them
		if (_logSelect == false &&
			msg.regionMatches(true, 0, "SELECT", 0, 6))
		    return false;

		boolean doit = false;

		if (_dateTime == true)
		  _q.putText(getDateTimeMessage());

		// Text already starting with a comment, such as the stop marker, is queued verbatim plus a
		// newline and the call returns false. Other text gets a server-name prefix, wrapping to
		// _outputWidth and a trailing "go" or newline, and the call returns true.
		if (msg.startsWith("/*") == true)
		  _q.putText(msg + "\n");
		else
		  {
			String header = "/* " + _serverSO.getDisplayName() + " */ ";
			msg = header + msg;
			_q.putText(lineWrapString(msg, _outputWidth));
			doit = true;

			// check if we need to append "go"
			if (_appendGo)
			    _q.putText("\ngo\n");
			else
			    _q.putText("\n");			
		  }

		_startTime = System.currentTimeMillis();
		return doit;
	}

	// Log result output if this flag is true
	public boolean needOutput()
	{
		return _logOutput;
	}

	// Show row numbers if true
	public boolean needRowNumbers()
	{
		return _showRowNumber;
	}

	// Log statement results
	public void traceOutput(String res)
	{
		_q.putText("\n\n" + res + "\n");
	}

	// Log elapsed time per user statement execution
	public void traceElapsedTime()
	{
		if (_dateTime == true)
		  {
			long totalTime = System.currentTimeMillis() - _startTime;
			String elapsedTime = getElapsedTimeMessage(totalTime);
			_q.putText("/* " + elapsedTime + "*/\n\n");
		  }
	}

	public static String getElapsedTimeMessage(long totalTime)
	{
		// Milliseconds become seconds with up to three decimals; for example 1500 gives "1.5" and
		// 1234567 gives "1234.567".
		DecimalFormat df = new DecimalFormat("########.###");
		String execTime = df.format(totalTime/1000.0);
		ASEMessageText msg = new ASEMessageText(ASEUtils.getString("MSG_EXECUTION_TIME"),
												execTime);
		return msg.toString();
	}

	/**
	 * Stops tracing and detaches this listener from the connection.
	 */
	public void stopTracing()
	{
		// The stop marker goes through traceSQL, so with _dateTime on it is preceded by an extra
		// date line. Afterwards the SQL listener is removed and the server object is told logging
		// is off.
		_running = false;
		traceSQL(getStopTraceMessage());

		if (_serverSO.getConnection() != null)
			_serverSO.getConnection().unsetSQLListener();

		_serverBO.setLoggingSQL(TRACE_STOP);
	}

	public void editorSaveRequested(EditorEvent e)
	{
		// call actual save method
		_windowTracer.saveFile();
		_windowTracer.setChanged(false);
		// After saving, the title shows the saved path built from the file name and the editor's
		// default extension.
		_windowTracer.setTitle(_title + " (" +
								Support.makeFullPath(_windowTracer.getFileName(),
													 _windowTracer.getDefaultExtension()) +
								")");
	}

	public void editorClosed(EditorEvent e)
	{
		if (_windowTracer != null)
			_windowTracer.removeEditorListener(this);

		Support.removeOpenEditor(_title);
		_serverBO.stopSQLTracer();
		// Clearing the editor makes the next traceToWindow return false, which ends the queue
		// thread.
		_windowTracer = null; // window is closed
	}

	//===========================================================================================
	private boolean traceToWindow(String msg)
	{
		if (_windowTracer == null ||
			_windowTracer.getEditor() == null)
			return false;

		// Restoring the flag keeps appended trace text from marking an unchanged window as
		// changed; a window already changed stays changed.
		boolean changed = _windowTracer.isChanged();
		_windowTracer.getEditor().append(msg);

		if (changed == false)
			_windowTracer.setChanged(false);

		return true;
	}

	private boolean traceToFile(String msg)
	{
		if (_traceFile == null)
			return false;
		try
		  {
			_traceFile.write(msg);
			// Flushing after each write keeps the file current. A write failure shows an error and
			// returns false, which ends the thread.
			_traceFile.flush();
		  }
		catch (IOException e)
		  {
			Support.showDetailsError(_serverSO.getConnection(),
									 getClass(),
									 _frame, e.getMessage(), e);
			return false;
		  }

		return true;
	}

	/**
	 * Breaks at the last newline within the first maxLength characters. Failing that, it breaks at
	 * the last space, parenthesis, comma or period at or before index maxLength. Failing that, it
	 * cuts after maxLength+1 characters. Null input gives null.
	 */
	private String lineWrapString(String input, int maxLength)
	{
		String line = "";
		String result = "";
		String breakCharacters = " (),."; // breaking characters for output
		int start = 0;
		int newline = 0;
		int breakpoint = 0;
		int i = 0;

		if (input == null)
		  return null;

		wrap:
		while (!input.equals(""))
		  {
			if (input.length() <= maxLength)
			  {
				line += input;
				input = "";
			  }
			else
			  {
		 	    try
		 		  {
				    newline = input.substring(0, maxLength).lastIndexOf('\n');

				    // Only a newline after index 0 counts; text through it is taken as is, without
				    // an added newline.
				    if (newline > 0)
				      {
             			breakpoint = newline + 1;
						line += input.substring(start, breakpoint);
            		    input = input.substring(breakpoint);
						continue;
                      }

					// Example with width 10 and input "abc def ghij klm": index 10 holds 'i', and
					// scanning back stops at the space at 7. So "abc def " plus a newline is
					// emitted, and "ghij klm" fits on the next line.
					i = maxLength;

					while (breakCharacters.indexOf(input.charAt(i)) == -1)
					  {
						--i;

						if (i < 0)
						  {
                            //go with maxLength
							line += input.substring(start, maxLength + start + 1) + "\n";
							input = input.substring(maxLength + start + 1);
							continue wrap;
                          }
					  }

					line += input.substring(start, i + 1) + "\n";
					input = input.substring(i + 1);
				  }
				catch (IndexOutOfBoundsException e)
				  {
					// An out-of-range index, for example from a negative width, ends wrapping and
					// returns only the lines built so far.
					break;
				  }
			  }
		  }

		result += line;
		return result;
	}
}
