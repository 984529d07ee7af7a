/*
 * Same three JException-throwing stub calls as the jdbc102 variant, except getResultSet returns
 * java.sql.ResultSet.
 */
package com.sybase.jaguar.stub.jdbc11;

import com.sybase.jaguar.util.JException;

import java.sql.ResultSet;

public interface JJDBCStub {
    /*##87*/public ResultSet getResultSet() throws JException ;
    /*##88*/public boolean getMoreResults() throws JException ;
    /*##89*/public void getInOutParams() throws JException ;
}
