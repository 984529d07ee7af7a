/*
 * Collects SQL statements and their output from a server connection, formats them, and writes them
 * to either an editor window or a file that is appended to. The traceSQL and traceOutput methods
 * only put text into the TextQueue. A thread started by init takes each piece off the queue and
 * writes it to the target chosen by _traceType. The thread ends when a write fails or when a piece
 * begins with the stop banner. Tracing ends through stopTracing or when the editor closes: either
 * one queues the stop banner, removes this listener from the connection and sets the server's
 * logging state to TRACE_STOP.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.SQLListener;
import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.EditorListener;
import com.sybase.central.editor.WsqlParser;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JFrame;

/**
 * Provides SQL tracing/logging for Sybase Central.
 * The traced text is written either to an editor window or to a file,
 * depending on the trace type.
 *
 * @see  com.sybase.aseplugin.sql.SQLListener
 */
public class SQLTracer implements SQLListener, EditorListener {
	/**
	 * Constant to set trace type to off
	 */
	public static final int TRACE_STOP = 0;
	/**
	 * Constant to trace to an editor window
	 */
	public static final int TRACE_TO_WINDOW = 1;
	/**
	 * Constant to trace to a file
	 */
	public static final int TRACE_TO_FILE = 2;

	/**
	 * Chooses the writer used by the queue thread; with a value other than window or file, each
	 * queued text is dropped until the stop banner arrives.
	 */
	int _traceType = TRACE_TO_WINDOW;
	private EditorFrame _windowTracer = null;
	private String _traceFileName;
	/**
	 * Opened for appending by initTraceToFile, and flushed and closed by the queue thread after
	 * the stop banner.
	 */
	FileWriter _traceFile = null;

	private ServerSO _serverSO = null;
	private ServerBO _serverBO = null;

	/**
	 * Maximum line length that lineWrapString uses for statements that do not begin with a
	 * comment.
	 */
	private int _outputWidth = 9999;
	private boolean _logSelect = true;
	private boolean _logOutput = false;
	private boolean _dateTime = false;

	JFrame _frame = null;
	/**
	 * Passes text from the threads that call traceSQL and traceOutput to the single thread started
	 * in init.
	 */
	TextQueue _q;

	private String _title;

	/**
	 * Constructor.
	 * @param type int identify the trace state 
	 * @param serverBO the server business object
	 * @param fName String the fully qualified path name of the 
	 * trace file
	 * @param width the maximum line width of the traced SQL
	 * @param sel whether SELECT statements are traced
	 * @param rs whether output is traced
	 * @param dt whether date and time are traced
	 * @param f the parent frame
	 */
	public SQLTracer(int type, ServerBO serverBO, String fName,
				int width, boolean sel,
				boolean rs, boolean dt, JFrame f) {
		_traceType = type;
		_serverBO = serverBO;
		_serverSO = (ServerSO) _serverBO.getSO();
		_outputWidth = width;
		_logSelect = sel;
		_logOutput = rs;
		_dateTime = dt;
		_frame = f;
		_traceFileName = fName;
		_q = new TextQueue();
	}

	public void init() throws IOException {
		// The thread name includes the connection's display name, which tells tracers for
		// different servers apart.
		Thread t = new Thread("tracer " + _serverSO.getConnection().getDisplayName()) {

			public void run() {
				boolean z;
				String s;
				do {
					s = _q.getText();
					z = true;
					if (_traceType == TRACE_TO_WINDOW) {
						z = traceToWindow(s);
					} else if (_traceType == TRACE_TO_FILE) {
						z = traceToFile(s);
					} 
					// A false result means the window has been cleared or a file write failed; the
					// thread then returns without closing the file.
					if (!z) {
						return;
					}
				} while(!s.startsWith(getStopTraceMessageWithoutTime()));

				if (_traceType == TRACE_TO_FILE && _traceFile != null) {
					try {
						_traceFile.flush();
						_traceFile.close();
					} catch (IOException e) {
						Support.showDetailsError(getClass(), _frame, e.getMessage(), e);
					}
				}
			}
		};
		// The thread is started before the window or file below is set up.
		t.start();
		switch (_traceType) {
			case TRACE_TO_WINDOW:
				initTraceToWindow();
				break;
			case TRACE_TO_FILE:
				initTraceToFile();
				break;
		}
	}

	private void initTraceToWindow() {
		String sTitle = MessageText.getString("LOG_SQL_EDIT_TITLE");
		_title = Support.getFullTitle(sTitle, _serverSO.getConnection());

		// An editor already open under the same title is reused, and the new trace is appended to
		// its text.
		_windowTracer = Support.getOpenEditor(_title);

		if (_windowTracer == null) {
			_windowTracer =
				Support.getExtendedEditor(
					_title,
					ServerBO.SERVER_ICON.getImage(),
					"",
					_logOutput ? null : new WsqlParser());

			ASEFileFilter[] filters = ASEFileFilter.createFileFilters(1);

			_windowTracer.addFileFilter(filters[0]);
			_windowTracer.setDefaultExtension("log");

			Support.addOpenEditor(_title, _windowTracer, _serverSO.getConnection());

			_windowTracer.addEditorListener(this);
			_windowTracer.setFileName(_serverSO.getConnection().getDisplayName() + " SQL");
		}

		// A newline goes before the start banner only when the window already holds text, so
		// earlier traces are kept.
		String text =
			(_windowTracer.getText().length() > 0)
				? _windowTracer.getText() + "\n" + getStartTraceMessage()
				: getStartTraceMessage();

		_windowTracer.setText(text);
	}

