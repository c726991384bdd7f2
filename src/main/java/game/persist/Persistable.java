package game.persist;

/**
 * Common interface for classes that can be persisted.
 */
public interface Persistable {

    public String getVersion();

    /**
     * The bytes returned here are the form that load takes back.
     */
    public byte[] persist();

    public void load(byte[] data);

}
