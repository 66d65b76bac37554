package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

/**
 * Mix settings shared between the screens. The record flows set the values for a recorded voice;
 * the starting values leave both tracks as they are.
 */
public class MixSettings {
    /** Volume factor of the music (first) track. */
    public static String firstTrackVolume = "1";
    /** Volume factor of the voice (second) track. */
    public static String secondTrackVolume = "1";
    /** Tempo of the voice, in percent. */
    public static String speedPercent = "100";
    /** Stereo balance of the mix: 0 left, 0.5 centre, 1 right. */
    public static String balance = "0.5";
    /** The selected row of MusicFilesActivity's list. */
    public static int firstSelectedIndex = 0;
    /** The selected row of DelaytimeActivity's list. */
    public static int secondSelectedIndex = 0;
}
