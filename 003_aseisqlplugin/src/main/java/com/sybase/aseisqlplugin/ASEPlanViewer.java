package com.sybase.aseisqlplugin;

import com.ianywhere.errorreporting.ExceptionHandler;
import com.sybase.util.ReflectionProxy;
import com.sybase.util.ReflectionProxyException;
import com.sybase.util.SybOptionPane;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import org.xml.sax.SAXParseException;

import sybase.isql.ISQLConnection;
import sybase.isql.ISQLPlanViewer;

/**
 * Shows the XML plan of a query on an ASE connection. The plan is fetched in run() on the
 * connection's worker thread and drawn by a panel class reached through reflection.
 */
class ASEPlanViewer implements ISQLPlanViewer, Runnable {
	private JPanel _container = null;

	private ASEPlanPanelProxy _asePlanPanel = null;

	private ISQLConnection _connection;

	private ASEBundleBase _bundle;

	private ClassLoader _classLoader;

	private Vector<String> _plan = null;

	private boolean _hasPlan = false;

	private String lineSeparator = System.getProperty("line.separator");

	private ASEISQLPlugin _plugin;

	// the query the plan is retrieved for
	private String _sql;

	ASEPlanViewer(final ISQLConnection connection, final ASEISQLPlugin plugin) {
		_connection = connection;
		_bundle = ASEBundleBase.getBundle();
		_classLoader = getClass().getClassLoader();
		_plugin = plugin;
		// create the plan panel on the connection's JDBC connection
		try {
			final Class args[] = { Connection.class };

			final Object params[] = { _connection.getJDBCConnection() };

			// If this fails, the error is reported and _asePlanPanel stays null.
			_asePlanPanel = new ASEPlanPanelProxy(args, params);
		} catch (ReflectionProxyException rpe) {
			handleReflectionProxyException(rpe);
		}

	}

	/**
	 * getComponent - part of ISQLPlanViewer.
	 */
	public JComponent getComponent() {
		// Created once. destroy() clears it, so the next call builds a new container.
		if (_container == null) {
			_container = new JPanel();
			_container.setLayout(new BoxLayout(_container, BoxLayout.X_AXIS));
			final JPanel panel = (_asePlanPanel != null) ? _asePlanPanel.getPanel() : null;
			if (panel != null) {
				_container.add(panel);
			}
		}

		return _container;
	}

	/**
	 * showPlan - part of ISQLPlanViewer.
	 */
	public void showPlan(final String query) {
		// _hasPlan is read right after executeOnWorkerThread, so it reflects this query only if
		// that call waits for run() to finish.
		try {
			// we need to set this so that the runnable will know what query we
			// are getting the plan for
			_sql = query;

			// inform the connection to execute the runnable on its worker
			// thread
			_connection.executeOnWorkerThread(this, true);

			// if we were able to subsequently retrieve a plan, show it
			if (_hasPlan) {
				// set focus to us
				_asePlanPanel.getPanel().requestFocusInWindow();
			}
			// otherwise, inform the user that we couldn't retrieve the plan
			else {
				final String warningMessage = _bundle.getFormattedString(
						"PLAN_RETRIEVAL_ERROR", "");
				SybOptionPane.showMessageDialog(SwingUtilities
						.getWindowAncestor(_container), warningMessage,
						_bundle.getString("ISQL_CAPTION"),
						JOptionPane.INFORMATION_MESSAGE);
			}
		} catch (final Exception e) {
			// pass the RuntimeException along
			if (e instanceof RuntimeException) {
				// Only checked exceptions become a dialog; unchecked ones reach the caller
				// unchanged.
				throw (RuntimeException) e;
			}

			// if we have an error, we can't show the query - notify the user
			final String errorMessage = _bundle.getFormattedString(
					"PLAN_RETRIEVAL_ERROR", e.getLocalizedMessage());
			SybOptionPane.showMessageDialog(SwingUtilities
					.getWindowAncestor(_container), errorMessage, _bundle
					.getString("ISQL_CAPTION"), JOptionPane.INFORMATION_MESSAGE);
		} finally {
			// Cleared on every path, so getSQL() returns null after showPlan. Only loadPlan leaves
			// a value there.
			_sql = null;
		}
	}

