package io.github.dorsarex.healelytra;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Tag;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.potion.PotionEffectType;

/**
 * Listens for kill events and applies heals / durability damage or repair.
 *
 * Marker NamespacedKey: healelytra:marker  (type: BOOLEAN persistent data)
 */
public class HealElytraListener implements Listener {

    /** Namespaced key used to tag a HealElytra item. */
    public static final NamespacedKey MARKER_KEY = new NamespacedKey("healelytra", "marker");

    // Durability loss values
    private static final int DURABILITY_LOSS_SWORD = 5;
    /**
     * Values are in item damage points. At these rates, one repair of 40 offsets eight sword kills
     * or four critical axe kills.
     */
    private static final int DURABILITY_LOSS_AXE_CRIT = 10;
    private static final int REPAIR_AMOUNT = 40;

    /**
     * Handles kill events — award healing or durability based on how the player attacked.
     *
     * We listen at MONITOR priority to ensure it fires after other plugins.
     * ignoreCancelled=true ensures we only process successful (non-cancelled) damage.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onKillingBlow(EntityDamageByEntityEvent event) {

        // Only care about living victims
        if (!(event.getEntity() instanceof LivingEntity victim)) return;

        // Step 1: Determine the killer (direct player damage only)
        // Only a player as the direct damager counts, so kills by projectiles, pets or other
        // indirect sources are skipped here.
        if (!(event.getDamager() instanceof Player killer)) return;

        // Step 2: Was this a killing blow? Predict by checking if health would reach 0.
        double finalDamage = event.getFinalDamage();
        double victimHealth = victim.getHealth();
        // A blow counts as a kill when the remaining health would be zero or less. For example,
        // 4.0 health minus 5.0 final damage gives -1.0, so the handler continues.
        if (victimHealth - finalDamage > 0) return; // Not a kill

        // Step 3: Check if the killer's chestplate is a HealElytra
        ItemStack chest = killer.getInventory().getChestplate();
        if (!isHealElytra(chest)) return;

        // Step 4: Determine trigger
        ItemStack weapon = killer.getInventory().getItemInMainHand();
        Material weaponType = weapon.getType();
        boolean isSword = Tag.ITEMS_SWORDS.isTagged(weaponType);
        boolean isAxe = Tag.ITEMS_AXES.isTagged(weaponType);
        boolean isCritical = isCriticalHit(killer);

        double healAmount;
        int durabilityLoss;

        // The axe-critical check runs first, and sword kills take the sword branch whether or not
        // they are critical.
        if (isCritical && isAxe) {
            healAmount = 5.0;  // 2.5 hearts
            durabilityLoss = DURABILITY_LOSS_AXE_CRIT;
        } else if (isSword) {
            healAmount = 2.0;  // 1 heart
            durabilityLoss = DURABILITY_LOSS_SWORD;
        } else {
            // Non-critical axe hit or any other weapon — ignore
            return;
        }

        // Step 5: Apply heal
        applyHeal(killer, healAmount);

        // Step 6: Damage the elytra
        damageElytra(chest, durabilityLoss);
    }

    /**
     * Handles golden apple consumption — repair the elytra.
     * Only the plain GOLDEN_APPLE material counts; enchanted golden apples are a separate material.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onEatGoldenApple(PlayerItemConsumeEvent event) {
        if (event.getItem().getType() != Material.GOLDEN_APPLE) return;

        Player player = event.getPlayer();
        ItemStack chest = player.getInventory().getChestplate();
        if (!isHealElytra(chest)) return;

        repairElytra(chest, REPAIR_AMOUNT);
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    /**
     * Returns true if the ItemStack is a HealElytra (ELYTRA material + PDC marker).
     */
    private boolean isHealElytra(ItemStack item) {
        if (item == null || item.getType() != Material.ELYTRA) return false;
        if (!item.hasItemMeta()) return false;
        Boolean marker = item.getItemMeta()
                .getPersistentDataContainer()
                .get(MARKER_KEY, PersistentDataType.BOOLEAN);
        // A missing key gives null, which counts as not marked, the same as an explicit false.
        return Boolean.TRUE.equals(marker);
    }

    /**
     * Adds healing to the player, capped at their max health attribute.
     * Uses the MAX_HEALTH attribute (not deprecated setMaxHealth).
     */
    private void applyHeal(Player player, double amount) {
        double maxHealth = player.getAttribute(Attribute.MAX_HEALTH).getValue();
        // Healing is capped at the attribute value. With a maximum of 20, health 17 plus 5 becomes
        // 20.
        player.setHealth(Math.min(maxHealth, player.getHealth() + amount));
    }

    /**
     * Increments the Damageable durability of the elytra,
     * clamping to (maxDurability - 1) so the item never breaks (can only reach max-1).
     */
    private void damageElytra(ItemStack elytra, int amount) {
        ItemMeta meta = elytra.getItemMeta();
        if (!(meta instanceof Damageable damageable)) return;

        int maxDurability = elytra.getType().getMaxDurability();
        int newDamage = damageable.getDamage() + amount;
        // Never break: clamp to max - 1
        if (newDamage >= maxDurability) newDamage = maxDurability - 1;
        damageable.setDamage(newDamage);
        // The edited meta must be written back onto the stack, or the change to the worn
        // chestplate does not take effect.
        elytra.setItemMeta(meta);
    }

    /**
     * Decrements the Damageable damage count (repairs), clamped to 0 minimum.
     */
    private void repairElytra(ItemStack elytra, int amount) {
        ItemMeta meta = elytra.getItemMeta();
        if (!(meta instanceof Damageable damageable)) return;

        // For example, 25 damage minus 40 clamps to 0, which is a fully repaired elytra.
        int newDamage = Math.max(0, damageable.getDamage() - amount);
        damageable.setDamage(newDamage);
        elytra.setItemMeta(meta);
    }

    /**
     * Vanilla critical hit conditions:
     * - Falling (distance > 0)
     * - Not on ground
     * - Not climbing
     * - Not in water
     * - Not sprinting
     * - Not on vehicle
     * - Not blind
     * (Simplified: we use the common vanilla check)
     */
    private boolean isCriticalHit(Player player) {
        // All conditions are read from the player's state when the damage event fires, so they
        // reflect the moment of the blow.
        return player.getFallDistance() > 0.0f
                && !player.isOnGround()
                && !player.isClimbing()
                && !player.isInWater()
                && !player.isSprinting()
                && player.getVehicle() == null
                && !player.hasPotionEffect(PotionEffectType.BLINDNESS);
    }
}
