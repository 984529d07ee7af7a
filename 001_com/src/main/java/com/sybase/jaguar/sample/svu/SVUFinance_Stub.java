/*
 * Client-side proxy that turns each SVUFinance call into a remote request on the object reference
 * given at construction. Every method follows one pattern: get a request named after the
 * operation, write any arguments into its output stream, invoke it, read a result from the input
 * stream if there is one, and close the request. A TRANSIENT failure is retried, up to ten
 * attempts in all. User exceptions and other CORBA system exceptions reach the caller as
 * java.rmi.RemoteException. The class holds no state of its own beyond what the base class keeps
 * for the reference.
 */
package com.sybase.jaguar.sample.svu;

import TabularResults.ResultSet;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.UserException;
import com.sybase.CORBA._Request;

/**
 * The base class supplies __request, which builds each outgoing call on the wrapped reference.
 */
public class SVUFinance_Stub extends com.sybase.ejb.EJBObject implements SVUFinance {
    /**
     * Interface repository id passed to the base constructor together with the reference.
     */
    static final String _ob_type_id =
        "IDL:com/sybase/jaguar/sample/svu/SVUFinance:1.0";

    public SVUFinance_Stub(ObjectRef ref) {
        super(_ob_type_id,ref);
    }

    public void setId(java.lang.String id)
        throws java.rmi.RemoteException
    {
        // At most ten attempts: a TRANSIENT failure on attempts 0 to 8 loops again, and on attempt
        // 9 it is rethrown, so one call can send the request up to ten times.
        for (int _retries = 0; _retries < 10; _retries++) {
            // Reset to null on each attempt so the finally block closes only a request that was
            // actually created.
            _Request r = null;
            try {
                r = __request("setId");
                org.omg.CORBA.portable.OutputStream _out = r.getOutputStream();

                // The argument must be written before invoke, since invoke sends what the stream
                // holds at that point.
                _out.write_string(id);

                r.invoke();
                return;
            } catch (org.omg.CORBA.TRANSIENT _exception) {
                if(_retries < 9) {
                    continue;
                }
                throw _exception;
            } catch (UserException _exception) {
                // An application-level exception reaches the caller only as a RemoteException
                // built from the exception's type field.
                throw new java.rmi.RemoteException(_exception.type);

            } catch (org.omg.CORBA.SystemException _exception) {
                // Any other system exception is converted by the runtime helper and thrown.
                throw com.sybase.ejb.RemoteException._throw(_exception);
            } finally {
                // Runs on every exit, including the continue taken for a retry, so each attempt's
                // request is closed before the next one is made.
                if(r != null) {
                    r.close();
                }
            }
        }
    }

    public float getFee()
        throws java.rmi.RemoteException
    {
        for (int _retries = 0; _retries < 10; _retries++) {
            _Request r = null;
            try {
                r = __request("getFee");

                r.invoke();

                // The float reply can be read only after invoke has completed the round trip.
                float result = r.getInputStream().read_float();

                return result;
            } catch (org.omg.CORBA.TRANSIENT _exception) {
                if(_retries < 9) {
                    continue;
                }
                throw _exception;
            } catch (UserException _exception) {
                throw new java.rmi.RemoteException(_exception.type);

            } catch (org.omg.CORBA.SystemException _exception) {
                throw com.sybase.ejb.RemoteException._throw(_exception);
            } finally {
                if(r != null) {
                    r.close();
                }
            }
        }

        return 0;
    }

    public float getBalance()
        throws java.rmi.RemoteException
    {
        for (int _retries = 0; _retries < 10; _retries++) {
            _Request r = null;
            try {
                r = __request("getBalance");

                r.invoke();

                // Same shape as getFee: no arguments are written, and one float is read back.
                float result = r.getInputStream().read_float();

                return result;
            } catch (org.omg.CORBA.TRANSIENT _exception) {
                if(_retries < 9) {
                    continue;
                }
                throw _exception;
            } catch (UserException _exception) {
                throw new java.rmi.RemoteException(_exception.type);

            } catch (org.omg.CORBA.SystemException _exception) {
                throw com.sybase.ejb.RemoteException._throw(_exception);
            } finally {
                if(r != null) {
                    r.close();
                }
            }
        }

        return 0;
    }

    public void setBalance(float balance)
        throws java.rmi.RemoteException
    {
        for (int _retries = 0; _retries < 10; _retries++) {
            _Request r = null;
            try {
                r = __request("setBalance");
                org.omg.CORBA.portable.OutputStream _out = r.getOutputStream();

                // The balance is sent as a float, and no reply value is read.
                _out.write_float(balance);

                r.invoke();
                return;
            } catch (org.omg.CORBA.TRANSIENT _exception) {
                if(_retries < 9) {
                    continue;
                }
                throw _exception;
            } catch (UserException _exception) {
                throw new java.rmi.RemoteException(_exception.type);

            } catch (org.omg.CORBA.SystemException _exception) {
                throw com.sybase.ejb.RemoteException._throw(_exception);
            } finally {
                if(r != null) {
                    r.close();
                }
            }
        }
    }

    public ResultSet getFinancialHistory()
        throws java.rmi.RemoteException
    {
        for (int _retries = 0; _retries < 10; _retries++) {
            _Request r = null;
            try {
                r = __request("getFinancialHistory");

                r.invoke();

                // The reply is read by the generated helper for the tabular result type.
                TabularResults.ResultSet result = TabularResults.ResultSetHelper.read(r.getInputStream());

                return result;
            } catch (org.omg.CORBA.TRANSIENT _exception) {
                if(_retries < 9) {
                    continue;
                }
                throw _exception;
            } catch (UserException _exception) {
                throw new java.rmi.RemoteException(_exception.type);

            } catch (org.omg.CORBA.SystemException _exception) {
                throw com.sybase.ejb.RemoteException._throw(_exception);
            } finally {
                if(r != null) {
                    r.close();
                }
            }
        }

        return null;
    }

    public void setFinancialData(java.lang.String courseId, float amount, java.lang.String description)
        throws java.rmi.RemoteException
    {
        for (int _retries = 0; _retries < 10; _retries++) {
            _Request r = null;
            try {
                r = __request("setFinancialData");
                org.omg.CORBA.portable.OutputStream _out = r.getOutputStream();

                // Arguments are written as string, float, string, and the receiving side must read
                // them in this same order.
                _out.write_string(courseId);
                _out.write_float(amount);
                _out.write_string(description);

                r.invoke();
                return;
            } catch (org.omg.CORBA.TRANSIENT _exception) {
                if(_retries < 9) {
                    continue;
                }
                throw _exception;
            } catch (UserException _exception) {
                throw new java.rmi.RemoteException(_exception.type);

            } catch (org.omg.CORBA.SystemException _exception) {
                throw com.sybase.ejb.RemoteException._throw(_exception);
            } finally {
                if(r != null) {
                    r.close();
                }
            }
        }
    }

}
