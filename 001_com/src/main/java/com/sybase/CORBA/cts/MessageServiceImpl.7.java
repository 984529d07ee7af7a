package com.sybase.CORBA.cts;

import CtsComponents.Message;
import CtsComponents.MessageQueueOperations;
import CtsComponents.MessageServiceHelper;
import CtsComponents.MessageServiceOperations;
import CtsComponents.ObjectContext;
import CtsComponents.ObjectContextOperations;
import CtsComponents.Property;
import CtsComponents.PropertyValue;

import SessionManager.ManagerHelper;
import SessionManager.ManagerOperations;
import com.sybase.CORBA.utf.StringToBinary;
import com.sybase.jaguar.jcm.JCMCache;
import com.sybase.jaguar.server.Jaguar;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

/**
 * Message service component that replicates listener, selector, role, publish and send operations
 * between peer servers and takes over a peer's stored messages when that peer stops responding.
 */
public class MessageServiceImpl 
{
	private boolean _running = false;
	private String _systemUser;
	private String _systemPass;
	private ObjectContext _context;
	private String _component = "?";
	private String _jaguar;
	private String _server = "?";
	private String _cluster;
	private String _primary = "";
	private String _startup = "";
	private String _local;
	private String _localHostPort = ".";
	private String[] _peerServers = new String[0];
	private String[] _nameServers = new String[0];
	private Hashtable _peerServersDown = new Hashtable<>();
	private Hashtable _nameServersDown = new Hashtable<>();
	private Object _peerServerStatusChange = new Object();
	private boolean _debug;
	private ORB _orb;
	private boolean _utf8 = true;
	private JCMCache _connCache;
	private boolean _force = false;
	private String _autoLoad;
	private String _mqServer;
	private String _mqUpdate;
	private Hashtable _queues = new Hashtable<>();
	private Hashtable _permanentQueues = new Hashtable<>();

