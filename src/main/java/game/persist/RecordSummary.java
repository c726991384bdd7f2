/*
 * Summarises one save record (version, slot index, level, stage reached, record and round
 * counters, and an optional note) and converts it to bytes and back. persist writes six big-endian
 * ints, a note flag byte and, when the flag is set, the note. load reads the same fields in the
 * same order, but reads the flag and note only when the stored version is at least
 * DV.RECORD_NOTE_DATA_VERSION; data with a lower version is read as the six ints alone.
 */
package game.persist;

import game.util.DV;
import game.util.GConf;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class RecordSummary {

    private int version;
    private int index;
    private int level;
    private int stageReached;
    private int recordCounter;
    private int roundCounter;
    private String note;
    /**
     * Set only by load from the stored flag; persist decides from the note itself.
     */
    private boolean hasNote;

    /**
     * Not persisted; it changes only through setLatest.
     */
    private boolean isLatest;

    public RecordSummary() {

    }

    /**
     * Leaves version at 0 and note null until they are set.
     */
    public RecordSummary(int index, int level, int stageReached, int recordCounter, int roundCounter) {
        this.index = index;
        this.level = level;
        this.stageReached = stageReached;
        this.recordCounter = recordCounter;
        this.roundCounter = roundCounter;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStageReached() {
        return stageReached;
    }

    public void setStageReached(int stageReached) {
        this.stageReached = stageReached;
    }

    public int getRecordCounter() {
        return recordCounter;
    }

    public void setRecordCounter(int recordCounter) {
        this.recordCounter = recordCounter;
    }

    public int getRoundCounter() {
        return roundCounter;
    }

    public void setRoundCounter(int roundCounter) {
        this.roundCounter = roundCounter;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void persist(DataOutputStream dos) throws Exception {
        // The current GConf.DATA_VERSION is written, not the version field, because the note flag
        // below is always written; a loaded older record is re-saved in the newer layout.
        dos.write(PersistUtil.intToByteArray(GConf.DATA_VERSION));
        dos.write(PersistUtil.intToByteArray(index));
        dos.write(PersistUtil.intToByteArray(level));
        dos.write(PersistUtil.intToByteArray(stageReached));
        dos.write(PersistUtil.intToByteArray(recordCounter));
        dos.write(PersistUtil.intToByteArray(roundCounter));
        // A null or whitespace-only note writes flag 0 and no string.
        if (note == null || "".equals(note.trim())) {
            dos.write(PersistUtil.booleanToByte(false));
        } else {
            dos.write(PersistUtil.booleanToByte(true));
            // Newlines become spaces, so "a\nb" becomes "a b"; the field itself is changed as
            // well.
            note = note.replaceAll("[\n]", " ");
            // writeUTF prefixes a two-byte length and fails for text longer than 65535 encoded
            // bytes.
            dos.writeUTF(note);
        }
    }

    public void load(DataInputStream dis) throws Exception {
        this.version = dis.readInt();
        this.index = dis.readInt();
        this.level = dis.readInt();
        this.stageReached = dis.readInt();
        this.recordCounter = dis.readInt();
        this.roundCounter = dis.readInt();
        if(this.version >= DV.RECORD_NOTE_DATA_VERSION) {
            // readBoolean treats any nonzero byte as true; persist writes only 1 or 0.
            this.hasNote = dis.readBoolean();
            if(this.hasNote) {
                // A read failure leaves note as the empty string instead of throwing.
                this.note = PersistUtil.readUTFString(dis);
            }
        }
    }

    public boolean isLatest() {
        return isLatest;
    }

    public void setLatest(boolean latest) {
        isLatest = latest;
    }

    @Override
    public String toString() {
        return "Version: " + version + ", index: " + index + ", LV: " + level
                + ", stageReached: " + stageReached + ", recordCounter: " + recordCounter
                + "\nNote: " + note;
    }
}
