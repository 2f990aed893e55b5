// Bukkit API stand-in.
package org.bukkit.persistence;

public final class PersistentDataType<T> {
    /**
     * No conversion here; Bukkit stores BOOLEAN as a byte.
     */
    public static final PersistentDataType<Boolean> BOOLEAN = new PersistentDataType<>();
}
