/*
 * Tests that registered extensions of several field types are parsed into the message's extension
 * field set and that all other fields are copied to an unknown-field stream. A static helper
 * builds a new registry holding all six extensions, turns int literals into bytes and parses them
 * into a fresh C. C reads tags until the input ends or parseUnknownField returns false, then
 * flushes its output and makes its extensions immutable. Each test then reads stored values by
 * extension descriptor and compares the unknown bytes.
 */
package com.google.tagmanager.a;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.WireFormat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

/**
 * Parses extensions through ExtendableMessage and GeneratedMessageLite.parseUnknownField, as a
 * generated extendable message does.
 */
public class ExtensionParseTest {

  /**
   * getNumber gives ordinal plus one, so ONE is 1 and TWO is 2, the same numbers ENUMS maps back.
   */
  enum E implements Internal.EnumLite {
    ONE, TWO;

    public int getNumber() {
      return ordinal() + 1;
    }
  }

  /** An extendable message that is also the type of its message and group extensions. */
  static final class C extends ExtendableMessage<C> {
    /**
     * Shared default instance, passed as the containing type of every extension and as the message
     * default of MESSAGE and GROUP.
     */
    static final C D = new C();
    /**
     * Collects the bytes of every field that parseUnknownField writes to out instead of storing;
     * the tests compare it byte for byte.
     */
    final ByteArrayOutputStream unknown = new ByteArrayOutputStream();

    C parse(CodedInputStream in, ExtensionRegistryLite registry) throws IOException {
      CodedOutputStream out = CodedOutputStream.newInstance(unknown);
      int tag;
      // The loop body is empty because parseUnknownField does all the reading; a tag of 0 means
      // the input has ended.
      while ((tag = in.readTag()) != 0 && parseUnknownField(in, out, registry, tag)) {}
      // CodedOutputStream buffers its writes, so without this flush unknown could be missing
      // trailing bytes when a test reads it.
      out.flush();
      makeExtensionsImmutable();
      return this;
    }

    public C getDefaultInstanceForType() {
      return D;
    }

    public MessageLiteBuilder toBuilder() {
      throw new UnsupportedOperationException();
    }

    public MessageLiteBuilder newBuilderForType() {
      // The builder parses into its own new C with the registry it is given, and build returns
      // that same C; mergeFrom(C) ignores its argument.
      return new Builder<C, Builder>() {
        final C c = new C();
        public C getDefaultInstanceForType() { return D; }
        public Builder mergeFrom(C other) { return this; }
        public MessageLite build() { return c; }
        public MessageLiteBuilder mergeFrom(CodedInputStream in, ExtensionRegistryLite registry) throws IOException { c.parse(in, registry); return this; }
      };
    }

    public boolean isInitialized() {
      // Initialization depends only on the extensions, since C declares no fields of its own.
      return extensionsAreInitialized();
    }
  }

  static final Internal.EnumLiteMap<E> ENUMS = new Internal.EnumLiteMap<E>() {
    // Any number other than 1 or 2 gives null, meaning the enum has no value for it.
    public E findValueByNumber(int n) { return n == 1 ? E.ONE : n == 2 ? E.TWO : null; }
  };
  /**
   * The six extensions have distinct numbers, 1 to 6; ENUM and PACKED_ENUM carry ENUMS, and
   * MESSAGE and GROUP carry C.D as the default of their value type.
   */
  static final GeneratedExtension SCALAR = new GeneratedExtension(C.D, null, null, 1, WireFormat.FieldType.SINT32, false);
  static final GeneratedExtension PACKED = new GeneratedExtension(C.D, null, null, 2, WireFormat.FieldType.INT32, true);
  static final GeneratedExtension ENUM = new GeneratedExtension(C.D, null, ENUMS, 3, WireFormat.FieldType.ENUM, false);
  static final GeneratedExtension PACKED_ENUM = new GeneratedExtension(C.D, null, ENUMS, 4, WireFormat.FieldType.ENUM, true);
  static final GeneratedExtension MESSAGE = new GeneratedExtension(C.D, C.D, null, 5, WireFormat.FieldType.MESSAGE, false);
  static final GeneratedExtension GROUP = new GeneratedExtension(C.D, C.D, null, 6, WireFormat.FieldType.GROUP, false);

  /**
   * Taking ints lets the tests write literals above 0x7f without casts; the (byte) cast keeps the
   * low 8 bits, so 0xff becomes -1.
   */
  static C parse(int... bytes) throws IOException {
    ExtensionRegistryLite registry = new ExtensionRegistryLite();
    for (GeneratedExtension e : new GeneratedExtension[] {SCALAR, PACKED, ENUM, PACKED_ENUM, MESSAGE, GROUP}) {
      registry.add(e);
    }
    byte[] b = new byte[bytes.length];
    for (int i = 0; i < b.length; i++) {
      b[i] = (byte) bytes[i];
    }
    return new C().parse(CodedInputStream.newInstance(b), registry);
  }

  @Test
  public void putsRegisteredExtensionsInTheFieldSetAndKeepsTheRestUnknown() throws IOException {
    C c = parse(0x08, 5, 0x12, 3, 1, 2, 3, 0x18, 2, 0x18, 9,
        0x22, 3, 1, 9, 2, 0x2a, 2, 0x08, 7, 0x38, 1);
    // Values are looked up by each extension's descriptor; the ENUM value is compared with the
    // plain number 2, not with E.TWO.
    assertEquals(-3, c.extensions.getField(SCALAR.descriptor));
    assertEquals(Arrays.asList(1, 2, 3), c.extensions.getField(PACKED.descriptor));
    assertEquals(2, c.extensions.getField(ENUM.descriptor));
    // An unknown number inside a packed block is skipped; the fields after the block still parse.
    assertEquals(Arrays.asList(1, 2), c.extensions.getField(PACKED_ENUM.descriptor));
    // The MESSAGE value is itself a C, parsed with the same registry, so its own SCALAR extension
    // is set.
    assertEquals(-4, ((C) c.extensions.getField(MESSAGE.descriptor)).extensions.getField(SCALAR.descriptor));
    // Only bytes that were not stored as extensions remain here, in the order they were read.
    assertArrayEquals(new byte[] {0x18, 9, 0x38, 1}, c.unknown.toByteArray());
  }

  @Test
  public void checksWireTypesAndReadsUnpackedValuesAndGroups() throws IOException {
    C c = parse(0x0a, 1, 0x41, 0x10, 4, 0x10, 5, 0x33, 0x08, 6, 0x34);
    // The leading bytes are not stored as SCALAR; the unknown assertion below shows that they are
    // kept unchanged instead.
    assertNull(c.extensions.getField(SCALAR.descriptor));
    // Unpacked occurrences of the packed extension are gathered into one list, just as a packed
    // block would be.
    assertEquals(Arrays.asList(4, 5), c.extensions.getField(PACKED.descriptor));
    // The GROUP value is a C whose own SCALAR extension was parsed from between the group's start
    // and end tags.
    assertEquals(3, ((C) c.extensions.getField(GROUP.descriptor)).extensions.getField(SCALAR.descriptor));
    assertArrayEquals(new byte[] {0x0a, 1, 0x41}, c.unknown.toByteArray());
  }
}
