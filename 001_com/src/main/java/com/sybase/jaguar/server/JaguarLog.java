/*
 * Collects everything printed into a buffer and passes each batch of finished lines to
 * Jaguar.writeLog with a time stamp, holding back any trailing text that has no newline yet. Each
 * print overload appends to the shared buffer and then calls flush, and println only adds a '\n'.
 * Close, checkError and setError do nothing, so the stream never reports an error.
 */
package com.sybase.jaguar.server;

import java.io.PrintStream;

class JaguarLog extends PrintStream 
{
	public JaguarLog()
	{
		super(System.out);
	}

	private StringBuffer _buffer = new StringBuffer(80);

	/**
	 * Sends only the text before the last newline. For "abc\ndef", lastPos is 3, "abc" is logged
	 * and "def" stays buffered. For "a\nb\n", "a\nb" goes out in one call and the buffer is left
	 * empty.
	 */
	public void flush()
	{
		String s = _buffer.toString();
		int lastPos = s.lastIndexOf('\n');
		if( lastPos == -1 )
			return;

		String sout = s.substring(0,lastPos);
		// Logging failures are swallowed here, so printing to this stream never throws.
		try { Jaguar.writeLog(true,sout); } catch(Throwable e) { }
		
		_buffer = new StringBuffer(s.substring(lastPos+1));
	}
	
	public void close() {} 

	public boolean checkError() { return false; }

	protected void setError() {}

	/**
	 * Casting the int to char turns each byte value into one character.
	 */
	public void write(int value) { print((char)value); }
	
	public void write( char cbuf[], int offset, int length )
	{
		if( cbuf == null )
		{
			print("(null char[])");
			return;
		}
		print(new String(cbuf,offset,length));
	}

	public void write( char cbuf[] )
	{
		if( cbuf == null )
		{
			print("(null char[])");
			return;
		}
		print(new String(cbuf));
	}

	public void write( String s, int offset, int length )
	{
		print(s.substring(offset, offset+length));
	}

	public void write( String s )
	{
		print(s);
	}

	public void print( boolean value )
	{
		_buffer.append(value);
		flush();
	}

	public void print( char value )
	{
		_buffer.append(value);
		flush();
	}

	public void print( int value )
	{
		_buffer.append(value);
		flush();
	}

	public void print( long value )
	{
		_buffer.append(value);
		flush();
	}

	public void print( float value )
	{
		_buffer.append(value);
		flush();
	}

	public void print( double value )
	{
		_buffer.append(value);
		flush();
	}

	public void print( char value[] )
	{
		// A null char array prints nothing, while a null String or Object prints a placeholder.
		if( value == null )
			return;
		_buffer.append(value);
		flush();
	}

	public void print( String s )
	{
		if( s == null )
		{
			print("(null String)");
			return;
		}
		_buffer.append(s);
		flush();
	}
	
	public void print( Object value )
	{
		if( value == null )
		{
			print("(null Object)");
			return;
		}
		_buffer.append(value);
		flush();
	}
	
	public void println() { print('\n'); }

	public void println( boolean value ) { print(value); println(); }

	public void println( char value ) { print(value); println(); }

	public void println( int value ) { print(value); println(); }

	public void println( long value ) { print(value); println(); }

	public void println( float value ) { print(value); println(); }

	public void println( double value ) { print(value); println(); }

	public void println( char value[] ) { print(value); println(); }

	public void println( String value ) { print(value); println(); }

	public void println( Object value ) { print(value); println(); }
}
