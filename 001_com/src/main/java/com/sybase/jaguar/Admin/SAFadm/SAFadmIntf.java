/*
 * Declares every remote operation of the admin object alongside the CORBA Object and Stub
 * contracts, so callers can hold a SAFadm proxy through this type alone. Inputs travel as Strings
 * or an int. Outputs come back through IntegerHolder and StringHolder arguments, whose value
 * fields the implementation overwrites after each call. Failures surface as JException.
 */
package com.sybase.jaguar.Admin.SAFadm;

import com.sybase.jaguar.util.IntegerHolder;
import com.sybase.jaguar.util.JException;
import com.sybase.jaguar.util.StringHolder;

/**
 * In SAFadm, only GetSections and GetEntries leave tabular results behind. The caller walks them
 * with getResultSet and getMoreResults, and any other operation clears them. Holders are filled in
 * declaration order from the reply.
 */
public interface SAFadmIntf
extends org.omg.CORBA.Object, com.sybase.jaguar.beans.enterprise.Stub {

// ---------------------------------------------------------------------------

    public void
    AddSection(String a1, String a2, IntegerHolder a3)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    Open(IntegerHolder a1)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    IsAvalidOsUser(String a1, IntegerHolder a2, IntegerHolder a3)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    Save(IntegerHolder a1)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    IsUserAndGroupsValidationEnabled(IntegerHolder a1, IntegerHolder a2)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    JaguarServerPlatformName(StringHolder a1, IntegerHolder a2,	IntegerHolder a3)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    DeleteEntry(String a1, String a2, String a3, IntegerHolder a4)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    DeleteSection(String a1, String a2, IntegerHolder a3)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    Close(IntegerHolder a1)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    GetSections(IntegerHolder a1)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    GetEntries(String a1, String a2, IntegerHolder a3)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    AddEntry(String a1, String a2, String a3, String a4, IntegerHolder a5)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    IsAMemberOfTheGroup(String a1, String a2, IntegerHolder a3,	IntegerHolder a4)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    IsAvalidOsGroup(String a1, IntegerHolder a2, IntegerHolder a3)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    IsAuthorizedForComponent(String a1, String a2, String a3, IntegerHolder a4, IntegerHolder a5)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    IsAuthorizedForPackage(String a1, String a2, IntegerHolder a3, IntegerHolder a4)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    UpdateEntry(String a1, String a2, String a3, String a4, IntegerHolder a5)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    JagGetConnectedServerName(StringHolder a1, int a2, IntegerHolder a3, IntegerHolder a4)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    getInOutParams();

// ---------------------------------------------------------------------------

    public java.sql.ResultSet
    getResultSet();

// ---------------------------------------------------------------------------

    public boolean
    getMoreResults();

// ---------------------------------------------------------------------------

}
