/*
 * Empty class with no members; GameStage holds one instance.
 */
package com.belvatix.lights;

public class GameSettingsHolder
{
}
