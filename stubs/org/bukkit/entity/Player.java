// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffectType;

public class Player extends LivingEntity implements CommandSender {
    public double maxHealth = 20;
    public float fallDistance;
    public boolean onGround = true, climbing, inWater, sprinting;
    public Entity vehicle;
    public PotionEffectType potionEffect;
    private final PlayerInventory inventory = new PlayerInventory();

    /**
     * Any attribute returns maxHealth here; Bukkit gives that attribute's own value or null.
     */
    public AttributeInstance getAttribute(Attribute attribute) { return () -> maxHealth; }
    public PlayerInventory getInventory() { return inventory; }
    public float getFallDistance() { return fallDistance; }
    public boolean isOnGround() { return onGround; }
    public boolean isClimbing() { return climbing; }
    public boolean isInWater() { return inWater; }
    public boolean isSprinting() { return sprinting; }
    public Entity getVehicle() { return vehicle; }
    public boolean hasPotionEffect(PotionEffectType type) { return type == potionEffect; }
    public void sendMessage(String message) { System.out.println(message); }
}
