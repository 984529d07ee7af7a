/*
 * Marshals CORBA values into a growable byte buffer, most significant byte first, padding each
 * primitive to its natural boundary. Every primitive goes through the private write(alignment,
 * size), which grows the buffer and inserts zero padding before the caller stores bytes at
 * _offset. Strings, object references, TypeCodes and anys are built from those primitives.
 * Length-prefixed sections get a zero placeholder ulong that is patched once the body is written,
 * by rewinding _offset, rewriting the ulong and restoring _offset. The owning Connection supplies
 * the UTF-8 flag and the stream that create_input_stream returns.
 */
package com.sybase.CORBA.iiop;

import com.sybase.CORBA.AnyOutput;
import com.sybase.CORBA.IORComponent;
import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.Profile;
import com.sybase.CORBA.PseudoCppProfile;
import com.sybase.CORBA.QOP;
import com.sybase.CORBA.ResetCount;
import com.sybase.CORBA.SSLComponent;
import com.sybase.CORBA.utf.StringToBinary;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.DATA_CONVERSION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NO_MEMORY;
import org.omg.CORBA.Principal;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.TypeCodePackage.Bounds;

/**
 * Output stream bound to one Connection; every write appends at _offset, and nothing here rewinds
 * _offset for good, so bytes are only added.
 */
