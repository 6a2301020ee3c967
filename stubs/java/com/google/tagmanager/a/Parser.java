package com.google.tagmanager.a;

/**
 * Stand-in for the missing message parser type of this protobuf-lite runtime; GeneratedMessageLite
 * only names it and nothing here parses through it, so it has no members.
 */
public interface Parser<T> {
}
