/*
 * Declares the remote EJB interface of a data stream. Typed values are read and written by field
 * name through get and set pairs, one pair per type. Property arrays and object data are addressed
 * by int index instead. Every method throws RemoteException, as remote EJB interface methods must.
 */
package com.sybase.ejb.cts;

import BCD.Decimal;
import BCD.Money;

import MJD.Date;
import MJD.Time;
import MJD.Timestamp;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface DataStream extends EJBObject
{

    public boolean getBoolean(String name) throws RemoteException;

    public char getChar(String name) throws RemoteException;

    public byte getOctet(String name) throws RemoteException;

    public short getShort(String name) throws RemoteException;

    /**
     * The unsigned variants use the same signed Java types as their signed counterparts: short
     * here, and int for getULong and setULong. A value above 32767 therefore cannot appear as a
     * positive number in this short.
     */
    public short getUShort(String name) throws RemoteException;

    public int getLong(String name) throws RemoteException;

    public int getULong(String name) throws RemoteException;

    public float getFloat(String name) throws RemoteException;

    public double getDouble(String name) throws RemoteException;

    public String getString(String name) throws RemoteException;

    public byte[] getBinary(String name) throws RemoteException;

    public Decimal getDecimal(String name) throws RemoteException;

    public Money getMoney(String name) throws RemoteException;

    public Date getDate(String name) throws RemoteException;

    public Time getTime(String name) throws RemoteException;

    public Timestamp getTimestamp(String name) throws RemoteException;

    /**
     * This method takes no name, so what it reports must be state that the remote object keeps
     * from an earlier call.
     */
    public boolean wasNull() throws RemoteException;

    /**
     * Unlike the typed setters, this method carries no value, only the field name and an int type
     * code.
     */
    public void setNull(String name, int type) throws RemoteException;

    public void setBoolean(String name, boolean value) throws RemoteException;

    public void setChar(String name, char value) throws RemoteException;

    public void setOctet(String name, byte value) throws RemoteException;

    public void setShort(String name, short value) throws RemoteException;

    public void setUShort(String name, short value) throws RemoteException;

    public void setLong(String name, int value) throws RemoteException;

    public void setULong(String name, int value) throws RemoteException;

    public void setFloat(String name, float value) throws RemoteException;

    public void setDouble(String name, double value) throws RemoteException;

    public void setString(String name, String value) throws RemoteException;

    public void setBinary(String name, byte value[]) throws RemoteException;

    public void setDecimal(String name, Decimal value) throws RemoteException;

    public void setMoney(String name, Money value) throws RemoteException;

    public void setDate(String name, Date value) throws RemoteException;

    public void setTime(String name, Time value) throws RemoteException;

    public void setTimestamp(String name, Timestamp value) throws RemoteException;

    /**
     * Properties and object data are addressed by position, not by name like the scalar accessors.
     */
    public Property[] getProperties(int index) throws RemoteException;

    public void setProperties(int index, Property properties[]) throws RemoteException;

    public ObjectData getObjectData(int index) throws RemoteException;

    public void setObjectData(int index, ObjectData data) throws RemoteException;

    public void destroy() throws RemoteException;
}