final class OutputStream extends org.omg.CORBA.portable.OutputStream
  implements AnyOutput, ResetCount {
  private Connection _parent;
  /**
   * Backing array, replaced by a larger copy whenever write finds too little room.
   */
  byte [] _buffer;
  /**
   * Position of the next byte to write, which is also the count of bytes written so far.
   */
  int     _offset;
  /**
   * Cached _buffer.length, kept in step by write after each reallocation.
   */
  int     _length;
    
  OutputStream(Connection parent){
    _parent = parent;
  }
  
  /**
   * Makes room for alignment + size bytes, using alignment as an upper bound on padding, then pads
   * _offset up to a multiple of alignment. Growth tries length plus amount*length/8 bytes, so the
   * first try allocates five times the needed length (100 needed gives 500). Each OutOfMemoryError
   * halves amount (32, 16, 8, 4, 2, 1, then 0, meaning exactly length), and NO_MEMORY is thrown
   * after the seventh failure. Only the first _offset bytes are copied across.
   */
  private void 
  write(int alignment, int size){
    int length = _offset + alignment + size;
    
    if (length > _length) {
	int amount = 32;
	for (int i = 1; i <= 7; i++) {
	    try {
		int num = amount * length / 8;
		byte[] buffer = new byte[length + num];
		System.arraycopy(_buffer, 0, buffer, 0, _offset);
		_buffer = buffer;
		_length = _buffer.length;
		break;
	    }
	    catch (OutOfMemoryError exc) {
		if (i == 7) {
		    throw new NO_MEMORY(length + " bytes");
		}
		else {
		    amount /= 2;
		}
	    }
	}
    }
    
    // Padding needs alignment to be a power of two: with alignment 4 and _offset 5, mask is 3 and
    // num_pad is (4 - 1) & 3 = 3, so _offset becomes 8. At _offset 8, (4 - 0) & 3 = 0 and nothing
    // is added.
    int mask = alignment - 1;
    int num_pad = (alignment - (_offset & mask)) & mask;
    for (int i = num_pad; i > 0; i--) {
      _buffer[_offset++] = 0;
    }
  }

  /**
   * Overwrites the first four bytes with a new count, then returns to the current write position;
   * offset 0 is already 4-aligned, so no padding is written.
   */
  public void 
  reset_count(int ulong) {
    int   tempOffset = _offset;
    _offset = 0;
    write_ulong(ulong);
    _offset = tempOffset;
  }

  /**
   * Returns the parent connection's input stream, not a stream over the bytes written here.
   */
  public org.omg.CORBA.portable.InputStream
  create_input_stream() {
    return _parent._input;
  }
    
  /**
   * Signed and unsigned shorts share one encoding; only the reader interprets the sign.
   */
  public void 
  write_short(short value) {
    write_ushort(value);
  }
    
  public void 
  write_short_array(short[] value, int offset, int length) {
    for (int i = 0; i < length; i++) {
      write_short(value[offset+i]);
    }
  }
    
  /**
   * Two-byte aligned, high byte first: 0x1234 is stored as 0x12 then 0x34.
   */
  public void 
  write_ushort(short value) {
    write(2, 2);
    _buffer[_offset++] = (byte)((value >>> 8) & 0xff);
    _buffer[_offset++] = (byte)(value & 0xff);
  }
    
  public void 
  write_ushort_array(short[] value, int offset, int length) {
    for (int i = 0; i < length; i++) {
      write_ushort(value[offset+i]);
    }
  }
    
  public void 
  write_long(int value) {
    write_ulong(value);
  }
    
  public void 
  write_long_array(int[] value, int offset, int length) {
    for (int i = 0; i < length; i++) {
      write_long(value[offset+i]);
    }
  }
    
  /**
   * Four-byte aligned, most significant byte first; write_long and write_float both end up here.
   */
  public void 
  write_ulong(int value) {
    write(4, 4);
    _buffer[_offset++] = (byte)((value >>> 24) & 0xff);
    _buffer[_offset++] = (byte)((value >>> 16) & 0xff);
    _buffer[_offset++] = (byte)((value >>> 8) & 0xff);
    _buffer[_offset++] = (byte)(value & 0xff);
  }
    
  public void 
  write_ulong_array(int[] value, int offset, int length) {
      for (int i = 0; i < length; i++) {
  	  write_ulong(value[offset+i]);
      }
  }
    
  public void 
  write_longlong(long value) {
      write_ulonglong(value);
  }
    
  public void 
  write_longlong_array(long[] value, int offset, int length) {
      for (int i = 0; i < length; i++) {
  	  write_longlong(value[offset+i]);
      }
  }
    
  /**
   * Eight-byte aligned, written from bit 56 down to bit 0.
   */
  public void 
  write_ulonglong(long value) {
      write(8, 8);
      _buffer[_offset++] = (byte)((value >>> 56) & 0xff);
      _buffer[_offset++] = (byte)((value >>> 48) & 0xff);
      _buffer[_offset++] = (byte)((value >>> 40) & 0xff);
      _buffer[_offset++] = (byte)((value >>> 32) & 0xff);
      _buffer[_offset++] = (byte)((value >>> 24) & 0xff);
      _buffer[_offset++] = (byte)((value >>> 16) & 0xff);
      _buffer[_offset++] = (byte)((value >>> 8) & 0xff);
      _buffer[_offset++] = (byte)(value & 0xff);
  }
    
  public void 
  write_ulonglong_array(long[] value, int offset, int length) {
      for (int i = 0; i < length; i++) {
  	  write_ulonglong(value[offset+i]);
      }
  }
    
  /**
   * Sends the IEEE 754 bit pattern as a ulong, so the value is 4-byte aligned.
   */
  public void 
  write_float(float value) {
    write_ulong(Float.floatToIntBits(value));
  }
    
  public void 
  write_float_array(float[] value, int offset, int length) {
      for (int i = 0; i < length; i++) {
  	  write_float(value[offset+i]);
      }
  }
    
  /**
   * Sends the IEEE 754 bit pattern as a ulonglong, so the value is 8-byte aligned.
   */
  public void 
  write_double(double value) {
    write_ulonglong(Double.doubleToLongBits(value));
  }
    
  public void 
  write_double_array(double[] value, int offset, int length) {
    for (int i = 0; i < length; i++) {
      write_double(value[offset+i]);
    }
  }
    
  /**
   * One byte, 1 for true and 0 for false.
   */
  public void 
  write_boolean(boolean value) {
    write(1, 1);
    if (value) {
      _buffer[_offset++] = (byte)1;
    }
    else {
	_buffer[_offset++] = (byte) 0;
    }
  }
    
  public void 
  write_boolean_array(boolean[] value, int offset, int length) {
    for (int i = 0; i < length; i++) {
      write_boolean(value[offset+i]);
    }
  }
    
  public void 
  write_octet(byte value) {
    write(1, 1);
    _buffer[_offset++] = value;
  }
    
  /**
   * Reserves the whole run once and bulk-copies it; alignment 1 adds no padding.
   */
  public void 
  write_octet_array(byte[] value, int offset, int length) {
    write(1, length);
    System.arraycopy(value, offset, _buffer, _offset, length);
    _offset += length;
  }
    
  public void 
  write_char(char value) {
    // Room is reserved before the range check, but alignment 1 moves nothing, so a rejected char
    // leaves _offset unchanged.
    write(1, 1);
    if (value > 0xff) {
      throw new DATA_CONVERSION("write_char: char > 8 bits");
    }
    _buffer[_offset++] = (byte)value;
  }
    
  /**
   * Each char must fit in 8 bits; a rejection part way through leaves the earlier chars written
   * and _offset advanced past them.
   */
  public void 
  write_char_array(char[] value, int offset, int length) {
    write(1, length);
    for (int i = 0; i < length; i++) {
      char ch = value[offset+i];
      if (ch > 0xff) {
	throw new DATA_CONVERSION("write_octet_array: char > 8 bits");
      }
      _buffer[_offset++] = (byte)ch;
    }
  }
    
  /**
   * Sends the UTF-16 code unit as a 2-byte aligned short.
   */
  public void 
  write_wchar(char value) {
      write_short((short)value);
  }
    
  public void 
  write_wchar_array(char[] value, int offset, int length) {
      // One alignment step for the whole array, then each char as two contiguous bytes, high byte
      // first.
      write(2, 2 * length);
      for (int i = 0; i < length; i++) {
  	  char ch = value[offset+i];
  	  _buffer[_offset++] = (byte)((ch >>> 8) & 0xff);
  	  _buffer[_offset++] = (byte)(ch & 0xff);
      }
  }

  /**
   * A null string is sent as empty. Either way the length prefix counts the trailing zero byte, so
   * "ab" is sent as ulong 3, then 'a', 'b', 0.
   */
  public void 
  write_string(String value) {
    if (value == null) {
      value = "";
    }

    if (_parent._utf8) {
	// Aligns and reserves space for the length prefix without advancing past it, so the encoder
	// can write the text straight after the prefix.
	write(4, 4);

	// The encoder writes in place starting four bytes on, leaving the last buffer byte out of its
	// limit; a result of -1 means it could not, and the slower path below encodes into a separate
	// array.
	int numBytesWritten = StringToBinary.fastConvert
	  (value, _buffer, _offset + 4, _length - 1);

	if (numBytesWritten == -1) {
	    byte[] buffer = StringToBinary.convert(value);
	    int length = buffer.length;    
	    write_ulong(length + 1);
	    write_octet_array(buffer, 0, length);
	} else {
	    write_ulong(numBytesWritten + 1);
	    // The text bytes are already in the buffer, so only the position moves past them.
	    _offset += numBytesWritten;
	}

	write_octet((byte)0);
    } else {
	// Without UTF-8 each char becomes one byte, and any char above 0xff raises DATA_CONVERSION.
	// "hi" becomes ulong 3, 'h', 'i', 0.
	int length = value.length();
	write_ulong(length + 1);
	write(1, length + 1);
	for (int i = 0; i < length; i++) {
	    char ch = value.charAt(i);
	    if (ch > 0xff) {
		throw new DATA_CONVERSION("write_string: char > 8 bits");
	    }
	    _buffer[_offset++] = (byte)ch;
	}
	write_octet((byte)0);
    }
  }

  /**
   * Writes a string with 8-bit encoding whatever the connection uses, then puts the connection's
   * flag back.
   */
  void 
  write_istring(String value) {
    boolean utf8 = _parent._utf8;
    _parent._utf8 = false;
    write_string(value);
    _parent._utf8 = utf8;
  }

  /**
   * The prefix counts chars plus the terminator, and each char takes two bytes: "ab" becomes ulong
   * 3, then 00 61 00 62 00 00.
   */
  public void 
  write_wstring(String value) {
    if (value == null) {
      value = "";
    }
    int length = value.length();
    write_ulong(length + 1);
    write(2, 2 * (length + 1));
    for (int i = 0; i < length; i++) {
      char ch = value.charAt(i);
      _buffer[_offset++] = (byte)((ch >>> 8) & 0xff);
      _buffer[_offset++] = (byte)(ch & 0xff);
    }
    write_short((short) 0);
  }

  
  /**
   * Only ObjectRef instances can be written; any other object raises MARSHAL with its class name.
   * The type id comes first, then one count covering every tagged entry written below.
   */
  public void 
  write_Object(org.omg.CORBA.Object value) {
    ObjectRef objectRef;
    try {
      objectRef = (ObjectRef) value;
    }
    catch (ClassCastException exc) {
      throw new MARSHAL("write_Object: " + value.getClass().getName());
    }
    write_istring(objectRef._type);
    int num_comp = objectRef._profiles.length;
      
    if (objectRef._autoFailover) {
      num_comp++;
    }

    if (objectRef._componentQOP != null) {
      num_comp++;
    }

    if (objectRef._unknownComponents != null) {
      num_comp += objectRef._unknownComponents.length;
    }
      
    write_ulong(num_comp);
      
    for (int i = 0; i < objectRef._profiles.length; i++) {
      Profile profile = objectRef._profiles[i];
      int tag = 0;
	
      // The pseudo profile classes pick their own tags, and dupObjectRef is called on their extra
      // data before it is written; any other profile is written under tag 0.
      if (profile instanceof PseudoCppProfile) {
	PseudoCppProfile.dupObjectRef(profile.getOtherStuff());
	tag = 180009649;
      }
      else if (profile instanceof PseudoJavaProfile) {
	PseudoJavaProfile.dupObjectRef(profile.getOtherStuff());
	tag = 180009650;
      }
	
      write_ulong(tag);
      // Placeholder for the body length; tempOffset1 marks the body start and is patched at the
      // end of the loop.
      write_ulong(0);
      int tempOffset1 = _offset;
      // The false byte-order octet that opens each encapsulated body, marking its data as
      // big-endian.
      write_boolean(false);
	
      if (tag == 0) {
	// IIOP version: 1.1 when components are supported, otherwise 1.0
	if (profile.getProtocol() >= 1) {
	  write_octet((byte)1);
	  write_octet((byte)1);
	} else {
	  write_octet((byte)1);
	  write_octet((byte)0);
	}
	write_string(profile.getHost());
	write_ushort((short)profile.getPort());
	byte[] key = profile.getKey();
	write_ulong(key.length);
	write_octet_array(key, 0, key.length);
	  
	// Components are written only for profiles whose protocol is at least 1, matching the 1.1
	// version written above.
	if (profile.getProtocol() >= 1) {
	  int num = 0;
	    
	  IORComponent[] components = profile.getComponents();
	  if (components != null) {
	    num = components.length;
	  }
	  write_ulong(num);
	    
	  for (int j = 0; j < num; j++) {
	    IORComponent component = components[j];
	    write_ulong(component._tag);
	    if (component._tag == 20) {
	      // A tag 20 component must be an SSLComponent or the cast fails. Its body holds the
	      // support and requirement masks and the port, each as a ushort, in its own patched
	      // encapsulation.
	      SSLComponent sslComp = (SSLComponent) component;
	      write_ulong(0);
	      int tempOffset3 = _offset;
	      write_boolean(false);
	      write_ushort(sslComp._targetSupports);
	      write_ushort(sslComp._targetRequires);
	      write_ushort((short) sslComp._port);
	      int tempOffset4 = _offset;
	      _offset = tempOffset3 - 4;
	      write_ulong(tempOffset4 - tempOffset3);
	      _offset = tempOffset4;
	    }
	    else if (component._tag == 
		     180009651) {
	      // A component with this tag must be a QOP; its body is the target QOP as a ulong,
	      // encapsulated the same way.
	      QOP qopComp = (QOP) component;
	      write_ulong(0);
	      int tempOffset3 = _offset;
	      write_boolean(false);
	      write_ulong(qopComp._targetQOP);
	      int tempOffset4 = _offset;
	      _offset = tempOffset3 - 4;
	      write_ulong(tempOffset4 - tempOffset3);
	      _offset = tempOffset4;              
	    }
	    else {
	      // Any other component body is written after its length, as it was read.
	      write_ulong(component._body.length);
	      write_octet_array(component._body, 0, component._body.length);
	    }
	  }
	}
      }
	
      byte[] otherStuff = profile.getOtherStuff();
      if (otherStuff != null) {
	// For the two pseudo tags the extra data gets its own length prefix; under tag 0 it is
	// appended raw after the components.
	if (tag == 180009649 || 
	    tag == 180009650) {
	  write_ulong(otherStuff.length);
	}
	write_octet_array(otherStuff, 0, otherStuff.length);
      }
      int tempOffset2 = _offset;
      // Rewinds to the placeholder and writes the body size. A body running from offset 20 to 60
      // writes 40.
      _offset = tempOffset1 - 4;
      write_ulong(tempOffset2 - tempOffset1);
      _offset = tempOffset2;
    }

    // The failover entry has a declared length of 1, which matches the single false byte that
    // follows.
    if (objectRef._autoFailover) {
      write_ulong(184220400);
      write_ulong(1);
      write_boolean(false);
    }

    if (objectRef._componentQOP != null) {
      write_ulong(objectRef._componentQOP._tag);
      write_ulong(0);
      int tempOffset1 = _offset;
      write_boolean(false);
      write_ulong(objectRef._componentQOP._targetQOP);
      int tempOffset2 = _offset;
      _offset = tempOffset1 - 4;
      write_ulong(tempOffset2 - tempOffset1);
      _offset = tempOffset2;
    }

    if (objectRef._unknownComponents == null) {
      return;
    }
      
    // Unknown components are written back with their saved bytes, or with length 0 when they have
    // none.
    for (int i = 0; i < objectRef._unknownComponents.length; i++) {
      IORComponent component = objectRef._unknownComponents[i];
      write_ulong(component._tag);
	
      byte[] otherStuff = component.getOtherStuff();
      if (otherStuff != null) {
	write_ulong(otherStuff.length);
	write_octet_array(otherStuff, 0, otherStuff.length);
      }
      else {
	write_ulong(0);
      }
    }
  }

  

  /**
   * Starts a fresh id map on each top-level call, so indirections only ever point inside this one
   * TypeCode.
   */
  public void 
  write_TypeCode(TypeCode value)  {
    write_TypeCode(value, new Hashtable());
  }
    
  private void 
  write_TypeCode(TypeCode value, Hashtable map)  {
    try {
      int kind = value.kind().value();
	
      // recursive TypeCode support: a repeated repository id is written
      // as an indirection to the offset of its first occurrence
      switch (kind) {
      case TCKind._tk_struct:
      case TCKind._tk_union:
      case TCKind._tk_value:
	String repoid = value.id();
	// An empty id is never recorded, so such a type is written out in full every time.
	if (!repoid.equals("")) {
	  Integer offset = (Integer) map.get(repoid);
	  if (offset != null) {
	    // A repeat is written as 0xffffffff and then a signed distance measured from the distance
	    // field itself. A first occurrence at 100 and a field at 160 give -60.
	    write_ulong(-1);
	    write_long((offset.intValue() - _offset));
	    return;
	  }
	  else {
	    // Pads without writing, so the recorded offset is where the kind ulong will land. The id
	    // is recorded before the body, so a member that refers back to its enclosing type becomes
	    // an indirection instead of endless recursion.
	    write(4, 0);
	    map.put(repoid, new Integer(_offset));
	  }
	}
	break;
      default:
	break;
      }
	
      write_ulong(kind);
	
      // Simple kinds are written as the kind alone. string, wstring and fixed add bare parameters,
      // and the other kinds wrap their parameters in a begin/end encapsulation. Kinds not listed
      // raise MARSHAL.
      switch (kind) {
      case TCKind._tk_null:
      case TCKind._tk_void:
      case TCKind._tk_short:
      case TCKind._tk_long:
      case TCKind._tk_ushort:
      case TCKind._tk_ulong:
      case TCKind._tk_float:
      case TCKind._tk_double:
      case TCKind._tk_boolean:
      case TCKind._tk_char:
      case TCKind._tk_octet:
      case TCKind._tk_any:
      case TCKind._tk_TypeCode:
      case TCKind._tk_longlong:
      case TCKind._tk_ulonglong:
      case TCKind._tk_longdouble:
      case TCKind._tk_wchar:
	break;
      case TCKind._tk_objref:
      case TCKind._tk_native:
      case TCKind._tk_abstract_interface: {
        int tempOffset = begin();
	write_string(value.id());
	write_string(value.name());
	end(tempOffset);
	break;
      }
      case TCKind._tk_union: {
	int tempOffset = begin();
	write_string(value.id());
	write_string(value.name());
	  
	TypeCode discType = value.discriminator_type();
	write_TypeCode(discType, map);
	  
	// The default index is written as a ulong, so -1 goes out as 0xffffffff.
	int num_default = value.default_index();
	write_ulong(num_default);
	  
	int num_members = value.member_count();
	write_ulong(num_members);
	  
	for (int i = 0; i < num_members; i++) {
	  // Each label is copied out of its Any using the discriminator type, so labels use that
	  // type's encoding.
	  write_any(value.member_label(i).create_input_stream(), discType);
	  write_string(value.member_name(i));
	  write_TypeCode(value.member_type(i), map);
	}
	end(tempOffset);
	break;
      }
      case TCKind._tk_struct:
      case TCKind._tk_except: {
	int tempOffset = begin();
	write_string(value.id());
	write_string(value.name());
	  
	int num_members = value.member_count();
	write_ulong(num_members);
	  
	for (int i = 0; i < num_members; i++) {
	  write_string(value.member_name(i));
	  write_TypeCode(value.member_type(i), map);
	}
	end(tempOffset);
	break;
      }
      case TCKind._tk_enum: {
	int tempOffset = begin();
	write_string(value.id());
	write_string(value.name());
	  
	int num_members = value.member_count();
	write_ulong(num_members);
	  
	for (int i = 0; i < num_members; i++) {
	  write_string(value.member_name(i));
	}
	  
	end(tempOffset);
	break;
      }
      // Only the bound is written, with no encapsulation.
      case TCKind._tk_string:
      case TCKind._tk_wstring:
	write_ulong(value.length());
	break;
      case TCKind._tk_alias:
      case TCKind._tk_value_box: {
	int tempOffset = begin();
	write_string(value.id());
	write_string(value.name());
	write_TypeCode(value.content_type(), map);
	end(tempOffset);
	break;
      }
      case TCKind._tk_fixed:
	write_ushort(value.fixed_digits());
	write_short(value.fixed_scale());
	break;
      case TCKind._tk_sequence:
      case TCKind._tk_array: {
	int tempOffset = begin();
	write_TypeCode(value.content_type(), map);
	write_ulong(value.length());
	end(tempOffset);
	break;
      }
      case TCKind._tk_value: {
	int tempOffset = begin();
	write_string(value.id());
	write_string(value.name());
	write_short(value.type_modifier());
	write_TypeCode(value.concrete_base_type(), map);

	int num_members = value.member_count();
	write_ulong(num_members);
	  
	for (int i = 0; i < num_members; i++) {
	  write_string(value.member_name(i));
	  write_TypeCode(value.member_type(i), map);
	  write_short(value.member_visibility(i));
	}
	end(tempOffset);
	break;
      }

      // Lookup failures on the TypeCode below are turned into MARSHAL.
      default:
	throw new MARSHAL("write_TypeCode: kind = " + kind);
      }
    }
    catch (BadKind exc) {
      throw new MARSHAL(exc.toString());
    }
    catch (Bounds exc) {
      throw new MARSHAL(exc.toString());
    }
  }

  /**
   * Opens an encapsulation by writing a zero length placeholder and the byte-order flag. It
   * returns the offset just after the placeholder, and that offset must be passed to end.
   */
  private int
  begin() {
    write_ulong(0);
    int offset = _offset;
    write_boolean(false);
    return offset;
  }

  /**
   * Patches the length with the number of bytes since the placeholder, flag included. begin
   * returning 44 with the body ending at 80 writes 36 at offset 40. Nested pairs work because each
   * caller holds its own offset.
   */
  private void
  end(int tempOffset) {
    int offset2 = _offset;
    _offset = tempOffset - 4;
    write_ulong(offset2 - tempOffset);
    _offset = offset2;
  }

  /**
   * Writes the TypeCode, then copies the value by reading it back in step with that TypeCode.
   */
  public void 
  write_any(Any value) {
    TypeCode type = value.type();
    write_TypeCode(type);
    org.omg.CORBA.portable.InputStream input = value.create_input_stream();
    write_any(input, type);
  }
    
  /**
   * Re-encodes one value by reading it from input as the TypeCode dictates. Each case must read
   * exactly the bytes of that type, or later reads lose their place.
   */
  public void
  write_any(org.omg.CORBA.portable.InputStream input, TypeCode type) {
      try {
  	  int kind = type.kind().value();
	    
  	  switch (kind) {
  	  case TCKind._tk_null:
  	  case TCKind._tk_void:
  	      break;
  	  case TCKind._tk_short:
  	      write_short(input.read_short());
  	      break;
  	  case TCKind._tk_ushort:
  	      write_ushort(input.read_ushort());
  	      break;
  	  case TCKind._tk_long:
  	      write_long(input.read_long());
  	      break;
  	  case TCKind._tk_ulong:
  	  // Enum values travel as their ulong ordinal.
  	  case TCKind._tk_enum:
  	      write_ulong(input.read_ulong());
  	      break;
  	  case TCKind._tk_float:
  	      write_float(input.read_float());
  	      break;
  	  case TCKind._tk_double:
  	      write_double(input.read_double());
  	      break;
  	  case TCKind._tk_boolean:
  	      write_boolean(input.read_boolean());
  	      break;
  	  case TCKind._tk_char:
  	      write_char(input.read_char());
  	      break;
  	  case TCKind._tk_octet:
  	      write_octet(input.read_octet());
  	      break;
  	  case TCKind._tk_any:
  	      write_any(input.read_any());
  	      break;
  	  case TCKind._tk_TypeCode:
  	      write_TypeCode(input.read_TypeCode());
  	      break;
	  case TCKind._tk_objref:
	      write_Object(input.read_Object());
	      break;
  	  case TCKind._tk_struct:
  	  case TCKind._tk_except: {
  	      int num_members = type.member_count();
  	      for (int i = 0; i < num_members; i++) {
  		  write_any(input, type.member_type(i));
  	      }
  	      break;
  	  }
  	  // The discriminator is read once and written once, then compared with each label. The first
  	  // match selects the member. If none matches and default_index is not negative, the default
  	  // member is written; otherwise nothing more is written.
  	  case TCKind._tk_union: {  
  	      TypeCode discType = type.discriminator_type();
  	      Any discriminator = read_disc(input, discType);
  	      write_any(discriminator.create_input_stream(), discType);
  	      int default_index = type.default_index();
  	      int member_count = type.member_count();
	      int i = 0;
  	      for (; i < member_count; i++) {
  		  Any label = type.member_label(i);
  		  if (label.equal(discriminator)) {
  		      write_any(input, type.member_type(i));
		      break;
  		  }
  	      }
	      if (i == member_count && default_index >= 0) {
		  write_any(input, type.member_type(default_index));
	      }
  	      break;
  	  }
  	  case TCKind._tk_string:
  	      write_string(input.read_string());
  	      break;
  	  case TCKind._tk_wchar:
  	      write_wchar(input.read_wchar());
  	      break;
  	  case TCKind._tk_wstring:
  	      write_wstring(input.read_wstring());
  	      break;
  	  // A sequence carries its own length on the stream, while an array takes its length from the
  	  // TypeCode and writes no prefix.
  	  case TCKind._tk_sequence: {
  	      int length = input.read_ulong();
  	      write_ulong(length);
  	      TypeCode content_type = type.content_type();
  	      for (int i = 0; i < length; i++) {
  		  write_any(input, content_type);
  	      }
  	      break;
  	  }
  	  case TCKind._tk_array: {
  	      int length = type.length();
  	      TypeCode content_type = type.content_type();
  	      for (int i = 0; i < length; i++) {
  		  write_any(input, content_type);
  	      }
  	      break;
  	  }
  	  case TCKind._tk_longlong:
  	      write_longlong(input.read_longlong());
  	      break;
  	  case TCKind._tk_ulonglong:
  	      write_ulonglong(input.read_ulonglong());
  	      break;
  	  // An alias is written exactly as the type it names.
  	  case TCKind._tk_alias:
  	      write_any(input, type.content_type());
  	      break;
  	  // Any other kind, value types among them, raises MARSHAL.
  	  default:
  	      throw new MARSHAL("write_any: type = " + type);
  	  }
      }
      catch (BadKind exc) {
  	  throw new MARSHAL("write_any: " + exc.toString());
      }
      catch (Bounds exc) {
  	  throw new MARSHAL("write_any: " + exc.toString());
      }
  }
  
  /**
   * Reads a discriminator into a fresh Any so that label.equal can compare it, first unwrapping
   * aliases at any depth. Only integer, boolean, octet, char and enum kinds are accepted; others
   * raise MARSHAL.
   */
  private Any
  read_disc(org.omg.CORBA.portable.InputStream input, TypeCode type) {
      int kind = type.kind().value();
      if (kind == TCKind._tk_alias) {
	  try {
	      return read_disc(input, type.content_type());
	  }
	  catch (BadKind exc) {
	      throw new MARSHAL("read_disc: " + exc.toString());
	  }
      }

      Any result = new com.sybase.CORBA.Any();
	    
      switch (kind) {
      case TCKind._tk_short:
  	  result.insert_short(input.read_short());
  	  break;
      case TCKind._tk_ushort:
  	  result.insert_ushort(input.read_ushort());
  	  break;
      case TCKind._tk_long:
  	  result.insert_long(input.read_long());
  	  break;
      case TCKind._tk_ulong:
      case TCKind._tk_enum:
  	  result.insert_ulong(input.read_ulong());
  	  break;
      case TCKind._tk_boolean:
  	  result.insert_boolean(input.read_boolean());
  	  break;
      case TCKind._tk_octet:
  	  result.insert_octet(input.read_octet());
  	  break;
      case TCKind._tk_char:
  	  result.insert_char(input.read_char());
  	  break;
      case TCKind._tk_longlong:
  	  result.insert_longlong(input.read_longlong());
  	  break;
      case TCKind._tk_ulonglong:
  	  result.insert_ulonglong(input.read_ulonglong());
  	  break;
      default:
  	  throw new MARSHAL("read_disc: type = " + type);
      }
	    
      return result;
  }
    
  /**
   * Principals are never written; every call raises NO_IMPLEMENT.
   */
  public void 
  write_Principal(Principal value) {
    throw new NO_IMPLEMENT("write_Principal");
  }
}
