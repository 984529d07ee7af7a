package com.sybase.aseplugin.bo.dlg;

/** Holds a server status message.
 */

class ServerStatus  {

    // The current status message
    protected String _message = "";

    /** Constructor.
     */
    public ServerStatus() {
        // The message starts empty, not null. setMessage stores whatever it is given, null
        // included.
        _message = "";
    }

    /** Persist new message.
     * @param newmessage
     */
    public void setMessage(String newmessage) {
        _message = newmessage;
    }

    /** Return message.
     * @return The message.
     */
    public String getMessage() {
        return _message;
    }


} // end ServerStatus.
