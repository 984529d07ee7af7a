/*
 * Client-side stub that turns each MessageService call into a remote CORBA request. Each method
 * gets a named request from the inherited __request, writes its arguments into the request's
 * output stream in parameter order, calls invoke, and reads any result from the reply's input
 * stream. Every remote method runs the same loop. A TRANSIENT system exception rebuilds and
 * resends the whole request, up to ten attempts in total. A user exception becomes a
 * java.rmi.RemoteException carrying its type, and any other system exception goes through the ejb
 * RemoteException helper. A finally block closes each attempt's request, and the class declares no
 * fields of its own.
 */
package com.sybase.ejb.cts;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA._Request;
import com.sybase.ejb.EJBObject;

/**
 * Each operation name passed to __request is the same as the Java method name that sends it.
 * Renaming a Java method leaves the remote operation unchanged, but editing the string changes
 * which operation the server is asked to run.
 */
public class MessageService_Stub extends EJBObject implements MessageService
{
    /**
     * Passes nothing to the superclass; unlike the other constructor, it supplies neither an
     * interface id nor an object reference.
     */
    public MessageService_Stub()
    {
        super();
    }

    /**
     * Hands the superclass the IDL repository id string for this interface together with the
     * reference the stub was built from.
     */
    public MessageService_Stub(ObjectRef objectRef)
    {
        super("IDL:CtsComponents/MessageService:1.0", objectRef);
    }

