// Minecraft server stand-in.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() { return pluginManager; }
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    public void loadPlugin() throws Exception {
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put((String) name, new PluginCommand());
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.server = this;
        plugin.onEnable();
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // The whole line is the lookup key and args are always empty, unlike Bukkit, which takes
        // the first word as the label and passes the rest as args.
        PluginCommand command = commands.get(commandLine);
        return command != null && command.executor.onCommand(sender, command, commandLine, new String[0]);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.loadPlugin();
        Player player = new Player();
        player.health = 10;
        server.dispatchCommand(player, "healelytra");
        player.getInventory().chestplate = player.getInventory().contents.remove(0);
        show("/healelytra", player);
        player.getInventory().mainHand = new ItemStack(Material.DIAMOND_SWORD);
        server.pluginManager.callEvent(new EntityDamageByEntityEvent(player, new LivingEntity(), 20));
        show("sword kill", player);
        server.pluginManager.callEvent(new PlayerItemConsumeEvent(player, new ItemStack(Material.GOLDEN_APPLE)));
        show("golden apple", player);
    }

    private static void show(String step, Player player) {
        Damageable elytra = (Damageable) player.getInventory().chestplate.getItemMeta();
        System.out.println(step + ": health " + player.getHealth() + ", elytra damage " + elytra.getDamage());
    }
}
