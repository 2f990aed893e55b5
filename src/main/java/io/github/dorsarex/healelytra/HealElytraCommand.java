/*
 * Gives the sending player a new elytra with a true boolean under HealElytraListener.MARKER_KEY in
 * its persistent data; non-player senders get a refusal instead, and both paths return true so
 * Bukkit shows no usage text.
 */
package io.github.dorsarex.healelytra;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

/**
 * Handles /healelytra — gives the player an elytra tagged as a HealElytra.
 */
public class HealElytraCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        ItemStack elytra = new ItemStack(Material.ELYTRA);
        // The meta is a copy, so the marker only reaches the item once setItemMeta writes it back.
        ItemMeta meta = elytra.getItemMeta();
        meta.getPersistentDataContainer().set(HealElytraListener.MARKER_KEY, PersistentDataType.BOOLEAN, true);
        elytra.setItemMeta(meta);
        player.getInventory().addItem(elytra);
        return true;
    }
}
