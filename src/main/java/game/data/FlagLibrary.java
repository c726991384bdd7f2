/*
 * Holds the game's boolean flags in two static arrays shared across the app, a permanent set and
 * an event set, and writes them to or reads them from a save stream. initEventFlag clears only the
 * event set, while initAllFlag clears both. persist and load must stay in matching order, since
 * each handles the permanent block before the event block, and each block is a length followed by
 * one value per flag.
 */
package game.data;

import android.util.Log;

import game.persist.PersistUtil;

import java.io.DataInputStream;
import java.io.FileOutputStream;

public class FlagLibrary {
	private static boolean[] permanentFlags = new boolean[10];
	private static boolean[] flags = new boolean[30];
	
	/**
	 * Neither init method resets this counter, and persist does not write it.
	 */
	public static int bumpIntoFireWallCount = 0;
	
	public static void initAllFlag() {
		for (int i=0; i<permanentFlags.length; i++) {
			permanentFlags[i] = false;
		}
		for (int i=0; i<flags.length; i++) {
			flags[i] = false;
		}
	}
	
	public static void initEventFlag() {
		for (int i=0; i<flags.length; i++) {
			flags[i] = false;
		}
	}
	
	public static boolean getPFlag(int flag) {
		return permanentFlags[flag];
	}
	
	public static boolean getFlag(int flag) {
		return flags[flag];
	}
	
	public static void setPFlag(int flag, boolean newFlag) {
		permanentFlags[flag] = newFlag;
	}
	
	/**
	 * Unlike the other accessors, an out-of-range index here is logged and ignored instead of
	 * thrown.
	 */
	public static void setFlag(int flag, boolean newFlag) {
		try {
			flags[flag] = newFlag;
		} catch (Exception e) {
			Log.e("setFlag", "index: " + flag + ", size: " + flags.length, e);
		}
	}
	
	public static void persist(FileOutputStream output) throws Exception {
		output.write(PersistUtil.intToByteArray(permanentFlags.length));
		for (int i=0; i<permanentFlags.length; i++) {
			output.write(PersistUtil.booleanToByte(permanentFlags[i]));
		}
		int dbg_cnt = 0;
		output.write(PersistUtil.intToByteArray(flags.length));
		for (int i=0; i<flags.length; i++) {
			output.write(PersistUtil.booleanToByte(flags[i]));
			dbg_cnt += 1;
		}
	}
	
	public static void load(DataInputStream input) throws Exception {
		// The arrays are reallocated to the stored lengths, so a save with 10 permanent and 30
		// event flags restores those sizes whatever the current ones are.
		int size = input.readInt();
		permanentFlags = new boolean[size];
		for (int i=0; i<permanentFlags.length; i++) {
			permanentFlags[i] = PersistUtil.readBoolean(input);
		}
		
		size = input.readInt();
		flags = new boolean[size];
		for (int i=0; i<flags.length; i++) {
			flags[i] = PersistUtil.readBoolean(input);
		}
	}
}
