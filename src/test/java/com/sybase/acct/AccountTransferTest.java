/*
 * Drives the account sample end to end inside one JVM. It starts an AccountServer and obtains its
 * three homes through a second client-side ORB. It then opens a saving and a checking account,
 * moves money between them and checks the balances, a refused oversized transfer and a finder's
 * not-found error.
 */
package com.sybase.acct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Properties;

import javax.ejb.ObjectNotFoundException;
import javax.transaction.TransactionRolledbackException;

import org.junit.Test;

/**
 * The account sample's client classes over IIOP from the project's ORB to the sample's server part:
 * a transfer from a saving to a checking account, one larger than the saving balance, and a key
 * that is not there.
 */
public class AccountTransferTest
{
    @Test
    public void transferBetweenSavingAndChecking() throws Exception
    {
	AccountServer server = new AccountServer();
	try {
	    Properties props = new Properties();
	    // The client uses a different ORB class from the server, so every call crosses IIOP
	    // between two ORBs.
	    props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
	    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(new String[0], props);
	    SavingHome savings = SavingHomeHelper.narrow(orb.string_to_object(server.home("SavingHome")));
	    CheckingHome checkings = CheckingHomeHelper.narrow(orb.string_to_object(server.home("CheckingHome")));
	    MoneyTransferHome transfers = MoneyTransferHomeHelper.narrow(orb.string_to_object(server.home("MoneyTransferHome")));

	    Saving saving = savings.create(1, 500, "holiday");
	    Checking checking = checkings.create(100, 2, "1", savings);
	    MoneyTransfer transfer = transfers.create();
	    // The first argument is read and discarded by the server; only the '1,2' string picks
	    // saving account 1 and checking account 2.
	    transfer.upd_control(checking.getchk_amt(), 0, "1,2");
	    // 500 - 200 leaves 300 in saving, and 100 + 200 gives 300 in checking.
	    transfer.transfer(200, 0);
	    assertEquals(300, saving.getsav_amt());
	    assertEquals(300, checking.getchk_amt());
	    assertEquals(1, ((SavingPK) savings.findByPrimaryKey(new SavingPK(1)).getPrimaryKey()).id);

	    try {
		transfer.transfer(1000, 0);
		fail("a transfer larger than the balance must roll back");
	    } catch (TransactionRolledbackException e) {
		// Both balances still at 300 show that the refused transfer moved nothing.
		assertEquals(300, saving.getsav_amt());
		assertEquals(300, checking.getchk_amt());
	    }
	    try {
		savings.findByPrimaryKey(new SavingPK(9));
		fail("no saving account 9");
	    } catch (ObjectNotFoundException e) {
		assertEquals("OBJECT_NOT_FOUND", e.getMessage());
	    }
	} finally {
	    // Shuts the server ORB down without waiting, whether or not an assertion failed.
	    server.orb.shutdown(false);
	}
    }
}
