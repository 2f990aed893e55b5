package io.github.dorsarex.healelytra;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class for HealElytra.
 *
 * On enable: registers the event listener and command executor.
 */
public final class HealElytraPlugin extends JavaPlugin {

    /**
     * The listener and command only become active once the server enables this plugin.
     */
    @Override
    public void onEnable() {
        // Register event listener
        getServer().getPluginManager().registerEvents(new HealElytraListener(), this);

        // Register command executor
        // The name must match a command that plugin.yml declares for this lookup to find it.
        getCommand("healelytra").setExecutor(new HealElytraCommand());

        getLogger().info("HealElytra enabled.");
    }
}
