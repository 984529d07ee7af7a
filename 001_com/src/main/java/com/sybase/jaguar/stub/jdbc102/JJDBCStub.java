/*
 * Declares three stub calls, each able to throw JException; the result set type here is
 * jdbc.sql.ResultSet, not java.sql.
 */
package com.sybase.jaguar.stub.jdbc102;

import com.sybase.jaguar.util.JException;

import jdbc.sql.ResultSet;

public interface JJDBCStub {
    /*##84*/public ResultSet getResultSet() throws JException ;
    /*##85*/public boolean getMoreResults() throws JException ;
    /*##86*/public void getInOutParams() throws JException ;
}
