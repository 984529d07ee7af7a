package com.sybase.jaguar.management;

import java.util.EventListener;

/**
 * <p>Listener notified with a {@link ServerEvent} when the server is
 * shutdown or restarted.</p>
 */
public interface ServerEventListener extends EventListener {
	/**
	 * Restart and shutdown have separate callbacks, each receiving the event.
	 */
	public void serverRestarted(ServerEvent serverEvent);
	public void serverShutdown(ServerEvent serverEvent);
}
