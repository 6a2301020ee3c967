package com.google.tagmanager.a;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Stand-in for the missing extension registry of this protobuf-lite runtime: finds an extension by
 * its containing type's default instance and its field number.
 */
public class ExtensionRegistryLite {

  private final Map<MessageLite, Map<Integer, GeneratedExtension>> extensionsByNumber = new IdentityHashMap<MessageLite, Map<Integer, GeneratedExtension>>();

  public void add(GeneratedExtension extension) {
    Map<Integer, GeneratedExtension> byNumber = extensionsByNumber.get(extension.containingTypeDefaultInstance);
    if (byNumber == null) {
      byNumber = new HashMap<Integer, GeneratedExtension>();
      extensionsByNumber.put(extension.containingTypeDefaultInstance, byNumber);
    }
    byNumber.put(extension.getNumber(), extension);
  }

  /**
   * Returns the extension of this number on the containing type, or null when none is registered.
   */
  public GeneratedExtension findLiteExtensionByNumber(MessageLite containingTypeDefaultInstance, int fieldNumber) {
    Map<Integer, GeneratedExtension> byNumber = extensionsByNumber.get(containingTypeDefaultInstance);
    return byNumber == null ? null : byNumber.get(fieldNumber);
  }
}