    /**
     * Sends two strings and a CORBA long and returns a new MessageQueue_Stub around the object
     * reference in the reply. Nothing is cached, so each call makes a fresh request and a fresh
     * stub.
     */
    public MessageQueue getMessageQueue(String name, String host, int pid)
        throws java.rmi.RemoteException
    {
        // The loop has no exit condition and ends only by returning or throwing. retry counts
        // attempts from 1: if every attempt raises TRANSIENT, attempts 1 to 9 loop again and the
        // tenth rethrows, so there are at most ten invocations.
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.InputStream is = null;
            org.omg.CORBA.portable.OutputStream os = null;
            // Declared and nulled inside the loop so the finally block only sees this attempt's
            // request. If __request itself throws, the variable stays null and nothing is closed.
            _Request request = null;
            try {
                // A new request is made on every attempt; one closed by the previous attempt's
                // finally block is never reused.
                request = __request("getMessageQueue");
                os = request.getOutputStream();
                // The receiver reads arguments by position, so the writes must keep the exact
                // parameter order of the remote operation. write_long carries a Java int as a
                // 32-bit CORBA long.
                os.write_string(name);
                os.write_string(host);
                os.write_long(pid);

                // Sends the request. A CORBA exception raised here, or while writing arguments or
                // reading the reply, is sorted by the catch clauses below.
                request.invoke();

                is = request.getInputStream();
                // read_Object returns the standard CORBA Object type, and the cast requires it to
                // be this runtime's ObjectRef. A ClassCastException matches none of the handlers
                // below, so it propagates after finally closes the request.
                ObjectRef returnOr2 = (ObjectRef) is.read_Object();
                // The returned reference is wrapped in a stub so the caller gets a MessageQueue
                // rather than a raw reference.
                MessageQueue return2 = new MessageQueue_Stub(returnOr2);
                return return2;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                // TRANSIENT is a subclass of SystemException, so it must be caught before the
                // general handler, and only this branch retries. On the tenth attempt the same
                // CORBA exception is rethrown unconverted, as an unchecked exception rather than a
                // RemoteException.
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                // Remote user exceptions are not mapped to specific Java types; the caller
                // receives a RemoteException whose message is the exception's type field.
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                // Any other system exception goes to the ejb RemoteException helper, and whatever
                // it returns is thrown at once with no retry.
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                // Runs on success, on every error path and before each new attempt, so no attempt
                // leaves its request open. The null check covers the case where __request failed
                // before assignment.
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * Sends the delivery mode as a long, the destination as a string and the short array as one
     * sequence, then returns a double sequence read from the reply.
     */
    public double[] getStatistics(int deliveryMode, String destination, short[] distribution)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.InputStream is = null;
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("getStatistics");
                os = request.getOutputStream();
                os.write_long(deliveryMode);
                os.write_string(destination);
                // Sequence-typed arguments go through their helper classes rather than raw stream
                // writes, so the whole array is written as one value.
                ShortSeqHelper.write(os, distribution);

                request.invoke();

                is = request.getInputStream();
                // The result must be read here, before the finally block closes the request it
                // comes from.
                double []return2 = DoubleSeqHelper.read(is);
                return return2;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * Sends only the delivery mode and returns the string sequence decoded by StringSeqHelper.
     */
    public String[] getNames(int deliveryMode)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.InputStream is = null;
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("getNames");
                os = request.getOutputStream();
                // The int delivery mode travels as a 32-bit CORBA long, as in the other methods
                // that take it.
                os.write_long(deliveryMode);

                request.invoke();

                is = request.getInputStream();
                String []returnOr2 = StringSeqHelper.read(is);
                return returnOr2;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * No reply data is read for this operation. The method returns on the first attempt that
     * raises no exception, and a TRANSIENT failure resends all three arguments.
     */
    public void addRole(int deliveryMode, String name, String role)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("addRole");
                os = request.getOutputStream();
                os.write_long(deliveryMode);
                os.write_string(name);
                os.write_string(role);

                request.invoke();

                // Returning inside try still runs finally, so the request is closed before control
                // leaves the method.
                return;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * Same encoding as getNames plus a name string written after the delivery mode; the reply is a
     * string sequence.
     */
    public String[] getRoles(int deliveryMode, String name)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.InputStream is = null;
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("getRoles");
                os = request.getOutputStream();
                os.write_long(deliveryMode);
                os.write_string(name);

                request.invoke();

                is = request.getInputStream();
                String []returnOr3 = StringSeqHelper.read(is);
                return returnOr3;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * Same argument layout as addRole (long, string, string) under a different operation name;
     * nothing is read back.
     */
    public void removeRole(int deliveryMode, String name, String role)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("removeRole");
                os = request.getOutputStream();
                os.write_long(deliveryMode);
                os.write_string(name);
                os.write_string(role);

                request.invoke();

                return;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * Writes the client string before the destination string, and that order must match the remote
     * operation. Nothing is read from the reply.
     */
    public void addListener(String client, String destination)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("addListener");
                os = request.getOutputStream();
                os.write_string(client);
                os.write_string(destination);

                request.invoke();

                return;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * Takes a single string and returns the string sequence decoded from the reply.
     */
    public String[] getListeners(String name)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.InputStream is = null;
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("getListeners");
                os = request.getOutputStream();
                os.write_string(name);

                request.invoke();

                is = request.getInputStream();
                String []return2 = StringSeqHelper.read(is);
                return return2;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * Mirrors addListener's argument layout under the removeListener operation name; no reply data
     * is read.
     */
    public void removeListener(String client, String destination)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("removeListener");
                os = request.getOutputStream();
                os.write_string(client);
                os.write_string(destination);

                request.invoke();

                return;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * Sends one selector string per call, unlike setSelectors, which sends a whole sequence in one
     * request.
     */
    public void addSelector(String name, String selector)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("addSelector");
                os = request.getOutputStream();
                os.write_string(name);
                os.write_string(selector);

                request.invoke();

                return;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * Same request shape as getListeners: one string argument and a string sequence in the reply.
     */
    public String[] getSelectors(String name)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.InputStream is = null;
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("getSelectors");
                os = request.getOutputStream();
                os.write_string(name);

                request.invoke();

                is = request.getInputStream();
                String []return2 = StringSeqHelper.read(is);
                return return2;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * Same two-string layout as addSelector under the removeSelector operation name; the method
     * returns once invoke succeeds.
     */
    public void removeSelector(String name, String selector)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("removeSelector");
                os = request.getOutputStream();
                os.write_string(name);
                os.write_string(selector);

                request.invoke();

                return;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * The name is written first, then the whole selectors array as one sequence through
     * StringSeqHelper, all in a single request.
     */
    public void setSelectors(String name, String[] selectors)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("setSelectors");
                os = request.getOutputStream();
                os.write_string(name);
                // The complete array is marshalled again on every attempt, because each retry
                // builds a new request from the same arguments.
                StringSeqHelper.write(os, selectors);

                request.invoke();

                return;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * Unlike the sequence-returning methods, the reply is read with a plain read_string, giving a
     * single string.
     */
    public String getUniqueName(int deliveryMode)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.InputStream is = null;
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("getUniqueName");
                os = request.getOutputStream();
                os.write_long(deliveryMode);

                request.invoke();

                is = request.getInputStream();
                String returnOr2 = is.read_string();
                return returnOr2;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * Takes no arguments, so it never opens an output stream; the request carries no argument
     * data.
     */
    public MessageKey getMessageKey()
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.InputStream is = null;
            _Request request = null;
            try {
                request = __request("getMessageKey");

                request.invoke();

                is = request.getInputStream();
                // MessageKeyHelper decodes the key here, and the same helper writes msgId in list
                // and move, so keys use one encoding in both directions.
                MessageKey return2 = MessageKeyHelper.read(is);
                return return2;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * Writes name, selector, the key through MessageKeyHelper and count as a long, in that order.
     * It returns the decoded Message sequence.
     */
    public Message[] list(String name, String selector, MessageKey msgId, int count)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.InputStream is = null;
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("list");
                os = request.getOutputStream();
                os.write_string(name);
                os.write_string(selector);
                // The key is written between the selector string and the count, so this helper
                // call must stay at this position in the argument order.
                MessageKeyHelper.write(os, msgId);
                os.write_long(count);

                request.invoke();

                is = request.getInputStream();
                Message []returnOr5 = MessageSeqHelper.read(is);
                return returnOr5;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * Writes selector, key and destination, then reads a single boolean from the reply as the
     * result.
     */
    public boolean move(String selector, MessageKey msgId, String destination)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.InputStream is = null;
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("move");
                os = request.getOutputStream();
                os.write_string(selector);
                MessageKeyHelper.write(os, msgId);
                os.write_string(destination);

                request.invoke();

                is = request.getInputStream();
                boolean return2 = is.read_boolean();
                return return2;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * Writes destination, the message through MessageHelper and the delivery mode, then returns
     * without reading a reply. The message is re-marshalled on each attempt.
     */
    public void publish(String destination, Message message, int deliveryMode)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("publish");
                os = request.getOutputStream();
                os.write_string(destination);
                MessageHelper.write(os, message);
                os.write_long(deliveryMode);

                request.invoke();

                return;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * Same argument layout and retry handling as publish; only the operation name sent to
     * __request differs.
     */
    public void send(String destination, Message message, int deliveryMode)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("send");
                os = request.getOutputStream();
                os.write_string(destination);
                MessageHelper.write(os, message);
                os.write_long(deliveryMode);

                request.invoke();

                return;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * Sends an int id as a CORBA long and a name string, and returns the Property array decoded by
     * PropertiesHelper.
     */
    public Property[] getProperties(int id, String name)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.InputStream is = null;
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("getProperties");
                os = request.getOutputStream();
                os.write_long(id);
                os.write_string(name);

                request.invoke();

                is = request.getInputStream();
                Property []return2 = PropertiesHelper.read(is);
                return return2;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

    /**
     * Writes id, name and the whole properties array through PropertiesHelper, the same helper
     * that getProperties uses to read the reply. No reply data is read.
     */
    public void setProperties(int id, String name, Property[] properties)
        throws java.rmi.RemoteException
    {
        for (int retry=1; ; retry++) {
            org.omg.CORBA.portable.OutputStream os = null;
            _Request request = null;
            try {
                request = __request("setProperties");
                os = request.getOutputStream();
                os.write_long(id);
                os.write_string(name);
                PropertiesHelper.write(os, properties);

                request.invoke();

                return;
            }
            catch (org.omg.CORBA.TRANSIENT ex) {
                if (retry == 10)
                    throw ex;
                // retry transient system exception
            }
            catch (com.sybase.CORBA.UserException uex) {
                throw new java.rmi.RemoteException(uex.type);
            }
            catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            }
            finally {
                if (request != null)
                    request.close();
            }
        }
    }

}
