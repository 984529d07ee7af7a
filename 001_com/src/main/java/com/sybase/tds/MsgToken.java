/*
 * Holds a TDS message token's status and message ID, reading them from a TdsInputStream or writing
 * them back.
 */
package com.sybase.tds;

import java.io.IOException;

public class MsgToken extends Token
{
/**
 * The default of 3 counts the status byte plus the two-byte message ID.
 */
protected byte _length = (byte)3;
protected byte _status;
protected short _msgID;

/**
 * MsgToken constructor
 */
protected MsgToken(byte status, short msgID)
{
	_status = status;
	_msgID = msgID;
}

/**
 * MsgToken constructor
 */
protected MsgToken(TdsInputStream in)
	throws IOException
{
	_length = in.readByte();
	_status	= in.readByte();
	_msgID	= in.readShort();
}

/**
 * @return int
 */
public int getMessageID()
{
	return _msgID;
}

/**
 * @param out TdsOutputStream
 */
protected void send(TdsOutputStream out)
	throws IOException
{
	// The field order here mirrors the stream constructor.
	out.write(TDS.TDS_MSG);
	out.write(_length);
	out.write(_status);
	out.writeShort(_msgID);
}
}
