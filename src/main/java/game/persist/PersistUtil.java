/*
 * Saves and loads game state as binary files opened through FileUtil: a single stage-clear record
 * summary, the stage-clear snapshot, the list of record summaries, and numbered save slots. The
 * snapshot and slot files share one sequence: PlayStats, FlagLibrary, the engine's devil help,
 * GameWisdomLogic, GameMaterialLogic, the character, then a big-endian player count and each
 * player. Each load method must read in exactly the order its persist method writes. State is
 * taken from and written back to the shared V.gameEngine. Failures are caught and printed; loaders
 * then return null or an empty list, or leave earlier sections already applied.
 */
package game.persist;

import android.content.Context;
import android.util.Log;

import game.data.FlagLibrary;
import game.debug.SetupTestData;
import game.logic.GameMaterialLogic;
import game.logic.GameWisdomLogic;
import game.model.PlayStats;
import game.model.Player;
import game.util.FileUtil;
import game.util.GConf;
import game.util.V;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class PersistUtil {

    public static void persistStageClearRecordSummary(Context context, int recordCounter) {
        FileOutputStream fos = null;
        DataOutputStream dos = null;
        try {
            // Only the file stream is closed below; DataOutputStream keeps no buffer of its own,
            // so every byte has already reached fos by then.
            fos = FileUtil.getFileOutputStream(context, "stageClearSummary.txt");
            dos = new DataOutputStream(fos);

            RecordSummary recordSummary = new RecordSummary();
            recordSummary.setVersion(GConf.DATA_VERSION);
            // The index here is always 0, and the version is set from GConf.DATA_VERSION, though
            // RecordSummary.persist writes GConf.DATA_VERSION on its own.
            recordSummary.setIndex(0);
            recordSummary.setLevel(V.gameEngine.getMainPlayer().getLevel());
            recordSummary.setRecordCounter(recordCounter);
            recordSummary.setRoundCounter(V.gameEngine.getCharacter().getRoundCounter());
            recordSummary.setStageReached(V.gameEngine.getCharacter().getStageReached());
            recordSummary.persist(dos);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the file is missing or any read fails, so callers must check for null.
     */
    public static RecordSummary loadStageClearRecordSumary(Context context) {
        RecordSummary targetRecordSummary = null;
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        DataInputStream dis = null;
        String targetFilename = "stageClearSummary.txt";
        try {
            fis = FileUtil.getFileInputStream(context, targetFilename);
            bis = new BufferedInputStream(fis);
            dis = new DataInputStream(bis);

            targetRecordSummary = new RecordSummary();
            targetRecordSummary.load(dis);
        } catch (Exception e) {
            targetRecordSummary = null;
        } finally {
            // Closing the file stream is enough, since the buffered and data streams only wrap it.
            closeQuietly(fis);
        }
        return targetRecordSummary;
    }

    public static void persistStageClearData(Context context) {
        FileOutputStream fos = null;
        DataOutputStream dos = null;
        String targetFilename = "stageClear.txt";
        try {
            fos = FileUtil.getFileOutputStream(context, targetFilename);
            dos = new DataOutputStream(fos);

            // Most sections write straight to fos while players also get dos; mixing the two is
            // fine because dos passes bytes directly to fos in call order.
            PlayStats.persist(fos);
            FlagLibrary.persist(fos);
            V.gameEngine.getDevilHelp().persist(fos);
            GameWisdomLogic.persist(fos);
            GameMaterialLogic.persist(fos);

            V.gameEngine.getCharacter().persist(fos);

            int playerCount = V.gameEngine.getPlayerCount();
            // Written as four big-endian bytes so the loader can read the count back with readInt.
            fos.write(intToByteArray(playerCount));
            for (Player nextPlayer : V.gameEngine.getPlayerList()) {
                nextPlayer.persist(fos, dos);
            }
            fos.flush();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The version is handed to PlayStats.load and each Player.load; the other sections read
     * without it.
     */
    public static void loadStageClearData(Context context, int version) {
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        DataInputStream dis = null;
        String targetFilename = "stageClear.txt";
        try {
            fis = FileUtil.getFileInputStream(context, targetFilename);
            bis = new BufferedInputStream(fis);
            dis = new DataInputStream(bis);

            // Reads must follow the exact order of persistStageClearData, because each section
            // consumes its own bytes from the same stream.
            PlayStats.load(dis, version);
            FlagLibrary.load(dis);

            V.gameEngine.getDevilHelp().load(dis);

            GameWisdomLogic.load(dis);
            GameMaterialLogic.load(context, dis);

            // A fresh Character replaces the engine's current one only after it loads without
            // error.
            game.model.Character character = new game.model.Character(context);
            character.load(dis);
            V.gameEngine.setCharacter(character);

            List<Player> playerList = new ArrayList<Player>();
            int playerCount = dis.readInt();
            for (int i = 0; i < playerCount; i++) {
                Player nextPlayer = new Player();
                nextPlayer.load(context, dis, version);
                playerList.add(nextPlayer);
            }
            // The player list is swapped in only after all players are read; a failure partway
            // through keeps the engine's old list but leaves the sections above already loaded.
            V.gameEngine.setPlayerList(playerList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }
    }

    /**
     * Persists the list of record summaries.
     *
     * @param context
     * @param recordSummaryList
     */
    public static void persistRecordSummaryList(Context context,
                                                List<RecordSummary> recordSummaryList) {
        FileOutputStream fos = null;
        DataOutputStream dos = null;
        try {
            fos = FileUtil.getFileOutputStream(context, "recordfile.txt");
            dos = new DataOutputStream(fos);

            // write a single integer for record summary count
            dos.write(intToByteArray(recordSummaryList.size()));

            // write all record summary objects
            for(RecordSummary recordSummary : recordSummaryList) {
                recordSummary.persist(dos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns an empty list rather than null when the file is missing or unreadable.
     */
    public static List<RecordSummary> loadRecordSummaryList(Context context) {
        List<RecordSummary> recordSummaryList = new ArrayList<RecordSummary>();

        FileInputStream fis = null;
        BufferedInputStream bis = null;
        DataInputStream dis = null;
        try {
            fis = FileUtil.getFileInputStream(context, "recordfile.txt");
            bis = new BufferedInputStream(fis);
            dis = new DataInputStream(bis);

            // readInt reads the big-endian count written by intToByteArray.
            int recordSize = dis.readInt();
            for(int i = 0; i < recordSize; i++) {
                RecordSummary recordSummary = new RecordSummary();
                recordSummary.load(dis);
                recordSummaryList.add(recordSummary);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Records read before the failure are dropped rather than returned.
            recordSummaryList = new ArrayList<RecordSummary>();
        } finally {
            closeQuietly(fis);
        }

        return recordSummaryList;
    }

    public static void persistAll(Context context, int recordIndex) {
        FileOutputStream fos = null;
        DataOutputStream dos = null;
        // Each slot has its own file; for example, recordIndex 2 uses 2savefile.txt.
        String targetFilename = recordIndex + "savefile.txt";
        try {
            fos = FileUtil.getFileOutputStream(context, targetFilename);
            dos = new DataOutputStream(fos);

            // Uses the same layout as persistStageClearData, and loadAll reads it back in this
            // order.
            PlayStats.persist(fos);
            FlagLibrary.persist(fos);
            V.gameEngine.getDevilHelp().persist(fos);
            GameWisdomLogic.persist(fos);
            GameMaterialLogic.persist(fos);
            V.gameEngine.getCharacter().persist(fos);

            int playerCount = V.gameEngine.getPlayerCount();
            fos.write(intToByteArray(playerCount));
            for (Player nextPlayer : V.gameEngine.getPlayerList()) {
                nextPlayer.persist(fos, dos);
            }
            fos.flush();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public static void loadAll(Context context, int recordIndex, int version) {
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        DataInputStream dis = null;
        String targetFilename = recordIndex + "savefile.txt";
        try {
            fis = FileUtil.getFileInputStream(context, targetFilename);
            bis = new BufferedInputStream(fis);
            dis = new DataInputStream(bis);

            PlayStats.load(dis, version);
            FlagLibrary.load(dis);

            V.gameEngine.getDevilHelp().load(dis);

            GameWisdomLogic.load(dis);
            GameMaterialLogic.load(context, dis);

            game.model.Character character = new game.model.Character(context);
            character.load(dis);
            V.gameEngine.setCharacter(character);

            List<Player> playerList = new ArrayList<Player>();
            int playerCount = dis.readInt();
            for (int i = 0; i < playerCount; i++) {
                Player nextPlayer = new Player();
                nextPlayer.load(context, dis, version);
                playerList.add(nextPlayer);
            }
            V.gameEngine.setPlayerList(playerList);
            // After a load with at least one player, the first player is handed to SetupTestData;
            // with no players this step is skipped.
            if(playerList.size() > 0) {
                SetupTestData.setupAllAfterLoad(context, playerList.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }
    }

    /**
     * A null stream is skipped and a failing close is only printed, so the finally blocks never
     * throw.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Big-endian, the byte order DataInputStream.readInt expects; for example, 258 becomes 0, 0,
     * 1, 2.
     */
    public static byte[] intToByteArray(int value) {
        return new byte[] {
                (byte)(value >>> 24),
                (byte)(value >>> 16),
                (byte)(value >>> 8),
                (byte)value};
    }

    /**
     * 1 for true, 0 for false.
     */
    public static byte booleanToByte(boolean value) {
        return (byte)(value ? 1 : 0);
    }

    /**
     * Only a byte of exactly 1 gives true; any other byte gives false, and so does a read failure
     * such as end of stream, which is printed rather than thrown.
     */
    public static boolean readBoolean(DataInputStream dis) {
        boolean value = false;
        try {
            byte readByte = dis.readByte();
            if(readByte == 1) {
                value = true;
            } else {
                value = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Writes the string as UTF-8 bytes followed by a newline, with no length prefix; write errors
     * are printed, not thrown.
     */
    public static void writeUTFString(String data, FileOutputStream fos) {
        try {
            fos.write((data + "\n").getBytes("UTF8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * readUTF expects the two-byte length prefix that DataOutputStream.writeUTF writes; on any
     * failure the error is logged and the empty string is returned.
     */
    public static String readUTFString(DataInputStream dis) {
        String data = "";
        try {
            data = dis.readUTF();
        } catch (Exception e) {
            Log.e("readUTFString", "Error occured during reading UTF data", e);
        }
        return data;
    }

}
