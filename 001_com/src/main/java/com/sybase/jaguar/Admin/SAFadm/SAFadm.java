/*
 * Client-side proxy for a remote admin object. Each public operation opens a request named after
 * itself, writes its String or int inputs, invokes it, and then reads the reply into the caller's
 * holder objects in a fixed order. Every reply carries at least one 32-bit int, and two operations
 * also return a string first. GetSections and GetEntries also receive an array of tabular results,
 * which is kept in _results with the cursor _current and walked with getResultSet and
 * getMoreResults. Every remote call clears _results first, so those results must be read before
 * the next remote call.
 */
package com.sybase.jaguar.Admin.SAFadm;

import TabularResults.ResultSet;
import TabularResults.ResultSetsHelper;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA._Request;
import com.sybase.CORBA.jdbc11.SQL;
import com.sybase.jaguar.beans.enterprise.CommunicationDriver;
import com.sybase.jaguar.util.IntegerHolder;
import com.sybase.jaguar.util.JException;
import com.sybase.jaguar.util.StringHolder;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Implements SAFadmIntf on top of ObjectRef, which provides the __request factory used by every
 * operation. Each operation copies reply values into its holder arguments rather than returning
 * them.
 */
public class SAFadm
extends ObjectRef
implements SAFadmIntf
{

// ----------------------------------------------------------------------------

/**
 * @description Constructs A Proxy Instance.
 */

	public SAFadm() {
		// Passes the CORBA repository ID of the remote interface to ObjectRef, with no second
		// argument.
		super("IDL:Jaguar1/SAFadm:1.0", null);
	}

// ---------------------------------------------------------------------------

    public void
    destroy()
    {
	return;
    }

// ---------------------------------------------------------------------------

    private ResultSet _results[] = null;

    /**
     * Indexes the current entry of _results. It is reset to 0 only when GetSections or GetEntries
     * stores a new array, and only getMoreResults advances it. While _results is null, its value
     * is ignored.
     */
    private int _current;

// ---------------------------------------------------------------------------

    public CommunicationDriver
    getCommunicationDriver()
    {
	// Builds a new IIOP driver on each call rather than reusing one.
	return new com.sybase.CORBA.iiop.Driver();
    }

// ---------------------------------------------------------------------------

    public void
    AddSection(String a1, String a2, IntegerHolder a3)
    throws JException
    {
        // Discards any result sets left by an earlier GetSections or GetEntries, so getResultSet
        // cannot return stale rows once another operation has run.
        _results = null;
	// The operation name given to __request must match the remote operation, because the server
	// dispatches on it.
	_Request	req = __request("AddSection");
	try {
	    OutputStream	ap = req.getOutputStream();
	    ap.write_string(a1);
	    ap.write_string(a2);
	    // The two strings are written in argument order, and the server reads them in that same
	    // order.
	    req.invoke();
	    InputStream	ip = req.getInputStream();
	    // The holder is written only after invoke, so a null holder does not stop the remote call;
	    // the resulting NullPointerException is caught below and rethrown as a JException.
	    a3.value = ip.read_long();
	}
	catch (RuntimeException e) {
	    // Any runtime failure from marshalling, invoke or unmarshalling reaches the caller as a
	    // JException that wraps the original exception.
	    throw new JException(e);
	}
	finally {
	    // Runs whether or not the call failed, so the request is released on every path.
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    Open(IntegerHolder a1)
    throws JException
    {
        _results = null;
	_Request	req = __request("Open");
	try {
	    req.invoke();
	    InputStream	ip = req.getInputStream();
	    a1.value = ip.read_long();
	}
	catch (RuntimeException e) {
	    throw new JException(e);
	}
	finally {
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    IsAvalidOsUser(String a1, IntegerHolder a2, IntegerHolder a3)
    throws JException
    {
        _results = null;
	_Request	req = __request("IsAvalidOsUser");
	try {
	    OutputStream	ap = req.getOutputStream();
	    ap.write_string(a1);
	    req.invoke();
	    InputStream	ip = req.getInputStream();
	    // The reply carries two ints, read in this order: the first into a2, then the second into
	    // a3.
	    a2.value = ip.read_long();
	    a3.value = ip.read_long();
	}
	catch (RuntimeException e) {
	    throw new JException(e);
	}
	finally {
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    Save(IntegerHolder a1)
    throws JException
    {
        _results = null;
	_Request	req = __request("Save");
	try {
	    req.invoke();
	    InputStream	ip = req.getInputStream();
	    a1.value = ip.read_long();
	}
	catch (RuntimeException e) {
	    throw new JException(e);
	}
	finally {
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    IsUserAndGroupsValidationEnabled(IntegerHolder a1, IntegerHolder a2)
    throws JException
    {
        _results = null;
	_Request	req = __request("IsUserAndGroupsValidationEnabled");
	try {
	    req.invoke();
	    InputStream	ip = req.getInputStream();
	    a1.value = ip.read_long();
	    a2.value = ip.read_long();
	}
	catch (RuntimeException e) {
	    throw new JException(e);
	}
	finally {
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    JaguarServerPlatformName(StringHolder a1, IntegerHolder a2,	IntegerHolder a3)
    throws JException
    {
        _results = null;
	_Request	req = __request("JaguarServerPlatformName");
	try {
	    req.invoke();
	    InputStream	ip = req.getInputStream();
	    // The reply starts with the string, followed by two ints, so the reads must keep this
	    // order.
	    a1.value = ip.read_string();
	    a2.value = ip.read_long();
	    a3.value = ip.read_long();
	}
	catch (RuntimeException e) {
	    throw new JException(e);
	}
	finally {
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    DeleteEntry(String a1, String a2, String a3, IntegerHolder a4)
    throws JException
    {
        _results = null;
	_Request	req = __request("DeleteEntry");
	try {
	    OutputStream	ap = req.getOutputStream();
	    ap.write_string(a1);
	    ap.write_string(a2);
	    ap.write_string(a3);
	    req.invoke();
	    InputStream	ip = req.getInputStream();
	    a4.value = ip.read_long();
	}
	catch (RuntimeException e) {
	    throw new JException(e);
	}
	finally {
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    DeleteSection(String a1, String a2, IntegerHolder a3)
    throws JException
    {
        _results = null;
	_Request	req = __request("DeleteSection");
	try {
	    OutputStream	ap = req.getOutputStream();
	    ap.write_string(a1);
	    ap.write_string(a2);
	    req.invoke();
	    InputStream	ip = req.getInputStream();
	    a3.value = ip.read_long();
	}
	catch (RuntimeException e) {
	    throw new JException(e);
	}
	finally {
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    Close(IntegerHolder a1)
    throws JException
    {
        _results = null;
	_Request	req = __request("Close");
	try {
	    req.invoke();
	    InputStream	ip = req.getInputStream();
	    a1.value = ip.read_long();
	}
	catch (RuntimeException e) {
	    throw new JException(e);
	}
	finally {
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    GetSections(IntegerHolder a1)
    throws JException
    {
        _results = null;
	_Request	req = __request("GetSections");
	try {
	    req.invoke();
	    InputStream	ip = req.getInputStream();
	    // The result sets come before the status int in the reply, so they must be read first. If
	    // invoke or this read throws, _results stays null from the reset above.
	    _results = ResultSetsHelper.read(ip);
    	    // Points the cursor at the first result set, so getResultSet returns it without a
    	    // prior call to getMoreResults.
    	    _current = 0;
	    a1.value = ip.read_long();
	}
	catch (RuntimeException e) {
	    throw new JException(e);
	}
	finally {
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    GetEntries(String a1, String a2, IntegerHolder a3)
    throws JException
    {
        _results = null;
	_Request	req = __request("GetEntries");
	try {
	    OutputStream	ap = req.getOutputStream();
	    ap.write_string(a1);
	    ap.write_string(a2);
	    req.invoke();
	    InputStream	ip = req.getInputStream();
    	    // Same reply layout as GetSections: the tabular results come first, then the status
    	    // int read into a3.
    	    _results = ResultSetsHelper.read(ip);
    	    _current = 0;
	    a3.value = ip.read_long();
	}
	catch (RuntimeException e) {
	    throw new JException(e);
	}
	finally {
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    AddEntry(String a1, String a2, String a3, String a4,
		IntegerHolder a5)
    throws JException
    {
        _results = null;
	_Request	req = __request("AddEntry");
	try {
	    OutputStream	ap = req.getOutputStream();
	    ap.write_string(a1);
	    ap.write_string(a2);
	    ap.write_string(a3);
	    ap.write_string(a4);
	    req.invoke();
	    InputStream	ip = req.getInputStream();
	    a5.value = ip.read_long();
	}
	catch (RuntimeException e) {
	    throw new JException(e);
	}
	finally {
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    IsAMemberOfTheGroup(String a1, String a2, IntegerHolder a3,	IntegerHolder a4)
    throws JException
    {
        _results = null;
	_Request	req = __request("IsAMemberOfTheGroup");
	try {
	    OutputStream	ap = req.getOutputStream();
	    ap.write_string(a1);
	    ap.write_string(a2);
	    req.invoke();
	    InputStream	ip = req.getInputStream();
	    a3.value = ip.read_long();
	    a4.value = ip.read_long();
	}
	catch (RuntimeException e) {
	    throw new JException(e);
	}
	finally {
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    IsAvalidOsGroup(String a1, IntegerHolder a2, IntegerHolder a3)
    throws JException
    {
        _results = null;
	_Request	req = __request("IsAvalidOsGroup");
	try {
	    OutputStream	ap = req.getOutputStream();
	    ap.write_string(a1);
	    req.invoke();
	    InputStream	ip = req.getInputStream();
	    a2.value = ip.read_long();
	    a3.value = ip.read_long();
	}
	catch (RuntimeException e) {
	    throw new JException(e);
	}
	finally {
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    IsAuthorizedForComponent(String a1, String a2, String a3, IntegerHolder a4,
				IntegerHolder a5)
    throws JException
    {
        _results = null;
	_Request	req = __request("IsAuthorizedForComponent");
	try {
	    OutputStream	ap = req.getOutputStream();
	    ap.write_string(a1);
	    ap.write_string(a2);
	    ap.write_string(a3);
	    req.invoke();
	    InputStream	ip = req.getInputStream();
	    a4.value = ip.read_long();
	    a5.value = ip.read_long();
	}
	catch (RuntimeException e) {
	    throw new JException(e);
	}
	finally {
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    IsAuthorizedForPackage(String a1, String a2, IntegerHolder a3, IntegerHolder a4)
    throws JException
    {
        _results = null;
	_Request	req = __request("IsAuthorizedForPackage");
	try {
	    OutputStream	ap = req.getOutputStream();
	    ap.write_string(a1);
	    ap.write_string(a2);
	    req.invoke();
	    InputStream	ip = req.getInputStream();
	    a3.value = ip.read_long();
	    a4.value = ip.read_long();
	}
	catch (RuntimeException e) {
	    throw new JException(e);
	}
	finally {
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    UpdateEntry(String a1, String a2, String a3, String a4, IntegerHolder a5)
    throws JException
    {
        _results = null;
	_Request	req = __request("UpdateEntry");
	try {
	    OutputStream	ap = req.getOutputStream();
	    ap.write_string(a1);
	    ap.write_string(a2);
	    ap.write_string(a3);
	    ap.write_string(a4);
	    req.invoke();
	    InputStream	ip = req.getInputStream();
	    a5.value = ip.read_long();
	}
	catch (RuntimeException e) {
	    throw new JException(e);
	}
	finally {
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    JagGetConnectedServerName(StringHolder a1, int a2, IntegerHolder a3,
				IntegerHolder a4)
    throws JException
    {
        _results = null;
	_Request	req = __request("JagGetConnectedServerName");
	try {
	    OutputStream	ap = req.getOutputStream();
	    // The int input is written as a CORBA long (32-bit) and is sent before the request is
	    // invoked.
	    ap.write_long(a2);
	    req.invoke();
	    InputStream	ip = req.getInputStream();
	    a1.value = ip.read_string();
	    a3.value = ip.read_long();
	    a4.value = ip.read_long();
	}
	catch (RuntimeException e) {
	    throw new JException(e);
	}
	finally {
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    getInOutParams()
    {
	return;
    }

// ---------------------------------------------------------------------------

    public java.sql.ResultSet
    getResultSet()
    {
	java.sql.ResultSet	rs = null;
	// Returns null when no result sets are held or when the cursor is past the end. For example,
	// with two sets, cursor values 0 and 1 return rows and 2 returns null.
	if (_results != null && _current < _results.length) {
	    rs = SQL.getResultSet(_results[_current]);
	}
	return rs;
    }

// ---------------------------------------------------------------------------

    public boolean
    getMoreResults()
    {
	// The loop body returns on its first pass, so this acts as a single test. Short-circuiting
	// leaves _current untouched when _results is null. Otherwise the cursor is advanced before the
	// compare. For two sets: from 0 it moves to 1, 1 < 2, and it returns true; the next call moves
	// it to 2 and returns false, which leaves getResultSet returning null.
	while (_results != null && ++_current < _results.length) {
	    return true;
	}
	// Reached when there are no results or when the advance went past the last set. Each further
	// call advances the cursor again.
	return false;
    }

// ---------------------------------------------------------------------------

}
