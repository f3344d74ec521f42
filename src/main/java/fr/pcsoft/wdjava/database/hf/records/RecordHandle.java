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
    private int type = 0;
    private int position = 0;
    private long handle = -1;

    public RecordHandle() {
    }

    public RecordHandle(long p_handle) {
        handle = p_handle;
    }

    /**
     * @return the position
     */
    public int getPosition() {
        return position;
    }

    /**
     * Returns the known handle, or fetches it when none is known yet.
     */
    public long resolveHandle(WDHF p_engine, long p_structureId) throws HFException, WDJNIException {
        return handle != -1 ? handle : fetchHandle(p_engine, p_structureId);
    }

    /**
     * @param p_position the position to set
     */
    public void setPosition(int p_position) {
        position = p_position;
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
    public long fetchHandle(WDHF p_engine, long p_structureId) throws HFException, WDJNIException {
        handle = p_engine.getItemHandle(p_structureId, name);
        return handle;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param p_type the type to set
     */
    public void setType(int p_type) {
        type = p_type;
    }

    /**
     * @return the handle
     */
    public long getHandle() {
        return handle;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        name = in.readUTF();
        type = in.readInt();
        position = in.readInt();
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
        out.writeInt(type);
        out.writeInt(position);
        out.writeLong(handle);
    }
}
