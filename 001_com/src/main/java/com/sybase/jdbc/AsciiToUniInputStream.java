/*
 * Widens each ASCII byte read from the wrapped stream into a two-byte UCS-2 unit, returning
 * _bytes[0] first and then the source byte, until the inherited count of output bytes runs out.
 */
package com.sybase.jdbc;

import com.sybase.utils.CacheManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Class to convert ASCII to Unicode UCS-2 on-the-fly.
 */
public class AsciiToUniInputStream
    extends PadByteInputStream
{
    //------------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------------

    public AsciiToUniInputStream(InputStream p_in,
			  int p_padByteLength,
			  int p_mark,
			  CacheManager p_cacheManager)
	throws IOException
    {
	super(p_in, p_padByteLength, p_mark, p_cacheManager);
    }

    //------------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------------

    public AsciiToUniInputStream(InputStream p_in,
			  int p_padByteLength,
			  CacheManager p_cacheManager)
	throws IOException
    {
	// Passes the pad length again as the mark value.
	super(p_in, p_padByteLength, p_padByteLength, p_cacheManager);
    }

    //------------------------------------------------------------------------
    // Return the next converted byte
    //------------------------------------------------------------------------

    public int read()
	throws IOException
    {
	// A zero count ends the stream even when the source still has bytes.
	if( _padByteLengthRemaining == 0 )
	    return -1;

	if( _even )
	{
	    // A new source byte is fetched only for the first half of each pair; the second half
	    // reuses the stored byte.
	    _bytes[1] = super.read();
	    if( _bytes[1] == -1 )
		return -1;
	}

	// The count is in output bytes, so each source byte uses up two of it.
	_padByteLengthRemaining--;
	_even = ! _even;
	// After the toggle, false returns _bytes[0] and true returns the stored byte, so 'A' yields
	// _bytes[0] and then 0x41.
	return _even ? _bytes[1] : _bytes[0];
    }
}
