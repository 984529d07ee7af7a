/*
 * Callbacks that a ResultSetTable listener receives. Row and column actions, sorting and
 * exceptions each get their own boolean-returning method, which gives the listener an answer back
 * to the caller. Other notifications all arrive through notify, and selection changes arrive as
 * Swing list selection events.
 */
package com.sybase.resultSetTable;

import java.util.EventListener;

import javax.swing.event.ListSelectionEvent;

/** Listener for the handling of ResultSetTable events. */
public interface ResultSetTableListener extends EventListener
{
    /**
     * Receives events built with an exception, whose toString gives the exception's localized
     * message.
     */
    public boolean exception( final ResultSetTableEvent event );

    public boolean update( final ResultSetTableEvent event );
    public boolean cancel( final ResultSetTableEvent event );
    public boolean insert( final ResultSetTableEvent event );
    public boolean delete( final ResultSetTableEvent event );

    public boolean sortColumn( final ResultSetTableEvent event );

    public void selectionChanged( final ListSelectionEvent event );

    /**
     * Receives events whose notification id is one of the ResultSetTableEvent constants, for
     * example SQL_EXECUTED together with getSQL.
     */
    public void notify( final ResultSetTableEvent event );
}
