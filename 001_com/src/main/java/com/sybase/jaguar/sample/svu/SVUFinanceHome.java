/*
 * Remote home interface whose create returns a new SVUFinance session.
 */
package com.sybase.jaguar.sample.svu;

import javax.ejb.EJBHome;

public interface SVUFinanceHome extends EJBHome
{
	com.sybase.jaguar.sample.svu.SVUFinance create()
		throws java.rmi.RemoteException, javax.ejb.CreateException ;
}
