package com.google.tagmanager.a;

/**
 * Stand-in for the missing mergeable value type of this protobuf-lite runtime, merged by
 * ExtensionDescriptor.
 */
public interface MutableMessageLite {
}