	private String getDateTimeMessage() {
		GregorianCalendar greg = new GregorianCalendar();
		Date date = greg.getTime();
		return "/* " + date.toString() + " */\n";
	}

	private String getStartTraceMessage() {
		MessageText m = new MessageText(MessageText.getString("START_LOG_SQL"), _serverSO.getDisplayName());
		String SQL = "/* " + m.toString() + " */\n";
		SQL += getDateTimeMessage();
		SQL += "/* " + _serverSO.getConnection().getVersionString() + " */\n\n";
		return SQL;
	}

	final String getStopTraceMessageWithoutTime() {
		MessageText m = new MessageText(MessageText.getString("STOP_LOG_SQL"), _serverSO.getDisplayName());
		return "/* " + m.toString() + " */\n";
	}

	private String getStopTraceMessage() {
		return getStopTraceMessageWithoutTime() + getDateTimeMessage();
	}

	private void initTraceToFile() throws IOException {
		// The second argument, true, opens the file for appending, so tracing to an existing file
		// keeps its earlier content.
		_traceFile = new FileWriter(_traceFileName, true);
		_traceFile.write(getStartTraceMessage());
		_serverBO.setLoggingFile(_traceFileName);
	}

	public void traceSQL(String SQLStatement) {
		// Only statements starting with exactly "SELECT" or "select" are skipped; mixed case or
		// leading blanks are traced.
		if (_logSelect == false
			&& (SQLStatement.startsWith("SELECT") || SQLStatement.startsWith("select"))) {
		    	return;
		}

		if (_dateTime) {
			_q.putText( getDateTimeMessage() );
		}
		// Text that begins with a comment, such as the banners, is queued unwrapped with one
		// newline. Other statements are wrapped and followed by a blank line.
		if (SQLStatement.startsWith("/*")) {
			_q.putText( SQLStatement + "\n" );
		} else {
			_q.putText( lineWrapString(SQLStatement, _outputWidth) + "\n\n" );
		}
	}

	public void traceOutput(String output) {
		if (_logOutput) {
			_q.putText( output + "\n\n" );
		}
	}

	public void stopTracing() {
		// The stop banner goes through traceSQL, so the SELECT filter never drops it, and a date
		// line comes before it when _dateTime is set.
		traceSQL(getStopTraceMessage());
		_serverSO.getConnection().removeSQLListener(this);
		_serverBO.setLoggingSQL(TRACE_STOP);
	}

	//************* EditorListener *******************

	public void editorSaveRequested(EditorEvent evt) {
		_windowTracer.saveFile();
		// After saving, the changed flag is cleared and the title shows the saved path with its
		// default extension.
		_windowTracer.setChanged(false);
		_windowTracer.setTitle(_title + " (" + Support.makeFullPath(_windowTracer.getFileName(), _windowTracer.getDefaultExtension()) + ")");
	}

	public void editorClosed(EditorEvent evt) {
		traceSQL(getStopTraceMessage());

		if (_windowTracer != null) {
			_windowTracer.removeEditorListener(this);
		}
		Support.removeOpenEditor(_title);
		_serverSO.getConnection().removeSQLListener(this);
		_serverBO.setLoggingSQL(TRACE_STOP);

		// Once this is null, traceToWindow returns false and the queue thread stops at its next
		// text.
		_windowTracer = null;
	}

	final boolean traceToWindow(String s) {
		boolean z = false;
		if (_windowTracer != null && _windowTracer.getEditor() != null) {
			// Appending marks the editor as changed; the earlier false state is restored, so
			// traced text alone does not mark the window as unsaved.
			boolean changed = _windowTracer.isChanged();
			_windowTracer.getEditor().append(s);
			if (changed == false) {
				_windowTracer.setChanged(false);
			}
			z = true;
		}
		return z;
	}

	final boolean traceToFile(String s) {
		if (_traceFile != null) {
			try {
				_traceFile.write(s);
				// Each write is flushed, so the file stays current while tracing runs.
				_traceFile.flush();
				return true;
			} catch (IOException e) {
				Support.showDetailsError(getClass(), _frame, e.getMessage(), e);
			}
		}
		return false;
	}
	
	/**
	 * Breaks the string after delimiter characters so that no line is
	 * longer than the given width.
	 */
	private String lineWrapString(String inStr, int length) {
		// Example with length 10 and "SELECT a,b FROM t": index 10 holds a blank, so the result is
		// "SELECT a,b \nFROM t". A line can reach length+1 characters when the delimiter sits at
		// index length.
		String newString = "";

		String delimiterString = " (),.";

		if (inStr == null)
			return null;

		while (!inStr.equals("")) {
			if (inStr.length() <= length) {
				newString += inStr;
				inStr = "";
			} else {
				int index = length;
				while (index >= 0 && delimiterString.indexOf(inStr.charAt(index)) == -1) {
					index--;
				}
				// no delimiter found: break the line at the width
				if (index < 0) {
					// With no delimiter, a line of exactly length characters is cut: with length
					// 4, "abcdefgh" becomes "abcd\nefgh". The max keeps at least one character per
					// pass when length is 0, so the loop still moves forward.
					index = Math.max(length - 1, 0);
				}
				newString += inStr.substring(0, index + 1) + "\n";
				inStr = inStr.substring(index + 1);
			}
		}

		return newString;
	}
}
