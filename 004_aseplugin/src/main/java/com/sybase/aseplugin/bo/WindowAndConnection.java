package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.sql.ASConnection;

import java.awt.Window;

/**
 * Encapsulates a window, the associated Modifiable and the ASConnection object
 * (if one is defined).
 */

public class WindowAndConnection
{
	/**
	 * The window which is opened.
	 */
	private Window _window;

	/**
	 * The modifiable which is assoc. with the Window
	 */
	private Modifiable _mod;

	/**
	 * The connection object of the Window (if defined). 
	 */
	private ASConnection _connection = null;

	/**
	 * Creates a reference to the Modifiable and the Connection object.
	 * 
	 * @param modifiable
	 * @param connection
	 */
	WindowAndConnection(Modifiable modifiable, ASConnection connection)
	{
		// The window stays null for this form. Each instance holds either a window or a
		// modifiable, and the connection may be null.
		_mod = modifiable;
		_connection = connection;
	}

	/**
	 * Creates a reference to the Window and the Connection object.
	 * 
	 * @param window
	 * @param connection
	 */
	WindowAndConnection(Window window, ASConnection connection)
	{
		// The modifiable stays null for this form.
		_window = window;
		_connection = connection;
	}

	/**
	 * Returns the window reference
	 * 
	 * @return The window
	 */
	Window getWindow()
	{
		// Returns null when the instance was built from a Modifiable.
		return _window;
	}

	/**
	 * Returns the Modifiable object associated with this window
	 * 
	 * @return The Modifiable object associated with this window
	 */
	Modifiable getModifiable()
	{
		// Returns null when the instance was built from a Window.
		return _mod;
	}

	/**
	 * Returns the ASConnection object associated with the window.
	 * 
	 * @return The connection
	 */
	ASConnection getConnection()
	{
		return _connection;
	}

}
