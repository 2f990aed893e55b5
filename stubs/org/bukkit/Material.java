// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    AIR, ELYTRA, GOLDEN_APPLE, DIAMOND_SWORD, DIAMOND_AXE;

    /**
     * Diamond tools return 0 here, unlike Bukkit, where they have durability.
     */
    public int getMaxDurability() { return this == ELYTRA ? 432 : 0; }
}