	/*
	 * loadPlan - part of ISQLPlanViewer.
	 */
	public boolean loadPlan(final File file) throws IOException {
		// A null file returns false. Any readable file returns true, even when no XML was found in
		// it.
		if (file == null) {
			return false;
		}

		StringBuffer xmlBuf = new StringBuffer();
		final BufferedReader r = new BufferedReader(new InputStreamReader(
				new FileInputStream(file), "utf8"));
		String line = null;
		// only the lines from the XML declaration to the closing query tag are kept
		boolean isXML = false;
		// The closing check must come before the append below. Otherwise the closing line would be
		// added twice. That line is kept without a trailing separator, and lines outside
		// declaration..closing are dropped.
		while ((line = r.readLine()) != null) {
			if (line.indexOf(XML_BEGIN_STR) != -1) {
				isXML = true;
			}
			if (line.indexOf("</" + XML_START_SYMBOL) != -1) {
				xmlBuf.append(line);
				isXML = false;

			}
			if (isXML) {
				xmlBuf.append(line + lineSeparator);
			}
		}
		// Replaces the held XML so that savePlan writes what was loaded.
		_xmlBuf = xmlBuf;
		_asePlanPanel.generatePlan(xmlBuf, new StringBuffer());
		_sql = getSQLFromASEPlanFile(xmlBuf);
		return true;
	}

	/*
	 * hasPlan - part of ISQLPlanViewer.
	 */
	public boolean hasPlan() {
		return _hasPlan;
	}

	private StringBuffer _xmlBuf;

	String XML_BEGIN_STR="<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
	String XML_START_SYMBOL = "query";
	String XML_ELEMENT_TEXT = "text";
	String SQL_TEXT_TAG = "SQL Text:";

	/*
	 * savePlan - part of ISQLPlanViewer.
	 */
	public void savePlan(final File file) throws IOException {
		// nothing is written if no plan XML is held
		BufferedWriter w = null;
		final StringBuffer xmlBuf = new StringBuffer(_xmlBuf);

		if (xmlBuf.toString().length() > 0) {
			try {
				w = new BufferedWriter(new OutputStreamWriter(
						new FileOutputStream(file), "utf8"));
				w.write(xmlBuf.toString());
			} finally {
				if (w != null) {
					w.close();
				}
			}
		}
	}

	/**
	 * Returns the content of the text element of a single query plan, without
	 * the leading SQL_TEXT_TAG.
	 */
	private String getSQLFromStandardXML(final String xmlPlan) {
		// The last non-empty text inside a text element wins. Parse errors are swallowed, and
		// whatever was found before them is used.
		String sqlText = "";

		boolean isTextTag = false;

		try {
			// read the plan without processing DTDs or external entities
			final StringReader reader = new StringReader(xmlPlan);
			final XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			final XMLStreamReader xmlReader = inputFactory
					.createXMLStreamReader(reader);

			// Loop until there are no more elements to process
			while (xmlReader.hasNext()) {
				// The current event is examined before next(), so the first event is seen too. It
				// falls to default.
				switch (xmlReader.getEventType()) {
				case XMLStreamConstants.START_ELEMENT:
					final String tag1 = xmlReader.getLocalName();
					if (XML_ELEMENT_TEXT.equals(tag1.trim())) {
						isTextTag = true;
					}
					break;
				case XMLStreamConstants.END_ELEMENT:
					final String tag2 = xmlReader.getLocalName();
					if (XML_ELEMENT_TEXT.equals(tag2.trim())) {
						isTextTag = false;
					}
					break;
				case XMLStreamConstants.CHARACTERS:
					if (isTextTag) {
						final String sql = xmlReader.getText().trim();
						if (sql.length() > 0) {
							sqlText = sql;
						}
					}
					break;
				default:
				}

				xmlReader.next();
			}
		} catch (final Exception ex) {

		}

		// The first SQL_TEXT_TAG.length() (9) characters are dropped without checking their
		// content. "SQL Text: select 1" gives " select 1", and text shorter than 9 gives "".
		if (sqlText.length() < SQL_TEXT_TAG.length()) {
			return "";
		}
		return sqlText.substring(SQL_TEXT_TAG.length(), sqlText.length());
	}