	/**
	 * Keeps receiving replication messages from a peer server, publishing
	 * status changes when the peer becomes available or unavailable.
	 */
	void sync(String peer)
	{
		if (_debug)
			debugLog("sync", peer);
		boolean unavailable = false;
		boolean notExistLogged = false;
		try
		{
			ManagerOperations manager = ManagerHelper.narrow(_orb.string_to_object(peer));
			while (true)
			{
				try
				{
					MessageQueueOperations messageQueue = ((MessageServiceOperations) MessageServiceHelper.narrow(manager.createSession(_systemUser,
							_systemPass).create(new StringBuffer("local:").append(_component).toString())))
							.getMessageQueue(_local, "<server>", 0);
					// Status messages go out only on a change between available and unavailable,
					// not on every reconnect.
					if (unavailable)
					{
						unavailable = false;
						if (_debug)
							debugLog("sync", new StringBuffer(String.valueOf(peer)).append(" - available").toString());
						boolean clusterOk = false;
						// Always lock _nameServersDown before _peerServersDown. Keeping this order
						// everywhere both are held prevents deadlock with other threads.
						synchronized (_nameServersDown)
						{
							synchronized (_peerServersDown)
							{
								_peerServersDown.remove(peer);
								// The cluster is reported OK only when no name server and no peer
								// server is still marked down.
								if (_nameServersDown.size() == 0 && _peerServersDown.size() == 0)
									clusterOk = true;
							}
						}
						Message message = new Message();
						message.key = getMessageKey();
						message.props = new Property[2];
						message.props[0] = new Property("Server", new PropertyValue());
						message.props[0].value.stringValue(peer);
						message.props[1] = new Property("Status", new PropertyValue());
						message.props[1].value.stringValue("OK");
						message.replyTo = "";
						message.text = "";
						publish("<system>", message, 0);
						if (clusterOk)
						{
							Message clusterMessage = new Message();
							clusterMessage.key = getMessageKey();
							clusterMessage.props = new Property[2];
							clusterMessage.props[0] = new Property("Cluster", new PropertyValue());
							clusterMessage.props[0].value.stringValue(_cluster);
							clusterMessage.props[1] = new Property("Status", new PropertyValue());
							clusterMessage.props[1].value.stringValue("OK");
							clusterMessage.replyTo = "";
							clusterMessage.text = "";
							publish("<system>", clusterMessage, 0);
						}
					}
					// The receive loop is left only by an exception, which leads to a fresh
					// session on the next outer pass.
					while (true)
					{
						Message[] messages = messageQueue.receive(100, -1);
						for (int j = 0; j < messages.length; j++)
							replicate(peer, messages[j]);
					}
				}
				catch (SystemException e)
				{
					if (e instanceof COMM_FAILURE)
					{
						if (!unavailable)
						{
							unavailable = true;
							if (_debug)
								debugLog("sync",
										new StringBuffer(String.valueOf(peer)).append(" - unavailable").toString());
							boolean onlyOneLeft = false;
							boolean several = false;
							String statusText = null;
							synchronized (_peerServersDown)
							{
								_peerServersDown.put(peer, Boolean.TRUE);
								if (_peerServersDown.size() == 1)
									statusText = "One server is unavailable.";
								if (_peerServersDown.size() > 1)
								{
									statusText = "Several servers are unavailable.";
									several = true;
								}
								// Later checks overwrite statusText, so "only one server" takes
								// precedence over "primary", which takes precedence over
								// "several".
								if (_startup.equals("check_primary") && _peerServersDown.get(_primary) != null)
								{
									boolean primaryDown = true;
									statusText = "The primary server is unavailable.";
								}
								// When every listed peer is down, only this server is left. For
								// example, with 3 peers and all 3 down the text is "Only one
								// server is available."
								if (_peerServersDown.size() == getPeerServers().length)
								{
									onlyOneLeft = true;
									statusText = "Only one server is available.";
								}
							}
							Message message = new Message();
							message.key = getMessageKey();
							message.props = new Property[2];
							message.props[0] = new Property("Server", new PropertyValue());
							message.props[0].value.stringValue(peer);
							message.props[1] = new Property("Status", new PropertyValue());
							message.props[1].value.stringValue("Unknown");
							message.replyTo = "";
							message.text = "Peer server is unavailable.";
							publish("<system>", message, 0);
							Message clusterMessage = new Message();
							clusterMessage.key = getMessageKey();
							clusterMessage.props = new Property[2];
							clusterMessage.props[0] = new Property("Cluster", new PropertyValue());
							clusterMessage.props[0].value.stringValue(_cluster);
							clusterMessage.props[1] = new Property("Status", new PropertyValue());
							// "Stressed" is checked before "Pred Fail", so with two or more peers
							// down it wins even when no peer is left. With a single listed peer
							// down, the status is "Pred Fail".
							if (several)
								clusterMessage.props[1].value.stringValue("Stressed");
							else if (onlyOneLeft)
								clusterMessage.props[1].value.stringValue("Pred Fail");
							else
								clusterMessage.props[1].value.stringValue("Degraded");
							clusterMessage.replyTo = "";
							clusterMessage.text = statusText == null ? "" : statusText;
							publish("<system>", clusterMessage, 0);
							// This runs after both status messages are published and outside the
							// locks, because it does database work.
							takeOver(peer);
						}
					}
					else if (e instanceof OBJECT_NOT_EXIST)
					{
						// The flag is never reset, so this is logged at most once for the life of
						// this thread.
						if (!notExistLogged)
						{
							debugLog("sync",
									new StringBuffer(String.valueOf(peer)).append(" - ").append(_component)
									.append(" unavailable").toString());
							notExistLogged = true;
						}
					}
					else
					{
						e.printStackTrace();
						errorLog("sync",
								new StringBuffer(String.valueOf(peer)).append(" - ").append(e.toString()).toString());
					}
					// After any system failure the thread retries after at most 10 minutes (600000
					// ms), or sooner when running() wakes it.
					synchronized (_peerServerStatusChange)
					{
						_peerServerStatusChange.wait(600000L);
					}
				}
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		finally
		{
			errorLog("sync", new StringBuffer(String.valueOf(peer)).append(" - thread exited").toString());
		}
	}

	/**
	 * Applies a replicated operation received from a peer; the operation code
	 * is carried in bits 16-23 of the message options.
	 */
	private void replicate(String peer, Message message)
	{
		try
		{
			// Bits 16-23 select the operation and the low 16 bits stay as the message's own
			// options; bits above 23 are dropped by both masks. For example, options 0x20005 gives
			// operation 0x20000 (131072, removeListener) and leaves options 0x0005.
			int operation = message.options & 0xff0000;
			message.options &= 0xffff;
			switch (operation)
			{
				case 65536:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> addListener").append(show(message))
								.toString());
					addListener(message.props[0].value.stringValue(), message.props[1].value.stringValue(), true);
					return;
				case 131072:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> removeListener").append(show(message))
								.toString());
					removeListener(message.props[0].value.stringValue(), message.props[1].value.stringValue(), true);
					return;
				case 196608:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> addSelector").append(show(message))
								.toString());
					addSelector(message.props[0].value.stringValue(), message.props[1].value.stringValue(), true);
					return;
				case 262144:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> removeSelector").append(show(message))
								.toString());
					removeSelector(message.props[0].value.stringValue(), message.props[1].value.stringValue(), true);
					return;
				case 327680:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> addRole").append(show(message))
								.toString());
					addRole(message.props[0].value.longValue(), message.props[1].value.stringValue(),
							message.props[2].value.stringValue(), true);
					return;
				case 393216:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> removeRole").append(show(message))
								.toString());
					removeRole(message.props[0].value.longValue(), message.props[1].value.stringValue(),
							message.props[2].value.stringValue(), true);
					return;
				case 458752:
				{
					// The published message travels serialized in the first property, and its own
					// options are used, not those of the carrier message.
					Message published = getMessage(message.props[0].value.binaryValue());
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> publish").append(show(published))
								.toString());
					publish(getProperty(published, "topic"), published, published.options, true);
					return;
				}
				case 524288:
				{
					Message sent = getMessage(message.props[0].value.binaryValue());
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> send").append(show(sent))
								.toString());
					send(getProperty(sent, "queue"), sent, sent.options, true);
					return;
				}
				case 589824:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> close ").append(message.text).toString());
					close(message.text);
					return;
				case 655360:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> setProperties[MQ]")
								.append(show(message)).toString());
					setProperties(1, message.text, message.props, true);
					return;
				case 720896:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> setProperties[MT]")
								.append(show(message)).toString());
					setProperties(2, message.text, message.props, true);
					return;
				case 786432:
					if (_debug)
						debugLog("replicate",
								new StringBuffer(String.valueOf(peer)).append(" -> setProperties[TP]")
								.append(show(message)).toString());
					setProperties(4, message.text, message.props, true);
					return;
				default:
					errorLog("sync", new StringBuffer(String.valueOf(peer)).append(" - operation = ").append(operation).toString());
					return;
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			errorLog("replicate", new StringBuffer(String.valueOf(peer)).append(" - ").append(e.toString()).toString());
		}
	}

	private void autoLoad()
	{
		if (_debug)
			debugLog("start", "auto.load");
		Vector queueNames = new Vector<>();
		synchronized (_permanentQueues)
		{
			// "<timer>" is always registered as permanent and opened first, even when the query
			// fails.
			_permanentQueues.put("<timer>", Boolean.TRUE);
		}
		queueNames.addElement("<timer>");
		Connection connection = null;
		try
		{
			connection = getConn();
			PreparedStatement statement = connection.prepareStatement(_autoLoad);
			ResultSet set = statement.executeQuery();
			while (set.next())
			{
				int type = set.getInt(1);
				String name = getString(set, 2);
				String options = getString(set, 3);
				// Only rows of type 1 are handled; rows of other types are skipped.
				if (type == 1)
				{
					// queues with a timeout are only registered, not opened
					if (options.indexOf("timeout") == -1)
						queueNames.addElement(name);
					synchronized (_permanentQueues)
					{
						_permanentQueues.put(name, Boolean.TRUE);
					}
				}
			}
			set.close();
			statement.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			errorLog("auto.load", e.toString());
		}
		finally
		{
			release(connection);
		}
		// Queues are opened only after the connection is released. If the query fails partway, the
		// names read so far are still opened.
		int size = queueNames.size();
		for (int j = 0; j < size; j++)
			getMQ((String) queueNames.elementAt(j));
	}

	/**
	 * Takes over the stored messages of a peer server that has become
	 * unavailable and queues them locally.
	 */
	private void takeOver(String peer)
	{
		if (_debug)
			debugLog("takeOver", peer);
		Vector messages = new Vector<>();
		Connection connection = null;
		try
		{
			connection = getConn();
			PreparedStatement statement = connection.prepareStatement(_mqServer);
			setString(statement, 1, getHostPort(peer));
			ResultSet set = statement.executeQuery();
			while (set.next())
			{
				// The first column is read but not used. The payload spans columns 3 and 4 through
				// getBytes.
				getString(set, 1);
				int length = set.getInt(2);
				messages.addElement(getMessage(fixLength(getBytes(set, 3), length)));
			}
			set.close();
			statement.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			errorLog("takeOver", e.toString());
		}
		finally
		{
			release(connection);
		}
		// All rows are read and the connection released before update() takes connections of its
		// own.
		int size = messages.size();
		for (int j = 0; j < size; j++)
		{
			Message message = (Message) messages.elementAt(j);
			// Messages with option bit 2 set are not taken over.
			if ((message.options & 2) == 0)
			{
				String queueName = message.props[0].value.stringValue();
				MessageQueue queue;
				synchronized (_queues)
				{
					queue = (MessageQueue) _queues.get(queueName);
				}
				// Only queues already known here are recovered. A message is queued only when
				// update() changed exactly one row.
				if (queue != null && update(message, queueName, peer))
				{
					QueuedMessage queuedMessage = newQueuedMessage(message, new MessageEnv(this, message));
					MessageQueue mq = getMQ(queueName);
					synchronized (mq)
					{
						mq.add(queuedMessage, false);
						if (_debug)
							debugLog("recover", new StringBuffer(String.valueOf(queueName)).append(show(message)).toString());
						notify(mq);
					}
				}
			}
		}
	}

	/**
	 * Moves a stored message from the given server to this one; returns true
	 * if exactly one row was updated.
	 */
	private boolean update(Message message, String queueName, String fromServer)
	{
		if (_debug)
			debugLog("update",
					new StringBuffer(String.valueOf(queueName)).append(", from ").append(fromServer).append(show(message))
					.toString());
		Connection connection = null;
		try
		{
			connection = getConn();
			PreparedStatement statement = connection.prepareStatement(_mqUpdate);
			setString(statement, 1, _localHostPort);
			setString(statement, 2, getHostPort(fromServer));
			setString(statement, 3, queueName);
			statement.setBytes(4, message.key.value);
			int updated = statement.executeUpdate();
			statement.close();
			// Any count other than 1, including 0, means the row was not moved here.
			return updated == 1;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			errorLog("update", e.toString());
			return false;
		}
		finally
		{
			release(connection);
		}
	}

	public void running(String server)
	{
		if (_debug)
			debugLog("running", server);
		synchronized (_peerServerStatusChange)
		{
			// Wakes every sync thread so it retries the peer now instead of waiting out its 10
			// minute timeout.
			_peerServerStatusChange.notifyAll();
		}
	}

	public void setObjectContext(ObjectContext context)
	{
		_context = context;
		_component = ((ObjectContextOperations) _context).getProperty("com.sybase.jaguar.component.name").stringValue();
		_jaguar = System.getProperty("JAGUAR", "..");
		try
		{
			_server = Jaguar.getServerName();
		}
		catch (Exception e)
		{
			// Without a server name the component cannot work, so setup fails instead of keeping
			// "?".
			throw new INTERNAL("Jaguar.getServerName failed!");
		}
	}

	public void unsetObjectContext() {}

	private String getHostPort(String url)
	{
		if (url.startsWith("iiop://"))
			url = url.substring(7);
		return url;
	}

	private String[] getPeerServers()
	{
		String[] servers;
		synchronized (_component)
		{
			servers = _peerServers;
		}
		return servers;
	}

	private String[] getNameServers()
	{
		String[] servers;
		synchronized (_component)
		{
			servers = _nameServers;
		}
		return servers;
	}

	private String getUser()
	{
		try
		{
			return Jaguar.getUserName();
		}
		catch (Exception e)
		{
			throw new INTERNAL("Jaguar.getUserName failed!");
		}
	}

	private String getPassword()
	{
		try
		{
			return Jaguar.getPassword();
		}
		catch (Exception e)
		{
			throw new INTERNAL("Jaguar.getPassword failed!");
		}
	}

	private boolean isSystemUser(String user)
	{
		// user must not be null.
		return user.equals(_systemUser);
	}

	/**
	 * Waits up to 180 seconds for the service to start running.
	 */
	private void checkService()
	{
		int interval = 2000;
		// Polls every 2000 ms, up to 90 times. An interrupted sleep is ignored and the count still
		// advances.
		for (int waited = 0; !_running && waited < 180000; waited += interval)
		{
			try
			{
				java.lang.Thread.sleep(interval);
			}
			catch (Exception e) {}
		}
		if (!_running)
		{
			errorLog("checkService",
					new StringBuffer("Message service not initialized within ").append(180000).append(" ms.").toString());
			throw new INITIALIZE(_component);
		}
	}

	private Connection getConn() throws Exception
	{
		return _connCache.getConnection(_force ? 3 : 2);
	}

	private void release(Connection connection)
	{
		if (connection != null)
		{
			try
			{
				_connCache.releaseConnection(connection);
			}
			catch (Throwable e)
			{
				e.printStackTrace();
				errorLog("release", e.toString());
			}
		}
	}

	private void setString(PreparedStatement statement, int index, String value) throws SQLException
	{
		// With _utf8 on, strings are stored as converted binary, so getString must use the same
		// setting to read them back.
		if (_utf8)
		{
			statement.setBytes(index, StringToBinary.convert(value));
			return;
		}
		statement.setString(index, value);
	}

	private String getString(ResultSet set, int index) throws SQLException
	{
		if (_utf8)
			return com.sybase.CORBA.utf.BinaryToString.convert(set.getBytes(index));
		return set.getString(index);
	}

	/**
	 * Values longer than 255 bytes go into the second column, shorter ones
	 * into the first; the other column is set to null.
	 */
	private void setBytes(PreparedStatement statement, int index, byte[] bytes) throws SQLException
	{
		if (bytes.length > 255)
		{
			// -2 is java.sql.Types.BINARY. A value of exactly 255 bytes still goes into the first
			// column.
			statement.setNull(index, -2);
			statement.setBytes(index + 1, bytes);
			return;
		}
		statement.setBytes(index, bytes);
		statement.setNull(index + 1, -2);
	}

	private byte[] getBytes(ResultSet set, int index) throws SQLException
	{
		// The long column is read first; the short column is used only when the long one is null,
		// matching setBytes.
		byte[] bytes = set.getBytes(index + 1);
		if (bytes == null)
			bytes = set.getBytes(index);
		return bytes;
	}
}
