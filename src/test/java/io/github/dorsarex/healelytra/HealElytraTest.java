/*
 * Drives the plugin through the stub server, firing damage and consume events and checking player
 * health and chest elytra damage. setUp leaves the command's elytra worn, a diamond sword in hand
 * and health 10 of 20.
 */
package io.github.dorsarex.healelytra;

import static org.junit.Assert.assertEquals;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.junit.Before;
import org.junit.Test;

public class HealElytraTest {

    private final Server server = new Server();
    private final Player player = new Player();

    @Before
    public void setUp() throws Exception {
        server.loadPlugin();
        server.dispatchCommand(player, "healelytra");
        // The command only appends the elytra to the inventory list, so the sole item is moved
        // into the chest slot.
        player.getInventory().chestplate = player.getInventory().contents.remove(0);
        player.getInventory().mainHand = new ItemStack(Material.DIAMOND_SWORD);
        player.health = 10;
    }

    private void kill(double damage) throws Exception {
        server.getPluginManager().callEvent(new EntityDamageByEntityEvent(player, new LivingEntity(), damage));
    }

    private void assertState(double health, int elytraDamage) {
        assertEquals(health, player.getHealth(), 0);
        assertEquals(elytraDamage, ((Damageable) player.getInventory().chestplate.getItemMeta()).getDamage());
    }

    @Test
    public void swordKillInCommandElytraHealsAndWearsIt() throws Exception {
        kill(20);
        assertState(12, 5);
    }

    @Test
    public void commandTurnsAwayTheConsole() {
        StringBuilder said = new StringBuilder();
        server.dispatchCommand(said::append, "healelytra");
        assertEquals("Only players can use this command.", said.toString());
    }

    @Test
    public void goldenAppleRepairsElytraBy40DownToZero() throws Exception {
        // Ten kills cap health at 20 and leave damage 50; the apples take it to 10, then 0, not
        // below.
        for (int i = 0; i < 10; i++) kill(20);
        for (int damage : new int[] {10, 0}) {
            server.getPluginManager().callEvent(new PlayerItemConsumeEvent(player, new ItemStack(Material.GOLDEN_APPLE)));
            assertState(20, damage);
        }
    }

    @Test
    public void axeKillCountsOnlyWhenCritical() throws Exception {
        player.getInventory().mainHand = new ItemStack(Material.DIAMOND_AXE);
        kill(20);
        assertState(10, 0);
        // With fallDistance 1 and off the ground, the axe kill counts: health 15, damage 10.
        player.fallDistance = 1;
        player.onGround = false;
        kill(20);
        assertState(15, 10);
    }

    @Test
    public void nothingForSurvivedBlowOrUnmarkedElytra() throws Exception {
        // 19.5 is below the victim's 20 health, so it is no kill.
        kill(19.5);
        assertState(10, 0);
        ItemStack unmarked = new ItemStack(Material.ELYTRA);
        // The unmarked elytra now has item meta but no marker.
        unmarked.setItemMeta(unmarked.getItemMeta());
        player.getInventory().chestplate = unmarked;
        kill(20);
        assertState(10, 0);
    }

    @Test
    public void healStopsAtMaxHealthAndElytraNeverBreaks() throws Exception {
        // 450 damage would be added, yet it stops at 431, one under the 432 durability, and health
        // stops at 20.
        for (int i = 0; i < 90; i++) kill(20);
        assertState(20, 431);
    }
}
