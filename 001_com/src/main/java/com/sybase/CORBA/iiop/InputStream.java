/*
 * Decodes primitive values, strings, object references, TypeCodes and Any values from a received
 * CDR message held in _buffer, using the byte order in _little. Every read goes through read(),
 * which pads _offset up to the value's alignment and throws MARSHAL if the bytes would run past
 * _length; the decoder then advances _offset past what it consumed. Encapsulated data (profile
 * bodies, IOR components, complex TypeCodes) carries its own byte-order flag, so those readers
 * save _little, switch it, and restore it afterwards. The owning Connection supplies shared state:
 * its _utf8 flag selects string decoding, and its current object reference and SSL details feed
 * the references built by read_Object.
 */
package com.sybase.CORBA.iiop;

import com.sybase.CORBA.IORComponent;
import com.sybase.CORBA.Profile;
import com.sybase.CORBA.Protocol;
import com.sybase.CORBA.QOP;
import com.sybase.CORBA.SSLComponent;

import org.omg.CORBA.TypeCode;

/**
	Extension of <code>org.omg.CORBA.portable.InputStream</code> for read-only
	access to a received message buffer.
**/
final class InputStream
	extends org.omg.CORBA.portable.InputStream
	implements com.sybase.CORBA.AnyInput
{
	/**
	 * Only the owning Connection is recorded here; every read method indexes _buffer and compares
	 * against _length directly, so those fields must be set before the first read.
	 */
	InputStream(Connection parent_)
	{
		_parent = parent_;
	}
	
	/**
	 * Supplies the _utf8 flag for read_string and the _ref, _clientAuthUsed and _ciphersuite
	 * values that read_Object copies or consults.
	 */
	private Connection _parent;
	byte[] _buffer;
	/**
	 * Next byte to read; padding is computed from this index within _buffer, so an offset of 5
	 * read at alignment 4 becomes 8.
	 */
	int _offset;
	/**
	 * Index one past the last valid byte; bounds checks compare against this, not against
	 * _buffer.length.
	 */
	int _length;
	/**
	 * True when multi-byte values are little-endian; encapsulation readers switch it and must put
	 * the saved value back.
	 */
	boolean _little;
	
	/**
		Advance the read offset to meet alignment requirements, and verify that
		the specified length is valid.
		
		@param alignment_ alignment requirement, 1 through 8
		@param length_ number of bytes to be read, 0 through *
	**/
	private void read(int alignment_, int length_)
	{
		//	Align the read offset for the data type.
		
		int mask = alignment_ - 1;
		// Pads to the next multiple of the alignment: alignment 4 at offset 5 gives mask 3, 5&3 =
		// 1, (4-1)&3 = 3, so the offset becomes 8; at offset 8 the pad is (4-0)&3 = 0.
		_offset += (alignment_ - (_offset&mask))&mask;
		
		//	Verify that enough bytes are available
		
		if (length_ >= 0 && length_ <= _length - _offset)
			return;
		
		// By the time this is thrown the offset has already been padded, so the message reports
		// the aligned offset.
		throw new org.omg.CORBA.MARSHAL("offset (" + _offset + ") + length (" + length_ + ") exceeds message size (" + _length + ")");
	}

	/**
		Verify that an element count is not negative and does not exceed the
		number of bytes remaining in the message.
	**/
	private void checkCount(int count_)
	{
		// Used before allocating arrays sized from the message; every counted element takes at
		// least one byte, so a count larger than the bytes left can't be valid and would otherwise
		// allocate a huge array.
		if (count_ < 0 || count_ > _length - _offset)
			throw new org.omg.CORBA.MARSHAL("count (" + count_ + ") exceeds remaining message size (" + (_length - _offset) + ")");
	}

	/**
	 * Returns the same 16 bits as read_ushort; Java's short is signed either way, so only the name
	 * differs.
	 */
	public short read_short()
	{
		return read_ushort();
	}

	/**
	 * Each element is read separately, so each gets its own alignment and bounds check in the
	 * message; the destination range is left to the array's own index checks.
	 */
	public void read_short_array(short[] bounded_value_, int offset_, int length_)
	{
		for (int i = 0;i < length_;i ++)
			bounded_value_[offset_ + i] = read_short();
	}

	public short read_ushort()
	{
		read(2, 2);
		
		int b0;
		int b1;
		
		if (_little) {
			// Adding 0x100 and masking turns a signed byte into 0..255, e.g. byte -1 gives
			// (-1+256)&0xff = 255, so the OR below never picks up sign bits.
			b0 = (_buffer[_offset]  + 0x100)&0xff;
			b1 = (_buffer[_offset + 1] + 0x100)&0xff;
		}
		else {
			// Big-endian takes the low byte from the second position: bytes 0x12 0x34 give b0 =
			// 0x34, b1 = 0x12 and the result 0x1234.
			b0 = (_buffer[_offset + 1] + 0x100)&0xff;
			b1 = (_buffer[_offset]  + 0x100)&0xff;
		}
		
		_offset += 2;

		return (short)((b1<<8)|b0);
	}

	public void read_ushort_array(short[] bounded_value_, int offset_, int length_)
	{
		for (int i = 0;i < length_;i ++)
			bounded_value_[offset_ + i] = read_ushort();
	}

	public int read_long()
	{
		return read_ulong();
	}
	
	public void read_long_array(int[] bounded_value_, int offset_, int length_)
	{
		for (int i = 0;i < length_;i ++)
			bounded_value_[offset_ + i] = read_long();
	}

	public int read_ulong()
	{
		// Four-byte alignment comes before the bounds check, so the check covers the padded
		// position.
		read(4, 4);
		
		int b0;
		int b1;
		int b2;
		int b3;
	
		if (_little) {
			b0 = (_buffer[_offset]  + 0x100)&0xff;
			b1 = (_buffer[_offset + 1] + 0x100)&0xff;
			b2 = (_buffer[_offset + 2] + 0x100)&0xff;
			b3 = (_buffer[_offset + 3] + 0x100)&0xff;
		}
		else {
			b0 = (_buffer[_offset + 3] + 0x100)&0xff;
			b1 = (_buffer[_offset + 2] + 0x100)&0xff;
			b2 = (_buffer[_offset + 1] + 0x100)&0xff;
			b3 = (_buffer[_offset]  + 0x100)&0xff;
		}
		
		_offset += 4;

		// b3 lands in the top byte, so a high byte of 0xFF yields a negative int; callers needing
		// the unsigned value must mask it themselves, as the port reads in read_Object do.
		return (b3<<24)|(b2<<16)|(b1<<8)|b0;
	}

	public void read_ulong_array(int[] bounded_value_, int offset_, int length_)
	{
		for (int i = 0;i < length_;i ++)
			bounded_value_[offset_ + i] = read_ulong();
	}
	
	public long read_longlong()
	{
		return read_ulonglong();
	}
	
	public void read_longlong_array(long[] bounded_value_, int offset_, int length_)
	{
		for (int i = 0;i < length_;i ++)
			bounded_value_[offset_ + i] = read_longlong();
	}
	
	public long read_ulonglong()
	{
		read(8, 8);
		
		// Declared long so the shifts by 32 through 56 below land correctly; with int operands
		// Java would shift modulo 32 and corrupt the upper bytes.
		long b0, b1, b2, b3, b4, b5, b6, b7;
		
		if (_little) {
			b0 = (_buffer[_offset]  + 0x100)&0xff;
			b1 = (_buffer[_offset + 1] + 0x100)&0xff;
			b2 = (_buffer[_offset + 2] + 0x100)&0xff;
			b3 = (_buffer[_offset + 3] + 0x100)&0xff;
			b4 = (_buffer[_offset + 4] + 0x100)&0xff;
			b5 = (_buffer[_offset + 5] + 0x100)&0xff;
			b6 = (_buffer[_offset + 6] + 0x100)&0xff;
			b7 = (_buffer[_offset + 7] + 0x100)&0xff;
		}
		else {
			b0 = (_buffer[_offset + 7] + 0x100)&0xff;
			b1 = (_buffer[_offset + 6] + 0x100)&0xff;
			b2 = (_buffer[_offset + 5] + 0x100)&0xff;
			b3 = (_buffer[_offset + 4] + 0x100)&0xff;
			b4 = (_buffer[_offset + 3] + 0x100)&0xff;
			b5 = (_buffer[_offset + 2] + 0x100)&0xff;
			b6 = (_buffer[_offset + 1] + 0x100)&0xff;
			b7 = (_buffer[_offset]  + 0x100)&0xff;
		}
		
		_offset += 8;
		
		return (b7<<56)|(b6<<48)|(b5<<40)|(b4<<32)|(b3<<24)|(b2<<16)|(b1<<8)|b0;
	}
	
	public void read_ulonglong_array(long[] bounded_value_, int offset_, int length_)
	{
		for (int i = 0;i < length_;i ++)
			bounded_value_[offset_ + i] = read_ulonglong();
	}
	
	public float read_float()
	{
		// Reinterprets the four raw bytes as IEEE 754 bits, so float alignment and byte order are
		// exactly those of read_ulong.
		return java.lang.Float.intBitsToFloat(read_ulong());
	}
	
	public void read_float_array(float[] bounded_value_, int offset_, int length_)
	{
		for (int i = 0;i < length_;i ++)
			bounded_value_[offset_ + i] = read_float();
	}
	
	public double read_double()
	{
		// Same reinterpretation for doubles on top of the eight-byte read_ulonggong path.
		return java.lang.Double.longBitsToDouble(read_ulonglong());
	}
	
	public void read_double_array(double[] bounded_value_, int offset_, int length_)
	{
		for (int i = 0;i < length_;i ++)
			bounded_value_[offset_ + i] = read_double();
	}

	public boolean read_boolean()
	{
		read(1, 1);

		byte o = _buffer[_offset];
		
		// A byte greater than 1 raises MARSHAL before the offset moves; otherwise 0 gives false
		// and any other value true.
		if (o > 1)
			throw new org.omg.CORBA.MARSHAL("read_boolean: value = " + o);

		_offset ++;

		if (o == 0)
			return false;

		return true;
	}
	
	public void read_boolean_array(boolean[] bounded_value_, int offset_, int length_)
	{
		for (int i = 0;i < length_;i ++)
			bounded_value_[offset_ + i] = read_boolean();
	}
	
	public byte read_octet()
	{
		read(1, 1);

		return _buffer[_offset++];
	}

	public void read_octet_array(byte[] bounded_value_, int offset_, int length_)
	{
		// One bounds check covers the whole copy, and a negative length_ fails it because read()
		// only accepts lengths from 0 upward.
		read(1, length_);

		System.arraycopy(_buffer, _offset, bounded_value_, offset_, length_);

		_offset += length_;
	}
	
	public char read_char()
	{
		read(1, 1);

		// Each octet is widened straight to a char, with no charset conversion.
		return (char)_buffer[_offset++];
	}

	public void read_char_array(char[] bounded_value_, int offset_, int length_)
	{
		read(1, length_);

		for (int i = 0;i < length_;i ++)
			bounded_value_[offset_ + i] = (char)_buffer[_offset++];
	}

	public char read_wchar()
	{
		// Reuses read_short, so a wchar is two bytes, aligned to 2 and decoded in the current byte
		// order.
		return (char)read_short();
	}
	
	public void read_wchar_array(char[] bounded_value_, int offset_, int length_)
	{
		// Checks all length_*2 bytes at once, then decodes the pairs inline without further
		// checks; the byte order is the one read_ushort uses.
		read(2, length_*2);
		
		for (int i = 0;i < length_;i ++) {

			int b0;
			int b1;
			
			if (_little) {
				b0 = (_buffer[_offset++] + 0x100)&0xff;
				b1 = (_buffer[_offset++] + 0x100)&0xff;
			}
			else {
				b1 = (_buffer[_offset++] + 0x100)&0xff;
				b0 = (_buffer[_offset++] + 0x100)&0xff;
			}
			
			bounded_value_[offset_ + i] = (char)((b1<<8)|b0);
		}
	}
	
	public String read_string()
	{
		// The length counts the terminating NUL, so an empty string arrives as length 1; 0 or a
		// negative length is rejected below.
		int len0 = read_ulong();
		
		if (len0 < 1)
			throw new org.omg.CORBA.MARSHAL("read_string: length = " + len0);

		read(1, len0);
		
		// Pre-decrementing turns len0 into the character count and indexes the last byte, which
		// must be the NUL; the offset still points at the first character.
		if (_buffer[_offset + --len0] != 0)
			throw new org.omg.CORBA.MARSHAL("read_string: missing NUL");

		if (_parent._utf8) {

			try {
				
				// Decodes len0 bytes in place; the offset moves only on success, past the
				// characters plus the NUL.
				String s = com.sybase.CORBA.utf.BinaryToString.fastConvert(_buffer, _offset, len0);
				_offset += len0 + 1;
			
				return s;
			}
			catch (org.omg.CORBA.DATA_CONVERSION ex) {
			}
			
			// Fallback when the fast conversion threw DATA_CONVERSION: the bytes are copied, built
			// into a String with the platform default charset, and re-converted through
			// StringToBinary and BinaryToString.
			byte[] b = new byte[len0];
			System.arraycopy(_buffer, _offset, b, 0, len0);
			_offset += len0 + 1;
			
			return com.sybase.CORBA.utf.BinaryToString.convert(com.sybase.CORBA.utf.StringToBinary.convert(new String(b)));
		}
		else {
			
			// Without UTF-8 each byte becomes one char, as in read_char.
			char[] c = new char[len0];
			
			for (int i = 0;i < len0;i ++)
				c[i] = (char)_buffer[_offset++];

			// Steps over the NUL that was verified above.
			_offset ++;
			
			return new String(c);
		}
	}

	String read_istring()
	{
		boolean utf8 = _parent._utf8;
		// Forces the byte-per-char path for a single string regardless of the connection's
		// setting; the flag is restored after the read.
		_parent._utf8 = false;

		String s = read_string();

		_parent._utf8 = utf8;

		return s;
	}
	
	public String read_wstring()
	{
		// The wide-string length counts two-byte units including the terminator.
		int len0 = read_ulong();
	
		if (len0 < 1)
			throw new org.omg.CORBA.MARSHAL("read_wstring: length = " + len0);

		// Confirms the string fits in the remaining bytes before the terminator position is
		// indexed below.
		if (len0 > (_length - _offset) / 2)
			throw new org.omg.CORBA.MARSHAL("read_wstring: length (" + len0 + ") exceeds message size (" + _length + ")");

		if (_buffer[_offset + 2*(--len0)] != 0 && _buffer[_offset + 2*len0 + 1] != 0)
			throw new org.omg.CORBA.MARSHAL("read_wstring: missing NUL");

		// After the decrement len0 is the character count, so this checks only the characters; the
		// terminator is skipped afterwards.
		read(2, len0*2);

		char[] c = new char[len0];

		for (int i = 0;i < len0;i ++) {

			int b0, b1;
		
			if (_little) {
				b0 = (_buffer[_offset++] + 0x100)&0xff;
				b1 = (_buffer[_offset++] + 0x100)&0xff;
			}
			else {
				b1 = (_buffer[_offset++] + 0x100)&0xff;
				b0 = (_buffer[_offset++] + 0x100)&0xff;
			}
		
			c[i] = (char)((b1<<8)|b0);
		}

		// Skips the two-byte terminator that follows the characters.
		_offset += 2;

		return new String(c);
	}
		
	public org.omg.CORBA.Object read_Object()
	{
		// Set when the matching profile tags are seen and later copied onto the new reference as
		// _autoFailover and _autoProfiles.
		boolean failover_ = false;
		boolean multiple_ = false;
						
		//
		//	Unmarshal the type_id and profile information
		//
		
		String type_id = read_istring();
		
		// The number of tagged profiles; checkCount keeps it within the remaining bytes before the
		// arrays are sized from it.
		int profiles_ = read_long();

		checkCount(profiles_);

		// Both arrays are sized for the worst case and trimmed after the loop, because each entry
		// ends up as a profile, a component or neither.
		Profile[] profile = new Profile[profiles_];
		IORComponent[] component = new IORComponent[profiles_];
		int profileCount = 0, componentCount = 0;
		
		QOP qop = null;	
		
		for (int i = 0;i < profiles_;i ++) {
			
			Profile p = null;
			IORComponent c = null;
			
			boolean isProfile = false;
			boolean isComponent = false;

			int id = read_ulong();
			int length = read_long();

			// Start of the profile body; the body must fit in the message, and any bytes a branch
			// leaves unread are skipped at the end using this start.
			int start = _offset;

			read(1, length);

			// Each body opens with its own byte-order flag, so the outer order is saved here and
			// restored after the body.
			boolean little = _little;

			if (id == 0x0AFAFAF0) {

				_little = read_boolean();
				failover_ = true;
			}
			else if (id == 0x0ABABAB0) {

				_little = read_boolean();
				multiple_ = true;
			}
			else if (id == 0x0ABABAB1) {

				_little = read_boolean();
				
				// This profile type is accepted only when ORB.pseudoCppSupport exists and reports
				// support; otherwise the whole reference fails with MARSHAL.
				if (com.sybase.CORBA.ORB.pseudoCppSupport == null || !com.sybase.CORBA.ORB.pseudoCppSupport.isSupported())
					throw new org.omg.CORBA.MARSHAL("Invalid profile tag");
					
				p = new com.sybase.CORBA.PseudoCppProfile();
				p.setProtocol(Protocol.IIOP_1_1);
				p.setEndpoint("", 0);
				// A fixed four-byte key with only its last byte set to 1, with an empty host and
				// port 0 as the endpoint.
				byte[] key = new byte[4];
				key[3] = 1;
				p.setKey(key);
				// The profile payload is a length-prefixed octet block stored whole as the
				// profile's other data.
				int length2 = read_ulong();
				read(1, length2);
				byte[] stuff = new byte[length2];
				read_octet_array(stuff, 0, length2);
				p.setOtherStuff(stuff);
				isProfile = true;
			}
			else if (id == 0x0ABABAB2) {

				_little = read_boolean();
				
				p = new PseudoJavaProfile();
				p.setProtocol(Protocol.IIOP_1_1);
				p.setEndpoint("", 0);
				byte[] key = new byte[4];
				key[3] = 1;
				p.setKey(key);
				int length2 = read_ulong();
				read(1, length2);
				byte[] stuff = new byte[length2];
				read_octet_array(stuff, 0, length2);
				p.setOtherStuff(stuff);
				isProfile = true;
			}
			else {
				//
				//	IIOP Profile
				//
			
				if (id == 0x00000000) {
					
					_little = read_boolean();

					p = new Profile();
				
					// The two version octets choose the protocol; only 1.0 and 1.1 are accepted.
					byte a = read_octet();
					byte b = read_octet();
				
					if (a == 1 && b == 0)
						p.setProtocol(Protocol.IIOP_1_0);
					else if (a == 1 && b == 1)
						p.setProtocol(Protocol.IIOP_1_1);
					else
						throw new org.omg.CORBA.MARSHAL("unsupported IIOP version = " + a + "." + b);
				
					String host = read_string();
					// Masks the signed short to 0..65535, e.g. a raw value of -1 becomes port
					// 65535.
					int port = ((read_ushort() + 0x10000)&0xffff);
					int key_length = read_ulong();
					read(1, key_length);
					byte[] key = new byte[key_length];
					read_octet_array(key, 0, key_length);
					
					p.setEndpoint(host, port);
					p.setKey(key);
					
					// A profile whose protocol value is below 1 has no components, so when it
					// names the same host and port as the parent reference's first profile it
					// inherits that profile's SSL component.
					if (p.getProtocol() < 1 && _parent._ref != null && _parent._ref._profiles.length > 0 && _parent._ref._profiles[0].getPort() == port && _parent._ref._profiles[0].getHost().equals(host))
						p.setSSL(_parent._ref._profiles[0].getSSLComponent());
					
					//	Unmarshal iiop 1.1 components
					if (p.getProtocol() >= 1) {

						// Component count is bounded like the profile count before allocating.
						int component_count = read_ulong();
						checkCount(component_count);
						IORComponent[] ioc = new IORComponent[component_count];
						for (int j = 0;j < component_count;j ++) {
							int ioc_id  = read_ulong();
							int ioc_length = read_long();
							int ioc_start = _offset;
							read(1, ioc_length);
							// Component 20 is parsed into an SSLComponent from its own byte-order
							// flag, two version shorts and a masked port.
							if (ioc_id == 20) {
								boolean ioc_little = _little;
								_little = read_boolean();
								short major = read_ushort();
								short minor = read_ushort();
								int ssl_port = ((read_ushort() + 0x10000)&0xffff);
								ioc[j] = new SSLComponent(major, minor, ssl_port);
								_little = ioc_little;
							} else if (ioc_id == 0x0ABABAB3) {
								boolean ioc_little = _little;
								_little = read_boolean();
								int qop2 = read_ulong();
								ioc[j] = new QOP(qop2);
								_little = ioc_little;
							} else {
								read(1, ioc_length);
								byte[] stuff = new byte[ioc_length];
								read_octet_array(stuff, 0, ioc_length);
								ioc[j] = new IORComponent(ioc_id, stuff);
							}
							// Resets to the end given by the component's length, whatever each
							// branch consumed, so the next component starts in the right place.
							_offset = ioc_start + ioc_length;
						}
						p.setComponents(ioc);
					}			
					isProfile = true;
				}
				else if (id == 0x0ABABAB3) {
					
					// At profile level this tag sets the reference's QOP rather than adding a
					// profile.
					_little = read_boolean();
				
					int op = read_ulong();
					qop = new QOP(op);
				}
				else {
					
					//
					//	Unrecognized profile identifier
					//	
					//	The ID is converted to a component identifier and
					//	the data is stored as an unrecognized component.
					//
				
					c = new IORComponent(id, null);
					// The component keeps no data yet; since nothing was consumed, the skip below
					// hands it the whole profile body.
					isComponent = true;
				}
			}
			
			//	Exit point: skip remaining bytes of the profile
			
			int skip = start + length - _offset;
			
			// Leftover body bytes are kept on the profile or component; a branch that reads
			// nothing keeps nothing when the body length is 0.
			if (skip > 0) {
				byte[] b = new byte[skip];
				read_octet_array(b, 0, skip);
				if (isComponent) c.setOtherStuff(b);
				else if (isProfile) p.setOtherStuff(b);
			}
			
			// Restores the outer byte order before the next tagged profile.
			_little = little;
			
			if (isProfile) {
				profile[profileCount++] = p;
			}
			else if (isComponent) {
				component[componentCount++] = c;
			}
		}
		
		// Trims the arrays to the entries actually filled, e.g. three tags of which one was a QOP
		// give two profiles.
		if (profileCount < profile.length) {
			Profile[] pp = new Profile[profileCount];
			System.arraycopy(profile, 0, pp, 0, pp.length);
			profile = pp;
		}
		
		if (componentCount < component.length) {
			IORComponent[] cc = new IORComponent[componentCount];
			System.arraycopy(component, 0, cc, 0, cc.length);
			component = cc;
		}
		
		// With the failover tag, a single profile and an existing parent reference, the new key
		// may be grafted onto the parent's endpoints.
		if (failover_ == true && profile.length == 1 && _parent._ref != null) {
			
			// When the first key byte is not 0x51, a profile is built for each of the parent's
			// profiles with the old protocol, host, port and SSL but the new key.
			if (profile[0].getKey()[0] != 0x51) {
				
				//	Replace existing endpoint(s) but retain
				//	all SSL information
				
				int p = _parent._ref._profiles.length;
				Profile[] pp = new Profile[_parent._ref._profiles.length];
				
				for (int i = 0;i < p;i ++) {
					
					Profile pold = _parent._ref._profiles[i];
					Profile pnew = new Profile();
					
					pnew.setProtocol(pold.getProtocol());
					pnew.setEndpoint(pold.getHost(), pold.getPort());
					pnew.setKey(profile[0].getKey());
					pnew.setSSL(pold.getSSLComponent());
					
					pp[i] = pnew;
				}
				profile = pp;
			}
		}
		
		//	Create the representation and return
		
		com.sybase.CORBA.ObjectRef ref = new com.sybase.CORBA.ObjectRef(type_id, null);
		
		com.sybase.CORBA.ORB orb;
		
		// Without a parent reference a new ORB is created; otherwise the reference shares the
		// parent's ORB.
		if (_parent._ref == null)
			orb = new com.sybase.CORBA.ORB();
		else
			orb = _parent._ref._orb;

		ref._orb = orb;
		ref._profiles = profile;
		ref._unknownComponents = component;
		ref._autoProfiles = multiple_;
		ref._autoFailover = failover_;
		ref._componentQOP = qop;
		// SSL session details are copied from the connection so the new reference reports how it
		// was received.
		ref._clientAuthUsed = _parent._clientAuthUsed;
		ref._ciphersuite = _parent._ciphersuite;
		
		return ref;
	}

	public org.omg.CORBA.TypeCode read_TypeCode()
	{
		// A fresh table per top-level TypeCode, so indirections resolve only within this one
		// TypeCode.
		return read_TypeCode(new java.util.Hashtable());
	}
		
	private org.omg.CORBA.TypeCode read_TypeCode(java.util.Hashtable h_)
	{
		read(4, 4);
		// Recorded after alignment, so this is the offset of the kind field, the position
		// indirections point at.
		int start = _offset;
		
		int kind = read_ulong();
		
		// Offset of the indirection field itself; the indirection offset is measured from here.
		int refer_start = _offset;

		if (kind == -1) {

			// Example: the kind at 136 puts this field at 140, and an offset of -40 refers to the
			// TypeCode registered at 100.
			int offset = read_long();

			org.omg.CORBA.TypeCode indirection
				= (org.omg.CORBA.TypeCode)h_.get(new Integer(refer_start + offset));
			
			if (indirection == null)
				throw new org.omg.CORBA.MARSHAL("read_TypeCode: bad indirection: offset = " + offset);

			// The indirection is returned as a tk_null TypeCode that points at the earlier one
			// rather than as that object itself.
			com.sybase.CORBA.TypeCode t
				= new com.sybase.CORBA.TypeCode(org.omg.CORBA.TCKind.tk_null);

			t.indirection(indirection);
			
			return t;
		}
		
		com.sybase.CORBA.TypeCode is = new com.sybase.CORBA.TypeCode(org.omg.CORBA.TCKind.from_int(kind));
		// Registered before its members are parsed, so a member that refers back to its enclosing
		// type finds it.
		h_.put(new Integer(start), is);

		// Simple kinds have no parameters; complex ones are encapsulations bracketed by begin()
		// and end(); string, wstring and fixed parameters are read inline.
		switch (kind) {
			
		case 0: // tk_null
		case 1: // tk_void
		case 2: // tk_short
		case 3: // tk_long
		case 4: // tk_ushort
		case 5: // tk_ulong
		case 6: // tk_float
		case 7: // tk_double
		case 8: // tk_boolean
		case 9: // tk_char
		case 10: // tk_octet
		case 11: // tk_any
		case 12: // tk_TypeCode
		case 23: // tk_longlong
		case 24: // tk_ulonglong
		case 25: // tk_longdouble
		case 26: // tk_wchar
			break;

			
		case 14: // tk_objref
		case 31: // tk_native
		case 32: // tk_abstract_interface
			{
				boolean little = begin();
				is.id(read_string());
				is.name(read_string());
				end(little);
			}
			break;
			
		case 15: // tk_struct
		case 22: // tk_except
			{				
				boolean little = begin();
				is.id(read_string());
				is.name(read_string());

				int count = read_ulong();

				checkCount(count);

				is.member_count(count);

				for (int i = 0;i < count;i ++) {
					
					is.member_name(i, read_string());
					is.member_type(i, read_TypeCode(h_));
				}
				
				end(little);
			}
			break;
			
		case 16: // tk_union
			{				
				boolean little = begin();
				is.id(read_string());
				is.name(read_string());

				// The discriminator type is needed before the members, because each member label
				// is decoded as a value of that type.
				TypeCode d = read_TypeCode(h_);
				is.discriminator_type(d);
				
				// Read before the count but applied only after the members are set.
				int default_index = read_ulong();
				int count = read_ulong();

				checkCount(count);

				is.member_count(count);

				for (int i = 0;i < count;i ++) {
					
					// Each label is copied into a fresh Any through its output stream and then
					// loaded with read_value for the discriminator type.
					com.sybase.CORBA.Any a = new com.sybase.CORBA.Any();
					read_any(a.create_output_stream(), d);
					a.read_value(null, d);
					is.member_label(i, a);
					
					is.member_name(i, read_string());
					is.member_type(i, read_TypeCode(h_));
				}

				is.default_index(default_index);
				
				end(little);
			}
			break;
			
		case 17: // tk_enum
			{				
				boolean little = begin();
				is.id(read_string());
				is.name(read_string());

				int count = read_ulong();

				checkCount(count);

				is.member_count(count);

				for (int i = 0;i < count;i ++)
					is.member_name(i, read_string());

				end(little);
			}
			break;
			
		case 18: // tk_string
		case 27: // tk_wstring
			{
				// A bound of 0 is stored as read; no distinction is made here.
				is.length(read_ulong());
			}
			break;
			
		case 19: // tk_sequence
		case 20: // tk_array
			{
				boolean little = begin();
				is.content_type(read_TypeCode(h_));
				is.length(read_ulong());
				end(little);
			}
			break;

		case 21: // tk_alias
			{
				boolean little = begin();
				is.id(read_string());
				is.name(read_string());
				is.content_type(read_TypeCode(h_));
				end(little);
			}
			break;
			
		case 28: // tk_fixed
			// Fixed parameters are not encapsulated, so they use the current byte order.
			is.fixed_digits(read_ushort());
			is.fixed_scale(read_short());
			break;			
			
		case 29: // tk_value
			{
				boolean little = begin();
				is.id(read_string());
				is.name(read_string());
				is.type_modifier(read_short());
				is.concrete_base_type(read_TypeCode(h_));
				int count = read_ulong();
				checkCount(count);
				is.member_count(count);
				for (int i = 0;i < count;i ++) {
					is.member_name(i, read_string());
					is.member_type(i, read_TypeCode(h_));
					is.member_visibility(i, read_short());
				}
				end(little);
			}
			break;
				
		// Kinds not listed, including valid ones such as 13 and 30, are rejected.
		default:
			throw new org.omg.CORBA.MARSHAL("read_TypeCode: kind = " + kind);
		}

		return is;
	}
			
	/**
		Skip the encapsulation length and switch to the encapsulation's byte
		order, returning the previous byte order.
	**/
	private boolean begin()
	{
		// The encapsulation length is read and discarded; parsing relies on reading each field in
		// turn.
		read_ulong();
		
		boolean little = _little;
		_little = read_boolean();
		
		return little;
	}
	
	private void end(boolean little)
	{
		// Must be called with the value begin() returned, or the outer byte order stays switched.
		_little = little;
	}
	
	public org.omg.CORBA.Any read_any()
	{
		org.omg.CORBA.TypeCode type
			= read_TypeCode();
		
		// The value is decoded by copying it into the Any's own output stream and then loading it
		// with read_value.
		org.omg.CORBA.Any a = new com.sybase.CORBA.Any();
		read_any(a.create_output_stream(), type);
		a.read_value(null, type);
		
		return a;
	}
	
	/**
	 * Copies one value of type_ from this stream to dst_, recursing through constructed types so
	 * the copy matches the type's layout field by field.
	 */
	public void read_any(org.omg.CORBA.portable.OutputStream dst_, org.omg.CORBA.TypeCode type_)
	{
		try {
		
			switch (type_.kind().value()) {

			case org.omg.CORBA.TCKind._tk_null: break;
			case org.omg.CORBA.TCKind._tk_void: break;
			case org.omg.CORBA.TCKind._tk_short: dst_.write_short(read_short()); break;
			case org.omg.CORBA.TCKind._tk_long: dst_.write_long(read_long()); break;
			case org.omg.CORBA.TCKind._tk_longlong: dst_.write_longlong(read_longlong()); break;
			case org.omg.CORBA.TCKind._tk_ushort: dst_.write_ushort(read_ushort()); break;
			case org.omg.CORBA.TCKind._tk_ulong: dst_.write_ulong(read_ulong()); break;
			case org.omg.CORBA.TCKind._tk_ulonglong: dst_.write_ulonglong(read_ulonglong()); break;
			case org.omg.CORBA.TCKind._tk_float: dst_.write_float(read_float()); break;
			case org.omg.CORBA.TCKind._tk_double: dst_.write_double(read_double()); break;
			case org.omg.CORBA.TCKind._tk_boolean: dst_.write_boolean(read_boolean()); break;
			case org.omg.CORBA.TCKind._tk_char: dst_.write_char(read_char()); break;
			case org.omg.CORBA.TCKind._tk_wchar: dst_.write_wchar(read_wchar()); break;
			case org.omg.CORBA.TCKind._tk_octet: dst_.write_octet(read_octet()); break;
			case org.omg.CORBA.TCKind._tk_any: dst_.write_any(read_any()); break;
			case org.omg.CORBA.TCKind._tk_TypeCode: dst_.write_TypeCode(read_TypeCode()); break;
			case org.omg.CORBA.TCKind._tk_objref:  dst_.write_Object(read_Object()); break;
			// An alias carries no data of its own, so its content type is copied directly.
			case org.omg.CORBA.TCKind._tk_alias: read_any(dst_, type_.content_type()); break;
			// Enum values travel as their ulong ordinal.
			case org.omg.CORBA.TCKind._tk_enum: dst_.write_ulong(read_ulong()); break;
			case org.omg.CORBA.TCKind._tk_string: dst_.write_string(read_string()); break;
			case org.omg.CORBA.TCKind._tk_wstring: dst_.write_wstring(read_wstring()); break;
			case org.omg.CORBA.TCKind._tk_array:
				{
					org.omg.CORBA.TypeCode ptc
						= type_.content_type();
					// Array length comes from the TypeCode, so nothing is read from the stream for
					// it.
					int length = type_.length();
					for (int i = 0;i < length;i ++) {
						read_any(dst_, ptc);
					}
				}
				break;
			case org.omg.CORBA.TCKind._tk_sequence:
				{
					// A sequence length comes from the stream and is written to dst_ so the copy
					// stays self-describing.
					int length = read_ulong();
					dst_.write_ulong(length);
					org.omg.CORBA.TypeCode ptc
						= type_.content_type();
					for (int i = 0;i < length;i ++) {
						read_any(dst_, ptc);
					}
				}
				break;
			case org.omg.CORBA.TCKind._tk_struct:
			case org.omg.CORBA.TCKind._tk_except:
				{
					int length = type_.member_count();
					for (int i = 0;i < length;i ++) {
						read_any(dst_, type_.member_type(i));
					}
				}
				break;
			case org.omg.CORBA.TCKind._tk_union:
				{
					org.omg.CORBA.TypeCode disc
						= type_.discriminator_type();
					com.sybase.CORBA.Any d = new com.sybase.CORBA.Any();
					// The discriminator is decoded into its own Any so it can be written to dst_
					// and compared with the member labels.
					read_any(d.create_output_stream(), disc);
					d.read_value(null, disc);
					write_disc(d, dst_, disc);
					
					int default_index = type_.default_index();
					int count = type_.member_count();

					int i;

					// The first member whose label equals the discriminator is copied, and only
					// that member.
					for (i = 0;i < count;i ++) {
						if (type_.member_label(i).equal(d)) {
							read_any(dst_, type_.member_type(i));
							break;
						}
					}
				
					// No label matched: the default member is copied when default_index is 0 or
					// more, and nothing is copied otherwise.
					if (i == count) {
						
						if (default_index >= 0)
							read_any(dst_, type_.member_type(default_index));
					}
				}
				break;
			
			default:
				throw new org.omg.CORBA.MARSHAL("read_any: type = " + type_);
			}
		}
		catch (org.omg.CORBA.TypeCodePackage.BadKind k) {
			// TypeCode accessor errors are reported as MARSHAL so callers see one failure type for
			// bad input.
			throw new org.omg.CORBA.MARSHAL("read_any: " + k.toString());
		}
		catch (org.omg.CORBA.TypeCodePackage.Bounds b) {
			throw new org.omg.CORBA.MARSHAL("read_any: " + b.toString());
		}

	}
	
	private void write_disc(org.omg.CORBA.Any any_, org.omg.CORBA.portable.OutputStream os_, org.omg.CORBA.TypeCode type_)
	{
		// Writes a decoded discriminator to os_ with the write matching its kind; only these
		// integer, enum, boolean and char kinds are accepted.
		int kv = type_.kind().value();
		
		if (kv == org.omg.CORBA.TCKind._tk_alias) {
			try {
				// Aliases are unwrapped recursively until a base discriminator kind is reached.
				write_disc(any_, os_, type_.content_type());
			}
			catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {
				throw new org.omg.CORBA.MARSHAL("write_disc: " + ex.toString());
			}
			return;
		}
			
		switch (kv) {

		case org.omg.CORBA.TCKind._tk_enum:
		case org.omg.CORBA.TCKind._tk_ulong:
			os_.write_ulong(any_.extract_ulong());
			break;
			
		case org.omg.CORBA.TCKind._tk_long:
			os_.write_long(any_.extract_long());
			break;
			
		case org.omg.CORBA.TCKind._tk_longlong:
			os_.write_longlong(any_.extract_longlong());
			break;

		case org.omg.CORBA.TCKind._tk_ulonglong:
			os_.write_ulonglong(any_.extract_ulonglong());
			break;
			
		case org.omg.CORBA.TCKind._tk_ushort:
			os_.write_ushort(any_.extract_ushort());
			break;

		case org.omg.CORBA.TCKind._tk_short:
			os_.write_short(any_.extract_short());
			break;

		case org.omg.CORBA.TCKind._tk_octet:
			os_.write_octet(any_.extract_octet());
			break;
	
		case org.omg.CORBA.TCKind._tk_boolean:
			os_.write_boolean(any_.extract_boolean());
			break;
			
		case org.omg.CORBA.TCKind._tk_char:
			os_.write_char(any_.extract_char());
			break;
			
		default:
			throw new org.omg.CORBA.MARSHAL("write_disc: type = " + type_);
		}
	}
	
	public org.omg.CORBA.Principal read_Principal()
	{
		// Principals are not decoded; any call fails with NO_IMPLEMENT.
		throw new org.omg.CORBA.NO_IMPLEMENT("read_Principal");
	}
}
