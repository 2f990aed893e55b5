// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Material;

public class PlayerInventory {
    public ItemStack chestplate;
    public ItemStack mainHand = new ItemStack(Material.AIR);
    public final List<ItemStack> contents = new ArrayList<>();

    public ItemStack getChestplate() { return chestplate; }
    public ItemStack getItemInMainHand() { return mainHand; }
    /**
     * No stacking or limit here; Bukkit returns leftovers.
     */
    public void addItem(ItemStack item) { contents.add(item); }
}
