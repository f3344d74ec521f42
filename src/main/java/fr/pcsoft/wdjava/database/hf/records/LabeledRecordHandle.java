/*
 * Extends RecordHandle with a label and a description, both starting as empty strings, which are
 * written and read after the base fields during Externalizable serialization.
 */
package fr.pcsoft.wdjava.database.hf.records;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class LabeledRecordHandle extends RecordHandle {
    private String label = "";
    private String description = "";

    public LabeledRecordHandle() {
    }

    public LabeledRecordHandle(long p_handle) {
        super(p_handle);
    }

    /**
     * @param p_label the label to set
     */
    public void setLabel(String p_label) {
        label = p_label;
    }

    /**
     * @param p_sDescription the description to set
     */
    public final void setDescription(String p_sDescription) {
        description = p_sDescription;
    }

    /**
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    /**
     * @return the description
     */
    public final String getDescription() {
        return description;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    @Override
    public void readExternal(ObjectInput p_oInput) throws IOException, ClassNotFoundException {
        // Reads must mirror writeExternal's order exactly: base fields first, then label, then
        // description.
        super.readExternal(p_oInput);
        label = p_oInput.readUTF();
        description = p_oInput.readUTF();
    }

    /*
     * (non-Javadoc)
     *
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    @Override
    public void writeExternal(ObjectOutput p_oOutput) throws IOException {
        super.writeExternal(p_oOutput);
        // writeUTF rejects null, so a null passed to setLabel or setDescription makes
        // serialization fail with an exception.
        p_oOutput.writeUTF(label);
        p_oOutput.writeUTF(description);
    }
}
