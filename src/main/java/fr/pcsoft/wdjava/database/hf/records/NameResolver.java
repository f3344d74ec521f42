package fr.pcsoft.wdjava.database.hf.records;

public class NameResolver {
    /**
     * @param name Name to resolve.
     * @return always null.
     */
    public static Object resolve(String name)
    {
        return null;
    }
}
