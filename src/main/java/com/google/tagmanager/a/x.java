package com.google.tagmanager.a;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Message base that owns an extension set and routes unparsed fields through extension lookup.
 */
public abstract class x<MessageType extends x<MessageType>>
                                 extends t
                                 implements y<MessageType> {
	final q<z> a;
  protected x() {
    this.a = q.newFieldSet();
  }

  /**
   * Takes the extension set collected by the builder.
   */
  protected x(w<MessageType, ?> builder) {
    this.a = w.access$1900(builder);
  }

  protected boolean I() {
    return a.isInitialized();
  }

  @Override
  protected void R() {
    a.makeImmutable();
  }

  @Override
  protected boolean a(CodedInputStream input,
                      CodedOutputStream unknownFields,
                      ExtensionRegistryLite extensionRegistry,
                      int tag)
                      throws IOException {
    // getDefaultInstanceForType() is passed as the containing type for the registry lookup.
    return t.b(a,
                             getDefaultInstanceForType(),
                             input,
                             unknownFields,
                             extensionRegistry,
                             tag);
  }



}
