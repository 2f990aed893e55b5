// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemStack {
    private final Material type;
    private Meta meta;

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }
    /**
     * True after any setItemMeta, even an empty one; Bukkit reports false for empty meta.
     */
    public boolean hasItemMeta() { return meta != null; }
    public ItemMeta getItemMeta() { return new Meta(meta); }
    public void setItemMeta(ItemMeta meta) { this.meta = new Meta((Meta) meta); }

    private static class Meta implements Damageable {
        private int damage;
        private final PersistentDataContainer data = new PersistentDataContainer();

        Meta(Meta from) {
            if (from == null) return;
            damage = from.damage;
            data.putAll(from.data);
        }

        public int getDamage() { return damage; }
        public void setDamage(int damage) { this.damage = damage; }
        public PersistentDataContainer getPersistentDataContainer() { return data; }
    }
}
