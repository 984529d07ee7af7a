/*
 * Stores an HTTP session in memory: attributes in a Hashtable, creation and last-access times, and
 * a timeout in milliseconds. Every public getter checks the validity flag first and throws
 * IllegalStateException once invalidate has run. invalidate removes the session from its context
 * by id and unbinds every value, notifying values that implement HttpSessionBindingListener.
 * timedOut compares last access plus timeout with a time supplied by the caller, and callers also
 * update the access time and the new-session flag.
 */
package com.sybase.jaguar.servlet;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;
import javax.servlet.http.HttpSessionContext;

/***********************************************************************
**
** Class JagHttpSession
**
************************************************************************/

public class JagHttpSession implements HttpSession
{

    /**
     * Used only by invalidate; other methods depend on the Hashtable's own synchronization.
     */
    protected Object                    lock      = new Object();
    protected boolean                   valid     = true;
    protected JagHttpSessionContext     sessionCtx;
    protected boolean                   isNew     = true;
    protected boolean                   cookiesSupported = false;
    protected String                    sessionId;
    protected java.util.Date            creationTime;
    protected java.util.Date            lastAccessTime;
    /**
     * Keyed by attribute name; a Hashtable rejects null keys and null values with a
     * NullPointerException.
     */
    protected java.util.Hashtable       values;
    /**
     * Held in milliseconds; -1 means the session never times out.
     */
    protected long                      sessionTimeout = -1L;

    protected JagHttpSession(JagHttpSessionContext sessionCtx,
                             String sessionId,
                             int timeout)
    {
        this.sessionCtx = sessionCtx;
        this.sessionId = sessionId;
        this.creationTime = new Date();
        this.lastAccessTime = new Date();

        // The constructor's timeout is in seconds, so 300 becomes 300000; a negative value leaves
        // -1.
        if (timeout > - 1)
            this.sessionTimeout = timeout * 1000;

        this.values = new Hashtable();
    }

    /*
     * Check if the session is valid
     */
    private void checkState() throws IllegalStateException
    {
        if (valid == false)
            throw new IllegalStateException("session has been invalidated");
    }

    protected boolean isValid()
    {
        return valid;
    }

    public String getId()
    {
        checkState();
        return sessionId;
    }

    public HttpSessionContext getSessionContext()
    {
        checkState();
        return sessionCtx;
    }

    public long getCreationTime()
    {
        checkState();
        return creationTime.getTime();
    }

    public long getLastAccessedTime()
    {
        checkState();
        return lastAccessTime.getTime();
    }
    
    protected void setLastAccessedTime()
    {
        // Updates the existing Date in place, which is the same object getLastAccessedTime reads.
        this.lastAccessTime.setTime(System.currentTimeMillis());
    }

    public void setMaxInactiveInterval(int timeout)
    {
        // For example, -5 becomes -1 and 300 becomes 300000 milliseconds.
        this.sessionTimeout = (timeout < 0)
            ? -1
            : timeout * 1000;
    }

    public int getMaxInactiveInterval()
    {
        checkState();

        // Converts back to seconds, so 300000 gives 300.
        return (sessionTimeout < 0)
            ? -1
            : (int) (sessionTimeout/1000);
    }

    public void invalidate()
    {
        synchronized (lock)
        {
            checkState();

            // Cleared first, so any listener that touches the session during unbinding gets
            // IllegalStateException.
            valid = false;

            sessionCtx.removeSession(sessionId);

            /*
             * Clean up this session
             */
            String[]  names = _getValueNames();
            // The names are copied into an array first, so removing entries does not disturb the
            // iteration; _removeValue is used because removeAttribute would now fail checkState.
            for(int index = 0; index < names.length; index++)
                _removeValue(names[index]);
        }
    }

    public void setAttribute(String name, Object value)
    {
        checkState();

        // put returns the value being replaced; that value is sent valueUnbound before the new one
        // is sent valueBound, and rebinding the same object fires both events.
        Object obj = values.put(name, value);
        if(obj != null && obj instanceof HttpSessionBindingListener){
            HttpSessionBindingEvent event = new HttpSessionBindingEvent(this, name);
            ((HttpSessionBindingListener)obj).valueUnbound(event);
        }

        if (value instanceof HttpSessionBindingListener)
        {
            HttpSessionBindingEvent event = new HttpSessionBindingEvent(this, name);
            ((HttpSessionBindingListener)value).valueBound(event);
        }
    }

    public void putValue(String name, Object value)
    {
        setAttribute(name, value);
    }

    public Object getAttribute(String name)
    {
        checkState();

        return values.get(name);
    }

    public Object getValue(String name)
    {
        return getAttribute(name);
    }

    public void removeAttribute(String name)
    {
        checkState();
        _removeValue(name);
    }

    public void removeValue(String name)
    {
        removeAttribute(name);
    }

    private void _removeValue(String name)
    {
        /*
         * Get the value object
         */
        Object value = values.get(name);
        // A missing name is ignored and no event is fired.
        if (value == null)
            return;

        values.remove(name);
        if (value instanceof HttpSessionBindingListener)
        {
            HttpSessionBindingEvent event = new HttpSessionBindingEvent(this, name);
            ((HttpSessionBindingListener)value).valueUnbound(event);
        }
    }

    public Enumeration getAttributeNames()
    {
        checkState();

        return values.keys();
    }

    public String[] getValueNames()
    {
        checkState();
        return _getValueNames();
    }

    private String[] _getValueNames()
    {
        // Copies the current keys into an array sized from the count.
        String[]    names = new String[values.size()];
        Enumeration keys = values.keys();
        for (int i = 0; i < names.length; i++)
            names[i] = (String) keys.nextElement();

        return names;
    }

    public boolean isNew()
    {
        checkState();
        return isNew;
    }

    protected void setIsNew(boolean isNew)
    {
        this.isNew = isNew;
    }
    
    /**
     * Set flag cookiesSupported to specify whether the session is using 
     * Cookies.
     */
   protected void setCookiesSupported(boolean cookiesSupported)
    {
        this.cookiesSupported = cookiesSupported;
    }

    /**
     * Is the session using Cookies?
     */
    protected boolean isSessionUsingCookies()
    {
        return cookiesSupported;
    }
    
    protected boolean timedOut(long currentTime)
    {
        boolean retVal = false;
        
        if (ServletEngine._trace)
        {
            JaguarServer.logError(new StringBuffer("JagHttpSession:timedOut:sessionTimeout=").append(sessionTimeout).append(":lastAccessTime=").append(lastAccessTime.getTime()).append(":currentTime=").append(currentTime).toString(), true);
        }
        
        // With a timeout of 300000 and last access at 1000, a current time of 301000 is not
        // expired but 301001 is; a timeout of -1 never expires.
        if(( sessionTimeout > -1 )&&(( lastAccessTime.getTime() + sessionTimeout) < currentTime) )
            retVal = true;
            
        return retVal;
    }


} /* end class JagHttpSession */
