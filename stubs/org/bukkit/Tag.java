// Bukkit API stand-in.
package org.bukkit;

public interface Tag {
    /**
     * Membership here is by name suffix, not a server-loaded tag as in Bukkit.
     */
    Tag ITEMS_SWORDS = material -> material.name().endsWith("_SWORD");
    Tag ITEMS_AXES = material -> material.name().endsWith("_AXE");

    boolean isTagged(Material material);
}