	/**
	 * Description:
	 * <p>
	 * 
	 * Splits the buffer into the single query plans and collects the SQL text
	 * of each, one per line.
	 * 
	 * @param xmlBuf
	 *            the XML of one or more query plans
	 * @return SQL Text.
	 */
	String getSQLFromASEPlanFile(StringBuffer xmlBuf) {
		// split() removes "</query>", so it is appended back to each piece. Blank pieces, such as
		// the tail after the last plan, are skipped. Every plan adds one line, even when its SQL
		// is "".
		ArrayList<StringBuffer> planList = new ArrayList<StringBuffer>();
		String delim = "</" + XML_START_SYMBOL + ">";
		String[] tmpStr = xmlBuf.toString().split(delim);
		for (int i = 0; i < tmpStr.length; i++) {
			StringBuffer snippet = new StringBuffer();
			if (tmpStr[i].toString().trim().length() > 0) {
				snippet.append(tmpStr[i].trim()).append(delim);
				planList.add(snippet);
			}
		}
		StringBuffer sqlBuf = new StringBuffer();
		Iterator<StringBuffer> it = planList.iterator();
		while (it.hasNext()) {
			StringBuffer plan = it.next();
			String sql = getSQLFromStandardXML(plan.toString());
			sqlBuf.append(sql).append(lineSeparator);
		}
		return sqlBuf.toString();
	}

	/**
	 * Retrieve the plan.
	 */
	public void run() {
		final ConnectionData data = ASEISQLPlugin.getConnectionData(_connection);

		// showplan is only supported by ASE 15.x+
		if (data.getVersion().compareTo("15") < 0) {
			_hasPlan = false;
			return;
		}

		if (getPlan(data)) {
			final StringBuffer pviBuf = new StringBuffer(256);

			final int size = _plan.size(); // element 0 is the surrogate PVI, the rest is XML
			String ln = System.getProperty("line.separator");
			// Starts at 1 because element 0 is the PVI, which goes to the panel separately.
			for (int i = 1; i < size; i++) {
				pviBuf.append(_plan.elementAt(i));
				pviBuf.append(ln);
			}
			_xmlBuf = pviBuf;
			_asePlanPanel.generatePlan(_xmlBuf, new StringBuffer(_plan
					.elementAt(0)));
		}
	}

