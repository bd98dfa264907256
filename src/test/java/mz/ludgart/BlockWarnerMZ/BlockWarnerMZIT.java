/*
 * Tests the built plugin jar end to end: Bukkit's real plugin manager, backed by a mocked server,
 * loads and enables it. For each of four events it checks two players. The holder of that event's
 * permission gets the event cancelled and a message. A player holding only another permission gets
 * neither. Log lines are captured from the "Minecraft" logger to check the enable and disable
 * messages.
 */
package mz.ludgart.BlockWarnerMZ;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.Test;

// Loads the packaged jar as a server does; Mockito stands in for the server and its players.
public class BlockWarnerMZIT {
	
	/**
	 * Index i here must match case i in event, so each permission lines up with its event.
	 */
	static final String[] PERMISSIONS = { "BlockWarnerMZ.BreakEvent", "BlockWarnerMZ.PlaceEvent", "BlockWarnerMZ.DropEvent", "BlockWarnerMZ.PickUpEvent" };
	
	/**
	 * Indexes 0 to 3 pick an event; any other value falls to pickup.
	 */
	static Cancellable event(int i, Player p) {
		switch (i) {
			case 0: return new BlockBreakEvent(null, p);
			case 1: return new BlockPlaceEvent(null, null, null, null, p, true);
			case 2: return new PlayerDropItemEvent(p, null);
			default: return new PlayerPickupItemEvent(p, null, 1);
			}
		}
	
	/**
	 * Mockito answers false to every other permission, so the player holds exactly one.
	 */
	static Player player(String permission) {
		Player p = mock(Player.class);
		when(p.hasPermission(permission)).thenReturn(true);
		when(p.getWorld()).thenReturn(mock(World.class));
		return p;
		}
	
	@Test
	public void refusesHoldersOfEachPermissionOnlyAndLogsEnableAndDisable() throws Exception {
		Logger minecraft = Logger.getLogger("Minecraft");
		List<String> log = new ArrayList<>();
		minecraft.addHandler(new Handler() {
			public void publish(LogRecord r) { log.add(r.getMessage()); }
			public void flush() {}
			public void close() {}
			});
		Server server = mock(Server.class);
		SimplePluginManager pm = new SimplePluginManager(server, new SimpleCommandMap(server));
		when(server.getPluginManager()).thenReturn(pm);
		// The captured logger is served to the plugin, so its enable and disable lines reach the
		// handler.
		when(server.getLogger()).thenReturn(minecraft);
		pm.registerInterface(JavaPluginLoader.class);
		// The jar must already be packaged under target.
		Plugin plugin = pm.loadPlugin(new File("target/BlockWarnerMZ-1.0.jar"));
		pm.enablePlugin(plugin);
		for (int i = 0; i < 4; i++) {
			// The other player holds the next permission, wrapping with modulo: for i = 3 it holds
			// the break permission while a pickup fires.
			Player refused = player(PERMISSIONS[i]), other = player(PERMISSIONS[(i + 1) % 4]);
			Cancellable refusedEvent = event(i, refused), otherEvent = event(i, other);
			pm.callEvent((Event) refusedEvent);
			pm.callEvent((Event) otherEvent);
			assertTrue(PERMISSIONS[i], refusedEvent.isCancelled());
			verify(refused).sendMessage("\u00A74You can not do that!");
			assertFalse(PERMISSIONS[i], otherEvent.isCancelled());
			verify(other, never()).sendMessage(anyString());
			}
		plugin.getPluginLoader().disablePlugin(plugin);
		// Printing the whole log as the failure message shows what was logged instead.
		assertTrue(log.toString(), log.contains("BlockWarnerMZ\u00A7a v1.0 enabled!"));
		assertTrue(log.contains("BlockWarnerMZ v1.0 disabled!"));
		}
	}
