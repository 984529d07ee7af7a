package com.sybase.aseplugin.so;

import java.util.List;

/**
 * This is the control node in ASE Plugin that represents
 * the Query Performance Tuning operations.
 */
public class QPTuneCtrSO extends ASEBaseCtrSO
{
	ServerSO _sso;
	
	public QPTuneCtrSO( ServerSO sso )
	{
		// call super with the same server connection instance
		super( sso.getConnection() );
		_sso = sso;
	}
	
	public List open( int i, Object[]openArgs )
	{
		// Child tasks come from the server group, not from a query.
		return _sso.getServerGroup().getTuningTasks( _sso, openArgs );
	}
	
	public boolean enableCreate()
	{
		// creating requires both the sa and sso roles
		return _conn.hasSARole() && _conn.hasSSORole();
	}	
	
	public boolean includeCreate()
	{
		// Create is offered only when tuning applies to this connection and QPTuneSO.init()
		// returns null.
		return _conn.isQPTuneApplicable() && QPTuneSO.init() == null;
	}
}
