/*
 * Serves the account sample's homes and components over CORBA from an ORB inside the test's own
 * process. The constructor starts an ORB on the loopback address and activates the root POA.
 * home() hands out a stringified reference to a new home servant, and every call on a home or
 * component lands in Component._invoke, which dispatches on interface name and operation. Balances
 * live in the two maps shared by all servants of one server. A transfer servant needs upd_control
 * before transfer, because transfer reads the account keys that upd_control stores on that
 * servant.
 */
package com.sybase.acct;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

/**
 * The account sample's server part, on the served glassfish-corba-orb at 127.0.0.1: the saving,
 * checking and money-transfer homes and the components they create. A checking account's key is its
 * capacity. A money transfer takes its accounts from upd_control ("saving id,checking id") and moves
 * money from the saving to the checking account; more than the saving account holds rolls the
 * transaction back.
 */
public class AccountServer
{
    final ORB orb;
    private final POA poa;
    /**
     * Balances by account key. Each value is a one-element array, so transfer changes a balance in
     * place without putting it back into the map.
     */
    final Map<Integer, int[]> savings = new HashMap<>();
    final Map<Integer, int[]> checkings = new HashMap<>();

    AccountServer() throws Exception
    {
	// Set as a system property before ORB.init, so it is already in place while the ORB starts.
	System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
	Properties props = new Properties();
	props.put("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
	props.put("org.omg.CORBA.ORBSingletonClass", "com.sun.corba.ee.impl.orb.ORBSingleton");
	props.put("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
	props.put("com.sun.corba.ee.giop.ORBGIOPVersion", "1.1");
	props.put("com.sun.corba.ee.ORBRegisterMBeans", "false");
	orb = ORB.init(new String[0], props);
	// The POA manager must be activated, or requests on references made by servant_to_reference
	// stay held instead of being dispatched.
	poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
	poa.the_POAManager().activate();
    }

    /** The IOR of the home of SavingHome, CheckingHome or MoneyTransferHome. */
    String home(String name) throws Exception
    {
	// Each call makes a new home servant with key 0, which servant_to_reference activates on the
	// root POA. Two calls therefore give two distinct homes, but they still share the account
	// maps.
	return orb.object_to_string(poa.servant_to_reference(new Component("IDL:com/sybase/acct/" + name + ":1.0", 0)));
    }

    /** One home or component: its repository id and, for an account or a transfer, its key. */
    class Component extends Servant implements InvokeHandler
    {
	final String id;
	final int key;
	/**
	 * Account keys stored by upd_control on a MoneyTransfer servant; they are 0 until then, and
	 * only transfer reads them.
	 */
	int saving;
	int checking;

	Component(String id, int key)
	{
	    this.id = id;
	    this.key = key;
	}

	/**
	 * The ORB takes the reference's type id from this list, so a client narrow to the matching
	 * helper succeeds.
	 */
	public String[] _all_interfaces(POA p, byte[] objectId)
	{
	    return new String[] { id };
	}

	/**
	 * Activates a new component servant of the given interface and key, and makes its object
	 * reference the whole reply body.
	 */
	private OutputStream reference(ResponseHandler rh, String type, int key) throws Exception
	{
	    OutputStream out = rh.createReply();
	    out.write_Object(poa.servant_to_reference(new Component("IDL:com/sybase/acct/" + type + ":1.0", key)));
	    return out;
	}

	/**
	 * Writes a user-exception reply body: the exception's repository id comes first, as such a
	 * body must start, and the reason string follows it.
	 */
	private OutputStream ejbException(ResponseHandler rh, String type, String reason)
	{
	    OutputStream out = rh.createExceptionReply();
	    out.write_string("IDL:CtsComponents/" + type + ":1.0");
	    out.write_string(reason);
	    return out;
	}

	public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
	{
	    try {
		// Cuts the fixed prefix and the four characters of ':1.0', so
		// 'IDL:com/sybase/acct/SavingHome:1.0' becomes 'SavingHome'.
		String type = id.substring("IDL:com/sybase/acct/".length(), id.length() - 4);
		switch (type + "." + method) {
		case "SavingHome.create": {
		    // Arguments are read in the order the client wrote them. The key comes first and is
		    // checked for a duplicate before the opening balance is read.
		    int k = in.read_long();
		    if (savings.containsKey(k))
			return ejbException(rh, "CreateException", "DUPLICATE_KEY");
		    savings.put(k, new int[] { in.read_long() });
		    return reference(rh, "Saving", k);
		}
		case "SavingHome.findByPrimaryKey": {
		    int k = in.read_long();
		    return savings.containsKey(k) ? reference(rh, "Saving", k) : ejbException(rh, "FinderException", "OBJECT_NOT_FOUND");
		}
		// Here the balance comes before the key, the reverse of SavingHome.create. An existing
		// checking account with the same key is replaced rather than refused.
		case "CheckingHome.create": {
		    int balance = in.read_long();
		    int k = in.read_long();
		    checkings.put(k, new int[] { balance });
		    return reference(rh, "Checking", k);
		}
		case "MoneyTransferHome.create":
		    // Every transfer component gets key 0; its accounts come later from upd_control.
		    return reference(rh, "MoneyTransfer", 0);
		case "Saving.getPrimaryKey":
		case "Checking.getPrimaryKey": {
		    OutputStream out = rh.createReply();
		    out.write_long(key);
		    return out;
		}
		case "Saving.getsav_amt":
		case "Checking.getchk_amt": {
		    OutputStream out = rh.createReply();
		    // Picks the saving or checking map by interface and reads the balance stored under
		    // this component's own key.
		    out.write_long((type.equals("Saving") ? savings : checkings).get(key)[0]);
		    return out;
		}
		case "MoneyTransfer.upd_control": {
		    // The two leading long arguments are read only to get past them to the account string.
		    in.read_long();
		    in.read_long();
		    // For '1,2' this sets saving to 1 and checking to 2. Text without a comma fails on
		    // accounts[1], and a non-number fails in parseInt; both end up as INTERNAL.
		    String[] accounts = in.read_string().split(",");
		    saving = Integer.parseInt(accounts[0].trim());
		    checking = Integer.parseInt(accounts[1].trim());
		    return rh.createReply();
		}
		case "MoneyTransfer.transfer": {
		    int amount = in.read_long();
		    int[] from = savings.get(saving);
		    int[] to = checkings.get(checking);
		    // The check happens before either balance changes, so a refused transfer leaves both
		    // untouched. With 500 saved, 200 leaves 300 saved and adds 200 to checking, while a
		    // later 1000 against 300 is refused.
		    if (from == null || to == null || amount > from[0])
			throw new org.omg.CORBA.TRANSACTION_ROLLEDBACK();
		    from[0] -= amount;
		    to[0] += amount;
		    return rh.createReply();
		}
		default:
		    // Any interface and operation pair not handled above is answered with BAD_OPERATION,
		    // which names the pair.
		    throw new org.omg.CORBA.BAD_OPERATION(type + "." + method);
		}
	    } catch (org.omg.CORBA.SystemException e) {
		// System exceptions, including the rollback and BAD_OPERATION thrown above, pass through
		// as they are. Any other exception becomes INTERNAL carrying its text.
		throw e;
	    } catch (Exception e) {
		throw new org.omg.CORBA.INTERNAL(e.toString());
	    }
	}
    }
}
