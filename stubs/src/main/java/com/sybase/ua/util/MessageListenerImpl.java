// Stand-in for the agent framework (not in the repository): base of the listeners that receive a
// plug-in call's messages; a subclass exports itself for remote calls and decodes the messages.
package com.sybase.ua.util;

import java.io.Serializable;

public abstract class MessageListenerImpl implements MessageListener, Serializable {
}
