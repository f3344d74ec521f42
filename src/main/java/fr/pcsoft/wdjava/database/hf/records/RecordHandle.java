package fr.pcsoft.wdjava.database.hf.records;

import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.jni.WDJNIException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class RecordHandle implements Externalizable {
    private static final long serialVersionUID = 1L;

    private String name = "";
    private int index = 0;
    private int kind = 0;
    private long handle = -1;

    public RecordHandle() {
    }

    public RecordHandle(long p_hBuffer) {
        handle = p_hBuffer;
    }

    /**
     * @return the kind
     */
    public int getKind() {
        return kind;
    }

    /**
     * Returns the known handle, or fetches it when none is known yet.
     */
    public long resolveHandle(WDHF p_wdContext, long p_query) throws HFException, WDJNIException {
        return handle != -1 ? handle : fetchHandle(p_wdContext, p_query);
    }

    /**
     * @param p_kind the kind to set
     */
    public void setKind(int p_kind) {
        kind = p_kind;
    }

    /**
     * @param p_name the name to set
     */
    public void setName(String p_name) {
        name = p_name;
    }

    /**
     * Fetches the handle by name and stores it.
     */
    public long fetchHandle(WDHF p_wdContext, long p_query) throws HFException, WDJNIException {
        handle = p_wdContext.getItemHandle(p_query, name);
        return handle;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param p_index the index to set
     */
    public void setIndex(int p_index) {
        index = p_index;
    }

    /**
     * @return the handle
     */
    public long getHandle() {
        return handle;
    }

    /**
     * @return the index
     */
    public int getIndex() {
        return index;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        name = in.readUTF();
        index = in.readInt();
        kind = in.readInt();
        handle = in.readLong();
    }

    /*
     * (non-Javadoc)
     *
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeUTF(name);
        out.writeInt(index);
        out.writeInt(kind);
        out.writeLong(handle);
    }
}