	/**
	 * Description:
	 * <p>
	 * 
	 * Function: retrieve the xml plan for the current query. The plan is
	 * stored as a vector, with the first element being the surrogate PVI and
	 * the following elements being the XML for each query.
	 * 
	 * @param data
	 *            the data of the connection the plan is retrieved on
	 * @return boolean : whether a plan was retrieved.
	 */
	private boolean getPlan(final ConnectionData data) {
		Statement stmt = null;
		ResultSet rs = null;
		String startPlanCmd = "set plan for show_execio_xml to message on";
		String endPlanCmd = "set plan for show_execio_xml off";

		int maxIOSupported = 105906176;
		// Used only if "select @@textsize" returns no row.
		int currentTextSize = 32768;
		boolean textSizeRaised = false;
		boolean intercepting = false;

		try {

			// Get a valid statement
			stmt = _connection.getJDBCConnection().createStatement();

			// Capture user's current textsize value to reset back
			rs = stmt.executeQuery("select @@textsize");
			if (rs.next()) {
				currentTextSize = rs.getInt(1);
			}

			// raise the textsize while the plan is retrieved; the user's value
			// is set back afterwards
			if (currentTextSize < maxIOSupported) {
				stmt.executeUpdate("set textsize " + maxIOSupported);
				textSizeRaised = true;
			}

			// Request the surrogate PVI
			stmt.executeUpdate(startPlanCmd);

			// Set nodata on
			stmt.executeUpdate("set nodata on");

			// Turn plan on, it will return showplan output
			stmt.executeUpdate("set showplan on");

			// Start intercepting showplan messages
			data.getMessageHandler().startIntercepting();
			intercepting = true;

			// Each "go" line becomes a blank line and every line ends in " \n". For example,
			// "select 1\ngo\nselect 2" becomes "select 1 \n \nselect 2 \n", sent as one batch.
			// trim() also matches "go\r".
			final StringBuffer sb = new StringBuffer();
			// drop "go" batch separators
			final String sqls[] = _sql.split("\n");
			for (int i = 0; i < sqls.length; i++) {
				if (sqls[i].trim().toLowerCase().equals("go")) {
					sb.append(" \n");
				} else {
					sb.append(sqls[i]).append(" \n");
				}
			}
			final String temp = sb.toString();
			if (!validateQuery(temp)) {
				// If the query is invalid no plan generated
				return false;
			}
			stmt.execute(temp);
			// Read and discard any results
			while (true) {
				// Per JDBC, results end only when getMoreResults() is false and getUpdateCount()
				// is -1. Update counts are skipped over.
				if (!stmt.getMoreResults()) {
					if ((stmt.getUpdateCount() != -1)) {
						continue;
					}
					break;
				}
			}
			// Stop intercepting showplan messages
			final String pviStrtemp = data.getMessageHandler()
					.stopIntercepting();
			intercepting = false;
			_plan = new Vector<String>();

			// The intercepted messages become element 0, the PVI. The XML rows follow.
			_plan.add(pviStrtemp);

			// Turn plan off
			stmt.executeUpdate("set showplan off");

			// Set nodata off
			stmt.executeUpdate("set nodata off");

			// Get the XML plan
			rs = stmt.executeQuery("select showplan_in_xml(0)");
			while (rs.next()) {
				final String str = rs.getString(1);
				// Null and blank rows are not stored, so every element after 0 holds XML.
				if ((str != null) && (str.trim().length() != 0)) {
					_plan.add(str);
				}
			}

			// disable surrogate PVI messages
			stmt.executeUpdate(endPlanCmd);

			// Reset back to the users textsize
			if (currentTextSize < maxIOSupported) {
				stmt.executeUpdate("set textsize " + currentTextSize);
			}

			// Set only after every step above succeeded.
			_hasPlan = true;
		} catch (final SQLException e) {
			// when this happens, we don't have a plan
			_plan = null;
			_hasPlan = false;
			// set the session back to its normal state
			if (intercepting) {
				data.getMessageHandler().stopIntercepting();
			}
			if (stmt != null) {
				restoreSetting(stmt, "set showplan off");
				restoreSetting(stmt, "set nodata off");
				restoreSetting(stmt, endPlanCmd);
				if (textSizeRaised) {
					restoreSetting(stmt, "set textsize " + currentTextSize);
				}
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (final SQLException e) {
				}

				rs = null;
			}

			if (stmt != null) {
				try {
					stmt.close();
				} catch (final SQLException e) {
				}

				stmt = null;
			}
		}
		return _hasPlan;
	}

	/**
	 * Description:
	 * <p>
	 * 
	 * Function: Return the sql a query plan has been generated for.
	 * 
	 * @return String : The sql this plan represents.
	 */
	public String getSQL() {
		return _sql;
	}

	/**
	 * Description:
	 * <p>
	 * 
	 * Function: Indicate if the class supports the help functionality via
	 * the <code>showHelp()</code> method.
	 * 
	 * @return boolean : If this class supports help via the
	 *         <code>showHelp()</code> method.
	 */
	public boolean supportsHelp() {
		return true;
	}

	/**
	 * Description:
	 * <p>
	 * 
	 * Function: Show the plan viewer's help page.
	 * 
	 */
	public void showHelp() {
		_plugin.showHelp(null, "HELP_PLANVIEWER_PAGE");
	}

