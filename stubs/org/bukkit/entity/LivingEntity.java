// Bukkit API stand-in.
package org.bukkit.entity;

public class LivingEntity extends Entity {
    public double health = 20;

    public double getHealth() { return health; }
    /**
     * Any value is kept here; Bukkit throws for health below 0 or above the maximum.
     */
    public void setHealth(double health) { this.health = health; }
}
