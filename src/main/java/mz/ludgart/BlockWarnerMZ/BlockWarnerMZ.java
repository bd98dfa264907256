/*
 * Plugin entry point: enabling registers four listeners, each cancelling one player action
 * (breaking, placing, dropping or picking up) for players holding a matching permission, then logs
 * a startup line; disabling logs a shutdown line.
 */
package mz.ludgart.BlockWarnerMZ;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BlockWarnerMZ extends JavaPlugin {
	
	@Override
	public void onDisable() {
		PluginDescriptionFile pdf = this.getDescription();
		Logger.getLogger("Minecraft").info(pdf.getName() + " v" + pdf.getVersion() + " disabled!");
		}
	
    @Override
	public void onEnable() {
		PluginDescriptionFile pdf = this.getDescription();
		PluginManager pm = this.getServer().getPluginManager();
		// Each listener is registered with this plugin as its owner, so the server ties its
		// handlers to this plugin.
		pm.registerEvents(new BlockWarnerMZBreakEvent(this), this);
		pm.registerEvents(new BlockWarnerMZPlaceEvent(this), this);
		pm.registerEvents(new BlockWarnerMZDropEvent(this), this);
		pm.registerEvents(new BlockWarnerMZPickUpEvent(this), this);
		// ChatColor.GREEN puts a color code into the log text after the name, so consoles that
		// render codes color the rest.
		Logger.getLogger("Minecraft").info(pdf.getName() + ChatColor.GREEN + " v" + pdf.getVersion() + " enabled!");
		System.out.println(ChatColor.GREEN + "[BlockWarnerMZ] <==> [Made by Kestrelwood]");
		}
	}
