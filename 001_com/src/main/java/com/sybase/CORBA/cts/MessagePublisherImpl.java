/*
 * Buffers one publish request per instance and forwards it to the message service system only when
 * done is called with commit true; a rollback drops it. setObjectContext must run first, because
 * it sets the static service reference that done uses.
 */
package com.sybase.CORBA.cts;

import CtsComponents.Message;
import CtsComponents.ObjectContext;

public class MessagePublisherImpl {
	private static ObjectContext _context;
	private static MessageServiceSystem _cms;
	private String _topic;
	private Message _msg;
	private int _options;

	public void setObjectContext(ObjectContext ctx) {
		// Only the first call on any instance sets the shared context and service, and later calls
		// keep them.
		if (_context == null) {
			_context = ctx;
			_cms =
				MessageServiceSystemHelper.narrow(
					org.omg.CORBA.ORB
						.init(
							new String[] {
								"-org.omg.CORBA.ORBClass",
								"com.sybase.CORBA.ORB" },null)
						.string_to_object("CtsComponents/MessageService"));
		}
	}

	public void ctsCreate() {
	}

	public void publish(String t, Message m, int o) {
		_topic = t;
		_msg = m;
		// Clears the bit with value 8 before storing; for example, options 13 are stored as 5.
		_options = o & ~8;
	}

	public void done(boolean commit) {
		if (commit)
			_cms.publish(_topic, _msg, _options);
	}
}
