// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
    private final Entity damager, entity;
    private final double finalDamage;

    public EntityDamageByEntityEvent(Entity damager, Entity entity, double finalDamage) {
        this.damager = damager; this.entity = entity; this.finalDamage = finalDamage;
    }

    public Entity getDamager() { return damager; }
    public Entity getEntity() { return entity; }
    /**
     * Returned as given; Bukkit derives it from damage modifiers.
     */
    public double getFinalDamage() { return finalDamage; }
}
