package com.google.tagmanager.a;

/**
 * Stand-in for the missing message base of this protobuf-lite runtime (the lite runtime's abstract
 * message): generated messages build on it through GeneratedMessageLite.
 */
public abstract class AbstractMessageLite implements MessageLite {
}