	/**
	 * Description:
	 * <p>
	 * 
	 * Function: Indicate whether the query plan support printing.
	 * 
	 */
	public boolean supportsPrinting() {
		return false;
	}

	/**
	 * Description:
	 * <p>
	 * 
	 * Function: Printing is not supported; this does nothing.
	 * 
	 */
	public void print() {
		if (_hasPlan) {
			return;
		}
	}

	/**
	 * Destroy this plan viewer
	 */
	public void destroy() {
		_container = null;
	}

	/**
	 * Does this plan viewer have an options dialog?
	 */
	public boolean hasOptionsDialog() {
		return false;
	}

	/**
	 * Show the options dialog for this plan viewer
	 */
	public boolean showOptionsDialog(Frame parent) {
		return false;
	}

	/**
	 * Unwraps the reflective call's cause. A SAXParseException thrown inside the panel method
	 * becomes a "could not display plan" dialog. Anything else goes to ExceptionHandler.
	 */
	private void handleReflectionProxyException(ReflectionProxyException rpe) {
		Throwable t = rpe.getCause();

		if (t instanceof InvocationTargetException) {
			t = t.getCause();

			// see if this is a SAXParseException
			if (t instanceof SAXParseException) {
				SAXParseException spe = (SAXParseException) t;
				final String text = spe.getLocalizedMessage();

				// handle the exception
				SybOptionPane.showMessageDialog((JFrame) SwingUtilities
						.getWindowAncestor( _container), _bundle
						.getFormattedString("ERR_COULD_NOT_DISPLAY_PLAN", text), _bundle
						.getString("ISQL_CAPTION"),
						JOptionPane.INFORMATION_MESSAGE);
			} else {
				ExceptionHandler.handleException(t);
			}
		} else {
			ExceptionHandler.handleException(t);
		}
	}

	public void notifySQLChanged(String newSQL) {
	}

	public boolean canSavePlanFiles() {
		return true;
	}

	public boolean canOpenPlanFiles() {
		return true;
	}

	private static boolean dbgEnabled() {
		return false;
	}

	private static void restoreSetting(final Statement stmt, final String cmd) {
		try {
			stmt.executeUpdate(cmd);
		} catch (final SQLException e) {
		}
	}

	/**
	 * A query is valid when it is not null.
	 */
	public boolean validateQuery(String query) {
		if (query != null) {
			return true;
		}
		return false;
	}

	/**
	 * Reflection proxy to the ASE plan viewer panel.
	 */
	class ASEPlanPanelProxy extends ReflectionProxy {
		ASEPlanPanelProxy() throws ReflectionProxyException {
			super("com.sybase.ase.planviewer.ASEPlanViewer", null, null,
					_classLoader);
		}

		ASEPlanPanelProxy(Class[] args, Object[] params)
				throws ReflectionProxyException {
			super("com.sybase.ase.planviewer.ASEPlanViewer", args, params,
					_classLoader);
		}

		/**
		 * The second buffer is the PVI when called from run() and empty when called from loadPlan.
		 */
		public void generatePlan(final StringBuffer xmlPlan, StringBuffer sql) {
			final Class args[] = { StringBuffer.class, StringBuffer.class };
			final Object params[] = { xmlPlan, sql };

			try {
				invokeMethod("generatePlan", args, params);
			} catch (ReflectionProxyException rpe) {
				handleReflectionProxyException(rpe);
			}
		}

		public JPanel getPanel() {
			try {
				// Returns null when the call fails, after the error was reported.
				return (JPanel) invokeMethod("getPanel", null, null);
			} catch (ReflectionProxyException rpe) {
				handleReflectionProxyException(rpe);
				return null;
			}
		}

		public void validate() {
			try {
				invokeMethod("validate", null, null);
			} catch (ReflectionProxyException rpe) {
				handleReflectionProxyException(rpe);
			}
		}
	}
}
